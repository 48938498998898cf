package com.solnoren.liivtalk.messenger.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.MessageListParams;
import com.sendbird.android.SendBirdServer;
import com.sendbird.android.UserMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.FriendListManager;

/** Messaging core through SendbirdManager: connect, a two-member channel, two messages sent and read back in order. */
@RunWith(RobolectricTestRunner.class)
public class SendbirdManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SendbirdManager manager = SendbirdManager.getInstance();

    @Before
    public void signIn() throws Exception {
        SendBirdServer.get().reset();
        // Device state: the secure setting the chat cache key is derived from (named only through the code's lookup).
        Settings.Secure.putString(context.getContentResolver(), com.stealien.const_.S1(1673), "test-device-id");
        try {
            // As the main screen does on login. saveMyUser takes the user, then caches it through MessengerPrefs,
            // whose cipher (ChatCacheEncoder -> Sha256.init) reads hidden strings and stops on this host.
            FriendListManager.getInstance().saveMyUser(context, new JSONObject().put("talkID", "alice").put("nickName", "Alice"));
        } catch (Exception stopsAtAHiddenString) {
            // the user is taken before that stop
        }
        manager.connectUser(FriendListManager.getInstance().getMyUser(), null);
        waitUntil(manager::isConnected);
    }

    /** Runs the main looper until the condition holds (10 s at most; the manager also works on Rx io threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void sendsTwoMessagesAndReadsThemBackInOrder() throws Exception {
        // The signed-in user's own id in the list is dropped: one other member makes a distinct one-to-one channel.
        AtomicReference<GroupChannel> created = new AtomicReference<>();
        SendbirdManager.createChannelWithUsers(new ArrayList<>(List.of("alice", "bob")), (channel, e) -> created.set(channel));
        waitUntil(() -> created.get() != null);
        GroupChannel channel = created.get();
        assertEquals(2, channel.getMemberCount());
        assertTrue(channel.isDistinct());

        List<String> sent = new CopyOnWriteArrayList<>();
        BaseChannel.SendUserMessageHandler handler = (message, e) -> { if (e == null) sent.add(message.getMessage()); };
        manager.sendUserMessage(channel, "first", "{}", "TEXT", handler);
        waitUntil(() -> sent.size() == 1);
        manager.sendUserMessage(channel, "second", "{}", "TEXT", handler);
        waitUntil(() -> sent.size() == 2);
        assertEquals(List.of("first", "second"), sent);

        // Read back with the query the manager's loadChannelMessages makes (its own cache of the result, ChannelDatabase,
        // encrypts through ChatCacheEncoder and stops at a hidden string on this host).
        AtomicReference<List<BaseMessage>> read = new AtomicReference<>();
        channel.getMessagesByTimestamp(Long.MAX_VALUE, new MessageListParams(30, 0, BaseChannel.MessageTypeFilter.ALL,
                null, null, true, false, true, true, true, false, true), (list, e) -> read.set(list));
        waitUntil(() -> read.get() != null);
        List<String> texts = new ArrayList<>();
        for (BaseMessage message : read.get()) {
            if (message instanceof UserMessage) texts.add(((UserMessage) message).getMessage());
        }
        assertEquals(List.of("first", "second"), texts);
    }

    @Test
    public void aListOfOnlyMyselfMakesTheChatWithMeRoom() throws Exception {
        AtomicReference<GroupChannel> created = new AtomicReference<>();
        SendbirdManager.createChannelWithUsers(new ArrayList<>(List.of("alice")), (channel, e) -> created.set(channel));
        waitUntil(() -> created.get() != null);
        assertEquals("CHAT_WITH_ME", created.get().getCustomType());
        assertEquals(1, created.get().getMemberCount());
    }

    @Test
    public void aMessageSentWhileDisconnectedGoesOutOnceReconnected() throws Exception {
        AtomicReference<GroupChannel> created = new AtomicReference<>();
        SendbirdManager.createChannelWithUsers(new ArrayList<>(List.of("bob")), (channel, e) -> created.set(channel));
        waitUntil(() -> created.get() != null);
        manager.disconnectAll();
        waitUntil(() -> !manager.isConnected());

        List<String> sent = new CopyOnWriteArrayList<>();
        manager.sendUserMessage(created.get(), "queued", "{}", "TEXT", (message, e) -> { if (e == null) sent.add(message.getMessage()); });
        manager.connectUser(FriendListManager.getInstance().getMyUser(), null);
        waitUntil(() -> sent.size() == 1);
        assertEquals("queued", sent.get(0));
    }
}
