package com.solnoren.liivtalk.view.usim;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class UsimLoginRetryListener implements android.content.DialogInterface.OnClickListener
{
    final UsimLoginCommandListener listener;

    UsimLoginRetryListener(final UsimLoginCommandListener listener) {

        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        try {
            listener.activity.resetAndShowPage();
            // Calls a method on the dialog by a decoded name, through reflection
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyE(696191081, new byte[0], -669453183, 722476400), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-801185019, 1717056162, 1335112541, new byte[]{30})) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-801185019, 1717056162, 1335112541, new byte[]{30})) > 1 ? 1 : 0]);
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
