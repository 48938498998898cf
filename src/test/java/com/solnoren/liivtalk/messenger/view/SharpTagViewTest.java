package com.solnoren.liivtalk.messenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sendbird.android.SendBirdServer;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The # tag chips of the chat room: ChatBaseFragment.initView builds a SharpTagView with the room as its callback; as
 * the user types after "#", the room's Hangul search hands setSharpView the matching tags with the matched range.
 */
@RunWith(RobolectricTestRunner.class)
public class SharpTagViewTest {

    private static ChatUserFragment openRoom() {
        SendBirdServer.get().reset();
        return MainScreen.openRoom(SignedIn.createdBy(true, null, "bob", "alice").getUrl());
    }

    @Test
    public void chipsShowTheTypedPartInRedAndATapHandsTheTagToTheRoom() {
        ChatUserFragment room = openRoom();
        SharpTagView tags = new SharpTagView(room.getActivity());
        tags.setTagChooseCallback(room);
        tags.setOnChat();
        MainMenuTagModel lunch = new MainMenuTagModel("R1", "점심메뉴", "lunch");
        lunch.setSize(0, 2); // typed "#점심"
        MainMenuTagModel rate = new MainMenuTagModel("R2", "환율", "rate");
        rate.setSize(-1, -1); // not matched: plain
        tags.setSharpView(new ArrayList<>(Arrays.asList(lunch, rate)));

        ViewGroup chips = tags.findViewById(R.id.flowlayout);
        assertEquals(2, chips.getChildCount());
        TextView first = chips.getChildAt(0).findViewById(R.id.tvTag);
        Spanned red = (Spanned) first.getText();
        ForegroundColorSpan[] spans = red.getSpans(0, red.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, red.getSpanStart(spans[0]));
        assertEquals(2, red.getSpanEnd(spans[0]));
        TextView second = chips.getChildAt(1).findViewById(R.id.tvTag);
        assertFalse(second.getText() instanceof Spanned);

        // the room takes the tag (onMainMenuTagSelected -> setSharp): it clears the input to send "#환율" as a command
        EditText input = room.getView().findViewById(R.id.etText);
        input.setText("환");
        second.performClick();
        assertTrue(second.isSelected());
        assertEquals("", input.getText().toString());
    }
}
