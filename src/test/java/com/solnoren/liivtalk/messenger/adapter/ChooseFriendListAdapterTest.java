package com.solnoren.liivtalk.messenger.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.fragment.ChooseFriendFragment;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * The friend picker as ChooseFriendFragment builds it. The page (handed to the main screen as navigateNativePage
 * does) first asks Sendbird for the friend change logs and builds its lists when the contact sync reports back
 * (extraEvent CONTACT_UPDATE -> setAdapter, afterInitProcess). Its rows come from FriendListManager's friend table,
 * whose SQL is hidden (no row here), so the test hands the page's list the rows as setFriendList does.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseFriendListAdapterTest {

    private ChooseFriendFragment page;

    private Object field(String name) throws Exception {
        return MainScreen.field(page, name);
    }

    private static UserModel friend(String name, String talkId) {
        UserModel user = new UserModel();
        user.setName(name);
        user.setTalkId(talkId);
        return user;
    }

    /** Opens the picker with the page's arguments and hands its list the rows as setFriendList does. */
    private ArrayList<ItemModel> open(Bundle args) throws Exception {
        // no one signed in to Sendbird (earlier tests may have left a user connected)
        com.sendbird.android.SendBirdServer.get().reset();
        com.sendbird.android.SendBird.disconnect(null);
        SignedIn.device();
        SignedIn.saveMyUser("alice", "Alice");
        ActivityController<HandMainActivity> controller = MainScreen.create();
        page = new ChooseFriendFragment();
        page.setArguments(args);
        MainScreen.show(controller.get(), page, "C061990", "pick");
        controller.start().resume();

        // the sync reports back (not signed in to Sendbird: a failed sync) and the page builds its lists
        long end = System.currentTimeMillis() + 5000;
        while (field("adapter") == null && System.currentTimeMillis() < end) {
            MainScreen.idle();
            Thread.sleep(10);
        }
        ChooseFriendListAdapter adapter = (ChooseFriendListAdapter) field("adapter");

        ArrayList<ItemModel> rows = new ArrayList<>();
        rows.add(new ItemModel("friends (3)"));
        rows.add(friend("Kim", "kim1"));
        rows.add(friend("Kang", "kang1"));
        rows.add(friend("Lee", "lee1"));
        // setFriendList (no current chat), then the refresh its callers make
        adapter.setList(rows);
        adapter.notifyDataSetChanged();
        return rows;
    }

    @Test
    public void picksTwoFriendsIntoTheTrayAndASecondTapTakesOneOut() throws Exception {
        Bundle args = new Bundle();
        args.putString(ChooseFriendFragment.BK_callBackString, "invite");
        ArrayList<ItemModel> rows = open(args);
        RecyclerView list = (RecyclerView) field("recyclerView");
        assertEquals("Kang", name(list, 2));
        RecyclerView tray = (RecyclerView) field("horizontalRecyclerView");
        tap(list, 2);
        tap(list, 3);
        assertTrue(rows.get(2).isSelected() && rows.get(3).isSelected());
        assertEquals(2, tray.getAdapter().getItemCount());
        // a friend picked by mistake: a second tap takes Kang out of the tray again
        tap(list, 2);
        assertFalse(rows.get(2).isSelected());
        assertEquals(1, tray.getAdapter().getItemCount());
        MainScreen.layout(list, 1080, 3000);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.l_category).getVisibility());
    }

    /** Single mode (one person only): picking another friend drops the first from the list's marks and the tray. */
    @Test
    public void singleModeKeepsOnlyTheLastPick() throws Exception {
        Bundle args = new Bundle();
        args.putString(ChooseFriendFragment.BK_callBackString, "share");
        args.putBoolean(ChooseFriendFragment.BK_isSingleMode, true);
        ArrayList<ItemModel> rows = open(args);
        RecyclerView list = (RecyclerView) field("recyclerView");
        RecyclerView tray = (RecyclerView) field("horizontalRecyclerView");
        tap(list, 2);
        tap(list, 3);
        assertFalse(rows.get(2).isSelected());
        assertTrue(rows.get(3).isSelected());
        assertEquals(1, tray.getAdapter().getItemCount());
        assertEquals("lee1", ((UserModel) ((HorizontalFriendListAdapter) tray.getAdapter()).getList().get(0)).getTalkId());
    }

    /** A tray entry taken out by its index, as the dialog pickers take out an unpicked contact, leaves the tray. */
    @Test
    public void trayEntryRemovedByIndexIsNoLongerShown() throws Exception {
        Bundle args = new Bundle();
        args.putString(ChooseFriendFragment.BK_callBackString, "invite");
        open(args);
        RecyclerView list = (RecyclerView) field("recyclerView");
        RecyclerView tray = (RecyclerView) field("horizontalRecyclerView");
        tap(list, 2);
        tap(list, 3);
        MainScreen.layout(tray, 1080, 300);
        assertNotNull(tray.findViewHolderForAdapterPosition(1));
        ((HorizontalFriendListAdapter) tray.getAdapter()).removeItem(1);
        MainScreen.layout(tray, 1080, 300);
        assertEquals(1, tray.getAdapter().getItemCount());
        assertNull(tray.findViewHolderForAdapterPosition(1));
    }

    private static String name(RecyclerView list, int position) {
        MainScreen.layout(list, 1080, 3000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName)).getText().toString();
    }

    /** FriendListManager sorts the friends and contacts it lists with NameSorter.sortByName. */
    @Test
    public void friendsSharingTheirFirstLettersAreSortedByTheWholeName() {
        ArrayList<UserModel> friends = new ArrayList<>();
        for (String name : new String[]{"Kim", "Kang", "Lee", "Kimberly", "Ka"}) {
            friends.add(friend(name, name));
        }
        unnamed.NameSorter.sortByName(friends);
        ArrayList<String> names = new ArrayList<>();
        for (UserModel user : friends) {
            names.add(user.getName());
        }
        assertEquals("[Ka, Kang, Kim, Kimberly, Lee]", names.toString());
    }

    private static void tap(RecyclerView list, int position) {
        MainScreen.layout(list, 1080, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
