package com.solnoren.liivtalk.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivityTitleHideRunnable
implements Runnable {
    final HandMainActivity activity;

    HandMainActivityTitleHideRunnable(HandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            this.activity.titleBar.setVisible(Integer.parseInt(StringDecoder.decodeBytesKeyG(-820704729, 1293814381, 5500360, new byte[]{23})) > 1);
            // The same call with the value 8 is applied to each of the three title views.
            TextView textView = this.activity.titleText;
            Class textClass = textView.getClass();
            String textMethodName = StringDecoder.decodeBytesKeyB(-798586488, new byte[]{}, -100261220);
            Class[] textParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-41}, -1479135920, -1768613738, -21385307)) > 0 ? 1 : 0];
            textParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-820704729, 1293814381, 5500360, new byte[]{23})) > 1 ? 1 : 0] = int.class;
            Method textMethod = textClass.getMethod(textMethodName, textParamTypes);
            Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-41}, -1479135920, -1768613738, -21385307)) > 0 ? 1 : 0];
            textArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-820704729, 1293814381, 5500360, new byte[]{23})) > 1 ? 1 : 0] = 8;
            textMethod.invoke(textView, textArgs);
            View dividerView = this.activity.titleDivider;
            Class dividerClass = dividerView.getClass();
            String dividerMethodName = StringDecoder.decodeBytesKeyB(-798586488, new byte[]{}, -100261220);
            Class[] dividerParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-41}, -1479135920, -1768613738, -21385307)) > 0 ? 1 : 0];
            dividerParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-820704729, 1293814381, 5500360, new byte[]{23})) > 1 ? 1 : 0] = int.class;
            Method dividerMethod = dividerClass.getMethod(dividerMethodName, dividerParamTypes);
            Object[] dividerArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-41}, -1479135920, -1768613738, -21385307)) > 0 ? 1 : 0];
            dividerArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-820704729, 1293814381, 5500360, new byte[]{23})) > 1 ? 1 : 0] = 8;
            dividerMethod.invoke(dividerView, dividerArgs);
            ImageView iconView = this.activity.titleIcon;
            Class iconClass = iconView.getClass();
            String iconMethodName = StringDecoder.decodeBytesKeyB(-798586488, new byte[]{}, -100261220);
            Class[] iconParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-41}, -1479135920, -1768613738, -21385307)) > 0 ? 1 : 0];
            iconParamTypes[0] = int.class;
            iconClass.getMethod(iconMethodName, iconParamTypes).invoke(iconView, 8);
        }
        catch (Throwable throwable) {
            throw HandMainActivityTitleHideRunnable.sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
