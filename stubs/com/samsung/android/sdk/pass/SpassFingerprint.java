// Stand-in for the Samsung Pass fingerprint SDK (com.samsung.android.sdk.pass.SpassFingerprint), an outside SDK that
// no registry serves. This machine has no fingerprint reader: registering a finger ends at once (onFinished) with
// nothing registered, and no identification ever starts.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    public interface RegisterListener {
        void onFinished();
    }

    public SpassFingerprint(Context context) {
    }

    public void registerFinger(Context context, RegisterListener listener) {
        if (listener != null) {
            listener.onFinished();
        }
    }
}
