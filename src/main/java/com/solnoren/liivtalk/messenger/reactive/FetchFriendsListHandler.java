package com.solnoren.liivtalk.messenger.reactive;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import java.util.List;

/**
 * Same callback type as FriendChangeLogsHandler, but it also passes the refresh flag fixed at
 * construction. The second list arrives as deletedListAfterToken.
 */
public final class FetchFriendsListHandler implements SendBird.GetFriendChangeLogsByTokenHandler {
    private final ContactManager manager;
    private final String token;
    private final boolean refresh;

    public FetchFriendsListHandler(ContactManager manager, String str, boolean z) {
        this.manager = manager;
        this.token = str;
        this.refresh = z;
    }

    @Override
    public final void onResult(List changeLogs, List deletedListAfterToken, boolean hasMore, String nextToken, SendBirdException e) {
        this.manager.onFetchFriendsList(this.token, this.refresh, changeLogs, deletedListAfterToken, hasMore, nextToken, e);
    }
}
