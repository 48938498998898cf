package com.solnoren.liivtalk.view.nonfaceauth;

import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivityInCallRunnable implements Runnable {
    final NonFaceAppLiveChatActivityCallWebViewClient client;

    NonFaceAppLiveChatActivityInCallRunnable(NonFaceAppLiveChatActivityCallWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        this.client.activity.inCall = Integer.parseInt(StringDecoder.decodeBytesKeyK(1249300344, -2082774094, -1538194353, new byte[]{-33}, 1355553626)) > 0;
    }
}
