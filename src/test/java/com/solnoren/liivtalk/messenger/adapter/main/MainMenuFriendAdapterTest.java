package com.solnoren.liivtalk.messenger.adapter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.solnoren.liivtalk.view.MainScreen;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The main menu's friend entry ("menu2"), as MainMenuListAdapter builds it when FriendListManager
 * .getFavoriteAndChannelItems has items: the bots, the favourite friends and the group rooms in a horizontal
 * MainMenuFriendAdapter. Favourites and rooms are read from ChannelDatabase with hidden SQL (const_.S2(3561),
 * S2(3183..3186)), so the test hands the entry the items that method builds (bots, FavoriteModel of a UserModel,
 * FavoriteModel of a GroupModel).
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuFriendAdapterTest {

    private static View row(RecyclerView list, int position) {
        list.forceLayout();
        MainScreen.layout(list, 1080, 400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.userName)).getText().toString();
    }

    @Test
    public void showsTheBotsFavouritesAndRoomsAndATapOpensTheirPage() throws Exception {
        SignedIn.freshUser("alice", "Alice");
        GroupChannel team = SignedIn.createdBy(false, "", "alice", "bob", "carol");
        SendBird.connect("alice", null, (user, e) -> { });
        ShadowLooper.idleMainLooper();
        // (the main screen's window is attached with the menu: the looper is not run again, its layout pass stops)
        MainMenu screen = MainMenu.open(MainMenu.entry("Friends", "menu2"));
        RecyclerView friends = screen.row(0).findViewById(R.id.recyclerView);

        BotModel bot = new BotModel(new JSONObject().put("botID", "b1").put("botName", "Helper"));
        UserModel dana = new UserModel(new JSONObject().put("talkID", "dana").put("custFname", "Dana"));
        ArrayList<ItemInterface> items = new ArrayList<>();
        items.add(bot);
        items.add(new FavoriteModel(dana));
        items.add(new FavoriteModel(new GroupModel(team)));
        items.add(new FavoriteModel(new BotModel())); // a favourite that is neither a friend nor a room
        friends.setLayoutManager(new LinearLayoutManager(screen.main, LinearLayoutManager.HORIZONTAL, false));
        MainMenuFriendAdapter adapter = new MainMenuFriendAdapter(screen.main, screen.menu);
        adapter.setResourceId(R.layout.itemview_main_menu_friend);
        adapter.setList(items);
        adapter.setNameVisible(true);
        friends.setAdapter(adapter);

        assertEquals(4, adapter.getItemCount());
        assertEquals("Helper", name(friends, 0));
        assertEquals("Dana", name(friends, 1));
        assertEquals(View.GONE, row(friends, 1).findViewById(R.id.tvImgGroupCount).getVisibility());
        // names asked to be visible once the rows are bound stay shown
        adapter.setNameVisible(true);
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, row(friends, i).findViewById(R.id.userName).getVisibility());
        }
        // names asked to be hidden are hidden on every row, not just the last one bound
        adapter.setNameVisible(false);
        for (int i = 0; i < 4; i++) {
            assertEquals(View.GONE, row(friends, i).findViewById(R.id.userName).getVisibility());
        }
        adapter.setNameVisible(true);

        // a friend and a bot open their profile (C049442), a room its chat (C061997): asked of the main screen
        assertTrue(MainMenu.reached(MainMenu.tap(row(friends, 1).findViewById(R.id.itemUserLayout)), "onBundleEvent"));
        assertTrue(MainMenu.reached(MainMenu.tap(row(friends, 0)), "onBundleEvent"));
        FirebaseMessagingService.currentChannelUrl = null;
        assertTrue(MainMenu.reached(MainMenu.tap(row(friends, 2).findViewById(R.id.itemUserLayout)), "onBundleEvent"));
        assertEquals(team.getUrl(), FirebaseMessagingService.currentChannelUrl);
        // before the connection is up, a room waits for it and then opens its chat (the fetched channel), as connected
        SendBird.disconnect(null);
        FirebaseMessagingService.currentChannelUrl = null;
        assertNull(MainMenu.tap(row(friends, 2).findViewById(R.id.itemUserLayout)));
        SendBird.connect("alice", null, (user, e) -> { });
        boolean opened = false;
        for (int i = 0; i < 50 && !opened; i++) {
            Thread.sleep(100);
            try {
                ShadowLooper.idleMainLooper(); // the wait's callback, then the fetched channel's
            } catch (Throwable stop) {
                opened = MainMenu.reached(stop, "onBundleEvent"); // (the screen's layout pass stops first)
            }
        }
        assertTrue(opened);
        assertEquals(team.getUrl(), FirebaseMessagingService.currentChannelUrl);
        // the odd favourite is shown blank and opens nothing
        assertEquals("", name(friends, 3));
        assertFalse(row(friends, 3).findViewById(R.id.itemUserLayout).performClick());
    }
}
