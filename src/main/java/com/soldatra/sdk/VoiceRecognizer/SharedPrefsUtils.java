package com.soldatra.sdk.VoiceRecognizer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * A utility class for interacting with SharedPreferences.
 */
public final class SharedPrefsUtils {
    /**
     * Private constructor as this is a Utility class
     */
    private SharedPrefsUtils() { }

    /**
     * Get a boolean value from the shared preferences
     *
     * @param context         The current context
     * @param preferenceKey   The preference key for look up
     * @param defaultValue    The default value
     * @return The value stored in the shared preferences or the default
     */
    public static boolean getBooleanPreference(Context context, String preferenceKey,
                                               boolean defaultValue) {
        // Every helper here uses the app's default preferences file, so all callers share one key
        // namespace.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // If no preferences object is available, the caller's default is returned unchanged.
        if (sharedPreferences != null) {
            // If the key holds a value of another type, SharedPreferences throws
            // ClassCastException instead of returning the default.
            defaultValue = sharedPreferences.getBoolean(preferenceKey, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Get a float value from the shared preferences
     *
     * @param context         The current context
     * @param preferenceKey   The preference key for look up
     * @param defaultValue    The default value
     * @return The value stored in the shared preferences or the default
     */
    public static float getFloatPreference(Context context, String preferenceKey,
                                           float defaultValue) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (sharedPreferences != null) {
            // As with booleans, a key stored with another type throws ClassCastException instead
            // of falling back to the default.
            defaultValue = sharedPreferences.getFloat(preferenceKey, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Get an int value from the shared preferences
     *
     * @param context         The current context
     * @param preferenceKey   The preference key for look up
     * @param defaultValue    The default value
     * @return The value stored in the shared preferences or the default
     */
    public static int getIntegerPreference(Context context, String preferenceKey,
                                           int defaultValue) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (sharedPreferences != null) {
            // A value stored as a long or a float under this key is not converted; reading it
            // throws ClassCastException.
            defaultValue = sharedPreferences.getInt(preferenceKey, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Get a long value from the shared preferences
     *
     * @param context         The current context
     * @param preferenceKey   The preference key for look up
     * @param defaultValue    The default value
     * @return The value stored in the shared preferences or the default
     */
    public static long getLongPreference(Context context, String preferenceKey,
                                         long defaultValue) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (sharedPreferences != null) {
            // A value stored as an int under this key is not widened to long; reading it throws
            // ClassCastException.
            defaultValue = sharedPreferences.getLong(preferenceKey, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Get a String value from the shared preferences
     *
     * @param context         The current context
     * @param preferenceKey   The preference key for look up
     * @return The value stored in the shared preferences or null
     */
    public static String getStringPreference(Context context, String preferenceKey) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // A missing key and a missing preferences object both give null, so callers cannot tell
        // them apart.
        return sharedPreferences != null ? sharedPreferences.getString(preferenceKey, null) : null;
    }

    /**
     * Set the value in SharedPreferences for the supplied key and value. Changes are committed
     * immediately with a synchronous call.
     *
     * @param context         The current context
     * @param key             The stored preferences key
     * @param value           The new value to store
     * @return                Return true if changes were committed, and false if not
     */
    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(key, value);
            // commit() blocks until the write finishes and reports success. apply() would return
            // at once, without a result.
            return edit.commit();
        }
        return false;
    }

    /**
     * Set the value in SharedPreferences for the supplied key and value. Changes are committed
     * immediately with a synchronous call.
     *
     * @param context         The current context
     * @param key             The stored preferences key
     * @param value           The new value to store
     * @return                Return true if changes were committed, and false if not
     */
    public static boolean setFloatPreference(Context context, String key, float value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putFloat(key, value);
            // Like the other setters, the key is not checked here, so a null or empty key is
            // passed on to the editor.
            return edit.commit();
        }
        return false;
    }

    /**
     * Set the value in SharedPreferences for the supplied key and value. Changes are committed
     * immediately with a synchronous call.
     *
     * @param context         The current context
     * @param key             The stored preferences key
     * @param value           The new value to store
     * @return                Return true if changes were committed, and false if not
     */
    public static boolean setIntegerPreference(Context context, String key, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt(key, value);
            return edit.commit();
        }
        return false;
    }

    /**
     * Set the value in SharedPreferences for the supplied key and value. Changes are committed
     * immediately with a synchronous call.
     *
     * @param context         The current context
     * @param key             The stored preferences key
     * @param value           The new value to store
     * @return                Return true if changes were committed, and false if not
     */
    public static boolean setLongPreference(Context context, String key, long value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong(key, value);
            return edit.commit();
        }
        return false;
    }

    /**
     * Set the value in SharedPreferences for the supplied key and value. Changes are committed
     * immediately with a synchronous call.
     *
     * @param context         The current context
     * @param key             The stored preferences key
     * @param value           The new value to store
     * @return                Return true if changes were committed, and false if not
     */
    public static boolean setStringPreference(Context context, String key, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Only the string setter rejects a null or empty key. Passing a null value to putString
        // removes the key instead of storing an empty string.
        if (sharedPreferences != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(key, value);
            return edit.commit();
        }
        return false;
    }
}
