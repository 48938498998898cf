package com.solnoren.liivtalk.messenger.adapter.totalmenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * A pager of one fragment per item of its own copy of a list; subclasses make each page's fragment.
 * Items can be added at either end (ChatAlbumDetailFragment loads older and newer pages).
 */
public abstract class ArrayFragmentPagerAdapter<T> extends FragmentStatePagerAdapter {

    private final ArrayList<T> items;

    public ArrayFragmentPagerAdapter(FragmentManager fm, ArrayList<T> items) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    public abstract Fragment getFragment(T item, int index);

    @Override
    public Fragment getItem(int position) {
        return getFragment(items.get(position), position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /** Pages move when items are inserted in front, so every page is placed anew after a change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void add(int index, T item) {
        items.add(index, item);
    }

    public void addAll(ArrayList<T> list) {
        items.addAll(list);
    }
}
