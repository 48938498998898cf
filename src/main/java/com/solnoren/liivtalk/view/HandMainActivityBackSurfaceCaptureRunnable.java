package com.solnoren.liivtalk.view;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;

import unnamed.AppUtil;
import unnamed.DrawableUtil;
import unnamed.StringDecoder;

public class HandMainActivityBackSurfaceCaptureRunnable implements Runnable
{
    final HandMainActivity activity;

    HandMainActivityBackSurfaceCaptureRunnable(HandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try {

            Drawable drawable = AppUtil.captureViewDrawable(this.activity.context, this.activity.contentLayout);
            if (drawable != null)
            {
                DrawableUtil.setBackgroundDrawableCompat(this.activity.context, this.activity.backSurface, drawable);
                // The layout method name and the argument array layout come from encoded strings.
                RelativeLayout layout = this.activity.backSurface;
                int value = Integer.parseInt(StringDecoder.decodeFourIntsBytes(-1401806539, -1307186730, 1283570771, 658642076, new byte[]{62})) > 1
                        ? 1 : 0;
                Class layoutClass = layout.getClass();
                String methodName = StringDecoder.decodeIntBytesInt(-153405472,
                        new byte[]{}, 2009040335);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(1499687392, 1992004461, new byte[]{-124}, -1902379345))
                        > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-1401806539, -1307186730, 1283570771, 658642076, new byte[]{62})) > 1 ? 1
                        : 0] = int.class;
                Method method = layoutClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(1499687392, 1992004461, new byte[]{-124}, -1902379345))
                        > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-1401806539, -1307186730, 1283570771, 658642076, new byte[]{62})) <= 1 ? 0
                        : 1] = value;
                method.invoke(layout, args);
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }

    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
