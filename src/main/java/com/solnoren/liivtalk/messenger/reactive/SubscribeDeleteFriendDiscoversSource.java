/*
 * ObservableOnSubscribe that, on each subscription, gives the manager's
 * subscribeDeleteFriendDiscovers the live data captured at construction and the new subscriber's
 * emitter.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SubscribeDeleteFriendDiscoversSource implements ObservableOnSubscribe {
    private final ContactManager manager;
    private final ContactManager.ContactLiveData liveData;

    public SubscribeDeleteFriendDiscoversSource(ContactManager manager, ContactManager.ContactLiveData contactLiveData) {
        this.manager = manager;
        this.liveData = contactLiveData;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        // The constructor only stores fields, so no work starts until something subscribes. Each
        // subscription calls this again with its own emitter.
        this.manager.subscribeDeleteFriendDiscovers(this.liveData, emitter);
    }
}
