/*
 * Receives the SDK's group-channel change-log result and hands all five arguments, unchanged and
 * in the same order, to SendbirdManager.onChannelChangeLogsResult, after the manager given at
 * construction, so this class itself holds no logic beyond that routing.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import java.util.List;

public final class ChannelChangeLogsHandler implements SendBird.GetMyGroupChannelChangeLogsHandler {
    private final SendbirdManager manager;

    public ChannelChangeLogsHandler(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final void onResult(List updated, List deleted, boolean hasMore, String nextToken, SendBirdException sendBirdException) {
        SendbirdManager.onChannelChangeLogsResult(this.manager, updated, deleted, hasMore, nextToken, sendBirdException);
    }
}
