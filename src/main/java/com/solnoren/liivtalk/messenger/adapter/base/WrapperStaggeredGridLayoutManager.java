package com.solnoren.liivtalk.messenger.adapter.base;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The staggered grid of the album pickers: spanCount columns in the given orientation.
 */
public class WrapperStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public WrapperStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
