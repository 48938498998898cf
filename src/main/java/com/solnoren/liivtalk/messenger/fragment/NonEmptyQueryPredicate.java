/*
 * Stateless singleton RxJava Predicate that returns the static
 * SearchChatListFragment.isNonEmptyQuery result for each query cast to String.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Predicate;

public final class NonEmptyQueryPredicate implements Predicate {
    public static final NonEmptyQueryPredicate INSTANCE = new NonEmptyQueryPredicate();

    private NonEmptyQueryPredicate() {
    }

    @Override
    public final boolean test(Object query) throws Exception {
        return SearchChatListFragment.isNonEmptyQuery((String) query);
    }
}
