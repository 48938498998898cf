/*
 * Shared stateless error consumer that casts each item to Throwable and prints its stack trace to
 * standard error.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class PrintStackTraceConsumer implements Consumer {
    public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    private PrintStackTraceConsumer() {
    }

    @Override
    public final void accept(Object it) {
        ((Throwable) it).printStackTrace();
    }
}
