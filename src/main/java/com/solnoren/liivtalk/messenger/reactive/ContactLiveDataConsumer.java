/*
 * Consumer that casts each emitted item to ContactLiveData and passes it to onContactLiveData on
 * the manager given at construction.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class ContactLiveDataConsumer implements Consumer {
    private final ContactManager manager;

    public ContactLiveDataConsumer(ContactManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object liveData) throws Exception {
        this.manager.onContactLiveData((ContactManager.ContactLiveData) liveData);
    }
}
