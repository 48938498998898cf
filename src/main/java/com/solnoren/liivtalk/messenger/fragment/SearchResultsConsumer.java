/*
 * RxJava Consumer that casts each item to ArrayList and passes it to onSearchResults on the
 * SearchChatListFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class SearchResultsConsumer implements Consumer {
    private final SearchChatListFragment fragment;

    public SearchResultsConsumer(SearchChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object items) throws Exception {
        fragment.onSearchResults((ArrayList) items);
    }
}
