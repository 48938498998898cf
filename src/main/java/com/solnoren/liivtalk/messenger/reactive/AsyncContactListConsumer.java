/*
 * RxJava consumer that casts each emitted item to ContactLiveData and hands it to
 * onAsyncContactList on the manager given at construction.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class AsyncContactListConsumer implements Consumer {
    private final ContactManager manager;

    public AsyncContactListConsumer(ContactManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object liveData) throws Exception {
        // An item of any other type fails the cast with ClassCastException.
        this.manager.onAsyncContactList((ContactManager.ContactLiveData) liveData);
    }
}
