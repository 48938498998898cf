/*
 * Receives a fetched group channel and hands it, with the manager, the caller's leave handler and
 * the channel URL stored at construction, to SendbirdManager.onChannelFetchedForLeave.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class LeaveChannelGetHandler implements GroupChannel.GroupChannelGetHandler {
    private final SendbirdManager manager;
    private final GroupChannel.GroupChannelLeaveHandler leaveHandler;
    private final String channelUrl;

    /**
     * The handler comes before the channel URL here, the reverse of LeaveChannelHandler and
     * HideChannelHandler.
     */
    public LeaveChannelGetHandler(SendbirdManager sendbirdManager, GroupChannel.GroupChannelLeaveHandler groupChannelLeaveHandler, String channelUrl) {
        this.manager = sendbirdManager;
        this.leaveHandler = groupChannelLeaveHandler;
        this.channelUrl = channelUrl;
    }

    @Override
    public final void onResult(GroupChannel groupChannel, SendBirdException sendBirdException) {
        // The fetched channel and the exception follow the stored values; neither is checked here,
        // so a null channel is passed on as is.
        SendbirdManager.onChannelFetchedForLeave(this.manager, this.leaveHandler, this.channelUrl, groupChannel, sendBirdException);
    }
}
