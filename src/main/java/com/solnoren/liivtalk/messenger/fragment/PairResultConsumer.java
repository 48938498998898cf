/*
 * RxJava Consumer that casts each item to android.util.Pair and passes it to onPairResult on the
 * captured SearchChatListFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.util.Pair;

import io.reactivex.functions.Consumer;

public final class PairResultConsumer implements Consumer {
    private final SearchChatListFragment fragment;

    public PairResultConsumer(SearchChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) throws Exception {
        fragment.onPairResult((Pair) result);
    }
}
