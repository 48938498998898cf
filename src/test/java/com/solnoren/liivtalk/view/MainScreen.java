package com.solnoren.liivtalk.view;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import unnamed.BaseFragment;

/**
 * The main screen as a launcher intent starts it, and the hook that CommonActivity.navigateNativePage hands a routed
 * page to. Each stops at a hidden string after its work is done: onCreate in bindViews once hand_main is laid out,
 * handleServiceResult in LogHelper.logTiming once the page is committed into fragment_container.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** The main screen, created. */
    public static ActivityController<HandMainActivity> create() {
        ActivityController<HandMainActivity> controller = Robolectric.buildActivity(HandMainActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), HandMainActivity.class));
        try {
            controller.create();
        } catch (RuntimeException stop) {
            // bindViews reads a hidden value; the screen is laid out by then
        }
        return controller;
    }

    /** Hands a page to the screen as navigateNativePage does. */
    public static void show(HandMainActivity activity, BaseFragment page, String pageId, String title) {
        try {
            activity.handleServiceResult(page, pageId, title);
        } catch (Exception stop) {
            // after the commit, LogHelper.logTiming looks up a hidden method name
        }
    }

    /** Hands the screen the chat room of the channel (page C061997) with the arguments makeRequestData builds. */
    public static ChatUserFragment showRoom(ActivityController<HandMainActivity> controller, String channelUrl) {
        ChatUserFragment room = new ChatUserFragment();
        room.setArguments(ChatUserFragment.makeRequestData(channelUrl));
        show(controller.get(), room, "C061997", "room");
        return room;
    }

    /** Starts and resumes the screen of a chat room, whose resume stops in the room's setup. */
    public static void startRoom(ActivityController<HandMainActivity> controller) {
        controller.start();
        try {
            controller.resume();
        } catch (RuntimeException stop) {
            // ChatBaseFragment.initProcess: the keyboard height's preference key (hidden hex digit)
        }
    }

    /** The chat room of the channel on a new main screen, started, resumed and idled. */
    public static ChatUserFragment openRoom(String channelUrl) {
        ActivityController<HandMainActivity> controller = create();
        ChatUserFragment room = showRoom(controller, channelUrl);
        startRoom(controller);
        idle();
        return room;
    }

    /** Runs the main looper; false when a stop cut the run short. */
    public static boolean idle() {
        try {
            ShadowLooper.idleMainLooper();
            return true;
        } catch (Exception stop) {
            // the screen's manifest check (onResume) stops in LogHelper.logTiming (hidden method name)
            return false;
        }
    }

    /** The main screen, resumed and on a window; its layout passes stop in DeviceInfo's class init. */
    public static HandMainActivity shown() {
        ActivityController<HandMainActivity> controller = create();
        controller.start().resume();
        settle();
        try {
            controller.visible();
        } catch (Throwable stop) {
            // KBRelativeLayout.onMeasure -> DeviceInfo.<clinit>; the window is attached by then
        }
        return controller.get();
    }

    /** Runs the main looper past the hidden-string stops of its tasks (layout passes, page handlers). */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                ShadowLooper.idleMainLooper();
                return;
            } catch (Exception | LinkageError stop) {
                // a hidden string; the tasks after it run on the next pass
            }
        }
    }

    /** Measures and lays out the view at width x height exactly. */
    public static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The page's private field of that name. */
    public static Object field(Object page, String name) throws Exception {
        Field field = page.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(page);
    }
}
