package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.SendBird;

/**
 * Stateless, unlike DisconnectCallback: no manager or talk id reaches handleSimpleDisconnect.
 */
public final class SimpleDisconnectHandler implements SendBird.DisconnectHandler {
    public static final SimpleDisconnectHandler INSTANCE = new SimpleDisconnectHandler();
    private SimpleDisconnectHandler() {}

    @Override
    public final void onDisconnected() {
        SendbirdManager.handleSimpleDisconnect();
    }
}
