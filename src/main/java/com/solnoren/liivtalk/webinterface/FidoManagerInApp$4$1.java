package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class FidoManagerInApp$4$1
implements DialogInterface.OnClickListener {
    final /* synthetic */ FidoManagerInApp$4 this$1;

    FidoManagerInApp$4$1(FidoManagerInApp$4 fidoManagerInApp$4) {
        this.this$1 = fidoManagerInApp$4;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            dialogInterface.getClass()
                    .getMethod(StringDecoder.decode(615951909, -675073492, 1933507548, 185494915,
                    new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decode(1350545415, -1286520333, -320768126, 575843156, new byte[]{}))
                    > 1 ? 1 : 0])
                    .invoke(dialogInterface,
                    new Object[Integer.parseInt(StringDecoder.decode(1350545415, -1286520333, -320768126, 575843156, new byte[]{}))
                    <= 1 ? 0 : 1]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
