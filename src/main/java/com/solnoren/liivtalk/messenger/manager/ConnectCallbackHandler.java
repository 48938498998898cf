/*
 * Receives the SDK connect result and passes it to SendbirdManager.onConnectResult, preceded by
 * three values fixed at construction: the manager, the token string and the app-level callback.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

public final class ConnectCallbackHandler implements SendBird.ConnectHandler {
    private final SendbirdManager manager;
    private final String fcmToken;
    private final SendbirdManager.ConnectionCallback callback;

    /**
     * Links the SDK connect result to the app-level ConnectionCallback, together with the bound
     * FCM token.
     */
    public ConnectCallbackHandler(SendbirdManager sendbirdManager, String fcmToken, SendbirdManager.ConnectionCallback connectionCallback) {
        this.manager = sendbirdManager;
        this.fcmToken = fcmToken;
        this.callback = connectionCallback;
    }

    @Override
    public final void onConnected(User user, SendBirdException sendBirdException) {
        // Argument order is manager, token, callback, then the user and exception from the SDK;
        // the callback is not invoked in this class, only handed on with the rest.
        SendbirdManager.onConnectResult(this.manager, this.fcmToken, this.callback, user, sendBirdException);
    }
}
