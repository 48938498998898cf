/*
 * Stateless consumer shared through the single INSTANCE. It casts each item to ContactSyncEvent
 * and passes it to the static logSyncEvent.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class LogSyncEventConsumer implements Consumer {
    public static final LogSyncEventConsumer INSTANCE = new LogSyncEventConsumer();

    private LogSyncEventConsumer() {
    }

    @Override
    public final void accept(Object syncEvent) throws Exception {
        ContactManager.logSyncEvent((ContactManager.ContactSyncEvent) syncEvent);
    }
}
