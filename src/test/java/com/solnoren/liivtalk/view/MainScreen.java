package com.solnoren.liivtalk.view;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
}
