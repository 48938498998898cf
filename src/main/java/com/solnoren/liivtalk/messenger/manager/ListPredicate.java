/*
 * Keeps a List item when SendbirdManager.isMessageQueueReady returns true for it with the stored
 * manager.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Predicate;

import java.util.List;

public final class ListPredicate implements Predicate {
    private final SendbirdManager manager;

    public ListPredicate(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final boolean test(Object queue) {
        // Non-List items throw ClassCastException.
        return SendbirdManager.isMessageQueueReady(this.manager, (List) queue);
    }
}
