/*
 * Error consumer that passes each Throwable, with the ContactLiveData captured at construction, to
 * the manager's onUploadFriendDiscoversError.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class UploadFriendDiscoversErrorConsumer implements Consumer {
    private final ContactManager manager;
    private final ContactManager.ContactLiveData liveData;

    public UploadFriendDiscoversErrorConsumer(ContactManager manager, ContactManager.ContactLiveData contactLiveData) {
        this.manager = manager;
        this.liveData = contactLiveData;
    }

    @Override
    public final void accept(Object it) throws Exception {
        // An item that is not a Throwable fails the cast.
        this.manager.onUploadFriendDiscoversError(this.liveData, (Throwable) it);
    }
}
