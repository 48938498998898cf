/*
 * Keeps the messenger's local data in one shared SQLite database: channel lists, chat messages,
 * channel metadata and log tokens, the organization chart, contacts, friends and group-chat
 * settings. Most writes go through insertRow, updateRows or deleteRows, and most generic reads
 * through querySql or countRows. Each of these first gets the handle from getDatabase and turns a
 * SQLException into a logged false, 0 or null. Channels and messages are stored as serialized
 * objects. They are encrypted on write and decrypted on read, through SboxManager when its flag is
 * set and otherwise through ChatCacheEncoder or MessageCipher. Batch writes share one
 * beginTransaction/endTransaction on that handle, and the commit mark sits in finally. initialize,
 * syncChannelsAndMessages and syncUserSettings copy rows out of older database files, using the
 * MessengerPrefs getIntH value to decide whether that copy still has to run.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.DBChannelMetaModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.messenger.holder.FavoriteHolderModel;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteCustomData;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.solnoren.liivtalk.messenger.search.room.RoomRepository;
import com.solnoren.liivtalk.webinterface.NoteMessageManager;
import com.stealien.const_;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Wraps one writable SQLite handle, opened lazily through DatabaseHelper, with helpers that log
 * and swallow SQLException, plus the steps that copy data from older database files into it.
 */
public class ChannelDatabase {

    /**
     * Tag that most DebugLog calls in this class pass, so their lines can be filtered together.
     */
    private static final String TAG = "wy";
    /**
     * Created on the first getInstance call; every caller then shares this object's helper and
     * cached handle.
     */
    private static ChannelDatabase instance;
    public static final int DB_VERSION = 1;
    /**
     * Set by initialize or by the first getDatabase call. Nothing in this class clears it again,
     * so later calls only reopen the handle, never the helper.
     */
    private DatabaseHelper dbHelper;
    /**
     * Cached writable handle. closeDatabase sets it to null, and the next getDatabase call reopens
     * it through dbHelper.
     */
    private SQLiteDatabase database;

    /**
     * Makes sure NoteMessageManager.noteKey contains key before asking the channel for its
     * metadata. When the list is null or lacks the key, it is replaced by a new list holding only
     * that key, so earlier keys are dropped. Example: list [a] with key b becomes [b]. The list is
     * static and shared, so the change is visible to every other user of it.
     */
    private String requestNoteMetaData(Context context, GroupChannel channel, String key, BaseChannel.MetaDataHandler handler) {
        String[] result = {null};
        if (NoteMessageManager.noteKey == null || !NoteMessageManager.noteKey.contains(key)) {
            NoteMessageManager.noteKey = new ArrayList<>();
            NoteMessageManager.noteKey.add(key);
        }
        channel.getMetaData(NoteMessageManager.noteKey, handler);
        // 메타데이터는 handler 로 전달되며 반환값은 항상 null
        return result[0];
    }

    private void upsertRow(Context context, String table, ContentValues values, String whereClause) {}

    /**
     * Lazily creates the single instance on the first call and returns the same object on every
     * later call.
     */
    public static ChannelDatabase getInstance() {
        if(instance == null) instance = new ChannelDatabase();
        return instance;
    }

    /**
     * Only checks whether a file exists at the path Context.getDatabasePath gives for this name;
     * nothing is opened or created.
     */
    private boolean databaseExists(Context context, String databaseName) {
        File databasePath = context.getDatabasePath(databaseName);
        return databasePath.exists();
    }

    /**
     * Removes only the file at that path through File.delete. Its boolean result is dropped, so a
     * missing file is not reported.
     */
    private void deleteDatabase(Context context, String databaseName) {
        context.getDatabasePath(databaseName).delete();
    }
    public int deleteByKey(Context context, String key){
        String whereClause = String.format(const_.S2(3133), const_.S2(3132), key);

        return countRows(context, const_.S2(3134), whereClause);
    }
    // 대화 정보 관련
    public void saveChannelMeta(Context context, String channelUrl, long loadTimeStamp, long oldestTimeStamp, String lastLogToken){
        // Insert-or-update keyed on the channel URL. countRows looks for an existing row, and then
        // either a new row is inserted with the URL added to the values, or the three values are
        // rewritten on the rows whose URL matches.
        String urlKey = const_.S2(3135);
        String whereClause = String.format(const_.S2(3136), urlKey, channelUrl);
        String table = const_.S2(3137);
        int dbCount = countRows(context, table, whereClause);
        ContentValues contentValues = new ContentValues();
        contentValues.put(const_.S2(3138), loadTimeStamp);
        contentValues.put(const_.S2(3139), oldestTimeStamp);
        contentValues.put(const_.S2(3140), lastLogToken);

        // A count of zero means no row exists for this URL yet, so the URL column must be supplied
        // along with the three values.
        if(dbCount == 0){
            contentValues.put(urlKey, channelUrl);
            insertRow(context, table, contentValues);
        }else{
            // On the update path the URL is bound as a where argument, while the existence check
            // above formats it into the where text.
            String updateWhereClause = String.format(const_.S2(3141), urlKey);
            String[] updateWhereArgs = {channelUrl};
            updateRows(context, const_.S2(3142), contentValues, updateWhereClause, updateWhereArgs);
        }
    }
    /**
     * Removes the meta rows for one URL, with the URL bound as the single where argument.
     */
    public void deleteChannelMeta(Context context, String channelUrl){
        String whereClause = String.format(const_.S2(3144), const_.S2(3143));
        String[] whereArgs = {channelUrl};

        deleteRows(context, const_.S2(3145), whereClause, whereArgs);
    }

    /**
     * Only the first matching row is read. querySql stores every column as a string, so both
     * timestamps go through Long.parseLong. A missing or non-numeric stored value throws
     * NumberFormatException out of this method, so those columns must hold digits.
     */
    public DBChannelMetaModel loadChannelMeta(Context context, String channelUrl){
        String urlKey = const_.S2(3147);
        String SQL = String.format(const_.S2(3148), const_.S2(3146), urlKey, channelUrl);
        JSONArray results = querySql(context, SQL);
        // null covers both a failed query and no matching row, so callers cannot tell the two
        // apart.
        if(results == null || results.length() == 0) return null;

        DBChannelMetaModel metaData = new DBChannelMetaModel();
        metaData.channelUrl = results.optJSONObject(0).optString(urlKey);
        // optString turns an absent column into an empty string, which Long.parseLong rejects with
        // a NumberFormatException.
        metaData.loadTimeStamp = Long.parseLong(results.optJSONObject(0).optString(const_.S2(3149)));
        metaData.oldestMsgTimeStamp = Long.parseLong(results.optJSONObject(0).optString(const_.S2(3150)));
        metaData.logToken = results.optJSONObject(0).optString(const_.S2(3151));

        return metaData;
    }

    // 로그 토큰 관련
    public void saveLogToken(Context context, String channelUrl, String logToken){
        // Same insert-or-update pattern as saveChannelMeta, but only the log token is stored. The
        // URL joins the values only when a new row is inserted.
        String urlKey = const_.S2(3152);
        String whereClause = String.format(const_.S2(3153), urlKey, channelUrl);
        String table = const_.S2(3154);
        int dbCount = countRows(context, table, whereClause);
        ContentValues contentValues = new ContentValues();
        contentValues.put(const_.S2(3155), logToken);

        // With no existing row the URL has to be added, because the insert has no where clause to
        // carry it.
        if(dbCount == 0){
            contentValues.put(urlKey, channelUrl);
            insertRow(context, table, contentValues);
        }else{
            String updateWhereClause = String.format(const_.S2(3156), urlKey);
            String[] updateWhereArgs = {channelUrl};
            updateRows(context, const_.S2(3157), contentValues, updateWhereClause, updateWhereArgs);
        }
    }
    /**
     * Deletes the token rows for one URL, with the URL bound as the where argument.
     */
    public void deleteLogToken(Context context, String channelUrl){
        String whereClause = String.format(const_.S2(3159), const_.S2(3158));
        String[] whereArgs = {channelUrl};

        deleteRows(context, const_.S2(3160), whereClause, whereArgs);
    }

    /**
     * Returns an empty string both when the query fails and when no row exists. Otherwise it
     * returns the token column of the first row. A NULL column is never put into querySql's row
     * object, so optString also yields an empty string there.
     */
    public String getLogToken(Context context, String channelUrl){
        String SQL = String.format(const_.S2(3163), const_.S2(3161), const_.S2(3162), channelUrl);
        JSONArray results = querySql(context, SQL);
        if(results == null || results.length() == 0) return "";
        return results.optJSONObject(0).optString(const_.S2(3164));
    }
    /**
     * Looks up a channel URL by dmId and returns the URL column of the first row. Every miss
     * (failed query, no row, non-object entry) gives an empty string, never null.
     */
    public String getChannelUrl(Context context, String dmId){
        String urlKey = const_.S2(3165);
        String query = String.format(const_.S2(3168), urlKey, const_.S2(3166), const_.S2(3167), dmId);
        // Goes through getInstance, which is the same object as this, so it uses the same cached
        // handle.
        JSONArray jsonArray = ChannelDatabase.getInstance().querySql(context, query);
        if(jsonArray == null || jsonArray.length() == 0) return "";
        JSONObject jsonObject = jsonArray.optJSONObject(0);
        if(jsonObject == null) return "";
        return jsonObject.optString(urlKey);
    }

    /**
     * Inserts one row holding the channel's URL, the caller's key and the serialized channel.
     * There is no existence check, so callers that must avoid duplicates count first, as
     * syncUserSettings does for favorite channels.
     */
    public void saveChannel(Context context, BaseChannel channel, String key){
        String channelUrl = channel.getUrl();
        ContentValues values = new ContentValues();
        values.put(const_.S2(3169), channelUrl);
        values.put(const_.S2(3170), key);
        String dataKey = const_.S2(3171);

        // With the flag set, the blob is added only while SboxManager reports ready. Otherwise the
        // row is inserted without it, and an encryption exception is only logged.
        if(ReflectiveConfig.enabledSeptenary) {
            try {
                if (SboxManager.getInstance().isReady())
                    values.put(dataKey, SboxManager.getInstance().encrypt(channel.serialize()));
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }else{
            // Without the flag, ChatCacheEncoder encrypts the serialized bytes. loadChannel and
            // loadChannels reverse this with ChatCacheEncoder.decrypt.
            values.put(dataKey, ChatCacheEncoder.encrypt(context, channel.serialize()));
        }

        insertRow(context, const_.S2(3172), values);
    }
    /**
     * Removes the rows for this channel's URL, which is bound as a where argument.
     */
    public void deleteChannel(Context context, BaseChannel channel){
        String linkURl = channel.getUrl();
        String whereClause = String.format(const_.S2(3174), const_.S2(3173));
        String[] whereArgs = {linkURl};

        deleteRows(context, const_.S2(3175), whereClause, whereArgs);
    }
    /**
     * Removes every row whose key column equals key, which is bound as the single where argument.
     */
    public void deleteChannelsByKey(Context context, String key){
        String whereClause = String.format(const_.S2(3177), const_.S2(3176));
        String[] whereArgs = {key};

        deleteRows(context, const_.S2(3178), whereClause, whereArgs);
    }
    /**
     * Decodes the first matching row's first column into a channel. It returns null for no row, a
     * null blob, a decrypt result of null (including the flag set while SboxManager is not ready),
     * any exception while decrypting or rebuilding, or a SQLException from the query.
     */
    public BaseChannel loadChannel(Context context, String dmId){
        SQLiteDatabase db = this.getDatabase(context);
        String SQL = String.format(const_.S2(3182), const_.S2(3179), const_.S2(3180), const_.S2(3181), dmId);
        Cursor cursor = null;
        try{
            cursor = db.rawQuery(SQL, null);
            if(cursor != null){
                // Only the first row is used even if several match.
                if(cursor.moveToFirst()) {
                    byte[] bytes = cursor.getBlob(0);
                    if(bytes == null) return null;
                    try {
                        byte[] data = null;
                        if(ReflectiveConfig.enabledSeptenary){
                            if(SboxManager.getInstance().isReady())
                                data = SboxManager.getInstance().decrypt(bytes);
                        }else{
                            data = ChatCacheEncoder.decrypt(context, bytes);
                        }
                        if(data != null){
                            // buildFromSerializedData reverses channel.serialize(); the bytes must
                            // have been decrypted by the same scheme that encrypted them.
                            return BaseChannel.buildFromSerializedData(data);
                        }
                    }catch (Exception ignored){}
                }
            }
            return null;
        }catch (SQLException e){
            return null;
        }finally {
            // The finally block also runs for each early return above, so the cursor is closed on
            // every path.
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Goes through a full load, decrypt and rebuild, so a row that exists but cannot be decoded
     * counts as absent.
     */
    public boolean hasChannel(Context context, String dmId){
        return this.loadChannel(context, dmId) != null;
    }

    /**
     * Collects every row that decodes, in cursor order. Rows with a null blob, a decrypt result of
     * null or a failed rebuild are skipped silently, and a SQLException returns whatever was
     * collected before it.
     */
    public ArrayList<BaseChannel> loadChannels(Context context, String dmId){
        SQLiteDatabase db = this.getDatabase(context);
        String SQL = String.format(const_.S2(3186), const_.S2(3183), const_.S2(3184), const_.S2(3185), dmId);
        ArrayList<BaseChannel> channels = new ArrayList<>();
        Cursor cursor = null;
        try{
            cursor = db.rawQuery(SQL, null);
            if(cursor != null){
                // The result of moveToFirst is not used. With zero rows getCount is 0 and the loop
                // body never runs.
                cursor.moveToFirst();
                for(int i = 0 ; i < cursor.getCount() ; i++){
                    byte[] bytes = cursor.getBlob(0);
                    if(bytes != null) {
                        try {
                            byte[] data = null;
                            if (ReflectiveConfig.enabledSeptenary) {
                                if (SboxManager.getInstance().isReady())
                                    data = SboxManager.getInstance().decrypt(bytes);
                            } else {
                                data =ChatCacheEncoder.decrypt(context, bytes);
                            }
                            if (data != null) {
                                channels.add(BaseChannel.buildFromSerializedData(data));
                            }
                        }catch (Exception ignored){}
                    }
                    // The cursor advances after skipped rows as well, which keeps the loop index
                    // and the cursor position in step.
                    cursor.moveToNext();
                }
            }
            return channels;
        }catch (SQLException e){
            return channels;
        }finally {
            if (cursor != null)
                cursor.close();
        }
    }


    /**
     * Copies fourteen model fields into one row and inserts it. No existence check is made, so a
     * second call inserts another row unless a table constraint stops it.
     */
    public void saveOrganizationUser(Context context, OrganizationUserModel model){
        ContentValues values = new ContentValues();
        String entpID = model.getEntpID();
        values.put(const_.S2(3187), entpID);
        String emplID = model.getEmplID();
        values.put(const_.S2(3188), emplID);
        String cnfgID = model.getCnfgID();
        values.put(const_.S2(3189), cnfgID);
        String pCnfgID = model.getpCnfgID();
        values.put(const_.S2(3190), pCnfgID);
        String name = model.getName();
        values.put(const_.S2(3191), name);
        String talkID = model.getTalkID();
        values.put(const_.S2(3192), talkID);
        String loginID = model.getLoginID();
        values.put(const_.S2(3193), loginID);
        String telNo = model.getTelNo();
        values.put(const_.S2(3194), telNo);
        String email = model.getEmail();
        values.put(const_.S2(3195), email);
        String jobclName = model.getJobclName();
        values.put(const_.S2(3196), jobclName);
        String jobtlName1 = model.getJobtlName1();
        values.put(const_.S2(3197), jobtlName1);
        String jobtlName2 = model.getJobtlName2();
        values.put(const_.S2(3198), jobtlName2);
        String authCd = model.getAuthCd();
        values.put(const_.S2(3199), authCd);
        String prfData = model.getPrfData();
        values.put(const_.S2(3200), prfData);

        insertRow(context, const_.S2(3201), values);
    }
    /**
     * Removes the rows for one employee id, which is bound as the where argument.
     */
    public void deleteOrganizationUser(Context context, String emplID){
        String whereClause = String.format(const_.S2(3203), const_.S2(3202));
        String[] whereArgs = {emplID};

        deleteRows(context, const_.S2(3204), whereClause, whereArgs);
    }

    /**
     * True when countRows reports at least one row for emplId; a failed count returns 0 and so
     * false.
     */
    public boolean isFavorite(Context context, String emplId){
        String where = String.format(const_.S2(3206), const_.S2(3205), emplId);
        return this.countRows(context, const_.S2(3207), where) > 0;
    }

    /**
     * Builds one unselected FavoriteModel per row, each wrapping an OrganizationUserModel built
     * from the row JSON and a fresh, empty OrganizationModel. A failed query gives an empty list,
     * never null.
     */
    public ArrayList<FavoriteModel> loadFavorites(Context context){
        String SQL = String.format(const_.S2(3209), const_.S2(3208));
        JSONArray results = querySql(context, SQL);
        ArrayList<FavoriteModel> favorites = new ArrayList<>();
        if(results != null){
            for(int i = 0 ; i < results.length() ; i++){
                JSONObject obj = results.optJSONObject(i);
                if(obj != null){
                    OrganizationUserModel user = new OrganizationUserModel(obj, new OrganizationModel());
                    FavoriteModel model = new FavoriteModel(user);
                    model.setSelected(false);
                    favorites.add(model);
                }
            }
        }
        return favorites;
    }

    // 조직도 관련 초기화 Group 과 User 삭제
    public void clearOrganizations(Context context){
        // Empties OrgGroup and OrgUser inside one transaction. deleteRows catches its own
        // SQLException, and the transaction is marked successful in finally, so both deletes are
        // committed together when endTransaction runs.
        SQLiteDatabase db = this.getDatabase(context);
        try{
            db.beginTransaction();
            deleteRows(context, "OrgGroup", null, null);
            deleteRows(context, "OrgUser", null, null);

        }catch (SQLException e){
        }finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    // 전체 조직도 중에 지정된 회사의 내용 삭제
    public void clearOrganizationsFor(Context context, String entpID){
        // Same two-table delete as clearOrganizations, limited to rows matching entpID. The one
        // where clause serves both tables, with entpID bound as its single argument.
        String whereClause = String.format(const_.S2(3211), const_.S2(3210));
        SQLiteDatabase db = this.getDatabase(context);
        try{
            db.beginTransaction();
            deleteRows(context, "OrgGroup", whereClause, new String[]{entpID});
            deleteRows(context, "OrgUser", whereClause, new String[]{entpID});

        }catch (SQLException e){
        }finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }
    /**
     * Writes the top-level group row into OrgGroup and logs it. It then hands the same JSON to
     * saveOrganizationUsers, so the child departments and users are written inside this
     * transaction. The parameter named pCnfgID is stored under entpID, the pCnfgID column is
     * written empty, and dep is fixed at "0".
     */
    public void saveOrganizationGroup(Context context, String pCnfgID, JSONObject group){
        String endModKey = const_.S2(3212);
        String nameKey = const_.S2(3213);
        String codeKey = const_.S2(3214);
        String separator = const_.S2(3215);

        SQLiteDatabase db = this.getDatabase(context);
        try{
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(codeKey, group.optString(codeKey));
            values.put("pCnfgID", "");
            values.put("entpID", pCnfgID);
            values.put("dpmtName", group.optString(nameKey));
            values.put(endModKey, group.optString("endModDt"));
            // The JSON value entpCnt is stored in the emplCnt column, so the source and column
            // names differ here.
            values.put("emplCnt", group.optString("entpCnt"));
            values.put("dep", "0");
            String authEntpCnt = group.optString("authEntpCnt");
            // authEmplCnt is written as an integer and only when present. A non-numeric value
            // makes Integer.parseInt throw NumberFormatException, which the SQLException catch
            // below does not handle.
            if(!TextUtils.isEmpty(authEntpCnt))
                values.put("authEmplCnt", Integer.parseInt(authEntpCnt));

            insertRow(context, "OrgGroup", values);

            String logText = "dpmt:" + pCnfgID + separator + group.optString(nameKey) +
                    separator + group.optString(endModKey) + separator + group
                    .toString();
            DebugLog.logDebugTagged(TAG, logText);

            // Runs within the open transaction, so the group row and its subtree are committed
            // together when finally ends it.
            saveOrganizationUsers(context, pCnfgID, group);

        }catch (SQLException e){
        }finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Stores each entry of the group's child list as a department row. It then recurses through
     * saveOrganizationTree for each entry that carries further child groups or an emplList. An
     * entry with neither gets an empty type value and no recursion. The two ordering fields are
     * stored as integers and only when non-empty.
     */
    public void saveOrganizationUsers(Context context, String pCnfgID, JSONObject group){
        try {
            String secondOrderKey = const_.S2(3216);
            String firstOrderKey = const_.S2(3217);
            String idKey = const_.S2(3220);
            String separator = const_.S2(3223);
            String childListKey = const_.S2(3224);
            // A group without the child list key gives null here, and then nothing is written.
            JSONArray subGroups = group.optJSONArray(childListKey);
            if(subGroups != null){
                for(int i = 0 ; i < subGroups.length(); i++){
                    JSONObject subGroup = subGroups.optJSONObject(i);

                    String id = subGroup.optString(idKey);
                    String log = "dpmt:" + id + separator + subGroup.optString(const_.S2(3222)) + separator +
                            subGroup.optString(const_.S2(3221)) + separator;
                    DebugLog.logDebugTagged(TAG, log);
                    ContentValues values = new ContentValues();
                    values.put(idKey, id);
                    values.put(const_.S2(3222), subGroup.optString(const_.S2(3222)));
                    values.put("entpID", pCnfgID);
                    values.put(const_.S2(3221), subGroup.optString(const_.S2(3221)));
                    values.put(const_.S2(3219), subGroup.optString(const_.S2(3219)));
                    values.put(const_.S2(3218), subGroup.optString(const_.S2(3218)));

                    String firstOrder = subGroup.optString(firstOrderKey);
                    // Ordering values are kept numeric so that the database can sort them as
                    // numbers rather than as text.
                    if(!TextUtils.isEmpty(firstOrder)){
                        values.put(firstOrderKey, Integer.parseInt(firstOrder));
                    }
                    String secondOrder = subGroup.optString(secondOrderKey);
                    if(!TextUtils.isEmpty(secondOrder)){
                        values.put(secondOrderKey, Integer.parseInt(secondOrder));
                    }

                    JSONArray childGroups = subGroup.optJSONArray(childListKey);
                    JSONArray users = subGroup.optJSONArray("emplList");
                    String table = const_.S2(3225);
                    String typeKey = const_.S2(3226);
                    // Leaf entry: the type is stored as an empty string and nothing is recursed
                    // into.
                    if(childGroups == null && users == null){
                        values.put(typeKey, "");
                        insertRow(context, table, values);
                    }else {
                        values.put(typeKey, subGroup.optString(typeKey));
                        insertRow(context, table, values);
                        // Either array may be null here; saveOrganizationTree checks each one for
                        // null before using it.
                        saveOrganizationTree(context, pCnfgID, childGroups, users);
                    }
                }
            }
        }catch (SQLException ignored){
        }
    }

    /**
     * Depth-first walk. Each group row is inserted before its own children, and after all groups
     * at this level the users array is inserted. Recursion goes as deep as the JSON nesting. Every
     * group and user row, at every depth, gets the same pCnfgID the top call passed in, not its
     * parent's id.
     */
    public void saveOrganizationTree(Context context, String pCnfgID, JSONArray groups, JSONArray users){
        String prefix = const_.S2(3227);
        String prefixE = const_.S2(3228);
        String prefixD = const_.S2(3229);
        String separator = const_.S2(3230);

        if(groups != null) {
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.optJSONObject(i);
                // The value read under prefixE is written back under the same key, so it is the
                // node's own id in the row.
                String cnfgID = group.optString(prefixE);

                String log = const_.S2(3231) + cnfgID + separator +
                        group.optString(prefixD) + separator + group.optString(const_.S2(3232)) + separator + group.optString(const_.S2(3233));
                DebugLog.logDebugTagged(TAG, log);
                ContentValues values = new ContentValues();
                values.put(prefixE, cnfgID);
                values.put(prefixD, group.optString(prefixD));
                values.put(prefix, pCnfgID);
                values.put(const_.S2(3233), group.optString(const_.S2(3233)));
                values.put(const_.S2(3232), group.optString(const_.S2(3232)));
                values.put(const_.S2(3234), group.optString(const_.S2(3234)));

                String entpBasePrty = group.optString(const_.S2(3235));
                // Stored as an integer only when present; a non-numeric value throws
                // NumberFormatException, which nothing in this method catches.
                if(!TextUtils.isEmpty(entpBasePrty)){
                    values.put(const_.S2(3235), Integer.parseInt(entpBasePrty));
                }
                String order = group.optString(const_.S2(3236));
                if(!TextUtils.isEmpty(order)){
                    // The value is read under one key and stored under a different column key.
                    values.put(const_.S2(3237), Integer.parseInt(order));
                }

                JSONArray subGroups = group.optJSONArray(const_.S2(3238));
                JSONArray subUsers = group.optJSONArray(const_.S2(3239));
                String typeKey = const_.S2(3240);
                // A group with no sub-groups and no users is a leaf: its type is empty and there
                // is no recursive call.
                if(subGroups == null && subUsers == null){
                    values.put(typeKey, "");
                    insertRow(context, const_.S2(3241), values);
                }else {
                    values.put(typeKey, group.optString(typeKey));
                    insertRow(context, const_.S2(3242), values);
                    // Recurses with the same pCnfgID, so the whole subtree shares the root's
                    // value.
                    saveOrganizationTree(context, pCnfgID, subGroups, subUsers);
                }
            }
        }

        // Users are inserted after all groups at this level, including those groups' whole
        // subtrees.
        if(users != null) {
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.optJSONObject(i);
                String emplKey = const_.S2(3243);
                // The employee id is read once so that the row and the log line below use the same
                // value.
                String emplID = user.optString(emplKey);
                ContentValues values = new ContentValues();
                values.put(prefix, pCnfgID);
                values.put(emplKey, emplID);
                values.put(prefixE, user.optString(prefixE));
                values.put(prefixD, user.optString(prefixD));
                String prefixF = const_.S2(3244);
                values.put(prefixF, user.optString(prefixF));
                String prefixG = const_.S2(3245);
                values.put(prefixG, user.optString(prefixG));
                String prefixH = const_.S2(3246);
                values.put(prefixH, user.optString(prefixH));
                String prefixI = const_.S2(3247);
                values.put(prefixI, user.optString(prefixI));
                String value1 = user.optString(const_.S2(3248));
                values.put(const_.S2(3249), value1);
                String value2 = user.optString(const_.S2(3250));
                values.put(const_.S2(3251), value2);
                String value3 = user.optString(const_.S2(3252));
                values.put(const_.S2(3253), value3);
                String value4 = user.optString(const_.S2(3254));
                values.put(const_.S2(3255), value4);
                String value5 = user.optString(const_.S2(3256));
                values.put(const_.S2(3257), value5);
                String value6 = user.optString(const_.S2(3258));
                values.put(const_.S2(3259), value6);
                String position = user.optString(const_.S2(3260));
                // The position is stored as an integer and only when non-empty; a non-numeric
                // value throws NumberFormatException.
                if(!TextUtils.isEmpty(position)){
                    values.put(const_.S2(3261), Integer.parseInt(position));
                }

                String log = const_.S2(3262) + emplID + separator + user.optString(prefixE) +
                        separator + user.optString(prefixD) + separator + user.optString(prefixF);
                DebugLog.logDebugTagged(TAG, log);
                insertRow(context, const_.S2(3263), values);
            }
        }
    }

    // 조직도 정보 읽기
    public JSONArray loadOrgTree(Context context){
        // Runs one fixed query, in which the same column fills two format slots, and logs the SQL.
        // The querySql result is returned unchanged, so it is null on failure and an empty array
        // when there are no rows.
        String column = const_.S2(3265);
        String SQL = String.format(const_.S2(3266), const_.S2(3264), column, column);

        JSONArray array  = querySql(context, SQL);
        String logText = const_.S2(3267) + SQL;
        DebugLog.logDebugTagged(const_.S2(3268), logText);
        return array;
    }

    /**
     * Returns the first row only. A failed query and no match both give null. The organization id
     * fills the third of six format slots.
     */
    public JSONObject loadOrganizationInfo(Context context, String pCnfgID){
        String column = const_.S2(3271);
        String clause = const_.S2(3272);
        String SQL = String.format(const_.S2(3273), const_.S2(3269), const_.S2(3270), pCnfgID, column, column, clause);
        JSONArray results = querySql(context, SQL);
        if(results == null) return null;
        if(results.length() == 0) return null;
        return results.optJSONObject(0);
    }

    /**
     * Builds the model from the first row and attaches an empty OrganizationModel. On an empty
     * array optJSONObject(0) returns null, so no match also returns null.
     */
    public OrganizationUserModel loadOrganizationUser(Context context, String emplID){
        String field = const_.S2(3274);
        String sql = String.format(const_.S2(3276), field, const_.S2(3275), emplID);
        JSONArray resultDB = querySql(context, sql);
        String log = const_.S2(3277) + sql;
        DebugLog.logDebugTagged(TAG, log);
        if(resultDB != null){
            JSONObject object = resultDB.optJSONObject(0);
            if(object != null){
                log = const_.S2(3278);
                DebugLog.logDebugTagged(TAG, log);

                OrganizationUserModel organizationUserModel = new OrganizationUserModel(object, new OrganizationModel());
                return  organizationUserModel;
            }
        }
        return null;
    }

    public int updateFavoriteFlag(Context context){
        String key = const_.S2(3280);
        String whereClause = String.format(const_.S2(3281), const_.S2(3279), key);
        return countRows(context, const_.S2(3282), whereClause);
    }

    /**
     * Returns the id column of the first row, or an empty string for a failed query, no rows or a
     * non-object first entry. The id column name fills two format slots, and another value fills
     * two others.
     */
    public String loadCurrentUserId(Context context){
        final String id = const_.S2(3283);
        String SQL = String.format(const_.S2(3286), id, id, const_.S2(3284), const_.S2(3285), const_.S2(3285));
        final String logPrefix = const_.S2(3287);
        String qLog = logPrefix + SQL;
        DebugLog.logDebugTagged(const_.S2(3288), qLog);
        JSONArray resultDB = querySql(context, SQL);

        if(resultDB == null) return "";
        if(resultDB.length() == 0) return "";

        String logText = logPrefix + resultDB.toString();
        DebugLog.logDebugTagged(TAG, logText);
        JSONObject userObject = resultDB.optJSONObject(0);
        if(userObject == null) return "";
        return userObject.optString(id);
    }

    /**
     * Lists the departments under parentCnfgId. Six format slots are filled, with orgCode third
     * and parentCnfgId fifth, and the statement is logged before the result is returned.
     */
    public JSONArray queryDepartments(Context context, String orgCode, String parentCnfgId) {
        Object[] args = {const_.S2(3289), const_.S2(3290), orgCode, const_.S2(3291), parentCnfgId, const_.S2(3292)};
        String sql = String.format(const_.S2(3293), args);
        JSONArray res = querySql(context, sql);
        String message = const_.S2(3294) + sql;
        DebugLog.logDebugTagged(const_.S2(3295), message);
        return res;
    }

    /**
     * Same slot layout as queryDepartments with a different format and values, and no logging.
     */
    public JSONArray queryDepartmentsAlt(Context context, String orgCode, String parentCnfgId) {
        Object[] args = {const_.S2(3296), const_.S2(3297), orgCode, const_.S2(3298), parentCnfgId, const_.S2(3299)};
        return querySql(context, String.format(const_.S2(3300), args));
    }

    /**
     * Lists the employees directly under parentCnfgId, using the same six-slot layout with orgCode
     * third and parentCnfgId fifth.
     */
    public JSONArray queryEmployees(Context context, String orgCode, String parentCnfgId) {
        Object[] args = {const_.S2(3301), const_.S2(3302), orgCode, const_.S2(3303), parentCnfgId, const_.S2(3304)};
        return querySql(context, String.format(const_.S2(3305), args));
    }

    /**
     * Employee query with eight slots; orgCode is third and parentCnfgId fifth, as in the other
     * three queries.
     */
    public JSONArray queryEmployeesDetailed(Context context, String orgCode, String parentCnfgId) {
        Object[] args = {const_.S2(3306), const_.S2(3307), orgCode, const_.S2(3308), parentCnfgId, const_.S2(3309),
                const_.S2(3310), const_.S2(3311)};
        return querySql(context, String.format(const_.S2(3312), args));
    }

    /**
     * Builds a single level: dpmtList holds the departments and emplList the employees directly
     * under parentCnfgId. JSONObject.put with a null value removes the key, so when a query fails
     * the result simply lacks that key.
     */
    public JSONObject buildOrgTree(Context context, String orgCode, String parentCnfgId) {
        JSONObject jo = new JSONObject();
        JSONArray ja = queryDepartments(context, orgCode, parentCnfgId);
        JSONArray ja2 = queryEmployees(context, orgCode, parentCnfgId);
        try {
            jo.put("dpmtList", ja);
            jo.put("emplList", ja2);
        } catch (JSONException e) {
        }
        return jo;
    }

    // Walks the department tree level by level and gathers the members of every level.
    public JSONArray collectOrgMembers(Context context, String orgCode, String parentCnfgId) {
        JSONArray ja2 = queryDepartments(context, orgCode, parentCnfgId);
        JSONArray ja3 = queryEmployeesDetailed(context, orgCode, parentCnfgId);
        // arrs and ja3 are the same array object, so employees found at deeper levels are appended
        // to the first level's result.
        JSONArray arrs = ja3;

        // Breadth-first: each pass replaces ja2 with every department one level lower, and the
        // loop ends when a level has none. Example: a root with two departments that hold three
        // sub-departments between them, and nothing below those, takes two passes.
        while (ja2 != null && ja2.length() > 0) {
            JSONArray tmp2 = new JSONArray();
            for (int i = 0; i < ja2.length(); ++i) {
                JSONObject jo3 = ja2.optJSONObject(i);
                // Each department's id becomes the parent for the next level's queries.
                String cnfgID = jo3.optString(const_.S2(3313));
                JSONArray ja_dep = queryDepartments(context, orgCode, cnfgID);
                JSONArray ja_empl = queryEmployeesDetailed(context, orgCode, cnfgID);
                if (ja_dep != null && ja_dep.length() > 0) {
                    for (int j = 0; j < ja_dep.length(); ++j) {
                        // Sub-departments are collected into tmp2 so that they are visited on the
                        // next pass, not during this one.
                        try { tmp2.put(ja_dep.get(j)); } catch (JSONException e) {}
                    }
                }
                if (ja_empl != null && ja_empl.length() > 0) {
                    for (int j = 0; j < ja_empl.length(); ++j) {
                        try { arrs.put(ja_empl.get(j)); } catch (JSONException e) {}
                    }
                }
            }
            ja2 = tmp2;
        }
        return arrs;
    }

    /**
     * Deletes the rows for this node from one table, recurses into each child department found by
     * queryDepartments, then runs a second delete, with the same where clause and arguments,
     * against the second table. The child query runs after the first delete, so the children it
     * finds are read from data that delete did not touch.
     */
    public void removeOrgConfigRecursive(Context context, String orgCode, String parentCnfgId) {
        String firstColumn = const_.S2(3314);
        String secondColumn = const_.S2(3315);
        String whereFormat = const_.S2(3316);
        String where = String.format(whereFormat, firstColumn, secondColumn);
        String[] whereArgs = { orgCode, parentCnfgId };
        deleteRows(context, const_.S2(3317), where, whereArgs);
        JSONArray ja = queryDepartments(context, orgCode, parentCnfgId);
        if (ja != null) {
            for (int i = 0; i < ja.length(); ++i) {
                try {
                    JSONObject jo2 = ja.optJSONObject(i);
                    // getString throws JSONException for a child without cnfgID; it is caught, so
                    // the remaining children are still visited.
                    removeOrgConfigRecursive(context, orgCode, jo2.getString("cnfgID"));
                } catch (JSONException e) {
                }
            }
            where = String.format(whereFormat, firstColumn, secondColumn);
            whereArgs = new String[] { orgCode, parentCnfgId };
            deleteRows(context, const_.S2(3318), where, whereArgs);
        }
    }

    /**
     * For each list entry, the group's row in OrgGroup, matched on orgCode and its id, gets its
     * name and deleted flag rewritten. The entry's sub-departments are then inserted into OrgGroup
     * and its employees into OrgUser. Only this one level below each entry is written. isDeleted
     * becomes "Y" or "N" on group and sub-department rows.
     */
    public void saveOrgData(Context context, String orgCode, JSONObject organizationTree, boolean isDeleted) {
        String employeeIdKey = const_.S2(3319);
        String logPrefix = const_.S2(3320);
        String deletedKey = const_.S2(3321);
        String labelKey = const_.S2(3322);
        String orgCodeKey = const_.S2(3323);
        String separator = const_.S2(3324);
        String nameKey = const_.S2(3325);
        String idKey = const_.S2(3326);
        String listKey = const_.S2(3327);
        JSONArray ja = organizationTree.optJSONArray(listKey);
        if (ja != null) {
            try {
                for (int i = 0; i < ja.length(); ++i) {
                    JSONObject jo2 = ja.optJSONObject(i);
                    String cnfgID = jo2.optString(idKey);
                    String grpName = jo2.optString(nameKey);
                    JSONArray ja2 = jo2.optJSONArray(listKey);
                    JSONArray ja3 = jo2.optJSONArray("emplList");

                    ContentValues values = new ContentValues();
                    values.put(nameKey, grpName);
                    values.put(deletedKey, isDeleted ? "Y" : "N");

                    DebugLog.logDebugTagged(TAG, logPrefix + cnfgID + separator + grpName);
                    String jstr = logPrefix + jo2.toString();
                    DebugLog.logDebugTagged(TAG, jstr);

                    // orgCode and the id are bound as arguments, so an update that matches no row
                    // changes nothing and inserts nothing.
                    updateRows(context, "OrgGroup", values, String.format("%s = ? AND %s = ?", orgCodeKey, idKey),
                            new String[]{ orgCode, cnfgID });

                    String groupRefKey = const_.S2(3328);

                    // sub-departments
                    if (ja2 != null) {
                        for (int j = 0; j < ja2.length(); ++j) {
                            JSONObject dpmt = ja2.optJSONObject(j);
                            String dpmtCnfgID = dpmt.optString(idKey);
                            String dpmtGrpName = "";
                            // Sub-department names are kept only when isDeleted is true; otherwise
                            // an empty name is written.
                            if (isDeleted) {
                                dpmtGrpName = dpmt.optString(nameKey);
                            }

                            DebugLog.logDebugTagged(TAG, "dpmt:" + dpmtCnfgID + separator + dpmt.optString(groupRefKey)
                                    + separator + dpmt.optString(labelKey) + separator + dpmtGrpName);

                            values = new ContentValues();
                            values.put(groupRefKey, dpmt.optString(groupRefKey));
                            values.put(orgCodeKey, orgCode);
                            values.put(labelKey, dpmt.optString(labelKey));
                            values.put(nameKey, dpmtGrpName);
                            values.put("emplCnt", dpmt.optString("emplCnt"));
                            values.put("dep", dpmt.optString("dep"));
                            values.put(deletedKey, isDeleted ? "Y" : "N");
                            values.put(idKey, dpmtCnfgID);

                            String seq = dpmt.optString("seq");
                            // seq and authEmplCnt are stored as integers only when present; a
                            // non-numeric value throws NumberFormatException, which the
                            // SQLException catch does not handle.
                            if (!TextUtils.isEmpty(seq)) {
                                int seqValue = Integer.parseInt(seq);
                                values.put("seq", seqValue);
                            }
                            String authEmplCnt = dpmt.optString("authEmplCnt");
                            if (!TextUtils.isEmpty(authEmplCnt)) {
                                int authCount = Integer.parseInt(authEmplCnt);
                                values.put("authEmplCnt", authCount);
                            }
                            insertRow(context, "OrgGroup", values);
                        }
                    }

                    // employees
                    if (ja3 != null) {
                        for (int j = 0; j < ja3.length(); ++j) {
                            JSONObject empl = ja3.optJSONObject(j);
                            // The employee id is read under employeeIdKey and written back under
                            // that same key further down.
                            String loginID = empl.optString(employeeIdKey);

                            DebugLog.logDebugTagged(TAG, "empl:" + empl.toString());

                            values = new ContentValues();
                            values.put(idKey, empl.optString(idKey));
                            values.put(groupRefKey, empl.optString(groupRefKey));
                            values.put("emplName", empl.optString("emplName"));
                            values.put("talkID", empl.optString("talkID"));
                            values.put("loginID", empl.optString("loginID"));
                            values.put("telno", empl.optString("telno"));
                            values.put("email", empl.optString("email"));
                            values.put("jobclName", empl.optString("jobclName"));
                            values.put("jobtlName1", empl.optString("jobtlName1"));
                            values.put("jobtlName2", empl.optString("jobtlName2"));
                            values.put("authCd", empl.optString("authCd"));
                            values.put("prfData", empl.optString("prfData"));
                            values.put(orgCodeKey, orgCode);
                            values.put(employeeIdKey, loginID);
                            String ePositionSeq = empl.optString("ePositionSeq");
                            // ePositionSeq is stored as an integer only when non-empty.
                            if (!TextUtils.isEmpty(ePositionSeq)) {
                                int seq = Integer.parseInt(ePositionSeq);
                                values.put("ePositionSeq", seq);
                            }
                            insertRow(context, "OrgUser", values);
                        }
                    }
                }
            } catch (SQLException sqlException) {
            }
        }
    }

    /**
     * Delegates to RoomRepository instead of this database. A null or empty id returns null
     * without any lookup, and context is not used.
     */
    public OrganizationUserModel getOrgUserModel(Context context, String id) {
        OrganizationUserModel retVal = null;
        if (id != null && id.length() != 0) {
            retVal = RoomRepository.getInstance().getOrgUser(id);
        }
        return retVal;
    }

    /**
     * Normalizes notify to one of two constants. A case-insensitive match with the first stores
     * that constant itself; anything else, null included, stores the second. The stored value is
     * therefore always one of the two, whatever case the input used. The URL is bound as the where
     * argument.
     */
    public void updateChannelNotify(Context context, String channelUrl, String notify) {
        ContentValues values = new ContentValues();
        String matchValue = const_.S2(3329);
        String value = !matchValue.equalsIgnoreCase(notify) ? const_.S2(3330) : matchValue;
        values.put(const_.S2(3331), value);
        Object[] args = { const_.S2(3332) };
        String targetWhere = String.format(const_.S2(3333), args);
        String[] whereArgs = { channelUrl };
        updateRows(context, const_.S2(3334), values, targetWhere, whereArgs);
    }

    /**
     * Returns the first column of the first row, or the default constant when there is no row or
     * the cursor is null. Unlike querySql, this method does not catch a SQLException from
     * rawQuery; it reaches the caller. The tag fills the last of four format slots.
     */
    public String queryStringValue(Context context, String tag) {
        SQLiteDatabase dataBase;
        dataBase = getDatabase(context);
        Object[] args = { const_.S2(3335), const_.S2(3336), const_.S2(3337), tag };
        String query = String.format(const_.S2(3338), args);
        Cursor cursor = dataBase.rawQuery(query, null);
        String result = const_.S2(3339);
        if (cursor == null)
            return result;

        // Return if no data was retrieved
        if(!cursor.moveToFirst())
            return result;

        result = cursor.getString(0);
        return result;
    }

    /**
     * The mapping differs from updateChannelNotify: a case-insensitive match with the first
     * constant stores the second constant, and anything else, null included, stores the third.
     */
    public void updateChannelHidden(Context context, String channelUrl, String isHidden) {
        ContentValues values = new ContentValues();
        String value = const_.S2(3340).equalsIgnoreCase(isHidden) ? const_.S2(3341) : const_.S2(3342);
        values.put(const_.S2(3343), value);
        Object[] args = { const_.S2(3344) };
        String targetWhere = String.format(const_.S2(3345), args);
        String[] whereArgs = { channelUrl };
        updateRows(context, const_.S2(3346), values, targetWhere, whereArgs);
    }

    /**
     * Upserts each channel into InBox inside one transaction. A channel that already has a row
     * goes to updateChannel with a null hidden value; the others go to insertChannel with "N". A
     * null list is logged and returns before any transaction is opened.
     */
    public void saveChannels(Context context, List<GroupChannel> channels, String isHidden) {
        SQLiteDatabase databaseConnection = getDatabase(context);
        DebugLog.logDebugTagged(TAG, const_.S2(3347));
        if(channels == null)
            return;
        databaseConnection.beginTransaction();
        try {
            // Update channels already stored, insert the others
            for(int i = 0; i < channels.size(); i++) {
                GroupChannel channel = channels.get(i);
                String channelUrl = channel.getUrl();
                // The URL is quote-escaped by hand so that it can sit inside the '...' literal of
                // the count's where text.
                int n = countRows(context, "InBox",
                        String.format("%s = '%s'", "channelUrl",
                                channelUrl == null ? null : channelUrl.replace("'", "''")));
                if (n > 0)
                    updateChannel(context, channel, null);
                else
                    insertChannel(context, channel, "N");
            }
        } catch(SQLException ignored) {
        } finally {
            // Marked successful in finally, so the rows written before a caught SQLException are
            // kept.
            databaseConnection.setTransactionSuccessful();
            databaseConnection.endTransaction();
        }
    }

    /**
     * Builds a full row for a new channel. Schedule start and end come from the channel's data
     * through NoteCustomData. They are parsed as dates when all-day and as date-times otherwise,
     * and both stay -1 when no schedule flag is set. The update time is the creation time unless a
     * last message exists, whose creation time and id are used instead.
     */
    public void insertChannel(Context context, GroupChannel channel, String isHidden) {

        String channelUrl = channel.getUrl();
        String channelName = channel.getName();
        long updateDte = channel.getCreatedAt();
        String customType = channel.getCustomType();

        NoteCustomData customData = new NoteCustomData(channel.getData());
        long scheStartDte = -1;
        long scheEndDte = -1;

        // Without a schedule flag both schedule columns keep -1, which is stored rather than left
        // NULL.
        if (customData.isScheY()) {
            if (customData.isAllDayY()) {
                scheStartDte = DateFormatUtil.parseDate(customData.getScheStartDte());
                scheEndDte = DateFormatUtil.parseDate(customData.getScheEndDte());
            } else {
                scheStartDte = DateFormatUtil.parseDateTime(customData.getScheStarYms());
                scheEndDte = DateFormatUtil.parseDateTime(customData.getScheEndYms());
            }
        }

        ContentValues values = new ContentValues();
        BaseMessage lastMessage = channel.getLastMessage();
        // With a last message, the update time is replaced by that message's creation time and its
        // id is stored.
        if (lastMessage != null) {
            updateDte = lastMessage.getCreatedAt();
            Long msgid = lastMessage.getMessageId();
            values.put(const_.S2(3348), msgid);
        }
        String.valueOf(updateDte);

        values.put(const_.S2(3349), channelUrl);
        values.put(const_.S2(3350), channelName);
        values.put(const_.S2(3351), updateDte);
        values.put(const_.S2(3352), customType);
        values.put(const_.S2(3353), isHidden);
        values.put(const_.S2(3354), scheStartDte);
        values.put(const_.S2(3355), scheEndDte);
        boolean useSbox = ReflectiveConfig.enabledSeptenary;
        String dataKey = const_.S2(3356);
        // With the flag set, the blob is added only while SboxManager is ready; otherwise the row
        // is inserted without it.
        if (useSbox) {
            try {
                if (SboxManager.getInstance().isReady()) {
                    values.put(dataKey, SboxManager.getInstance().encrypt(channel.serialize()));
                }
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            values.put(dataKey, ChatCacheEncoder.encrypt(context, channel.serialize()));
        }

        insertRow(context, const_.S2(3357), values);
    }

    /**
     * Writes the same column set as the four-argument insertChannel apart from the hidden value.
     * The update matches the URL as a bound argument, and the URL column is rewritten with its own
     * value.
     */
    public void updateChannel(Context context, GroupChannel channel, String isHidden) {
        String channelUrl = channel.getUrl();
        String channelName = channel.getName();
        long updateDte = channel.getCreatedAt();
        String customType = channel.getCustomType();
        NoteCustomData customData = new NoteCustomData(channel.getData());

        long scheStartDte = -1;
        long scheEndDte = -1;

        // Schedule values follow the same rules as in the four-argument insertChannel, so an
        // insert followed by an update gives the same columns.
        if (customData.isScheY()) {
            if (customData.isAllDayY()) {
                scheStartDte = DateFormatUtil.parseDate(customData.getScheStartDte());
                scheEndDte = DateFormatUtil.parseDate(customData.getScheEndDte());
            } else {
                scheStartDte = DateFormatUtil.parseDateTime(customData.getScheStarYms());
                scheEndDte = DateFormatUtil.parseDateTime(customData.getScheEndYms());
            }
        }

        ContentValues values = new ContentValues();
        BaseMessage lastMessage = channel.getLastMessage();
        // Without a last message the message id column is not included, so the stored id is kept.
        if (lastMessage != null) {
            updateDte = lastMessage.getCreatedAt();
            Long msgid = lastMessage.getMessageId();
            values.put(const_.S2(3358), msgid);
        }

        String urlKey = const_.S2(3359);
        values.put(urlKey, channelUrl);
        values.put(const_.S2(3360), channelName);
        values.put(const_.S2(3361), updateDte);
        values.put(const_.S2(3362), customType);
        values.put(const_.S2(3363), scheStartDte);
        values.put(const_.S2(3364), scheEndDte);
        boolean useSbox = ReflectiveConfig.enabledSeptenary;
        String dataKey = const_.S2(3365);
        // If SboxManager is not ready, the blob column is left out of the values and the stored
        // blob stays as it was.
        if (useSbox) {
            try {
                if (SboxManager.getInstance().isReady()) {
                    values.put(dataKey, SboxManager.getInstance().encrypt(channel.serialize()));
                }
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            values.put(dataKey, ChatCacheEncoder.encrypt(context, channel.serialize()));
        }
        Object[] args = { urlKey };
        String targetWhere = String.format(const_.S2(3366), args);

        String[] whereArgs = { channelUrl };
        updateRows(context, const_.S2(3367), values, targetWhere, whereArgs);
    }

    /**
     * Nine format slots: three leading values, then one column three times, paired with nextToken,
     * freezeUpdateDte and limit. Every decoded row that is not a GroupChannel is dropped, and a
     * SQLException returns the channels read so far.
     */
    public List<GroupChannel> getChannelsSince(Context context, long nextToken, int limit, long freezeUpdateDte) {
        SQLiteDatabase databaseConnection = getDatabase(context);
        Object[] args = new Object[9];
        args[0] = const_.S2(3368);
        args[1] = const_.S2(3369);
        args[2] = const_.S2(3370);
        String column = const_.S2(3371);
        args[3] = column;
        args[4] = nextToken;
        args[5] = column;
        args[6] = freezeUpdateDte;
        args[7] = column;
        args[8] = limit;
        String query = String.format(const_.S2(3372), args);
        List<GroupChannel> channelList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = databaseConnection.rawQuery(query, null);


            // A null cursor and no rows both return the empty list.
            if (cursor == null)
                return channelList;

            // Return if no data was retrieved
            if(!cursor.moveToFirst())
                return channelList;

            // Decode each stored channel
            for(int i = 0; i < cursor.getCount(); i++) {
                byte[] data = cursor.getBlob(0);

                if (data != null) {
                    GroupChannel channel = null;
                    try {
                        byte[] cooked;
                        if (ReflectiveConfig.enabledSeptenary) {
                            // When SboxManager is not ready, cooked is null and the row is skipped
                            // without an error.
                            cooked = SboxManager.getInstance().isReady()
                                    ? SboxManager.getInstance().decrypt(data) : null;
                        } else
                            cooked = ChatCacheEncoder.decrypt(context, data);
                        if (cooked != null) {
                            BaseChannel baseChannel = BaseChannel.buildFromSerializedData(cooked);
                            // Only GroupChannel instances go into the list; other channel types
                            // are left out.
                            if (baseChannel instanceof GroupChannel)
                                channel = (GroupChannel) baseChannel;
                        }
                        if(channel != null)
                            channelList.add(channel);
                    } catch (Exception ignored) {
                    }
                }
                // Advances after every row, including skipped ones, so the loop index and the
                // cursor stay in step.
                cursor.moveToNext();
            }
        } catch (SQLException ignored) {
        } finally {
            if(cursor != null)
                cursor.close();
        }

        return channelList;
    }

    public List<GroupChannel> getRecentChannels(Context context, long nextToken, long filterStart, int limit, long freezeUpdateDte) {
        SQLiteDatabase databaseConnection = getDatabase(context);
        // Twelve format slots. Slot 2 holds nextToken plus 86 400 000 ms, for example 1 700 000
        // 000 000 becomes 1 700 086 400 000, and slot 4 holds nextToken itself. One column then
        // appears three times, paired with filterStart, freezeUpdateDte and limit.
        Object[] args = new Object[12];
        args[0] = const_.S2(3373);
        args[1] = const_.S2(3374);
        // one day in milliseconds: 24*3600*1000 = 86400000
        args[2] = nextToken + 24*3600*1000L;
        args[3] = const_.S2(3375);
        args[4] = nextToken;
        args[5] = const_.S2(3376);
        String column = const_.S2(3377);
        args[6] = column;
        args[7] = filterStart;
        args[8] = column;
        args[9] = freezeUpdateDte;
        args[10] = column;
        args[11] = limit;
        String query = String.format(const_.S2(3378), args);
        List<GroupChannel> channelList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = databaseConnection.rawQuery(query, null);


            // A null cursor and no rows both return the empty list, the same as in
            // getChannelsSince.
            if (cursor == null)
                return channelList;

            // Return if no data was retrieved
            if(!cursor.moveToFirst())
                return channelList;

            // Decode each stored channel
            for(int i = 0; i < cursor.getCount(); i++) {
                byte[] data = cursor.getBlob(0);

                if (data != null) {
                    GroupChannel channel = null;
                    try {
                        byte[] cooked;
                        // The decode path is identical to getChannelsSince: a SboxManager that is
                        // not ready skips the row, and non-GroupChannel results are dropped.
                        if (ReflectiveConfig.enabledSeptenary) {
                            cooked = SboxManager.getInstance().isReady()
                                    ? SboxManager.getInstance().decrypt(data) : null;
                        } else
                            cooked = ChatCacheEncoder.decrypt(context, data);
                        if (cooked != null) {
                            BaseChannel baseChannel = BaseChannel.buildFromSerializedData(cooked);
                            if (baseChannel instanceof GroupChannel)
                                channel = (GroupChannel) baseChannel;
                        }
                        if(channel != null)
                            channelList.add(channel);
                    } catch (Exception ignored) {
                    }
                }
                cursor.moveToNext();
            }
        } catch (SQLException ignored) {
        } finally {
            if(cursor != null)
                cursor.close();
        }

        return channelList;
    }

    /**
     * Same two-constant mapping as updateChannelNotify: a case-insensitive match keeps the
     * matching constant, and anything else stores the other one.
     */
    public void updateChannelFlag(Context context, String channelUrl, String isHidden) {
        ContentValues values = new ContentValues();
        String matchValue = const_.S2(3379);
        String value = !matchValue.equalsIgnoreCase(isHidden) ? const_.S2(3380) : matchValue;
        values.put(const_.S2(3381), value);
        Object[] args = { const_.S2(3382) };
        String targetWhere = String.format(const_.S2(3383), args);
        String[] whereArgs = { channelUrl };
        updateRows(context, const_.S2(3384), values, targetWhere, whereArgs);
    }

    /**
     * Same shape as queryStringValue with a different format and default; a SQLException from
     * rawQuery reaches the caller.
     */
    public String queryStringValueAlt(Context context, String tag) {
        SQLiteDatabase dataBase;
        dataBase = getDatabase(context);
        Object[] args = { const_.S2(3385), const_.S2(3386), const_.S2(3387), tag };
        String query = String.format(const_.S2(3388), args);
        Cursor cursor = dataBase.rawQuery(query, null);
        String result = const_.S2(3389);
        if (cursor == null)
            return result;

        // Return if no data was retrieved
        if(!cursor.moveToFirst())
            return result;

        result = cursor.getString(0);
        return result;
    }

    /**
     * Returns one id per row, in query order, and an empty list when the query fails. The query
     * text is logged first.
     */
    public List<String> getDepartmentIds(Context context, String cnfgID) {
        Object[] args = { const_.S2(3390), const_.S2(3391), cnfgID };
        String query = String.format(const_.S2(3392), args);
        DebugLog.logDebugTagged(TAG, const_.S2(3393) + query);
        JSONArray ja = querySql(context, query);
        List<String> cnfgIds = new ArrayList<>();
        if (ja != null) {
            for (int i = 0; i < ja.length(); ++i) {
                JSONObject jo = ja.optJSONObject(i);
                if (jo != null)
                    cnfgIds.add(jo.optString(const_.S2(3394)));
            }
        }
        return cnfgIds;
    }

    /**
     * Returns the employee ids only for rows whose loginID value is empty or absent. A failed
     * query gives an empty list.
     */
    public List<String> getEmployeeIdsWithoutTag(Context context, String cnfgID) {
        Object[] args = new Object[3];
        args[0] = const_.S2(3395);
        String idColumn = const_.S2(3396);
        args[1] = idColumn;
        args[2] = cnfgID;
        String query = String.format(const_.S2(3397), args);
        DebugLog.logDebugTagged(TAG, const_.S2(3398) + query);
        JSONArray ja = querySql(context, query);
        List<String> emplIds = new ArrayList<>();
        if (ja != null) {
            for (int i = 0; i < ja.length(); ++i) {
                JSONObject jo = ja.optJSONObject(i);
                if (jo != null) {
                    String emplID = jo.optString(idColumn);
                    String loginID = jo.optString(const_.S2(3399));
                    if (TextUtils.isEmpty(loginID))
                        emplIds.add(emplID);
                }
            }
        }
        return emplIds;
    }

    /**
     * Runs a single formatted statement through execSQL inside a transaction. A SQLException is
     * swallowed, and the transaction is still marked successful.
     */
    public void deleteByKey2(Context context, String targetKey) {
        SQLiteDatabase dataBase;
        dataBase = getDatabase(context);

        Object[] args = { const_.S2(3400), const_.S2(3401), targetKey };
        String query = String.format(const_.S2(3402), args);
        DebugLog.logDebugTagged(TAG, const_.S2(3403) + query);
        try {
            dataBase.beginTransaction();
            dataBase.execSQL(query);
        } catch (SQLException exception) {
        } finally {
            dataBase.setTransactionSuccessful();
            dataBase.endTransaction();
        }
    }

    /**
     * Same statement shape as deleteByKey2, but an empty or null key returns before the database
     * is touched.
     */
    public void deleteByKeyIfPresent(Context context, String targetKey) {
        if (TextUtils.isEmpty(targetKey))
            return;
        SQLiteDatabase dataBase;
        dataBase = getDatabase(context);

        Object[] args = { const_.S2(3404), const_.S2(3405), targetKey };
        String query = String.format(const_.S2(3406), args);
        DebugLog.logDebugTagged(TAG, const_.S2(3407) + query);
        try {
            dataBase.beginTransaction();
            dataBase.execSQL(query);
        } catch (SQLException exception) {
        } finally {
            dataBase.setTransactionSuccessful();
            dataBase.endTransaction();
        }
    }

    /**
     * An empty or null cnfgID returns an empty list without querying. A row becomes a ContactModel
     * only when its id, tel number and phone value are all non-empty.
     */
    public List<ContactModel> getContactModels(Context context, String cnfgID) {
        List<ContactModel> contactModels = new ArrayList<>();
        if (TextUtils.isEmpty(cnfgID))
            return contactModels;

        Object[] args = { const_.S2(3408), const_.S2(3409), cnfgID };
        String query = String.format(const_.S2(3410), args);
        DebugLog.logDebugTagged(TAG, const_.S2(3411) + query);
        JSONArray ja = querySql(context, query);
        if (ja != null) {
            for (int i = 0; i < ja.length(); ++i) {
                JSONObject jo = ja.optJSONObject(i);
                if (jo != null) {
                    String cnfgId = jo.optString(const_.S2(3412));
                    String telNo = jo.optString(const_.S2(3413));
                    String phoneNo = jo.optString(const_.S2(3414));
                    if (!TextUtils.isEmpty(cnfgId) && !TextUtils.isEmpty(telNo) && !TextUtils.isEmpty(phoneNo)) {
                        ContactModel contactModel = new ContactModel();
                        contactModel.setPhoneNumber(telNo);
                        contactModel.setPhoneNumberSha(phoneNo);
                        contactModel.setContactId(cnfgId);
                        contactModels.add(contactModel);
                    }
                }
            }
        }
        return contactModels;
    }

    /**
     * An empty or null text runs the unfiltered query; otherwise the text is quote-escaped and
     * formatted into the statement. A row becomes a ContactModel only when contact id, label and
     * sha are all non-empty, and a failed query gives an empty list, never null.
     */
    public List<ContactModel> findContacts(Context context, String text) {
        String query;
        String contact_tbl = const_.S2(3415);
        String column_name = const_.S2(3416);
        String column_number = const_.S2(3417);
        String column_number_sha = const_.S2(3418);
        String column_sha = const_.S2(3419);
        String column_label = const_.S2(3420);
        String column_contact_id = const_.S2(3421);

        if (TextUtils.isEmpty(text)) {
            query = String.format(const_.S2(3422), column_number_sha, column_number, column_name, column_contact_id, column_label, column_sha, contact_tbl);
        } else {
            // The filtered form has eight slots, with the escaped search text third and the table
            // name last.
            query = String.format(const_.S2(3423), column_number_sha, column_contact_id, escapeLiteral(text), column_number, column_name, column_label, column_sha, contact_tbl);
        }
        DebugLog.logDebugTagged(TAG, const_.S2(3424) + query);
        JSONArray contacts = querySql(context, query);

        List<ContactModel> list = new ArrayList<>();
        if (contacts != null) {
            for (int i = 0; i < contacts.length(); i++) {
                JSONObject json = contacts.optJSONObject(i);
                if (json != null) {
                    String contact_id = json.optString(column_contact_id);
                    String label = json.optString(column_label);
                    String number_sha = json.optString(column_sha);

                    if (!TextUtils.isEmpty(contact_id) && !TextUtils.isEmpty(label) && !TextUtils.isEmpty(number_sha)) {
                        ContactModel model = new ContactModel();
                        // The label column is what is stored as the phone number.
                        model.setPhoneNumber(label);
                        model.setPhoneNumberSha(number_sha);
                        model.setContactId(contact_id);
                        list.add(model);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Writes an empty string, not NULL, on rows matching both keys; the keys are bound as
     * arguments, so they need no escaping.
     */
    public void clearFieldByKey(Context context, String first_key, String second_key) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(const_.S2(3425), "");

        String where = String.format(const_.S2(3428), const_.S2(3426), const_.S2(3427));
        updateRows(context, const_.S2(3429), contentValues, where, new String[]{first_key, second_key});
    }

    /**
     * The same key is both the flag that is tested and the key passed on to be kept, and the token
     * is always cleared.
     */
    public void resetIfFlagged(Context context) {
        if (MessengerPrefs.getInstance().isFlagV(context, const_.S2(3430))) {
            resetSyncState(context, const_.S2(3430), true);
        }
    }

    /**
     * Preferences and session are reset before the database files are deleted by name. A name
     * whose file does not exist is simply passed to deleteDatabase as well.
     */
    public void resetSyncState(Context context, String keep_key, boolean clearToken) {
        MessengerPrefs.getInstance().setFlagW(context, false);
        SboxManager.getInstance().resetSbox();
        MessengerPrefs.getInstance().resetPreferences(context);
        PreferenceStore.getInstance(context).remove(const_.S2(3431));
        // keep_key and clearToken are passed on unchanged to resetSessionAndClear.
        MessengerPrefs.getInstance().resetSessionAndClear(context, keep_key, clearToken);

        String[] databases = {const_.S2(3432),
                const_.S2(3433),
                const_.S2(3434),
                const_.S2(3435),
                const_.S2(3436),
                const_.S2(3437)};

        // Each name is passed to deleteDatabase, which removes only the file at that path.
        for (String name : databases) {
            deleteDatabase(context, name);
        }
    }

    /**
     * Returns enc only when "bEnc" equals it exactly; empty input, invalid JSON or a missing key
     * all give no_enc.
     */
    public String parseEncryptedFlag(String s) {
        String enc = const_.S2(3438);
        String no_enc = const_.S2(3439);

        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject json = new JSONObject(s);
                String value = json.optString("bEnc");
                return TextUtils.equals(enc, value) ? enc : no_enc;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return no_enc;
    }

    /**
     * Returns the matching constant only when the column holds exactly that value; anything else,
     * empty included, maps to the other constant.
     */
    public String readFlagColumn(Cursor cursor) {
        // The cursor must include this column; getColumnIndex gives -1 when the column is absent.
        String value = cursor.getString(cursor.getColumnIndex(const_.S2(3440)));

        return TextUtils.isEmpty(value) || !TextUtils.equals(const_.S2(3441), value) ? const_.S2(3442) : const_.S2(3441);
    }

    /**
     * Bits are ORed into the stored value. Example: stored 0x01, flags 0x04 gives 0x05. A channel
     * with no row starts from 0.
     */
    public void addFlags(Context context, String channel_url, int flags) {
        int updated_flags = flags | getFlags(context, channel_url);
        ContentValues values = new ContentValues();
        values.put(const_.S2(3443), updated_flags);
        String where = String.format(const_.S2(3445), const_.S2(3444));
        String[] columns = new String[]{channel_url};
        // Only an existing row is updated; a channel without a row stays without one even though
        // the OR is computed.
        updateRows(context, const_.S2(3446), values, where, columns);
    }

    /**
     * Clears only the given bits. Example: stored 0x07, flags 0x02 gives 0x05.
     */
    public void removeFlags(Context context, String channel_url, int flags) {
        // ~flags keeps every bit except those given, so flags 0 leaves the value unchanged.
        int updated_flags = ~flags & getFlags(context, channel_url);
        ContentValues values = new ContentValues();
        values.put(const_.S2(3447), updated_flags);
        String where = String.format(const_.S2(3449), const_.S2(3448));
        String[] columns = new String[]{channel_url};
        // As with addFlags, a channel without a row gets nothing written.
        updateRows(context, const_.S2(3450), values, where, columns);
    }

    /**
     * Returns 0 when the query fails or finds no row; only the first row is read.
     */
    public int getFlags(Context context, String channel_url) {
        // The URL is quote-escaped before being formatted into the '...' literal.
        String query = String.format(const_.S2(3453), const_.S2(3451), const_.S2(3452), escapeLiteral(channel_url));
        JSONArray row = querySql(context, query);

        // querySql stores every value as text, and optInt parses it; a non-numeric value falls
        // back to 0.
        return row == null || row.length() == 0
                ? 0
                : row.optJSONObject(0).optInt(const_.S2(3454), 0);
    }

    /**
     * True only for non-P2P channels whose 0x02 bit is clear. Example: flags 0x01 gives true, 0x03
     * gives false.
     */
    public boolean shouldSyncChannel(Context context, GroupChannel groupChannel) {
        boolean isP2P = ChannelModel.isP2PChannel(groupChannel);
        int flag_value = getFlags(context, groupChannel.getUrl());
        return !isP2P && (flag_value & 0x02) != 0x02;
    }

    /**
     * Overwrites one column on the rows for this URL; with no such row nothing is written.
     */
    public void updateTimestamp(Context context, String channel_url, long value) {
        ContentValues values = new ContentValues();
        values.put(const_.S2(3455), value);
        String where = String.format(const_.S2(3457), const_.S2(3456));
        String[] columns = new String[]{channel_url};
        updateRows(context, const_.S2(3458), values, where, columns);
    }

    /**
     * The existence check runs before the helper opens its database, so it sees the files as they
     * were before this call. Setting H to 2 is what lets syncChannelsAndMessages run.
     */
    public void initialize(Context context) {
        boolean already_moved = databaseExists(context, const_.S2(3459));
        this.dbHelper = DatabaseHelper.getInstance(context);
        // Opening the writable database here may create the new file, which is why the existence
        // check above runs first.
        this.database = this.dbHelper.getWritableDatabase();

        if (!already_moved && this.databaseExists(context, const_.S2(3460))) {
            // H is set to 2 and B to 0 together, and only when the first name was absent and the
            // second present before the open.
            MessengerPrefs.getInstance().setIntH(context, 2);
            MessengerPrefs.getInstance().setLongB(context, 0L);
        }
    }

    /**
     * Reopens whenever the cached handle is null or closed, so callers may call closeDatabase at
     * any time and still get a usable handle here.
     */
    public SQLiteDatabase getDatabase(Context context) {
        if (this.dbHelper == null) {
            this.dbHelper = DatabaseHelper.getInstance(context);
            this.database = this.dbHelper.getWritableDatabase();
        } else {
            if (this.database == null) {
                this.database = this.dbHelper.getWritableDatabase();
            } else {
                if (!database.isOpen())
                    this.database = this.dbHelper.getWritableDatabase();
            }
        }

        return this.database;
    }

    /**
     * Closing does not touch dbHelper, so reopening needs no Context beyond what getDatabase is
     * given.
     */
    public void closeDatabase() {
        if (this.database != null)
            this.database.close();
        // Cleared even if it was never open, so the next getDatabase opens a fresh handle.
        this.database = null;
    }

    public void clearAllTables(Context context) {
        // A null condition deletes every row in the table.
        deleteRows(context, const_.S2(3461), null, null);
        deleteRows(context, const_.S2(3462), null, null);
        deleteRows(context, const_.S2(3463), null, null);
        deleteRows(context, const_.S2(3464), null, null);
        deleteRows(context, const_.S2(3465), null, null);
        deleteRows(context, const_.S2(3466), null, null);
        deleteRows(context, const_.S2(3467), null, null);
        deleteRows(context, const_.S2(3468), null, null);
        deleteRows(context, const_.S2(3469), null, null);
        deleteRows(context, const_.S2(3470), null, null);
        // Runs after all ten table deletes, so the cached preference data is cleared even if some
        // deletes matched no rows.
        MessengerPrefs.getInstance().clearCachedData(context);
    }

    /**
     * Runs any statement without bind arguments and reports the outcome as a boolean; on failure
     * the statement and the error message are logged.
     */
    public boolean execSql(Context context, String statement) {
        SQLiteDatabase db = getDatabase(context);
        try {
            db.execSQL(statement);
            return true;
        } catch (SQLException e) {
            DebugLog.logInfoTagged(TAG, statement + const_.S2(3471) + e.getMessage());
            return false;
        }
    }

    /**
     * Most inserts in this class go through here with a null nullColumnHack, so an empty
     * ContentValues cannot produce a row.
     */
    public boolean insertRow(Context context, String table, ContentValues values) {
        SQLiteDatabase db = getDatabase(context);
        try {
            // The row id from insert is not examined; true means only that no SQLException
            // escaped.
            db.insert(table, null, values);
            return true;
        } catch (SQLException e) {
            DebugLog.logInfoTagged(TAG, const_.S2(3472) + table + const_.S2(3473) + e.getMessage());
            return false;
        }
    }

    /**
     * Returns the number of rows SQLiteDatabase.update changed, or 0 on SQLException, so 0 means
     * either no match or failure.
     */
    public int updateRows(Context context, String table, ContentValues values, String _where, String[] whereArgs) {
        SQLiteDatabase db = getDatabase(context);
        try {
            return db.update(table, values, _where, whereArgs);
        } catch (SQLException e) {
            DebugLog.logInfoTagged(TAG, const_.S2(3474) + table + const_.S2(3475) + e.getMessage());
            return 0;
        }
    }

    /**
     * Returns the number of rows removed, or 0 on SQLException, so 0 means either no match or
     * failure.
     */
    public int deleteRows(Context context, String table_name, String condition, String[] condition_args) {
        SQLiteDatabase db = getDatabase(context);
        try {
            return db.delete(table_name, condition, condition_args);
        } catch (SQLException e) {
            DebugLog.logInfoTagged(TAG, const_.S2(3476) + table_name + const_.S2(3477) + e.getMessage());
            return 0;
        }
    }

    /**
     * Every column is read with getString, so numbers arrive as strings. A failure returns null,
     * while no rows returns an empty array; callers must check both.
     */
    public JSONArray querySql(Context context, String statement) {
        JSONArray result = new JSONArray();
        SQLiteDatabase db = getDatabase(context);
        Cursor cursor = null;
        try {

            cursor = db.rawQuery(statement, null);
            // The result of moveToFirst is not checked; with zero rows the loop does not run and
            // an empty array is returned.
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                JSONObject row = new JSONObject();
                for (int c = 0; c < cursor.getColumnCount(); c++) {
                    // A NULL column comes back as null from getString, and JSONObject.put with a
                    // null value removes the key, so NULL columns are absent from the row object.
                    row.put(cursor.getColumnName(c), cursor.getString(c));
                }

                // i always equals the array's current length, so put(i, row) appends.
                result.put(i, row);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            DebugLog.logInfoTagged(TAG, "selectSql:" + statement + "|" + e.getMessage());
            // Any exception, JSONException included, turns the whole result into null, even if
            // some rows had been read.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * Same as querySql but runs on the given handle, so it can read from another helper's database
     * without touching this one.
     */
    public JSONArray querySqlWithDb(SQLiteDatabase db, String statement) {
        JSONArray result = new JSONArray();
        Cursor cursor = null;
        try {

            cursor = db.rawQuery(statement, null);
            // Same row-building rules as querySql: text values, NULL columns left out, and null on
            // any exception.
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                JSONObject row = new JSONObject();
                for (int c = 0; c < cursor.getColumnCount(); c++) {
                    row.put(cursor.getColumnName(c), cursor.getString(c));
                }

                result.put(i, row);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            DebugLog.logInfoTagged(TAG, "selectSql:" + statement + "|" + e.getMessage());
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * The where text is appended as-is, so callers must escape their own literals. Returns 0 on no
     * row or SQLException.
     */
    public int countRows(Context context, String _table, String _where) {
        int rows = 0;
        SQLiteDatabase db = getDatabase(context);

        // The query text is the fixed prefix followed directly by the table name.
        String SQL = const_.S2(3478) + _table;
        // The where text is joined only when it is non-empty; for null or empty text the query has
        // no condition.
        if (_where != null && _where.length() > 0) {
            SQL = SQL + const_.S2(3479) + _where;
        }

        Cursor cursor = null;

        try {

            cursor = db.rawQuery(SQL, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first column of the first row is read, and it is returned at once.
                rows = cursor.getInt(0);
                return rows;
            }
        } catch (android.database.SQLException e) {
            Timber.e("updateMessage " + e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }

        return rows;
    }

    /**
     * Runs only while H is at least 2 and leaves it at 1, so a completed run is not repeated.
     */
    public void syncChannelsAndMessages(Context context) {
        if (MessengerPrefs.getInstance().getIntH(context) < 2) return;
        SQLiteDatabase db = getDatabase(context);
        DebugLog.logDebugTagged(TAG, const_.S2(3480));

        String old_db = const_.S2(3481);
        // Nothing is copied unless the old channel file exists; the user file cleanup and the H
        // update below still run.
        if (this.databaseExists(context, old_db)) {

            // migrate channel db
            ChatDatabase chatDatabase = ChatDatabase.getInstance(context);
            // Channels are read from the old file through ChatDatabase before anything is written
            // here.
            List<GroupChannel> channelList = chatDatabase.loadGroupChannels(context);
            String channel_url_where = const_.S2(3482);
            if (channelList != null) {
                db.beginTransaction();
                try {
                    for (int i = 0; i < channelList.size(); i++) {
                        GroupChannel channel = channelList.get(i);
                        // Upsert by channel url: existing rows are updated, others inserted.
                        String where = String.format("%s = '%s'", channel_url_where, escapeLiteral(channel.getUrl()));
                        int count = countRows(context, "InBox", where);
                        if (count > 0) {
                            // The two-argument updateChannel and insertChannel consult
                            // shouldSyncChannel to decide whether the name column is written.
                            this.updateChannel(context, channel);
                        } else {
                            this.insertChannel(context, channel);
                        }
                    }
                } catch (SQLException e) {

                } finally {
                    // Marked successful in finally, so rows written before an exception are
                    // committed and the remaining ones are skipped.
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }

                // All stored channels are read back only so that each URL can be logged with its
                // index.
                ArrayList<GroupChannel> list = this.getAllChannels(context);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        DebugLog.logDebugTagged(TAG, const_.S2(3483) + i + const_.S2(3484) + list.get(i).getUrl());
                    }
                }
            }

            // migrate message db
            List<BaseMessage> baseMessageList = chatDatabase.loadAllMessages(context);
            // Messages are upserted in a second, separate transaction, so committed channels stay
            // committed whatever happens to the messages.
            if (baseMessageList != null) {
                DebugLog.logDebugTagged(TAG, const_.S2(3485) + baseMessageList.size());
                db.beginTransaction();
                try {
                    for (int i = 0; i < baseMessageList.size(); i++) {
                        BaseMessage message = baseMessageList.get(i);
                        // Messages are matched on channel url plus messageId together.
                        String where = String.format("%s = '%s' AND %s = %d", channel_url_where,
                                escapeLiteral(message.getChannelUrl()), "messageId", message.getMessageId());
                        // A positive count routes the message to updateMessage; otherwise
                        // saveMessage inserts a new row.
                        int count = countRows(context, "BaseMessage", where);
                        if (count > 0) {
                            this.updateMessage(context, message);
                        } else {
                            this.saveMessage(context, message);
                        }
                    }
                } catch (SQLException e) {

                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }

            // migrate channel meta
            String s_get_channel_meta = const_.S2(3486);
            // Meta rows are read straight from the old file's readable handle through
            // querySqlWithDb, because querySql would run against this database.
            JSONArray mgr_meta_array = querySqlWithDb(chatDatabase.getReadableDatabase(), s_get_channel_meta);
            if (mgr_meta_array != null) {

                DebugLog.logDebugTagged(TAG, const_.S2(3487) + mgr_meta_array.length());
                db.beginTransaction();
                try {
                    for (int i = 0; i < mgr_meta_array.length(); i++) {
                        JSONObject object = mgr_meta_array.optJSONObject(i);
                        String channel_url = object.optString("msg_meta_channelurl");
                        String load_ts = object.optString("msg_meta_load_ts");
                        String log_taken = object.optString("msg_meta_log_taken");

                        // Rows without a url or load timestamp are skipped. A non-numeric load_ts
                        // makes Long.parseLong throw, which ends this loop; earlier rows are still
                        // committed.
                        if (channel_url == null || channel_url.length() == 0 ||
                                load_ts == null || load_ts.length() == 0)
                            continue;

                        // Every migrated row gets Long.MAX_VALUE as its oldest-message timestamp,
                        // and the load timestamp is parsed from the old text.
                        saveChannelMeta(context, channel_url, Long.parseLong(load_ts), Long.MAX_VALUE, log_taken);
                    }
                } catch (Exception e) {
                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }

            String s_get_log_token = const_.S2(3488);
            // Log tokens are read from the same old handle and saved in a fourth transaction.
            JSONArray mgr_log_token_array = querySqlWithDb(chatDatabase.getReadableDatabase(), s_get_log_token);
            if (mgr_log_token_array != null) {

                DebugLog.logDebugTagged(TAG, const_.S2(3489) + mgr_log_token_array.length());
                db.beginTransaction();
                try {
                    for (int i = 0; i < mgr_log_token_array.length(); i++) {
                        JSONObject object = mgr_log_token_array.optJSONObject(i);
                        String channel_url = object.optString("msg_nt_url");
                        String log_token = object.optString("msg_nt_message");

                        // Only the url is required; an empty log token is still saved.
                        if (channel_url == null || channel_url.length() == 0)
                            continue;

                        saveLogToken(context, channel_url, log_token);
                    }
                } catch (Exception e) {
                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        }

        // The old user file is removed only if it exists, after all four copy steps.
        String user_db = const_.S2(3490);
        // Deleted even when no old database was migrated.
        if (this.databaseExists(context, user_db)) this.deleteDatabase(context, user_db);

        // H is set to 1 even if no old database existed.
        MessengerPrefs.getInstance().setIntH(context, 1);
    }

    /**
     * Does not check H itself and always leaves it at 0. Each list entry carries the user id at
     * index 1.
     */
    public void syncUserSettings(Context context) {
        SQLiteDatabase db = getDatabase(context);
        DebugLog.logDebugTagged(TAG, const_.S2(3491));
        // Each of the three sections runs only if its own old file exists, and each commits its
        // own transaction.
        if (this.databaseExists(context, const_.S2(3492))) {
            List<String[]> list = BlockDbHelper.getInstance(context).getBlockUserList(context);
            if (list != null) {
                db.beginTransaction();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        String userId = list.get(i)[1];
                        // Index 1 of each entry is passed on as the first argument of
                        // setChannelHidden, which matches it against the URL column.
                        this.setChannelHidden(context, userId, true);
                    }
                } catch (SQLException e) {

                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        }

        String chat_db = const_.S2(3493);
        if (this.databaseExists(context, chat_db)) {
            List<String[]> list = ChatDatabaseHelper.getInstance(context).getHiddenUsers(context);
            if (list != null) {
                db.beginTransaction();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        String userId = list.get(i)[1];
                        // Hidden users from the old chat file are marked through setUserHidden,
                        // which skips empty ids.
                        this.setUserHidden(context, userId, true);
                    }
                } catch (SQLException e) {

                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        }

        if (this.databaseExists(context, const_.S2(3494))) {
            MessengerDbHelper mgr = MessengerDbHelper.getInstance(context);
            // Favorite users and favorite channels both come from the same old helper and are
            // copied in two transactions.
            List<String[]> list = mgr.getFavoriteUsers(context);
            if (list != null) {
                db.beginTransaction();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        String userId = list.get(i)[1];
                        // setFavoriteState skips empty ids without writing anything.
                        this.setFavoriteState(context, userId, true);
                    }
                } catch (SQLException e) {

                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }

            List<BaseChannel> baseChannels = mgr.getFavoriteChannels(context);
            if (baseChannels != null) {
                db.beginTransaction();
                try {
                    for (int i = 0; i < baseChannels.size(); i++) {
                        BaseChannel baseChannel = baseChannels.get(i);
                        String s = String.format("%s = '%s'", "channelUrl", escapeLiteral(baseChannel.getUrl()));
                        // Only channels without a FavoriteChannel row are saved, so repeated runs
                        // add no duplicates.
                        int count = countRows(context, "FavoriteChannel", s);
                        if (count == 0) {
                            this.saveChannel(context, baseChannel, "F");
                        }
                    }
                } catch (SQLException e) {

                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        }

        MessengerPrefs.getInstance().setIntH(context, 0);
    }

    /**
     * Each contact is matched by label or by its sha; matches are updated by sha, others are
     * inserted with syncAt 0. Contacts with an empty label are skipped.
     */
    public void saveContacts(Context context, List<ContactModel> list) {

        String KEY_LABEL = const_.S2(3495);
        String TABLE_NAME = const_.S2(3496);
        String COL_SHA = const_.S2(3497);
        SQLiteDatabase db = getDatabase(context);
        db.beginTransaction();
        try {

            for (int i = 0; i < list.size(); i++) {
                ContactModel model = list.get(i);
                // The label is what is stored and hashed; a contact's phone number field is not
                // read here.
                String phone = model.getLabel();

                // Per-contact catch, so one failing contact does not stop the rest of the list.
                try {
                    if (TextUtils.isEmpty(phone)) continue;
                    String name = model.getName();
                    // The hex string of the label is stored as the sha column and is also the key
                    // the update uses.
                    String sha = AppUtil.toHexString(phone);

                    // Both the label and the sha are escaped, because the count's where text is
                    // formatted rather than bound.
                    String where = String.format("%s = '%s' OR %s = '%s'", KEY_LABEL, escapeLiteral(phone), COL_SHA, escapeLiteral(sha));
                    int count = countRows(context, TABLE_NAME, where);
                    ContentValues values = new ContentValues();
                    values.put("name", name);
                    values.put(KEY_LABEL, phone);
                    values.put(COL_SHA, sha);
                    values.put("contactId", model.getContactId());

                    if (count != 0) {
                        String whereClause = String.format("%s = ?", COL_SHA);
                        // The update binds the sha as its argument, so every row with that sha is
                        // rewritten.
                        boolean result = updateRows(context, "KBUser", values, whereClause, new String[]{sha}) > 0;

                        DebugLog.logDebugTagged(TAG, "saveContactList 'update ( " + result + const_.S2(3498) + name + const_.S2(3499) + phone + const_.S2(3499) + sha);
                        continue;
                    }

                    // syncAt starts at 0 only on inserts; updates leave the stored syncAt
                    // unchanged.
                    values.put("syncAt", 0L);
                    boolean result = this.insertRow(context, TABLE_NAME, values);

                    DebugLog.logDebugTagged(TAG, "saveContactList insert ( " + result + const_.S2(3498) + name + const_.S2(3499) + phone + const_.S2(3499) + sha);
                } catch (Exception e) {
                    DebugLog.logDebugTagged(TAG, e.getMessage());
                }
            }
        } catch (SQLException e) {
            DebugLog.logDebugTagged(TAG, e.getMessage());
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Doubles single quotes so the value can sit inside a '...' SQL literal; for example, O'Neil
     * becomes O''Neil. A null value stays null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Update-only. Each contact with a non-empty phone number rewrites the KBUser rows whose sha
     * column equals AppUtil.toHexString of that number, and syncAt is set to the current time.
     * Contacts with no matching row are not inserted. Each contact has its own catch, so one
     * failure does not stop the rest.
     */
    public void updateContactList(Context context, List<ContactModel> contacts) {
        final String tableName = "KBUser";
        String log = const_.S2(3500);
        String columnPhoneNumber = const_.S2(3501);
        SQLiteDatabase mSQLiteDB = getDatabase(context);
        mSQLiteDB.beginTransaction();
        try {
            for (int i = 0; i < contacts.size(); i++) {
                try {
                    ContactModel item = contacts.get(i);
                    String phoneNumber = item.getPhoneNumber();
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        String name = item.getName();
                        String phoneNumberSha = AppUtil.toHexString(phoneNumber);
                        ContentValues cv = new ContentValues();
                        cv.put("name", name);
                        cv.put("phoneNumber", phoneNumber);
                        cv.put(columnPhoneNumber, phoneNumberSha);
                        cv.put("contactId", item.getContactId());
                        cv.put("syncAt", System.currentTimeMillis());
                        int rowsAffect = updateRows(context, tableName, cv, String.format("%s = ?", columnPhoneNumber), new String[]{phoneNumberSha});
                        DebugLog.logDebugTagged(TAG, "updateContactList 'update ( " + (rowsAffect > 0) + " ) user  " + name + log + phoneNumber + log + phoneNumberSha);
                    }
                } catch (Exception e) {
                    DebugLog.logDebugTagged(TAG, e.getMessage());
                }
            }
        } catch (SQLException e) {
            DebugLog.logDebugTagged(TAG, e.getMessage());
        } finally {
            mSQLiteDB.setTransactionSuccessful();
            mSQLiteDB.endTransaction();
        }
    }

    /**
     * Update-only merge of friends into KBUser. A model with a talk id and a nickname but no phone
     * sha has its name replaced by the nickname first. With a sha, the row is matched by talk id
     * if the talk-id count is positive, else by sha. Without a sha but with a talk id, it is
     * matched by sha if the sha count is positive, else by talk id. No row is ever inserted.
     */
    public void saveFriendList(Context context, ArrayList<UserModel> items) {
        final String tableName = "KBUser";

        String columnPhoneNumberSha = const_.S2(3502);
        String columnKbId = const_.S2(3503);

        SQLiteDatabase db = getDatabase(context);
        DebugLog.logDebugTagged(TAG, const_.S2(3504) + items.size() + const_.S2(3505));
        db.beginTransaction();
        try {
            for (int i = 0; i < items.size(); i++) {
                try {
                    UserModel model = items.get(i);
                    ContentValues cv = new ContentValues();
                    cv.put(columnKbId, model.getTalkId());
                    // This renaming changes the caller's model object too, not only the stored
                    // row.
                    if(TextUtils.isEmpty(model.getTalkId()) == false && TextUtils.isEmpty(model.getPhoneNumberSha()) == true && TextUtils.isEmpty(model.getNickName()) == false) {
                        model.setName(model.getNickName());
                    }

                    cv.put("name", model.getName());
                    cv.put("nickname", model.getNickName());
                    cv.put("phoneNumber", model.getPhoneNumber());
                    cv.put(columnPhoneNumberSha, model.getPhoneNumberSha());
                    cv.put("profileUrl", model.getProfileImage());
                    cv.put("statusMessage", model.getProfileMessage());
                    cv.put("orgProfileUrl", model.getProfileOriginImage());
                    cv.put("syncAt", System.currentTimeMillis());

                    String log1 = const_.S2(3506);
                    String log2 = const_.S2(3507);
                    String countFormat = const_.S2(3508);
                    String countTableName = const_.S2(3509);
                    String whereFormat = const_.S2(3510);

                    boolean isSuccess = false;

                    if (model.getPhoneNumberSha().isEmpty() == false) {

                        // The count format takes four values: the column, the escaped value, then
                        // the column twice more.
                        int cntTotal = countRows(context, countTableName, String.format(countFormat, columnKbId, escapeLiteral(model.getTalkId()), columnKbId, columnKbId));
                        DebugLog.logDebugTagged(TAG, log2 + cntTotal + log1 + model.getPhoneNumber());

                        // A positive talk-id count makes the talk id the update key; otherwise the
                        // sha is used.
                        if (cntTotal > 0)
                            isSuccess = (updateRows(context, tableName, cv, String.format(whereFormat, columnKbId), new String[]{model.getTalkId()}) > 0);
                        else
                            isSuccess = (updateRows(context, tableName, cv, String.format(whereFormat, columnPhoneNumberSha), new String[]{model.getPhoneNumberSha()}) > 0);
                    } else {
                        // Models with neither a sha nor a talk id are not written, and isSuccess
                        // stays false.
                        if (model.getTalkId().isEmpty() == false) {
                            int cntTotal = countRows(context, countTableName, String.format(countFormat, columnPhoneNumberSha, escapeLiteral(model.getPhoneNumberSha()), columnPhoneNumberSha, columnPhoneNumberSha));
                            DebugLog.logDebugTagged(TAG, log2 + cntTotal + log1 + model.getPhoneNumber());

                            if (cntTotal > 0)
                                isSuccess = (updateRows(context, tableName, cv, String.format(whereFormat, columnPhoneNumberSha), new String[]{model.getPhoneNumberSha()}) > 0);
                            else
                                isSuccess = (updateRows(context, tableName, cv, String.format(whereFormat, columnKbId), new String[]{model.getTalkId()}) > 0);
                        }
                    }

                    DebugLog.logDebugTagged(TAG, "saveFriendList update isSuccess (" + isSuccess + ") user : " + model.getName() + " | " + model.getPhoneNumber());
                } catch (Exception e) {
                    DebugLog.logDebugTagged(TAG, e.getMessage());
                }
            }
        } catch (SQLException e) {
            DebugLog.logDebugTagged(TAG, e.getMessage());
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Upsert into KBUser using three counts: both ids together, talk id alone and sha alone. If
     * either single count is positive, the update matches both ids when the pair count is
     * positive, else the talk id, else the sha. If neither single count is positive, a new row is
     * inserted. Example: talk id found and sha not gives cntTotal 0 and cntTalkId 1, so the update
     * matches the talk id.
     */
    public void saveUser(Context context, UserModel model) {
        final String tableName = "KBUser";
        String countFormat = const_.S2(3511);
        String userTable = const_.S2(3512);
        String columnPhoneNumberSha = const_.S2(3513);
        String columnKbId = const_.S2(3514);
        boolean isSuccess = false;
        SQLiteDatabase db = getDatabase(context);
        DebugLog.logDebugTagged(TAG, const_.S2(3515) + model.getName());
        db.beginTransaction();
        try {
            try {
                ContentValues cv = new ContentValues();
                cv.put(columnKbId, model.getTalkId());
                // As in saveFriendList, a nickname replaces the name on the caller's model when
                // there is a talk id but no sha.
                if(TextUtils.isEmpty(model.getTalkId()) == false && TextUtils.isEmpty(model.getPhoneNumberSha()) == true && TextUtils.isEmpty(model.getNickName()) == false) {
                    model.setName(model.getNickName());
                }
                cv.put("name", model.getName());
                cv.put("nickname", model.getNickName());
                cv.put("phoneNumber", model.getPhoneNumber());
                cv.put(columnPhoneNumberSha, model.getPhoneNumberSha());
                cv.put("profileUrl", model.getProfileImage());
                cv.put("statusMessage", model.getProfileMessage());
                cv.put("orgProfileUrl", model.getProfileOriginImage());
                int cntTotal = countRows(context, userTable, columnKbId + " = '" + escapeLiteral(model.getTalkId()) + "' AND " + columnPhoneNumberSha + " = '" + escapeLiteral(model.getPhoneNumberSha()) + "'");
                int cntTalkId = countRows(context, userTable, String.format(countFormat, columnKbId, escapeLiteral(model.getTalkId()), columnKbId, columnKbId));
                int cntPhoneNumber = countRows(context, userTable, String.format(countFormat, columnPhoneNumberSha, escapeLiteral(model.getPhoneNumberSha()), columnPhoneNumberSha, columnPhoneNumberSha));
                String logSuffix = const_.S2(3516);

                // The insert path is taken only when no row matches the talk id and none matches
                // the sha.
                if (cntTalkId != 0 || cntPhoneNumber != 0) {
                    if (cntTotal > 0) {
                        int updated = updateRows(context, tableName, cv, columnKbId + " = ? AND " + columnPhoneNumberSha + " = ?", new String[]{model.getTalkId(), model.getPhoneNumberSha()});
                        isSuccess = (updated > 0);
                        DebugLog.logDebugTagged(TAG, "update user cntTotal( " + cntTotal + logSuffix);
                    } else {
                        int updated;
                        String whereClause = const_.S2(3517);
                        if (cntTalkId > 0) {
                            updated = updateRows(context, tableName, cv, String.format(whereClause, columnKbId), new String[]{model.getTalkId()});
                            isSuccess = (updated > 0);
                            DebugLog.logDebugTagged(TAG, "update user cntTalkId( " + cntTalkId + logSuffix);
                        } else {
                            if (cntPhoneNumber > 0) {
                                updated = updateRows(context, tableName, cv, String.format(whereClause, columnPhoneNumberSha), new String[]{model.getPhoneNumberSha()});
                                isSuccess = (updated > 0);
                                DebugLog.logDebugTagged(TAG, "update user cntPhoneNumber( " + cntPhoneNumber + logSuffix);
                            }
                        }
                    }

                    DebugLog.logDebugTagged(TAG, "update isSuccess ( " + isSuccess + " ) user : " + model.getName() + " | " + model.getPhoneNumber());
                } else {
                    // The insert goes to userTable, which is also the table the three counts
                    // query.
                    isSuccess = insertRow(context, userTable, cv);
                    DebugLog.logDebugTagged(TAG, "insert user: " + isSuccess + "  " + model.getName() + " ( " + model.getPhoneNumber() + logSuffix);
                }
                DebugLog.logDebugTagged(TAG, "update user:" + model.getPhoneNumber());
            } catch (Exception e) {
                DebugLog.logDebugTagged(TAG, e.getMessage());
            }
        } catch (SQLException e) {
            DebugLog.logDebugTagged(TAG, e.getMessage());
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Upsert keyed only on the talk id: a count of 0 inserts, and otherwise the rows with that
     * talk id are updated. No phone sha is written here.
     */
    public void upsertUser(Context context, UserModel model) {
        final String tableName = "KBUser";
        String userTable = const_.S2(3518);
        String pkField = const_.S2(3519);
        SQLiteDatabase db = getDatabase(context);
        DebugLog.logDebugTagged(TAG, const_.S2(3520) + model);
        db.beginTransaction();
        try {
            try {
                ContentValues values = new ContentValues();
                values.put(pkField, model.getTalkId());
                values.put("name", model.getName());
                values.put("nickname", model.getNickName());
                values.put("profileUrl", model.getProfileImage());
                values.put("statusMessage", model.getProfileMessage());
                values.put("orgProfileUrl", model.getProfileOriginImage());
                values.put("phoneNumber", model.getPhoneNumber());
                int count = countRows(context, userTable, String.format("%s = '%s'", pkField, escapeLiteral(model.getTalkId())));
                String idSeparator = const_.S2(3521);
                String nameSeparator = const_.S2(3522);

                if (count == 0) {
                    boolean isSuccess = insertRow(context, userTable, values);
                    DebugLog.logDebugTagged(TAG, "insert :" + isSuccess + nameSeparator + model.getName() + idSeparator + model.getTalkId());
                } else {
                    int updated = updateRows(context, tableName, values, String.format("%s = ?", pkField), new String[]{model.getTalkId()});
                    DebugLog.logDebugTagged(TAG, "update :" + updated + nameSeparator + model.getName() + idSeparator + model.getTalkId());
                }
            } catch (Exception e) {
                DebugLog.logDebugTagged(TAG, e.getMessage());
            }
        } catch (SQLException e) {
            DebugLog.logDebugTagged(TAG, e.getMessage());
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    /**
     * Upserts one row per JSON entry, keyed on the trimmed custTelno. getString throws
     * JSONException for a missing key, which skips only that entry. Source keys map to other
     * column names: mberID to kbUserId, talkID to userId, imgURL to profileUrl and memoCtnt to
     * statusMessage.
     */
    public void updateUsersFromJson(Context context, JSONArray array) {
        final String tableName = "KBUser";
        String userTable = const_.S2(3523);
        String pkField = const_.S2(3524);
        SQLiteDatabase mSQLiteDB = getDatabase(context);
        DebugLog.logDebugTagged(TAG, const_.S2(3525) + array.toString());
        mSQLiteDB.beginTransaction();
        try {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject item = array.getJSONObject(i);
                    // Every value is trimmed, so surrounding spaces never reach the stored row or
                    // the key match.
                    String tel = item.getString("custTelno").trim();
                    String nickName = item.getString("nickName").trim();
                    String kbUserId = item.getString("mberID").trim();
                    String userId = item.getString("talkID").trim();
                    String profileUrl = item.getString("imgURL").trim();
                    String statusMessage = item.getString("memoCtnt").trim();

                    boolean isSuccess = true;
                    int count = countRows(context, userTable, String.format("%s = '%s'", pkField, escapeLiteral(tel)));
                    ContentValues insertRowCV = new ContentValues();
                    insertRowCV.put("nickname", nickName);
                    insertRowCV.put("kbUserId", kbUserId);
                    insertRowCV.put("userId", userId);
                    insertRowCV.put("profileUrl", profileUrl);
                    insertRowCV.put("statusMessage", statusMessage);

                    if (count == 0) {
                        // The phone value joins the values only when inserting, because the update
                        // already matches on it.
                        insertRowCV.put(pkField, tel);
                        isSuccess = insertRow(context, userTable, insertRowCV);
                        DebugLog.logDebugTagged(TAG, "insert user:" + isSuccess);
                    } else {
                        int updated = updateRows(context, tableName, insertRowCV, String.format("%s = ?", pkField), new String[]{tel});
                        isSuccess = (updated > 0);
                        DebugLog.logDebugTagged(TAG, "update user:" + isSuccess);
                    }
                } catch (JSONException e) {
                    DebugLog.logDebugTagged(TAG, e.getMessage());
                }
            }
        } catch (SQLException e) {
            DebugLog.logDebugTagged(TAG, e.getMessage());
        } finally {
            mSQLiteDB.setTransactionSuccessful();
            mSQLiteDB.endTransaction();
        }
    }

    /**
     * The query is a base text, one of two suffixes chosen by isHidden, and a common tail. Rows
     * that fail to parse are skipped, and a failed query gives an empty list.
     */
    public ArrayList<UserModel> getFriendList(Context context, boolean isHidden) {
        String format1 = const_.S2(3526);
        String query;
        if (isHidden)
            query = format1 + const_.S2(3527);
        else query = format1 + const_.S2(3528);

        String one = query + const_.S2(3529);
        JSONArray arr = querySql(context, one);
        ArrayList<UserModel> models = new ArrayList<>();
        if (arr == null)
            return models;

        for (int i = 0; i < arr.length(); i++) {
            try {
                UserModel model = new UserModel();
                JSONObject item = arr.getJSONObject(i);
                model.updateUserInfoDB(item);
                models.add(model);
            } catch (JSONException e) {
            }
        }
        return models;
    }

    /**
     * True when the query for the escaped kbId returns at least one row; the first row is logged.
     */
    public boolean isFriend2(Context context, String kbId) {
        String commonWhere = const_.S2(3530) + escapeLiteral(kbId) + const_.S2(3531) + const_.S2(3532) + const_.S2(3533) + const_.S2(3534) + const_.S2(3535);
        JSONArray data = querySql(context, commonWhere);
        if (data == null || data.length() == 0)
            return false;

        try {
            JSONObject item = data.getJSONObject(0);
            DebugLog.logDebugTagged(TAG, "isFriend() - " + item.toString());
            return item != null;
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * Same check as isFriend2 but keyed on talkId, with its own five fixed text pieces.
     */
    public boolean isFriendById(Context context, String talkId) {
        String commonWhere = const_.S2(3536) + escapeLiteral(talkId) + const_.S2(3537) + const_.S2(3538) + const_.S2(3539) + const_.S2(3540) + const_.S2(3541);
        JSONArray data = querySql(context, commonWhere);
        if (data == null || data.length() == 0)
            return false;

        try {
            JSONObject item = data.getJSONObject(0);
            DebugLog.logDebugTagged(TAG, "isFriend() - " + item.toString());
            return item != null;
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * search and whereIn go into the SQL exactly as given, so callers pass ready-made fragments.
     * Returns the first row as a UserModel, or null for a failed query or no rows.
     */
    public UserModel getUser(Context context, String search, String whereIn) {
        String query = const_.S2(3542)
                + search
                + const_.S2(3543)
                + whereIn
                + const_.S2(3544);
        String logPrefix = const_.S2(3545);
        DebugLog.logDebugTagged(TAG, logPrefix + query);

        JSONArray data = querySql(context, query);
        if (data == null || data.length() == 0)
            return null;

        try {
            JSONObject item = data.getJSONObject(0);
            DebugLog.logDebugTagged(TAG, logPrefix + item.toString());
            UserModel model = new UserModel();
            model.updateUserInfoDB(item);
            return model;
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * One UserModel per row of a fixed query; rows that fail to parse are skipped, and a failed
     * query gives an empty list.
     */
    public ArrayList<UserModel> getAllUsers(Context context) {
        JSONArray arr = querySql(context, const_.S2(3546));
        ArrayList<UserModel> models = new ArrayList<>();
        if (arr == null)
            return models;

        for (int i = 0; i < arr.length(); i++) {
            try {
                UserModel model = new UserModel();
                JSONObject item = arr.getJSONObject(i);
                model.updateUserInfoDB(item);
                models.add(model);
            } catch (JSONException e) {
            }
        }
        return models;
    }

    /**
     * The flag becomes one of two constants, and nothing is written for an empty or null
     * profileUrl.
     */
    public void setUserHidden(Context context, String profileUrl, boolean hidden) {
        ContentValues updateRowCV = new ContentValues();
        String strHidden = hidden ? const_.S2(3547) : const_.S2(3548);
        updateRowCV.put(const_.S2(3549), strHidden);
        if (!TextUtils.isEmpty(profileUrl))
            updateRows(context, const_.S2(3552), updateRowCV, String.format(const_.S2(3551), const_.S2(3550)), new String[]{profileUrl});
    }

    /** Marks the user with the given id as blocked ("Y") or not ("N") in KBUser. */
    public void setUserBlocked(Context context, String userId, boolean blocked) {
        ContentValues values = new ContentValues();
        values.put(DatabaseNames.UserSchema.IS_BLOCKED_USER, blocked ? "Y" : "N");
        updateRows(context, DatabaseNames.KB_USER_TABLE, values, DatabaseNames.UserSchema.USER_ID + " = ?", new String[]{userId});
    }

    /**
     * Same row-to-model loop as getAllUsers, run against a different fixed query.
     */
    public ArrayList<UserModel> getUsers(Context context) {
        JSONArray arr = querySql(context, const_.S2(3553));
        if (arr == null) {
            return new ArrayList<>();
        }
        ArrayList<UserModel> models = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            try {
                UserModel model = new UserModel();
                JSONObject item = arr.getJSONObject(i);
                model.updateUserInfoDB(item);
                models.add(model);
            } catch (JSONException e) {
            }
        }
        return models;
    }

    /**
     * Maps the boolean to one of two constants and skips the update when the URL is empty or null.
     */
    public void setFavoriteState(Context context, String channelUrl, boolean isFavorite){
        ContentValues ctv = new ContentValues();
        String favoriteValue = isFavorite ? const_.S2(3554) : const_.S2(3555);
        ctv.put(const_.S2(3556), favoriteValue);

        if(!TextUtils.isEmpty(channelUrl)) {
            String where = String.format(const_.S2(3558), const_.S2(3557));
            String[] value = { channelUrl  };
            updateRows(context, const_.S2(3559), ctv, where, value);
        }
    }

    /**
     * The same constant is both logged and run as the query. Each row becomes a FavoriteModel
     * around a UserModel, and a failed query gives an empty list.
     */
    public ArrayList<FavoriteModel> getFavoriteList(Context context) {
        DebugLog.logDebugTagged(TAG, const_.S2(3560) +const_.S2(3561));
        JSONArray jsonArray = querySql(context, const_.S2(3561) );
        FavoriteHolderModel favoriteListHolderModel =new FavoriteHolderModel();
        ArrayList<FavoriteModel> dataSource= new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    UserModel userModel = new UserModel();
                    userModel.updateUserInfoDB(jsonObject);
                    FavoriteModel favoriteModel = new FavoriteModel(userModel);

                    dataSource.add(favoriteModel);
                } catch (JSONException e) {

                }
            }
            favoriteListHolderModel.dataSource = dataSource;
        }
        return dataSource;
    }

    /**
     * True when the query built around talkID returns at least one row; a failed query gives
     * false.
     */
    public boolean hasFavoriteUsers(Context context, String talkID) {
        boolean result = false;

        String sql = const_.S2(3562) +
                talkID +
                const_.S2(3563);

        DebugLog.logDebugTagged(TAG, const_.S2(3564) +sql);
        JSONArray jsonArray = querySql(context, sql );
        if (jsonArray != null && jsonArray.length() != 0) {
            result = true;
        }

        return result;
    }

    /**
     * Unlike setFavoriteState, the update runs even for an empty or null URL.
     */
    public void setChannelHidden(Context context, String channelUrl, boolean isHidden){
        ContentValues ctv = new ContentValues();
        String hiddenValue = isHidden ? const_.S2(3565) : const_.S2(3566);
        ctv.put(const_.S2(3567), hiddenValue);

        String where = String.format(const_.S2(3569), const_.S2(3568));
        String[] value = { channelUrl  };
        updateRows(context, const_.S2(3570), ctv, where, value);
    }

    /**
     * Same shape as setChannelHidden, writing the pinned constant pair to its own column.
     */
    public void setChannelPinned(Context context, String channelUrl, boolean isPinned){
        ContentValues ctv = new ContentValues();
        String hiddenValue = isPinned ? const_.S2(3571) : const_.S2(3572);
        ctv.put(const_.S2(3573), hiddenValue);

        String where = String.format(const_.S2(3575), const_.S2(3574));
        String[] value = { channelUrl  };
        updateRows(context, const_.S2(3576), ctv, where, value);
    }

    /**
     * Logs the talk id and favorite flag of every matching row, then returns whether any row
     * matched; a failed query gives false.
     */
    public boolean logFavoriteUsers(Context context, String talkID) {
        boolean result = false;

        String sql = const_.S2(3577) +
                talkID +
                const_.S2(3578);

        DebugLog.logDebugTagged(TAG, const_.S2(3579) +sql);
        JSONArray jsonArray = querySql(context, sql );
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    UserModel userModel = new UserModel();
                    userModel.updateUserInfoDB(jsonObject);
                    DebugLog.logDebugTagged(TAG, "user id : " +userModel.getTalkId() +", isFavorite : " +userModel.isFavorites());

                } catch (JSONException e) {

                }

            }
        }
        if (jsonArray == null || jsonArray.length() == 0) {
            result = false;

        } else {
            result = true;
        }


        return result;
    }

    /**
     * Same upsert as saveChannels, but the URL goes through DatabaseUtils.sqlEscapeString, which
     * adds the surrounding quotes itself, hence the unquoted %s.
     */
    public void upsertChannels(Context context, List<GroupChannel> channelList ){
        SQLiteDatabase db = getDatabase(context);
        DebugLog.logDebugTagged(TAG,const_.S2(3580));
        if ( null != channelList ) {
            db.beginTransaction();
            try {
                for (int i = 0; i < channelList.size(); i++) {
                    GroupChannel channel =channelList.get(i);
                    int count = countRows(context, "InBox",  String.format("%s = %s", "channelUrl", DatabaseUtils.sqlEscapeString(channel.getUrl())));
                    if (count > 0) {
                        updateChannel(context, channel);
                    } else {
                        insertChannel(context, channel);
                    }
                }
            } catch (SQLException e) {
            } finally {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
    }


    /**
     * 기밀정보 있는 채널의 메시지 삭제
     */
    public void deletePrivacyChannelMessages(Context context, List<GroupChannel> channelList){
        SQLiteDatabase db = getDatabase(context);
        Timber.d(const_.S2(3582));
        if ( null != channelList ) {
            Timber.d(const_.S2(3583)+channelList.size());
            db.beginTransaction();
            try {
                for (GroupChannel channel : channelList) {
                    // Only channels for which ChannelModel.isPrivacyChannel returns true are
                    // processed; the rest are logged and skipped.
                    if( !ChannelModel.isPrivacyChannel(channel)) {
                        Timber.d("DELETE MESSAGE not privacy channel ");
                        continue;
                    }
                    Timber.d("DELETE MESSAGE channel last "+channel.getName()+const_.S2(3581)+channel.getLastMessage());
                    if (!TextUtils.isEmpty(channel.getUrl())) {
                        if (channel.getLastMessage() != null) {
                            Timber.d("DELETE MESSAGE from " + channel.getUrl() +const_.S2(3581)+ channel.getLastMessage().getMessageId());
                            // With a last message its id is passed to updateMessageStatus; without
                            // one, 0 is passed.
                            updateMessageStatus(context, channel.getUrl(), channel.getLastMessage().getMessageId());
                        } else {
                            Timber.d("DELETE MESSAGE all "+channel.getUrl());
                            updateMessageStatus(context, channel.getUrl(), 0);
                        }
                    }
                }
            } finally {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
    }

    /**
     * Unlike the three-argument overload, no schedule columns are written, one fixed column gets
     * an empty string, and the name is stored only when shouldSyncChannel is true. If getFlags
     * finds no row for the URL it returns 0, so any non-P2P channel stores its name.
     */
    public void insertChannel(Context context, GroupChannel channel){

        String channelUrl = channel.getUrl();
        String channelData = channel.getName();

        long nLastMessagedAt = channel.getCreatedAt();
        String customType = channel.getCustomType();

        ContentValues ctv = new ContentValues();
        BaseMessage lastMessage = channel.getLastMessage();
        if (lastMessage != null) {
            nLastMessagedAt = lastMessage.getCreatedAt();
            Long lastMessageId = lastMessage.getMessageId();
            ctv.put(const_.S2(3584), lastMessageId);
        }

        ctv.put(const_.S2(3585), channelUrl);

        // Runs a flag query per insert, so the name decision reflects the flags stored at the
        // moment of the call.
        if( shouldSyncChannel(context, channel) ){
            ctv.put(const_.S2(3586), channelData);
        }

        ctv.put(const_.S2(3587), nLastMessagedAt);
        ctv.put(const_.S2(3588), customType);
        ctv.put(const_.S2(3589), "");


        // The serialized channel is stored encrypted, through the secure box when it is enabled
        if(ReflectiveConfig.enabledSeptenary) {
            try {
                if (SboxManager.getInstance().isReady()) {
                    ctv.put(const_.S2(3590), SboxManager.getInstance().encrypt(channel.serialize()));
                }
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            ctv.put(const_.S2(3590), ChatCacheEncoder.encrypt(context, channel.serialize()));
        }

        insertRow(context, const_.S2(3591), ctv );

    }

    /**
     * Chooses update or insert through the two-argument overloads, based on whether countRows
     * finds a row for the URL.
     */
    public void upsertChannel(Context context, GroupChannel channel){
        String where = String.format(const_.S2(3593), const_.S2(3592), channel.getUrl());
        int count = countRows(context, const_.S2(3594), where);
        if (count > 0) {
            updateChannel(context, channel);
        } else {
            insertChannel(context, channel);
        }
    }

    /**
     * Walks the cursor with moveToNext from its start position before the first row, so no
     * moveToFirst is needed. A row that throws is logged and skipped. imageInfo has its own catch,
     * so a failure there leaves it null but keeps the row. The image blob is copied as stored,
     * without decryption.
     */
    public List<ChatGroupSettingLocalModel> getChatGroupSettings(Context context){
        SQLiteDatabase db = getDatabase(context);
        String sql = String.format(const_.S2(3596),const_.S2(3595));

        List<ChatGroupSettingLocalModel> localModels = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        ChatGroupSettingLocalModel localModel  = new ChatGroupSettingLocalModel();

                        localModel.channelUrl = cursor.getString(cursor.getColumnIndex("channelUrl"));
                        DebugLog.logInfoTagged(TAG, "channelUrl : " + localModel.channelUrl);

                        localModel.channelName = cursor.getString(cursor.getColumnIndex("channelName"));
                        DebugLog.logInfoTagged(TAG, "channelName : " + localModel.channelName);

                        try{
                            localModel.imageInfo = cursor.getString(cursor.getColumnIndex("imageInfo"));
                        }catch(Exception e){
                            DebugLog.logException(e);
                        }

                        byte[] imageFile = cursor.getBlob(cursor.getColumnIndex("imagePayload"));
                        // A NULL blob leaves fileDatas at the model's default.
                        if (imageFile != null) {
                            localModel.fileDatas = imageFile;
                        }

                        localModels.add(localModel);
                    }catch(Exception e){
                        DebugLog.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }finally{
            if(cursor!=null)cursor.close();
        }

        return localModels;
    }

    /**
     * A type of "update", in any case, updates the ChannelName row for the URL; any other value,
     * null included, inserts. The image payload is written only when present, so an update without
     * it keeps the stored image. success turns false only when an exception reaches this catch.
     */
    public boolean saveChatGroupSetting(Context context, String channelUrl, ChatGroupSettingLocalModel model, String type){
        boolean success = true;
        SQLiteDatabase db = getDatabase(context);
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(const_.S2(3597), channelUrl);
            values.put("channelName", model.channelName);
            values.put("imageInfo", model.imageInfo);
            if(null != model.fileDatas){
                values.put("imagePayload", model.fileDatas);
            }

            // The update binds channelUrl as its argument, so no quoting is needed.
            if("update".equalsIgnoreCase(type)){
                String where = String.format("%s = ?",const_.S2(3597));
                String[] whereArgs = new String[]{channelUrl};
                updateRows(context,"ChannelName", values, where, whereArgs);
            }else{
                insertRow(context, "ChannelName", values);
            }
        } catch(Exception e){
            DebugLog.logException(e);
            success =false;
        }finally{
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * Returns true when at least one row changed. The timestamp and last-message id are written
     * only when the channel has a last message, so without one the stored timestamp is kept. The
     * name follows the same shouldSyncChannel rule as the two-argument insertChannel.
     */
    public boolean updateChannel(Context context, GroupChannel channel){

        String channelUrl = channel.getUrl();
        long updatedAt = channel.getCreatedAt();
        String customType = channel.getCustomType();
        String channelData = channel.getName();

        ContentValues ctv = new ContentValues();

        BaseMessage lastMessage = channel.getLastMessage();
        if (lastMessage != null) {
            updatedAt = lastMessage.getCreatedAt();

            Long lastMessageId = lastMessage.getMessageId();
            ctv.put(const_.S2(3598), lastMessageId);
            ctv.put(const_.S2(3599), updatedAt);
        }

        ctv.put(const_.S2(3600), customType);

        if( shouldSyncChannel(context, channel) ){
            ctv.put(const_.S2(3601), channelData);
        }

        if(ReflectiveConfig.enabledSeptenary) {
            try {
                if (SboxManager.getInstance().isReady()) {
                    ctv.put(const_.S2(3602), SboxManager.getInstance().encrypt(channel.serialize()));
                }
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        } else {
            ctv.put(const_.S2(3602), ChatCacheEncoder.encrypt(context, channel.serialize()));        }

        String where =  String.format(const_.S2(3604), const_.S2(3603));
        String[] whereArgs = { channelUrl };

        int result = updateRows(context, const_.S2(3605), ctv, where, whereArgs);

        return result > 0;
    }

    /**
     * Always writes channelData. The serialized blob is refreshed only when channel is non-null,
     * so callers may pass null to change just the data column.
     */
    public void updateChannelData(Context context, GroupChannel channel, String channelUrl, String channelData){
        ContentValues ctv = new ContentValues();
        ctv.put(const_.S2(3606), channelData);

        if( channel != null ){

            if(ReflectiveConfig.enabledSeptenary) {
                try {
                    if (SboxManager.getInstance().isReady()) {
                        ctv.put(const_.S2(3607), SboxManager.getInstance().encrypt(channel.serialize()));
                    }
                } catch (Exception e) {
                    DebugLog.logException(e);
                }
            } else {
                ctv.put(const_.S2(3607), ChatCacheEncoder.encrypt(context, channel.serialize()));
            }
        }

        String where =  String.format(const_.S2(3609), const_.S2(3608));
        String[] whereArgs = { channelUrl };

        updateRows(context, const_.S2(3610), ctv, where, whereArgs);
    }

    /**
     * Same as updateChannelData, plus the given timestamp, which is always written.
     */
    public void updateChannelTimestamp(Context context, GroupChannel channel, String channelUrl, String channelData, long nTimestamp){

        ContentValues ctv = new ContentValues();
        ctv.put(const_.S2(3611), channelData);
        ctv.put(const_.S2(3612), nTimestamp);

        if( channel != null ){

            if(ReflectiveConfig.enabledSeptenary) {
                try {
                    if (SboxManager.getInstance().isReady()) {
                        ctv.put(const_.S2(3613), SboxManager.getInstance().encrypt(channel.serialize()));
                    }
                } catch (Exception e) {
                    DebugLog.logException(e);
                }
            } else {
                ctv.put(const_.S2(3613), ChatCacheEncoder.encrypt(context, channel.serialize()));
            }
        }

        String where =  String.format(const_.S2(3615), const_.S2(3614));
        String[] whereArgs = { channelUrl };

        updateRows(context, const_.S2(3616), ctv, where, whereArgs);

    }

    /**
     * Returns the first row as JSON, or null for a failed query or no rows. The user id fills the
     * fourth format slot.
     */
    public JSONObject getUserInfo(Context context, String userId){
        String SQL = String.format(const_.S2(3620), const_.S2(3617), const_.S2(3618), const_.S2(3619), userId);

        JSONArray jsonArray = querySql(context, SQL);
        JSONObject jsonObject = null;
        if (jsonArray != null) {
            if (jsonArray.length() > 0) {
                jsonObject = jsonArray.optJSONObject(0);
            }
        }
        return jsonObject;
    }

    /**
     * Returns true when at least one row for the channel's URL was removed.
     */
    public boolean deleteChannel(Context context, GroupChannel channel){
        String channelUrl = channel.getUrl();
        String where =  String.format(const_.S2(3622), const_.S2(3621));
        String[] whereArgs = { channelUrl };

        return deleteRows(context, const_.S2(3623), where, whereArgs) > 0;
    }

    /**
     * Same as deleteChannel(GroupChannel) but takes the URL directly, so no channel object is
     * needed.
     */
    public boolean deleteChannelByUrl(Context context, String channelUrl){
        String where =  String.format(const_.S2(3625), const_.S2(3624));
        String[] whereArgs = { channelUrl };

        return deleteRows(context, const_.S2(3626), where, whereArgs) > 0;
    }

    /**
     * Returns null when there is no row, the blob is null, SboxManager is not ready while its flag
     * is set, decoding fails, the result is not a GroupChannel, or the query throws.
     */
    public GroupChannel getGroupChannel(Context context, String channelUrl){
        SQLiteDatabase db = getDatabase(context);
        String sql = String.format(const_.S2(3630), const_.S2(3627), const_.S2(3628), const_.S2(3629), channelUrl);

        GroupChannel channel = null;

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    byte[] serialized = cursor.getBlob(0);

                    if (serialized != null) {
                        try {
                            byte[] decrypted = null;

                            if(ReflectiveConfig.enabledSeptenary) {
                                if(SboxManager.getInstance().isReady()) {
                                    decrypted = SboxManager.getInstance().decrypt(serialized);
                                }
                            } else {
                                decrypted = ChatCacheEncoder.decrypt(context, serialized);
                            }

                            if (decrypted != null) {
                                BaseChannel baseChannel = BaseChannel.buildFromSerializedData(decrypted);
                                if (baseChannel instanceof GroupChannel) {
                                    channel = (GroupChannel) baseChannel;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } catch (SQLException e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return channel;
    }

    /**
     * A nextTimestamp of 0 selects the first-page format, which has no timestamp slot, and then
     * qty fills the eighth slot. Otherwise the timestamp fills the eighth slot and qty the tenth.
     * Rows are decoded as in getAllChannels.
     */
    public List<GroupChannel> getChannelPage(Context context, long nextTimestamp, int qty){
        SQLiteDatabase db = getDatabase(context);
        String sql;
        if (nextTimestamp != 0) {
            sql = String.format(const_.S2(3636),
                    const_.S2(3633),
                    const_.S2(3632),
                    const_.S2(3635),
                    const_.S2(3635),
                    const_.S2(3631),
                    const_.S2(3635),
                    const_.S2(3634),
                    nextTimestamp,
                    const_.S2(3634),
                    qty);
        } else {
            sql = String.format(const_.S2(3637),
                    const_.S2(3633),
                    const_.S2(3632),
                    const_.S2(3635),
                    const_.S2(3635),
                    const_.S2(3631),
                    const_.S2(3635),
                    const_.S2(3634),
                    qty);
        }

        List<GroupChannel> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                cursor.moveToFirst();

                for (int i = 0; i < cursor.getCount(); i++) {
                    byte[] serialized = cursor.getBlob(0);
                    if (serialized != null) {
                        try {
                            byte[] decrypted = null;
                            if(ReflectiveConfig.enabledSeptenary) {
                                if(SboxManager.getInstance().isReady()) {
                                    decrypted = SboxManager.getInstance().decrypt(serialized);
                                }
                            } else {
                                decrypted = ChatCacheEncoder.decrypt(context, serialized);
                            }

                            if (decrypted != null) {
                                BaseChannel baseChannel = BaseChannel.buildFromSerializedData(decrypted);
                                if (baseChannel instanceof GroupChannel) {
                                    GroupChannel channel = (GroupChannel)baseChannel;

                                    if (channel != null) {
                                        results.add(channel);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    cursor.moveToNext();
                }
            }
        } catch (SQLException e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }

    /**
     * Same decode path as getChannelPage without paging. When the flag is set and SboxManager is
     * not ready, each row is logged and skipped.
     */
    public ArrayList<GroupChannel> getAllChannels(Context context){

        SQLiteDatabase db = getDatabase(context);
        String sql = String.format(const_.S2(3643),
                const_.S2(3638),
                const_.S2(3639),
                const_.S2(3640),
                const_.S2(3640),
                const_.S2(3641),
                const_.S2(3640),
                const_.S2(3642));


        ArrayList<GroupChannel> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            if (cursor != null) {
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {

                    byte[] serialized = cursor.getBlob(0);

                    if (serialized != null) {
                        try {
                            byte[] decrypted = null;
                            if(ReflectiveConfig.enabledSeptenary) {
                                if (SboxManager.getInstance().isReady()) {
                                    decrypted = SboxManager.getInstance().decrypt(serialized);
                                } else {
                                    Timber.e("SecureBoxManager.getInstance() not connected");
                                }
                            } else {

                                decrypted = ChatCacheEncoder.decrypt(context, serialized);
                            }

                            if (decrypted != null) {
                                BaseChannel baseChannel = BaseChannel.buildFromSerializedData(decrypted);
                                if (baseChannel instanceof GroupChannel) {
                                    GroupChannel channel = (GroupChannel)baseChannel;

                                    if (channel != null) {
                                        results.add(channel);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    cursor.moveToNext();
                }
            }
        } catch (SQLException e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * Reads four columns by position into channelUrl, channelName, imageInfo and fileDatas. The
     * blob is always decrypted through ChatCacheEncoder, the same encoder updateGroupSetting uses,
     * whatever ReflectiveConfig.enabledSeptenary says.
     */
    public ArrayList<ChatGroupSettingLocalModel> getAllChatGroupSettings(Context context) {

        SQLiteDatabase db = getDatabase(context);
        String sql = String.format(const_.S2(3651),
                const_.S2(3644),
                const_.S2(3645),
                const_.S2(3646),
                const_.S2(3647),
                const_.S2(3648),
                const_.S2(3649),
                const_.S2(3649),
                const_.S2(3649),
                const_.S2(3650));


        ArrayList<ChatGroupSettingLocalModel> results = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            if (cursor != null) {
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    ChatGroupSettingLocalModel localModel = new ChatGroupSettingLocalModel();
                    String strData = cursor.getString(0);
                    localModel.channelUrl = strData;

                    strData = cursor.getString(1);
                    localModel.channelName = strData;

                    strData = cursor.getString(2);
                    localModel.imageInfo = strData;

                    byte[] serialized = cursor.getBlob(3);

                    if (serialized != null) {
                        try {
                            // A decrypt exception leaves fileDatas unset but still adds the model.
                            byte[] decrypted = ChatCacheEncoder.decrypt(context, serialized);
                            localModel.fileDatas = decrypted;
                        } catch (Exception e) {
                        }
                    }

                    results.add(localModel);

                    cursor.moveToNext();
                }
            }
        } catch (SQLException e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * Never returns null: with no row or a failed query the model comes back with default fields.
     * The URL fills the last of seven format slots.
     */
    public ChatGroupSettingLocalModel getChatGroupSetting(Context context, String channelUrl){
        SQLiteDatabase db = getDatabase(context);
        String sql = String.format(const_.S2(3657),
                const_.S2(3652),
                const_.S2(3653),
                const_.S2(3654),
                const_.S2(3655),
                const_.S2(3656),
                const_.S2(3652),
                channelUrl);

        ChatGroupSettingLocalModel localModel = new ChatGroupSettingLocalModel();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToFirst()) {
                    String strData = cursor.getString(0);
                    localModel.channelUrl = strData;

                    strData = cursor.getString(1);
                    localModel.channelName = strData;

                    strData = cursor.getString(2);
                    localModel.imageInfo = strData;

                    byte[] serialized = cursor.getBlob(3);

                    if (serialized != null) {
                        try {
                            byte[] decrypted = ChatCacheEncoder.decrypt(context, serialized);
                            localModel.fileDatas = decrypted;
                        } catch (Exception e) {
                        }
                    }
            }
        } catch (SQLException e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return localModel;
    }

    /**
     * The title is written only when changeTitle is set. imageInfo is always written, even when
     * null. Image data is written only when present and encryption succeeds. Returns true when a
     * row changed, and a null model returns false without touching the database.
     */
    public boolean updateGroupSetting(Context context, ChatGroupSettingLocalModel model)
    {
        if (model == null)
            return false;

        final ContentValues cv = new ContentValues();

        if (model.changeTitle) {
            cv.put(const_.S2(3658), model.channelName);
        }
        cv.put(const_.S2(3659), model.imageInfo);
        if (model.fileDatas != null) {
            try {
                cv.put("coverImageData", ChatCacheEncoder.encrypt(context, model.fileDatas));
            } catch (Exception ignored) {
            }
        }

        String whereClause = String.format(const_.S2(3661), const_.S2(3660));
        String[] whereArgs = {model.channelUrl};

        final int affectedRows = updateRows(
                context,
                const_.S2(3662), cv,
                whereClause, whereArgs
        );

        return affectedRows > 0;
    }

    /**
     * Reads a long from the first column of the first row. If it is positive, loadMessage is
     * called with it as the message id, which runs a second query. Zero, a negative value, no row
     * or a SQLException gives null.
     */
    public BaseMessage loadLatestMessage(Context context, String channelUrl)
    {
        final SQLiteDatabase db = getDatabase(context);
        String selectSql = String.format(const_.S2(3666),
                const_.S2(3663),
                const_.S2(3664),
                const_.S2(3665), channelUrl);

        Cursor cursor = null;
        BaseMessage message = null;
        long created = -1;
        try {
            cursor = db.rawQuery(selectSql, null);
            if (cursor == null) {
                return null;
            }

            // load the message only when a positive id was found
            if (cursor.moveToFirst() && (created = cursor.getLong(0)) > 0) {
                message = loadMessage(context, channelUrl, created);
                return message;
            }
            return null;
        } catch (SQLException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A null or empty list returns false; otherwise the method returns true whatever the
     * individual inserts did. All messages share one transaction, so an exception part way keeps
     * the ones saved before it.
     */
    public boolean saveMessages(Context context, List<BaseMessage> messageList)
    {
        if (messageList == null || messageList.size() == 0) return false;

        SQLiteDatabase db = getDatabase(context);
        db.beginTransaction();
        try {
            for(BaseMessage message : messageList) {
                saveMessage(context, message);
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    /**
     * Inserts one row without checking for an existing one; syncChannelsAndMessages counts first
     * and calls updateMessage for rows that exist. The flag from parseEncryptedFlag is stored.
     * When enabledSeptenary is set, a matching flag stores the serialized bytes as they are, and
     * any other value goes through SboxManager when it is ready. Always returns true.
     */
    public boolean saveMessage(Context context, BaseMessage message)
    {
        String channelUrl = message.getChannelUrl();
        long id = message.getMessageId();
        long created = message.getCreatedAt();
        String sendBirdData = message.getData();
        String sendBirdDataEx = parseEncryptedFlag(sendBirdData);

        ContentValues cv = new ContentValues();

        cv.put(const_.S2(3667), channelUrl);
        cv.put(const_.S2(3668), id);
        cv.put(const_.S2(3669), created);
        cv.put(const_.S2(3670), sendBirdDataEx);

        // save flag
        final boolean isFlagged = MessageRecord.isFlagged(message);
        // The flag column comes from MessageRecord.isFlagged and holds FLAG_TRUE or FLAG_FALSE.
        cv.put(const_.S2(3671), isFlagged ? MessageRecord.FLAG_TRUE : MessageRecord.FLAG_FALSE);

        String customType = null;

        // getCustomType is read through the concrete subtype; other message types store no custom
        // type.
        if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;
            customType = fileMessage != null ? fileMessage.getCustomType() : null;
        } else if (message instanceof UserMessage) {
            UserMessage userMessage = (UserMessage) message;
            customType = userMessage != null ? userMessage.getCustomType() : null;
        } else if (message instanceof AdminMessage) {
            AdminMessage adminMessage = (AdminMessage) message;
            customType = adminMessage != null ? adminMessage.getCustomType() : null;
        }

        if (customType != null) {
            cv.put(const_.S2(3672), customType);
        }

        final String serializedColumn = const_.S2(3673);
        if(ReflectiveConfig.enabledSeptenary) {

            if(!TextUtils.isEmpty(sendBirdDataEx) && TextUtils.equals(const_.S2(3674), sendBirdDataEx))
            {
                //암호화 하지않음
                cv.put(serializedColumn, message.serialize());
            }
            else {
                try {
                    if(SboxManager.getInstance().isReady())
                        cv.put(serializedColumn, SboxManager.getInstance().encrypt(message.serialize()));
                }
                catch (Exception e)
                {
                    DebugLog.logException(e);
                }
            }
        }
        else {
            cv.put(serializedColumn, ChatCacheEncoder.encrypt(context, message.serialize()));
        }

        insertRow(context, const_.S2(3675), cv);

        DebugLog.logDebugTagged(TAG, const_.S2(3676) + message.getChannelUrl() + const_.S2(3677) + message.getMessageId());

        return true;
    }

    /**
     * The list must not be null. There is no catch, so an exception leaves the method after
     * finally commits the rows before it. Always returns true.
     */
    public boolean saveFileMessages(Context context, List<FileMessage> messageList)
    {
        SQLiteDatabase db = getDatabase(context);
        db.beginTransaction();
        try {
            for(FileMessage message : messageList) {
                saveFileMessage(
                        context,
                        message,
                        message.getRequestId(),
                        message.getRequestState().toString()
                );
            }
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    /**
     * Same storage rules as saveMessage, but the row carries the caller's requestId and
     * requestState instead of a message id, and customType is read directly from BaseMessage.
     */
    public boolean saveFileMessage(Context context, BaseMessage message, String requestId, String requestState) {
        String channelUrl = message.getChannelUrl();
        long created = message.getCreatedAt();
        String sendBirdData = message.getData();
        String sendBirdDataEx = parseEncryptedFlag(sendBirdData);

        ContentValues cv = new ContentValues();

        cv.put(const_.S2(3678), channelUrl);
        cv.put(const_.S2(3679), requestId);
        cv.put(const_.S2(3680), created);
        cv.put(const_.S2(3681), requestState);
        cv.put(const_.S2(3682), sendBirdDataEx);

        String customType = message.getCustomType();

        if (customType != null) {
            cv.put(const_.S2(3683), customType);
        }

        final String serializedColumn = const_.S2(3684);
        if(ReflectiveConfig.enabledSeptenary) {

            if(!TextUtils.isEmpty(sendBirdDataEx) && TextUtils.equals(const_.S2(3685), sendBirdDataEx))
            {
                //암호화 하지않음
                cv.put(serializedColumn, message.serialize());
            }
            else {
                try {
                    if(SboxManager.getInstance().isReady())
                        cv.put(serializedColumn, SboxManager.getInstance().encrypt(message.serialize()));
                }
                catch (Exception e)
                {
                    DebugLog.logException(e);
                }
            }
        }
        else {
            cv.put(serializedColumn, ChatCacheEncoder.encrypt(context, message.serialize()));
        }

        insertRow(context, const_.S2(3686), cv);
        DebugLog.logDebugTagged(TAG, const_.S2(3687) + message.getChannelUrl() + const_.S2(3688) + requestId);

        return true;
    }

    /**
     * 메시지를 수정한다.
     */
    public void updateMessage(Context context, BaseMessage pendingMessage)
    {
        String channelUrl = pendingMessage.getChannelUrl();
        long messageId = pendingMessage.getMessageId();
        long createdAt = pendingMessage.getCreatedAt();

        final SQLiteDatabase db = getDatabase(context);
        // The identifier and its type decide below which key the row is updated under.
        final String identifier = MessageRecord.getIdentifier(pendingMessage);
        final MessageRecord.IdentifierType identifierType = MessageRecord.getIdentifierType(pendingMessage);

        final ContentValues cv = new ContentValues();

        cv.put(const_.S2(3689), createdAt);

        // update flag.
        final boolean isFlagged = MessageRecord.isFlagged(pendingMessage);
        cv.put(const_.S2(3690), isFlagged ? MessageRecord.FLAG_TRUE : MessageRecord.FLAG_FALSE);

        Timber.d(const_.S2(3691) + identifier);
        Timber.d(const_.S2(3692) + pendingMessage.getMessageId());
        Timber.d(const_.S2(3693) + MessageRecord.isFlagged(pendingMessage));

        final String errorFormat = const_.S2(3694);
        final String idColumn = const_.S2(3695);
        // BY_MESSAGE_ID needs a positive message id; any other type needs a non-empty identifier.
        // Otherwise an error is logged and nothing is written.
        if(identifierType == MessageRecord.IdentifierType.BY_MESSAGE_ID) {
            if(pendingMessage.getMessageId() > 0) {
                cv.put(idColumn, messageId);
            } else {
                Timber.e(errorFormat, identifierType.toString(), messageId);
                return;
            }
        } else {
            if(!TextUtils.isEmpty(identifier)) {
                cv.put(idColumn,    identifier);
            } else {
                Timber.e(errorFormat, identifierType.toString(), identifier);
                return;
            }
        }

        cv.put(const_.S2(3696), identifierType.toString());

        // The transaction starts only after validation, so the early returns above never leave one
        // open.
        db.beginTransaction();
        try {
            final String serializedColumn = const_.S2(3697);
            if(ReflectiveConfig.enabledSeptenary) {

                final String encFlag = parseEncryptedFlag(pendingMessage.getData());
                // The encryption flag is stored only on the enabledSeptenary path; the other path
                // leaves the stored flag unchanged.
                cv.put("bEnc", encFlag);

                if(TextUtils.equals("Y", encFlag))
                {
                    cv.put(serializedColumn, pendingMessage.serialize());
                }
                else {
                    try {
                        if(SboxManager.getInstance().isReady())
                            cv.put(serializedColumn, SboxManager.getInstance().encrypt(pendingMessage.serialize()));
                    }
                    catch (Exception e)
                    {
                        DebugLog.logException(e);
                    }
                }
            }
            else
            {
                cv.put(serializedColumn, ChatCacheEncoder.encrypt(context, pendingMessage.serialize()));
            }

            final String whereFormat = const_.S2(3698);
            final String channelColumn = const_.S2(3699);
            // With BY_MESSAGE_ID and a non-empty identifier, the row may match on either the
            // message id or the identifier in the same column. A row stored under the identifier
            // therefore gets its id column set to the message id.
            if (identifierType == MessageRecord.IdentifierType.BY_MESSAGE_ID) {
                if (TextUtils.isEmpty(identifier)) {
                    updateRows(context, "BaseMessage", cv,
                            String.format(whereFormat, channelColumn, idColumn),
                            new String[]{channelUrl, "" + messageId});
                } else {
                    // match either the message id or the identifier
                    updateRows(context, "BaseMessage", cv,
                            String.format("%s = ? AND (%s = ? OR %s = ?)",
                                    channelColumn, idColumn, idColumn),
                            new String[]{channelUrl, "" + messageId, identifier});
                }
            } else {
                // For the other identifier types, the update matches the URL and the identifier.
                updateRows(context, "BaseMessage", cv,
                        String.format(whereFormat,
                                channelColumn, idColumn),
                        new String[]{channelUrl, identifier});
            }
        } catch (Exception ignored) {
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        DebugLog.logDebugTagged(TAG, const_.S2(3700) + pendingMessage.getChannelUrl() + const_.S2(3701) + pendingMessage.getMessageId());
    }

    /**
     * Removes the rows matching the URL and the message id, which is bound as a decimal string.
     */
    public void updateReadState(Context context, String channelUrl, long messageId)
    {
        String whereClause = String.format(
                const_.S2(3704),
                const_.S2(3702),
                const_.S2(3703)
        );

        String[] whereArgs = {channelUrl, "" + messageId};

        deleteRows(
                context,
                const_.S2(3705),
                whereClause, whereArgs
        );
    }

    /**
     * The where text has four format slots and two bound arguments. deletePrivacyChannelMessages
     * passes 0 here when a channel has no last message.
     */
    public void updateMessageStatus(Context context, String channelUrl, long messageId)
    {
        String whereClause = String.format(
                const_.S2(3710),
                const_.S2(3706),
                const_.S2(3707),
                const_.S2(3708),
                const_.S2(3709)
        );

        String[] whereArgs = {channelUrl, "" + messageId};

        deleteRows(
                context,
                const_.S2(3711),
                whereClause, whereArgs
        );
    }

    /**
     * Returns true when at least one row for the URL was removed.
     */
    public boolean deleteChannelMessages(Context context, String channelUrl)
    {
        String whereClause = String.format(
                const_.S2(3713),
                const_.S2(3712)
        );

        String[] whereArgs = {channelUrl};

        int affectedRows = deleteRows(
                context,
                const_.S2(3714),
                whereClause, whereArgs
        );

        return affectedRows > 0;
    }

    /**
     * Removes the row keyed by the message's URL and id; returns true when at least one row was
     * removed.
     */
    public boolean deleteMessage(Context context, BaseMessage message)
    {
        String channelUrl = message.getChannelUrl();
        long messageId = message.getMessageId();

        String whereClause = String.format(
                const_.S2(3717),
                const_.S2(3715), const_.S2(3716)
        );

        String[] whereArgs = {channelUrl, "" + messageId};

        int affectedRows = deleteRows(context, const_.S2(3718), whereClause, whereArgs);

        return affectedRows > 0;
    }

    /**
     * Decodes one message. With enabledSeptenary, a "Y" from readFlagColumn means the blob was
     * stored without encryption; otherwise it is decrypted through SboxManager, and null is
     * returned when that is not ready. Any decode exception, no row or a NULL blob also gives
     * null.
     */
    public BaseMessage loadMessage(Context context, String channelUrl, long messageId)
    {
        final SQLiteDatabase db = getDatabase(context);
        String selectSql =
            String.format(
                const_.S2(3724),
                const_.S2(3719),
                const_.S2(3720),
                const_.S2(3721),
                const_.S2(3722),
                channelUrl, const_.S2(3723), messageId
            )
        ;

        Cursor cursor = null;
        BaseMessage message = null;
        try {
            cursor = db.rawQuery(selectSql, null);
            if (cursor == null) {
                return null;
            }

            // no row or nothing stored for this message
            if (!cursor.moveToFirst()) {
                return null;
            }
            byte[] encryptedData = cursor.getBlob(0);
            if (encryptedData == null) {
                return null;
            }

            try {
                byte[] decryptedSrcData;

                if(ReflectiveConfig.enabledSeptenary) {

                    // The flag is read from the same cursor row, so the query must select that
                    // column.
                    final String isEnc = readFlagColumn(cursor);

                    if(TextUtils.equals("Y", isEnc)) {
                        decryptedSrcData = encryptedData;
                    }
                    else {
                        if(SboxManager.getInstance().isReady())
                            decryptedSrcData = SboxManager.getInstance().decrypt(encryptedData);
                        else
                            return null;
                    }
                }
                else {
                    decryptedSrcData = ChatCacheEncoder.decrypt(context, encryptedData);
                }
                if (decryptedSrcData == null) {
                    return null;
                }
                message = BaseMessage.buildFromSerializedData(decryptedSrcData);
                return message;
            } catch (Exception e) {
                return null;
            }
        } catch (SQLException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * With ids, a clause listing them joined by a delimiter constant is appended. A null or empty
     * list leaves the query filtered on the URL alone. Example: ids [5, 9] give "5", the
     * delimiter, then "9".
     */
    public ArrayList<BaseMessage> loadMessages(Context context,
                                               String channelUrl,
                                               List<Long> messageIds)
    {
        final SQLiteDatabase db = getDatabase(context);
        String selectSql =
                String.format(
                        const_.S2(3729),
                        const_.S2(3725),
                        const_.S2(3726),
                        const_.S2(3727),
                        const_.S2(3728),
                        channelUrl
                )
        ;

        if (messageIds != null && messageIds.size() > 0) {
            StringBuilder ids = new StringBuilder();
            String delimiter = "";
            for (long id : messageIds) {
                // The delimiter is empty before the first id and set after it, so it never leads
                // the list.
                ids.append(delimiter);
                ids.append(id);
                delimiter = const_.S2(3730);
            }
            selectSql += String.format(const_.S2(3732), const_.S2(3731), ids.toString());
        }

        Cursor cursor = null;
        ArrayList<BaseMessage> messages = new ArrayList<>();
        try {
            cursor = db.rawQuery(selectSql, null);
            if (cursor == null) {
                return messages;
            }

            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                byte[] encryptedData = cursor.getBlob(0);
                byte[] decryptedSrcData;
                if (encryptedData != null) {
                    try {
                        if(ReflectiveConfig.enabledSeptenary) {
                            final String isEnc = readFlagColumn(cursor);
                            if(TextUtils.equals("Y", isEnc))
                                decryptedSrcData = encryptedData;
                            else
                            {
                                if(SboxManager.getInstance().isReady())
                                    decryptedSrcData = SboxManager.getInstance().decrypt(encryptedData);
                                else
                                    decryptedSrcData = null;
                            }
                        }
                        else {
                            decryptedSrcData = ChatCacheEncoder.decrypt(context, encryptedData);
                        }

                        if (decryptedSrcData != null) {
                            BaseMessage message = BaseMessage.buildFromSerializedData(decryptedSrcData);
                            if (message != null) {
                                messages.add(message);
                            }
                        }
                    } catch (Exception e) {
                        // skip this message
                    }
                }
                cursor.moveToNext();
            }
            return messages;
        } catch (SQLException e) {
            return messages;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Load stored message records.
     *
     * @param   context         The context.
     * @param   channelUrl      A channel URL where to find messages.
     * @param   messageId       A message ID used as the anchor; ignored when not positive.
     * @param   limit           the number of records.  0 means unlimited.
     * @return  The loaded message records.
     */
    public List<MessageRecord> loadMessageRecords(
        Context context, String channelUrl, long messageId, int limit
    ) {
        SQLiteDatabase db = getDatabase(context);
        final String idColumn = const_.S2(3733);
        final String dataColumn = const_.S2(3734);
        final String serializedColumn = const_.S2(3735);
        String selectSql = String.format(
            const_.S2(3739),
            idColumn,
            dataColumn,
            serializedColumn,
            const_.S2(3736),
            const_.S2(3737),
            const_.S2(3738), channelUrl
        );
        final String orderColumn = const_.S2(3740);

        // filter relative to the anchor message
        if (messageId > 0) {
            // The anchor clause is added only for a positive id, so 0 or a negative id reads from
            // the start.
            selectSql += String.format(const_.S2(3741), orderColumn, messageId);
        }
        // ordering and limit
        if (limit > 0) {
            selectSql += String.format(const_.S2(3742), orderColumn);
            selectSql += String.format(const_.S2(3743), limit);
        }

        Cursor cursor = null;
        List<MessageRecord> results = new ArrayList<>();
        try {
            cursor = db.rawQuery(selectSql, null);
            if (cursor == null) {
                return results;
            }

            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                // Message id
                long msgId = cursor.getLong(cursor.getColumnIndex(idColumn));

                // Extra
                String data = cursor.getString(cursor.getColumnIndex(dataColumn));

                byte[] encryptedData = cursor.getBlob(cursor.getColumnIndex(serializedColumn));
                byte[] decryptedSrcData;
                if (encryptedData != null) {
                    try {
                        if(ReflectiveConfig.enabledSeptenary) {
                            final String isEnc = readFlagColumn(cursor);
                            if(TextUtils.equals("Y", isEnc))
                                decryptedSrcData = encryptedData;
                            else
                            {
                                if(SboxManager.getInstance().isReady())
                                    decryptedSrcData = SboxManager.getInstance().decrypt(encryptedData);
                                else
                                    decryptedSrcData = null;
                            }
                        }
                        else
                            decryptedSrcData = ChatCacheEncoder.decrypt(context, encryptedData);

                        if (decryptedSrcData != null) {
                            BaseMessage message = BaseMessage.buildFromSerializedData(
                                decryptedSrcData
                            );
                            if (message != null) {
                                // Each record pairs the decoded message with the id and the data
                                // column as stored.
                                results.add(new MessageRecord(message, msgId, data));
                            }
                        }
                    } catch (Exception e) {
                        // skip this message
                    }
                }

                // 커서 이동
                cursor.moveToNext();
            }
            return results;
        } catch (SQLException e) {
            Timber.e(e.getMessage());
            return results;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Reads records for the URL, starting after min_ts when it is positive, ordered by the
     * appended clause. This reader chooses its decoder from SecurityConfig.useSboxDecryption and
     * MessageCipher, not ReflectiveConfig.enabledSeptenary and ChatCacheEncoder. A SQLException
     * returns what was read so far.
     */
    public List<MessageRecord> loadMessagesInRange(Context ctxt, String channel_url, long min_ts, long max_ts) {
        SQLiteDatabase db = getDatabase(ctxt);
        String col_id = const_.S2(3744);
        String col_when = const_.S2(3745);
        String col_data = const_.S2(3746);
        String sql_works = String.format(const_.S2(3750), col_id, col_when, col_data, const_.S2(3747), const_.S2(3748), const_.S2(3749), channel_url);
        String order_column = const_.S2(3751);
        if (min_ts > 0L) {
            sql_works = sql_works + String.format(const_.S2(3752), order_column, min_ts);
        }
        sql_works = sql_works + String.format(const_.S2(3753), order_column);
        ArrayList<MessageRecord> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return result;
            }
            cursor.moveToFirst();
            int reached = 0;
            for (int i = 0; i < cursor.getCount(); i++) {
                long id = cursor.getLong(cursor.getColumnIndex(col_id));
                String when_str = cursor.getString(cursor.getColumnIndex(col_when));
                byte[] data = cursor.getBlob(cursor.getColumnIndex(col_data));
                // stop once more than five rows at or below max_ts have been read
                if (reached > 5) {
                    break;
                }
                // Example: max_ts 100 and ids 90 to 99 in order. reached goes from 1 to 6 over the
                // first six rows, and the check at the top of the seventh row breaks the loop, so
                // six rows are read.
                if (max_ts >= id) {
                    reached++;
                }
                if (data != null) {
                    try {
                        if (SecurityConfig.useSboxDecryption) {
                            // rows flagged "Y" are stored unencrypted
                            if (!TextUtils.equals("Y", readFlagColumn(cursor))) {
                                if (SboxManager.getInstance().isReady()) {
                                    data = SboxManager.getInstance().decrypt(data);
                                } else {
                                    data = null;
                                }
                            }
                        } else {
                            data = MessageCipher.decrypt(ctxt, data);
                        }
                        if (data != null) {
                            BaseMessage message = BaseMessage.buildFromSerializedData(data);
                            if (message != null) {
                                result.add(new MessageRecord(message, id, when_str));
                            }
                        }
                    } catch (Exception e) {
                        // rows that cannot be decoded are skipped
                    }
                }
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            Timber.e(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * When last_msg_id is positive, direction 0, 1 or 2 picks one of three anchor clauses, and any
     * other direction adds none. Ordering is appended only together with a limit and never for
     * direction 2. A null cursor returns null; otherwise a list is returned, empty when nothing
     * decodes.
     */
    public ArrayList<BaseMessage> loadMessagePage(Context ctxt, String channel_url, long last_msg_id, int limit, int direction) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_head = String.format(Locale.US, const_.S2(3759), const_.S2(3754), const_.S2(3755), const_.S2(3756), const_.S2(3757), channel_url, const_.S2(3758),
                MessageRecord.READ_STATUS_READ);
        String part_a = const_.S2(3760);
        String part_b = const_.S2(3761);
        String tail_format = const_.S2(3762);
        String order_column = const_.S2(3763);
        String part_c = const_.S2(3764);
        String sql_works;
        if (last_msg_id > 0L) {
            if (direction == 0) {
                sql_head = sql_head + String.format(Locale.US, const_.S2(3767), order_column, last_msg_id);
            } else if (direction == 1) {
                sql_head = sql_head + String.format(Locale.US, const_.S2(3766), order_column, last_msg_id);
            } else if (direction == 2) {
                sql_head = sql_head + String.format(Locale.US, const_.S2(3765), order_column, last_msg_id);
            }
            sql_works = sql_head + String.format(Locale.US, tail_format, part_c, part_b, part_c, part_a);
        } else {
            sql_works = sql_head + String.format(tail_format, part_c, part_b, part_c, part_a);
        }
        if (limit > 0) {
            // Direction 2 gets the limit without the ordering clause, so its rows come in the
            // order the anchor clause produces.
            if (direction != 2) {
                sql_works = sql_works + String.format(const_.S2(3768), order_column);
            }
            sql_works = sql_works + String.format(Locale.US, const_.S2(3769), limit);
        }
        ArrayList<BaseMessage> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                byte[] data = cursor.getBlob(0);
                if (data != null) {
                    try {
                        if (SecurityConfig.useSboxDecryption) {
                            if (!TextUtils.equals("Y", readFlagColumn(cursor))) {
                                if (SboxManager.getInstance().isReady()) {
                                    data = SboxManager.getInstance().decrypt(data);
                                } else {
                                    data = null;
                                }
                            }
                        } else {
                            data = MessageCipher.decrypt(ctxt, data);
                        }
                        if (data != null) {
                            BaseMessage message = BaseMessage.buildFromSerializedData(data);
                            if (message != null) {
                                result.add(message);
                            }
                        }
                    } catch (Exception e) {
                        // rows that cannot be decoded are skipped
                    }
                }
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields what was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Anchors on created_at when it is positive and adds ordering and a limit only when limit is
     * positive. The base query excludes or selects by MessageRecord.READ_STATUS_READ, passed with
     * Locale.US so the digits stay ASCII.
     */
    public ArrayList<BaseMessage> loadRecentMessages(Context ctxt, String channel_url, long created_at, int limit) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_works_temp = String.format(Locale.US, const_.S2(3775), const_.S2(3770), const_.S2(3771), const_.S2(3772), const_.S2(3773), channel_url, const_.S2(3774), MessageRecord.READ_STATUS_READ);
        String sql_works = sql_works_temp + String.format(const_.S2(3778), const_.S2(3776), const_.S2(3777));
        String order_column = const_.S2(3779);
        if (created_at > 0L) {
            sql_works = sql_works + String.format(const_.S2(3780), order_column, created_at);
        }
        if (limit > 0) {
            sql_works = sql_works + String.format(const_.S2(3781), order_column);
            sql_works = sql_works + String.format(const_.S2(3782), limit);
        }
        String tag = TAG;
        String log_message = const_.S2(3783) + sql_works + const_.S2(3784);
        ArrayList<BaseMessage> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                byte[] data = cursor.getBlob(0);
                if (data != null) {
                    try {
                        if (SecurityConfig.useSboxDecryption) {
                            if (!TextUtils.equals("Y", readFlagColumn(cursor))) {
                                if (SboxManager.getInstance().isReady()) {
                                    data = SboxManager.getInstance().decrypt(data);
                                } else {
                                    data = null;
                                }
                            }
                        } else {
                            data = MessageCipher.decrypt(ctxt, data);
                        }
                        if (data != null) {
                            BaseMessage baseMessage = BaseMessage.buildFromSerializedData(data);
                            if (baseMessage != null) {
                                result.add(baseMessage);
                            }
                        }
                    } catch (Exception e) {
                        // rows that cannot be decoded are skipped
                    }
                }
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields what was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Ordering is always appended here, while the limit is added only when it is positive.
     */
    public ArrayList<BaseMessage> loadOlderMessages(Context ctxt, String channel_url, long min_ts, int limit) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_works_temp = String.format(Locale.US, const_.S2(3790), const_.S2(3785), const_.S2(3786), const_.S2(3787), const_.S2(3788), channel_url, const_.S2(3789), MessageRecord.READ_STATUS_READ);
        String sql_works_temp2 = sql_works_temp + String.format(const_.S2(3793), const_.S2(3791), const_.S2(3792));
        String order_column = const_.S2(3794);
        if (min_ts > 0L) {
            sql_works_temp2 = sql_works_temp2 + String.format(const_.S2(3795), order_column, min_ts);
        }
        String sql_works = sql_works_temp2 + String.format(const_.S2(3796), order_column);
        if (limit > 0) {
            sql_works = sql_works + String.format(const_.S2(3797), limit);
        }
        String tag = TAG;
        String log_message = const_.S2(3798) + sql_works + const_.S2(3799);
        ArrayList<BaseMessage> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                byte[] arr = cursor.getBlob(0);
                if (arr != null) {
                    try {
                        if (SecurityConfig.useSboxDecryption) {
                            if (!TextUtils.equals("Y", readFlagColumn(cursor))) {
                                if (SboxManager.getInstance().isReady()) {
                                    arr = SboxManager.getInstance().decrypt(arr);
                                } else {
                                    arr = null;
                                }
                            }
                        } else {
                            arr = MessageCipher.decrypt(ctxt, arr);
                        }
                        if (arr != null) {
                            BaseMessage message = BaseMessage.buildFromSerializedData(arr);
                            if (message != null) {
                                result.add(message);
                            }
                        }
                    } catch (Exception e) {
                        // rows that cannot be decoded are skipped
                    }
                }
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields what was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Unlike the two loaders above, the base query takes no read-status argument; ordering and
     * limit come only with a positive limit.
     */
    public ArrayList<BaseMessage> loadNewerMessages(Context ctxt, String channel_url, long ts, int limit) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_works_temp = String.format(Locale.US, const_.S2(3804), const_.S2(3800), const_.S2(3801), const_.S2(3802), const_.S2(3803), channel_url);
        String sql_works = sql_works_temp + String.format(const_.S2(3807), const_.S2(3805), const_.S2(3806));
        String order_column = const_.S2(3808);
        if (ts > 0L) {
            sql_works = sql_works + String.format(const_.S2(3809), order_column, ts);
        }
        if (limit > 0) {
            sql_works = sql_works + String.format(const_.S2(3810), order_column);
            sql_works = sql_works + String.format(const_.S2(3811), limit);
        }
        String tag = TAG;
        String log_message = const_.S2(3812) + sql_works + const_.S2(3813);
        ArrayList<BaseMessage> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                byte[] byte_local = cursor.getBlob(0);
                if (byte_local != null) {
                    try {
                        if (SecurityConfig.useSboxDecryption) {
                            if (!TextUtils.equals("Y", readFlagColumn(cursor))) {
                                if (SboxManager.getInstance().isReady()) {
                                    byte_local = SboxManager.getInstance().decrypt(byte_local);
                                } else {
                                    byte_local = null;
                                }
                            }
                        } else {
                            byte_local = MessageCipher.decrypt(ctxt, byte_local);
                        }
                        if (byte_local != null) {
                            BaseMessage baseMessage = BaseMessage.buildFromSerializedData(byte_local);
                            if (baseMessage != null) {
                                result.add(baseMessage);
                            }
                        }
                    } catch (Exception e) {
                        // rows that cannot be decoded are skipped
                    }
                }
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields what was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * True when countRows finds a row for the URL and created_at, which are both formatted into
     * the where text.
     */
    public boolean existsMessage(Context ctxt, String channel_url, long created_at) {
        String sql_works = String.format(const_.S2(3816), const_.S2(3814), channel_url, const_.S2(3815), created_at);
        return countRows(ctxt, const_.S2(3817), sql_works) > 0;
    }

    /**
     * Same as existsMessage with one more value compared in the where text.
     */
    public boolean existsMessageMatching(Context ctxt, String channel_url, long created_at, String value) {
        String sql_works = String.format(const_.S2(3820), const_.S2(3818), channel_url, const_.S2(3819), created_at, value);
        return countRows(ctxt, const_.S2(3821), sql_works) > 0;
    }

    /**
     * Returns the int in the first column of the last row read, or -1 for a null cursor or no
     * rows. Each row overwrites ret, so only the final row's value is kept.
     */
    public int findMessageIntByTime(Context ctxt, String channel_url, long v_time) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_works_temp = String.format(Locale.US, const_.S2(3825), const_.S2(3822), const_.S2(3823), channel_url, const_.S2(3824), MessageRecord.READ_STATUS_READ);
        String first_column = const_.S2(3826);
        String repeated_column = const_.S2(3827);
        String third_column = const_.S2(3828);
        String last_column = const_.S2(3829);
        String sql_works = sql_works_temp + String.format(Locale.US, const_.S2(3830), first_column, v_time, repeated_column, third_column, repeated_column, last_column);
        Cursor cursor = null;
        int ret = -1;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return -1;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                ret = cursor.getInt(0);
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields the value read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Same last-row rule as findMessageIntByTime but without the time value; -1 means nothing was
     * read.
     */
    public int findMessageIntByKey(Context ctxt, String channel_url) {
        SQLiteDatabase db = getDatabase(ctxt);
        String sql_works_temp = String.format(Locale.US, const_.S2(3834), const_.S2(3831), const_.S2(3832), channel_url, const_.S2(3833), MessageRecord.READ_STATUS_READ);
        String repeated_column = const_.S2(3835);
        String second_column = const_.S2(3836);
        String last_column = const_.S2(3837);
        String sql_works = sql_works_temp + String.format(Locale.US, const_.S2(3838), repeated_column, second_column, repeated_column, last_column);
        Cursor cursor = null;
        int ret = -1;
        try {
            cursor = db.rawQuery(sql_works, null);
            if (cursor == null) {
                return -1;
            }
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                ret = cursor.getInt(0);
                cursor.moveToNext();
            }
        } catch (SQLException e) {
            // a failed query yields the value read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }
}
