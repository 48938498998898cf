// Stand-in for the Sendbird chat SDK's query of public group channels: pages of the discoverable public channels
// that match the custom type prefix and name filters the caller sets, read from SendBirdServer.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class PublicGroupChannelListQuery {
    boolean includeEmpty = true;
    int limit = 20;
    MembershipFilter membershipFilter = MembershipFilter.ALL;
    String customTypeStartsWith;
    String nameContains;
    private int offset;
    private boolean hasNext = true;
    private boolean loading;

    PublicGroupChannelListQuery() {
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMembershipFilter(MembershipFilter filter) {
        this.membershipFilter = filter;
    }

    public void setCustomTypeStartsWithFilter(String prefix) {
        this.customTypeStartsWith = prefix;
    }

    public void setChannelNameContainsFilter(String name) {
        this.nameContains = name;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    public void next(PublicGroupChannelListQueryResultHandler handler) {
        synchronized (this) {
            if (loading) {
                SendBird.post(() -> handler.onResult(null, new SendBirdException("Query in progress.", SendBirdException.ERR_INVALID_PARAMETER)));
                return;
            }
            loading = true;
        }
        List<GroupChannel> page = new ArrayList<>();
        SendBirdException error = null;
        try {
            List<GroupChannel> all = SendBirdServer.get().publicChannels(this);
            for (int i = offset; i < all.size() && page.size() < limit; i++) {
                page.add(all.get(i));
            }
            offset += page.size();
            hasNext = offset < all.size();
        } catch (SendBirdException e) {
            error = e;
        }
        List<GroupChannel> result = error == null ? page : null;
        SendBirdException err = error;
        SendBird.post(() -> {
            synchronized (this) {
                loading = false;
            }
            handler.onResult(result, err);
        });
    }

    public interface PublicGroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }

    public enum MembershipFilter {
        ALL, JOINED
    }
}
