/*
 * ObservableOnSubscribe that passes its captured name and the emitter of each new subscription to
 * the static BanUserFragment.subscribeBan.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class BanSubscriber implements ObservableOnSubscribe {
    /**
     * Fixed at construction, so every subscription to the same observable works on the same name.
     */
    private final String name;

    public BanSubscriber(String name) {
        this.name = name;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        BanUserFragment.subscribeBan(name, emitter);
    }
}
