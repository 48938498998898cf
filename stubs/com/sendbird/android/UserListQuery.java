// Stand-in for the Sendbird chat SDK's user list query (users by id, or the current user's blocked users): pages
// of users read from SendBirdServer.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class UserListQuery extends PagedQuery<User> {
    final List<String> userIds;
    final boolean blockedOnly;

    UserListQuery(List<String> userIds, boolean blockedOnly) {
        this.userIds = userIds == null ? null : new ArrayList<>(userIds);
        this.blockedOnly = blockedOnly;
    }

    @Override
    List<User> all() throws SendBirdException {
        return SendBirdServer.get().users(this);
    }

    public void next(UserListQueryResultHandler handler) {
        nextPage(handler::onResult);
    }

    public interface UserListQueryResultHandler {
        void onResult(List<User> list, SendBirdException e);
    }
}
