package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.chatmessagedata.StickerMessageData;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.UserMessage;

public class ChatUserFragmentNoticeConfirmListener implements DialogInterface.OnClickListener {
    final ChatUserFragment fragment;
    final BaseMessage message;

    ChatUserFragmentNoticeConfirmListener(ChatUserFragment fragment, BaseMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.dialogController.showProgressBar(false);
        String strMessage = ((UserMessage) this.message).getMessage();
        if (TextUtils.equals(this.message.getCustomType(), "STICKER")) {
            StickerMessageData data = StickerMessageData.fromJSON(StickerMessageData.class, this.message.getData());
            if (!TextUtils.isEmpty(data.getMessage())) {
                strMessage = data.getMessage();
            }
        }
        this.fragment.sendbirdManager.registerNotice(this.fragment, this.fragment.currentGroupChannel, strMessage, this.message.getCustomType(), String.valueOf(this.message.getMessageId()), null, new ChatUserFragmentNoticeRegisteredHandler(this));
    }
}
