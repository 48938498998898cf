/*
 * Passes each received item, uncast, together with the stored SendbirdManager.UserMessageInfo to
 * SendbirdManager.acceptForUserMessageInfo.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class InfoConsumer implements Consumer {
    private final SendbirdManager.UserMessageInfo info;

    public InfoConsumer(SendbirdManager.UserMessageInfo userMessageInfo) {
        this.info = userMessageInfo;
    }

    @Override
    public final void accept(Object err) {
        SendbirdManager.acceptForUserMessageInfo(this.info, err);
    }
}
