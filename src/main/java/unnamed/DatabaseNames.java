/*
 * Supplies database file names and schema versions, literal column names grouped in inner schema
 * classes, and a second set of table, column and selection names computed at run time. A computed
 * name starts as a string fetched by index from const_.S1. CipherUtil digests it, bytesToHex
 * renders it and one of two constants is prefixed; hashWithPrefixA and hashWithPrefixB memoize the
 * result in digestCache. The getFormattedKey methods put those digests into format strings with
 * String.format and keep each result in its own cachedKey field. The named getters at the end map
 * readable names onto these numbered helpers, and several selections are built on the same digest
 * that a column getter returns.
 */
package unnamed;

import android.text.TextUtils;

import com.solnoren.liivtalk.base.util.caching.CipherUtil;
import com.stealien.const_;

import java.util.HashMap;

/**
 * Database names, and other database specific configuration.
 */
public class DatabaseNames {

    // Message cache database info
    public static final String MESSAGE_DB_NAME = "sbmessage.db";
    /**
     * Read when the class initializes: 4 if ReflectiveConfig.sdkFlagLow is true, else 20; changing
     * the flag later does not change this value.
     */
    public static final int MESSAGE_DB_VERSION = ReflectiveConfig.sdkFlagLow ? 4 : 20;

    //   Column names for "message" table
    private static final String MESSAGE_TABLE = "message";
    private static final String MESSAGE_TS_COLUMN = "msg_ts";
    private static final String MESSAGE_ID_COLUMN = "msg_id";
    private static final String MESSAGE_CHURL_COLUMN = "msg_churl";
    private static final String MESSAGE_PLOAD_COLUMN = "msg_pload";

    //   Column names for "message_meta" table
    private static final String MESSAGE_META_TABLE = "message_meta";
    private static final String MSG_META_CHANNEL_URL_COLUMN = "msg_meta_channelurl";
    private static final String MSG_META_LOAD_TS_COLUMN = "msg_meta_load_ts";
    private static final String MSG_META_LOG_TAKEN_COLUMN = "msg_meta_log_taken";

    //   Column names for "message_channelinfo" table
    private static final String MESSAGE_CHANNEL_INFO_TABLE = "message_channelinfo";
    private static final String MSG_CN_URL_COLUMN = "msg_cn_url";
    private static final String MSG_CN_NAME_COLUMN = "msg_cn_name";
    private static final String MSG_CN_IMAGE_INFO_COLUMN = "msg_cn_image_info";
    private static final String MSG_CN_PLOAD_COLUMN = "msg_cn_pload";

    //   Column names for "message_channellist" table
    private static final String MESSAGE_CHANNEL_LIST_TABLE = "message_channellist";
    private static final String MSG_CL_CHANNEL_COLUMN = "msg_cl_channel";

    //   Column names for "message_notice_info" table
    private static final String MESSAGE_NOTICE_INFO_TABLE = "message_notice_info";
    private static final String MSG_NT_URL_COLUMN = "msg_nt_url";
    private static final String MSG_NT_MESSAGE_COLUMN = "msg_nt_message";

    //   Cached formatted strings
    private static String cachedKey1;
    /**
     * Each cachedKey field holds one string built by a getFormattedKey method; it is null until
     * first use, and because the check is TextUtils.isEmpty an empty result would be rebuilt on
     * every call.
     */
    private static String cachedKey2;
    private static String cachedKey3;
    private static String cachedKey4;
    private static String cachedKey5;
    private static String cachedKey6;

    // Favorite database info.
    public static final String FAVORITE_DB_NAME = "sbfavorite.db";
    /**
     * Same pattern: 1 under sdkFlagLow, otherwise 7.
     */
    public static final int FAVORITE_DB_VERSION = ReflectiveConfig.sdkFlagLow ? 1 : 7;

    //   Column names for "favorite_user" table
    private static final String FAVORITE_USER_TABLE = "favorite_user";
    private static final String FAV_USER_PHONE_COLUMN = "fav_userphoneno";
    private static final String FAV_USER_TALK_ID_COLUMN = "fav_usertalkid";

    //   Cached formatted strings
    private static String cachedKey7;
    private static String cachedKey8;

    //   Column names for "favorite_company" table
    private static final String FAVORITE_COMPANY_TABLE = "favorite_company";
    private static final String FAV_COMPANY_TALK_ID_COLUMN = "fav_companytalkid";
    private static final String FAV_COMPANY_TAG_COLUMN = "fav_companytag";
    private static final String FAV_COMPANY_USER_INFO_COLUMN = "fav_companyUserInfo";

    //   Cached formatted strings
    private static String cachedKey9;
    private static String cachedKey10;

    //   Column names for "favorite_channel" table
    private static final String FAVORITE_CHANNEL_TABLE = "favorite_channel";
    private static final String FAV_CHANNEL_NAME_COLUMN = "fav_channelname";
    private static final String FAV_CHANNEL_PLOAD_COLUMN = "fav_channelpload";

    //   Cached formatted strings
    private static String cachedKey11;

    // Company list db.
    public static final String COMPANY_DB_NAME = "sbCompany.db";
    /**
     * 2 under sdkFlagLow, otherwise 3.
     */
    public static final int COMPANY_DB_VERSION = ReflectiveConfig.sdkFlagLow ? 2 : 3;

    //   Column names for "companylist" table
    private static final String COMPANY_LIST_TABLE = "companylist";
    private static final String COMPANY_LIST_TITLE_COLUMN = "companylist_title";
    private static final String COMPANY_LIST_TITLE_DATA_COLUMN = "companylist_titleData";
    private static final String COMPANY_LIST_GROUP_NUMBER_COLUMN = "companylist_groupNumber";
    private static final String COMPANY_LIST_DEPTH_COLUMN = "companylist_depth";
    private static final String COMPANY_LIST_CONTENT_NAME_COLUMN = "companylist_contentName";
    private static final String COMPANY_LIST_CONTENT_DATA_COLUMN = "companylist_contentData";
    private static final String COMPANY_LIST_CNFG_ID_COLUMN = "companylist_cnfgID";
    private static final String COMPANY_LIST_TIME_COLUMN = "companylist_time";

    // Hidden user database info.
    public static final String HIDE_DB_NAME = "sbhide.db";
    /**
     * Both branches yield 1, so the flag has no effect on this version.
     */
    public static final int HIDE_DB_VERSION = ReflectiveConfig.sdkFlagLow ? 1 : 1;

    //   Column names for "hide_user" table
    private static final String HIDE_USER_TABLE = "hide_user";
    private static final String HIDE_USER_PHONE_COLUMN = "hide_userphoneno";
    private static final String HIDE_USER_TALK_ID_COLUMN = "hide_usertalkid";

    //   Cached formatted strings
    private static String cachedKey12;
    private static String cachedKey13;

    // Blocked user database info.
    public static final String BLOCK_DB_NAME = "sbFriendBlock.db";
    /**
     * Both branches yield 1 here as well.
     */
    public static final int BLOCK_DB_VERSION = ReflectiveConfig.sdkFlagLow ? 1 : 1;

    //   Column names for "block_user" table
    private static final String BLOCK_USER_TABLE = "block_user";
    private static final String BLOCK_USER_PHONE_COLUMN = "block_userphoneno";
    private static final String BLOCK_USER_TALK_ID_COLUMN = "block_usertalkid";

    //   Cached formatted strings
    private static String cachedKey14;
    private static String cachedKey15;

    // Liivtalk database info.
    public static final int DEFAULT_DB_VERSION = 7;
    public static final String LIIVTALK_DB_NAME = "liivtalkc.db";
    /**
     * Both branches yield 7, the same number as DEFAULT_DB_VERSION.
     */
    public static final int LIIVTALK_DB_VERSION = ReflectiveConfig.sdkFlagLow ? 7 : 7;
    // tables
    public static final String BASE_MESSAGE_TABLE = "BaseMessage";
    /**
     * These table names are plain literals and, being static final Strings, compile into callers
     * as constants, unlike the computed names further down.
     */
    public static final String INBOX_TABLE = "InBox";
    public static final String CHANNEL_NAME_TABLE = "ChannelName";
    public static final String CHANNEL_NOTICE_TABLE = "ChannelNotice";
    public static final String CHANNEL_META_TABLE = "ChannelMeta";
    public static final String KB_USER_TABLE = "KBUser";
    public static final String KB_USER_NEW_TABLE = "KBUserNew";
    public static final String LIIVTALK_FAVORITE_CHANNEL_TABLE = "FavoriteChannel";
    public static final String FAVORITE_STAFF_TABLE = "TableFavoriteStaff";
    public static final String ORG_GROUP_TABLE = "OrgGroup";
    public static final String ORG_USER_TABLE = "OrgUser";

    //   Column names for employees
    public class EmployeeSchema {
        /**
         * These inner classes are non-static, yet their fields are compile-time constants, so
         * callers read them as DatabaseNames.EmployeeSchema.EMPL_ID with no instance.
         */
        public static final String ENTP_ID = "entpID";
        public static final String EMPL_ID = "emplID";
        public static final String CNFG_ID = "cnfgID";
        public static final String P_CNFG_ID = "pCnfgID";
        public static final String EMPL_NAME = "emplName";
        public static final String TALK_ID = "talkID";
        public static final String LOGIN_ID = "loginID";
        public static final String TELNO = "telno";
        public static final String EMAIL = "email";
        public static final String JOB_CL_NAME = "jobclName";
        public static final String JOB_TL_NAME1 = "jobtlName1";
        public static final String JOB_TL_NAME2 = "jobtlName2";
        public static final String AUTH_CD = "authCd";
        public static final String PRF_DATA = "prfData";
        public static final String E_POSITION_SEQ = "ePositionSeq";
    }

    public class DepartmentSchema {
        /**
         * ENTP_ID, CNFG_ID and P_CNFG_ID have exactly the same values as in EmployeeSchema, so
         * either class yields the same text for these columns.
         */
        public static final String ENTP_ID = "entpID";
        public static final String CNFG_ID = "cnfgID";
        public static final String P_CNFG_ID = "pCnfgID";
        public static final String DPMT_NAME = "dpmtName";
        public static final String MOD_DT = "modDt";
        public static final String EMPL_CNT = "emplCnt";
        public static final String DEP = "dep";
        public static final String SEQ = "seq";
        public static final String AUTH_EMPL_CNT = "authEmplCnt";
        public static final String IS_ALL = "isAll";
    }

    public class FavoriteChannelSchema {
        /**
         * CHANNEL_URL has the value channelUrl in every schema class here that defines it.
         */
        public static final String CHANNEL_URL = "channelUrl";
        public static final String CHANNEL_TYPE = "channelType";
        public static final String CHANNEL_PLOAD = "channelPload";
    }

    //   Column names for users
    public class UserSchema {
        public static final String NAME = "name";
        public static final String IS_BLOCKED_USER = "isBlockedUser";
        public static final String IS_FAVORITES = "isFavorites";
        public static final String IS_HIDDEN = "isHidden";
        public static final String KB_USER_ID = "kbUserId";
        public static final String NICKNAME = "nickname";
        public static final String PHONE_NUMBER = "phoneNumber";
        public static final String SBD_USER = "sbdUser";
        public static final String USER_ID = "userId";
        public static final String PROFILE_URL = "profileUrl";
        public static final String ORG_PROFILE_URL = "orgProfileUrl";
        public static final String STATUS_MESSAGE = "statusMessage";
        public static final String PHONE_NUMBER_SHA = "phoneNumberSha";
        public static final String CONTACT_ID = "contactId";
        public static final String SYNC_AT = "syncAt";
    }

    public class ChannelMetaSchema {
        public static final String CHANNEL_URL = "channelUrl";
        public static final String META_TS = "metaTs";
        public static final String META_TOKEN = "metaToken";
        public static final String META_OLDEST_TS = "metaOldestTs";
    }

    public class ChannelNoticeSchema {
        public static final String CHANNEL_URL = "channelUrl";
        public static final String NOTICE = "notice";
    }

    public class ChannelInfoSchema {
        public static final String CHANNEL_URL = "channelUrl";
        public static final String CHANNEL_NAME = "channelName";
        public static final String IMAGE_INFO = "imageInfo";
        public static final String IMAGE_PAYLOAD = "imagePayload";
    }

    public class GroupChannelSchema {
        public static final String CHANNEL_URL = "channelUrl";
        public static final String BACKGROUND_IMAGE_URL = "backgroundImageURL";
        public static final String CHAT_TITLE = "chatTitle";
        public static final String COVER_IMAGE_DATA = "coverImageData";
        public static final String COVER_URL = "coverUrl";
        public static final String CREATED_AT = "createdAt";
        public static final String CUSTOM_TYPE = "customType";
        public static final String SBD_GROUP_CHANNEL = "sbdGroupChannel";
        public static final String LAST_MESSAGE = "lastMessage";
        public static final String SCHE_START_DTE = "scheStartDte";
        public static final String SCHE_END_DTE = "scheEndDte";
        public static final String BRMK_YN = "brmkYn";
        public static final String SCHE_SAVE_YN = "scheSaveYn";
        public static final String CHANNEL_FLAGS = "channelFlags";
        public static final String PIN_AT = "pinAt";
    }

    //   Column names for messages
    public class MessageSchema {
        public static final String CHANNEL_URL = "channelUrl";
        public static final String CREATED_AT = "createdAt";
        public static final String STATUS = "status";
        /**
         * Two values here use snake_case while the rest use camelCase; the value, not the field
         * name, is the text other code receives.
         */
        public static final String MESSAGE_SEND_STATUS = "message_send_status";
        public static final String MESSAGE_TYPE = "message_type";
        public static final String B_ENC = "bEnc";
        public static final String EXPIRE_AT = "expireAt";
        public static final String SBD_BASE_MESSAGE = "sbdBaseMessage";
        public static final String MESSAGE_ID = "messageId";
    }

    // Cache of prefixed digests, keyed by the input string
    private static HashMap<String, String> digestCache = new HashMap<>();

    /**
     * Returns null, not an empty string, for a null or zero-length array; otherwise it appends the
     * last two characters of each byte's hex piece.
     */
    public static String bytesToHex(byte[] bytes) {
        if ((bytes == null) || (bytes.length == 0)) {
            return null;
        }
        // A capacity of 2 * length fits the output when each byte adds two characters; for
        // example, 32 bytes give 64.
        StringBuffer hex = new StringBuffer(2 * bytes.length);
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF maps a negative byte into 0..255: -1 becomes 255 and prints as ff,
            // not the eight-character ffffffff.
            String str = Integer.toHexString(bytes[j] & 0xFF);
            if (TextUtils.isEmpty(str)) {
                str = const_.S1(844);
            } else if (str.length() == 1) {
                // A single hex digit, such as the a produced by byte 10, gets a constant prefix so
                // the substring below still has two characters to take.
                str = const_.S1(845) + str;
            }
            // Keeps only the last two characters, so a two-digit piece such as ab is appended
            // unchanged.
            hex.append(str.substring(str.length() - 2));
        }
        return hex.toString();
    }

    // Returns the hex digest of the input with the first prefix, computed once and cached
    private static String hashWithPrefixA(final String input) {
        // The map is shared with hashWithPrefixB and keyed only by input, so whichever prefix
        // first stores an input is what both methods later return for it.
        if (!digestCache.containsKey(input)) {
            // A new CipherUtil is made on each miss; getBytes uses the platform default charset,
            // so for non-ASCII input the digest depends on that charset.
            final String digest = const_.S1(846) + bytesToHex(new CipherUtil().Digest(input.getBytes()));
            digestCache.put(input, digest);
        }
        return digestCache.get(input);
    }

    // Returns the hex digest of the input with the second prefix, computed once and cached
    private static String hashWithPrefixB(final String input) {
        // Differs from hashWithPrefixA only in the prefix index, 847 instead of 846.
        if (!digestCache.containsKey(input)) {
            final String digest = const_.S1(847) + bytesToHex(new CipherUtil().Digest(input.getBytes()));
            digestCache.put(input, digest);
        }
        return digestCache.get(input);
    }

    /**
     * getHashedKey methods send their indexed string through hashWithPrefixA and getDigestKey
     * methods through hashWithPrefixB; the number in each name is the const_.S1 index looked up.
     */
    public static String getHashedKey848() {
        return hashWithPrefixA(const_.S1(848));
    }

    public static String getDigestKey849() {
        return hashWithPrefixB(const_.S1(849));
    }

    public static String getDigestKey850() {
        return hashWithPrefixB(const_.S1(850));
    }

    public static String getDigestKey851() {
        return hashWithPrefixB(const_.S1(851));
    }

    public static String getDigestKey852() {
        return hashWithPrefixB(const_.S1(852));
    }

    // The formatted strings below are built once and then cached
    public static String getFormattedKey853() {
        // Rebuilt when cachedKey1 is null or empty; the one argument is the digest from
        // getDigestKey851.
        if (TextUtils.isEmpty(cachedKey1)) {
            final Object[] args = { getDigestKey851() };
            cachedKey1 = String.format(const_.S1(853), args);
        }
        return cachedKey1;
    }

    public static String getFormattedKey854() {
        // Same digest as getFormattedKey853, but with the format string at index 854 and its own
        // field, cachedKey2.
        if (TextUtils.isEmpty(cachedKey2)) {
            final Object[] args = { getDigestKey851() };
            cachedKey2 = String.format(const_.S1(854), args);
        }
        return cachedKey2;
    }

    public static String getFormattedKey855() {
        if (TextUtils.isEmpty(cachedKey3)) {
            // Argument order decides which placeholder gets which digest: 851 fills the first and
            // 850 the second.
            final Object[] args = { getDigestKey851(), getDigestKey850() };
            cachedKey3 = String.format(const_.S1(855), args);
        }
        return cachedKey3;
    }

    public static String getHashedKey856() {
        return hashWithPrefixA(const_.S1(856));
    }

    public static String getDigestKey857() {
        return hashWithPrefixB(const_.S1(857));
    }

    public static String getDigestKey858() {
        return hashWithPrefixB(const_.S1(858));
    }

    public static String getDigestKey859() {
        return hashWithPrefixB(const_.S1(859));
    }

    public static String getFormattedKey860() {
        if (TextUtils.isEmpty(cachedKey4)) {
            // Built on digest 857, which getMetaChannelUrlColumn also returns, so this selection
            // names that same column.
            final Object[] args = { getDigestKey857() };
            cachedKey4 = String.format(const_.S1(860), args);
        }
        return cachedKey4;
    }

    public static String getHashedKey861() {
        return hashWithPrefixA(const_.S1(861));
    }

    public static String getDigestKey862() {
        return hashWithPrefixB(const_.S1(862));
    }

    public static String getDigestKey863() {
        return hashWithPrefixB(const_.S1(863));
    }

    public static String getDigestKey864() {
        return hashWithPrefixB(const_.S1(864));
    }

    public static String getDigestKey865() {
        return hashWithPrefixB(const_.S1(865));
    }

    public static String getFormattedKey866() {
        if (TextUtils.isEmpty(cachedKey5)) {
            // Built on digest 862, the one getSettingChannelUrlColumn returns.
            final Object[] args = { getDigestKey862() };
            cachedKey5 = String.format(const_.S1(866), args);
        }
        return cachedKey5;
    }

    public static String getHashedKey867() {
        return hashWithPrefixA(const_.S1(867));
    }

    public static String getDigestKey868() {
        return hashWithPrefixB(const_.S1(868));
    }

    public static String getHashedKey869() {
        return hashWithPrefixA(const_.S1(869));
    }

    public static String getDigestKey870() {
        return hashWithPrefixB(const_.S1(870));
    }

    public static String getDigestKey871() {
        return hashWithPrefixB(const_.S1(871));
    }

    public static String getFormattedKey872() {
        if (TextUtils.isEmpty(cachedKey6)) {
            // Built on digest 870, which no named getter below returns; the token column itself is
            // digest 871.
            final Object[] args = { getDigestKey870() };
            cachedKey6 = String.format(const_.S1(872), args);
        }
        return cachedKey6;
    }

    public static String getHashedKey873() {
        return hashWithPrefixA(const_.S1(873));
    }

    public static String getDigestKey874() {
        return hashWithPrefixB(const_.S1(874));
    }

    public static String getDigestKey875() {
        return hashWithPrefixB(const_.S1(875));
    }

    public static String getFormattedKey876() {
        if (TextUtils.isEmpty(cachedKey7)) {
            // Built on digest 875, the value getUserIdColumn returns.
            final Object[] args = { getDigestKey875() };
            cachedKey7 = String.format(const_.S1(876), args);
        }
        return cachedKey7;
    }

    public static String getFormattedKey877() {
        if (TextUtils.isEmpty(cachedKey8)) {
            // Built on digest 874, the value getUserNameColumn returns.
            final Object[] args = { getDigestKey874() };
            cachedKey8 = String.format(const_.S1(877), args);
        }
        return cachedKey8;
    }

    public static String getHashedKey878() {
        return hashWithPrefixA(const_.S1(878));
    }

    public static String getDigestKey879() {
        return hashWithPrefixB(const_.S1(879));
    }

    public static String getDigestKey880() {
        return hashWithPrefixB(const_.S1(880));
    }

    public static String getDigestKey881() {
        return hashWithPrefixB(const_.S1(881));
    }

    public static String getFormattedKey882() {
        if (TextUtils.isEmpty(cachedKey9)) {
            // Built on digest 879, matching getCompanyIdColumn.
            final Object[] args = { getDigestKey879() };
            cachedKey9 = String.format(const_.S1(882), args);
        }
        return cachedKey9;
    }

    public static String getFormattedKey883() {
        if (TextUtils.isEmpty(cachedKey10)) {
            // Built on digest 880, matching getCompanyNameColumn.
            final Object[] args = { getDigestKey880() };
            cachedKey10 = String.format(const_.S1(883), args);
        }
        return cachedKey10;
    }

    public static String getHashedKey884() {
        return hashWithPrefixA(const_.S1(884));
    }

    public static String getDigestKey885() {
        return hashWithPrefixB(const_.S1(885));
    }

    public static String getDigestKey886() {
        return hashWithPrefixB(const_.S1(886));
    }

    public static String getFormattedKey887() {
        if (TextUtils.isEmpty(cachedKey11)) {
            // Built on digest 885, while getChannelDataColumn returns 886.
            final Object[] args = { getDigestKey885() };
            cachedKey11 = String.format(const_.S1(887), args);
        }
        return cachedKey11;
    }

    public static String getHashedKey888() {
        return hashWithPrefixA(const_.S1(888));
    }

    public static String getDigestKey889() {
        return hashWithPrefixB(const_.S1(889));
    }

    public static String getDigestKey890() {
        return hashWithPrefixB(const_.S1(890));
    }

    public static String getDigestKey891() {
        return hashWithPrefixB(const_.S1(891));
    }

    public static String getDigestKey892() {
        return hashWithPrefixB(const_.S1(892));
    }

    public static String getDigestKey893() {
        return hashWithPrefixB(const_.S1(893));
    }

    public static String getDigestKey894() {
        return hashWithPrefixB(const_.S1(894));
    }

    public static String getDigestKey895() {
        return hashWithPrefixB(const_.S1(895));
    }

    public static String getDigestKey896() {
        return hashWithPrefixB(const_.S1(896));
    }

    public static String getHashedKey897() {
        return hashWithPrefixA(const_.S1(897));
    }

    public static String getDigestKey898() {
        return hashWithPrefixB(const_.S1(898));
    }

    public static String getDigestKey899() {
        return hashWithPrefixB(const_.S1(899));
    }

    public static String getFormattedKey900() {
        if (TextUtils.isEmpty(cachedKey12)) {
            final Object[] args = { getDigestKey899() };
            cachedKey12 = String.format(const_.S1(900), args);
        }
        return cachedKey12;
    }

    public static String getFormattedKey901() {
        if (TextUtils.isEmpty(cachedKey13)) {
            final Object[] args = { getDigestKey898() };
            cachedKey13 = String.format(const_.S1(901), args);
        }
        return cachedKey13;
    }

    public static String getHashedKey902() {
        return hashWithPrefixA(const_.S1(902));
    }

    public static String getDigestKey903() {
        return hashWithPrefixB(const_.S1(903));
    }

    public static String getDigestKey904() {
        return hashWithPrefixB(const_.S1(904));
    }

    public static String getFormattedKey905() {
        if (TextUtils.isEmpty(cachedKey14)) {
            // Built on digest 904, which getNameColumn returns; note that cachedKey14 pairs with
            // the higher index 904 and cachedKey15 with 903.
            final Object[] args = { getDigestKey904() };
            cachedKey14 = String.format(const_.S1(905), args);
        }
        return cachedKey14;
    }

    public static String getFormattedKey906() {
        if (TextUtils.isEmpty(cachedKey15)) {
            // Built on digest 903, which getNumberColumn returns.
            final Object[] args = { getDigestKey903() };
            cachedKey15 = String.format(const_.S1(906), args);
        }
        return cachedKey15;
    }

    // The names the database helpers read these keys under: table, columns and "column = ?" selections of each table,
    // matched by the columns that the ChatCacheEncoder value builders fill.
    public static String getMessageTable() {
        // Worked path: getHashedKey848 fetches const_.S1(848), digests and hex-encodes it, puts
        // const_.S1(846) in front and caches the result under the fetched string.
        return getHashedKey848();
    }

    public static String getMessageDataColumn() {
        // The data column is digest 852; no getter in this section returns 849, 850 or 851, though
        // 850 and 851 feed the selections below.
        return getDigestKey852();
    }

    public static String getMessageChannelSelection() {
        return getFormattedKey853();
    }

    public static String getMessageTimeSelection() {
        // Combines digests 851 and 850, in that order, through getFormattedKey855.
        return getFormattedKey855();
    }

    public static String getChannelMetaTable() {
        // Meta table; its three columns below are digests 857, 858 and 859.
        return getHashedKey856();
    }

    public static String getMetaChannelUrlColumn() {
        return getDigestKey857();
    }

    public static String getMetaTimeStampColumn() {
        return getDigestKey858();
    }

    public static String getMetaLogTokenColumn() {
        return getDigestKey859();
    }

    public static String getChannelMetaSelection() {
        return getFormattedKey860();
    }

    public static String getGroupSettingTable() {
        // Setting table; its channel URL, name, image info and file data columns are digests 862
        // to 865.
        return getHashedKey861();
    }

    public static String getSettingChannelUrlColumn() {
        return getDigestKey862();
    }

    public static String getSettingChannelNameColumn() {
        return getDigestKey863();
    }

    public static String getSettingImageInfoColumn() {
        return getDigestKey864();
    }

    public static String getSettingFileDataColumn() {
        return getDigestKey865();
    }

    public static String getGroupSettingSelection() {
        return getFormattedKey866();
    }

    public static String getGroupChannelTable() {
        // Group channel table with a single data column, digest 868, and no selection getter.
        return getHashedKey867();
    }

    public static String getGroupChannelDataColumn() {
        return getDigestKey868();
    }

    public static String getTokenTable() {
        // Token table hashed from index 869; its column is digest 871, but getTokenSelection is
        // built on 870.
        return getHashedKey869();
    }

    public static String getTokenColumn() {
        return getDigestKey871();
    }

    public static String getTokenSelection() {
        return getFormattedKey872();
    }

    public static String getUserTableName() {
        // User table; the name and id columns are digests 874 and 875, and each has its own
        // selection getter.
        return getHashedKey873();
    }

    public static String getUserNameColumn() {
        return getDigestKey874();
    }

    public static String getUserIdColumn() {
        return getDigestKey875();
    }

    public static String getUserIdSelection() {
        return getFormattedKey876();
    }

    public static String getUserSelection() {
        return getFormattedKey877();
    }

    public static String getCompanyTableName() {
        // Company table; the id, name and profile columns are digests 879, 880 and 881, with
        // selection getters for id and name only.
        return getHashedKey878();
    }

    public static String getCompanyIdColumn() {
        return getDigestKey879();
    }

    public static String getCompanyNameColumn() {
        return getDigestKey880();
    }

    public static String getCompanyProfileColumn() {
        return getDigestKey881();
    }

    public static String getCompanyIdSelection() {
        return getFormattedKey882();
    }

    public static String getCompanySelection() {
        return getFormattedKey883();
    }

    public static String getChannelTableName() {
        // Channel table; the data column is digest 886, while getChannelSelection is built on 885.
        return getHashedKey884();
    }

    public static String getChannelDataColumn() {
        return getDigestKey886();
    }

    public static String getChannelSelection() {
        return getFormattedKey887();
    }

    public static String getBlockTableName() {
        // Block table; the number column is digest 903 and the name column 904, and each has a
        // matching selection getter.
        return getHashedKey902();
    }

    public static String getNumberColumn() {
        return getDigestKey903();
    }

    public static String getNameColumn() {
        return getDigestKey904();
    }

    public static String getNameSelection() {
        return getFormattedKey905();
    }

    public static String getNumberSelection() {
        return getFormattedKey906();
    }
}
