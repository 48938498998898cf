/*
 * Keeps the stored push token current. On a Firebase token refresh, the service reads the current
 * instance-ID token, saves it under the PUSH_TOKEN preference key and logs it.
 * FirebaseMessagingService.onNewToken writes the same key.
 */
package com.solnoren.liivtalk.messenger.receiver;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import unnamed.PreferenceStore;
import unnamed.DebugLog;

public class FirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FirebaseInstanceIDService";

    private void saveToken(String token) {
        PreferenceStore.getInstance(this).putValue(PreferenceStore.VoiceKeyType.PUSH_TOKEN, token);
    }

    @Override
    public void onTokenRefresh() {

        // 토큰 갱신
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        saveToken(refreshedToken);
        DebugLog.logDebugTagged("SKO Firebase push token", refreshedToken);

    }

}
