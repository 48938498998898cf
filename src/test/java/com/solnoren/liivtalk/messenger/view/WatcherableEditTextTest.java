package com.solnoren.liivtalk.messenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.solnoren.liivtalk.messenger.model.messenger.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat input's command rules (# action, @ person, ￦ amount) that the chat screens check before
 * they send a command: one marker of each kind in that order, a non-zero amount, the @ name filled
 * in from the picked friend, and each part coloured in the sent message.
 */
@RunWith(RobolectricTestRunner.class)
public class WatcherableEditTextTest {

    @Test
    public void aCommandHasEachMarkerOnceInOrder() {
        assertTrue(WatcherableEditText.checkValidCommand("#송금@홍길동￦1,000"));
        assertTrue(WatcherableEditText.checkValidCommand("@홍길동"));
        assertFalse(WatcherableEditText.checkValidCommand("송금@홍길동"));
        assertFalse(WatcherableEditText.checkValidCommand("@홍길동#송금"));
        assertFalse(WatcherableEditText.checkValidCommand("#송금￦100@홍길동"));
        assertFalse(WatcherableEditText.checkValidCommand("#송금#이체"));
    }

    @Test
    public void theAmountMustBeANonZeroNumber() {
        assertTrue(WatcherableEditText.checkValidPrice("#송금"));
        assertTrue(WatcherableEditText.checkValidPrice("#송금￦1,000"));
        assertFalse(WatcherableEditText.checkValidPrice("#송금￦0"));
        assertFalse(WatcherableEditText.checkValidPrice("#송금￦"));
        assertFalse(WatcherableEditText.checkValidPrice("#송금￦1 000"));
    }

    @Test
    public void thePickedFriendFillsTheAtPartAndKeepsTheAmount() {
        UserModel friend = new UserModel();
        friend.setName("홍길동");
        assertEquals("#송금@홍길동 ￦5,000", WatcherableEditText.exchangeAt("#송금@홍￦5,000", friend));
        assertEquals("@홍길동 ￦100", WatcherableEditText.exchangeAt("￦100", friend));
        assertEquals("#송금@홍길동", WatcherableEditText.exchangeAt("#송금@", friend));
    }

    @Test
    public void eachPartOfASentCommandIsColoured() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        WatcherableEditText.setTextCommand(view, "#송금￦100");
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(0xff00a2b0, spans[0].getForegroundColor());
        assertEquals(3, text.getSpanEnd(spans[0]));
        assertEquals(0xffa681d8, spans[1].getForegroundColor());
        assertEquals(3, text.getSpanStart(spans[1]));

        WatcherableEditText.setTextCommand(view, "#송금@홍길동");
        assertEquals("", view.getText().toString());
        WatcherableEditText.setTextCommandVoice(view, "@홍길동");
        assertEquals(0xff6b87dd, ((Spanned) view.getText()).getSpans(0, 4, ForegroundColorSpan.class)[0].getForegroundColor());
    }
}
