/*
 * Detects the soft keyboard from the height offered to this layout in onMeasure. On phones it
 * hides the activity's bottom container and the quick menu while the keyboard is up, and shows
 * them again when it closes. setMenuView sets the height threshold; until it runs, fixed defaults
 * apply.
 */
package com.solnoren.liivtalk.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.solnoren.liivtalk.R;

import unnamed.DeviceInfo;
import unnamed.LogHelper;

public class KBRelativeLayout extends RelativeLayout {

	private final String tag = this.getClass().getName();
	private View menuView = null;
	private View quickMenuView = null;
	private int screenHeight = 640;
	private int availableHeight = 520;
	private Context context = null;
	/**
	 * Affects only restoring the bottom container; the quick menu is restored regardless.
	 */
	private boolean ignoreVisibility = false;
    private boolean keyboardShown = false;

	public KBRelativeLayout(Context context) {
		super(context);
		this.context = context;
	}

	public KBRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public boolean isKeyboardShown() {
        return keyboardShown;
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			boolean isTablet = DeviceInfo.isTablet(this.context);
			// Example: with availableHeight 1368, a proposed height of 1000 counts as keyboard
			// shown, and 1368 or more counts as hidden.
			int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
			// A height below the available height means the soft keyboard is covering the layout
			if (availableHeight > proposedheight) {
	            keyboardShown = true;
	            // The menu view is only checked here; the view hidden is bottom_container, looked
	            // up in the activity, so the context must be an Activity.
	            if (!isTablet && menuView != null && menuView.getVisibility() != View.GONE) {
					LogHelper.logDebugWithTag(tag, "Handling Keyboard Window shown");
					((Activity) context).findViewById(R.id.bottom_container).setVisibility(View.GONE);
				}
				if (!isTablet && quickMenuView != null && quickMenuView.getVisibility() != View.GONE) {
					quickMenuView.setVisibility(View.GONE);
				}
			} else {
	            keyboardShown = false;
	            if (!isTablet) {
					if (!ignoreVisibility && menuView != null && menuView.getVisibility() != View.VISIBLE) {
						LogHelper.logDebugWithTag(tag, "Handling Keyboard Window hidden");
						((Activity) context).findViewById(R.id.bottom_container).setVisibility(View.VISIBLE);
					}
					if (quickMenuView != null && quickMenuView.getVisibility() != View.VISIBLE) {
						quickMenuView.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch(Exception e) {
			// Any failure, such as a non-Activity context, is printed and ignored, so measuring
			// still runs.
			e.printStackTrace();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public void setIgnoreVisibility(boolean ignoreVisibility) {
		this.ignoreVisibility = ignoreVisibility;
	}

	public void setMenuView(View menuView) {
		this.menuView = menuView;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		// The threshold is screen height minus 184dp in pixels; at 1920px and density 3 that gives
		// 1920 - 552 = 1368.
		float dip = 200f - 16f;
		Resources r = getResources();
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
		availableHeight = screenHeight - (int)px;
	}
	
	public void setQuickMenuView(View quickMenuView) {
		this.quickMenuView = quickMenuView;
	}
}
