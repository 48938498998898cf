package com.solnoren.liivtalk.messenger.reactive;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import java.util.List;

/**
 * Same callback type as FriendChangeLogsHandler, but it also passes the update flag fixed at
 * construction. The second list arrives as deletedListAfterToken.
 */
public final class FetchFriendsListHandler implements SendBird.GetFriendChangeLogsByTokenHandler {
    private final ContactManager manager;
    private final String callbackId;
    private final boolean update;

    public FetchFriendsListHandler(ContactManager manager, String callbackId, boolean update) {
        this.manager = manager;
        this.callbackId = callbackId;
        this.update = update;
    }

    @Override
    public final void onResult(List changeLogs, List deletedListAfterToken, boolean hasMore, String nextToken, SendBirdException e) {
        this.manager.onFetchFriendsList(this.callbackId, this.update, changeLogs, deletedListAfterToken, hasMore, nextToken, e);
    }
}
