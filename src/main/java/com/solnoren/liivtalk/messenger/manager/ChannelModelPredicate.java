/*
 * Tests a ChannelModel against the channel URL fixed at construction by calling
 * SendbirdManager.matchesChannelModel; it implements Guava's Predicate, not RxJava's.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.google.common.base.Predicate;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;

public final class ChannelModelPredicate implements Predicate {
    private final String channelUrl;

    public ChannelModelPredicate(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    @Override
    public final boolean apply(Object channel) {
        // Inputs that are not ChannelModel throw ClassCastException.
        return SendbirdManager.matchesChannelModel(this.channelUrl, (ChannelModel) channel);
    }
}
