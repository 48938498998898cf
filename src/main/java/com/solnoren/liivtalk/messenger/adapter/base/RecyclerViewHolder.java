/*
 * Holds one list row and indexes every descendant view that has an id when the holder is created,
 * walking the tree depth first. Bind code can then fetch views by id without repeated findViewById
 * calls. The root view must be a ViewGroup, or the constructor's cast fails.
 */
package com.solnoren.liivtalk.messenger.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mHolder;
    private View mTopView;
    public RecyclerViewHolder(View view) {
        super(view);
        mTopView = view;
        mHolder = new SparseArray<View>();
        ViewGroup viewGroup = (ViewGroup) view;
        deepScan(viewGroup);
    }

    /**
     * Each child is indexed before its own subtree. When an id repeats, the view visited last
     * replaces the earlier ones.
     */
    private void deepScan(ViewGroup group) {
        if (group.getChildCount() == 0) {
            return;
        }

        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            put(view);

            if (view instanceof ViewGroup) {
                deepScan((ViewGroup)view);
            }
        }
    }

    /**
     * After clear, get returns null for every id.
     */
    public void clear() {
        mHolder.clear();
    }

    private void put(View view) {
        put(view, view.getId());
    }

    private void put(View view, Integer id) {
        // Views without an id are not indexed.
        if (id == View.NO_ID) {
            return;
        }
        mHolder.put(id, view);
    }

    private void putViewFromParent(View parent, Integer id) {
        View view = parent.findViewById(id);
        put(view, id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(Integer id) {
        View child = mHolder.get(id);
        return (T) child;
    }

    public View getTopView() {
        return mTopView;
    }
}
