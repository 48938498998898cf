package com.solnoren.liivtalk.view.usim;

import android.view.View;

public class UsimLoginBackClickListener implements android.view.View.OnClickListener
{
    final UsimLogin activity;

    UsimLoginBackClickListener(final UsimLogin activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onBackPressed();
    }
}
