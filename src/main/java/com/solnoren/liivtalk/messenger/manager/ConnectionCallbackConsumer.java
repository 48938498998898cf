/*
 * Pairs each received item with the stored ConnectionCallback and passes both to
 * SendbirdManager.acceptForConnectionCallback.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class ConnectionCallbackConsumer implements Consumer {
    private final SendbirdManager.ConnectionCallback callback;

    public ConnectionCallbackConsumer(SendbirdManager.ConnectionCallback connectionCallback) {
        this.callback = connectionCallback;
    }

    @Override
    public final void accept(Object throwable) {
        // The item goes on as a plain Object; no cast is made here.
        SendbirdManager.acceptForConnectionCallback(this.callback, throwable);
    }
}
