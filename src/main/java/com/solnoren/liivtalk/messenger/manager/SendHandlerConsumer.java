/*
 * Passes each item, uncast, together with the stored SDK send-user-message handler to
 * SendbirdManager.acceptForSendHandler.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;

import io.reactivex.functions.Consumer;

public final class SendHandlerConsumer implements Consumer {
    /**
     * Only handed on; this class never calls onSent on it.
     */
    private final BaseChannel.SendUserMessageHandler sendHandler;

    public SendHandlerConsumer(BaseChannel.SendUserMessageHandler sendUserMessageHandler) {
        this.sendHandler = sendUserMessageHandler;
    }

    @Override
    public final void accept(Object throwable) {
        SendbirdManager.acceptForSendHandler(this.sendHandler, throwable);
    }
}
