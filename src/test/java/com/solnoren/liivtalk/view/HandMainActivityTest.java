package com.solnoren.liivtalk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.test.core.app.ApplicationProvider;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerDecreeNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerMainFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.HybridWebFragment;

/**
 * The main screen started as NotificationLauncherActivity starts it: onCreate lays out hand_main,
 * then bindViews stops on Integer.parseInt("") (hidden value). The joins that the fragments part
 * uses still work on the created screen.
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
}
