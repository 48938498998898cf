/*
 * Consumer for Long items. It forwards each value, with the token and live data captured at
 * construction, to onDeleteFriendDiscoversDelay.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class DeleteFriendDiscoversDelayConsumer implements Consumer {
    private final ContactManager manager;
    private final String token;
    private final ContactManager.ContactLiveData liveData;

    public DeleteFriendDiscoversDelayConsumer(ContactManager manager, String token, ContactManager.ContactLiveData contactLiveData) {
        this.manager = manager;
        this.token = token;
        this.liveData = contactLiveData;
    }

    @Override
    public final void accept(Object it) throws Exception {
        // The arguments go in the order token, live data, then the emitted value. A non-Long item
        // throws ClassCastException.
        this.manager.onDeleteFriendDiscoversDelay(this.token, this.liveData, (Long) it);
    }
}
