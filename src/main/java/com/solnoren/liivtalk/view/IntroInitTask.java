/*
 * Runs the Intro screen's startup loading off the main thread, then finishes setup on the main
 * thread. doInBackground clears in-memory caches and a flag in MessengerPrefs, loads channel
 * settings and initializes ChannelDatabase. Each step uses the Intro activity reached through the
 * IntroTaskCallback that created the task. onPostExecute sets a global flag, loads path strings,
 * registers screen routes, writes a debug log and lets Intro handle the launching intent's URI.
 */
package com.solnoren.liivtalk.view;

import android.os.AsyncTask;

import com.solnoren.liivtalk.base.application.CommonApplication;

import unnamed.AppPaths;
import unnamed.ChannelDatabase;
import unnamed.ChatMessageCache;
import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.ScreenRouter;
import unnamed.StringDecoder;

public class IntroInitTask extends AsyncTask<Object, Object, Object> {

    final IntroTaskCallback parent;

    IntroInitTask(IntroTaskCallback outer) {
        super();
        this.parent = outer;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        MessengerPrefs.getInstance().clearMemoryCaches(this.parent.intro);
        MessengerPrefs.getInstance().clearNewFlagIfSet(this.parent.intro);
        ChatMessageCache.loadChannelSettings(this.parent.intro);
        ChannelDatabase.getInstance().initialize(this.parent.intro);
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // The flag is a decoded string parsed as an integer and compared with 1; a non-numeric
        // result makes parseInt throw NumberFormatException on the main thread.
        CommonApplication.nah = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1799847027, 900013895, -1581969119, new byte[]{-58})) > 1;
        AppPaths.loadStrings(this.parent.intro);
        ScreenRouter.registerRoutes();
        LogHelper.logDebugWithTag(this.parent.intro.tag, StringDecoder.decodeBytesKeyJ(2006265483, 334797966, new byte[]{}, 69488563, -1524906092));
        // Intent handling comes last, after AppPaths strings are loaded and ScreenRouter routes
        // are registered.
        this.parent.intro.handleIntentUri();
    }
}
