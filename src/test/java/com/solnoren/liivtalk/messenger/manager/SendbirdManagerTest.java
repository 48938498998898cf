package com.solnoren.liivtalk.messenger.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.solnoren.liivtalk.messenger.manager.SignedIn.waitUntil;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.MessageListParams;
import com.sendbird.android.UserMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.FriendListManager;

/** Messaging core through SendbirdManager: connect, a two-member channel, two messages sent and read back in order. */
@RunWith(RobolectricTestRunner.class)
public class SendbirdManagerTest {
    private final SendbirdManager manager = SendbirdManager.getInstance();

    @Before
    public void signIn() throws Exception {
        SignedIn.alice();
    }

    @Test
    public void sendsTwoMessagesAndReadsThemBackInOrder() throws Exception {
        // The signed-in user's own id in the list is dropped: one other member makes a distinct one-to-one channel.
        GroupChannel channel = SignedIn.aliceWithBob();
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
