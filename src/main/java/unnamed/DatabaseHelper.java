package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the messenger's cache database (DatabaseNames.LIIVTALK_DB_NAME) for ChannelDatabase and
 * creates its tables from the column names in DatabaseNames' schema classes.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private static final String[] USER_COLUMNS = {
            DatabaseNames.UserSchema.USER_ID + " TEXT PRIMARY KEY", DatabaseNames.UserSchema.NAME,
            DatabaseNames.UserSchema.IS_BLOCKED_USER, DatabaseNames.UserSchema.IS_FAVORITES,
            DatabaseNames.UserSchema.IS_HIDDEN, DatabaseNames.UserSchema.KB_USER_ID,
            DatabaseNames.UserSchema.NICKNAME, DatabaseNames.UserSchema.PHONE_NUMBER,
            DatabaseNames.UserSchema.SBD_USER, DatabaseNames.UserSchema.PROFILE_URL,
            DatabaseNames.UserSchema.ORG_PROFILE_URL, DatabaseNames.UserSchema.STATUS_MESSAGE,
            DatabaseNames.UserSchema.PHONE_NUMBER_SHA, DatabaseNames.UserSchema.CONTACT_ID,
            DatabaseNames.UserSchema.SYNC_AT + " INTEGER"};

    private static final String[] EMPLOYEE_COLUMNS = {
            DatabaseNames.EmployeeSchema.ENTP_ID, DatabaseNames.EmployeeSchema.EMPL_ID,
            DatabaseNames.EmployeeSchema.CNFG_ID, DatabaseNames.EmployeeSchema.P_CNFG_ID,
            DatabaseNames.EmployeeSchema.EMPL_NAME, DatabaseNames.EmployeeSchema.TALK_ID,
            DatabaseNames.EmployeeSchema.LOGIN_ID, DatabaseNames.EmployeeSchema.TELNO,
            DatabaseNames.EmployeeSchema.EMAIL, DatabaseNames.EmployeeSchema.JOB_CL_NAME,
            DatabaseNames.EmployeeSchema.JOB_TL_NAME1, DatabaseNames.EmployeeSchema.JOB_TL_NAME2,
            DatabaseNames.EmployeeSchema.AUTH_CD, DatabaseNames.EmployeeSchema.PRF_DATA,
            DatabaseNames.EmployeeSchema.E_POSITION_SEQ};

    private DatabaseHelper(Context context) {
        super(context, DatabaseNames.LIIVTALK_DB_NAME, null, DatabaseNames.LIIVTALK_DB_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseHelper(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, DatabaseNames.BASE_MESSAGE_TABLE,
                DatabaseNames.MessageSchema.CHANNEL_URL, DatabaseNames.MessageSchema.CREATED_AT + " INTEGER",
                DatabaseNames.MessageSchema.STATUS, DatabaseNames.MessageSchema.MESSAGE_SEND_STATUS,
                DatabaseNames.MessageSchema.MESSAGE_TYPE, DatabaseNames.MessageSchema.B_ENC,
                DatabaseNames.MessageSchema.EXPIRE_AT + " INTEGER", DatabaseNames.MessageSchema.SBD_BASE_MESSAGE,
                DatabaseNames.MessageSchema.MESSAGE_ID + " INTEGER");
        createTable(db, DatabaseNames.INBOX_TABLE,
                DatabaseNames.GroupChannelSchema.CHANNEL_URL + " TEXT PRIMARY KEY",
                DatabaseNames.GroupChannelSchema.BACKGROUND_IMAGE_URL, DatabaseNames.GroupChannelSchema.CHAT_TITLE,
                DatabaseNames.GroupChannelSchema.COVER_IMAGE_DATA, DatabaseNames.GroupChannelSchema.COVER_URL,
                DatabaseNames.GroupChannelSchema.CREATED_AT + " INTEGER", DatabaseNames.GroupChannelSchema.CUSTOM_TYPE,
                DatabaseNames.GroupChannelSchema.SBD_GROUP_CHANNEL, DatabaseNames.GroupChannelSchema.LAST_MESSAGE,
                DatabaseNames.GroupChannelSchema.SCHE_START_DTE, DatabaseNames.GroupChannelSchema.SCHE_END_DTE,
                DatabaseNames.GroupChannelSchema.BRMK_YN, DatabaseNames.GroupChannelSchema.SCHE_SAVE_YN,
                DatabaseNames.GroupChannelSchema.CHANNEL_FLAGS + " INTEGER DEFAULT 0",
                DatabaseNames.GroupChannelSchema.PIN_AT + " INTEGER DEFAULT 0");
        createTable(db, DatabaseNames.CHANNEL_NAME_TABLE,
                DatabaseNames.ChannelInfoSchema.CHANNEL_URL + " TEXT PRIMARY KEY",
                DatabaseNames.ChannelInfoSchema.CHANNEL_NAME, DatabaseNames.ChannelInfoSchema.IMAGE_INFO,
                DatabaseNames.ChannelInfoSchema.IMAGE_PAYLOAD);
        createTable(db, DatabaseNames.CHANNEL_NOTICE_TABLE,
                DatabaseNames.ChannelNoticeSchema.CHANNEL_URL + " TEXT PRIMARY KEY",
                DatabaseNames.ChannelNoticeSchema.NOTICE);
        createTable(db, DatabaseNames.CHANNEL_META_TABLE,
                DatabaseNames.ChannelMetaSchema.CHANNEL_URL + " TEXT PRIMARY KEY",
                DatabaseNames.ChannelMetaSchema.META_TS + " INTEGER", DatabaseNames.ChannelMetaSchema.META_TOKEN,
                DatabaseNames.ChannelMetaSchema.META_OLDEST_TS + " INTEGER");
        createTable(db, DatabaseNames.KB_USER_TABLE, USER_COLUMNS);
        createTable(db, DatabaseNames.KB_USER_NEW_TABLE, USER_COLUMNS);
        createTable(db, DatabaseNames.LIIVTALK_FAVORITE_CHANNEL_TABLE,
                DatabaseNames.FavoriteChannelSchema.CHANNEL_URL + " TEXT PRIMARY KEY",
                DatabaseNames.FavoriteChannelSchema.CHANNEL_TYPE, DatabaseNames.FavoriteChannelSchema.CHANNEL_PLOAD);
        createTable(db, DatabaseNames.FAVORITE_STAFF_TABLE, EMPLOYEE_COLUMNS);
        createTable(db, DatabaseNames.ORG_GROUP_TABLE,
                DatabaseNames.DepartmentSchema.ENTP_ID, DatabaseNames.DepartmentSchema.CNFG_ID,
                DatabaseNames.DepartmentSchema.P_CNFG_ID, DatabaseNames.DepartmentSchema.DPMT_NAME,
                DatabaseNames.DepartmentSchema.MOD_DT, DatabaseNames.DepartmentSchema.EMPL_CNT,
                DatabaseNames.DepartmentSchema.DEP, DatabaseNames.DepartmentSchema.SEQ,
                DatabaseNames.DepartmentSchema.AUTH_EMPL_CNT, DatabaseNames.DepartmentSchema.IS_ALL);
        createTable(db, DatabaseNames.ORG_USER_TABLE, EMPLOYEE_COLUMNS);
    }

    /** The tables hold a cache of server data, so an older layout is dropped and made anew. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{DatabaseNames.BASE_MESSAGE_TABLE, DatabaseNames.INBOX_TABLE,
                DatabaseNames.CHANNEL_NAME_TABLE, DatabaseNames.CHANNEL_NOTICE_TABLE, DatabaseNames.CHANNEL_META_TABLE,
                DatabaseNames.KB_USER_TABLE, DatabaseNames.KB_USER_NEW_TABLE,
                DatabaseNames.LIIVTALK_FAVORITE_CHANNEL_TABLE, DatabaseNames.FAVORITE_STAFF_TABLE,
                DatabaseNames.ORG_GROUP_TABLE, DatabaseNames.ORG_USER_TABLE}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    private static void createTable(SQLiteDatabase db, String table, String... columns) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + String.join(", ", columns) + ")");
    }
}
