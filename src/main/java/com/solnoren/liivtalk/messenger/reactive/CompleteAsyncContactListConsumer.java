/*
 * Stateless consumer shared through the single INSTANCE. It casts each item to ContactLiveData and
 * passes it to the static completeAsyncContactList.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class CompleteAsyncContactListConsumer implements Consumer {
    public static final CompleteAsyncContactListConsumer INSTANCE = new CompleteAsyncContactListConsumer();

    /**
     * The private constructor keeps INSTANCE as the only object.
     */
    private CompleteAsyncContactListConsumer() {
    }

    @Override
    public final void accept(Object it) throws Exception {
        ContactManager.completeAsyncContactList((ContactManager.ContactLiveData) it);
    }
}
