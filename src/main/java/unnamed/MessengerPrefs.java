/*
 * Keeps the messenger's settings in one private SharedPreferences file, behind a singleton created
 * on first use and four static in-memory caches, one per value type. Every key this class writes
 * to that file is first turned into a stored key by hashPrefKey. Strings are encrypted by
 * ChatCacheEncoder when written and decrypted the first time they are read, while a few values go
 * through a separate SEED cipher whose key is kept wrapped by SboxManager. A read fills the cache
 * from disk once and a write updates disk and cache together, until clearMemoryCaches sends the
 * next reads back to disk. Some settings are mirrored into PreferenceStore, and the instance also
 * holds menu tag lists parsed from a server reply, badge counts kept as JSON in PreferenceStore,
 * and up to five serialized Sendbird channels.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.solnoren.liivtalk.base.util.caching.CUtil;
import com.solnoren.liivtalk.base.util.caching.CipherUtil;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuNotiModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.SearchTagModel;
import com.solnoren.liivtalk.messenger.search.room.RoomRepository;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.stealien.const_;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The constructor is private, so the single instance comes from getInstance; the caches and
 * preference file are static and shared by every caller of that instance.
 */
public class MessengerPrefs {
    private static final String MESSENGER_TYPE = "messenger";
    /**
     * createSecretKeyBytes writes under the literal "msg_tap_whitekey" rather than this constant,
     * so a change to one must be made to the other as well.
     */
    private static final String KEY_MSG_TAP_WHITEKEY = "msg_tap_whitekey";
    private static final String KEY_MSG_AUTO_REGIST = "msg_auto_regist";
    /**
     * isAuthRegist passes the literal true instead of this constant, so changing the default here
     * alone does not change what an unset key reads as.
     */
    private static final boolean DEFAULT_MSG_AUTO_REGIST = true;

    private static final String KEY_MSG_SHOW_COMPANY_TAB = "msg_show_company_tab";
    /**
     * isDisplayCompanyTab also passes a literal true, so this default has the same limitation as
     * DEFAULT_MSG_AUTO_REGIST.
     */
    private static final boolean DEFAULT_MSG_SHOW_COMPANY_TAB = true;

    private static final String KEY_MSG_SYNC_DATA_TIMESTAMP = "msg_sync_data_timestamp";
    private static final String KEY_IS_REGFRIEND = "IS_REGFRIEND";
    private static final String KEY_LAST_SYNCTIME = "LAST_SYNCTIME";
    private static final String KEY_IS_COMPTAB = "IS_COMPTAB";
    private static final String KEY_IS_COMPANY_PAGE = "IS_COMPANY_PAGE";
    public static final String KEY_EMAIL_AUTH = "EMAILAUTH";
    private static final String KEY_PROFILE_URL = "PROFILE_URL";
    private static final String KEY_SETTING_LOCK_APP = "msg_setting_lock_app";

    public static final boolean DEFAULT_SETTING_LOCK_APP = false;

    private static final String KEY_LOCK_APP_PIN = "msg_lock_app_pin";
    private static final String KEY_ALARM_PUSH_ON = "KEY_set_alarm_pushOn";

    public static final boolean DEFAULT_ALARM_PUSH_ON = true;

    private static final String KEY_ALARM_INDEX = "KEY_set_alarm_index";

    public static final String DEFAULT_ALARM_INDEX = "0";

    private static final String KEY_ALARM_MSG_TEXT_PREVIEW = "KEY_set_alarm_msgTextPreview";

    public static final boolean DEFAULT_ALARM_MSG_TEXT_PREVIEW = true;

    private static final String KEY_ALARM_MSG_MEDIA_PREVIEW = "KEY_set_alarm_msgMediaPreview";

    public static final boolean DEFAULT_ALARM_MSG_MEDIA_PREVIEW = true;

    private static final String KEY_ALARM_SOUND_ON = "KEY_set_alarm_alarmSoundOn";

    public static final boolean DEFAULT_ALARM_SOUND_ON = true;

    private static final String KEY_ALARM_VIBRATION_ON = "KEY_set_alarm_alarmVibrationOn";

    public static final boolean DEFAULT_ALARM_VIBRATION_ON = false;

    private static final String KEY_CHANNEL_PREVIEW_1 = "KEY_set_channel_preview1";
    private static final String KEY_CHANNEL_PREVIEW_2 = "KEY_set_channel_preview2";
    private static final String KEY_CHANNEL_PREVIEW_3 = "KEY_set_channel_preview3";
    private static final String KEY_CHANNEL_PREVIEW_4 = "KEY_set_channel_preview4";
    private static final String KEY_CHANNEL_PREVIEW_5 = "KEY_set_channel_preview5";

    private static final String KEY_KEYPAD_HEIGHT = "KEY_set_keypad_height";

    public static final String FRIEND_LIST_DATA = "msg_friendlist_data";
    public static final String FRIEND_LIST_TIMESTAMP = "msg_friendlist_timestamp";
    public static final String FRIEND_LIST_HASH = "msg_friendlist_hash";
    public static final String KEY_EXPAND_FRIEND = "KEY_expand_friend";
    public static final String KEY_EXPAND_CONTACT = "KEY_expand_contact";
    public static final String KEY_CHAT_BOT_LAST_CONNECT_TIME = "KEY_chat_bot_last_connect_time";
    public static final String KEY_CHAT_BOT_IS_FIRST_CONNECT = "KEY_chat_bot_is_first_connect";
    private static final boolean DEFAULT_CHAT_BOT_IS_FIRST_CONNECT = true;

    public static final String KEY_CHAT_BOT_IS_NOTICE = "KEY_chat_bot_is_notice";
    private static final boolean DEFAULT_CHAT_BOT_IS_NOTICE = true;

    private static final String KEY_COMMAND_PREVIEW_SHARP = "KEY_command_preview_sharp";
    private static final String KEY_COMMAND_PREVIEW_AT = "KEY_command_preview_at";
    private static final String KEY_COMMAND_PREVIEW_PRICE = "KEY_command_preview_price";
    private static final String KEY_COMMAND_PREVIEW_VOICE = "KEY_command_preview_voice";

    private static final String KEY_NOTI_BOT_CHANNEL = "KEY_noti_bot_channel";
    public static final String KEY_FAVORITE_EMOJI_LIST = "KEY_favorite_emoji_list";
    public static final String KEY_FIDO_VOICE_REGIST = "KEY_fido_voice_regist";
    public static final String KEY_FIDO_FINGER_REGIST = "KEY_fido_finger_regist";
    public static final String KEY_MAIN_AUTH = "KEY_main_auth";
    public static final String KEY_INSTALLED = "KEY_installed";
    private static final String KEY_SETTING_CHAT_BG = "KEY_SettingChatBg";
    /**
     * Passed as the default by getSavedKeyboardHeight, so an unmeasured keyboard reads as height
     * 0.
     */
    public static final int DEFAULT_INT_ZERO = 0;
    /**
     * Both push badge counts are plain ints in this class's file, unlike the note and notice
     * counts, which putBadgeCount keeps as JSON objects in PreferenceStore.
     */
    private static final String KEY_PUSH_BADGE_SB = "KEY_PushBadge_SB";
    private static final String KEY_PUSH_BADGE_KB = "KEY_PushBadge_KB";
    private static final String KEY_DB_MIGRATION = "KEY_db_migration";

    public static final String KEY_NOTI_INFO_PUSH = "KEY_notiInfo_push";
    public static final String KEY_BUSYSHOP_PUSH = "KEY_busyshop_push";
    public static final String KEY_DECREE_NOTI_PUSH = "KEY_decreeNoti_push";
    public static final String KEY_WISENET_NOTI_PUSH = "KEY_WiseNetNoti_push";
    public static final String KEY_LOAN_MANAGEMENT_NOTI_PUSH = "KEY_LoanManagementNoti_push";
    public static final String KEY_WORK_NOTI_PUSH = "KEY_WorkNoti_push";
    public static final String KEY_ITSM_NOTI_PUSH = "KEY_ItsmNoti_push";

    public static final String KEY_FRIEND_CHANGELOG_TOKEN = "KEY_friendchangelog_token";
    private static final String KEY_CHANNEL_CHANGELOG_TOKEN = "KEY_channelchangelog_token";
    private static final String KEY_SENDBIRD_SYNC_DATA_TIMESTAMP = "KEY_sendbird_sync_data_timestamp";
    private static final String KEY_SENDBIRD_PROFILE_IMAGE = "KEY_sendbird_profile_image";
    private static final String KEY_SENDBIRD_ORIGIN_PROFILE_IMAGE = "KEY_sendbird_origin_profile_image";
    private static final String KEY_SENDBIRD_PROFILE_MESSAGE = "KEY_sendbird_profile_message";
    private static final String KEY_SENDBIRD_COMPANY_PROFILE_MESSAGE = "KEY_sendbird_company_profile_message";
    private static final String KEY_CONTACT_SYNC_DATA_TIMESTAMP = "KEY_contact_sync_data_timestamp";
    private static final String KEY_MY_USER_INFO = "KEY_myUserInfo";

    private static final String KEY_NEW_NOTI_PUSH = "KEY_newNotiPush";

    private static final String KEY_DEV_PHONE_NUMBER = "KEY_DevPhoneNumber";

    private static final String KEY_MAU_DAU_CONNECT_TIME = "mau_dau_connet_time";
    private static final String KEY_COMPANY_CONTACT_SYNC_DATA_TIMESTAMP = "KEY_company_contact_sync_data_timestamp";
    private static final String KEY_COMPANY_CONTACT_REQUEST_DATA_TIMESTAMP = "KEY_company_contact_request_data_timestamp";
    private static final String KEY_COMPANY_USER_VERSION = "KEY_company_user_version";
    public static final String KEY_AS_IS_VOICE_INFO = "AS_IS_VOICE_INFO";

    /**
     * setNoteBadge and setNoticeBadge use the literals "note" and "notice" rather than these
     * constants, so the values must stay equal to those literals.
     */
    public static final String NOTE_BADGE_TYPE = "note";
    public static final String CHAT_BADGE_TYPE = "chat";
    public static final String NOTICE_BADGE_TYPE = "notice";

    public static final String KEY_TOP_TEXT = "KEY_toptext";
    private static final String SBOX_GET_MODULUS = "sbox_getmodulus";
    public static final boolean DEFAULT_SBOX_GET_MODULUS = false;
    private static final String KEY_TAP_VERSION = "tap_version";
    /**
     * Log tag for the DebugLog calls below; it is an instance field, but only one instance is ever
     * created through getInstance.
     */
    private final String TAG = MessengerPrefs.class.getSimpleName();
    /**
     * Opened once by getPrefs and kept for the life of the process; a different Context passed on
     * a later call does not change which file is used.
     */
    private static SharedPreferences sharedPrefs;
    /**
     * Overwritten with the application context on every getPrefs call. cacheChannelsFromList and
     * loadCachedChannels read and write through it, so some earlier call that took a Context must
     * have run, or it is still null.
     */
    public static Context appContext;
    private static MessengerPrefs instance;
    /**
     * The caches are keyed by the plain key, not the hashed one, and the string cache holds
     * decrypted text. They are static, so they outlive any instance state, and only
     * clearMemoryCaches empties them.
     */
    private static HashMap<String, Boolean> booleanCache = new HashMap<>();
    private static HashMap<String, Integer> intCache = new HashMap<>();
    private static HashMap<String, Long> longCache = new HashMap<>();
    private static HashMap<String, String> stringCache = new HashMap<>();
    /**
     * Five channel slots, null until loadCachedChannels or cacheChannelsFromList first runs; a
     * slot stays null when nothing could be restored for it.
     */
    private GroupChannel[] channelCache;
    /**
     * Set by parseMenuData from the reply's servicedata object; null until a parse reaches that
     * field.
     */
    private String imgDomain;

    /**
     * parseMenuData clears the first five of these lists before it parses. The page and rule lists
     * are not touched there, and their getters fill them with defaults when they are empty.
     */
    private ArrayList<MainMenuTagModel> mainMenuTags = new ArrayList<>();
    private ArrayList<MainMenuTagModel> mainMenuMenuTags = new ArrayList<>();
    private ArrayList<MainMenuTagModel> messengerMenuTags = new ArrayList<>();
    private ArrayList<MainMenuTagModel> pageMenuTags = new ArrayList<>();
    private ArrayList<MainMenuTagModel> ruleMenuTags = new ArrayList<>();
    private ArrayList<SearchTagModel> searchTags = new ArrayList<>();
    private ArrayList<MainMenuNotiModel> notiModels = new ArrayList<>();
    /**
     * Held in memory only: nothing here writes it to the preference file, so it is back to ""
     * after the process restarts.
     */
    private String lastKeyValue = "";

    private MessengerPrefs() {
    }

    /**
     * The file name is itself hashed with hashPrefKey and opened in MODE_PRIVATE. Only the first
     * call decides the file, but every call refreshes appContext.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (sharedPrefs == null) {
            sharedPrefs = context.getSharedPreferences(hashPrefKey(const_.S1(543)),Context.MODE_PRIVATE);
        }
        appContext = context.getApplicationContext();
        return sharedPrefs;
    }

    /**
     * Created on the first call and returned on every later one, so all instance state, including
     * the channel slots and menu lists, lives on one object.
     */
    public static MessengerPrefs getInstance() {
        if (instance == null) {
            instance = new MessengerPrefs();
        }

        return instance;
    }

    /**
     * The value is written under the hashed key but cached under the plain key. commit() writes to
     * disk before returning, and its success result is not checked.
     */
    private void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(hashPrefKey(key), value);
        if (booleanCache.containsKey(key)) {
            booleanCache.remove(key);
        }

        booleanCache.put(key, value);
        editor.commit();
    }

    /**
     * The default only matters on the first read of a key. For example, getBoolean(c, k, true) on
     * an unset key caches true, and a later getBoolean(c, k, false) still returns true until
     * clearMemoryCaches runs.
     */
    private boolean getBoolean(Context context, String key, boolean defValue) {
        if (!booleanCache.containsKey(key)) {
            SharedPreferences prefs = getPrefs(context);
            booleanCache.put(key, prefs.getBoolean(hashPrefKey(key), defValue));
        }

        return (Boolean)booleanCache.get(key);
    }

    /**
     * Same write-through pattern as putBoolean, kept in the int cache, which is separate from the
     * other caches even for the same plain key.
     */
    private void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(hashPrefKey(key), value);
        if (intCache.containsKey(key)) {
            intCache.remove(key);
        }

        intCache.put(key, value);
        editor.commit();
    }

    /**
     * Same load-once rule as getBoolean: getInt(c, k, 5) on an unset key caches 5, and a later
     * getInt(c, k, 0) still returns 5 until the caches are cleared.
     */
    private int getInt(Context context, String key, int defValue) {
        if (!intCache.containsKey(key)) {
            SharedPreferences prefs = getPrefs(context);
            intCache.put(key, prefs.getInt(hashPrefKey(key), defValue));
        }

        return (Integer)intCache.get(key);
    }

    /**
     * Same write-through pattern as putBoolean, for the long cache.
     */
    private void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(hashPrefKey(key), value);
        if (longCache.containsKey(key)) {
            longCache.remove(key);
        }

        longCache.put(key, value);
        editor.commit();
    }

    /**
     * Loads a key once and caches it with the default given on that first call, like getBoolean
     * and getInt.
     */
    private long getLong(Context context, String key, long defValue) {
        if (!longCache.containsKey(key)) {
            SharedPreferences prefs = getPrefs(context);
            longCache.put(key, prefs.getLong(hashPrefKey(key), defValue));
        }

        return (Long)longCache.get(key);
    }

    /**
     * The disk holds ChatCacheEncoder's ciphertext while the cache holds the plain value, so reads
     * after a write never need to decrypt.
     */
    private void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(hashPrefKey(key), ChatCacheEncoder.encryptToString(context, value));
        if (stringCache.containsKey(key)) {
            stringCache.remove(key);
        }

        stringCache.put(key, value);
        editor.commit();
    }

    /**
     * On a cache miss there are three cases: nothing usable stored, the default handed back by
     * SharedPreferences, or ciphertext that must be decrypted.
     */
    private String getString2(Context context, String key, String defValue) {
        if (!stringCache.containsKey(key)) {
            SharedPreferences prefs = getPrefs(context);
            String value = prefs.getString(hashPrefKey(key), defValue);
            // Both an empty stored value and an unset key with a null or empty default are cached
            // as "". That is why getStringH and getStringQ, which pass null, return "" rather than
            // null.
            if (TextUtils.isEmpty(value)) {
                stringCache.put(key, "");
            } else if (TextUtils.equals(defValue, value)) {
                stringCache.put(key, value);
            } else {
                // Only this branch decrypts; the cache then serves the plain text until
                // clearMemoryCaches runs.
                stringCache.put(key, ChatCacheEncoder.decryptString(context, value));
            }
        }

        return (String)stringCache.get(key);
    }

    // Stored preference keys are a prefix followed by the encoded SHA-256 digest of the plain key.
    public static String hashPrefKey(String rawKey) {
        // The mapping is deterministic, so the same plain key always reaches the same stored
        // entry, and renaming a plain key leaves its old value unreachable. If SHA-256 is
        // unavailable, the raw key bytes are encoded instead of a digest, which still keeps
        // distinct keys distinct.
        String prefix = const_.S1(544);

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(rawKey.getBytes());
            // getBytes() uses the platform default charset; changing the charset would change
            // every stored key and orphan existing data.
            return prefix + DatabaseNames.bytesToHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            return prefix + DatabaseNames.bytesToHex(rawKey.getBytes());
        }
    }

    /**
     * Returns the raw SHA-256 digest turned into a String, or the input unchanged if the algorithm
     * is missing.
     */
    public static String sha256Text(String rawString) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(rawString.getBytes());
            byte[] digest = md.digest();
            // The 32 digest bytes are decoded with the default charset rather than hex-encoded, so
            // the result is generally not readable text.
            return new String(digest);
        } catch (NoSuchAlgorithmException e) {
            DebugLog.logException(e);
            return rawString;
        }
    }

    /**
     * Takes the SEED path instead of ChatCacheEncoder: the value is encrypted with the unwrapped
     * secret key and Base64-encoded, while the cache keeps the plain value.
     */
    private void putEncryptedString(Context context, String key, String value) {
        // The key is fetched first, and getSecretKeyBytes may create and store a new key as a side
        // effect.
        byte[] rawSecretKey = this.getSecretKeyBytes(context);
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(hashPrefKey(key), this.seedEncryptToBase64(context, rawSecretKey, value));
        if (stringCache.containsKey(key)) {
            stringCache.remove(key);
        }

        stringCache.put(key, value);
        editor.commit();
    }

    /**
     * Reading mirrors putEncryptedString: cached plain text when present, otherwise Base64-decode
     * and SEED-decrypt what is stored.
     */
    private String getEncryptedString(Context context, String key, String defValue) {
        // The key is fetched even when the value is already cached, so this call can still create
        // and store a new key when none is stored yet.
        byte[] rawSecretKey = this.getSecretKeyBytes(context);
        if (!stringCache.containsKey(key)) {
            SharedPreferences prefs = getPrefs(context);
            String value = prefs.getString(hashPrefKey(key), defValue);
            if (TextUtils.isEmpty(value)) {
                stringCache.put(key, "");
            } else if (TextUtils.equals(defValue, value)) {
                stringCache.put(key, value);
            } else {
                // If the key now in use differs from the one that wrote this value, decryption
                // runs with the wrong key; seedDecryptFromBase64 returns "" when decryption
                // reports failure.
                stringCache.put(key, this.seedDecryptFromBase64(context, rawSecretKey, value));
            }
        }

        return (String)stringCache.get(key);
    }

    // Unwraps the stored SEED key; a new key is created when none is stored or it cannot be unwrapped.
    private byte[] getSecretKeyBytes(Context context) {
        // The wrapped key is stored as hex and read through getString2, so it is also
        // ChatCacheEncoder-decrypted and held in the string cache like any other string.
        String storedKey = this.getString2(context, const_.S1(545), "");
        if (TextUtils.isEmpty(storedKey)) {
            return this.createSecretKeyBytes(context);
        } else {
            // HexCodec turns the stored text back into the wrapped key bytes before SboxManager
            // unwraps them.
            byte[] storedKeyBytes = HexCodec.fromHex(storedKey);

            try {
                byte[] decryptedKey = SboxManager.getInstance().decrypt(storedKeyBytes);
                // An unwrap that yields null or no bytes, or that throws, falls back to a fresh
                // key. Values encrypted under the earlier key cannot be decrypted with the new
                // one.
                return decryptedKey != null && decryptedKey.length > 0 ? decryptedKey : this.createSecretKeyBytes(context);
            } catch (Exception e) {
                DebugLog.logException(e);
                return this.createSecretKeyBytes(context);
            }
        }
    }

    /**
     * Builds key material, hashes it with SHA-256 into a 32-byte SEED key, stores a wrapped copy,
     * and returns the unwrapped hash to the caller.
     */
    private byte[] createSecretKeyBytes(Context context) {
        byte[] keyBytes;
        try {
            // Only the encoded bytes of the generated key are kept; they are hashed below rather
            // than used directly.
            keyBytes = this.generateSecretKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            DebugLog.logException(e);
            // If the generator algorithm is missing, the material is the current millisecond time
            // followed by a Settings.Secure value, turned into bytes.
            String prefValue = String.valueOf(System.currentTimeMillis()) + Settings.Secure.getString(context.getContentResolver(), const_.S1(546));
            keyBytes = prefValue.getBytes();
        }

        // Hashing gives a 32-byte key whichever source the material came from, whatever its
        // length.
        Sha256 e2e = new Sha256();
        e2e.init();
        e2e.update(keyBytes, 0, keyBytes.length);
        byte[] hashedKey = e2e.digest();

        try {
            // The key is wrapped by SboxManager and stored as hex. If wrapping or storing throws,
            // the key is still returned for this call but is not kept, so the next call creates
            // another one.
            byte[] wrappedKey = SboxManager.getInstance().encrypt(hashedKey);
            this.putString(context, "msg_tap_whitekey", HexCodec.toHex(wrappedKey));
        } catch (Exception e) {
            DebugLog.logException(e);
        }

        return hashedKey;
    }

    /**
     * A 256-bit key is drawn from SecureRandom; createSecretKeyBytes uses only its encoded bytes.
     */
    private SecretKey generateSecretKey() throws NoSuchAlgorithmException {
        SecureRandom random = new SecureRandom();
        KeyGenerator generator = KeyGenerator.getInstance(const_.S1(547));
        generator.init(256, random);
        return generator.generateKey();
    }

    /**
     * The output buffer is sized by SEED_EncryptLength for the plaintext length, and the mode
     * arguments are passed through as given.
     */
    private byte[] seedEncryptBytes(Context context, byte[] rawSecretKey, byte[] plain) {
        CipherUtil cipherUtil = new CipherUtil();
        int encryptLength = CipherUtil.SEED_EncryptLength(plain.length);
        byte[] encrypted = new byte[encryptLength];
        cipherUtil.SEED_Encrypt(1, rawSecretKey, rawSecretKey.length, 5, plain, 0, plain.length, encrypted);
        return encrypted;
    }

    private String seedEncryptToBase64(Context context, byte[] rawSecretKey, String value) {
        // getBytes() uses the default charset, and seedDecryptFromBase64 rebuilds the text with
        // new String, which uses the same charset.
        byte[] encrypted = this.seedEncryptBytes(context, rawSecretKey, value.getBytes());
        // Flag 8 is Base64.URL_SAFE; the decoder below uses the same flag, so the two must be
        // changed together.
        return Base64.encodeToString(encrypted, 8);
    }

    private String seedDecryptFromBase64(Context context, byte[] rawSecretKey, String value) {
        byte[] box;
        try {
            // Text that is not valid Base64 makes decode throw, and the method returns "" instead
            // of passing the exception on.
            box = Base64.decode(value, 8);
        } catch (Exception e) {
            DebugLog.logException(e);
            return "";
        }

        // A null result means the cipher reported failure, which the caller also sees as "".
        byte[] decrypted = seedDecryptBytes(context, rawSecretKey, box);
        if (decrypted == null) {
            DebugLog.logInfo(const_.S1(548));
            return "";
        } else {
            return new String(decrypted, 0, decrypted.length);
        }
    }

    /**
     * The output buffer is 16 bytes longer than the input, and only the first resultLength bytes
     * are copied out. For example, a 32-byte box uses a 48-byte buffer, and a result length of 20
     * gives a 20-byte array.
     */
    private static byte[] seedDecryptBytes(Context context, byte[] rawSecretKey, byte[] box) {
        CipherUtil cipherUtil = new CipherUtil();
        byte[] out = new byte[box.length + 16];
        int resultLength = cipherUtil.SEED_Decrypt(1, rawSecretKey, 5, box, 0, box.length, out);
        // A negative length from SEED_Decrypt is how failure is reported here; it becomes null for
        // the caller.
        if (resultLength < 0) {
            DebugLog.logInfo(const_.S1(549));
            return null;
        } else {
            return CUtil.CloneBytes(out, 0, resultLength);
        }
    }

    // Only the first three slots are refreshed from the list; all five slots are written back.
    public void cacheChannelsFromList(ArrayList<ChannelModel> chList) {
        // Loading first means the two slots this method does not refresh keep whatever was
        // restored from disk. Both loading and saving go through appContext.
        if (this.channelCache == null) {
            this.channelCache = this.loadCachedChannels();
        }

        // Slots 0 to 2 take the first three channels of the list. A shorter list or a null list
        // leaves the remaining slots null; for example, a list of two fills slots 0 and 1 and
        // clears slot 2.
        for(int i = 0; i < 3; ++i) {
            if (chList != null && i < chList.size()) {
                // getCachedChannel may also return null, and a null slot is then saved as "".
                this.channelCache[i] = SendbirdManager.getInstance().getCachedChannel(chList.get(i).getChannelUrl());
            } else {
                this.channelCache[i] = null;
            }
        }

        // Each slot is serialized, hex-encoded and written with putString, so the hex is encrypted
        // by ChatCacheEncoder as well.
        String channel = const_.S1(550);
        if (this.channelCache[0] != null) {
            try {
                byte[] serialized = this.channelCache[0].serialize();
                String hex = HexCodec.toHex(serialized);
                this.putString(appContext, channel, hex);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            // An empty string marks an empty slot; loadCachedChannels skips empty entries and
            // leaves those slots null.
            this.putString(appContext, channel, "");
        }

        channel = const_.S1(551);
        if (this.channelCache[1] != null) {
            try {
                byte[] serialized = this.channelCache[1].serialize();
                String hex = HexCodec.toHex(serialized);
                this.putString(appContext, channel, hex);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            this.putString(appContext, channel, "");
        }

        channel = const_.S1(552);
        if (this.channelCache[2] != null) {
            try {
                byte[] serialized = this.channelCache[2].serialize();
                String hex = HexCodec.toHex(serialized);
                this.putString(appContext, channel, hex);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            this.putString(appContext, channel, "");
        }

        channel = const_.S1(553);
        if (this.channelCache[3] != null) {
            try {
                byte[] serialized = this.channelCache[3].serialize();
                String hex = HexCodec.toHex(serialized);
                this.putString(appContext, channel, hex);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            this.putString(appContext, channel, "");
        }

        channel = const_.S1(554);
        if (this.channelCache[4] != null) {
            try {
                byte[] serialized = this.channelCache[4].serialize();
                String hex = HexCodec.toHex(serialized);
                this.putString(appContext, channel, hex);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            this.putString(appContext, channel, "");
        }

    }

    /**
     * The five saved entries are restored only when channelCache is still null. After that, the
     * same array is returned without rereading the disk.
     */
    public GroupChannel[] loadCachedChannels() {
        if (this.channelCache == null) {
            this.channelCache = new GroupChannel[5];
            String[] serializedChannels = new String[5];
            String channel = const_.S1(555);
            serializedChannels[0] = this.getString2(appContext, channel, "");
            channel = const_.S1(556);
            serializedChannels[1] = this.getString2(appContext, channel, "");
            channel = const_.S1(557);
            serializedChannels[2] = this.getString2(appContext, channel, "");
            channel = const_.S1(558);
            serializedChannels[3] = this.getString2(appContext, channel, "");
            channel = const_.S1(559);
            serializedChannels[4] = this.getString2(appContext, channel, "");

            // Each slot is decoded on its own, so one corrupt entry leaves only its own slot null.
            for(int i = 0; i < 5; ++i) {
                if (!TextUtils.isEmpty(serializedChannels[i])) {
                    try {
                        byte[] serializedChannel = HexCodec.fromHex(serializedChannels[i]);
                        // Sendbird rebuilds the channel from the serialized bytes; the cast
                        // assumes the data came from a GroupChannel.
                        this.channelCache[i] = (GroupChannel)GroupChannel.buildFromSerializedData(serializedChannel);
                    } catch (Exception e) {
                        DebugLog.logException(e);
                    }
                }
            }
        }

        // The live array is returned, so a caller changing a slot changes the cached state that
        // cacheChannelsFromList will save.
        return this.channelCache;
    }

    /**
     * Puts a fixed list of keys back to preset values, unregisters the user's push tokens, and
     * finally clears the in-memory caches.
     */
    public void resetPreferences(Context context) {
        String channel = const_.S1(560);
        this.putBoolean(context, channel, true);
        channel = const_.S1(561);
        this.putBoolean(context, channel, true);
        channel = const_.S1(562);
        this.putLong(context, channel, 0L);
        channel = const_.S1(563);
        this.putBoolean(context, channel, false);
        channel = const_.S1(564);
        this.putString(context, channel, "");
        channel = const_.S1(565);
        this.putBoolean(context, channel, true);
        channel = const_.S1(566);
        String storedValue = const_.S1(567);
        this.putString(context, channel, storedValue);
        channel = const_.S1(568);
        this.putBoolean(context, channel, true);
        channel = const_.S1(569);
        this.putBoolean(context, channel, true);
        channel = const_.S1(570);
        this.putBoolean(context, channel, true);
        channel = const_.S1(571);
        this.putBoolean(context, channel, false);
        channel = const_.S1(572);
        this.putString(context, channel, "");
        channel = const_.S1(573);
        this.putString(context, channel, "");
        channel = const_.S1(574);
        this.putString(context, channel, "");
        channel = const_.S1(575);
        this.putInt(context, channel, 0);
        channel = const_.S1(576);
        this.putString(context, channel, "");
        channel = const_.S1(577);
        this.putLong(context, channel, 0L);
        channel = const_.S1(578);
        this.putString(context, channel, "");
        channel = const_.S1(579);
        this.putLong(context, channel, 0L);
        channel = const_.S1(580);
        this.putBoolean(context, channel, true);
        channel = const_.S1(581);
        this.putBoolean(context, channel, true);
        channel = const_.S1(582);
        this.putString(context, channel, "");
        channel = const_.S1(583);
        this.putInt(context, channel, 0);
        channel = const_.S1(584);
        this.putInt(context, channel, 0);
        channel = const_.S1(585);
        this.putInt(context, channel, 0);
        channel = const_.S1(586);
        this.putInt(context, channel, 0);
        channel = const_.S1(587);
        this.putBoolean(context, channel, false);
        channel = const_.S1(588);
        this.putBoolean(context, channel, false);
        channel = const_.S1(589);
        this.putBoolean(context, channel, false);
        channel = const_.S1(590);
        this.putBoolean(context, channel, false);
        channel = const_.S1(591);
        this.putString(context, channel, "");
        // The callback ignores its SendBirdException argument, so the disconnect happens whether
        // or not unregistering succeeded.
        SendBird.UnregisterPushTokenHandler unregisterPushTokenHandler = new SendBird.UnregisterPushTokenHandler() {
            @Override
            public void onUnregistered(SendBirdException e) {
                SendBird.disconnect(null);
            }
        };
        // The call returns before the callback runs, so the writes after it do not wait for
        // unregistering to finish.
        SendBird.unregisterPushTokenAllForCurrentUser(unregisterPushTokenHandler);
        channel = const_.S1(592);
        this.putInt(context, channel, 0);
        channel = const_.S1(593);
        this.putInt(context, channel, 0);
        channel = const_.S1(594);
        this.putString(context, channel, "");
        channel = const_.S1(595);
        this.putString(context, channel, "");
        channel = const_.S1(596);
        this.putString(context, channel, "");
        // After this, every key, including keys this method did not reset, is reread from disk on
        // its next read.
        this.clearMemoryCaches(context);
    }

    /**
     * Runs its work only while the startup flag reads true. When IntD is exactly 1, IntB and IntD
     * are both zeroed, and the flag is then set to false in either case.
     */
    public void clearNewFlagIfSet(Context context) {
        if (this.isStartupFlag(context)) {
            if (this.getIntD(context) == 1) {
                this.setIntB(context, 0);
                this.setIntD(context, 0);
            }

            this.setStartupFlag(context, false);
        }

    }

    public void setStartupFlag(Context context, boolean flag) {
        String channel = const_.S1(597);
        this.putBoolean(context, channel, flag);
    }

    /**
     * The default is true, so an unset flag counts as set and clearNewFlagIfSet acts on a fresh
     * install.
     */
    public boolean isStartupFlag(Context context) {
        String channel = const_.S1(598);
        return this.getBoolean(context, channel, true);
    }

    /**
     * The stored flag is true only when the text equals a fixed string; TextUtils.equals handles
     * null, and a null text compares unequal to any non-null string.
     */
    public void setFlagByText(Context context, String text) {
        String other = const_.S1(599);
        boolean flag = TextUtils.equals(other, text);
        String channel = const_.S1(600);
        this.putBoolean(context, channel, flag);
    }

    /**
     * Reads true until a value is stored.
     */
    public boolean isFlagA(Context context) {
        return this.getBoolean(context, const_.S1(601), true);
    }

    public void setStringA(Context context, String value) {
        String channel = const_.S1(602);
        this.putString(context, channel, value);
    }

    /**
     * Unlike most getters in this class, an unset value falls back to a fixed non-empty default
     * rather than "".
     */
    public String getStringA(Context context) {
        String channel = const_.S1(603);
        String defaultValue = const_.S1(604);
        return this.getString2(context, channel, defaultValue);
    }

    public void setFlagByTextB(Context context, String text) {
        String other = const_.S1(605);
        boolean flag = TextUtils.equals(other, text);
        String channel = const_.S1(606);
        this.putBoolean(context, channel, flag);
    }

    public boolean isFlagB(Context context) {
        return this.getBoolean(context, const_.S1(607), true);
    }

    public void setFlagByTextC(Context context, String text) {
        String other = const_.S1(608);
        boolean flag = TextUtils.equals(other, text);
        String channel = const_.S1(609);
        this.putBoolean(context, channel, flag);
    }

    public boolean isFlagC(Context context) {
        return this.getBoolean(context, const_.S1(610), true);
    }

    public void setFlagByTextD(Context context, String text) {
        String other = const_.S1(611);
        boolean flag = TextUtils.equals(other, text);
        String channel = const_.S1(612);
        this.putBoolean(context, channel, flag);
    }

    public boolean isFlagD(Context context) {
        return this.getBoolean(context, const_.S1(613), true);
    }

    public void setFlagByTextE(Context context, String text) {
        String other = const_.S1(614);
        boolean flag = TextUtils.equals(other, text);
        String channel = const_.S1(615);
        this.putBoolean(context, channel, flag);
    }

    public boolean isFlagE(Context context) {
        return this.getBoolean(context, const_.S1(616), false);
    }

    /**
     * The boolean is written to this class's file, and a matching string is written to
     * PreferenceStore; isNotiPolicy prefers the PreferenceStore copy.
     */
    public void setNotiPolicy(Context context, boolean value) {
        String channel = const_.S1(617);
        this.putBoolean(context, channel, value);
        PreferenceStore store;
        String storedValue;
        if (value) {
            channel = const_.S1(618);
            store = PreferenceStore.getStore(context);
            storedValue = const_.S1(619);
            store.setValue(channel, storedValue);
        } else {
            channel = const_.S1(618);
            store = PreferenceStore.getStore(context);
            storedValue = const_.S1(620);
            store.setValue(channel, storedValue);
        }

    }

    /**
     * A non-empty PreferenceStore value decides the answer and is true only when it equals a fixed
     * string. When it is empty, the boolean from this class's file is used, defaulting to true.
     */
    public boolean isNotiPolicy(Context context) {
        PreferenceStore store = PreferenceStore.getStore(context);
        String value = const_.S1(621);
        String word = store.getValue(value);
        if (TextUtils.isEmpty(word)) {
            value = const_.S1(622);
            return this.getBoolean(context, value, true);
        } else {
            return TextUtils.equals(word, const_.S1(623));
        }
    }

    /**
     * Same two-store write as setNotiPolicy, for a second policy switch.
     */
    public void setNotiPolicyB(Context context, boolean value) {
        String channel = const_.S1(624);
        this.putBoolean(context, channel, value);
        PreferenceStore store;
        String storedValue;
        if (value) {
            channel = const_.S1(625);
            store = PreferenceStore.getStore(context);
            storedValue = const_.S1(626);
            store.setValue(channel, storedValue);
        } else {
            channel = const_.S1(625);
            store = PreferenceStore.getStore(context);
            storedValue = const_.S1(627);
            store.setValue(channel, storedValue);
        }

    }

    /**
     * Same lookup order as isNotiPolicy: the PreferenceStore string first, then the stored
     * boolean, which defaults to true.
     */
    public boolean isNotiPolicyB(Context context) {
        PreferenceStore store = PreferenceStore.getStore(context);
        String value = const_.S1(628);
        String word = store.getValue(value);
        if (TextUtils.isEmpty(word)) {
            value = const_.S1(629);
            return this.getBoolean(context, value, true);
        } else {
            return TextUtils.equals(word, const_.S1(630));
        }
    }

    public boolean isFlagF(Context context) {
        return this.getBoolean(context, const_.S1(631), false);
    }

    public void setFlagG(Context context, boolean value) {
        String channel = const_.S1(632);
        this.putBoolean(context, channel, value);
    }

    /**
     * Stores the current time in milliseconds since the epoch; getTimestampA reads it back, or 0
     * when it was never set.
     */
    public void markTimestampNow(Context context) {
        long timestamp = System.currentTimeMillis();
        String channel = const_.S1(633);
        this.putLong(context, channel, timestamp);
    }

    public long getTimestampA(Context context) {
        String channel = const_.S1(634);
        return this.getLong(context, channel, 0L);
    }

    public void setFlagH(Context context, boolean value) {
        String channel = const_.S1(635);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagH(Context context) {
        return this.getBoolean(context, const_.S1(636), false);
    }

    public void setStringB(Context context, String value) {
        String channel = const_.S1(637);
        this.putString(context, channel, value);
    }

    public String getStringB(Context context) {
        String channel = const_.S1(638);
        return this.getString2(context, channel, "");
    }

    public void setIntA(Context context, int value) {
        String channel = const_.S1(639);
        this.putInt(context, channel, value);
    }

    public int getIntA(Context context) {
        String channel = const_.S1(640);
        return this.getInt(context, channel, 0);
    }

    public void setLongA(Context context, long value) {
        String channel = const_.S1(641);
        this.putLong(context, channel, value);
    }

    public long getLongA(Context context) {
        String channel = const_.S1(642);
        return this.getLong(context, channel, 0L);
    }

    public void setFlagI(Context context, boolean value) {
        String channel = const_.S1(643);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagI(Context context) {
        return this.getBoolean(context, const_.S1(644), true);
    }

    public void setFlagJ(Context context, boolean value) {
        String channel = const_.S1(645);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagJ(Context context) {
        return this.getBoolean(context, const_.S1(646), true);
    }

    public void setStringC(Context context, String value) {
        String channel = const_.S1(647);
        this.putString(context, channel, value);
    }

    public String getStringC(Context context) {
        String channel = const_.S1(648);
        return this.getString2(context, channel, "");
    }

    public void setIntB(Context context, int value) {
        String channel = const_.S1(649);
        this.putInt(context, channel, value);
    }

    public int getIntB(Context context) {
        String channel = const_.S1(650);
        return this.getInt(context, channel, 0);
    }

    public void setIntC(Context context, int value) {
        String channel = const_.S1(651);
        this.putInt(context, channel, value);
    }

    public int getIntC(Context context) {
        String channel = const_.S1(652);
        return this.getInt(context, channel, 0);
    }

    public void setIntD(Context context, int value) {
        String channel = const_.S1(653);
        this.putInt(context, channel, value);
    }

    public int getIntD(Context context) {
        String channel = const_.S1(654);
        return this.getInt(context, channel, 0);
    }

    public void setFlagK(Context context, boolean value) {
        String channel = const_.S1(655);
        this.putBoolean(context, channel, value);
    }

    public void setIntE(Context context, int value) {
        String channel = const_.S1(656);
        this.putInt(context, channel, value);
    }

    public int getIntE(Context context) {
        String channel = const_.S1(657);
        return this.getInt(context, channel, 0);
    }

    public boolean isFlagL(Context context) {
        return this.getBoolean(context, const_.S1(658), false);
    }

    public void setFlagM(Context context, boolean value) {
        String channel = const_.S1(659);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagM(Context context) {
        return this.getBoolean(context, const_.S1(660), false);
    }

    public void setFlagN(Context context, boolean value) {
        String channel = const_.S1(661);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagN(Context context) {
        return this.getBoolean(context, const_.S1(662), false);
    }

    public void setFlagO(Context context, boolean value) {
        String channel = const_.S1(663);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagO(Context context) {
        return this.getBoolean(context, const_.S1(664), false);
    }

    public void setStringD(Context context, String value) {
        String channel = const_.S1(665);
        this.putString(context, channel, value);
    }

    public String getStringD(Context context) {
        String channel = const_.S1(666);
        return this.getString2(context, channel, "");
    }

    public void setIntF(Context context, int value) {
        String channel = const_.S1(667);
        this.putInt(context, channel, value);
    }

    public int getIntF(Context context) {
        String channel = const_.S1(668);
        return this.getInt(context, channel, 0);
    }

    public void setIntG(Context context, int value) {
        String channel = const_.S1(669);
        this.putInt(context, channel, value);
    }

    public int getIntG(Context context) {
        String channel = const_.S1(670);
        return this.getInt(context, channel, 0);
    }

    /**
     * The string built here is not passed to any logger; only the int count is stored.
     */
    public synchronized void setPushBadgeSb(Context context, int count) {
        String tag = this.TAG;
        String message = "setPushBadgeSb count : " + count;
        this.putInt(context, "KEY_PushBadge_SB", count);
    }

    /**
     * synchronized on the instance, like the other badge methods, so badge reads and writes on one
     * instance do not interleave.
     */
    public synchronized int getPushBadgeSb(Context context) {
        String tag = this.TAG;
        String message = "getPushBadgeSb count : " + this.getInt(context, "KEY_PushBadge_SB", 0);
        return this.getInt(context, "KEY_PushBadge_SB", 0);
    }

    /**
     * Incrementing uses the total of every key in the "note" JSON object, not only the "note"
     * entry. For example, {"note":2,"x":1} gives a total of 3, so the note entry becomes 4.
     */
    public synchronized void setNoteBadge(Context context, boolean badge) {
        if (badge) {
            int count = this.getBadgeTotal(context, "note");
            ++count;
            this.putBadgeCount(context, "note", "note", count);
        } else {
            this.putBadgeCount(context, "note", "note", 0);
        }

    }

    /**
     * A count of 0 or less removes the entry instead of storing it, so it no longer adds to
     * getBadgeTotal.
     */
    public synchronized void setNoteBadgeCount(Context context, int count) {
        this.putBadgeCount(context, "note", "note", count);
    }

    public synchronized void setNoticeBadge(Context context, boolean badge) {
        if (badge) {
            int count = this.getBadgeTotal(context, "notice");
            ++count;
            this.putBadgeCount(context, "notice", "notice", count);
        } else {
            this.putBadgeCount(context, "notice", "notice", 0);
        }

    }

    /**
     * Read-modify-write of one JSON object kept as text in PreferenceStore under badgeType; key
     * names the entry inside that object.
     */
    public synchronized void putBadgeCount(Context context, String badgeType, String key, int count) {
        String badgeJson = PreferenceStore.getStore(context).getValue(badgeType);
        JSONObject countJson = new JSONObject();
        if (!TextUtils.isEmpty(badgeJson)) {
            try {
                // Malformed JSON is logged and replaced by an empty object, so its old content is
                // lost when the object is written back below.
                countJson = new JSONObject(badgeJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // Only positive counts are stored. For example, {"note":3} with count 0 becomes {}.
            if (count > 0) {
                countJson.put(key, count);
            } else {
                countJson.remove(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PreferenceStore.getStore(context).setValue(badgeType, countJson.toString());
    }

    /**
     * Sums every value in the badge JSON object. For example, {"a":2,"b":3} gives 5, while empty
     * or missing text gives 0.
     */
    public synchronized int getBadgeTotal(Context context, String badgeType) {
        try {
            String json = PreferenceStore.getStore(context).getValue(badgeType);
            if (!TextUtils.isEmpty(json)) {
                DebugLog.logInfoTagged(this.TAG, "getBadge badgeType : " + badgeType + " getBadge : " + json);
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> iterator = jsonObject.keys();
                int total = 0;

                while(iterator.hasNext()) {
                    String key = iterator.next();
                    // A value that cannot be read as an int throws a JSONException, and the catch
                    // turns the whole total into 0.
                    int channelUnreadCount = jsonObject.getInt(key);
                    total += channelUnreadCount;
                }

                DebugLog.logInfoTagged(this.TAG, "getBadge unreadCount: " + total);
                return total;
            } else {
                DebugLog.logInfoTagged(this.TAG, "getBadge badgeType :" + badgeType + " getBadge : " + json);
                return 0;
            }
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Fills five PreferenceStore entries only when each one is still empty, so existing values are
     * never overwritten here.
     */
    public void initBadgeDefaults(Context context) {
        String pushKey = const_.S1(671);
        boolean empty = TextUtils.isEmpty(PreferenceStore.getStore(context).getValue(pushKey));
        String pushToMsgnKey = const_.S1(672);
        String pushToOverenKey = const_.S1(673);
        String suffix = const_.S1(674);
        // The first two entries are filled with one of the same two fixed strings, chosen by
        // isNotiPolicy and isNotiPolicyB.
        if (empty) {
            String tag = this.TAG;
            String message = const_.S1(675) + this.getBoolean(context, const_.S1(676), true) + suffix;
            if (this.isNotiPolicy(context)) {
                PreferenceStore.getStore(context).setValue(pushKey, pushToMsgnKey);
            } else {
                PreferenceStore.getStore(context).setValue(pushKey, pushToOverenKey);
            }
        }

        String pushKeyB = const_.S1(677);
        if (TextUtils.isEmpty(PreferenceStore.getStore(context).getValue(pushKeyB))) {
            String tag = this.TAG;
            String message = const_.S1(678) + this.getBoolean(context, const_.S1(679), true) + suffix;
            if (this.isNotiPolicyB(context)) {
                PreferenceStore.getStore(context).setValue(pushKeyB, pushToMsgnKey);
            } else {
                PreferenceStore.getStore(context).setValue(pushKeyB, pushToOverenKey);
            }
        }

        String companyKey = const_.S1(680);
        if (TextUtils.isEmpty(PreferenceStore.getStore(context).getValue(companyKey))) {
            String tag = this.TAG;
            String message = const_.S1(681) + FriendListManager.getInstance().isCompanyUser() + suffix;
            // The company entry uses the same two strings, chosen by whether FriendListManager
            // reports a company user.
            if (FriendListManager.getInstance().isCompanyUser()) {
                PreferenceStore.getStore(context).setValue(companyKey, pushToMsgnKey);
            } else {
                PreferenceStore.getStore(context).setValue(companyKey, pushToOverenKey);
            }
        }

        String infoKey = const_.S1(682);
        if (TextUtils.isEmpty(PreferenceStore.getStore(context).getValue(infoKey))) {
            String tag = this.TAG;
            String prefix = const_.S1(683);
            String timeKey = const_.S1(684);
            String message = prefix + this.getLong(context, timeKey, 0L) + suffix;
            // The time entry is written only when LongC is non-zero; otherwise it stays empty and
            // this check runs again on the next call.
            if (this.getLongC(context) != 0L) {
                String syncTime = DateFormatUtil.formatDateTime(this.getLong(context, timeKey, 0L));
                PreferenceStore.getStore(context).setValue(infoKey, syncTime);
            }
        }

        String profileKey = const_.S1(685);
        if (TextUtils.isEmpty(PreferenceStore.getStore(context).getValue(profileKey))) {
            String tag = this.TAG;
            String message = const_.S1(686) + this.getStringM(context) + suffix;
            // The profile entry copies getStringM, which itself reads PreferenceStore before
            // falling back to this class's file.
            PreferenceStore.getStore(context).setValue(profileKey, this.getStringM(context));
        }

    }

    /**
     * Blanks the badge JSON for badgeType when there is any, and returns 0 in both branches.
     */
    public synchronized int initBadgeChannel(Context context, String badgeType) {
        String badgeJson = PreferenceStore.getStore(context).getValue(badgeType);
        DebugLog.logInfoTagged(this.TAG, "initBadgeChannel badgeType : " + badgeType + " getBadge : " + badgeJson);
        if (TextUtils.isEmpty(badgeJson)) {
            DebugLog.logInfoTagged(this.TAG, "initBadgeChannel badgeType return : " + badgeType + " getBadge : " + badgeJson);
            return 0;
        } else {
            PreferenceStore.getStore(context).setValue(badgeType, "");
            return 0;
        }
    }

    /**
     * These getters return the live lists that parseMenuData clears and refills, not copies.
     */
    public ArrayList<MainMenuTagModel> getMainMenuTags() {
        return this.mainMenuTags;
    }

    public ArrayList<MainMenuTagModel> getMenuTagsB() {
        return this.mainMenuMenuTags;
    }

    public ArrayList<MainMenuTagModel> getMessengerMenuTags() {
        return this.messengerMenuTags;
    }

    public ArrayList<SearchTagModel> getSearchTags() {
        return this.searchTags;
    }

    /**
     * A null or empty list is replaced by the list from ChatConstants.createEmptyTagList, which is
     * then kept and returned on later calls.
     */
    public ArrayList<MainMenuTagModel> getPageMenuTags() {
        if (this.pageMenuTags != null && this.pageMenuTags.size() != 0) {
            return this.pageMenuTags;
        } else {
            this.pageMenuTags = ChatConstants.createEmptyTagList();
            return this.pageMenuTags;
        }
    }

    /**
     * Same fallback as getPageMenuTags, using createEmptyMenuList for the rule list.
     */
    public ArrayList<MainMenuTagModel> getRuleMenuTags() {
        if (this.ruleMenuTags != null && this.ruleMenuTags.size() != 0) {
            return this.ruleMenuTags;
        } else {
            this.ruleMenuTags = ChatConstants.createEmptyMenuList();
            return this.ruleMenuTags;
        }
    }

    /**
     * Returns null for a null or empty name. Otherwise it returns the first rule tag whose name
     * matches the trimmed input after a fixed substring is removed from both.
     */
    public MainMenuTagModel findRuleMenuTag(String ruleName) {
        if (TextUtils.isEmpty(ruleName)) {
            return null;
        } else {
            String oldSharp = ruleName.trim();
            // Called for its side effect: it makes sure ruleMenuTags is non-null and non-empty
            // before the loop.
            this.getRuleMenuTags();
            Iterator<MainMenuTagModel> iterator = this.ruleMenuTags.iterator();

            while(iterator.hasNext()) {
                MainMenuTagModel menuTag = iterator.next();
                String sharp = const_.S1(687);
                // Removing the same substring from both names lets names that differ only by it
                // match.
                String strippedOldSharp = oldSharp.replace(sharp, "");
                String strippedMenuName = menuTag.getRuleName().replace(sharp, "");
                if (TextUtils.equals(strippedOldSharp, strippedMenuName)) {
                    return menuTag;
                }
            }

            return null;
        }
    }

    public ArrayList<MainMenuNotiModel> getNotiModels() {
        return this.notiModels;
    }

    public String getImgDomain() {
        return this.imgDomain;
    }

    /**
     * Expects result.msg.servicedata with imgDomain and four required arrays, plus an optional
     * search array. Each stage that fails stops parsing and keeps what was already added.
     */
    public void parseMenuData(JSONObject result) {
        String searchRuleKey = const_.S1(688);
        // The lists are cleared before any parsing, so a reply that fails early leaves them empty
        // rather than holding old data.
        this.mainMenuTags.clear();
        this.mainMenuMenuTags.clear();
        this.messengerMenuTags.clear();
        this.searchTags.clear();
        this.notiModels.clear();

        JSONArray ruleList;
        JSONArray ruleList_menu;
        JSONArray ruleList_messenger;
        JSONArray notiList;
        JSONArray ruleList_search;
        try {
            JSONObject msg = JsonHelper.getNestedObjectByDotPath(result, "msg");
            JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(msg, "servicedata");
            this.imgDomain = servicedata.getString("imgDomain");
            ruleList = servicedata.getJSONArray("ruleList");
            ruleList_menu = servicedata.getJSONArray("ruleList_menu");
            ruleList_messenger = servicedata.getJSONArray("ruleList_messenger");
            notiList = servicedata.getJSONArray("notiList");
            // The search array is optional: when it is absent, ruleList_search is null and the
            // search tags stay empty.
            if (servicedata.has(searchRuleKey)) {
                ruleList_search = servicedata.getJSONArray(searchRuleKey);
            } else {
                ruleList_search = null;
            }
        } catch (JSONException e) {
            DebugLog.logException(e);
            // Any missing required field ends the parse here; imgDomain keeps whatever was set
            // before the failure.
            return;
        }

        String keys = const_.S1(689);
        String strUrl = const_.S1(690);
        String key = const_.S1(691);

        MainMenuTagModel tag;
        String name;
        String url;
        String value;
        JSONObject obj;
        try {
            if (ruleList != null) {
                // A bad entry at index i keeps entries 0 to i-1 in mainMenuTags and ends the whole
                // parse at the return below.
                for(int i = 0; i < ruleList.length(); ++i) {
                    obj = ruleList.getJSONObject(i);
                    name = obj.getString(key);
                    url = obj.getString(strUrl);
                    value = obj.getString(keys);
                    tag = new MainMenuTagModel(name, url, value);
                    this.mainMenuTags.add(tag);
                }
            }

            if (ruleList_menu != null) {
                for(int i = 0; i < ruleList_menu.length(); ++i) {
                    obj = ruleList_menu.getJSONObject(i);
                    name = obj.getString(key);
                    url = obj.getString(strUrl);
                    value = obj.getString(keys);
                    tag = new MainMenuTagModel(name, url, value);
                    this.mainMenuMenuTags.add(tag);
                }
            }
        } catch (JSONException e) {
            DebugLog.logException(e);
            // Returning here leaves the messenger, notice and search lists empty, since they were
            // cleared above and not yet filled.
            return;
        }

        String atStr = const_.S1(692);

        try {
            if (ruleList_messenger != null) {
                for(int i = 0; i < ruleList_messenger.length(); ++i) {
                    obj = ruleList_messenger.getJSONObject(i);
                    name = obj.getString(key);
                    url = obj.getString(strUrl);
                    value = obj.getString(keys);
                    // Messenger and search URLs have a fixed substring removed; main and menu URLs
                    // are kept as they came.
                    if (url.contains(atStr)) {
                        url = url.replace(atStr, "");
                    }
                    tag = new MainMenuTagModel(name, url, value);
                    this.messengerMenuTags.add(tag);
                }
            }

            if (notiList != null) {
                for(int i = 0; i < notiList.length(); ++i) {
                    obj = notiList.getJSONObject(i);
                    String notiMsg = obj.getString("notiMsg");
                    String notiAction = obj.getString("notiAction");
                    MainMenuNotiModel model = new MainMenuNotiModel(notiMsg, notiAction);
                    this.notiModels.add(model);
                }
            }

            if (ruleList_search != null) {
                for(int i = 0; i < ruleList_search.length(); ++i) {
                    obj = ruleList_search.getJSONObject(i);
                    name = obj.getString(key);
                    url = obj.getString(strUrl);
                    value = obj.getString(keys);
                    if (url.contains(atStr)) {
                        url = url.replace(atStr, "");
                    }
                    SearchTagModel searchTagModel = new SearchTagModel(name, url, value);
                    this.searchTags.add(searchTagModel);
                }
            }
        } catch (JSONException e) {
            // A failure in this last block keeps everything added so far, including part of the
            // list being read when it failed.
            DebugLog.logException(e);
        }

    }

    /**
     * Goes through the SEED path, so the first call may also create and store the secret key.
     */
    public void setStringE(Context context, String value) {
        String channel = const_.S1(693);
        this.putEncryptedString(context, channel, value);
    }

    public String getStringE(Context context) {
        String channel = const_.S1(694);
        return this.getEncryptedString(context, channel, "");
    }

    /**
     * A null Long cannot be unboxed and throws NullPointerException, after the log line has
     * already been written.
     */
    public void setLongB(Context context, Long value) {
        DebugLog.logDebugTagged(this.TAG, const_.S1(695) + value);
        long longValue = value;
        String infoKey = const_.S1(696);
        this.putLong(context, infoKey, longValue);
    }

    /**
     * The value is read twice, once for the log and once for the result; the second read always
     * comes from the cache.
     */
    public long getLongB(Context context) {
        String prefix = const_.S1(697);
        String channel = const_.S1(698);
        DebugLog.logDebugTagged(this.TAG, prefix + this.getLong(context, channel, 0L));
        return this.getLong(context, channel, 0L);
    }

    public void setStringF(Context context, String value) {
        DebugLog.logDebugTagged(this.TAG, const_.S1(699) + value);
        String channel = const_.S1(700);
        this.putString(context, channel, value);
    }

    public String getStringF(Context context) {
        String prefix = const_.S1(701);
        String channel = const_.S1(702);
        DebugLog.logDebugTagged(this.TAG, prefix + this.getString2(context, channel, ""));
        return this.getString2(context, channel, "");
    }

    /**
     * The caller chooses the key; isFlagWithKey, toggleFlag, clearFlag and isFlagV all work on the
     * same flags by plain key.
     */
    public void setFlagWithKey(Context context, String flagBackupKey, boolean flag) {
        this.putBoolean(context, flagBackupKey, flag);
    }

    public boolean isFlagWithKey(Context context, String flagBackupKey) {
        return this.getBoolean(context, flagBackupKey, true);
    }

    /**
     * An unset flag reads as true, so the first toggle stores false.
     */
    public void toggleFlag(Context context, String flagBackupKey) {
        this.setFlagWithKey(context, flagBackupKey, !this.isFlagWithKey(context, flagBackupKey));
    }

    public int getIntH(Context context) {
        String channel = const_.S1(703);
        return this.getInt(context, channel, 0);
    }

    public void setIntH(Context context, int value) {
        String channel = const_.S1(704);
        this.putInt(context, channel, value);
    }

    public void setStringG(Context context, String value) {
        String channel = const_.S1(705);
        this.putString(context, channel, value);
    }

    public String getStringG(Context context) {
        String channel = const_.S1(706);
        return this.getString2(context, channel, "");
    }

    /**
     * Reads the long stored under KEY_LAST_SYNCTIME, or 0 when none is stored.
     */
    public long getLastSyncTime(Context context) {
        return getLong(context, KEY_LAST_SYNCTIME, 0L);
    }

    public void setAuthRegist(Context context, boolean value) {
        putBoolean(context, KEY_MSG_AUTO_REGIST, value);
    }

    public boolean isAuthRegist(Context context) {
        return getBoolean(context, KEY_MSG_AUTO_REGIST, true);
    }

    public void setDisplayCompanyTab(Context context, boolean value) {
        putBoolean(context, KEY_MSG_SHOW_COMPANY_TAB, value);
    }

    public boolean isDisplayCompanyTab(Context context) {
        return getBoolean(context, KEY_MSG_SHOW_COMPANY_TAB, true);
    }

    public void setFlagP(Context context, boolean value) {
        String channel = const_.S1(707);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagP(Context context) {
        return this.getBoolean(context, const_.S1(708), true);
    }

    public void setFlagQ(Context context, boolean value) {
        String channel = const_.S1(709);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagQ(Context context) {
        return this.getBoolean(context, const_.S1(710), true);
    }

    public void setFlagR(Context context, boolean value) {
        String channel = const_.S1(711);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagR(Context context) {
        return this.getBoolean(context, const_.S1(712), true);
    }

    public void setFlagS(Context context, boolean value) {
        String channel = const_.S1(713);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagS(Context context) {
        return this.getBoolean(context, const_.S1(714), true);
    }

    public void setFlagT(Context context, boolean value) {
        String channel = const_.S1(715);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagT(Context context) {
        return this.getBoolean(context, const_.S1(716), true);
    }

    public void setFlagU(Context context, boolean value) {
        String channel = const_.S1(717);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagU(Context context) {
        return this.getBoolean(context, const_.S1(718), true);
    }

    public void setStringH(Context context, String value) {
        String channel = const_.S1(719);
        this.putString(context, channel, value);
    }

    public String getStringH(Context context) {
        String channel = const_.S1(720);
        // Passing null as the default still gives "" for an unset value, because getString2 caches
        // empty results as "".
        return this.getString2(context, channel, null);
    }

    public void setStringI(Context context, String value) {
        String channel = const_.S1(721);
        this.putString(context, channel, value);
    }

    public String getStringI(Context context) {
        String channel = const_.S1(722);
        return this.getString2(context, channel, "");
    }

    /**
     * The readable time goes to PreferenceStore and the millisecond value to this class's file;
     * the two currentTimeMillis calls can differ by a few milliseconds.
     */
    public void markSyncTime(Context context) {
        PreferenceStore store = PreferenceStore.getStore(context);
        String syncTime = DateFormatUtil.formatDateTime(System.currentTimeMillis());
        String infoKey = const_.S1(723);
        store.setValue(infoKey, syncTime);
        long timestamp = System.currentTimeMillis();
        infoKey = const_.S1(724);
        this.putLong(context, infoKey, timestamp);
    }

    public void setLongC(Context context, long value) {
        String channel = const_.S1(725);
        this.putLong(context, channel, value);
    }

    public long getLongC(Context context) {
        String channel = const_.S1(726);
        return this.getLong(context, channel, 0L);
    }

    public void markTimestampB(Context context) {
        long timestamp = System.currentTimeMillis();
        String channel = const_.S1(727);
        this.putLong(context, channel, timestamp);
    }

    public void setLongD(Context context, long value) {
        String channel = const_.S1(728);
        this.putLong(context, channel, value);
    }

    public long getLongD(Context context) {
        // An unset LongD falls back to LongC, but the fallback is cached on first read. A later
        // change to LongC is therefore not seen here until clearMemoryCaches runs.
        long fallback = this.getLongC(context);
        String channel = const_.S1(729);
        return this.getLong(context, channel, fallback);
    }

    public void setStringJ(Context context, String value) {
        String channel = const_.S1(730);
        this.putString(context, channel, value);
    }

    public String getStringJ(Context context) {
        String channel = const_.S1(731);
        return this.getString2(context, channel, "");
    }

    public void setLongE(Context context, long value) {
        String channel = const_.S1(732);
        this.putLong(context, channel, value);
    }

    public long getLongE(Context context) {
        String channel = const_.S1(733);
        return this.getLong(context, channel, 0L);
    }

    /**
     * The log line reads this class's file under the key, but the value returned comes from
     * PreferenceStore under the same plain key.
     */
    public String getStringK(Context context) {
        String prefix = const_.S1(734);
        String infoKey = const_.S1(735);
        DebugLog.logDebugTagged(this.TAG, prefix + this.getString2(context, infoKey, ""));
        return PreferenceStore.getStore(context).getValue(infoKey);
    }

    /**
     * Writes only to PreferenceStore, not to this class's file.
     */
    public void setStringK(Context context, String value) {
        DebugLog.logDebugTagged(this.TAG, const_.S1(736) + value);
        String infoKey = const_.S1(737);
        PreferenceStore.getStore(context).setValue(infoKey, value);
    }

    public void setStringL(Context context, String value) {
        String channel = const_.S1(738);
        this.putString(context, channel, value);
    }

    public String getStringL(Context context) {
        String channel = const_.S1(739);
        return this.getString2(context, channel, "");
    }

    /**
     * A non-empty PreferenceStore value wins; otherwise the value kept in this class's file is
     * returned, or "" when there is none.
     */
    public String getStringM(Context context) {
        DebugLog.logDebugTagged(this.TAG, const_.S1(740) + this.getStringK(context));
        String storedValue = PreferenceStore.getStore(context).getValue(const_.S1(741));
        if (TextUtils.isEmpty(storedValue)) {
            String channel = const_.S1(742);
            return this.getString2(context, channel, "");
        } else {
            return storedValue;
        }
    }

    /**
     * Writes both stores: the encrypted file entry, and through setStringK the PreferenceStore
     * entry.
     */
    public void setStringM(Context context, String value) {
        DebugLog.logDebugTagged(this.TAG, const_.S1(743) + value);
        String channel = const_.S1(744);
        this.putString(context, channel, value);
        this.setStringK(context, value);
    }

    public String getStringN(Context context) {
        String prefix = const_.S1(745);
        String channel = const_.S1(746);
        DebugLog.logDebugTagged(this.TAG, prefix + this.getString2(context, channel, ""));
        return this.getString2(context, channel, "");
    }

    public void setStringN(Context context, String value) {
        DebugLog.logDebugTagged(this.TAG, const_.S1(747) + value);
        String channel = const_.S1(748);
        this.putString(context, channel, value);
    }

    public String getStringO(Context context) {
        String prefix = const_.S1(749);
        String channel = const_.S1(750);
        DebugLog.logDebugTagged(this.TAG, prefix + this.getString2(context, channel, ""));
        return this.getString2(context, channel, "");
    }

    public void setStringO(Context context, String value) {
        DebugLog.logDebugTagged(this.TAG, const_.S1(751) + value);
        String channel = const_.S1(752);
        this.putString(context, channel, value);
    }

    public String getStringP(Context context) {
        String prefix = const_.S1(753);
        String channel = const_.S1(754);
        DebugLog.logDebugTagged(this.TAG, prefix + this.getString2(context, channel, ""));
        return this.getString2(context, channel, "");
    }

    public void setStringP(Context context, String value) {
        DebugLog.logDebugTagged(this.TAG, const_.S1(755) + value);
        String channel = const_.S1(756);
        this.putString(context, channel, value);
    }

    public void setStringQ(Context context, String value) {
        String channel = const_.S1(757);
        this.putString(context, channel, value);
    }

    public String getStringQ(Context context) {
        String channel = const_.S1(758);
        return this.getString2(context, channel, null);
    }

    /**
     * The key is a fixed prefix followed by the caller's suffix, so each suffix gets its own
     * stored value. The read before the write also loads the current value into the cache.
     */
    public void setStringWithSuffix(Context context, String suffix, String value) {
        String tag = this.TAG;
        String logPrefix = const_.S1(759);
        String logMiddle = const_.S1(760);
        String current = this.getStringWithSuffix(context, suffix);
        String logEnd = const_.S1(761);
        String cat = logPrefix + suffix + logMiddle + current + logEnd;
        String key = const_.S1(762) + suffix;
        this.putString(context, key, value);
    }

    /**
     * The first read loads and caches the value, so the second read, whose result is returned,
     * comes from the cache.
     */
    public String getStringWithSuffix(Context context, String suffix) {
        String tag = this.TAG;
        String logPrefix = const_.S1(763);
        String logMiddle = const_.S1(764);
        String keyPrefix = const_.S1(765);
        String current = this.getString2(context, keyPrefix + suffix, "");
        String logEnd = const_.S1(766);
        String cat = logPrefix + suffix + logMiddle + current + logEnd;
        String key = keyPrefix + suffix;
        return this.getString2(context, key, "");
    }

    public void setStringR(Context context, String value) {
        String info = const_.S1(767);
        this.putString(context, info, value);
    }

    public String getStringR(Context context) {
        String key = const_.S1(768);
        return this.getString2(context, key, "");
    }

    public String getLastKeyValue() {
        return this.lastKeyValue;
    }

    public void setLastKeyValue(String lastKeyValue) {
        this.lastKeyValue = lastKeyValue;
    }

    public void setIntI(Context context, int value) {
        String channel = const_.S1(769);
        this.putInt(context, channel, value);
    }

    /**
     * The int read is boxed into an Integer and is never null, since an unset key gives 0.
     */
    public Integer getIntI(Context context) {
        String channel = const_.S1(770);
        return this.getInt(context, channel, 0);
    }

    /**
     * Stores false for a caller-chosen key; unlike toggleFlag, it does not depend on the current
     * value.
     */
    public void clearFlag(Context context, String flagBackupKey) {
        this.putBoolean(context, flagBackupKey, false);
    }

    /**
     * Same flag and same default of true as isFlagWithKey, under another name.
     */
    public boolean isFlagV(Context context, String flagBackupKey) {
        return this.getBoolean(context, flagBackupKey, true);
    }

    /**
     * clearCachedData runs before the caches are emptied, so its zeroed values are reloaded from
     * disk on the next read.
     */
    public void resetSessionAndClear(Context context, String flagBackupKey, boolean clearSpecificFlag) {
        this.clearCachedData(context);
        if (clearSpecificFlag) {
            this.clearFlag(context, flagBackupKey);
        }

        this.clearMemoryCaches(context);
    }

    /**
     * Four entries are set to null and three to fixed strings; how null is stored depends on
     * PreferenceStore.setValue.
     */
    public void clearSessionValues(Context context) {
        PreferenceStore.getStore(context).setValue(const_.S1(771), null);
        PreferenceStore.getStore(context).setValue(const_.S1(772), null);
        PreferenceStore.getStore(context).setValue(const_.S1(773), null);
        PreferenceStore.getStore(context).setValue(const_.S1(774), null);
        PreferenceStore.getStore(context).setValue(const_.S1(775), "");
        PreferenceStore.getStore(context).setValue(const_.S1(776), const_.S1(777));
        PreferenceStore.getStore(context).setValue(const_.S1(778), "");
    }

    public void setFlagW(Context context, boolean value) {
        String channel = const_.S1(779);
        this.putBoolean(context, channel, value);
    }

    public boolean isFlagW(Context context) {
        return this.getBoolean(context, const_.S1(780), false);
    }

    public void setIntJ(Context context, int value) {
        String channel = const_.S1(781);
        this.putInt(context, channel, value);
    }

    public int getIntJ(Context context) {
        String channel = const_.S1(782);
        return this.getInt(context, channel, 0);
    }

    /**
     * Zeroes two longs, blanks two strings, and clears RoomRepository's stored data; the in-memory
     * caches are left as they are.
     */
    public void clearCachedData(Context context) {
        String channel = const_.S1(783);
        long defaultValue = 0L;
        this.putLong(context, channel, defaultValue);
        channel = const_.S1(784);
        defaultValue = 0L;
        this.putLong(context, channel, defaultValue);
        channel = const_.S1(785);
        String defaultString = "";
        this.putString(context, channel, defaultString);
        channel = const_.S1(786);
        String value = "";
        this.putString(context, channel, value);
        RoomRepository.getInstance().clear(context);
        Object[] emptyArray = new Object[0];
        Timber.d(const_.S1(787), emptyArray);
    }

    /**
     * The context is not used. Only the four value caches are cleared; channel slots, menu lists
     * and lastKeyValue stay as they are.
     */
    public void clearMemoryCaches(Context context) {
        booleanCache.clear();
        intCache.clear();
        longCache.clear();
        stringCache.clear();
    }

    /** The user's profile picture, status message and original picture, as the contact sync stores them. */
    public void setProfileUrl(Context context, String value) {
        // Stored with putString, so the URL is encrypted on disk like other strings.
        this.putString(context, KEY_SENDBIRD_PROFILE_IMAGE, value);
    }

    public String getProfileUrl(Context context) {
        return this.getString2(context, KEY_SENDBIRD_PROFILE_IMAGE, "");
    }

    public String getProfileImageUrl(Context context) {
        // Same value as getProfileUrl.
        return getProfileUrl(context);
    }

    public void setStatusMessage(Context context, String value) {
        this.putString(context, KEY_SENDBIRD_PROFILE_MESSAGE, value);
    }

    public String getStatusMessage(Context context) {
        return this.getString2(context, KEY_SENDBIRD_PROFILE_MESSAGE, "");
    }

    public String getProfileDescription(Context context) {
        // Same value as getStatusMessage.
        return getStatusMessage(context);
    }

    public void setOriginalProfileUrl(Context context, String value) {
        this.putString(context, KEY_SENDBIRD_ORIGIN_PROFILE_IMAGE, value);
    }

    public String getOriginalProfileImageUrl(Context context) {
        return this.getString2(context, KEY_SENDBIRD_ORIGIN_PROFILE_IMAGE, "");
    }

    /** When the app was first installed (the package's first install time), 0 when it can not be read. */
    public long getInstallTime(Context context) {
        try {
            // firstInstallTime is in milliseconds since the epoch; NameNotFoundException for the
            // app's own package gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    // The callers' names for the alarm settings that PushSetting reads in the order of the DEFAULT_ALARM_*
    // constants (push on, sound index, text preview, media preview, sound on, vibration on: same defaults).
    public boolean isPushNotificationEnabled(Context context) {
        // Reads FlagA, which is true until set.
        return isFlagA(context);
    }

    public boolean isMessageContentVisible(Context context) {
        return isFlagB(context);
    }

    public boolean isSoundEnabled(Context context) {
        // Reads FlagD, which is true until set.
        return isFlagD(context);
    }

    public boolean isVibrateEnabled(Context context) {
        // Reads FlagE, which is false until set.
        return isFlagE(context);
    }

    public String getNotificationSoundName(Context context) {
        // Both sound getters return StringA, which falls back to a fixed default when unset.
        return getStringA(context);
    }

    public String getSelectedSound(Context context) {
        return getStringA(context);
    }

    // The app lock as AppLockActivity keeps it: the PIN in StringB, switched on with FlagH.
    public boolean isAppLockEnabled(Context context) {
        // Reads FlagH, which is false until set, so the lock starts off.
        return isFlagH(context);
    }

    public void setAppLockEnabled(Context context, boolean value) {
        setFlagH(context, value);
    }

    public void setAppLockPassword(Context context, String value) {
        // The PIN goes through putString and ChatCacheEncoder, not the SEED path that
        // putEncryptedString uses.
        setStringB(context, value);
    }

    /** The chat bot's last login time, as ChatBotFragment stores it (setLongA). */
    public long getLastConnectTime(Context context) {
        // LongA in milliseconds as stored by its caller, 0 when never set.
        return getLongA(context);
    }

    public boolean isFirstConnect(Context context) {
        // True until setFirstConnect(false) is stored, because of
        // DEFAULT_CHAT_BOT_IS_FIRST_CONNECT.
        return this.getBoolean(context, KEY_CHAT_BOT_IS_FIRST_CONNECT, DEFAULT_CHAT_BOT_IS_FIRST_CONNECT);
    }

    public void setFirstConnect(Context context, boolean value) {
        this.putBoolean(context, KEY_CHAT_BOT_IS_FIRST_CONNECT, value);
    }

    public boolean isChatBotNotiEnabled(Context context) {
        return this.getBoolean(context, KEY_CHAT_BOT_IS_NOTICE, DEFAULT_CHAT_BOT_IS_NOTICE);
    }

    public void setChatBotNotiEnabled(Context context, boolean value) {
        this.putBoolean(context, KEY_CHAT_BOT_IS_NOTICE, value);
    }

    // Whether the chat input's command guides (#, @, price, voice) were closed once.
    public boolean isSharpGuideShown(Context context) {
        // Each guide flag reads false until set, so each guide shows until it is marked.
        return this.getBoolean(context, KEY_COMMAND_PREVIEW_SHARP, false);
    }

    public void setSharpGuideShown(Context context, boolean value) {
        this.putBoolean(context, KEY_COMMAND_PREVIEW_SHARP, value);
    }

    public boolean isAtGuideShown(Context context) {
        return this.getBoolean(context, KEY_COMMAND_PREVIEW_AT, false);
    }

    public void setAtGuideShown(Context context, boolean value) {
        this.putBoolean(context, KEY_COMMAND_PREVIEW_AT, value);
    }

    public boolean isPriceGuideShown(Context context) {
        return this.getBoolean(context, KEY_COMMAND_PREVIEW_PRICE, false);
    }

    public void setPriceGuideShown(Context context, boolean value) {
        this.putBoolean(context, KEY_COMMAND_PREVIEW_PRICE, value);
    }

    public boolean isVoiceGuideShown(Context context) {
        return this.getBoolean(context, KEY_COMMAND_PREVIEW_VOICE, false);
    }

    public void setVoiceGuideShown(Context context, boolean value) {
        this.putBoolean(context, KEY_COMMAND_PREVIEW_VOICE, value);
    }

    /** The soft keyboard's height as last measured (0 until then). */
    public void saveKeyboardHeight(Context context, int height) {
        this.putInt(context, KEY_KEYPAD_HEIGHT, height);
    }

    public int getSavedKeyboardHeight(Context context) {
        // The key is KEY_KEYPAD_HEIGHT, with default 0 through DEFAULT_INT_ZERO.
        return this.getInt(context, KEY_KEYPAD_HEIGHT, DEFAULT_INT_ZERO);
    }

    // The notice panels' push switches, flags P..U (all on by default) in the order of the KEY_*_PUSH constants:
    // busy shop P, decree Q, WiseNet R, loan management S (its panel uses setFlagS), work T (setFlagT), ITSM U.
    public boolean isBusyNotiPushEnabled(Context context) {
        // Flags P to U read true until set, so each notice panel's push starts on.
        return isFlagP(context);
    }

    public boolean isDecreeNotiPushEnabled(Context context) {
        return isFlagQ(context);
    }

    public boolean isDecreeNotiAlarm(Context context) {
        // Same flag as isDecreeNotiPushEnabled, so the alarm and push switches cannot differ.
        return isFlagQ(context);
    }

    public void setDecreeNotiAlarm(Context context, boolean value) {
        setFlagQ(context, value);
    }

    public boolean isWiseNotiPushEnabled(Context context) {
        return isFlagR(context);
    }

    public boolean isLnbzMgNotiPushEnabled(Context context) {
        return isFlagS(context);
    }

    public boolean isItsmNotiPushEnabled(Context context) {
        return isFlagU(context);
    }

    public boolean isItsmNotiAlarm(Context context) {
        // Same flag as isItsmNotiPushEnabled.
        return isFlagU(context);
    }

    public void setItsmNotiAlarm(Context context, boolean value) {
        setFlagU(context, value);
    }

    // The push switch FirebaseMessagingService checks after isPushNotificationEnabled (on by default).
    public boolean isPushSettingEnabled(Context context) {
        // Reads the KEY_NOTI_INFO_PUSH flag, true until set.
        return this.getBoolean(context, KEY_NOTI_INFO_PUSH, true);
    }

    // The badge count of the bank's own ("aps") pushes, beside the Sendbird count of setPushBadgeSb.
    public int getApsBadgeCount(Context context) {
        // Stored under KEY_PUSH_BADGE_KB, so it stays separate from the KEY_PUSH_BADGE_SB count.
        return this.getInt(context, KEY_PUSH_BADGE_KB, 0);
    }

    public void setApsBadgeCount(Context context, int count) {
        this.putInt(context, KEY_PUSH_BADGE_KB, count);
    }

    // The company directory's version (vsnMgtSerno) and download time, as KBRequester stores them.
    public String getCompanyUserVersion(Context context) {
        // The version is an encrypted string, "" until the first directory download stores one.
        return this.getString2(context, KEY_COMPANY_USER_VERSION, "");
    }

    public void setCompanyUserVersion(Context context, String version) {
        this.putString(context, KEY_COMPANY_USER_VERSION, version);
    }

    public void setCompanyUserUpdatedTime(Context context, long time) {
        // Stored as a plain long under KEY_COMPANY_CONTACT_SYNC_DATA_TIMESTAMP; no getter for it
        // appears here.
        this.putLong(context, KEY_COMPANY_CONTACT_SYNC_DATA_TIMESTAMP, time);
    }

    // IntroLoadTask keeps the saved login only while the login token that the session page is opened with is there.
    public boolean isSessionValid(Context context) {
        // TextUtils.isEmpty treats null as empty, so a missing token makes the session invalid.
        return !TextUtils.isEmpty(AppPaths.getToken(context));
    }
}
