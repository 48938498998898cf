/*
 * Dialog button listener that holds a SystemInfoManager and passes the clicked dialog and button
 * index straight to its openAgentMarket method.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;

public final class SystemInfoAgentMarketConfirmListener implements DialogInterface.OnClickListener {
    private final SystemInfoManager manager;

    public SystemInfoAgentMarketConfirmListener(SystemInfoManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.manager.openAgentMarket(dialog, which);
    }
}
