/*
 * RxJava Consumer that casts each item to String and passes it to onQueryChanged on the
 * SearchChatListFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class QueryChangeConsumer implements Consumer {
    private final SearchChatListFragment fragment;

    public QueryChangeConsumer(SearchChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object query) throws Exception {
        fragment.onQueryChanged((String) query);
    }
}
