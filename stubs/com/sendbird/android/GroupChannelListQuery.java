// Stand-in for the Sendbird chat SDK's query of the current user's group channels: pages of channels in the order
// and with the filters the caller sets, read from SendBirdServer.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelListQuery extends PagedQuery<GroupChannel> {
    boolean includeEmpty = true;
    Order order = Order.LATEST_LAST_MESSAGE;
    MemberStateFilter memberStateFilter = MemberStateFilter.ALL;
    List<String> customTypesFilter;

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

    @Override
    List<GroupChannel> all() throws SendBirdException {
        return SendBirdServer.get().myChannels(this);
    }

    public void next(GroupChannelListQueryResultHandler handler) {
        nextPage(handler::onResult);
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
