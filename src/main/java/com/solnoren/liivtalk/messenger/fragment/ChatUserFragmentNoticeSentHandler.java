package com.solnoren.liivtalk.messenger.fragment;

import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatMessageCache;

/**
 * Callback after the notice message is sent.
 */
public class ChatUserFragmentNoticeSentHandler implements BaseChannel.MetaDataHandler {
    final ChatUserFragmentNoticeSendConfirmListener confirmListener;

    ChatUserFragmentNoticeSentHandler(ChatUserFragmentNoticeSendConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onResult(Map<String, String> metaData, SendBirdException e) {
        // The progress bar is hidden before the error check, so it closes on both paths.
        this.confirmListener.fragment.dialogController.hideProgressBar();
        if (e != null) {
            SendbirdManager.showSendBirdError(this.confirmListener.fragment.getContext(), e);
            return;
        }
        this.confirmListener.fragment.dialogController.show2();
        String noticeId = null;
        String noticeInfo = metaData.get("notice_info");
        if (!TextUtils.isEmpty(noticeInfo)) {
            // If notice_info is not valid JSON or has no notice_id, noticeId stays null and the
            // notice is still set.
            try {
                noticeId = new JSONObject(noticeInfo).getString("notice_id");
            } catch (JSONException e2) {
            }
        }
        // 24 is 8 | 16. ChatUserFragmentNoticeMetaDataHandler treats bit 8 as "don't show the
        // notice" and bit 16 as the last flag of setNotification.
        ChatMessageCache.setChannelBadge(this.confirmListener.fragment.mContext, this.confirmListener.fragment.currentGroupChannel.getUrl(), 24);
        this.confirmListener.fragment.setNotification(metaData.get("notice"), metaData.get("notice_info"), noticeId, false);
    }
}
