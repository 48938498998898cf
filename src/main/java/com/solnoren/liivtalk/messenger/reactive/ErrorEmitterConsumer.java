/*
 * Consumer that casts each item to Throwable and signals it through onError on the emitter given
 * at construction, which ends that emitter's stream.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class ErrorEmitterConsumer implements Consumer {
    private final ObservableEmitter emitter;

    public ErrorEmitterConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object err) {
        this.emitter.onError((Throwable) err);
    }
}
