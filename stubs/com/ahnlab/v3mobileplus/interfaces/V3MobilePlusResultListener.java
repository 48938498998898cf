// Stand-in for the AhnLab V3 Mobile Plus result callback (outside antivirus SDK, not served by any registry).
package com.ahnlab.v3mobileplus.interfaces;

public interface V3MobilePlusResultListener {

    void OnV3MobilePlusStarted();

    void OnInstallCompleted();

    void OnPatchState(boolean patched);
}
