package com.solnoren.liivtalk.view;

import android.view.View;

/**
 * Posted by HandMainActivity.hideTooltipAfter once the fade has run: hides the bottom bar's
 * tooltip views, the same way tapping the tooltip does.
 */
class TooltipClearRunnable implements Runnable {

    private final HandMainActivity activity;

    TooltipClearRunnable(HandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tooltipArrow.setVisibility(View.GONE);
        activity.tooltipText.setVisibility(View.GONE);
        activity.tooltipImage.setVisibility(View.GONE);
        if (activity.bottomFragment != null) {
            activity.bottomFragment.setShown(false);
        }
    }
}
