package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

import java.util.List;

/**
 * Holds the list by reference with a fixed total size, so changes made to the list before run()
 * are seen.
 */
public final class EmitUploadItemsAtAction implements Action {
    private final ObservableEmitter emitter;
    private final List items;
    private final int totalSize;

    public EmitUploadItemsAtAction(ObservableEmitter emitter, List items, int totalSize) {
        this.emitter = emitter;
        this.items = items;
        this.totalSize = totalSize;
    }

    @Override
    public final void run() throws Exception {
        ContactManager.emitUploadItemsAt(this.emitter, this.items, this.totalSize);
    }
}
