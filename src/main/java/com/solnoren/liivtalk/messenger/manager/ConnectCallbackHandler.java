package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

public final class ConnectCallbackHandler implements SendBird.ConnectHandler {
    private final SendbirdManager manager;
    private final String value;
    private final SendbirdManager.ConnectionCallback callback;

    /**
     * Links the SDK connect result to the app-level ConnectionCallback, together with the bound
     * string.
     */
    public ConnectCallbackHandler(SendbirdManager sendbirdManager, String str, SendbirdManager.ConnectionCallback connectionCallback) {
        this.manager = sendbirdManager;
        this.value = str;
        this.callback = connectionCallback;
    }

    @Override
    public final void onConnected(User user, SendBirdException sendBirdException) {
        SendbirdManager.onConnectResult(this.manager, this.value, this.callback, user, sendBirdException);
    }
}
