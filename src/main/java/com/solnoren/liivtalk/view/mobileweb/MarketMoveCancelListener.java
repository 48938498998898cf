package com.solnoren.liivtalk.view.mobileweb;

import android.content.DialogInterface;

/** Cancel of the "authentication app is missing" dialog: closes it. */
public class MarketMoveCancelListener implements DialogInterface.OnClickListener {
    final MobileWebFragment fragment;

    MarketMoveCancelListener(MobileWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
