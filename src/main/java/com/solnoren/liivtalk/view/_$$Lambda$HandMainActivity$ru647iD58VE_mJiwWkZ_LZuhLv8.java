package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

public final class _$$Lambda$HandMainActivity$ru647iD58VE_mJiwWkZ_LZuhLv8 implements DialogInterface.OnClickListener {
    public static final _$$Lambda$HandMainActivity$ru647iD58VE_mJiwWkZ_LZuhLv8 INSTANCE = new _$$Lambda$HandMainActivity$ru647iD58VE_mJiwWkZ_LZuhLv8();

    private _$$Lambda$HandMainActivity$ru647iD58VE_mJiwWkZ_LZuhLv8() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HandMainActivity._lambda$ru647iD58VE_mJiwWkZ_LZuhLv8(dialogInterface, i);
    }
}
