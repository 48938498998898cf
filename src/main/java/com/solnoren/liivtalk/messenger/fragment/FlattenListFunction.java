/*
 * Stateless singleton RxJava Function that casts each item to List and returns what the static
 * SearchChatListFragment.flattenList produces.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Function;

import java.util.List;

public final class FlattenListFunction implements Function {
    public static final FlattenListFunction INSTANCE = new FlattenListFunction();

    private FlattenListFunction() {
    }

    @Override
    public final Object apply(Object userList) throws Exception {
        return SearchChatListFragment.flattenList((List) userList);
    }
}
