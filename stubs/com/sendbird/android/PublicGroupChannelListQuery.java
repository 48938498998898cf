// Stand-in for the Sendbird chat SDK's query of public group channels: pages of the discoverable public channels
// that match the custom type prefix and name filters the caller sets, read from SendBirdServer.
package com.sendbird.android;

import java.util.List;

public class PublicGroupChannelListQuery extends PagedQuery<GroupChannel> {
    boolean includeEmpty = true;
    MembershipFilter membershipFilter = MembershipFilter.ALL;
    String customTypeStartsWith;
    String nameContains;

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

    @Override
    List<GroupChannel> all() throws SendBirdException {
        return SendBirdServer.get().publicChannels(this);
    }

    public void next(PublicGroupChannelListQueryResultHandler handler) {
        nextPage(handler::onResult);
    }

    public interface PublicGroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }

    public enum MembershipFilter {
        ALL, JOINED
    }
}
