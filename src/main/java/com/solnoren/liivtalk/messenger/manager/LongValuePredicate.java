/*
 * Casts each item to Long and keeps it when SendbirdManager.testLongValue returns true for it with
 * the stored manager.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Predicate;

public final class LongValuePredicate implements Predicate {
    private final SendbirdManager manager;

    public LongValuePredicate(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final boolean test(Object tick) {
        return SendbirdManager.testLongValue(this.manager, (Long) tick);
    }
}
