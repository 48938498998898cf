/*
 * Passes each item, uncast, to SendbirdManager.resetState; holds no state and is shared through
 * INSTANCE.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class ResetStateConsumer implements Consumer<Object> {
    public static final ResetStateConsumer INSTANCE = new ResetStateConsumer();
    private ResetStateConsumer() {}

    @Override
    public final void accept(Object t) {
        SendbirdManager.resetState(t);
    }
}
