// Stand-in for the IPRON video-call view (com.bridgetec.ipron.omni.webcall.IPRONWebCall), an outside SDK that no
// registry serves. A plain WebView that places no call: no call event or status is ever reported.
package com.bridgetec.ipron.omni.webcall;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

public class IPRONWebCall extends WebView {

    public interface OnEventListener {
        default void onEvent(JSONObject event) {
        }

        default void onCallStatusChange(int result, String message, String type, String name, String value1, String value2) {
        }
    }

    public IPRONWebCall(Context context) {
        super(context);
    }

    public IPRONWebCall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCall(String relayUrl, String relayName, int videoBitrate, int audioBitrate, Object options,
                          Object extras, int videoMode, int audioMode, String userInfo) {
        // no call service to reach: nothing is placed and nothing is reported
    }

    public void setInvisibleCounselor(boolean invisible) {
    }

    public void setSpeakerphone(boolean on) {
    }
}
