package com.solnoren.liivtalk.view.nonfaceauth;

import android.content.DialogInterface;

import unnamed.ActivityResultCode;
import unnamed.StringDecoder;

public class NonFaceAppLiveChatActivity$2 implements DialogInterface.OnClickListener {
    final NonFaceAppLiveChatActivity this$0;

    NonFaceAppLiveChatActivity$2(NonFaceAppLiveChatActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyK(1353665767, -997904940, -1610421629, new byte[0], -918780483), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(270137937, new byte[]{-71}, -1527254880, -685647913)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(270137937, new byte[]{-71}, -1527254880, -685647913)) <= 1 ? 0 : 1]);
            this$0.finishWithResult(null, ActivityResultCode.ErrorCode.CANCELED);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
