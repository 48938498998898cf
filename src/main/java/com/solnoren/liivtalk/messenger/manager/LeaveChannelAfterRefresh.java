/*
 * Routes the outcome of leaving a group channel to SendbirdManager.onChannelLeftAfterRefresh,
 * together with four values captured at construction: the manager, the caller's own leave handler,
 * the channel URL and the channel object.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class LeaveChannelAfterRefresh implements GroupChannel.GroupChannelLeaveHandler {
    private final SendbirdManager manager;
    /**
     * The caller's handler sits beside this one as a field; this class never invokes it directly.
     */
    private final GroupChannel.GroupChannelLeaveHandler leaveHandler;
    private final String channelUrl;
    private final GroupChannel channel;

    /**
     * Order is manager, handler, channel URL, channel, and the same order reaches
     * onChannelLeftAfterRefresh.
     */
    public LeaveChannelAfterRefresh(SendbirdManager sendbirdManager, GroupChannel.GroupChannelLeaveHandler groupChannelLeaveHandler, String channelUrl, GroupChannel groupChannel) {
        this.manager = sendbirdManager;
        this.leaveHandler = groupChannelLeaveHandler;
        this.channelUrl = channelUrl;
        this.channel = groupChannel;
    }

    @Override
    public final void onResult(SendBirdException sendBirdException) {
        // The SDK exception is appended last and not examined here.
        SendbirdManager.onChannelLeftAfterRefresh(this.manager, this.leaveHandler, this.channelUrl, this.channel, sendBirdException);
    }
}
