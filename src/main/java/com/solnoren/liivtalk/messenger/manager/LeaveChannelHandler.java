/*
 * Handles the SDK's result of leaving a group channel by calling SendbirdManager.onChannelLeft
 * with the manager, the channel URL and the caller's leave handler captured at construction, then
 * the exception.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class LeaveChannelHandler implements GroupChannel.GroupChannelLeaveHandler {
    private final SendbirdManager manager;
    private final String channelUrl;
    private final GroupChannel.GroupChannelLeaveHandler leaveHandler;

    /**
     * The channel URL comes before the leave handler here, the reverse of LeaveChannelGetHandler.
     */
    public LeaveChannelHandler(SendbirdManager sendbirdManager, String channelUrl, GroupChannel.GroupChannelLeaveHandler groupChannelLeaveHandler) {
        this.manager = sendbirdManager;
        this.channelUrl = channelUrl;
        this.leaveHandler = groupChannelLeaveHandler;
    }

    @Override
    public final void onResult(SendBirdException sendBirdException) {
        // Unlike LeaveChannelAfterRefresh, no channel object is stored, so only the URL identifies
        // the channel in this call.
        SendbirdManager.onChannelLeft(this.manager, this.channelUrl, this.leaveHandler, sendBirdException);
    }
}
