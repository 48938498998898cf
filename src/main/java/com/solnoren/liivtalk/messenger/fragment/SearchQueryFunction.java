/*
 * RxJava Function that casts each query to String and returns what searchQuery on the captured
 * SearchChatListFragment produces.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Function;

public final class SearchQueryFunction implements Function {
    private final SearchChatListFragment fragment;

    public SearchQueryFunction(SearchChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object query) throws Exception {
        return fragment.searchQuery((String) query);
    }
}
