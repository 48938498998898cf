package com.solnoren.liivtalk.view.nonfaceauth;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

public class NonFaceAppLiveChatActivity$7 extends WebChromeClient {
    final NonFaceAppLiveChatActivity this$0;

    NonFaceAppLiveChatActivity$7(NonFaceAppLiveChatActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        this$0.runOnUiThread(new NonFaceAppLiveChatActivity$7$1(this, request));
    }
}
