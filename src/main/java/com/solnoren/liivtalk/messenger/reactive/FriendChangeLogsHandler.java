package com.solnoren.liivtalk.messenger.reactive;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import java.util.List;

/**
 * The callback id is the one fixed at construction. The callback's nextToken is passed alongside
 * it, so both reach onFriendChangeLogs.
 */
public final class FriendChangeLogsHandler implements SendBird.GetFriendChangeLogsByTokenHandler {
    private final ContactManager manager;
    private final String callbackId;

    public FriendChangeLogsHandler(ContactManager manager, String callbackId) {
        this.manager = manager;
        this.callbackId = callbackId;
    }

    @Override
    public final void onResult(List changeLogs, List contacts, boolean hasMore, String nextToken, SendBirdException e) {
        this.manager.onFriendChangeLogs(this.callbackId, changeLogs, contacts, hasMore, nextToken, e);
    }
}
