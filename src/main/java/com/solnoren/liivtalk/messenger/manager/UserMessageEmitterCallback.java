/*
 * Bridges the SDK's send-user-message callback into an RxJava stream: when a send completes,
 * SendbirdManager.onUserMessageSentToEmitter receives the manager, the emitter and the
 * SendbirdManager.UserMessageInfo stored at construction, then the message and exception.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import io.reactivex.ObservableEmitter;

public final class UserMessageEmitterCallback implements BaseChannel.SendUserMessageHandler {
    private final SendbirdManager manager;
    /**
     * No item is emitted in this class; the emitter is only passed on.
     */
    private final ObservableEmitter emitter;
    private final SendbirdManager.UserMessageInfo info;

    public UserMessageEmitterCallback(SendbirdManager sendbirdManager, ObservableEmitter observableEmitter, SendbirdManager.UserMessageInfo userMessageInfo) {
        this.manager = sendbirdManager;
        this.emitter = observableEmitter;
        this.info = userMessageInfo;
    }

    @Override
    public final void onSent(UserMessage userMessage, SendBirdException sendBirdException) {
        SendbirdManager.onUserMessageSentToEmitter(this.manager, this.emitter, this.info, userMessage, sendBirdException);
    }
}
