package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;

public final class SystemInfoClickListener implements DialogInterface.OnClickListener {
    private final SystemInfoManager manager;

    public SystemInfoClickListener(SystemInfoManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.manager._lambda$goTelAgentMarket$3$SystemInfoManager(dialog, which);
    }
}
