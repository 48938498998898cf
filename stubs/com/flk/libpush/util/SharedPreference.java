// Stand-in for the FLK push library's preference helper (com.flk.libpush.util.SharedPreference), an outside SDK that
// no registry serves. Keeps string values in this app's SharedPreferences; an absent value reads as "".
package com.flk.libpush.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

    private static final String FILE = "com.flk.libpush";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getSharedPreference(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putSharedPreference(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
