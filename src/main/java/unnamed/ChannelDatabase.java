package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.solnoren.liivtalk.messenger.model.messenger.DBChannelMetaModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.webinterface.NoteMessageManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.stealien.const_;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelDatabase {
    private static final String TAG = "wy";
    private static ChannelDatabase instance;
    public static final int DB_VERSION = 1;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    private String requestNoteMetaData(Context context, GroupChannel channel, String key, BaseChannel.MetaDataHandler handler) {
        String[] result = {null};
        if (NoteMessageManager.noteKey == null) {
            NoteMessageManager.noteKey = new ArrayList<>();
            NoteMessageManager.noteKey.add(key);
        }
        channel.getMetaData(NoteMessageManager.noteKey, handler);
        // 메타데이터는 handler 로 전달되며 반환값은 항상 null
        return result[0];
    }

    private void upsertRow(Context context, String table, ContentValues values, String whereClause) {}

    public static ChannelDatabase getInstance() {
        if(instance == null) instance = new ChannelDatabase();
        return instance;
    }

    private boolean databaseExists(Context context, String databaseName) {
        File databasePath = context.getDatabasePath(databaseName);
        return databasePath.exists();
    }

    private void deleteDatabase(Context context, String databaseName) {
        context.getDatabasePath(databaseName).delete();
    }
    public int deleteByKey(Context context, String key){
        String whereClause = String.format(const_.S2(3133), const_.S2(3132), key);

        return countRows(context, const_.S2(3134), whereClause);
    }
    // 대화 정보 관련
    public void saveChannelMeta(Context context, String channelUrl, long loadTimeStamp, long oldestTimeStamp, String lastLogToken){
        String urlKey = const_.S2(3135);
        String whereClause = String.format(const_.S2(3136), urlKey, channelUrl);
        String table = const_.S2(3137);
        int dbCount = countRows(context, table, whereClause);
        ContentValues contentValues = new ContentValues();
        contentValues.put(const_.S2(3138), loadTimeStamp);
        contentValues.put(const_.S2(3139), oldestTimeStamp);
        contentValues.put(const_.S2(3140), lastLogToken);

        if(dbCount == 0){
            contentValues.put(urlKey, channelUrl);
            insertRow(context, table, contentValues);
        }else{
            String updateWhereClause = String.format(const_.S2(3141), urlKey);
            String[] updateWhereArgs = {channelUrl};
            updateRows(context, const_.S2(3142), contentValues, updateWhereClause, updateWhereArgs);
        }
    }
    public void deleteChannelMeta(Context context, String channelUrl){
        String whereClause = String.format(const_.S2(3144), const_.S2(3143));
        String[] whereArgs = {channelUrl};

        deleteRows(context, const_.S2(3145), whereClause, whereArgs);
    }

    public DBChannelMetaModel loadChannelMeta(Context context, String channelUrl){
        String urlKey = const_.S2(3147);
        String SQL = String.format(const_.S2(3148), const_.S2(3146), urlKey, channelUrl);
        JSONArray results = querySql(context, SQL);
        if(results == null || results.length() == 0) return null;

        DBChannelMetaModel metaData = new DBChannelMetaModel();
        metaData.channelUrl = results.optJSONObject(0).optString(urlKey);
        metaData.loadTimeStamp = Long.parseLong(results.optJSONObject(0).optString(const_.S2(3149)));
        metaData.oldestMsgTimeStamp = Long.parseLong(results.optJSONObject(0).optString(const_.S2(3150)));
        metaData.logToken = results.optJSONObject(0).optString(const_.S2(3151));

        return metaData;
    }

    // 로그 토큰 관련
    public void saveLogToken(Context context, String channelUrl, String logToken){
        String urlKey = const_.S2(3152);
        String whereClause = String.format(const_.S2(3153), urlKey, channelUrl);
        String table = const_.S2(3154);
        int dbCount = countRows(context, table, whereClause);
        ContentValues contentValues = new ContentValues();
        contentValues.put(const_.S2(3155), logToken);

        if(dbCount == 0){
            contentValues.put(urlKey, channelUrl);
            insertRow(context, table, contentValues);
        }else{
            String updateWhereClause = String.format(const_.S2(3156), urlKey);
            String[] updateWhereArgs = {channelUrl};
            updateRows(context, const_.S2(3157), contentValues, updateWhereClause, updateWhereArgs);
        }
    }
    public void deleteLogToken(Context context, String channelUrl){
        String whereClause = String.format(const_.S2(3159), const_.S2(3158));
        String[] whereArgs = {channelUrl};

        deleteRows(context, const_.S2(3160), whereClause, whereArgs);
    }

    public String getLogToken(Context context, String channelUrl){
        String SQL = String.format(const_.S2(3163), const_.S2(3161), const_.S2(3162), channelUrl);
        JSONArray results = querySql(context, SQL);
        if(results == null || results.length() == 0) return "";
        return results.optJSONObject(0).optString(const_.S2(3164));
    }
    public String getChannelUrl(Context context, String dmId){
        String urlKey = const_.S2(3165);
        String query = String.format(const_.S2(3168), urlKey, const_.S2(3166), const_.S2(3167), dmId);
        JSONArray jsonArray = ChannelDatabase.getInstance().querySql(context, query);
        if(jsonArray == null || jsonArray.length() == 0) return "";
        JSONObject jsonObject = jsonArray.optJSONObject(0);
        if(jsonObject == null) return "";
        return jsonObject.optString(urlKey);
    }

    public void saveChannel(Context context, BaseChannel channel, String key){
        String channelUrl = channel.getUrl();
        ContentValues values = new ContentValues();
        values.put(const_.S2(3169), channelUrl);
        values.put(const_.S2(3170), key);
        String dataKey = const_.S2(3171);

        if(ReflectiveConfig.enabledSeptenary) {
            try {
                if (SboxManager.getInstance().isReady())
                    values.put(dataKey, SboxManager.getInstance().encrypt(channel.serialize()));
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }else{
            values.put(dataKey, ChatCacheEncoder.encrypt(context, channel.serialize()));
        }

        insertRow(context, const_.S2(3172), values);
    }
    public void deleteChannel(Context context, BaseChannel channel){
        String linkURl = channel.getUrl();
        String whereClause = String.format(const_.S2(3174), const_.S2(3173));
        String[] whereArgs = {linkURl};

        deleteRows(context, const_.S2(3175), whereClause, whereArgs);
    }
    public void deleteChannelsByKey(Context context, String key){
        String whereClause = String.format(const_.S2(3177), const_.S2(3176));
        String[] whereArgs = {key};

        deleteRows(context, const_.S2(3178), whereClause, whereArgs);
    }
    public BaseChannel loadChannel(Context context, String dmId){
        SQLiteDatabase db = this.getDatabase(context);
        String SQL = String.format(const_.S2(3182), const_.S2(3179), const_.S2(3180), const_.S2(3181), dmId);
        Cursor cursor = null;
        try{
            cursor = db.rawQuery(SQL, null);
            if(cursor != null){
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
                            return BaseChannel.buildFromSerializedData(data);
                        }
                    }catch (Exception ignored){}
                }
            }
            return null;
        }catch (SQLException e){
            return null;
        }finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public boolean hasChannel(Context context, String dmId){
        return this.loadChannel(context, dmId) != null;
    }

    public ArrayList<BaseChannel> loadChannels(Context context, String dmId){
        SQLiteDatabase db = this.getDatabase(context);
        String SQL = String.format(const_.S2(3186), const_.S2(3183), const_.S2(3184), const_.S2(3185), dmId);
        ArrayList<BaseChannel> channels = new ArrayList<>();
        Cursor cursor = null;
        try{
            cursor = db.rawQuery(SQL, null);
            if(cursor != null){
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
    public void deleteOrganizationUser(Context context, String emplID){
        String whereClause = String.format(const_.S2(3203), const_.S2(3202));
        String[] whereArgs = {emplID};

        deleteRows(context, const_.S2(3204), whereClause, whereArgs);
    }

    public boolean isFavorite(Context context, String emplId){
        String where = String.format(const_.S2(3206), const_.S2(3205), emplId);
        return this.countRows(context, const_.S2(3207), where) > 0;
    }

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
            values.put("emplCnt", group.optString("entpCnt"));
            values.put("dep", "0");
            String authEntpCnt = group.optString("authEntpCnt");
            if(!TextUtils.isEmpty(authEntpCnt))
                values.put("authEmplCnt", Integer.parseInt(authEntpCnt));

            insertRow(context, "OrgGroup", values);

            String logText = "dpmt:" + pCnfgID + separator + group.optString(nameKey) +
                    separator + group.optString(endModKey) + separator + group
                    .toString();
            DebugLog.logDebugTagged(TAG, logText);

            saveOrganizationUsers(context, pCnfgID, group);

        }catch (SQLException e){
        }finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    public void saveOrganizationUsers(Context context, String pCnfgID, JSONObject group){
        try {
            String secondOrderKey = const_.S2(3216);
            String firstOrderKey = const_.S2(3217);
            String idKey = const_.S2(3220);
            String separator = const_.S2(3223);
            String childListKey = const_.S2(3224);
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
                    if(childGroups == null && users == null){
                        values.put(typeKey, "");
                        insertRow(context, table, values);
                    }else {
                        values.put(typeKey, subGroup.optString(typeKey));
                        insertRow(context, table, values);
                        saveOrganizationTree(context, pCnfgID, childGroups, users);
                    }
                }
            }
        }catch (SQLException ignored){
        }
    }

    public void saveOrganizationTree(Context context, String pCnfgID, JSONArray groups, JSONArray users){
        String prefix = const_.S2(3227);
        String prefixE = const_.S2(3228);
        String prefixD = const_.S2(3229);
        String separator = const_.S2(3230);

        if(groups != null) {
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.optJSONObject(i);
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
                if(!TextUtils.isEmpty(entpBasePrty)){
                    values.put(const_.S2(3235), Integer.parseInt(entpBasePrty));
                }
                String order = group.optString(const_.S2(3236));
                if(!TextUtils.isEmpty(order)){
                    values.put(const_.S2(3237), Integer.parseInt(order));
                }

                JSONArray subGroups = group.optJSONArray(const_.S2(3238));
                JSONArray subUsers = group.optJSONArray(const_.S2(3239));
                String typeKey = const_.S2(3240);
                if(subGroups == null && subUsers == null){
                    values.put(typeKey, "");
                    insertRow(context, const_.S2(3241), values);
                }else {
                    values.put(typeKey, group.optString(typeKey));
                    insertRow(context, const_.S2(3242), values);
                    saveOrganizationTree(context, pCnfgID, subGroups, subUsers);
                }
            }
        }

        if(users != null) {
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.optJSONObject(i);
                String emplKey = const_.S2(3243);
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
        String column = const_.S2(3265);
        String SQL = String.format(const_.S2(3266), const_.S2(3264), column, column);

        JSONArray array  = querySql(context, SQL);
        String logText = const_.S2(3267) + SQL;
        DebugLog.logDebugTagged(const_.S2(3268), logText);
        return array;
    }

    public JSONObject loadOrganizationInfo(Context context, String pCnfgID){
        String column = const_.S2(3271);
        String clause = const_.S2(3272);
        String SQL = String.format(const_.S2(3273), const_.S2(3269), const_.S2(3270), pCnfgID, column, column, clause);
        JSONArray results = querySql(context, SQL);
        if(results == null) return null;
        if(results.length() == 0) return null;
        return results.optJSONObject(0);
    }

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
}
