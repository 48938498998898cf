/*
 * RxJava Consumer that casts each item to String and passes it as the user id to onBanUser on the
 * BanUserFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class BanUserFragmentBanConsumer implements Consumer {
    private final BanUserFragment fragment;

    public BanUserFragmentBanConsumer(BanUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object userId) throws Exception {
        fragment.onBanUser((String) userId);
    }
}
