/*
 * Casts each item to SendbirdManager.UserMessageInfo and passes it with the stored manager to
 * SendbirdManager.acceptUserMessageInfo.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class UserMessageInfoConsumer implements Consumer {
    private final SendbirdManager manager;

    public UserMessageInfoConsumer(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final void accept(Object info) {
        SendbirdManager.acceptUserMessageInfo(this.manager, (SendbirdManager.UserMessageInfo) info);
    }
}
