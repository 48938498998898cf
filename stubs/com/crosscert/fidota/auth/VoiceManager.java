// Stand-in for the CrossCert FIDO voice screen base (com.crosscert.fidota.auth.VoiceManager), an outside SDK that
// no registry serves. The app's VoiceActivity extends it. No voice authenticator is registered on this machine:
// starting an identification reports onFIDOAuthenticationFailed on the main thread, and no training ever runs,
// so the OnTrain* callbacks are never called.
package com.crosscert.fidota.auth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class VoiceManager extends Activity {

    private static final int NO_AUTHENTICATOR = -1;

    protected FidoUtil mFidoUtil;

    // The screen's mode (no training or identification runs here, so it stays 0) and the SDK's error limit.
    public int mVoiceMode;

    protected int mMaxErrorCount = com.crosscert.fidota.common.CCFido.getInstance().getMaxAuthErrorCount();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable reportNoAuthenticator = new Runnable() {
        @Override
        public void run() {
            onFIDOAuthenticationFailed(NO_AUTHENTICATOR, "no voice authenticator registered on this device");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFidoUtil = new FidoUtil(this);
    }

    public abstract void onFIDOAuthenticationSuccess();

    // Nothing is registered here, so there is no operation to close after a success.
    protected void afterOperationSuccess() {
    }

    public abstract void onFIDOAuthenticationFailed(int errorCode, String message);

    public abstract void OnRecordingVisualizer(Object data);

    public abstract void OnTrainCompleted(byte[] data);

    public abstract void OnTrainModeling();

    public abstract void OnTrainSpeakEvent(int event);

    public abstract void OnTrainSpeakFailed(int reason);

    public abstract void OnTrainStarted();

    public abstract void OnTrainStopped();

    public void startAuthenticationIdentify() {
        handler.post(reportNoAuthenticator);
    }

    public void cancelAuthenticationIdentify() {
        handler.removeCallbacks(reportNoAuthenticator);
    }
}
