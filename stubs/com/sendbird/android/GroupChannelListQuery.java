// Stand-in for the Sendbird chat SDK's query of the current user's group channels: pages of channels in the order
// and with the filters the caller sets, read from SendBirdServer.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelListQuery {
    boolean includeEmpty = true;
    int limit = 20;
    Order order = Order.LATEST_LAST_MESSAGE;
    MemberStateFilter memberStateFilter = MemberStateFilter.ALL;
    List<String> customTypesFilter;
    private int offset;
    private boolean hasNext = true;
    private boolean loading;

    GroupChannelListQuery() {
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setMemberStateFilter(MemberStateFilter filter) {
        this.memberStateFilter = filter;
    }

    public void setCustomTypesFilter(List<String> customTypes) {
        this.customTypesFilter = customTypes == null ? null : new ArrayList<>(customTypes);
    }

    public boolean hasNext() {
        return hasNext;
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    public void next(GroupChannelListQueryResultHandler handler) {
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
            List<GroupChannel> all = SendBirdServer.get().myChannels(this);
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

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }

    public enum Order {
        CHRONOLOGICAL, LATEST_LAST_MESSAGE, CHANNEL_NAME_ALPHABETICAL
    }

    public enum MemberStateFilter {
        ALL, JOINED, INVITED
    }
}
