/*
 * Passes each item, of any type and uncast, to SendbirdManager.sinkObject; holds no state and is
 * shared through INSTANCE.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class ObjectSinkConsumer implements Consumer<Object> {
    public static final ObjectSinkConsumer INSTANCE = new ObjectSinkConsumer();
    private ObjectSinkConsumer() {}

    @Override
    public final void accept(Object t) {
        SendbirdManager.sinkObject(t);
    }
}
