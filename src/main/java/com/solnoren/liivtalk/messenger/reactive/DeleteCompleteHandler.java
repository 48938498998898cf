/*
 * SendBird delete-friend-discoveries callback. It routes the callback's SendBirdException
 * argument, together with the Rx emitter captured at construction, to the static onDeleteComplete.
 */
package com.solnoren.liivtalk.messenger.reactive;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import io.reactivex.ObservableEmitter;

public final class DeleteCompleteHandler implements SendBird.DeleteFriendDiscoveriesHandler {
    private final ObservableEmitter emitter;

    @Override
    public final void onResult(SendBirdException e) {
        ContactManager.onDeleteComplete(this.emitter, e);
    }

    public DeleteCompleteHandler(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
