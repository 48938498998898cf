package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.SendBird;

public final class DisconnectCallback implements SendBird.DisconnectHandler {
    private final SendbirdManager manager;
    private final String value;

    public DisconnectCallback(SendbirdManager sendbirdManager, String str) {
        this.manager = sendbirdManager;
        this.value = str;
    }

    @Override
    public final void onDisconnected() {
        SendbirdManager.handleDisconnect(this.manager, this.value);
    }
}
