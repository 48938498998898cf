package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

/**
 * Send result handler.
 */
public class ChatUserFragment$52 implements BaseChannel.SendUserMessageHandler {
    final /* synthetic */ ChatUserFragment this$0;

    ChatUserFragment$52(ChatUserFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSent(UserMessage message, SendBirdException e) {
        // The progress bar is hidden before the error check, so it closes on both paths.
        this.this$0.hideProgressBar();
        if (e != null) {
            SendbirdManager.showSendBirdError(this.this$0.getContext(), e);
            return;
        }
        this.this$0.dialogController.show2();
    }
}
