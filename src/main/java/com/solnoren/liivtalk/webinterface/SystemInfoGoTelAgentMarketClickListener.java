package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;

public final class SystemInfoGoTelAgentMarketClickListener implements DialogInterface.OnClickListener {
    public static final SystemInfoGoTelAgentMarketClickListener INSTANCE;

    static {
        INSTANCE = new SystemInfoGoTelAgentMarketClickListener();
    }

    private SystemInfoGoTelAgentMarketClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SystemInfoManager._lambda$goTelAgentMarket$2(dialog, which);
    }
}
