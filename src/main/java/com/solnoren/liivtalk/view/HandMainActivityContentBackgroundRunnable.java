package com.solnoren.liivtalk.view;

import android.content.res.Resources;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.view.KBRelativeLayout;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivityContentBackgroundRunnable
implements Runnable {
    final HandMainActivityWebNavigationListener navigationListener;

    HandMainActivityContentBackgroundRunnable(HandMainActivityWebNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void run() {
        try {
            KBRelativeLayout layout = this.navigationListener.activity.contentLayout;
            Resources resources = this.navigationListener.activity.getResources();
            int colorId = Integer.parseInt(StringDecoder.decodeBytesKeyE(973778897, new byte[]{}, 1789290321, -1488711212)) <= 2131099659 ? R.color.WHITE : R.color.White;
            Class clazz = resources.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(898826470, new byte[]{}, 197767722, 1603074277);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-92}, 609836240, -1460368354, 130037239)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1900701170, -150785501, new byte[]{-11}, 392546052, -1629826618)) > 1 ? 1 : 0] = int.class;
            Method method = clazz.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-92}, 609836240, -1460368354, 130037239)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1900701170, -150785501, new byte[]{-11}, 392546052, -1629826618)) <= 1 ? 0 : 1] = colorId;
            layout.setBackgroundColor((Integer) method.invoke(resources, args));
        }
        catch (Throwable throwable) {
            throw HandMainActivityContentBackgroundRunnable.sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
