package com.solnoren.liivtalk.messenger.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelParams;
import com.sendbird.android.SendBirdServer;
import com.sendbird.android.UserMessage;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;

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

import unnamed.FriendListManager;

/**
 * The message menu of the chat room: a tap on a message row (ChatUserFragment.onMessageViewClick) builds
 * MenuBottomSheetDialogFragment with the room's menu, the room as its listener, the channel, the message and the flags
 * the room works out, and shows it only when hasVisibleItems says it has something to show. Showing it stops when its
 * NavigationView is inflated (the library's R lacks ColorStateListItem_android_lStar on this build), so the tests
 * cover the room's gate: which messages get a sheet at all.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuBottomSheetDialogFragmentTest {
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

    private UserMessage send(GroupChannel to, String text, String customType) throws Exception {
        AtomicReference<UserMessage> sent = new AtomicReference<>();
        manager.sendUserMessage(to, text, "{}", customType, (m, e) -> sent.set(m));
        waitUntil(() -> sent.get() != null);
        return sent.get();
    }

    private static MenuBottomSheetDialogFragment sheet(GroupChannel channel, BaseMessage message, int flags) {
        return MenuBottomSheetDialogFragment.newInstance(R.menu.chat_longclick_menu, null, null, channel, message, flags);
    }

    /**
     * My own text (onMessageViewClick: edit|delete|share|copy) gets a sheet; another member's message in a secret
     * room with only share|copy, which a secret room does not offer, gets none, while a normal room offers them.
     */
    @Test
    public void roomShowsTheSheetOnlyForMessagesWithSomethingToOffer() throws Exception {
        int flags = MenuBottomSheetDialogFragment.FLAG_POPUP_EDIT | MenuBottomSheetDialogFragment.FLAG_POPUP_DELETE
                | MenuBottomSheetDialogFragment.FLAG_POPUP_SHARE | MenuBottomSheetDialogFragment.FLAG_POPUP_COPY;
        UserMessage mine = send(channel, "lunch at noon", "TEXT");
        assertTrue(sheet(channel, mine, flags).hasVisibleItems(channel, mine, null));

        AtomicReference<GroupChannel> secret = new AtomicReference<>();
        GroupChannel.createChannel(new GroupChannelParams().addUserIds(List.of("alice", "bob")).setCustomType("S"),
                (c, e) -> secret.set(c));
        waitUntil(() -> secret.get() != null);
        manager.disconnectAll(); // a message received live stops in CommonUtil.wakeScreen (hidden service name)
        waitUntil(() -> !manager.isConnected());
        UserMessage theirs = SendBirdServer.get().postUserMessage(secret.get().getUrl(), "bob", "see you");
        int shareCopy = MenuBottomSheetDialogFragment.FLAG_POPUP_SHARE | MenuBottomSheetDialogFragment.FLAG_POPUP_COPY;
        assertFalse(sheet(secret.get(), theirs, shareCopy).hasVisibleItems(secret.get(), theirs, null));
        // the same flags on a normal room's message do offer share and copy
        UserMessage plain = SendBirdServer.get().postUserMessage(channel.getUrl(), "bob", "see you");
        assertTrue(sheet(channel, plain, shareCopy).hasVisibleItems(channel, plain, null));
    }
}
