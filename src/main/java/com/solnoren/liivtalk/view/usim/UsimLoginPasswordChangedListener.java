package com.solnoren.liivtalk.view.usim;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class UsimLoginPasswordChangedListener implements android.content.DialogInterface.OnClickListener
{
    final UsimLoginResponseListener listener;

    UsimLoginPasswordChangedListener(final UsimLoginResponseListener listener) {

        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            // Calls a method on the dialog by a decoded name, through reflection
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyG(1935494193, 1651437283, 1082472635, new byte[0]), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{39}, -923156038, 1363871757, -526133507, 1657558416)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{39}, -923156038, 1363871757, -526133507, 1657558416)) > 1 ? 1 : 0]);
            listener.usimLogin.returnResult(Integer.parseInt(StringDecoder.decodeBytesKeyK(1265569890, -724729295, 649709743, new byte[]{46}, -1465814665)) > 0, StringDecoder.decodeBytesKeyB(1743935285, new byte[0], 202628424));
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
