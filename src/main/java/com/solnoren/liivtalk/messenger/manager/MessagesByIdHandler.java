/*
 * Receives a page of messages fetched from a group channel and passes it to
 * SendbirdManager.onMessagesByIdResult, preceded by the manager, the channel and the message id
 * stored at construction.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.List;

public final class MessagesByIdHandler implements BaseChannel.GetMessagesHandler {
    private final SendbirdManager manager;
    private final GroupChannel channel;
    private final long messageId;

    /**
     * Binds the channel and message id, which the SDK result callback below does not supply.
     */
    public MessagesByIdHandler(SendbirdManager sendbirdManager, GroupChannel groupChannel, long messageId) {
        this.manager = sendbirdManager;
        this.channel = groupChannel;
        this.messageId = messageId;
    }

    @Override
    public final void onResult(List list, SendBirdException sendBirdException) {
        // Order is manager, channel, id, then the fetched list and exception, both passed on
        // unchecked.
        SendbirdManager.onMessagesByIdResult(this.manager, this.channel, this.messageId, list, sendBirdException);
    }
}
