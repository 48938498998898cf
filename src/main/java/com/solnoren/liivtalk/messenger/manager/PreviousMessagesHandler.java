package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.List;

public final class PreviousMessagesHandler implements BaseChannel.GetMessagesHandler {
    private final SendbirdManager manager;
    private final GroupChannel channel;
    private final int first;
    private final int second;

    /**
     * i and i2 become first and second and go out in that order; swapping the arguments swaps
     * their meaning downstream.
     */
    public PreviousMessagesHandler(SendbirdManager sendbirdManager, GroupChannel groupChannel, int i, int i2) {
        this.manager = sendbirdManager;
        this.channel = groupChannel;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final void onResult(List list, SendBirdException sendBirdException) {
        // The list and exception pass through unchecked.
        SendbirdManager.onPreviousMessagesResult(this.manager, this.channel, this.first, this.second, list, sendBirdException);
    }
}
