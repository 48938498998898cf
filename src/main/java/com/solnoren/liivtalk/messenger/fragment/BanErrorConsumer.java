/*
 * RxJava Consumer that casts each received value to Throwable and passes it to onBanUsersError on
 * the BanUserFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class BanErrorConsumer implements Consumer {
    private final BanUserFragment fragment;

    public BanErrorConsumer(BanUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object error) throws Exception {
        fragment.onBanUsersError((Throwable) error);
    }
}
