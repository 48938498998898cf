package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.messenger.holder.FavoriteHolderModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ChannelDatabase {
    private static final String TAG;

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

    public void setChannelHidden(Context context, String channelUrl, boolean isHidden){
        ContentValues ctv = new ContentValues();
        String hiddenValue = isHidden ? const_.S2(3565) : const_.S2(3566);
        ctv.put(const_.S2(3567), hiddenValue);

        String where = String.format(const_.S2(3569), const_.S2(3568));
        String[] value = { channelUrl  };
        updateRows(context, const_.S2(3570), ctv, where, value);
    }

    public void setChannelPinned(Context context, String channelUrl, boolean isPinned){
        ContentValues ctv = new ContentValues();
        String hiddenValue = isPinned ? const_.S2(3571) : const_.S2(3572);
        ctv.put(const_.S2(3573), hiddenValue);

        String where = String.format(const_.S2(3575), const_.S2(3574));
        String[] value = { channelUrl  };
        updateRows(context, const_.S2(3576), ctv, where, value);
    }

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
                    if( !ChannelModel.isPrivacyChannel(channel)) {
                        Timber.d("DELETE MESSAGE not privacy channel ");
                        continue;
                    }
                    Timber.d("DELETE MESSAGE channel last "+channel.getName()+const_.S2(3581)+channel.getLastMessage());
                    if (!TextUtils.isEmpty(channel.getUrl())) {
                        if (channel.getLastMessage() != null) {
                            Timber.d("DELETE MESSAGE from " + channel.getUrl() +const_.S2(3581)+ channel.getLastMessage().getMessageId());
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

    public void upsertChannel(Context context, GroupChannel channel){
        String where = String.format(const_.S2(3593), const_.S2(3592), channel.getUrl());
        int count = countRows(context, const_.S2(3594), where);
        if (count > 0) {
            updateChannel(context, channel);
        } else {
            insertChannel(context, channel);
        }
    }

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

    public boolean deleteChannel(Context context, GroupChannel channel){
        String channelUrl = channel.getUrl();
        String where =  String.format(const_.S2(3622), const_.S2(3621));
        String[] whereArgs = { channelUrl };

        return deleteRows(context, const_.S2(3623), where, whereArgs) > 0;
    }

    public boolean deleteChannelByUrl(Context context, String channelUrl){
        String where =  String.format(const_.S2(3625), const_.S2(3624));
        String[] whereArgs = { channelUrl };

        return deleteRows(context, const_.S2(3626), where, whereArgs) > 0;
    }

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

            if (cursor != null) {
                cursor.moveToFirst();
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
}
