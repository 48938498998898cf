package com.solnoren.liivtalk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.test.core.app.ApplicationProvider;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity;
import com.solnoren.liivtalk.messenger.fragment.EditTextFragment;
import com.solnoren.liivtalk.messenger.fragment.FriendListFragment;
import com.solnoren.liivtalk.messenger.fragment.NoteListFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerDecreeNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerMainFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import unnamed.BaseFragment;

/**
 * The main screen started as NotificationLauncherActivity starts it: onCreate lays out hand_main,
 * then bindViews stops on Integer.parseInt("") (hidden value). The joins that the fragments part
 * uses still work on the created screen. A routed page reaches the screen through handleServiceResult
 * (CommonActivity.navigateNativePage hands it the route's fragment; the router's page keys are hidden).
 */
@RunWith(RobolectricTestRunner.class)
public class HandMainActivityTest {

    private HandMainActivity startFromNotification() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HandMainActivity.class)
                .putExtra("from", NotificationLauncherActivity.FROM_CHAT_NOTIFICATION);
        ActivityController<HandMainActivity> controller = Robolectric.buildActivity(HandMainActivity.class, intent);
        assertThrows(NumberFormatException.class, controller::create);
        return controller.get();
    }

    @Test
    public void notificationStartLaysOutMainScreenThenStopsInBindViews() {
        HandMainActivity activity = startFromNotification();
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        assertNotNull(activity.findViewById(R.id.fragment_container));
        assertNotNull(activity.findViewById(R.id.menu_frame));
    }

    @Test
    public void drawerPanelsGoIntoMenuFrameUnderTheirTags() {
        HandMainActivity activity = startFromNotification();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        activity.showMenuFragment(0, transaction);
        activity.showMenuFragment(1, transaction);
        activity.showMenuFragment(5, transaction);
        activity.showMenuFragment(42, transaction); // no panel for other positions
        transaction.commitNow();
        Fragment main = activity.getSupportFragmentManager()
                .findFragmentByTag(TotalMenuMessengerMainFragment.class.getSimpleName());
        assertEquals(R.id.menu_frame, main.getId());
        assertNotNull(activity.getSupportFragmentManager()
                .findFragmentByTag(TotalMenuMessengerChatFragment.class.getSimpleName()));
        // The decree panel is tagged with the busy-shop tag.
        Fragment decree = activity.getSupportFragmentManager()
                .findFragmentByTag("TotalMenuMessengerBusyShopFragment");
        assertEquals(TotalMenuMessengerDecreeNotiFragment.class, decree.getClass());
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }

    private static BaseFragment page(BaseFragment fragment) {
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Test
    public void nativePagesLandInFragmentContainerUnderTheirClassNames() {
        HandMainActivity activity = startFromNotification();
        FragmentManager fragments = activity.getSupportFragmentManager();
        BaseFragment friends = page(new FriendListFragment());
        BaseFragment notes = page(new NoteListFragment());

        MainScreen.show(activity, friends, "friends-page", null);
        MainScreen.show(activity, notes, "notes-page", "Notes");
        assertEquals(R.id.fragment_container, friends.getId());
        assertEquals(R.id.fragment_container, notes.getId());
        assertSame(friends, fragments.findFragmentByTag("FriendListFragment"));
        assertSame(notes, fragments.findFragmentByTag("NoteListFragment"));
    }

    @Test
    public void pagesArrivingWhileStoppedWaitAndOnlyTheLatestLandsOnResume() {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        controller.start().resume().pause().stop();
        HandMainActivity activity = controller.get();
        BaseFragment friends = page(new FriendListFragment());
        BaseFragment editor = page(new EditTextFragment());
        MainScreen.show(activity, friends, "friends-page", "Friends");
        MainScreen.show(activity, editor, "editor-page", "Edit");
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());

        try {
            controller.restart().resume();
        } catch (Exception stop) {
            // the waiting page is placed from onResume, then LogHelper.logTiming stops
        }
        assertEquals(R.id.fragment_container, editor.getId());
        assertFalse(friends.isAdded());
    }

    @Test
    public void unknownPageIdPutsNothingIntoFragmentContainer() {
        HandMainActivity activity = startFromNotification();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", "NO_SUCH_PAGE");
        try {
            activity.navigateNativePage(bundle);
        } catch (Exception stop) {
            // the router's lookup (ScreenRouter.getFragmentClass) reads hidden names
        }
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Back from the second page ('back' of the web bridge and of the page: goBackSteps(1)) shows the first page
     * again and the screen stays; back from the first page finishes the screen. The screen is put on a window as
     * the host does (its measure then stops in DeviceInfo's class init, a hidden string), so the first page is
     * the shown one when the second arrives and gets a back-stack entry.
     */
    @Test
    public void backFromTheSecondPageShowsTheFirstAndTheScreenStays() {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        controller.start().resume();
        try {
            ShadowLooper.idleMainLooper(); // onResume's manifest check stops in LogHelper.logTiming
        } catch (Exception stop) {
        }
        try {
            controller.visible();
        } catch (Throwable stop) {
            // KBRelativeLayout.onMeasure -> DeviceInfo.<clinit>; the window is attached by then
        }
        HandMainActivity activity = controller.get();
        BaseFragment friends = page(new FriendListFragment());
        BaseFragment notes = page(new NoteListFragment());
        MainScreen.show(activity, friends, "friends-page", null);
        MainScreen.show(activity, notes, "notes-page", "Notes");
        assertTrue(friends.isHidden());
        assertEquals("Notes", activity.getHistoryBackPageId(1)); // the entry under the shown page, named by its title

        activity.goBackSteps(1);
        assertTrue(friends.isVisible());
        assertFalse(notes.isAdded());
        assertFalse(activity.isFinishing());

        activity.goBackSteps(1); // nothing left below the first page
        assertTrue(activity.isFinishing());
    }
}
