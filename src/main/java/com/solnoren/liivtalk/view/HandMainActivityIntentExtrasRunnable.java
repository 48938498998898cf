package com.solnoren.liivtalk.view;

import android.content.Intent;
import android.os.Bundle;

import unnamed.StringDecoder;

public class HandMainActivityIntentExtrasRunnable
implements Runnable {
    final HandMainActivityWebNavigationListener navigationListener;

    HandMainActivityIntentExtrasRunnable(HandMainActivityWebNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void run() {
        try {
            HandMainActivity target = this.navigationListener.activity;
            Intent intent = this.navigationListener.activity.getIntent();
            target.handleExtras((Bundle) intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1214922245, -57118527, new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1773530539, 155013505, 90175023, 1318427961, new byte[]{38})) > 1 ? 1 : 0])
                    .invoke(intent,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1773530539, 155013505, 90175023, 1318427961, new byte[]{38})) <= 1 ? 0 : 1]));
        }
        catch (Throwable throwable) {
            throw HandMainActivityIntentExtrasRunnable.sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
