/*
 * Receives messages fetched from a group channel and forwards them to
 * SendbirdManager.onTimedMessagesResult, preceded by the manager, channel, long timestamp and int
 * count stored at construction.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.List;

public final class TimedMessagesHandler implements BaseChannel.GetMessagesHandler {
    private final SendbirdManager manager;
    private final GroupChannel channel;
    /**
     * This and count are plain values; neither is range-checked here.
     */
    private final long timestamp;
    private final int count;

    public TimedMessagesHandler(SendbirdManager sendbirdManager, GroupChannel groupChannel, long timestamp, int count) {
        this.manager = sendbirdManager;
        this.channel = groupChannel;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void onResult(List list, SendBirdException sendBirdException) {
        // The fetched list and exception come last.
        SendbirdManager.onTimedMessagesResult(this.manager, this.channel, this.timestamp, this.count, list, sendBirdException);
    }
}
