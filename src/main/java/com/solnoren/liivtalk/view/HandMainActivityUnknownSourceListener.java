package com.solnoren.liivtalk.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import unnamed.StringDecoder;

public class HandMainActivityUnknownSourceListener
implements DialogInterface.OnClickListener {
    final HandMainActivity activity;

    HandMainActivityUnknownSourceListener(HandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(1853056263, new byte[]{}, -649191557),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1382466791, new byte[]{-25}, -24588323, -1807868063, -479789898)) > 1 ? 1 : 0])
                    .invoke(dialog,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1382466791, new byte[]{-25}, -24588323, -1807868063, -479789898)) <= 1 ? 0 : 1]);
            // Older platforms use a different intent action.
            Intent intent = Build.VERSION.SDK_INT < 14
                    ? new Intent(StringDecoder.decodeBytesKeyG(-1525446367, -237657055, -1767304848, new byte[]{}))
                    : new Intent(StringDecoder.decodeBytesKeyB(-1202596835, new byte[]{}, 1585102195));
            this.activity.startActivity(intent);
        }
        catch (Throwable throwable) {
            throw HandMainActivityUnknownSourceListener.sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
