/*
 * Consumer that casts each emitted item to raw List and passes it to the manager's
 * onUploadFriendDiscoverList. No live data is attached.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class UploadFriendDiscoverListConsumer implements Consumer {
    private final ContactManager manager;

    public UploadFriendDiscoverListConsumer(ContactManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object it) throws Exception {
        this.manager.onUploadFriendDiscoverList((List) it);
    }
}
