package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

public final class HandMainActivityExitChannelCancelListener implements DialogInterface.OnClickListener {
    public static final HandMainActivityExitChannelCancelListener INSTANCE = new HandMainActivityExitChannelCancelListener();

    private HandMainActivityExitChannelCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HandMainActivity.exitChannelCancelClicked(dialog, which);
    }
}
