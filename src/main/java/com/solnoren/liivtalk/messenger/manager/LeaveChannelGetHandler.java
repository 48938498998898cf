package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class LeaveChannelGetHandler implements GroupChannel.GroupChannelGetHandler {
    private final SendbirdManager manager;
    private final GroupChannel.GroupChannelLeaveHandler leaveHandler;
    private final String value;

    /**
     * The handler comes before the string here, the reverse of LeaveChannelHandler and
     * HideChannelHandler.
     */
    public LeaveChannelGetHandler(SendbirdManager sendbirdManager, GroupChannel.GroupChannelLeaveHandler groupChannelLeaveHandler, String str) {
        this.manager = sendbirdManager;
        this.leaveHandler = groupChannelLeaveHandler;
        this.value = str;
    }

    @Override
    public final void onResult(GroupChannel groupChannel, SendBirdException sendBirdException) {
        SendbirdManager.onChannelFetchedForLeave(this.manager, this.leaveHandler, this.value, groupChannel, sendBirdException);
    }
}
