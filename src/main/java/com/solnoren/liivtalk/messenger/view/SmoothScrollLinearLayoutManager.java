/*
 * LinearLayoutManager, vertical and non-reversed by default, that can animate a RecyclerView to a
 * position. The scroll stops with that item's top edge aligned to the list's top, not merely once
 * the item becomes visible.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * A new scroller is made per call, since a smooth scroller targets one position once.
     */
    public void startSmoothScroll(RecyclerView recyclerView, int position) {
        RecyclerView.SmoothScroller topSnappedSmoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        topSnappedSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSnappedSmoothScroller);
    }

    public class TopSnappedSmoothScroller extends LinearSmoothScroller {
        private static final float MILLISECONDS_PER_INCH = 25F;

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        /**
         * SNAP_TO_START aligns the target's top with the list's top in vertical layouts;
         * horizontal snapping keeps the default.
         */
        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
