package com.solnoren.liivtalk.messenger.view.widget;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdServer;
import com.sendbird.android.UserMessage;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ChatUserMessageiDetailFragment;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The full text of a long message: the message list's "view all" opens ChatUserMessageiDetailFragment (page
 * Local099996) with the channel, the message and its text; its LinkableTextView underlines phone numbers as links
 * (a tap opens the search page for the number).
 */
@RunWith(RobolectricTestRunner.class)
public class LinkableTextViewTest {

    @Test
    public void detailPageLinksEachPhoneNumberButNotOneGluedToADigitOrDash() throws Exception {
        SendBirdServer.get().reset();
        GroupChannel pair = SignedIn.createdBy(true, null, "bob", "alice");
        String text = "Call 02-1234-5678 or 1588-1234, order no. 7-1234-5678";
        UserMessage message = SendBirdServer.get().postUserMessage(pair.getUrl(), "bob", text);

        ActivityController<HandMainActivity> controller = MainScreen.create();
        ChatUserMessageiDetailFragment page = new ChatUserMessageiDetailFragment();
        page.setArguments(ChatUserMessageiDetailFragment.makeRequestData(pair, message, message.getMessage()));
        MainScreen.show(controller.get(), page, "Local099996", "detail");
        controller.start();

        LinkableTextView content = page.getView().findViewById(R.id.tvContent);
        Spanned shown = (Spanned) content.getText();
        assertEquals(text, shown.toString());
        List<String> links = new ArrayList<>();
        for (ClickableSpan link : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
            links.add(shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString());
        }
        links.sort(null);
        assertEquals(Arrays.asList("02-1234-5678", "1588-1234"), links);
        assertEquals(2, shown.getSpans(0, shown.length(), UnderlineSpan.class).length);
    }
}
