/*
 * Stateless singleton RxJava Predicate whose result is the boolean the static
 * SearchChatListFragment.isItemVisible returns for the item cast to CompanyUser.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.search.room.CompanyUser;

import io.reactivex.functions.Predicate;

public final class ItemVisiblePredicate implements Predicate {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final ItemVisiblePredicate INSTANCE = new ItemVisiblePredicate();

    private ItemVisiblePredicate() {
    }

    @Override
    public final boolean test(Object user) throws Exception {
        return SearchChatListFragment.isItemVisible((CompanyUser) user);
    }
}
