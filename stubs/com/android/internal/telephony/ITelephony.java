// Stand-in, for compiling only, for three members of the hidden platform interface
// com.android.internal.telephony.ITelephony that android-all 15 no longer has (endCall, showCallScreen,
// showCallScreenWithDialpad). At run time the platform's own ITelephony is loaded (the device's boot class path,
// and Robolectric's android-all jar, come first), so these calls end in NoSuchMethodError there, as on a current device.
package com.android.internal.telephony;

public interface ITelephony {

    void endCall();

    void showCallScreen();

    void showCallScreenWithDialpad(boolean showDialpad);
}
