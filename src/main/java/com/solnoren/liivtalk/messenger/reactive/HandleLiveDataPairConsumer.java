/*
 * Consumer that passes the ContactLiveData captured at construction, then each emitted
 * ContactLiveData, to the static handleLiveDataPair. The captured value is always the first
 * argument.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class HandleLiveDataPairConsumer implements Consumer {
    private final ContactManager.ContactLiveData liveData;

    public HandleLiveDataPairConsumer(ContactManager.ContactLiveData contactLiveData) {
        this.liveData = contactLiveData;
    }

    @Override
    public final void accept(Object savedLiveData) throws Exception {
        ContactManager.handleLiveDataPair(this.liveData, (ContactManager.ContactLiveData) savedLiveData);
    }
}
