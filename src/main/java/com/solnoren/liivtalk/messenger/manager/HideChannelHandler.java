/*
 * Receives the result of hiding a group channel and hands it to SendbirdManager.onChannelHidden,
 * along with the manager, channel URL and leave handler stored at construction.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class HideChannelHandler implements GroupChannel.GroupChannelHideHandler {
    private final SendbirdManager manager;
    private final String channelUrl;
    private final GroupChannel.GroupChannelLeaveHandler leaveHandler;

    /**
     * Same argument order as LeaveChannelHandler: the channel URL, then the leave handler, which is
     * only passed on here.
     */
    public HideChannelHandler(SendbirdManager sendbirdManager, String channelUrl, GroupChannel.GroupChannelLeaveHandler groupChannelLeaveHandler) {
        this.manager = sendbirdManager;
        this.channelUrl = channelUrl;
        this.leaveHandler = groupChannelLeaveHandler;
    }

    @Override
    public final void onResult(SendBirdException sendBirdException) {
        // Order is manager, URL, leave handler, then the SDK exception, matching the constructor;
        // the exception is forwarded without inspection.
        SendbirdManager.onChannelHidden(this.manager, this.channelUrl, this.leaveHandler, sendBirdException);
    }
}
