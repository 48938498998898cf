/*
 * Casts each item to an Observable and returns whatever SendbirdManager.applyObservable builds
 * from it and the stored manager.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObservableFunction implements Function {
    private final SendbirdManager manager;

    public ObservableFunction(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final Object apply(Object observable) {
        return SendbirdManager.applyObservable(this.manager, (Observable) observable);
    }
}
