package com.solnoren.liivtalk.messenger.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.FriendListAdapter;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The friend list as the program opens it (handleServiceResult, the hook that CommonActivity.navigateNativePage hands
 * a routed page to). Its rows come from ChannelDatabase.getFriendList, whose SQL is a hidden string: no friend row can
 * be shown here. The toolbar's edit button (HandMainActivity.onScriptEvent hands it to the shown page's funcitonSelf;
 * the page counts as shown only once the window is measured, which stops on DeviceInfo's hidden values) switches the
 * list's delete mode on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListFragmentTest {

    @Test
    public void editButtonSwitchesDeleteModeOnAndOff() {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        FriendListFragment friends = new FriendListFragment();
        Bundle args = new Bundle();
        args.putString("page_id", "C061986"); // as NavigationController.loadNative hands the page on
        friends.setArguments(args);
        MainScreen.show(controller.get(), friends, "C061986", "friends");
        controller.start().resume();

        assertEquals(R.id.fragment_container, friends.getId());
        RecyclerView list = friends.getView().findViewById(R.id.recyclerView);
        FriendListAdapter adapter = (FriendListAdapter) list.getAdapter();
        assertFalse(adapter.isMinusVisible());

        // what HandMainActivity.onScriptEvent hands the shown page for the toolbar's edit button
        friends.funcitonSelf("rButton1", null);
        assertTrue(adapter.isMinusVisible());
        friends.funcitonSelf("rButton1", null);
        assertFalse(adapter.isMinusVisible());
        // another toolbar button leaves the mode alone
        friends.funcitonSelf("rButton9", null);
        assertFalse(adapter.isMinusVisible());
    }
}
