/*
 * RxJava Function that turns each ContactSyncEvent into an ObservableSource through the static
 * createContactSyncObservable. The manager bound at construction is passed as the first argument.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class CreateContactSyncObservableFunction implements Function {
    private final ContactManager manager;

    public CreateContactSyncObservableFunction(ContactManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object it) {
        // The result is cast to ObservableSource, so a return value of another type throws
        // ClassCastException here.
        return (ObservableSource) ContactManager.createContactSyncObservable(this.manager,
                (ContactManager.ContactSyncEvent) it);
    }
}
