/*
 * SendBird upload callback that forwards the emitter, the ContactLiveData captured at construction
 * and the result exception to the static onUploadResultWithData.
 */
package com.solnoren.liivtalk.messenger.reactive;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import io.reactivex.ObservableEmitter;

public final class UploadResultWithDataHandler implements SendBird.UploadFriendDiscoveriesHandler {
    private final ObservableEmitter emitter;
    private final ContactManager.ContactLiveData liveData;

    @Override
    public final void onResult(SendBirdException e) {
        // Unlike UploadCompleteHandler, this variant also carries live data, which is passed
        // between the emitter and the exception.
        ContactManager.onUploadResultWithData(this.emitter, this.liveData, e);
    }

    public UploadResultWithDataHandler(ObservableEmitter emitter, ContactManager.ContactLiveData contactLiveData) {
        this.emitter = emitter;
        this.liveData = contactLiveData;
    }
}
