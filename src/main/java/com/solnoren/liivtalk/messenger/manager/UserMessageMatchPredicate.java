/*
 * Keeps an item when SendbirdManager.matchesUserMessage accepts it against the
 * SendbirdManager.UserMessageInfo fixed at construction.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Predicate;

public final class UserMessageMatchPredicate implements Predicate {
    private final SendbirdManager.UserMessageInfo info;

    public UserMessageMatchPredicate(SendbirdManager.UserMessageInfo userMessageInfo) {
        this.info = userMessageInfo;
    }

    @Override
    public final boolean test(Object tick) {
        // The item goes on uncast.
        return SendbirdManager.matchesUserMessage(this.info, tick);
    }
}
