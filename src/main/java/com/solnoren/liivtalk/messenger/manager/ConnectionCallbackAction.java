/*
 * Passes the stored SendbirdManager.ConnectionCallback to SendbirdManager.runConnectionCallback
 * each time the action runs; it holds no manager.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Action;

public final class ConnectionCallbackAction implements Action {
    private final SendbirdManager.ConnectionCallback callback;

    public ConnectionCallbackAction(SendbirdManager.ConnectionCallback connectionCallback) {
        this.callback = connectionCallback;
    }

    @Override
    public final void run() {
        SendbirdManager.runConnectionCallback(this.callback);
    }
}
