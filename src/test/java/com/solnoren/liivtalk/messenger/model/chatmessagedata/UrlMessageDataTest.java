package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdServer;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.model.messenger.UrlPreviewModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.CommonUtil;
import unnamed.FriendListManager;

/**
 * The end of the link preview: with a preview, ChatUserFragment.sendUserMessageWithUrl queues the text as a "URL"
 * message whose data is a UrlMessageData, and the chat list reads the link row back from it (ChatModel's row type,
 * UrlMessageData.fromJSON in ChatMessageAdapter/ChatLinkAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class UrlMessageDataTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SendbirdManager manager = SendbirdManager.getInstance();
    private GroupChannel channel;

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void signIn() throws Exception {
        SendBirdServer.get().reset();
        // device state: the secure setting the chat cache key is derived from
        Settings.Secure.putString(context.getContentResolver(), com.stealien.const_.S1(1673), "test-device-id");
        try {
            FriendListManager.getInstance().saveMyUser(context, new JSONObject().put("talkID", "alice").put("nickName", "Alice"));
        } catch (Exception stop) {
            // the user is taken, then caching it through MessengerPrefs stops on a hidden string
        }
        manager.connectUser(FriendListManager.getInstance().getMyUser(), null);
        waitUntil(manager::isConnected);
        AtomicReference<GroupChannel> created = new AtomicReference<>();
        SendbirdManager.createChannelWithUsers(new ArrayList<>(List.of("alice", "bob")), (c, e) -> created.set(c));
        waitUntil(() -> created.get() != null);
        channel = created.get();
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
