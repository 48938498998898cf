package udk.android.util;

import android.util.Log;

/** Debug and error logging of the viewer (also used by the app's PDF fragment). */
public class LogUtil {

    private static final String TAG = "ezPDF";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void d(Throwable t) {
        Log.d(TAG, t.getMessage(), t);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static String getStackTraceString() {
        return Log.getStackTraceString(new Throwable());
    }
}
