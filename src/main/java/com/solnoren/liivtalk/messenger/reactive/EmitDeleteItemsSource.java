/*
 * ObservableOnSubscribe whose subscribe hands the stored list and the subscriber's emitter to the
 * static emitDeleteItems. The list is held by reference, so each subscription reads its contents
 * at that moment.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class EmitDeleteItemsSource implements ObservableOnSubscribe {
    private final List uploadItems;

    public EmitDeleteItemsSource(List list) {
        this.uploadItems = list;
    }

    @Override
    public final void subscribe(ObservableEmitter it) throws Exception {
        ContactManager.emitDeleteItems(this.uploadItems, it);
    }
}
