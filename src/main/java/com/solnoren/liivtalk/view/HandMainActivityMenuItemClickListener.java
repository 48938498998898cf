package com.solnoren.liivtalk.view;

import android.view.View;

import com.solnoren.liivtalk.fab.FloatingActionMenu;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivityMenuItemClickListener implements View.OnClickListener
{
    final HandMainActivity activity;
    final String function;
    final String arg;
    final FloatingActionMenu fab;

    HandMainActivityMenuItemClickListener(HandMainActivity activity, String function, String arg, FloatingActionMenu menu) {
        this.activity = activity;
        this.function = function;
        this.arg = arg;
        this.fab = menu;
    }

    @Override
    public void onClick(View view)
    {
        try {

            this.activity.dispatchMenuFunction(this.function, this.arg);
            // The menu method name and the argument array layout come from encoded strings.
            FloatingActionMenu menu = this.fab;
            boolean flag = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-668142770, 1307377924, new byte[]{26}, -1033011795)) > 1;
            Class menuClass = menu.getClass();
            String methodName = StringDecoder.decodeIntBytesThreeInts(-238766237, new byte[]{}, -2043429757, 505955901, -1923632750);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-45}, -125408402, 864733980, 534927199)) > 0 ? 1
                    : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-668142770, 1307377924, new byte[]{26}, -1033011795)) > 1 ? 1 : 0] = boolean.class;
            Method method = menuClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-45}, -125408402, 864733980, 534927199)) > 0
                    ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-668142770, 1307377924, new byte[]{26}, -1033011795)) <= 1 ? 0 : 1] = flag;
            method.invoke(menu, args);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
