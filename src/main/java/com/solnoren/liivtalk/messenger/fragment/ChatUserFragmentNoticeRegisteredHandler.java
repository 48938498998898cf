package com.solnoren.liivtalk.messenger.fragment;

import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatMessageCache;

public class ChatUserFragmentNoticeRegisteredHandler implements BaseChannel.MetaDataHandler {
    final ChatUserFragmentNoticeConfirmListener confirmListener;

    ChatUserFragmentNoticeRegisteredHandler(ChatUserFragmentNoticeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onResult(Map<String, String> map, SendBirdException e) {
        this.confirmListener.fragment.dialogController.hideProgressBar();
        if (e != null) {
            SendbirdManager.showSendBirdError(this.confirmListener.fragment.getContext(), e);
            return;
        }
        this.confirmListener.fragment.dialogController.reset();
        // notice_id is read from the notice_info JSON. If notice_info is empty or malformed,
        // noticeId stays null, and the raw notice_info string is still passed on.
        String strings = map.get("notice_info");
        String noticeId = null;
        if (!TextUtils.isEmpty(strings)) {
            try {
                noticeId = new JSONObject(strings).getString("notice_id");
            } catch (JSONException e1) {
                // malformed notice info: the notice is shown without an id
            }
        }
        ChatMessageCache.setChannelBadge(this.confirmListener.fragment.mContext, this.confirmListener.fragment.currentGroupChannel.getUrl(), 24);
        this.confirmListener.fragment.setNotification(map.get("notice"), map.get("notice_info"), noticeId, false);
    }
}
