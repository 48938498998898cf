/*
 * SendBird upload-friend-discoveries callback. It routes the callback's SendBirdException
 * argument, together with the Rx emitter captured at construction, to the static onUploadComplete.
 */
package com.solnoren.liivtalk.messenger.reactive;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import io.reactivex.ObservableEmitter;

public final class UploadCompleteHandler implements SendBird.UploadFriendDiscoveriesHandler {
    private final ObservableEmitter emitter;

    @Override
    public final void onResult(SendBirdException e) {
        ContactManager.onUploadComplete(this.emitter, e);
    }

    public UploadCompleteHandler(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
