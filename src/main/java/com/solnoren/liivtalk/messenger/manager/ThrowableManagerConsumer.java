/*
 * Casts each item to Throwable and passes it with the stored manager to
 * SendbirdManager.onChannelMessageUpdateError.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class ThrowableManagerConsumer implements Consumer {
    private final SendbirdManager manager;

    public ThrowableManagerConsumer(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final void accept(Object throwable) {
        // A non-Throwable item throws ClassCastException.
        SendbirdManager.onChannelMessageUpdateError(this.manager, (Throwable) throwable);
    }
}
