/*
 * Handles a confirm click on a contacts dialog by invoking, through reflection, a method on the
 * dialog whose name is decoded at run time. Any failure is rethrown unchecked.
 */
package unnamed;

import android.content.DialogInterface;

public class ContactsFragmentMessageConfirmListener implements DialogInterface.OnClickListener {
    final ContactsFragment fragment;

    ContactsFragmentMessageConfirmListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyG(-796786225, 1745568219, -927048909, new byte[]{}), new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyB(821715529, new byte[]{58}, 307959570)) >1?1:0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(821715529,new byte[]{58}, 307959570)) >1?1:0]);
        } catch (Throwable e) {
            throw sneakyRethrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type is never produced but lets callers write throw
        // sneakyRethrow(e).
        throw (T) thrown;
    }
}
