package com.solnoren.liivtalk.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solnoren.liivtalk.fab.FloatingActionMenu;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivityMenuButtonClickListener implements View.OnClickListener
{
    final HandMainActivity activity;
    final FloatingActionMenu fab;
    final String activeText;
    final String inactiveText;

    HandMainActivityMenuButtonClickListener(HandMainActivity activity, FloatingActionMenu menu, String activeText, String inactiveText) {
        this.activity = activity;
        this.fab = menu;
        this.activeText = activeText;
        this.inactiveText = inactiveText;
    }

    @Override
    public void onClick(View view)
    {
        try {
            // Menu and view methods are looked up by encoded names at runtime.
            FloatingActionMenu menu = this.fab;
            Class menuClass = menu.getClass();
            String queryName = StringDecoder.decodeIntBytesInt(465785419, new byte[]{}, 1997370497);
            Boolean boxedTrue = true;
            Integer boxedOne = 1;
            if ((Boolean) menuClass.getMethod(queryName,
                    new Class[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(372284636, 1179965020, new byte[]{-57}, 1880366853)) > 1 ? 1 : 0])
                    .invoke(menu,
                    new Object[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(372284636, 1179965020, new byte[]{-57}, 1880366853)) > 1 ? 1 : 0])) {
                boolean flag = Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(372284636, 1179965020, new byte[]{-57}, 1880366853)) > 1;
                String flagSetterName = StringDecoder.decodeIntBytesThreeInts(-146080532, new byte[]{}, -1014626155, -991931626, 1925333163);
                Class[] flagParamTypes = new Class[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(419131907, -1161571109, new byte[]{51}, -1903969944))
                        > 0 ? 1 : 0];
                flagParamTypes[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(372284636, 1179965020, new byte[]{-57}, 1880366853)) > 1 ? 1 : 0] = boolean.class;
                Method flagSetter = menu.getClass().getMethod(flagSetterName, flagParamTypes);
                Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(419131907, -1161571109, new byte[]{51}, -1903969944))
                        > 0 ? 1 : 0];
                flagArgs[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(372284636, 1179965020, new byte[]{-57}, 1880366853)) > 1 ? 1 : 0] = flag;
                flagSetter.invoke(menu, flagArgs);
                String text = this.activeText;
                String textSetterName = StringDecoder.decodeBytesTwoInts(new byte[]{}, 299142836,
                        -43778178);
                Class[] textParamTypes = new Class[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(419131907, -1161571109, new byte[]{51}, -1903969944))
                        > 0 ? 1 : 0];
                textParamTypes[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(372284636, 1179965020, new byte[]{-57}, 1880366853)) > 1 ? 1 : 0] = String.class;
                Method textSetter = menu.getClass().getMethod(textSetterName, textParamTypes);
                Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(419131907, -1161571109, new byte[]{51}, -1903969944))
                        > 0 ? 1 : 0];
                textArgs[0] = text;
                textSetter.invoke(menu, textArgs);
                menu.getClass()
                        .getMethod(StringDecoder.decodeBytesTwoInts(new byte[]{},
                        1260736, -813730674), boolean.class).invoke(menu, false);
                WebView webView = this.activity.containerFragment.getWebView();
                webView.getClass()
                        .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(-605685102, 1992063452,
                        new byte[]{}, -1423994020, -1777995494), int.class)
                        .invoke(webView, boxedOne);
                if ((this.activity.headerToolbar != null) && (this.activity.bottomFragment != null)) {
                    View headerView = this.activity.headerToolbar.getView();
                    headerView.getClass()
                            .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(-605685102, 1992063452,
                            new byte[]{}, -1423994020, -1777995494), int.class)
                            .invoke(headerView, boxedOne);
                    View bottomView = this.activity.bottomFragment.getView();
                    bottomView.getClass()
                            .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(-605685102, 1992063452,
                            new byte[]{}, -1423994020, -1777995494), int.class)
                            .invoke(bottomView, boxedOne);
                    View bottomBar = this.activity.bottomBarView;
                    bottomBar.getClass()
                            .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(-605685102, 1992063452,
                            new byte[]{}, -1423994020, -1777995494), int.class)
                            .invoke(bottomBar, boxedOne);
                    FrameLayout dim = this.activity.dimLayout;
                    dim.getClass()
                            .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(-605685102, 1992063452,
                            new byte[]{}, -1423994020, -1777995494), int.class)
                            .invoke(dim, boxedOne);
                }
            } else {
                menu.getClass()
                        .getMethod(StringDecoder.decodeBytesTwoInts(new byte[]{}, -1078602156, -1642601943), boolean.class)
                        .invoke(menu, boxedTrue);
                String text = this.inactiveText;
                menu.getClass()
                        .getMethod(StringDecoder.decodeBytesTwoInts(new byte[]{}, 299142836,
                        -43778178), String.class).invoke(menu, text);
                menu.getClass()
                        .getMethod(StringDecoder.decodeIntBytesTwoInts(-169302322,
                        new byte[]{}, 428289221, 1350176209))
                        .invoke(menu);
                menu.getClass()
                        .getMethod(StringDecoder.decodeBytesTwoInts(new byte[]{},
                        1260736, -813730674), boolean.class).invoke(menu, boxedTrue);
                WebView webView = this.activity.containerFragment.getWebView();
                webView.getClass()
                        .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(-605685102, 1992063452,
                        new byte[]{}, -1423994020, -1777995494), int.class)
                        .invoke(webView, 4);
                if ((this.activity.headerToolbar != null) && (this.activity.bottomFragment != null)) {
                    View headerView = this.activity.headerToolbar.getView();
                    headerView.getClass()
                            .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(-605685102, 1992063452,
                            new byte[]{}, -1423994020, -1777995494), int.class)
                            .invoke(headerView, 4);
                    View bottomView = this.activity.bottomFragment.getView();
                    bottomView.getClass()
                            .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(-605685102, 1992063452,
                            new byte[]{}, -1423994020, -1777995494), int.class)
                            .invoke(bottomView, 4);
                    View bottomBar = this.activity.bottomBarView;
                    bottomBar.getClass()
                            .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(-605685102, 1992063452,
                            new byte[]{}, -1423994020, -1777995494), int.class)
                            .invoke(bottomBar, 4);
                    FrameLayout dim = this.activity.dimLayout;
                    dim.getClass()
                            .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(-605685102, 1992063452,
                            new byte[]{}, -1423994020, -1777995494), int.class)
                            .invoke(dim, 4);
                }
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
