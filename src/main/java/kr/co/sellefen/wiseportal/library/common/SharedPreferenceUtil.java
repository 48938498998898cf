package kr.co.sellefen.wiseportal.library.common;

import android.content.Context;

/** String values in the library's preference file "wisemobile_preference". */
public class SharedPreferenceUtil {

	private static final String PREF_NAME = "wisemobile_preference";

	public static String getStringPreference(Context context, String key) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void putStringPreference(Context context, String key, String value) {
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	public static void putIntPreference(Context context, String key, int value) {
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
	}
}
