package com.solnoren.liivtalk.messenger.fragment;

import java.util.Comparator;

/**
 * Casts both sides to SortedItemModel; a list holding other types throws during sorting.
 */
public final class NameComparator implements Comparator {
    public static final NameComparator INSTANCE = new NameComparator();

    private NameComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        return SearchChatListFragment.compareByName((SearchChatListFragment.SortedItemModel) first, (SearchChatListFragment.SortedItemModel) second);
    }
}
