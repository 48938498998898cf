/*
 * Turns a group-channel fetch result into a call to SendbirdManager.forwardChannelResult, placing
 * the manager and the caller's get handler, both captured at construction, ahead of the channel
 * and exception the SDK supplies.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class ChannelGetForwardHandler implements GroupChannel.GroupChannelGetHandler {
    private final SendbirdManager manager;
    /**
     * Only handed on; this class never calls onResult on it itself.
     */
    private final GroupChannel.GroupChannelGetHandler getHandler;

    public ChannelGetForwardHandler(SendbirdManager sendbirdManager, GroupChannel.GroupChannelGetHandler groupChannelGetHandler) {
        this.manager = sendbirdManager;
        this.getHandler = groupChannelGetHandler;
    }

    @Override
    public final void onResult(GroupChannel groupChannel, SendBirdException sendBirdException) {
        SendbirdManager.forwardChannelResult(this.manager, this.getHandler, groupChannel, sendBirdException);
    }
}
