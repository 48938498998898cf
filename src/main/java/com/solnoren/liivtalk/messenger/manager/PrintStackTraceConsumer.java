/*
 * Prints each Throwable's stack trace to standard error; holds no state and is shared through
 * INSTANCE.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class PrintStackTraceConsumer implements Consumer<Throwable> {
    public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();
    private PrintStackTraceConsumer() {}

    @Override
    public final void accept(Throwable t) {
        // A null item would throw NullPointerException here.
        t.printStackTrace();
    }
}
