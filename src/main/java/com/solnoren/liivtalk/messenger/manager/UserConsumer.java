package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.User;

import io.reactivex.functions.Consumer;

public final class UserConsumer implements Consumer {
    private final SendbirdManager manager;
    private final String value;

    public UserConsumer(SendbirdManager sendbirdManager, String str) {
        this.manager = sendbirdManager;
        this.value = str;
    }

    @Override
    public final void accept(Object obj) {
        SendbirdManager.acceptUser(this.manager, this.value, (User) obj);
    }
}
