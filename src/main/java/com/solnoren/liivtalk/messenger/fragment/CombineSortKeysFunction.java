/*
 * Stateless singleton RxJava Function3 that casts its three inputs to Integer and returns what the
 * static SearchChatListFragment.combineSortKeys makes of them, keeping the argument order.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Function3;

public final class CombineSortKeysFunction implements Function3 {
    public static final CombineSortKeysFunction INSTANCE = new CombineSortKeysFunction();

    private CombineSortKeysFunction() {
    }

    @Override
    public final Object apply(Object first, Object second, Object third) throws Exception {
        // Any input that is not an Integer throws ClassCastException before combineSortKeys is
        // reached.
        return SearchChatListFragment.combineSortKeys((Integer) first, (Integer) second, (Integer) third);
    }
}
