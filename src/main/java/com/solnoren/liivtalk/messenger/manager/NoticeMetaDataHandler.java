/*
 * Receives the channel's current metadata and, on success, builds the notice payloads and starts
 * saving the notice; on failure it hides progress and passes the error on. It builds two JSON
 * forms. The first is a metadata map with the plain notice text and a notice_info JSON string. The
 * second is a notice record stored in the shared SendbirdManager.noticeJson field, which
 * NoticeUpdateHandler later searches for in the channel data. The save goes through
 * SendbirdManager.addNotice, and its result reaches NoticeUpdateHandler, which then writes the
 * metadata map.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatScreenContext;
import unnamed.FriendListManager;

public class NoticeMetaDataHandler implements BaseChannel.MetaDataHandler {
    final BaseChannel.MetaDataHandler metaDataHandler;
    final String messageId;
    final String customType;
    final String noticeId;
    final String noticeMsg;
    final GroupChannel groupChannel;
    final SendbirdManager sendbirdManager;
    final ChatScreenContext provider;

    NoticeMetaDataHandler(SendbirdManager manager, ChatScreenContext provider, BaseChannel.MetaDataHandler handler,
                          String noticeMsg, String customType, String messageId, String noticeId,
                          GroupChannel channel) {
        this.sendbirdManager = manager;
        this.provider = provider;
        this.metaDataHandler = handler;
        this.noticeMsg = noticeMsg;
        this.customType = customType;
        this.messageId = messageId;
        this.noticeId = noticeId;
        this.groupChannel = channel;
    }

    @Override
    public void onResult(Map<String, String> map, SendBirdException e) {
        if (e != null) {
            this.provider.getGphManager().hideProgress();
            // On error the caller gets null rather than whatever map was received.
            this.metaDataHandler.onResult(null, e);
        } else {

            Map newMap = new HashMap();
            newMap.put("notice", this.noticeMsg);
            // One timestamp string serves as time and date and, when no noticeId was given, as the
            // notice ID, so both JSON forms agree. For example, a value of "12345" is written to
            // each of those fields.
            String time = String.valueOf(System.currentTimeMillis());
            JSONObject noticeInfo = new JSONObject();

            try {
                noticeInfo.put("name", FriendListManager.getInstance().getMyUser().getName());
                noticeInfo.put("time", time);
                noticeInfo.put("customType", this.customType);
                noticeInfo.put("messageId", this.messageId);
                if (this.noticeId == null) {
                    noticeInfo.put("notice_id", time);
                } else {
                    noticeInfo.put("notice_id", this.noticeId);
                }
            } catch (JSONException ignored) {
            }

            newMap.put("notice_info", noticeInfo.toString());
            this.sendbirdManager.noticeJson = null;

            try {
                this.sendbirdManager.noticeJson = new JSONObject();
                // Uses the same fallback as notice_info, so the two records share one notice ID.
                sendbirdManager.noticeJson.put("notice_id", noticeId == null ? time : noticeId);
                sendbirdManager.noticeJson.put("date", time);
                sendbirdManager.noticeJson.put("noti_info", this.noticeMsg);
                sendbirdManager.noticeJson.put("talk_id", FriendListManager.getInstance().getMyUser().getTalkId());
                sendbirdManager.noticeJson.put("name", FriendListManager.getInstance().getMyUser().getNickName());
            } catch (JSONException jsonException) {
                // On a JSON failure the shared field ends up null, and that null is what addNotice
                // receives.
                this.sendbirdManager.noticeJson = null;
            }

            // map is the channel's existing metadata, used later to choose between update and
            // create; newMap is what gets written.
            NoticeUpdateHandler updateHandler = new NoticeUpdateHandler(this, map, newMap);
            // noticeId is passed as given, possibly null, while the JSON record already holds the
            // timestamp fallback.
            this.sendbirdManager.addNotice(this.groupChannel, this.sendbirdManager.noticeJson, this.noticeId, updateHandler);
        }

    }
}
