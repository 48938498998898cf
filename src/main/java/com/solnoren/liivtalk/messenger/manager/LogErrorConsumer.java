/*
 * Sends each Throwable to SendbirdManager.logError; holds no state and is shared through INSTANCE,
 * with a private constructor.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();
    private LogErrorConsumer() {}

    @Override
    public final void accept(Throwable t) {
        SendbirdManager.logError(t);
    }
}
