package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;

public final class SystemInfoAgentMarketCancelListener implements DialogInterface.OnClickListener {
    public static final SystemInfoAgentMarketCancelListener INSTANCE;

    static {
        INSTANCE = new SystemInfoAgentMarketCancelListener();
    }

    private SystemInfoAgentMarketCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SystemInfoManager.dismissAgentMarketDialog(dialog, which);
    }
}
