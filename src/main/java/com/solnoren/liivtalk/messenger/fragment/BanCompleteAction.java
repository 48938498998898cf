/*
 * RxJava Action whose run takes no arguments and calls onBanUsersDone on the BanUserFragment
 * captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Action;

public final class BanCompleteAction implements Action {
    private final BanUserFragment fragment;

    public BanCompleteAction(BanUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() throws Exception {
        fragment.onBanUsersDone();
    }
}
