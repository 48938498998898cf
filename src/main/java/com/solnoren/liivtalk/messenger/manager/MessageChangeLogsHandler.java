/*
 * Receives a message change-log page for one group channel and passes the updated and deleted
 * lists, the more-pages flag and the token to SendbirdManager.onMessageChangeLogsResult.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.List;

public final class MessageChangeLogsHandler implements BaseChannel.GetMessageChangeLogsHandler {
    private final SendbirdManager manager;
    /**
     * Stored because the onResult arguments include no channel, yet onMessageChangeLogsResult
     * takes it second, after the manager.
     */
    private final GroupChannel channel;

    public MessageChangeLogsHandler(SendbirdManager sendbirdManager, GroupChannel groupChannel) {
        this.manager = sendbirdManager;
        this.channel = groupChannel;
    }

    @Override
    public final void onResult(List updated, List deleted, boolean hasMore, String token, SendBirdException sendBirdException) {
        SendbirdManager.onMessageChangeLogsResult(this.manager, this.channel, updated, deleted, hasMore, token, sendBirdException);
    }
}
