/*
 * Consumer that pairs each emitted List with the ContactLiveData captured at construction and
 * passes both to the manager's onDeleteFriendDiscoverList.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DeleteFriendDiscoverListConsumer implements Consumer {
    private final ContactManager manager;
    private final ContactManager.ContactLiveData liveData;

    public DeleteFriendDiscoverListConsumer(ContactManager manager, ContactManager.ContactLiveData contactLiveData) {
        this.manager = manager;
        this.liveData = contactLiveData;
    }

    @Override
    public final void accept(Object it) throws Exception {
        // The live data comes first in the call. The emitted item is cast to raw List.
        this.manager.onDeleteFriendDiscoverList(this.liveData, (List) it);
    }
}
