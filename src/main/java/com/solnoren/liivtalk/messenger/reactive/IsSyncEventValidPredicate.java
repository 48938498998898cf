/*
 * RxJava predicate that answers true for an emitted ContactSyncEvent exactly when the manager's
 * shouldHandleSyncEvent returns true for it.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Predicate;

public final class IsSyncEventValidPredicate implements Predicate {
    private final ContactManager manager;

    public IsSyncEventValidPredicate(ContactManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean test(Object it) throws Exception {
        return this.manager.shouldHandleSyncEvent((ContactManager.ContactSyncEvent) it);
    }
}
