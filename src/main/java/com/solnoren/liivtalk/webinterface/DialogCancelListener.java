/*
 * Handles the dismissing button of the same dialog. It only calls a method on the dialog whose
 * name is decoded at run time, with no reset or event, and rethrows any failure unchanged.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * Kept for symmetry with ConfirmClickListener; onClick never reads it.
     */
    final NBManagerItemCallback outer;

    DialogCancelListener(NBManagerItemCallback o) { outer = o; }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both array lengths come from the same decoded number through complementary tests, so the
        // signature and the arguments always match: 0 slots when it parses to at most 1, otherwise
        // 1.
        try {
            // Invokes a method of the dialog looked up by its encoded name
            dialogInterface.
                    getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(451090021, -599699153, 1999117620, new
                            byte[] { }, 1098594403),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1921727570, -1472755156, new byte[] { -106 }, 982071977)) > 1 ? 1 : 0]
                    ).invoke(dialogInterface,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1921727570, -1472755156, new byte[] { -106 }, 982071977)) <= 1 ? 0 : 1]
                    );
        }
        catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Rethrows any Throwable unchecked by an erased generic cast, without wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable TT) throws T {
        throw (T) TT;
    }
}
