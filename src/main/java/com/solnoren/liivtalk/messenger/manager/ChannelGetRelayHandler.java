/*
 * Is built exactly like ChannelGetForwardHandler, but routes to
 * SendbirdManager.relayChannelResult, so the class a caller constructs decides which manager
 * method receives the fetched channel, the exception and the wrapped get handler.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class ChannelGetRelayHandler implements GroupChannel.GroupChannelGetHandler {
    private final SendbirdManager manager;
    private final GroupChannel.GroupChannelGetHandler getHandler;

    public ChannelGetRelayHandler(SendbirdManager sendbirdManager, GroupChannel.GroupChannelGetHandler groupChannelGetHandler) {
        this.manager = sendbirdManager;
        this.getHandler = groupChannelGetHandler;
    }

    @Override
    public final void onResult(GroupChannel groupChannel, SendBirdException sendBirdException) {
        SendbirdManager.relayChannelResult(this.manager, this.getHandler, groupChannel, sendBirdException);
    }
}
