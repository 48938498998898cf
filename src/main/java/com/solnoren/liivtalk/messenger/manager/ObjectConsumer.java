/*
 * Passes each item, uncast, to SendbirdManager.consumeObject; holds no state and is shared through
 * INSTANCE.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class ObjectConsumer implements Consumer<Object> {
    public static final ObjectConsumer INSTANCE = new ObjectConsumer();
    private ObjectConsumer() {}

    @Override
    public final void accept(Object t) {
        SendbirdManager.consumeObject(t);
    }
}
