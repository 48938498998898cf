package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

import java.util.List;

/**
 * Holds the list by reference with a fixed take count, so changes made to the list before run()
 * are seen.
 */
public final class EmitDeleteItemsAtAction implements Action {
    private final ObservableEmitter emitter;
    private final List uploadItems;
    private final int take;

    public EmitDeleteItemsAtAction(ObservableEmitter emitter, List list, int i) {
        this.emitter = emitter;
        this.uploadItems = list;
        this.take = i;
    }

    @Override
    public final void run() throws Exception {
        ContactManager.emitDeleteItemsAt(this.emitter, this.uploadItems, this.take);
    }
}
