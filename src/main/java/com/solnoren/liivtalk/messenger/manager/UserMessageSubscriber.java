/*
 * Serves as the creation callback of an RxJava Observable: for each subscription,
 * SendbirdManager.subscribeUserMessage receives the stored manager and
 * SendbirdManager.UserMessageInfo plus that subscriber's emitter.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class UserMessageSubscriber implements ObservableOnSubscribe {
    private final SendbirdManager manager;
    private final SendbirdManager.UserMessageInfo info;

    public UserMessageSubscriber(SendbirdManager sendbirdManager, SendbirdManager.UserMessageInfo userMessageInfo) {
        this.manager = sendbirdManager;
        this.info = userMessageInfo;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Runs once per subscriber, so two subscriptions make two calls.
        SendbirdManager.subscribeUserMessage(this.manager, this.info, observableEmitter);
    }
}
