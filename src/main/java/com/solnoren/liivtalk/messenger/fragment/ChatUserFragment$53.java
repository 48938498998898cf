package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.FileMessage;
import com.sendbird.android.SendBirdException;

/**
 * File send result handler.
 */
public class ChatUserFragment$53 implements BaseChannel.SendFileMessageHandler {
    final /* synthetic */ ChatUserFragment this$0;

    ChatUserFragment$53(ChatUserFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSent(FileMessage message, SendBirdException e) {
        // The progress bar is hidden before the error check, so it closes on both paths.
        this.this$0.hideProgressBar();
        if (e != null) {
            SendbirdManager.showSendBirdError(this.this$0.getContext(), e);
            return;
        }
        this.this$0.dialogController.show2();
    }
}
