package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.List;

public final class MessagesByTimestampHandler implements BaseChannel.GetMessagesHandler {
    private final SendbirdManager manager;
    private final GroupChannel channel;
    private final long timestamp;

    /**
     * Binds the channel and timestamp, which the SDK result callback below does not supply.
     */
    public MessagesByTimestampHandler(SendbirdManager sendbirdManager, GroupChannel groupChannel, long timestamp) {
        this.manager = sendbirdManager;
        this.channel = groupChannel;
        this.timestamp = timestamp;
    }

    @Override
    public final void onResult(List list, SendBirdException sendBirdException) {
        SendbirdManager.onMessagesByTimestampResult(this.manager, this.channel, this.timestamp, list, sendBirdException);
    }
}
