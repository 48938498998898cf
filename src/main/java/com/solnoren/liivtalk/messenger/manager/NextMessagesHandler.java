/*
 * Receives a page of fetched messages and forwards it to SendbirdManager.onNextMessagesResult with
 * four values captured when the request was made: the manager, the channel and two ints.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.List;

public final class NextMessagesHandler implements BaseChannel.GetMessagesHandler {
    private final SendbirdManager manager;
    private final GroupChannel channel;
    private final int count;
    /**
     * Both ints are plain values fixed at construction; this class does not check their range.
     */
    private final int state;

    /**
     * count and state go out in that order; swapping the arguments swaps their meaning
     * downstream.
     */
    public NextMessagesHandler(SendbirdManager sendbirdManager, GroupChannel groupChannel, int count, int state) {
        this.manager = sendbirdManager;
        this.channel = groupChannel;
        this.count = count;
        this.state = state;
    }

    @Override
    public final void onResult(List list, SendBirdException sendBirdException) {
        // The SDK list and exception follow the four stored values.
        SendbirdManager.onNextMessagesResult(this.manager, this.channel, this.count, this.state, list, sendBirdException);
    }
}
