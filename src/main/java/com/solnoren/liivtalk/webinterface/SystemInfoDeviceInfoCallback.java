/*
 * Adapts DeviceInfoCb to SystemInfoManager. It captures a result JSONObject when built, and when
 * deviceInfo fires it hands that same object and the availability flag to onDeviceInfo.
 */
package com.solnoren.liivtalk.webinterface;

import com.nice.nicecertmanager.utils.DeviceInfoCb;

import org.json.JSONObject;

public final class SystemInfoDeviceInfoCallback implements DeviceInfoCb {
    private final SystemInfoManager manager;
    private final JSONObject mResult;

    public SystemInfoDeviceInfoCallback(SystemInfoManager manager,
                                        JSONObject result) {
        this.manager = manager;
        this.mResult = result;
    }

    @Override
    public final void deviceInfo(boolean available) {
        this.manager.onDeviceInfo(this.mResult, available);
    }
}
