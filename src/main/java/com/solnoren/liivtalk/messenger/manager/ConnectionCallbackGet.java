/*
 * Implements the app's own ConnectionCallback so that, when a connection attempt reports back,
 * SendbirdManager.onConnectedForChannel receives the manager, a group-channel get handler and a
 * channel URL, all fixed at construction.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class ConnectionCallbackGet implements SendbirdManager.ConnectionCallback {
    private final SendbirdManager manager;
    private final GroupChannel.GroupChannelGetHandler getHandler;
    private final String channelUrl;

    public ConnectionCallbackGet(SendbirdManager sendbirdManager, GroupChannel.GroupChannelGetHandler groupChannelGetHandler, String channelUrl) {
        this.manager = sendbirdManager;
        this.getHandler = groupChannelGetHandler;
        this.channelUrl = channelUrl;
    }

    @Override
    public final void callback(SendBirdException sendBirdException) {
        // The exception is appended last, after the three stored values, and is not checked here.
        SendbirdManager.onConnectedForChannel(this.manager, this.getHandler, this.channelUrl, sendBirdException);
    }
}
