package com.solnoren.liivtalk.messenger.fragment;

import java.util.Comparator;

/**
 * Ordering counterpart to SearchOrderComparator; both sides must be SortedItemModel or sorting
 * throws.
 */
public final class OrderComparator implements Comparator {
    public static final OrderComparator INSTANCE = new OrderComparator();

    private OrderComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return SearchChatListFragment.compareByOrder((SearchChatListFragment.SortedItemModel) first, (SearchChatListFragment.SortedItemModel) second);
    }
}
