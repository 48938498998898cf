/*
 * Predicate bound to a manager and a sync event. It casts each item to ContactLiveData and returns
 * the manager's shouldAsyncContactList for that event and item.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Predicate;

public final class ShouldAsyncContactListPredicate implements Predicate {
    private final ContactManager manager;
    private final ContactManager.ContactSyncEvent syncEvent;

    public ShouldAsyncContactListPredicate(ContactManager manager, ContactManager.ContactSyncEvent contactSyncEvent) {
        this.manager = manager;
        this.syncEvent = contactSyncEvent;
    }

    @Override
    public final boolean test(Object it) throws Exception {
        // The sync event captured at construction is passed first, and the emitted live data
        // second.
        return this.manager.shouldAsyncContactList(this.syncEvent, (ContactManager.ContactLiveData) it);
    }
}
