package com.solnoren.liivtalk.view;

import android.view.View;

import com.solnoren.liivtalk.fab.FloatingActionMenu;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivityMenuLabelClickListener implements View.OnClickListener
{
    final HandMainActivity activity;
    final String function;
    final String arg;
    final FloatingActionMenu fab;

    HandMainActivityMenuLabelClickListener(HandMainActivity activity, String function, String arg, FloatingActionMenu menu) {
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
