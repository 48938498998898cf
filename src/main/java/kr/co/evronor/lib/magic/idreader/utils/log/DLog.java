package kr.co.evronor.lib.magic.idreader.utils.log;

import android.util.Log;

/**
 * Debug log of the ID-card reader, written only while enabled.
 */
public class DLog {

	private static String tag = "DLog";
	private static boolean enabled = false;

	public static void setTag(String newTag) {
		tag = newTag;
	}

	public static void setEnabled(boolean isEnabled) {
		enabled = isEnabled;
	}

	public static void d(String msg) {
		if (enabled) Log.d(tag, msg);
	}

	public static void i(String msg) {
		if (enabled) Log.i(tag, msg);
	}
}
