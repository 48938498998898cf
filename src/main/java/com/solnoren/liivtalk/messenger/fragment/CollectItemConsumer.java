/*
 * Adapts the static SearchChatListFragment.collectItem to java.util.function.Consumer by binding
 * one ArrayList and passing it with each accepted SortedItemModel.
 */
package com.solnoren.liivtalk.messenger.fragment;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class CollectItemConsumer implements Consumer {
    private final ArrayList list;

    public CollectItemConsumer(ArrayList list) {
        this.list = list;
    }

    @Override
    public final void accept(Object model) {
        // A non-SortedItemModel item throws ClassCastException at this cast.
        SearchChatListFragment.collectItem(list, (SearchChatListFragment.SortedItemModel) model);
    }
}
