/*
 * Passes each user list query result, the raw list and the exception, to
 * SendbirdManager.onUserListResult after the manager captured at construction; nothing is cast or
 * checked here.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserListQuery;

import java.util.List;

public final class UserListQueryHandler implements UserListQuery.UserListQueryResultHandler {
    private final SendbirdManager manager;

    public UserListQueryHandler(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final void onResult(List list, SendBirdException sendBirdException) {
        SendbirdManager.onUserListResult(this.manager, list, sendBirdException);
    }
}
