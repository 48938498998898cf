/*
 * Bridges an SDK connect callback into an RxJava stream: the emitter captured at construction, the
 * connected user and the exception all go to SendbirdManager.onStreamConnected; nothing is emitted
 * in this class itself.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import io.reactivex.ObservableEmitter;

public final class EmitterConnectHandler implements SendBird.ConnectHandler {
    private final ObservableEmitter emitter;

    public EmitterConnectHandler(ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override
    public final void onConnected(User user, SendBirdException sendBirdException) {
        SendbirdManager.onStreamConnected(this.emitter, user, sendBirdException);
    }
}
