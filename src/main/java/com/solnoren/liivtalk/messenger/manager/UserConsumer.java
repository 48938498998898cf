/*
 * Casts each item to an SDK User and passes it, after the stored manager and token string, to
 * SendbirdManager.acceptUser.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.User;

import io.reactivex.functions.Consumer;

public final class UserConsumer implements Consumer {
    private final SendbirdManager manager;
    private final String fcmToken;

    public UserConsumer(SendbirdManager sendbirdManager, String fcmToken) {
        this.manager = sendbirdManager;
        this.fcmToken = fcmToken;
    }

    @Override
    public final void accept(Object user) {
        // Items that are not User throw ClassCastException.
        SendbirdManager.acceptUser(this.manager, this.fcmToken, (User) user);
    }
}
