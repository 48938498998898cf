package com.solnoren.liivtalk.view.nonfaceauth;

import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivity$8$1 implements Runnable {
    final NonFaceAppLiveChatActivity$8 this$1;

    NonFaceAppLiveChatActivity$8$1(NonFaceAppLiveChatActivity$8 client) {
        this.this$1 = client;
    }

    @Override
    public void run() {
        this.this$1.this$0.inCall = Integer.parseInt(StringDecoder.decodeBytesKeyK(1249300344, -2082774094, -1538194353, new byte[]{-33}, 1355553626)) > 0;
    }
}
