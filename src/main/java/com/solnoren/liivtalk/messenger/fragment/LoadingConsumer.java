/*
 * RxJava Consumer that casts each item to Boolean and passes it to onLoadingChanged on the
 * SearchChatListFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class LoadingConsumer implements Consumer {
    private final SearchChatListFragment fragment;

    public LoadingConsumer(SearchChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object isResult) throws Exception {
        fragment.onLoadingChanged((Boolean) isResult);
    }
}
