package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import unnamed.StringDecoder;

public class CommonActivity$19 implements DialogInterface.OnClickListener {
    final CommonActivity this$0;
    final Bundle val$bundle;

    CommonActivity$19(CommonActivity commonActivity, Bundle bundle) {
        this.this$0 = commonActivity;
        this.val$bundle = bundle;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            dialogInterface.getClass()
                    .getMethod(StringDecoder.decodeShortMid(-374514576, new byte[]{}, 1275529860),
                    new Class[Integer.parseInt(StringDecoder.decodeLongSecond(-521415164, new byte[]{-56}, 1228765458, 1973600590, 1882438040))
                    > 1 ? 1 : 0])
                    .invoke(dialogInterface,
                    new Object[Integer.parseInt(StringDecoder.decodeLongSecond(-521415164, new byte[]{-56}, 1228765458, 1973600590, 1882438040))
                    <= 1 ? 0 : 1]);
            this.this$0.requestFilteredPage(val$bundle);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
