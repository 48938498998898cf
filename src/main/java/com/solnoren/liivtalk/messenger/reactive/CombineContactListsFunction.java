/*
 * RxJava BiFunction that merges two emitted lists by calling the manager's combineContactLists,
 * passing the sync event fixed at construction ahead of both lists.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class CombineContactListsFunction implements BiFunction {
    private final ContactManager manager;
    private final ContactManager.ContactSyncEvent syncEvent;

    public CombineContactListsFunction(ContactManager manager, ContactManager.ContactSyncEvent contactSyncEvent) {
        this.manager = manager;
        this.syncEvent = contactSyncEvent;
    }

    @Override
    public final Object apply(Object first, Object second) throws Exception {
        // The first emitted argument becomes the first list. Both are cast to raw List, so their
        // element types are not checked here.
        return this.manager.combineContactLists(this.syncEvent, (List) first, (List) second);
    }
}
