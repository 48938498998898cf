/*
 * Stateless singleton RxJava Function that casts each item to ArrayList and returns the result of
 * the static SearchChatListFragment.toSortedList.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class SortedListFunction implements Function {
    public static final SortedListFunction INSTANCE = new SortedListFunction();

    private SortedListFunction() {
    }

    @Override
    public final Object apply(Object users) throws Exception {
        return SearchChatListFragment.toSortedList((ArrayList) users);
    }
}
