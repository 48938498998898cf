/*
 * Stateless singleton RxJava Predicate whose result is the boolean the static
 * SearchChatListFragment.isUserVisible returns for the item cast to CompanyUser.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.search.room.CompanyUser;

import io.reactivex.functions.Predicate;

public final class UserVisiblePredicate implements Predicate {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final UserVisiblePredicate INSTANCE = new UserVisiblePredicate();

    private UserVisiblePredicate() {
    }

    @Override
    public final boolean test(Object user) throws Exception {
        return SearchChatListFragment.isUserVisible((CompanyUser) user);
    }
}
