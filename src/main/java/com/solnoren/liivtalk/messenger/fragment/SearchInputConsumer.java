/*
 * RxJava Consumer that casts each item to String and passes it to onSearchInput on the captured
 * SearchChatListFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class SearchInputConsumer implements Consumer {
    private final SearchChatListFragment fragment;

    public SearchInputConsumer(SearchChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object query) throws Exception {
        fragment.onSearchInput((String) query);
    }
}
