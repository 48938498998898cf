/*
 * RxJava Consumer that casts each value to Throwable and passes it to onSearchError on the
 * captured SearchChatListFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class SearchErrorConsumer implements Consumer {
    private final SearchChatListFragment fragment;

    public SearchErrorConsumer(SearchChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object error) throws Exception {
        fragment.onSearchError((Throwable) error);
    }
}
