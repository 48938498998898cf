/*
 * RxJava Function that casts each query to String and returns what searchCompanies on the captured
 * SearchChatListFragment produces for it.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Function;

public final class CompanySearchFunction implements Function {
    private final SearchChatListFragment fragment;

    public CompanySearchFunction(SearchChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object query) throws Exception {
        return fragment.searchCompanies((String) query);
    }
}
