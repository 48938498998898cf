package com.solnoren.liivtalk.view.nonfaceauth;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

public class NonFaceAppLiveChatActivityPermissionChromeClient extends WebChromeClient {
    final NonFaceAppLiveChatActivity activity;

    NonFaceAppLiveChatActivityPermissionChromeClient(NonFaceAppLiveChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        activity.runOnUiThread(new NonFaceAppLiveChatActivityPermissionRequestRunnable(this, request));
    }
}
