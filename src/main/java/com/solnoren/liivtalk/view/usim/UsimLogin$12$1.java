package com.solnoren.liivtalk.view.usim;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class UsimLogin$12$1 implements android.content.DialogInterface.OnClickListener
{
    final UsimLogin$12 this$1;

    UsimLogin$12$1(final UsimLogin$12 parent) {

        this$1 = parent;
    }

    @Override
    public void onClick(final DialogInterface obj, final int n) {
        try {
            // Calls a method on the dialog by a decoded name, through reflection
            obj.getClass().getMethod(StringDecoder.decodeBytesKeyG(1935494193, 1651437283, 1082472635, new byte[0]), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{39}, -923156038, 1363871757, -526133507, 1657558416)) > 1 ? 1 : 0]).invoke(obj, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{39}, -923156038, 1363871757, -526133507, 1657558416)) > 1 ? 1 : 0]);
            this$1.usimLogin.returnResult(Integer.parseInt(StringDecoder.decodeBytesKeyK(1265569890, -724729295, 649709743, new byte[]{46}, -1465814665)) > 0, StringDecoder.decodeBytesKeyB(1743935285, new byte[0], 202628424));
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
