package com.solnoren.liivtalk.messenger.adapter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatListAdapterTest;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FriendListManager;

/**
 * The main menu's chat entry ("menu3"), as MainMenuListAdapter builds it: the latest rooms of the local room cache
 * (ChannelDatabase.getChannelPage, at most 5) in a MainMenuChatAdapter, or one example row of the bot when there is
 * none. The cache is read with hidden SQL (const_.S2(3631..3637)) and its rows are stored through hidden SQL too, so a
 * test cannot fill it: the test builds the entry's list from rooms as that code does.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuChatAdapterTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        list.forceLayout();
        MainScreen.layout(list, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheLatestRoomsOrTheBotWithoutThemAndATapOpensTheRoom() throws Exception {
        SignedIn.freshUser("alice", "Alice");
        GroupChannel withBob = ChatListAdapterTest.roomWith("bob", "Bob", null, "see you at 7");
        GroupChannel withCarol = ChatListAdapterTest.roomWith("carol", "Carol", null, "lunch?");
        SendBird.connect("alice", null, (user, e) -> { });
        ShadowLooper.idleMainLooper();
        // (the main screen's window is attached with the menu: the looper is not run again, its layout pass stops)
        MainMenu screen = MainMenu.open(MainMenu.entry("Chats", "menu3"));
        View entry = screen.row(0);
        RecyclerView chats = entry.findViewById(R.id.recyclerView);

        // no room in the cache: the bot's example row, no new-message mark
        assertEquals(1, chats.getAdapter().getItemCount());
        assertEquals(screen.main.getString(R.string.bot_name), text(row(chats, 0), R.id.userNameTx));
        assertEquals(screen.main.getString(R.string.msg_main_no_chat_list_content), text(row(chats, 0), R.id.userContentTx));
        assertEquals(View.GONE, row(chats, 0).findViewById(R.id.btnChatAdd).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.newIcon).getVisibility());
        // a tap asks the main screen for the bot's page (CommonActivity.startPageWithAuthCheck)
        assertTrue(MainMenu.reached(MainMenu.tap(row(chats, 0).findViewById(R.id.chatLayout)), "startPageWithAuthCheck"));

        ArrayList<GroupModel> rooms = new ArrayList<>(Arrays.asList(new GroupModel(withBob), new GroupModel(withCarol)));
        chats.setLayoutManager(new LinearLayoutManager(screen.main, LinearLayoutManager.VERTICAL, false));
        MainMenuChatAdapter adapter = new MainMenuChatAdapter(screen.main, screen.menu);
        adapter.setResourceId(R.layout.itemview_main_menu_chat);
        adapter.setList(rooms);
        chats.setAdapter(adapter);

        assertEquals("Bob", text(row(chats, 0), R.id.userNameTx));
        assertEquals("1", text(row(chats, 0), R.id.chatCount)); // Bob's message, unread by alice
        assertEquals(View.VISIBLE, row(chats, 0).findViewById(R.id.chatCount).getVisibility());
        assertEquals(View.VISIBLE, row(chats, 0).findViewById(R.id.bottomLine).getVisibility());
        assertEquals("Carol", text(row(chats, 1), R.id.userNameTx));
        assertEquals(View.GONE, row(chats, 1).findViewById(R.id.bottomLine).getVisibility());

        // the room (page C061997 with its url) is asked of the main screen, which stops on its unbound drawer
        FirebaseMessagingService.currentChannelUrl = null;
        Throwable stop = MainMenu.tap(row(chats, 1).findViewById(R.id.chatLayout));
        assertEquals(withCarol.getUrl(), FirebaseMessagingService.currentChannelUrl);
        assertTrue(MainMenu.reached(stop, "onBundleEvent"));

        // after signing out (FriendListManager.reset, as logout does) a tap opens nothing
        FriendListManager.getInstance().reset(screen.main);
        assertEquals(null, MainMenu.tap(row(chats, 0).findViewById(R.id.chatLayout)));
        assertEquals(withCarol.getUrl(), FirebaseMessagingService.currentChannelUrl);
    }
}
