/*
 * Bridges SendBird's ban callback into an RxJava stream by passing the ObservableEmitter and name
 * captured at construction, plus the callback's SendBirdException, to the static
 * BanUserFragment.onBanResult.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import io.reactivex.ObservableEmitter;

public final class BanResultHandler implements GroupChannel.GroupChannelBanHandler {
    private final ObservableEmitter emitter;
    private final String name;

    public BanResultHandler(ObservableEmitter emitter, String name) {
        this.emitter = emitter;
        this.name = name;
    }

    @Override
    public final void onResult(SendBirdException sendBirdException) {
        // The call is static, so this handler keeps no fragment reference, only the emitter and
        // the name.
        BanUserFragment.onBanResult(emitter, name, sendBirdException);
    }
}
