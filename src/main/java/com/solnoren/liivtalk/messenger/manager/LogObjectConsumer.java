/*
 * Sends each item, of any type and uncast, to SendbirdManager.logObject; holds no state and is
 * shared through INSTANCE.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class LogObjectConsumer implements Consumer<Object> {
    public static final LogObjectConsumer INSTANCE = new LogObjectConsumer();
    private LogObjectConsumer() {}

    @Override
    public final void accept(Object t) {
        SendbirdManager.logObject(t);
    }
}
