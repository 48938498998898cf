/*
 * Stateless singleton RxJava Function that casts each item to List and returns what the static
 * SearchChatListFragment.mapList produces.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Function;

import java.util.List;

public final class MapListFunction implements Function {
    public static final MapListFunction INSTANCE = new MapListFunction();

    private MapListFunction() {
    }

    @Override
    public final Object apply(Object users) throws Exception {
        return SearchChatListFragment.mapList((List) users);
    }
}
