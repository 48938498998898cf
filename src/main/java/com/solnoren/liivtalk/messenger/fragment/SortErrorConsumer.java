/*
 * RxJava Consumer that casts each value to Throwable and passes it to onSortError on the captured
 * SearchChatListFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class SortErrorConsumer implements Consumer {
    private final SearchChatListFragment fragment;

    public SortErrorConsumer(SearchChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object error) throws Exception {
        fragment.onSortError((Throwable) error);
    }
}
