package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import static org.junit.Assert.assertEquals;
import static com.solnoren.liivtalk.messenger.manager.SignedIn.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.model.messenger.UrlPreviewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.CommonUtil;

/**
 * The end of the link preview: with a preview, ChatUserFragment.sendUserMessageWithUrl queues the text as a "URL"
 * message whose data is a UrlMessageData, and the chat list reads the link row back from it (ChatModel's row type,
 * UrlMessageData.fromJSON in ChatMessageAdapter/ChatLinkAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class UrlMessageDataTest {
    private final SendbirdManager manager = SendbirdManager.getInstance();
    private GroupChannel channel;

    @Before
    public void signIn() throws Exception {
        SignedIn.alice();
        channel = SignedIn.aliceWithBob();
    }

    /** Queues the text as onPostExecute does with the page's preview, and returns the message as the channel has it. */
    private BaseMessage sendWithPreview(String text, String url, UrlPreviewModel preview, int minVer) throws Exception {
        UrlMessageData customData = new UrlMessageData(text);
        customData.setLinkUrl(url);
        customData.setFontSize(16f);
        customData.setTitle(preview.getTitle());
        customData.setImage(CommonUtil.normalizeUrl(preview.getImageUrl()));
        customData.setDescription(preview.getDescription());
        customData.setSiteName(preview.getSiteName());
        customData.setMinVer(minVer);
        manager.queueUserMessageWithData(channel, text, customData, "URL", 0L);
        AtomicReference<BaseMessage> last = new AtomicReference<>();
        waitUntil(() -> {
            GroupChannel.getChannel(channel.getUrl(), (c, e) -> last.set(c.getLastMessage()));
            shadowOf(Looper.getMainLooper()).idle();
            return last.get() != null && text.equals(last.get().getMessage());
        });
        return last.get();
    }

    private static UrlPreviewModel preview() {
        UrlPreviewModel preview = new UrlPreviewModel();
        preview.setTitle("Lunch menu");
        preview.setSiteName("Canteen");
        preview.setDescription("today");
        preview.setImageUrl("https://canteen.example/a.png");
        return preview;
    }

    @Test
    public void previewedLinkGoesOutAsALinkRowWithItsPreview() throws Exception {
        BaseMessage sent = sendWithPreview("see https://canteen.example/menu", "https://canteen.example/menu", preview(), 1);
        assertEquals("URL", sent.getCustomType());
        assertEquals(64 + 1, new ChatModel(sent).getItemContentType()); // the link row, mine

        UrlMessageData row = UrlMessageData.fromJSON(UrlMessageData.class, sent.getData());
        assertEquals("https://canteen.example/menu", row.getLinkUrl());
        assertEquals("Lunch menu", row.getTitle());
        assertEquals("Canteen", row.getSiteName());
        assertEquals("https://canteen.example/a.png", row.getImage());
        assertEquals("see https://canteen.example/menu", row.getEncMessage());
    }

    /** A payload that needs a newer app (minVer above 1) is not read as a link: it gets the "update the app" row. */
    @Test
    public void linkFromANewerAppVersionIsNotShownAsALink() throws Exception {
        BaseMessage sent = sendWithPreview("newer", "https://canteen.example/menu", preview(), 2);
        assertEquals(0x01000000 + 1, new ChatModel(sent).getItemContentType());
    }
}
