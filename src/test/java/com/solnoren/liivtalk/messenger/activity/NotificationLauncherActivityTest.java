package com.solnoren.liivtalk.messenger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.Intro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Notification tap and app-to-app launchers: they hand the channel or talk id on and finish. Without a signed-in
 * token (this host's state) the route goes through Intro; HandMainActivity is taken once the app runs signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationLauncherActivityTest {

    @Test
    public void chatNotificationTapForwardsTheChannelAndFinishes() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NotificationLauncherActivity.class)
                .putExtra(NotificationLauncherActivity.channelUrlKey, "sendbird_group_channel_1")
                .putExtra(NotificationLauncherActivity.customTypeKey, "C");
        Activity launcher = Robolectric.buildActivity(NotificationLauncherActivity.class, tap).setup().get();

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intro.class.getName(), next.getComponent().getClassName());
        assertEquals("sendbird_group_channel_1", next.getStringExtra(NotificationLauncherActivity.channelUrlKey));
        assertEquals("C", next.getStringExtra(NotificationLauncherActivity.customTypeKey));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void tapWithoutATargetOpensNothing() {
        Activity launcher = Robolectric.buildActivity(NotificationLauncherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationLauncherActivity.class)).setup().get();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void appToAppLinkHandsTheTalkIdOnAndAnEmptyOneIsDropped() {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("liivtalk://talk?talkId=bob&sendMessage=hi"));
        link.setClass(RuntimeEnvironment.getApplication(), AppToAppLauncherActivity.class);
        Activity launcher = Robolectric.buildActivity(AppToAppLauncherActivity.class, link).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intro.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(AppToAppLauncherActivity.ltpPlusJoinKey, false));
        assertEquals("bob", next.getStringExtra(AppToAppLauncherActivity.talkIdKey));
        assertEquals("hi", next.getStringExtra(AppToAppLauncherActivity.sendMessageKey));

        Intent noTalkId = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("liivtalk://talk?sendMessage=hi"));
        noTalkId.setClass(RuntimeEnvironment.getApplication(), AppToAppLauncherActivity.class);
        Activity dropped = Robolectric.buildActivity(AppToAppLauncherActivity.class, noTalkId).setup().get();
        assertNull(shadowOf(dropped).getNextStartedActivity());
        assertTrue(dropped.isFinishing());
    }
}
