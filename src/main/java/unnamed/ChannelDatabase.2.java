package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteCustomData;
import com.solnoren.liivtalk.messenger.search.room.RoomRepository;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelDatabase {
    private static final String TAG;

    public JSONArray queryDepartments(Context context, String orgCode, String parentCnfgId) {
        Object[] args = {const_.S2(3289), const_.S2(3290), orgCode, const_.S2(3291), parentCnfgId, const_.S2(3292)};
        String sql = String.format(const_.S2(3293), args);
        JSONArray res = querySql(context, sql);
        String message = const_.S2(3294) + sql;
        DebugLog.logDebugTagged(const_.S2(3295), message);
        return res;
    }

    public JSONArray queryDepartmentsAlt(Context context, String orgCode, String parentCnfgId) {
        Object[] args = {const_.S2(3296), const_.S2(3297), orgCode, const_.S2(3298), parentCnfgId, const_.S2(3299)};
        return querySql(context, String.format(const_.S2(3300), args));
    }

    public JSONArray queryEmployees(Context context, String orgCode, String parentCnfgId) {
        Object[] args = {const_.S2(3301), const_.S2(3302), orgCode, const_.S2(3303), parentCnfgId, const_.S2(3304)};
        return querySql(context, String.format(const_.S2(3305), args));
    }

    public JSONArray queryEmployeesDetailed(Context context, String orgCode, String parentCnfgId) {
        Object[] args = {const_.S2(3306), const_.S2(3307), orgCode, const_.S2(3308), parentCnfgId, const_.S2(3309),
                const_.S2(3310), const_.S2(3311)};
        return querySql(context, String.format(const_.S2(3312), args));
    }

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
        JSONArray arrs = ja3;

        while (ja2 != null && ja2.length() > 0) {
            JSONArray tmp2 = new JSONArray();
            for (int i = 0; i < ja2.length(); ++i) {
                JSONObject jo3 = ja2.optJSONObject(i);
                String cnfgID = jo3.optString(const_.S2(3313));
                JSONArray ja_dep = queryDepartments(context, orgCode, cnfgID);
                JSONArray ja_empl = queryEmployeesDetailed(context, orgCode, cnfgID);
                if (ja_dep != null && ja_dep.length() > 0) {
                    for (int j = 0; j < ja_dep.length(); ++j) {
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
                    removeOrgConfigRecursive(context, orgCode, jo2.getString("cnfgID"));
                } catch (JSONException e) {
                }
            }
            where = String.format(whereFormat, firstColumn, secondColumn);
            whereArgs = new String[] { orgCode, parentCnfgId };
            deleteRows(context, const_.S2(3318), where, whereArgs);
        }
    }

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

                    updateRows(context, "OrgGroup", values, String.format("%s = ? AND %s = ?", orgCodeKey, idKey),
                            new String[]{ orgCode, cnfgID });

                    String groupRefKey = const_.S2(3328);

                    // sub-departments
                    if (ja2 != null) {
                        for (int j = 0; j < ja2.length(); ++j) {
                            JSONObject dpmt = ja2.optJSONObject(j);
                            String dpmtCnfgID = dpmt.optString(idKey);
                            String dpmtGrpName = "";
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

    public OrganizationUserModel getOrgUserModel(Context context, String id) {
        OrganizationUserModel retVal = null;
        if (id != null && id.length() != 0) {
            retVal = RoomRepository.getInstance().getOrgUser(id);
        }
        return retVal;
    }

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

    public void updateChannelHidden(Context context, String channelUrl, String isHidden) {
        ContentValues values = new ContentValues();
        String value = const_.S2(3340).equalsIgnoreCase(isHidden) ? const_.S2(3341) : const_.S2(3342);
        values.put(const_.S2(3343), value);
        Object[] args = { const_.S2(3344) };
        String targetWhere = String.format(const_.S2(3345), args);
        String[] whereArgs = { channelUrl };
        updateRows(context, const_.S2(3346), values, targetWhere, whereArgs);
    }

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
            databaseConnection.setTransactionSuccessful();
            databaseConnection.endTransaction();
        }
    }

    public void insertChannel(Context context, GroupChannel channel, String isHidden) {

        String channelUrl = channel.getUrl();
        String channelName = channel.getName();
        long updateDte = channel.getCreatedAt();
        String customType = channel.getCustomType();

        NoteCustomData customData = new NoteCustomData(channel.getData());
        long scheStartDte = -1;
        long scheEndDte = -1;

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

    public void updateChannel(Context context, GroupChannel channel, String isHidden) {
        String channelUrl = channel.getUrl();
        String channelName = channel.getName();
        long updateDte = channel.getCreatedAt();
        String customType = channel.getCustomType();
        NoteCustomData customData = new NoteCustomData(channel.getData());

        long scheStartDte = -1;
        long scheEndDte = -1;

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

    public List<GroupChannel> getRecentChannels(Context context, long nextToken, long filterStart, int limit, long freezeUpdateDte) {
        SQLiteDatabase databaseConnection = getDatabase(context);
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

}
