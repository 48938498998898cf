package com.solnoren.liivtalk.messenger.fragment;

import android.text.TextUtils;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatMessageCache;

/**
 * Applies the channel's notice metadata to the screen.
 */
public class ChatUserFragmentNoticeMetaDataHandler implements BaseChannel.MetaDataHandler {
    final ChatUserFragment fragment;

    ChatUserFragmentNoticeMetaDataHandler(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Map<String, String> data, SendBirdException e) {
        // On error or when the fragment is detached, the current notice is left as it is.
        if (e != null) {
            return;
        }
        if (!this.fragment.isAdded()) {
            return;
        }
        String noticeId = null;
        String noticeMessage;
        String noticeInfo;
        // If data is null, both values are null and only initNotification runs below.
        if (data != null) {
            noticeMessage = data.get("notice");
            noticeInfo = data.get("notice_info");
        } else {
            noticeMessage = null;
            noticeInfo = null;
        }
        if (!TextUtils.isEmpty(noticeMessage)) {
            if (!TextUtils.isEmpty(noticeInfo)) {
                try {
                    noticeId = new JSONObject(noticeInfo).getString("notice_id");
                } catch (JSONException e2) {
                }
            }
            int channelBadge = ChatMessageCache.getChannelBadge(this.fragment.mContext, this.fragment.currentGroupChannel.getUrl());
            // Bit 8 of the badge suppresses the notice, and bit 16 is passed as the last flag. For
            // example, badge 24 gives no notice, 16 gives (…, true), and 0 gives (…, false).
            if ((channelBadge & 8) != 8) {
                this.fragment.setNotification(noticeMessage, data.get("notice_info"), noticeId, (channelBadge & 16) == 16);
            }
        }
        // This also runs when a notice message exists but notice_info is empty, right after
        // setNotification.
        if (TextUtils.isEmpty(noticeMessage) || TextUtils.isEmpty(noticeInfo)) {
            this.fragment.initNotification();
        }
    }
}
