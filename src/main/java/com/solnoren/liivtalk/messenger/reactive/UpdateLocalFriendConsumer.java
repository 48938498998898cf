/*
 * Consumer that casts each emitted item to ContactManager.UserInfo and passes it to the manager's
 * updataLocalFriend.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class UpdateLocalFriendConsumer implements Consumer {
    private final ContactManager manager;

    public UpdateLocalFriendConsumer(ContactManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object it) {
        this.manager.updataLocalFriend((ContactManager.UserInfo) it);
    }
}
