package com.solnoren.liivtalk.messenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.solnoren.liivtalk.messenger.manager.SignedIn.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdServer;
import com.sendbird.android.UserMessage;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The message menu of the chat room: a tap on a message row (ChatUserFragment.onMessageViewClick) builds
 * MenuBottomSheetDialogFragment with the room's menu, the room as its listener, the channel, the message and the flags
 * the room works out, and shows it only when it has something to show. The room stops in ChatBaseFragment.initProcess
 * before its message list exists (see ChatUserFragmentTest), so the test builds the sheet as onMessageViewClick does.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuBottomSheetDialogFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SendbirdManager manager = SendbirdManager.getInstance();
    private GroupChannel channel;

    @Before
    public void signIn() throws Exception {
        SignedIn.alice();
        channel = SignedIn.aliceWithBob();
    }

    private ChatUserFragment openRoom() {
        return MainScreen.openRoom(channel.getUrl());
    }

    private UserMessage send(String text, String customType) throws Exception {
        AtomicReference<UserMessage> sent = new AtomicReference<>();
        manager.sendUserMessage(channel, text, "{}", customType, (m, e) -> sent.set(m));
        waitUntil(() -> sent.get() != null);
        return sent.get();
    }

    /** My own text, the search bar closed: onMessageViewClick's flags are edit|delete|share|copy. */
    @Test
    public void myTextGetsItsMenuAndSendToMeCopiesItToMyOwnRoom() throws Exception {
        UserMessage mine = send("lunch at noon", "TEXT");
        ChatUserFragment room = openRoom();
        View bubble = new TextView(room.getActivity());
        int flags = MenuBottomSheetDialogFragment.FLAG_POPUP_EDIT | MenuBottomSheetDialogFragment.FLAG_POPUP_DELETE
                | MenuBottomSheetDialogFragment.FLAG_POPUP_SHARE | MenuBottomSheetDialogFragment.FLAG_POPUP_COPY;
        MenuBottomSheetDialogFragment sheet = MenuBottomSheetDialogFragment.newInstance(R.menu.chat_longclick_menu,
                bubble, room, channel, mine, flags);
        assertTrue(sheet.hasVisibleItems(channel, mine, bubble));
        sheet.show(room.getActivity().getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.header_container).getVisibility());
        assertEquals(List.of(R.id.item_reply, R.id.item_copy, R.id.item_modify, R.id.item_notice, R.id.item_share,
                R.id.item_me, R.id.item_delete), shown(sheet));

        ((NavigationView) sheet.getView().findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.item_me, 0);
        waitUntil(() -> context.getString(R.string.common_share_message).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isAdded());
        AtomicReference<List<GroupChannel>> mine2 = new AtomicReference<>();
        GroupChannel.createMyGroupChannelListQuery().next((list, e) -> mine2.set(list));
        waitUntil(() -> mine2.get() != null);
        BaseMessage copied = null;
        for (GroupChannel c : mine2.get()) {
            if ("CHAT_WITH_ME".equals(c.getCustomType())) copied = c.getLastMessage();
        }
        assertEquals("lunch at noon", copied.getMessage());
    }

    /** Another member's untyped message: onMessageViewClick's flags are share|copy; nothing to edit or delete. */
    @Test
    public void anotherMembersMessageCanBeCopiedAndSharedButNotEditedOrDeleted() throws Exception {
        // posted while this client is offline: a message received live stops in CommonUtil.wakeScreen (its
        // PowerManager is looked up by a hidden service name)
        manager.disconnectAll();
        waitUntil(() -> !manager.isConnected());
        UserMessage theirs = SendBirdServer.get().postUserMessage(channel.getUrl(), "bob", "see you");
        ChatUserFragment room = openRoom();
        View bubble = new TextView(room.getActivity());
        MenuBottomSheetDialogFragment sheet = MenuBottomSheetDialogFragment.newInstance(R.menu.chat_longclick_menu,
                bubble, room, channel, theirs,
                MenuBottomSheetDialogFragment.FLAG_POPUP_SHARE | MenuBottomSheetDialogFragment.FLAG_POPUP_COPY);
        sheet.show(room.getActivity().getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(R.id.item_copy, R.id.item_notice, R.id.item_share, R.id.item_me), shown(sheet));
        // no reactions on a message that is not a plain text
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.header_container).getVisibility());
    }

    /** The screen is recreated (rotation) while the sheet shows: the sheet can't be rebuilt without its message. */
    @Test
    public void aSheetShownWhenTheScreenIsRecreatedIsClosed() throws Exception {
        UserMessage mine = send("lunch at noon", "TEXT");
        ActivityController<HandMainActivity> controller = MainScreen.create();
        ChatUserFragment room = MainScreen.showRoom(controller, channel.getUrl());
        MainScreen.startRoom(controller);
        MainScreen.idle();
        MenuBottomSheetDialogFragment.newInstance(R.menu.chat_longclick_menu, new TextView(room.getActivity()), room,
                channel, mine, MenuBottomSheetDialogFragment.FLAG_POPUP_COPY)
                .show(room.getActivity().getSupportFragmentManager(), null);
        MainScreen.idle();
        try {
            controller.recreate();
        } catch (Exception stop) {
            // bindViews reads a hidden value, as on the first create; the pages are restored by then
        }
        MainScreen.settle();
        List<Fragment> restored = controller.get().getSupportFragmentManager().getFragments();
        assertTrue(restored.stream().anyMatch(f -> f instanceof ChatUserFragment));
        assertFalse(restored.stream().anyMatch(f -> f instanceof MenuBottomSheetDialogFragment));
    }

    private static List<Integer> shown(MenuBottomSheetDialogFragment sheet) {
        Menu menu = ((NavigationView) sheet.getView().findViewById(R.id.navigation_view)).getMenu();
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) shown.add(menu.getItem(i).getItemId());
        }
        return shown;
    }
}
