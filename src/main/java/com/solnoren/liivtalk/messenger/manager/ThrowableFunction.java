/*
 * Casts each item to Throwable and returns what SendbirdManager.applyThrowable produces from it
 * with the stored manager.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Function;

public final class ThrowableFunction implements Function {
    private final SendbirdManager manager;

    public ThrowableFunction(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final Object apply(Object throwable) {
        return SendbirdManager.applyThrowable(this.manager, (Throwable) throwable);
    }
}
