/*
 * RxJava predicate that answers true for an emitted ContactSyncEvent exactly when the manager's
 * shouldHandleLiveSyncEvent returns true for it.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Predicate;

public final class LiveSyncEventPredicate implements Predicate {
    private final ContactManager manager;

    public LiveSyncEventPredicate(ContactManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean test(Object syncEvent) throws Exception {
        return this.manager.shouldHandleLiveSyncEvent((ContactManager.ContactSyncEvent) syncEvent);
    }
}
