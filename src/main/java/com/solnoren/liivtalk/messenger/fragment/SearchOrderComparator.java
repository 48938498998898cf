package com.solnoren.liivtalk.messenger.fragment;

import java.util.Comparator;

/**
 * Casts both sides to SortedItemModel; a list holding other types throws during sorting.
 */
public final class SearchOrderComparator implements Comparator {
    public static final SearchOrderComparator INSTANCE = new SearchOrderComparator();

    private SearchOrderComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return SearchChatListFragment.compareSearchOrder((SearchChatListFragment.SortedItemModel) first, (SearchChatListFragment.SortedItemModel) second);
    }
}
