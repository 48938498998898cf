/*
 * Holds only a SendbirdManager.UserMessageInfo; when a send completes, that info, the sent message
 * and the exception go to SendbirdManager.onUserMessageInfoSent, with no manager involved.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

public final class UserMessageSentHandler implements BaseChannel.SendUserMessageHandler {
    private final SendbirdManager.UserMessageInfo info;

    public UserMessageSentHandler(SendbirdManager.UserMessageInfo userMessageInfo) {
        this.info = userMessageInfo;
    }

    @Override
    public final void onSent(UserMessage userMessage, SendBirdException sendBirdException) {
        SendbirdManager.onUserMessageInfoSent(this.info, userMessage, sendBirdException);
    }
}
