/*
 * Calls SendbirdManager.handleDisconnect with the manager and talk id captured at construction
 * when the SDK reports a disconnect, since the SDK callback itself carries no arguments to
 * identify either.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.SendBird;

public final class DisconnectCallback implements SendBird.DisconnectHandler {
    private final SendbirdManager manager;
    private final String talkId;

    public DisconnectCallback(SendbirdManager sendbirdManager, String talkId) {
        this.manager = sendbirdManager;
        this.talkId = talkId;
    }

    @Override
    public final void onDisconnected() {
        SendbirdManager.handleDisconnect(this.manager, this.talkId);
    }
}
