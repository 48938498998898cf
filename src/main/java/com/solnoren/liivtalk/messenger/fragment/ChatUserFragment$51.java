package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.UserMessage;

/**
 * Confirm handler that sends the message as a notice.
 */
public class ChatUserFragment$51 implements DialogInterface.OnClickListener {
    final /* synthetic */ ChatUserFragment this$0;
    final /* synthetic */ BaseMessage val$message;

    ChatUserFragment$51(ChatUserFragment this$0, BaseMessage baseMessage) {
        this.this$0 = this$0;
        this.val$message = baseMessage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The progress bar is shown here and hidden again in the $51$1 result callback.
        this.this$0.dialogController.showProgressBar(false);
        // Throws ClassCastException unless the message is a UserMessage. Its id goes along as a
        // decimal string.
        this.this$0.sendbirdManager.sendMessage(this.this$0, this.this$0.currentGroupChannel, ((UserMessage) this.val$message).getMessage(), this.val$message.getCustomType(), String.valueOf(this.val$message.getMessageId()), null, new ChatUserFragment$51$1(this));
    }
}
