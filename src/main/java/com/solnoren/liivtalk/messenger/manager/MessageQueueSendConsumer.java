/*
 * Casts each item to a List and passes it with the stored manager to
 * SendbirdManager.sendMessageQueue.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class MessageQueueSendConsumer implements Consumer {
    private final SendbirdManager manager;

    public MessageQueueSendConsumer(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final void accept(Object queue) {
        // A non-List item throws ClassCastException before sendMessageQueue is reached.
        SendbirdManager.sendMessageQueue(this.manager, (List) queue);
    }
}
