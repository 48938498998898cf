package com.solnoren.liivtalk.view.usim;

import android.view.View;

public class UsimLoginResetClickListener implements android.view.View.OnClickListener
{
    final UsimLogin activity;

    UsimLoginResetClickListener(final UsimLogin activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onResetConfirmed();
    }
}
