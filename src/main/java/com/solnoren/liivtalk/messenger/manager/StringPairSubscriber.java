package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Holds no manager; only the two strings and the emitter reach subscribeStringPair, once per
 * subscriber.
 */
public final class StringPairSubscriber implements ObservableOnSubscribe {
    private final String first;
    private final String second;

    public StringPairSubscriber(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        SendbirdManager.subscribeStringPair(this.first, this.second, observableEmitter);
    }
}
