package com.solnoren.liivtalk.view;

import android.view.View;

import com.solnoren.liivtalk.fab.FloatingActionMenu;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivity$27 implements View.OnClickListener
{
    final HandMainActivity this$0;
    final String val$action1;
    final String val$action2;
    final FloatingActionMenu val$fab;

    HandMainActivity$27(HandMainActivity activity, String action1, String action2, FloatingActionMenu menu) {
        this.this$0 = activity;
        this.val$action1 = action1;
        this.val$action2 = action2;
        this.val$fab = menu;
    }

    @Override
    public void onClick(View view)
    {
        try {

            this.this$0.dispatchMenuFunction(this.val$action1, this.val$action2);
            // The menu method name and the argument array layout come from encoded strings.
            FloatingActionMenu menu = this.val$fab;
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
