/*
 * Runnable that defers SystemInfoManager.sendSystemInfo until it is run, carrying the callback id
 * and result object captured at construction.
 */
package com.solnoren.liivtalk.webinterface;

import org.json.JSONObject;

public final class SystemInfoResultRunnable implements Runnable {
    private final SystemInfoManager manager;
    private final String callbackId;
    private final JSONObject mResult;

    public SystemInfoResultRunnable(SystemInfoManager manager,
                              String callbackId,
                              JSONObject result) {
        this.manager = manager;
        this.callbackId = callbackId;
        this.mResult = result;
    }

    @Override
    public final void run() {
        // The fields are final, so each run sends the same callback id and the same JSONObject
        // reference again.
        this.manager.sendSystemInfo(this.callbackId, this.mResult);
    }
}
