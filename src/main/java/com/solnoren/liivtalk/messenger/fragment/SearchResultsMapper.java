/*
 * RxJava Function that casts its input to Map and returns the result of mapSearchResults on the
 * SearchChatListFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Function;

import java.util.Map;

public final class SearchResultsMapper implements Function {
    private final SearchChatListFragment fragment;

    public SearchResultsMapper(SearchChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object usersByDept) throws Exception {
        return fragment.mapSearchResults((Map) usersByDept);
    }
}
