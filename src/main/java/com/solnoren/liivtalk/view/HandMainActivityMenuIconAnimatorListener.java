package com.solnoren.liivtalk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.solnoren.liivtalk.fab.FloatingActionMenu;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

/* compiled from: HandMainActivity */
public class HandMainActivityMenuIconAnimatorListener extends AnimatorListenerAdapter {
    final Drawable checkedIcon;
    final FloatingActionMenu fab;
    final Drawable uncheckedIcon;
    final HandMainActivity activity;

    HandMainActivityMenuIconAnimatorListener(HandMainActivity activity, FloatingActionMenu fab, Drawable checkedIcon, Drawable uncheckedIcon) {
        this.activity = activity;
        this.fab = fab;
        this.checkedIcon = checkedIcon;
        this.uncheckedIcon = uncheckedIcon;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        try {
            FloatingActionMenu menu = this.fab;
            ImageView menuIcon = (ImageView) menu.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-931618651, -59679044, new byte[0], 1138169537, -1012015943), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{(byte) 65}, 1699224999, 1134609055)) > 1 ? 1 : 0)]).invoke(menu, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{(byte) 65}, 1699224999, 1134609055)) > 1 ? 1 : 0)]);
            FloatingActionMenu stateMenu = this.fab;
            Drawable icon = ((Boolean) stateMenu.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1606710052, 1009629870, 461339126, new byte[0], -825309767), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{(byte) 65}, 1699224999, 1134609055)) > 1 ? 1 : 0)]).invoke(stateMenu, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{(byte) 65}, 1699224999, 1134609055)) > 1 ? 1 : 0)])).booleanValue() ? this.checkedIcon : this.uncheckedIcon;
            Class<?> iconClass = menuIcon.getClass();
            String setterName = StringDecoder.decodeBytesKeyF(-859503299, -2003477779, new byte[0], 1028941764);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(64572471, 1949756658, -2034406661, -1662766477, new byte[]{(byte) -6})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{(byte) 65}, 1699224999, 1134609055)) > 1 ? 1 : 0] = Drawable.class;
            Method setter = iconClass.getMethod(setterName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(64572471, 1949756658, -2034406661, -1662766477, new byte[]{(byte) -6})) > 0 ? 1 : 0];
            arguments[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{(byte) 65}, 1699224999, 1134609055)) <= 1 ? 0 : 1] = icon;
            setter.invoke(menuIcon, arguments);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
