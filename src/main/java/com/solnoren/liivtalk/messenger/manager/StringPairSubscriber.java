package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Holds no manager; only the talk id, the token and the emitter reach subscribeStringPair, once per
 * subscriber.
 */
public final class StringPairSubscriber implements ObservableOnSubscribe {
    private final String talkId;
    private final String token;

    public StringPairSubscriber(String talkId, String token) {
        this.talkId = talkId;
        this.token = token;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        SendbirdManager.subscribeStringPair(this.talkId, this.token, observableEmitter);
    }
}
