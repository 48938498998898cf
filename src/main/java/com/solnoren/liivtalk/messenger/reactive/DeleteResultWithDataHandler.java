/*
 * SendBird delete callback that forwards the emitter, the ContactLiveData captured at construction
 * and the result exception to the static onDeleteResultWithData.
 */
package com.solnoren.liivtalk.messenger.reactive;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import io.reactivex.ObservableEmitter;

public final class DeleteResultWithDataHandler implements SendBird.DeleteFriendDiscoveriesHandler {
    private final ObservableEmitter emitter;
    private final ContactManager.ContactLiveData liveData;

    @Override
    public final void onResult(SendBirdException e) {
        // Unlike DeleteCompleteHandler, this variant also carries live data, which is passed
        // between the emitter and the exception.
        ContactManager.onDeleteResultWithData(this.emitter, this.liveData, e);
    }

    public DeleteResultWithDataHandler(ObservableEmitter emitter, ContactManager.ContactLiveData contactLiveData) {
        this.emitter = emitter;
        this.liveData = contactLiveData;
    }
}
