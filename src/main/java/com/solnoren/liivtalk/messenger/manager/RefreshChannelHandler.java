/*
 * Receives the result of refreshing a group channel and hands it to
 * SendbirdManager.onChannelRefreshed, with the manager, the channel, a byte array and a flag fixed
 * at construction.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class RefreshChannelHandler implements GroupChannel.GroupChannelRefreshHandler {
    private final SendbirdManager manager;
    private final GroupChannel channel;
    /**
     * Held by reference, not copied here, so later writes to the array by its owner show in what
     * is passed on.
     */
    private final byte[] serialized;
    private final boolean fetchMessages;

    public RefreshChannelHandler(SendbirdManager sendbirdManager, GroupChannel groupChannel, byte[] serialized, boolean fetchMessages) {
        this.manager = sendbirdManager;
        this.channel = groupChannel;
        this.serialized = serialized;
        this.fetchMessages = fetchMessages;
    }

    @Override
    public final void onResult(SendBirdException sendBirdException) {
        // The SDK exception goes last, after the four stored values.
        SendbirdManager.onChannelRefreshed(this.manager, this.channel, this.serialized, this.fetchMessages, sendBirdException);
    }
}
