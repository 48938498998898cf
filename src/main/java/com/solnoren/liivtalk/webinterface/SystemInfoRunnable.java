package com.solnoren.liivtalk.webinterface;

import org.json.JSONObject;

public final class SystemInfoRunnable implements Runnable {
    private final SystemInfoManager manager;
    private final String action;
    private final JSONObject mResult;

    public SystemInfoRunnable(SystemInfoManager manager,
                              String action,
                              JSONObject result) {
        this.manager = manager;
        this.action = action;
        this.mResult = result;
    }

    @Override
    public final void run() {
        this.manager._lambda$null$0$SystemInfoManager(this.action, this.mResult);
    }
}
