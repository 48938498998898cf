package com.solnoren.liivtalk.messenger.manager;

import com.google.common.base.Predicate;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;

/**
 * This is Guava's Predicate, so the method is apply, not RxJava's test.
 */
public final class ChannelModelPredicate implements Predicate {
    private final String value;

    public ChannelModelPredicate(String str) {
        this.value = str;
    }

    @Override
    public final boolean apply(Object obj) {
        return SendbirdManager.matchesChannelModel(this.value, (ChannelModel) obj);
    }
}
