/*
 * Stateless singleton Consumer that casts each value to Throwable and prints its stack trace to
 * standard error.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class PrintStackTraceConsumer implements Consumer {
    public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

    private PrintStackTraceConsumer() {
    }

    @Override
    public final void accept(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
