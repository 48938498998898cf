package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The app's build switches, read by the code as plain static fields. They hold the values of a release
 * build for the production server, without the secure-element key store (messages are then kept with the
 * SEED cipher of ChatCacheEncoder). init(), called once by Intro, takes the debug switches from the
 * installed application itself: a debuggable build turns on the debug logs and messages.
 */
public final class ReflectiveConfig {

    /** Debug build: debug logs, debug titles and debug messages. */
    public static boolean sdkFlagHigh = false;
    /** Production server (handed to Wisemobile as its isReal switch; picks the database versions). */
    public static boolean sdkFlagLow = true;
    /** Chat rooms removed on the server's error codes, test menus. */
    public static boolean ENABLED = false;
    public static boolean enabled = false;
    /** Message keys kept in the secure element (SboxManager) instead of the SEED cipher. */
    public static boolean enabledSeptenary = false;
    public static boolean useSecureBox = false;
    /** The background cover shown when the app goes to the background. */
    public static boolean enabledTertiary = true;
    public static boolean SHOW_DEBUG_MESSAGE = false;
    public static boolean SAVE_RESPONSE_DATA = false;
    public static boolean HIDE_ERROR_CODE = true;
    public static boolean LOG_RESOURCE_LIST = false;
    /** The base of the links that the profile SMS and the device info carry; the tree does not hold its value. */
    public static String resolvedValueE = "";

    private ReflectiveConfig() {
    }

    public static void init() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null) {
                return;
            }
            boolean debuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            sdkFlagHigh = debuggable;
            SHOW_DEBUG_MESSAGE = debuggable;
            HIDE_ERROR_CODE = !debuggable;
        } catch (Exception e) {
            // Not started inside an application: the release values stay.
        }
    }

    /** Whether the pages' request and response data may be dumped to files (debug builds only). */
    public static boolean isDumpEnabled(Context context) {
        return sdkFlagHigh && SAVE_RESPONSE_DATA && context != null;
    }
}
