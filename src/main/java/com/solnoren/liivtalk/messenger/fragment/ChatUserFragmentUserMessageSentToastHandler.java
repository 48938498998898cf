package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

/**
 * Send result handler.
 */
public class ChatUserFragmentUserMessageSentToastHandler implements BaseChannel.SendUserMessageHandler {
    final ChatUserFragment fragment;

    ChatUserFragmentUserMessageSentToastHandler(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSent(UserMessage message, SendBirdException e) {
        // The progress bar is hidden before the error check, so it closes on both paths.
        this.fragment.hideProgressBar();
        if (e != null) {
            SendbirdManager.showSendBirdError(this.fragment.getContext(), e);
            return;
        }
        this.fragment.dialogController.show2();
    }
}
