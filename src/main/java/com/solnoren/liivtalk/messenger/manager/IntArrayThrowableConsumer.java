package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class IntArrayThrowableConsumer implements Consumer {
    private final int[] values;

    /**
     * The array is stored by reference, not copied, so its contents stay shared with the caller.
     */
    public IntArrayThrowableConsumer(int[] iArr) {
        this.values = iArr;
    }

    @Override
    public final void accept(Object obj) {
        SendbirdManager.onObserverError(this.values, (Throwable) obj);
    }
}
