package com.solnoren.liivtalk.messenger.fragment.base;

import android.content.Context;
import android.os.Handler;

import unnamed.EmojiManager;

/**
 * Reloads the emoji set: the menus are loaded again (EmojiManager.loadMenus) on the given handler's
 * thread.
 */
public class Emojione {
    public static void load(final Context context, Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                EmojiManager.getInstance().loadMenus(context);
            }
        });
    }
}
