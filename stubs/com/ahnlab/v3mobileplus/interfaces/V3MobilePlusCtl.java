// Stand-in for the AhnLab V3 Mobile Plus controller (outside antivirus SDK, not served by any registry).
// No antivirus engine is installed on this machine: it is neither installed nor running, a start request answers
// NOT_INSTALLED and starts nothing, the market installer opens nothing, and a patch check reports "not patched"
// to the registered listeners.
package com.ahnlab.v3mobileplus.interfaces;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V3MobilePlusCtl {

    private static final int NOT_INSTALLED = -1;

    private static V3MobilePlusCtl instance;

    private final List<V3MobilePlusResultListener> listeners = new CopyOnWriteArrayList<>();

    private V3MobilePlusCtl() {
    }

    public static synchronized V3MobilePlusCtl getInstance(Context context) {
        if (instance == null) {
            instance = new V3MobilePlusCtl();
        }
        return instance;
    }

    public int RmCtlV3MobilePlus(int command, String licenseKey) {
        return NOT_INSTALLED;
    }

    public boolean isV3MobileInstalled() {
        return false;
    }

    public boolean isV3MobileRunning(String licenseKey) {
        return false;
    }

    public void setIntroType(int type) {
        // no engine to show an intro screen
    }

    public void checkV3MPatchVersion() {
        for (V3MobilePlusResultListener listener : listeners) {
            listener.OnPatchState(false);
        }
    }

    public void registerResultListener(V3MobilePlusResultListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterResultListener(V3MobilePlusResultListener listener) {
        listeners.remove(listener);
    }

    public void startProductMarketInstaller() {
    }
}
