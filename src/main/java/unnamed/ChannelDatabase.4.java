package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelDatabase {
    private static final String TAG = ChannelDatabase.class.getSimpleName();

    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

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

                        int cntTotal = countRows(context, countTableName, String.format(countFormat, columnKbId, escapeLiteral(model.getTalkId()), columnKbId, columnKbId));
                        DebugLog.logDebugTagged(TAG, log2 + cntTotal + log1 + model.getPhoneNumber());

                        if (cntTotal > 0)
                            isSuccess = (updateRows(context, tableName, cv, String.format(whereFormat, columnKbId), new String[]{model.getTalkId()}) > 0);
                        else
                            isSuccess = (updateRows(context, tableName, cv, String.format(whereFormat, columnPhoneNumberSha), new String[]{model.getPhoneNumberSha()}) > 0);
                    } else {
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

    public void setUserHidden(Context context, String profileUrl, boolean hidden) {
        ContentValues updateRowCV = new ContentValues();
        String strHidden = hidden ? const_.S2(3547) : const_.S2(3548);
        updateRowCV.put(const_.S2(3549), strHidden);
        if (!TextUtils.isEmpty(profileUrl))
            updateRows(context, const_.S2(3552), updateRowCV, String.format(const_.S2(3551), const_.S2(3550)), new String[]{profileUrl});
    }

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
}
