/*
 * Stateless consumer shared through the single INSTANCE. It casts each item to ContactLiveData and
 * passes it to the static logLiveData.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class LogLiveDataConsumer implements Consumer {
    public static final LogLiveDataConsumer INSTANCE = new LogLiveDataConsumer();

    private LogLiveDataConsumer() {
    }

    @Override
    public final void accept(Object liveData) throws Exception {
        ContactManager.logLiveData((ContactManager.ContactLiveData) liveData);
    }
}
