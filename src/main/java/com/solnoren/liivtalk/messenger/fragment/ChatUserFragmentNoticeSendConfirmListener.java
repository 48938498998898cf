package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.UserMessage;

/**
 * Confirm handler that sends the message as a notice.
 */
public class ChatUserFragmentNoticeSendConfirmListener implements DialogInterface.OnClickListener {
    final ChatUserFragment fragment;
    final BaseMessage message;

    ChatUserFragmentNoticeSendConfirmListener(ChatUserFragment fragment, BaseMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The progress bar is shown here and hidden again in the ChatUserFragmentNoticeSentHandler
        // result callback.
        this.fragment.dialogController.showProgressBar(false);
        // Throws ClassCastException unless the message is a UserMessage. Its id goes along as a
        // decimal string.
        this.fragment.sendbirdManager.sendMessage(this.fragment, this.fragment.currentGroupChannel, ((UserMessage) this.message).getMessage(), this.message.getCustomType(), String.valueOf(this.message.getMessageId()), null, new ChatUserFragmentNoticeSentHandler(this));
    }
}
