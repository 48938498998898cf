package kr.co.sellefen.wiseportal.library.common;

import android.util.Log;

import java.util.ArrayList;

/**
 * The library's log: lines go to android.util.Log while logging is on (a development build,
 * see Wisemobile's constructors).
 */
public class WiseLog {

	private static boolean logEnable = true;

	public static void setLogEnable(boolean enable) {
		logEnable = enable;
	}

	public static boolean isLogPrint() {
		return logEnable;
	}

	public static void d(String tag, String msg) {
		if (logEnable) Log.d(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		if (logEnable) Log.e(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		if (logEnable) Log.i(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		if (logEnable) Log.v(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		if (logEnable) Log.w(tag, String.valueOf(msg));
	}

	public static void makeStackTrace(String tag, Throwable t) {
		if (logEnable) Log.e(tag, String.valueOf(t), t);
	}

	/** Logs each entry of a list (for instance the files of a failed download). */
	public static void setLogArray(String[] values) {
		if (values == null) return;
		for (int i = 0; i < values.length; i++) {
			d("WiseLog", "[" + i + "] " + values[i]);
		}
	}

	public static void setLogArrayList(ArrayList<String> values) {
		if (values == null) return;
		setLogArray(values.toArray(new String[0]));
	}
}
