/*
 * Turns chat data into encrypted database rows and query arguments, and fills SQL templates for
 * the tables that hold them. Table and column names come from DatabaseNames and go into templates
 * from const_.S1, and the build*Values methods put encrypted fields under those same column names.
 * Lookup keys such as channel URLs, group URLs and setting names go through getEncryptedValue,
 * which caches each key's Base64 ciphertext in a static map for the life of the process.
 * Ciphertext comes from the SEED routines in encrypt, keyed by a digest of a device secure
 * setting, except message and user payloads when ReflectiveConfig.enabledSeptenary selects
 * SboxManager.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.solnoren.liivtalk.base.util.caching.CUtil;
import com.solnoren.liivtalk.base.util.caching.CipherUtil;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.stealien.const_;

import java.util.HashMap;

public class ChatCacheEncoder {

    // The cipher key is the digest of a secure setting value of the device.
    private static final byte[] deriveCipherKey(Context context) {
        // Settings.Secure.getString returns null for an unset setting, and getBytes then throws
        // NullPointerException; every encrypt and decrypt call runs through here, so the setting
        // must be readable. If its value changes, rows written under the old value no longer
        // decrypt to their plain text.
        String string = Settings.Secure.getString(context.getContentResolver(), const_.S1(1673));
        byte[] key = string.getBytes();

        // The digest from Sha256, not the raw setting bytes, is the key handed to SEED_Encrypt and
        // SEED_Decrypt, and it is recomputed on each call rather than kept.
        Sha256 sha256 = new Sha256();
        sha256.init();
        sha256.update(key, 0, key.length);
        return sha256.digest();
    }

    /**
     * Maps each plain lookup key to its Base64 ciphertext; it is static, created on first use by
     * getCache and never cleared, so it grows by one entry per distinct key for the life of the
     * process.
     */
    private static HashMap<String, String> valueCache;
    private static HashMap<String, String> getCache() {
        if (valueCache == null) {
            valueCache = new HashMap<>();
        }
        return valueCache;
    }

    // Returns the encrypted form of the key, cached after the first encryption.
    private static String getEncryptedValue(Context context, String key) {
        String value;
        HashMap<String, String> cache = getCache();
        value = cache.get(key);
        // An empty cached value counts as a miss. A null key misses too and then throws
        // NullPointerException inside encryptToString.
        if (TextUtils.isEmpty(value)) {
            value = encryptToString(context, key);
            // When encryption yields an empty string, null is returned and nothing is cached, so
            // the next call for the key tries again; the builders and arg helpers pass that null
            // on to their callers.
            if (TextUtils.isEmpty(value)) {
                return null;
            }

            // Because of the cache, a repeated key within the process yields the identical string,
            // e.g. two messages of one channel get the same stored channel column, and
            // buildChannelArgs returns that same string for the lookup.
            cache.put(key, value);
        }

        return value;
    }

    /**
     * @see DatabaseNames#getHashedKey848()
     * @see DatabaseNames#getDigestKey851()
     * @see DatabaseNames#getDigestKey850()
     * @see DatabaseNames#getDigestKey849()
     * @see DatabaseNames#getDigestKey852()
     */
    public static String formatMessageColumns() {
        // Seven arguments in this order: the getHashedKey848 value, then 851, 850, 849, 852, then
        // 851 and 850 again. The template consumes them by position, so reordering shifts every
        // placeholder, and a template with more placeholders than entries throws
        // MissingFormatArgumentException.
        Object[] displayValues = {
                DatabaseNames.getHashedKey848(),
                DatabaseNames.getDigestKey851(), DatabaseNames.getDigestKey850(),
                DatabaseNames.getDigestKey849(),
                DatabaseNames.getDigestKey852(),
                DatabaseNames.getDigestKey851(), DatabaseNames.getDigestKey850()
        };
        return String.format(const_.S1(1674),displayValues);
    }

    /**
     * @see DatabaseNames#getHashedKey848()
     */
    public static String formatMessageTable() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey848()
        };
        return String.format(const_.S1(1675),displayValues);
    }

    /**
     * Returns null when the channel URL cannot be encrypted, so callers must skip the insert. The
     * message id and creation time are stored as plain numbers, while the URL and the serialized
     * message are encrypted.
     */
    public static ContentValues buildMessageValues(Context context, BaseMessage message) {
        String channelUrl = getEncryptedValue(context, message.getChannelUrl());
        if (TextUtils.isEmpty(channelUrl)) return null;

        ContentValues values = new ContentValues();

        values.put(DatabaseNames.getDigestKey851(), channelUrl);
        values.put(DatabaseNames.getDigestKey850(), message.getMessageId());
        values.put(DatabaseNames.getDigestKey849(), message.getCreatedAt());
        // Uses SboxManager when enabled, otherwise the SEED cipher
        if(ReflectiveConfig.enabledSeptenary) {
            try {
                // If SboxManager is not ready or throws, the payload column is left out and the
                // row is still returned with its three other values; the exception is only logged.
                if(SboxManager.getInstance().isReady()) {
                    byte[] enc = SboxManager.getInstance().encrypt(message.serialize());
                    values.put(DatabaseNames.getDigestKey852(), enc);
                }
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            // With enabledSeptenary off, the serialized message goes through encrypt, so its bytes
            // can be read back with decrypt.
            values.put(DatabaseNames.getDigestKey852(), encrypt(context, message.serialize()));
        }

        return values;
    }

    public static String[] buildChannelArgs(Context context, String url) {
        String encryptedValue = getEncryptedValue(context, url);
        // getEncryptedValue returns either null or a non-empty string, so this null check agrees
        // with the isEmpty checks in the builders.
        if (encryptedValue == null) return null;
        return new String[] { encryptedValue };
    }

    public static String[] buildChannelTimeArgs(Context context, String url, long timestamp) {
        String encryptedValue = getEncryptedValue(context, url);
        if (encryptedValue == null) return null;
        // The timestamp becomes its decimal text, e.g. 42000 becomes "42000", since selection
        // arguments are strings.
        return new String[] { encryptedValue, "" + timestamp };
    }

    /**
     * @see DatabaseNames#getHashedKey856()
     * @see DatabaseNames#getDigestKey857()
     * @see DatabaseNames#getDigestKey858()
     * @see DatabaseNames#getDigestKey859()
     */
    public static String formatChannelColumns() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey856(),
                DatabaseNames.getDigestKey857(),
                DatabaseNames.getDigestKey858(),
                DatabaseNames.getDigestKey859()
        };
        return String.format(const_.S1(1676),displayValues);
    }

    /**
     * @see DatabaseNames#getHashedKey856()
     */
    public static String formatChannelTable() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey856()
        };
        return String.format(const_.S1(1677),displayValues);
    }

    public static String[] buildUrlArgs(Context context, String url) {
        // Gives the same string as buildChannelArgs for the same url, since both read the shared
        // cache.
        String encryptedValue = getEncryptedValue(context, url);
        if (encryptedValue == null) return null;
        return new String[]{ encryptedValue };
    }

    /**
     * Only the URL is encrypted, and through the cache it matches what buildUrlArgs or
     * buildChannelArgs produce for the same url; timestamp and token are stored as given, and
     * token may be null.
     */
    public static ContentValues buildChannelSyncValues(Context context, String url, long timestamp, String token) {
        String channelUrl = getEncryptedValue(context, url);
        if (TextUtils.isEmpty(channelUrl)) return null;

        ContentValues values = new ContentValues();
        values.put(DatabaseNames.getDigestKey857(), channelUrl);
        values.put(DatabaseNames.getDigestKey858(), timestamp);
        values.put(DatabaseNames.getDigestKey859(), token);
        return values;
    }

    /**
     * @see DatabaseNames#getHashedKey861()
     * @see DatabaseNames#getDigestKey862()
     * @see DatabaseNames#getDigestKey863()
     * @see DatabaseNames#getDigestKey864()
     * @see DatabaseNames#getDigestKey865()
     */
    public static String formatGroupColumns() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey861(),
                DatabaseNames.getDigestKey862(),
                DatabaseNames.getDigestKey863(),
                DatabaseNames.getDigestKey864(),
                DatabaseNames.getDigestKey865()
        };
        return String.format(const_.S1(1678),displayValues);
    }

    /**
     * @see DatabaseNames#getHashedKey861()
     */
    public static String formatGroupTable() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey861()
        };
        return String.format(const_.S1(1679),displayValues);
    }

    /**
     * Only the group URL goes through the cache; channel name and image info are encrypted fresh
     * by encryptToString, which throws on a null field. Returns null when the URL cannot be
     * encrypted.
     */
    public static ContentValues buildGroupSettingValues(Context context, String url, ChatGroupSettingLocalModel model) {
        String groupUrl = getEncryptedValue(context, url);
        if (TextUtils.isEmpty(groupUrl)) return null;

        ContentValues values = new ContentValues();
        values.put(DatabaseNames.getDigestKey862(), groupUrl);
        values.put(DatabaseNames.getDigestKey863(), encryptToString(context, model.channelName));
        values.put(DatabaseNames.getDigestKey864(), encryptToString(context, model.imageInfo));
        // A null fileDatas leaves its column out, so an insert gets the column's default and an
        // update keeps the stored value.
        if(model.fileDatas != null) {
            values.put(DatabaseNames.getDigestKey865(), encrypt(context, model.fileDatas));
        }
        return values;
    }

    public static String[] buildGroupArgs(Context context, String groupUrl) {
        String encryptedValue = getEncryptedValue(context, groupUrl);
        if (encryptedValue == null) return null;
        return new String[] { encryptedValue };
    }

    /**
     * @see DatabaseNames#getHashedKey867()
     * @see DatabaseNames#getDigestKey868()
     */
    public static String formatUserColumns() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey867(),
                DatabaseNames.getDigestKey868()
        };
        return String.format(const_.S1(1680),displayValues);
    }

    /**
     * @see DatabaseNames#getHashedKey867()
     */
    public static String formatUserTable() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey867()
        };
        return String.format(const_.S1(1681),displayValues);
    }

    /**
     * Unlike most builders this never returns null and sets no key column; when SboxManager is
     * selected but not ready or failing, the returned ContentValues is empty.
     */
    public static ContentValues buildUserValues(Context context, GroupChannel model) {
        ContentValues values = new ContentValues();
        if(ReflectiveConfig.enabledSeptenary) {
            try {
                if(SboxManager.getInstance().isReady()) {
                    byte[] enc = SboxManager.getInstance().encrypt(model.serialize());
                    values.put(DatabaseNames.getDigestKey868(), enc);
                }
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            values.put(DatabaseNames.getDigestKey868(), encrypt(context, model.serialize()));
        }
        return values;
    }

    /**
     * @see DatabaseNames#getHashedKey869()
     * @see DatabaseNames#getDigestKey870()
     * @see DatabaseNames#getDigestKey871()
     */
    public static String formatSettingColumns() {
        // The trailing comma adds no element; the array still has three entries.
        Object[] displayValues = {
                DatabaseNames.getHashedKey869(),
                DatabaseNames.getDigestKey870(),
                DatabaseNames.getDigestKey871(),
        };
        return String.format(const_.S1(1682),displayValues);
    }

    /**
     * @see DatabaseNames#getHashedKey869()
     */
    public static String formatSettingTable() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey869()
        };
        return String.format(const_.S1(1683),displayValues);
    }

    /**
     * The setting name is the cached lookup key and matches buildSettingArgs for the same name,
     * while the value is encrypted without caching. Returns null when the name cannot be
     * encrypted.
     */
    public static ContentValues buildSettingValues(Context context, String keyName, String keyValue) {
        String setKeyName = getEncryptedValue(context, keyName);
        if (TextUtils.isEmpty(setKeyName)) return null;

        ContentValues values = new ContentValues();
        values.put(DatabaseNames.getDigestKey870(), setKeyName);
        values.put(DatabaseNames.getDigestKey871(), encryptToString(context, keyValue));
        return values;
    }

    public static String[] buildSettingArgs(Context context, String selection) {
        String encryptedValue = getEncryptedValue(context, selection);
        if (encryptedValue == null) return null;
        return new String[] { encryptedValue };
    }

    /**
     * @see DatabaseNames#getHashedKey873()
     * @see DatabaseNames#getDigestKey875()
     * @see DatabaseNames#getDigestKey874()
     */
    public static String formatPendingColumns() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey873(),
                DatabaseNames.getDigestKey875(),
                DatabaseNames.getDigestKey874()
        };
        return String.format(const_.S1(1684),displayValues);
    }

    /**
     * @see DatabaseNames#getHashedKey873()
     */
    public static String formatPendingTable() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey873()
        };
        return String.format(const_.S1(1685),displayValues);
    }

    /**
     * A null or empty urls is stored as an empty string rather than encrypted; pendingMessage is
     * always encrypted and throws if null.
     */
    public static ContentValues buildPendingValues(Context context, String urls, String pendingMessage) {
        ContentValues values = new ContentValues();
        if(TextUtils.isEmpty(urls)) {
            values.put(DatabaseNames.getDigestKey875(), "");
        } else {
            values.put(DatabaseNames.getDigestKey875(), encryptToString(context, urls));
        }
        values.put(DatabaseNames.getDigestKey874(), encryptToString(context, pendingMessage));
        return values;
    }

    /**
     * @see DatabaseNames#getHashedKey878()
     * @see DatabaseNames#getDigestKey879()
     * @see DatabaseNames#getDigestKey880()
     * @see DatabaseNames#getDigestKey881()
     */
    public static String formatFileColumns() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey878(),
                DatabaseNames.getDigestKey879(),
                DatabaseNames.getDigestKey880(),
                DatabaseNames.getDigestKey881()
        };
        return String.format(const_.S1(1686),displayValues);
    }

    /**
     * @see DatabaseNames#getHashedKey878()
     */
    public static String formatFileTable() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey878()
        };
        return String.format(const_.S1(1687),displayValues);
    }

    /**
     * Same empty-urls rule as buildPendingValues; filePath and checkSize are each encrypted and
     * must be non-null.
     */
    public static ContentValues buildFileValues(Context context, String urls, String filePath, String checkSize) {
        ContentValues values = new ContentValues();
        if(TextUtils.isEmpty(urls)) {
            values.put(DatabaseNames.getDigestKey879(), "");
        } else {
            values.put(DatabaseNames.getDigestKey879(), encryptToString(context, urls));
        }
        values.put(DatabaseNames.getDigestKey880(), encryptToString(context, filePath));
        values.put(DatabaseNames.getDigestKey881(), encryptToString(context, checkSize));
        return values;
    }

    /**
     * @see DatabaseNames#getHashedKey884()
     * @see DatabaseNames#getDigestKey885()
     * @see DatabaseNames#getDigestKey886()
     */
    public static String formatLinkColumns() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey884(),
                DatabaseNames.getDigestKey885(),
                DatabaseNames.getDigestKey886()
        };
        return String.format(const_.S1(1688),displayValues);
    }

    /**
     * @see DatabaseNames#getHashedKey884()
     */
    public static String formatLinkTable() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey884()
        };
        return String.format(const_.S1(1689),displayValues);
    }

    /**
     * The url key comes from the cache and null is returned if it cannot be encrypted; data is
     * encrypted as raw bytes, so a null array throws at src.length.
     */
    public static ContentValues buildLinkValues(Context context, String url, byte[] data) {
        String encryptedKey = getEncryptedValue(context, url);
        if (TextUtils.isEmpty(encryptedKey)) return null;

        ContentValues values = new ContentValues();
        values.put(DatabaseNames.getDigestKey885(), encryptedKey);
        values.put(DatabaseNames.getDigestKey886(), encrypt(context, data));
        return values;
    }

    /**
     * @see DatabaseNames#getHashedKey888()
     * @see DatabaseNames#getDigestKey889()
     * @see DatabaseNames#getDigestKey890()
     * @see DatabaseNames#getDigestKey891()
     * @see DatabaseNames#getDigestKey892()
     * @see DatabaseNames#getDigestKey893()
     * @see DatabaseNames#getDigestKey894()
     * @see DatabaseNames#getDigestKey895()
     * @see DatabaseNames#getDigestKey896()
     */
    public static String formatLinkPreviewColumns() {
        // Nine arguments: the getHashedKey888 value followed by columns 889 through 896 in order;
        // the trailing comma adds no element.
        Object[] displayValues = {
                DatabaseNames.getHashedKey888(),
                DatabaseNames.getDigestKey889(),
                DatabaseNames.getDigestKey890(),
                DatabaseNames.getDigestKey891(),
                DatabaseNames.getDigestKey892(),
                DatabaseNames.getDigestKey893(),
                DatabaseNames.getDigestKey894(),
                DatabaseNames.getDigestKey895(),
                DatabaseNames.getDigestKey896(),
        };
        return String.format(const_.S1(1690),displayValues);
    }

    /**
     * @see DatabaseNames#getHashedKey888()
     */
    public static String formatLinkPreviewTable() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey888()
        };
        return String.format(const_.S1(1691),displayValues);
    }

    /**
     * Every field, url included, is encrypted directly by encryptToString rather than through the
     * cache, so any null argument throws NullPointerException.
     */
    public static ContentValues buildLinkPreviewValues(Context context, String url, String title, String description,
                                                       String siteUrl, String imageUrl, String preview,
                                                       String imageInfo,  String caption) {
        ContentValues values = new ContentValues();
        values.put(DatabaseNames.getDigestKey889(), encryptToString(context, url));
        values.put(DatabaseNames.getDigestKey890(), encryptToString(context, title));
        values.put(DatabaseNames.getDigestKey891(), encryptToString(context, description));
        values.put(DatabaseNames.getDigestKey892(), encryptToString(context, siteUrl));
        values.put(DatabaseNames.getDigestKey893(), encryptToString(context, imageUrl));
        values.put(DatabaseNames.getDigestKey894(), encryptToString(context, preview));
        values.put(DatabaseNames.getDigestKey895(), encryptToString(context, imageInfo));
        values.put(DatabaseNames.getDigestKey896(), encryptToString(context, caption));
        return values;
    }

    /**
     * @see DatabaseNames#getHashedKey897()
     * @see DatabaseNames#getDigestKey899()
     * @see DatabaseNames#getDigestKey898()
     */
    public static String formatPollColumns() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey897(),
                DatabaseNames.getDigestKey899(),
                DatabaseNames.getDigestKey898()
        };
        return String.format(const_.S1(1692),displayValues);
    }

    /**
     * @see DatabaseNames#getHashedKey897()
     */
    public static String formatPollTable() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey897()
        };
        return String.format(const_.S1(1693),displayValues);
    }

    /**
     * A null or empty urls is stored as an empty string; pollMessage is always encrypted.
     */
    public static ContentValues buildPollValues(Context context, String urls, String pollMessage) {
        ContentValues values = new ContentValues();
        if(TextUtils.isEmpty(urls)) {
            values.put(DatabaseNames.getDigestKey899(), "");
        } else {
            values.put(DatabaseNames.getDigestKey899(), encryptToString(context, urls));
        }
        values.put(DatabaseNames.getDigestKey898(), encryptToString(context, pollMessage));
        return values;
    }

    /**
     * @see DatabaseNames#getHashedKey902()
     * @see DatabaseNames#getDigestKey904()
     * @see DatabaseNames#getDigestKey903()
     */
    public static String formatVoteColumns() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey902(),
                DatabaseNames.getDigestKey904(),
                DatabaseNames.getDigestKey903()
        };
        return String.format(const_.S1(1694),displayValues);
    }

    /**
     * @see DatabaseNames#getHashedKey902()
     */
    public static String formatVoteTable() {
        Object[] displayValues = {
                DatabaseNames.getHashedKey902()
        };
        return String.format(const_.S1(1695),displayValues);
    }

    /**
     * Here title, not a URL, takes the empty-string rule; voteMessage is always encrypted.
     */
    public static ContentValues buildVoteValues(Context context, String title, String voteMessage) {
        ContentValues values = new ContentValues();
        if(TextUtils.isEmpty(title)) {
            values.put(DatabaseNames.getDigestKey904(), "");
        } else {
            values.put(DatabaseNames.getDigestKey904(), encryptToString(context, title));
        }
        values.put(DatabaseNames.getDigestKey903(), encryptToString(context, voteMessage));
        return values;
    }

    /**************************************************************************
     *                          Cryto Support Functions                       *
     **************************************************************************/

    public static byte[] encrypt(Context context, byte[] src) {
        // A fresh key is derived on each call, and a null src throws at src.length.
        CipherUtil cutil = new CipherUtil();
        byte[] key = deriveCipherKey(context);
        int mode = 1;
        // The output buffer is sized by SEED_EncryptLength for src.length, and the whole buffer is
        // returned because the call's return value is not read.
        int max = CipherUtil.SEED_EncryptLength(src.length);
        byte[] encrypted = new byte[max];
        // The numbers 1 and 5 are passed as they stand; decrypt passes the same two values.
        cutil.SEED_Encrypt(mode, key, key.length, 5,
                src, 0, src.length, encrypted);
        return encrypted;
    }

    public static String encryptToString(Context context, String src) {
        // getBytes uses the platform default charset, UTF-8 on Android, which matches the new
        // String call in decryptString.
        byte[] enc = encrypt(context, src.getBytes());
        // URL_SAFE alone keeps '=' padding and line wrapping, so a 16-byte ciphertext becomes 24
        // characters ending in "==" plus a trailing newline; decoding with the same flag accepts
        // that form.
        return Base64.encodeToString(enc, Base64.URL_SAFE);
    }

    public static String decryptString(Context context, String src) {
        // A non-empty input that starts with the const_.S1(1696) prefix yields an empty string
        // without any decoding.
        if (!TextUtils.isEmpty(src) &&
                src.startsWith(const_.S1(1696)))
            return "";

        byte[] raw;
        try {
            // A null src skips the prefix test and then fails in Base64.decode; that exception,
            // like one for malformed Base64, is logged and becomes an empty string.
            raw = Base64.decode(src, Base64.URL_SAFE);
        } catch (Exception e) {
            DebugLog.logException(e);
            return "";
        }
        byte[] dec = decrypt(context, raw);
        // A decryption failure also yields an empty string, so callers cannot tell failure from an
        // empty plain text.
        if (dec == null) return "";
        return new String(dec, 0, dec.length);
    }

    public static byte[] decrypt(Context context, byte[] src) {
        CipherUtil cutil = new CipherUtil();
        byte[] key = deriveCipherKey(context);
        // The output buffer is the ciphertext length plus 16 bytes, and SEED_Decrypt reports how
        // many of them hold plain text.
        byte[] decrypted = new byte[src.length + 16];
        int length = cutil.SEED_Decrypt(1, key, 5,
                src, 0, src.length, decrypted);
        // A negative length signals failure and becomes null, which decryptString turns into an
        // empty string.
        if (length < 0) return null;

        // CloneBytes keeps only the reported bytes, e.g. 32 bytes of ciphertext give a 48-byte
        // buffer, and a length of 20 returns a 20-byte array.
        byte[] bytes = CUtil.CloneBytes(decrypted, 0, length);
        return bytes;
    }

    // The names the database helpers use for the create and drop statements of each table.
    public static String createMessageTableSql() {
        return formatMessageColumns();
    }

    public static String dropMessageTableSql() {
        return formatMessageTable();
    }

    public static String createChannelTableSql() {
        return formatChannelColumns();
    }

    public static String dropChannelTableSql() {
        return formatChannelTable();
    }

    public static String createGroupTableSql() {
        return formatGroupColumns();
    }

    public static String dropGroupTableSql() {
        return formatGroupTable();
    }

    public static String createUserTableSql() {
        return formatUserColumns();
    }

    public static String dropUserTableSql() {
        return formatUserTable();
    }

    public static String createSettingTableSql() {
        return formatSettingColumns();
    }

    public static String dropSettingTableSql() {
        return formatSettingTable();
    }

    public static String createPendingTableSql() {
        return formatPendingColumns();
    }

    public static String dropPendingTableSql() {
        return formatPendingTable();
    }

    public static String createFileTableSql() {
        return formatFileColumns();
    }

    public static String dropFileTableSql() {
        return formatFileTable();
    }

    public static String createLinkTableSql() {
        return formatLinkColumns();
    }

    public static String dropLinkTableSql() {
        return formatLinkTable();
    }

    /**
     * The link preview and poll tables have format methods but no create or drop helper in this
     * class.
     */
    public static String createVoteTableSql() {
        return formatVoteColumns();
    }

    public static String dropVoteTableSql() {
        return formatVoteTable();
    }
}
