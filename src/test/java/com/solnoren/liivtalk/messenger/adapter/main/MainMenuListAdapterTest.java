package com.solnoren.liivtalk.messenger.adapter.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.manager.SignedIn;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MessengerPrefs;

/**
 * The entries of the main menu's list page (MainMenuListAdapter, as MainMenuPagerAdapter builds it): the tag entry
 * ("menu1") shows the stored main-menu tags, the friend entry ("menu2") without friends asks to add one. The tags are
 * stored by MessengerPrefs.parseMenuData, which nothing in the tree calls and which reads its entries under hidden keys
 * (const_.S1(689..691)): the test puts them in the list that getMainMenuTags hands out, as that parse does.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuListAdapterTest {

    @After
    public void tearDown() {
        MessengerPrefs.getInstance().getMainMenuTags().clear();
    }

    @Test
    public void theTagEntryListsTheTagsAndATapAsksForTheTagsRule() throws Exception {
        SignedIn.freshUser("alice", "Alice");
        MessengerPrefs.getInstance().getMainMenuTags().add(new MainMenuTagModel("1", "송금", "C061000"));
        MessengerPrefs.getInstance().getMainMenuTags().add(new MainMenuTagModel("2", "일정등록", "C061001"));
        MainMenu screen = MainMenu.open(MainMenu.entry("Tags", "menu1"), MainMenu.entry("Friends", "menu2"));

        ViewGroup tags = (ViewGroup) ((ViewGroup) screen.row(0).findViewById(R.id.frameLayout)).getChildAt(0);
        ViewGroup flow = tags.findViewById(R.id.flowlayout);
        TextView second = flow.getChildAt(1).findViewById(R.id.tvTag);
        assertEquals(2, flow.getChildCount());
        assertEquals("일정등록", second.getText().toString());
        // the tag's rule (its action, with its name as the command) is asked of the main screen
        Throwable stop = MainMenu.tap(second);
        assertTrue(second.isSelected());
        assertTrue(MainMenu.reached(stop, "onBundleEvent"));

        // no friend and no name of the user's own: the default name in the add-a-friend line, whose button asks
        View friends = screen.row(1);
        assertEquals(View.VISIBLE, friends.findViewById(R.id.noFriendLayout).getVisibility());
        assertEquals(String.format(screen.main.getString(R.string.msg_main_noti_no_friend_text),
                screen.main.getString(R.string.default_name)),
                ((TextView) friends.findViewById(R.id.noFriendContent)).getText().toString());
        assertTrue(MainMenu.reached(MainMenu.tap(friends.findViewById(R.id.btnFriendAdd)), "onBundleEvent"));

        // that entry's row, bound again for the tag entry as the list recycles it: its content area asks for nothing
        RecyclerView.ViewHolder recycled = screen.list().findViewHolderForAdapterPosition(1);
        screen.list().getAdapter().onBindViewHolder(recycled, 0);
        assertEquals(null, MainMenu.tap(recycled.itemView.findViewById(R.id.contentLayout)));
    }
}
