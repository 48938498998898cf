package com.solnoren.liivtalk.view;

import android.content.Context;

import com.solnoren.liivtalk.R;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivityAlertRunnable
implements Runnable {
    final HandMainActivity activity;
    final String message;

    HandMainActivityAlertRunnable(HandMainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            this.activity.setProgressVisible(Integer.parseInt(StringDecoder.decodeBytesKeyI(1172889708, new byte[]{-105}, 1456667004, 1454504422, 640821647)) > 1);
            HandMainActivity target = this.activity;
            Context context = target.context;
            int resId = Integer.parseInt(StringDecoder.decodeBytesKeyE(1774662065, new byte[]{}, -1599782805, 651482560)) > 2131755314 ? R.string.confirm : R.string.config_sendbird_calendar;
            Class clazz = context.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(1535523531, new byte[]{}, -750025731, 619045867);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1585989397, 1208124684, new byte[]{76})) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(1172889708, new byte[]{-105}, 1456667004, 1454504422, 640821647)) > 1 ? 1 : 0] = int.class;
            Method method = clazz.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1585989397, 1208124684, new byte[]{76})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyI(1172889708, new byte[]{-105}, 1456667004, 1454504422, 640821647)) <= 1 ? 0 : 1] = resId;
            // The second argument is the resource text resolved through the context.
            target.showAlert(message, (String) method.invoke(context, args), new HandMainActivityAlertConfirmListener(this));
        }
        catch (Throwable throwable) {
            throw HandMainActivityAlertRunnable.sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
