package com.solnoren.liivtalk.view.mobileweb;

import android.content.DialogInterface;

import unnamed.AppUtil;
import unnamed.PrefKeys;

/** Confirm of the "authentication app is missing" dialog: opens the app's market page. */
public class MarketMoveConfirmListener implements DialogInterface.OnClickListener {
    final MobileWebFragment fragment;

    MarketMoveConfirmListener(MobileWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtil.openUrl(fragment.getActivity(), PrefKeys.APP_PACKAGE);
    }
}
