// Stand-in for the NICE certificate manager's device-info callback (outside SDK, not served by any registry).
// The app implements it; the certificate manager that would call it is not on this machine.
package com.nice.nicecertmanager.utils;

public interface DeviceInfoCb {

    void deviceInfo(boolean available);
}
