package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class HandMainActivityFinishListener
implements DialogInterface.OnClickListener {
    final HandMainActivity activity;

    HandMainActivityFinishListener(HandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(-620938633, 459358145, 959724122, 2081365632, new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-642633762, -241443403, new byte[]{79}, -454625491)) > 1 ? 1 : 0])
                    .invoke(dialog,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-642633762, -241443403, new byte[]{79}, -454625491)) <= 1 ? 0 : 1]);
            this.activity.finish();
        }
        catch (Throwable throwable) {
            throw HandMainActivityFinishListener.sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
