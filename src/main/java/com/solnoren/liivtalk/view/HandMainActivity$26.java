package com.solnoren.liivtalk.view;

import android.view.View;

import com.solnoren.liivtalk.fab.FloatingActionMenu;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivity$26 implements View.OnClickListener
{
    final HandMainActivity this$0;
    final String val$action1;
    final String val$action2;
    final FloatingActionMenu val$fab;

    HandMainActivity$26(HandMainActivity activity, String action1, String action2, FloatingActionMenu menu) {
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
            boolean flag = Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-1047022859, -1316530455, new byte[]{41}, -1738301814, -1627190404))
                    > 1;
            Class menuClass = menu.getClass();
            String methodName = StringDecoder.decodeFourIntsBytes(-1404339989, 1005258215, -2030704548, -23017204, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-31}, 1221318755, -1039572750, 1348329009)) > 0
                    ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-1047022859, -1316530455, new byte[]{41}, -1738301814, -1627190404)) > 1 ? 1 : 0] = boolean.class;
            Method method = menuClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesThreeInts(new byte[]{-31}, 1221318755, -1039572750, 1348329009)) > 0
                    ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeTwoIntsBytesTwoInts(-1047022859, -1316530455, new byte[]{41}, -1738301814, -1627190404)) <= 1 ? 0
                    : 1] = flag;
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
