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
    public final int compare(Object obj, Object obj1) {
        return SearchChatListFragment.compareByName((SearchChatListFragment.SortedItemModel) obj, (SearchChatListFragment.SortedItemModel) obj1);
    }
}
