// Stand-in for the CrossCert FIDO fingerprint screen base (com.crosscert.fidota.auth.FingerManager), an outside SDK
// that no registry serves. The app's FingerActivity extends it. This machine has no fingerprint reader: starting an
// identification reports onFIDOAuthenticationFailed on the main thread; nothing is ever identified.
package com.crosscert.fidota.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FingerManager extends Activity {

    private static final int NO_AUTHENTICATOR = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable reportNoReader = new Runnable() {
        @Override
        public void run() {
            onFIDOAuthenticationFailed(NO_AUTHENTICATOR, "no fingerprint reader on this device");
        }
    };

    public abstract void onFIDOAuthenticationSuccess();

    // Nothing is registered here, so there is no operation to close after a success.
    protected void afterOperationSuccess() {
    }

    public abstract void onFIDOAuthenticationFailed(int errorCode, String message);

    public void startAuthenticationIdentify() {
        handler.post(reportNoReader);
    }

    public void startIdentifyDialog() {
        handler.post(reportNoReader);
    }

    public void cancelAuthenticationIdentify() {
        handler.removeCallbacks(reportNoReader);
    }
}
