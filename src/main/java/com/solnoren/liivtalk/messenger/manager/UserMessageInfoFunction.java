/*
 * Casts each item to SendbirdManager.UserMessageInfo and returns what
 * SendbirdManager.mapUserMessageInfo gives for it with the stored manager.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Function;

public final class UserMessageInfoFunction implements Function {
    private final SendbirdManager manager;

    public UserMessageInfoFunction(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final Object apply(Object info) {
        return SendbirdManager.mapUserMessageInfo(this.manager, (SendbirdManager.UserMessageInfo) info);
    }
}
