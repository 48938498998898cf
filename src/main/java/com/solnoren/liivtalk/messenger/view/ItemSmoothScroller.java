/*
 * A RecyclerView smooth scroller that moves very fast and, for vertical lists, stops with the
 * target item at the top; the scroll direction comes from the LinearLayoutManager passed in.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class ItemSmoothScroller extends LinearSmoothScroller {

	private LinearLayoutManager linearLayoutManager;
	private static final float MILLISECONDS_PER_INCH = 2f;

	public ItemSmoothScroller(Context context, LinearLayoutManager linearLayoutManager) {
		super(context);
		this.linearLayoutManager = linearLayoutManager;
	}

	/**
	 * 2 ms per inch divided by the screen density: at 480 dpi that is about 0.0042 ms per pixel,
	 * so 1000 px take about 4 ms.
	 */
	@Override
	protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		return (MILLISECONDS_PER_INCH / displayMetrics.densityDpi);
	}

	@Override
	public PointF computeScrollVectorForPosition(int targetPosition) {
		return linearLayoutManager.computeScrollVectorForPosition(targetPosition);
	}

	@Override
	protected int getVerticalSnapPreference() {
		return LinearSmoothScroller.SNAP_TO_START;
	}

	@Override
	public void setTargetPosition(int targetPosition) {
		super.setTargetPosition(targetPosition);
	}
}
