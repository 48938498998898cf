/*
 * On any button click, invokes one method on the clicked dialog by reflection, with its name from
 * StringDecoder, and ignores which button was pressed.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class DialogClickListener implements DialogInterface.OnClickListener {
    final CommonActivity activity;

    DialogClickListener(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The type array uses "> 1 ? 1 : 0" and the argument array "<= 1 ? 0 : 1" on the same
            // decoded number, so the two lengths always match.
            dialog.getClass()
                    .getMethod(StringDecoder.decodeIntBytesInt(1440239236, new byte[]{}, 711252936),
                            new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1540964001, 598441567,
                                    new byte[]{11})) > 1 ? 1 : 0])
                    .invoke(dialog,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1540964001, 598441567,
                                    new byte[]{11})) <= 1 ? 0 : 1]);
        } catch (Throwable t) {
            // Any Throwable from the lookup or the call leaves onClick unchanged, even though
            // onClick declares no checked exceptions.
            throw rethrow(t);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime. The RuntimeException return
        // type only lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
