/*
 * Receives the result of a SendBird GroupChannel refresh and passes the channel captured at
 * construction, with the exception, to ChatListFragment.onChannelRefreshed.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class LeaveChannelRefreshHandler implements GroupChannel.GroupChannelRefreshHandler {
    private final ChatListFragment fragment;
    /**
     * Kept because the refresh callback carries only the exception, not the channel it refreshed.
     */
    private final GroupChannel channel;

    public LeaveChannelRefreshHandler(ChatListFragment fragment, GroupChannel channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public final void onResult(SendBirdException sendBirdException) {
        fragment.onChannelRefreshed(channel, sendBirdException);
    }
}
