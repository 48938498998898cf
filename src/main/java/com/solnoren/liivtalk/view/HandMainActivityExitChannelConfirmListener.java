package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

public final class HandMainActivityExitChannelConfirmListener implements DialogInterface.OnClickListener {
    public static final HandMainActivityExitChannelConfirmListener INSTANCE = new HandMainActivityExitChannelConfirmListener();

    private HandMainActivityExitChannelConfirmListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HandMainActivity.exitChannelConfirmClicked(dialog, which);
    }
}
