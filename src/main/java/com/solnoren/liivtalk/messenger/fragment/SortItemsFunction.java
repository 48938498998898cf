/*
 * Stateless singleton RxJava Function that casts each item to ArrayList and returns what the
 * static SearchChatListFragment.sortItems produces.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class SortItemsFunction implements Function {
    public static final SortItemsFunction INSTANCE = new SortItemsFunction();

    private SortItemsFunction() {
    }

    @Override
    public final Object apply(Object userList) throws Exception {
        return SearchChatListFragment.sortItems((ArrayList) userList);
    }
}
