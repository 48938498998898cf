package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value settings, kept in one private SharedPreferences file. Callers reach the one store
 * under several factory names and read or write values under several method names; all of them come to
 * the same file. A value never written reads as "" (callers test it with isEmpty()).
 */
public class PreferenceStore {

    /** Settings that the code names by type rather than by a key string; the constant's name is the key. */
    public enum VoiceKeyType {
        PUSH_TOKEN, VOICE_KEY, LOGIN, ID_SCAN_TUTORIAL, LOCATION_AGREE, FINGERPRINT_ENABLED, LAST_NOTICE_INDEX,
        DEFAULT, ALTERNATE, DEFAULT_KEY, STORED_KEY, PIN_VALUE, PIN_DATA, CERT_PIN_DATA
    }

    public enum Key {
        KEY_TYPE
    }

    private static final String FILE_NAME = "PreferenceStore";
    private static PreferenceStore instance;

    private final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        Context app = context.getApplicationContext();
        prefs = (app != null ? app : context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public static PreferenceStore getStore(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore getPreferences(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore getPreferenceStore(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore of(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore forContext(Context context) {
        return getInstance(context);
    }

    public static PreferenceStore forActivity(Context context) {
        return getInstance(context);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getString(VoiceKeyType key) {
        return getString(key.name());
    }

    public String getValue(String key) {
        return getString(key);
    }

    public String getValue(VoiceKeyType key) {
        return getString(key.name());
    }

    public String getValue(Key key) {
        return getString(key.name());
    }

    public String getStringValue(String key) {
        return getString(key);
    }

    public String getSavedText(String key) {
        return getString(key);
    }

    public String readValue(VoiceKeyType key) {
        return getString(key.name());
    }

    /** Writes a value; a null value removes the key. */
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putString(VoiceKeyType key, String value) {
        putString(key.name(), value);
    }

    public void setValue(String key, String value) {
        putString(key, value);
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putValue(VoiceKeyType key, String value) {
        putString(key.name(), value);
    }

    public void putKey(VoiceKeyType key, String value) {
        putString(key.name(), value);
    }

    public boolean getBoolean(VoiceKeyType key) {
        return prefs.getBoolean(key.name(), false);
    }

    public void putBoolean(VoiceKeyType key, boolean value) {
        prefs.edit().putBoolean(key.name(), value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
