/*
 * Once a user message is sent or fails, passes the manager and the SendbirdManager.UserMessageInfo
 * stored at construction, then the message and exception, to SendbirdManager.onUserMessageSent.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

public final class SendUserMessageCallback implements BaseChannel.SendUserMessageHandler {
    private final SendbirdManager manager;
    private final SendbirdManager.UserMessageInfo info;

    public SendUserMessageCallback(SendbirdManager sendbirdManager, SendbirdManager.UserMessageInfo userMessageInfo) {
        this.manager = sendbirdManager;
        this.info = userMessageInfo;
    }

    @Override
    public final void onSent(UserMessage userMessage, SendBirdException sendBirdException) {
        // Neither SDK argument is checked here.
        SendbirdManager.onUserMessageSent(this.manager, this.info, userMessage, sendBirdException);
    }
}
