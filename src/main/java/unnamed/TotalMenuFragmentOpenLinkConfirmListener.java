/*
 * Opens the chosen catalog item's title as a Uri through an Intent, then acts on the dialog that
 * offered it. The Uri comes from a static one-String method on a class loaded by decoded name, and
 * the Intent pairs that Uri with a decoded action. One more decoded String method is applied to
 * the Intent before the owning fragment starts an activity with it. Any failure in these
 * reflective steps is rethrown unchanged.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Method;

    public class TotalMenuFragmentOpenLinkConfirmListener
            implements DialogInterface.OnClickListener
    {

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            try
            {
            // The item's title is the text handed to the Uri-producing method.
            String uriText = item.title;
            String action = StringDecoder.decodeBytesKeyB(-711506819, new byte[0], 186482503);
            Class<?> uriClass = Class.forName(StringDecoder.decodeBytesKeyC(-1384256417, -1658262496, new byte[0]));
            String uriMethodName = StringDecoder.decodeBytesKeyA(new byte[0], -366682453, -797701915);
            // The parameter and argument arrays are sized 0 or 1 and indexed 0 or 1 by two decoded
            // numbers, and the one slot holds String.class or the title.
            Class[] uriParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {
    78
}, -921385061, -1678177782, 325715384)) <= 0 ? 0 : 1];
            uriParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1607593306, 1534325476, 1810155405, 2058471234, new byte[] {
    -44
})) <= 1 ? 0 : 1] = String.class;
            Method uriMethod = uriClass.getMethod(uriMethodName, uriParamTypes);
            Object[] uriArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {
    78
}, -921385061, -1678177782, 325715384)) <= 0 ? 0 : 1];
            uriArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1607593306, 1534325476, 1810155405, 2058471234, new byte[] {
    -44
})) <= 1 ? 0 : 1] = uriText;
            Uri uri = (Uri) uriMethod.invoke(null, uriArgs);
            Intent intent = new Intent(action, uri);
            // A decoded String is passed to a one-String method on the Intent before the Intent is
            // started.
            String intentArgument = StringDecoder.decodeBytesKeyB(1940091779, new byte[0], 2055068738);
            String intentMethodName = StringDecoder.decodeBytesKeyE(-1401596066, new byte[0], -1938060307, -126706161);
            Class[] intentParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {
    78
}, -921385061, -1678177782, 325715384)) <= 0 ? 0 : 1];
            intentParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1607593306, 1534325476, 1810155405, 2058471234, new byte[] {
    -44
})) <= 1 ? 0 : 1] = String.class;
            Method intentMethod = intent.getClass().getMethod(intentMethodName, intentParamTypes);
            Object[] intentArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] {
    78
}, -921385061, -1678177782, 325715384)) <= 0 ? 0 : 1];
            intentArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1607593306, 1534325476, 1810155405, 2058471234, new byte[] {
    -44
})) <= 1 ? 0 : 1] = intentArgument;
            intentMethod.invoke(intent, intentArgs);
            // The fragment launches the activity, so the owner must still be attached to a host
            // when this runs.
            owner.startActivity(intent);
            // The dialog call comes only after a successful start; if startActivity throws, this
            // call is skipped and the exception propagates.
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyG(132666696, 2080773553, 1428542971, new byte[0]), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1607593306, 1534325476, 1810155405, 2058471234, new byte[] {
    -44
})) <= 1 ? 0 : 1]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1607593306, 1534325476, 1810155405, 2058471234, new byte[] {
    -44
})) <= 1 ? 0 : 1]);
            }
            catch (Throwable throwable)
            {
                // Rethrows the caught throwable as-is through the generic cast helper below,
                // without wrapping it.
                throw rethrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        final TotalMenuFragment owner;
        /**
         * The item chosen when the dialog was created; its title supplies the link text.
         */
        final CatalogItem item;

        TotalMenuFragmentOpenLinkConfirmListener(TotalMenuFragment fragment, CatalogItem item)
        {
            owner = fragment;
            this.item = item;
        }
    }
