/*
 * Passes a group-channel list query's page of results and its exception straight to
 * SendbirdManager.onChannelListQueryResult, with the manager captured at construction placed
 * first.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBirdException;

import java.util.List;

public final class ChannelListQueryHandler implements GroupChannelListQuery.GroupChannelListQueryResultHandler {
    private final SendbirdManager manager;

    public ChannelListQueryHandler(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final void onResult(List list, SendBirdException sendBirdException) {
        // The raw List goes on with no cast or element check.
        SendbirdManager.onChannelListQueryResult(this.manager, list, sendBirdException);
    }
}
