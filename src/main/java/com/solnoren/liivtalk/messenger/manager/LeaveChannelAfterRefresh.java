package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

/**
 * Binds the channel because the leave result below carries only an exception.
 */
public final class LeaveChannelAfterRefresh implements GroupChannel.GroupChannelLeaveHandler {
    private final SendbirdManager manager;
    private final GroupChannel.GroupChannelLeaveHandler leaveHandler;
    private final String value;
    private final GroupChannel channel;

    /**
     * Order is manager, handler, string, channel, and the same order reaches
     * onChannelLeftAfterRefresh.
     */
    public LeaveChannelAfterRefresh(SendbirdManager sendbirdManager, GroupChannel.GroupChannelLeaveHandler groupChannelLeaveHandler, String str, GroupChannel groupChannel) {
        this.manager = sendbirdManager;
        this.leaveHandler = groupChannelLeaveHandler;
        this.value = str;
        this.channel = groupChannel;
    }

    @Override
    public final void onResult(SendBirdException sendBirdException) {
        SendbirdManager.onChannelLeftAfterRefresh(this.manager, this.leaveHandler, this.value, this.channel, sendBirdException);
    }
}
