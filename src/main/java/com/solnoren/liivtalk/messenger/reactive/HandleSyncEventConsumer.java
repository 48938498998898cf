/*
 * Consumer that passes the ContactSyncEvent captured at construction, then each emitted
 * ContactSyncEvent, to the static handleSyncEvent. The captured event always comes first.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class HandleSyncEventConsumer implements Consumer {
    private final ContactManager.ContactSyncEvent syncEvent;

    public HandleSyncEventConsumer(ContactManager.ContactSyncEvent contactSyncEvent) {
        this.syncEvent = contactSyncEvent;
    }

    @Override
    public final void accept(Object event) throws Exception {
        ContactManager.handleSyncEvent(this.syncEvent, (ContactManager.ContactSyncEvent) event);
    }
}
