/*
 * Responds to a dialog button by invoking a method, found by decoded name, on the dialog passed
 * in.
 */
package unnamed;

import android.content.DialogInterface;

    public class TotalMenuFragmentOpenLinkCancelListener
            implements DialogInterface.OnClickListener
    {

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            try
            {
            // The parameter and argument arrays are both sized 0 or 1 by the same decoded number.
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyB(1898224595, new byte[0], 50575553), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1911919724, new byte[0], -973487002)) <= 1 ? 0 : 1]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1911919724, new byte[0], -973487002)) <= 1 ? 0 : 1]);
            }
            catch (Throwable throwable)
            {
                throw rethrow(throwable);
            }
        }

        /**
         * The generic cast lets any caught throwable, checked or not, leave onClick unwrapped.
         * Erasure means the cast never fails, and the return type only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        final TotalMenuFragment owner;

        TotalMenuFragmentOpenLinkCancelListener(TotalMenuFragment fragment)
        {
            owner = fragment;
        }
    }
