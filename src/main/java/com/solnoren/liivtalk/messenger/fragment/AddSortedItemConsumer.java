/*
 * Adapts the static SearchChatListFragment.addSortedItem to java.util.function.Consumer by binding
 * one ArrayList and passing it along with each accepted SortedItemModel.
 */
package com.solnoren.liivtalk.messenger.fragment;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class AddSortedItemConsumer implements Consumer {
    private final ArrayList list;

    public AddSortedItemConsumer(ArrayList list) {
        this.list = list;
    }

    @Override
    public final void accept(Object model) {
        // An item that is not a SortedItemModel throws ClassCastException here, before
        // addSortedItem runs.
        SearchChatListFragment.addSortedItem(list, (SearchChatListFragment.SortedItemModel) model);
    }
}
