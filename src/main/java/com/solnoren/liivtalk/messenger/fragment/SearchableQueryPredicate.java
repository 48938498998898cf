/*
 * Stateless singleton RxJava Predicate returning the static SearchChatListFragment.isSearchable
 * result for each query cast to String.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Predicate;

public final class SearchableQueryPredicate implements Predicate {
    public static final SearchableQueryPredicate INSTANCE = new SearchableQueryPredicate();

    private SearchableQueryPredicate() {
    }

    @Override
    public final boolean test(Object query) throws Exception {
        return SearchChatListFragment.isSearchable((String) query);
    }
}
