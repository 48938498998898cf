// Stand-in for the Sendbird chat SDK's user list query (users by id, or the current user's blocked users): pages
// of users read from SendBirdServer.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class UserListQuery {
    final List<String> userIds;
    final boolean blockedOnly;
    int limit = 20;
    private int offset;
    private boolean hasNext = true;
    private boolean loading;

    UserListQuery(List<String> userIds, boolean blockedOnly) {
        this.userIds = userIds == null ? null : new ArrayList<>(userIds);
        this.blockedOnly = blockedOnly;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    public void next(UserListQueryResultHandler handler) {
        synchronized (this) {
            if (loading) {
                SendBird.post(() -> handler.onResult(null, new SendBirdException("Query in progress.", SendBirdException.ERR_INVALID_PARAMETER)));
                return;
            }
            loading = true;
        }
        List<User> page = new ArrayList<>();
        SendBirdException error = null;
        try {
            List<User> all = SendBirdServer.get().users(this);
            for (int i = offset; i < all.size() && page.size() < limit; i++) {
                page.add(all.get(i));
            }
            offset += page.size();
            hasNext = offset < all.size();
        } catch (SendBirdException e) {
            error = e;
        }
        List<User> result = error == null ? page : null;
        SendBirdException err = error;
        SendBird.post(() -> {
            synchronized (this) {
                loading = false;
            }
            handler.onResult(result, err);
        });
    }

    public interface UserListQueryResultHandler {
        void onResult(List<User> list, SendBirdException e);
    }
}
