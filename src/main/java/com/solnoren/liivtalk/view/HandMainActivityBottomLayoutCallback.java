package com.solnoren.liivtalk.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solnoren.liivtalk.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;
import unnamed.LayoutFragment;
import unnamed.AppUtil;

public class HandMainActivityBottomLayoutCallback implements LayoutFragment.Callback {
    final HandMainActivity activity;
    final JSONObject json;

    HandMainActivityBottomLayoutCallback(final HandMainActivity activity, final JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public LinearLayout.LayoutParams getItemLayoutParams(final int position, final int length) {
        return new LinearLayout.LayoutParams(Integer.parseInt(StringDecoder.decodeBytesKeyG(1112668083, 830346074, 1339388654, new byte[0])) > -2 ? -1 : -2,
                Integer.parseInt(StringDecoder.decodeBytesKeyG(1112668083, 830346074, 1339388654, new byte[0])) <= -2 ? -2 : -1, 1.0f);
    }

    @Override
    public void onRootReady(final ViewGroup layoutRoot, final String layoutJsonData) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LogHelper.logDebugWithTag(HandMainActivity.TAG, StringDecoder.decodeBytesKeyE(1661272508, new byte[0], 1729787266, 169286211));
        final Class<?> groupClass = layoutRoot.getClass();
        final String countMethodName = StringDecoder.decodeBytesKeyB(390967305, new byte[0], -2035409664);
        final int one = 1;
        final byte[] key = new byte[1];
        final Integer zero = 0;
        key[0] = -12;
        if (((Integer) groupClass.getMethod(countMethodName,
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-735645808, key, -145763114, 1355719633)) > 1 ? 1 : 0])
                .invoke(layoutRoot,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-735645808, new byte[0], -145763114, 1355719633)) > 1 ? 1 : 0]))
                .intValue() <= 0) {
            // no items: hide both bottom views
            final View bottomBarView = activity.bottomBarView;
            final Class<?> barClass = bottomBarView.getClass();
            final String barMethodName = StringDecoder.decodeBytesKeyJ(1686605181, 230155741, new byte[0], 1043105417, 424636783);
            final Class[] barTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1276625814, 1368152413, new byte[0])) > 0 ? 1 : 0];
            barTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-735645808, new byte[0], -145763114, 1355719633)) > 1 ? 1 : 0] = int.class;
            final Method barMethod = barClass.getMethod(barMethodName, barTypes);
            final Object[] barArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1276625814, 1368152413, new byte[0])) > 0 ? 1 : 0];
            barArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-735645808, new byte[0], -145763114, 1355719633)) > 1 ? 1 : 0] = 8;
            barMethod.invoke(bottomBarView, barArgs);
            final View bottomButtonLayout = activity.bottomButtonLayout;
            final Class<?> buttonClass = bottomButtonLayout.getClass();
            final String buttonMethodName = StringDecoder.decodeBytesKeyJ(1686605181, 230155741, new byte[0], 1043105417, 424636783);
            final Class[] buttonTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1276625814, 1368152413, new byte[0])) > 0 ? 1 : 0];
            buttonTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-735645808, new byte[0], -145763114, 1355719633)) > 1 ? 1 : 0] = int.class;
            final Method buttonMethod = buttonClass.getMethod(buttonMethodName, buttonTypes);
            final Object[] buttonArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1276625814, 1368152413, new byte[0])) > 0 ? 1 : 0];
            buttonArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-735645808, new byte[0], -145763114, 1355719633)) <= 1 ? 0 : one] = 8;
            buttonMethod.invoke(bottomButtonLayout, buttonArgs);
        } else {
            final View bottomBarView = activity.bottomBarView;
            bottomBarView.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1686605181, 230155741, new byte[0], 1043105417, 424636783), int.class).invoke(bottomBarView, zero);
            final View bottomButtonLayout = activity.bottomButtonLayout;
            bottomButtonLayout.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1686605181, 230155741, new byte[0], 1043105417, 424636783), int.class).invoke(bottomButtonLayout, zero);
            final Context context = activity.context;
            final Resources resources = (Resources) context.getClass().getMethod(StringDecoder.decodeBytesKeyC(-57016918, -1006218651, new byte[0])).invoke(context);
            float size = ((Integer) resources.getClass().getMethod(StringDecoder.decodeBytesKeyG(1723077889, -1414162267, 774917007, new byte[0]), int.class).invoke(resources, R.dimen.dp_64)).intValue();
            final String sizeKey = StringDecoder.decodeBytesKeyQ(new byte[0], -878119132, 1206820233, -223654133);
            final String sizeValue = (String) json.getClass().getMethod(StringDecoder.decodeBytesKeyQ(new byte[0], -1444323259, 1458392269, -1327532768), String.class).invoke(json, sizeKey);
            if (!StringFormatUtils.isBlankOrUnmatched(sizeValue)) {
                try {
                    size = AppUtil.spToPx(activity.context, Float.parseFloat(sizeValue));
                }
                catch (Exception ex) {
                    // fall back to the default height
                    final Context fallbackContext = activity.context;
                    final Resources fallbackResources = (Resources) fallbackContext.getClass().getMethod(StringDecoder.decodeBytesKeyC(-57016918, -1006218651, new byte[0])).invoke(fallbackContext);
                    size = ((Integer) fallbackResources.getClass().getMethod(StringDecoder.decodeBytesKeyG(1723077889, -1414162267, 774917007, new byte[0]), int.class).invoke(fallbackResources, R.dimen.dp_64)).intValue();
                }
            }
            final View barView = activity.bottomBarView;
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barView.getClass().getMethod(StringDecoder.decodeBytesKeyB(-797734637, new byte[0], -782719351)).invoke(barView);
            layoutParams.height = (int) size;
            final View barViewTarget = activity.bottomBarView;
            barViewTarget.getClass().getMethod(StringDecoder.decodeBytesKeyC(-72276108, -274260931, new byte[0]), ViewGroup.LayoutParams.class).invoke(barViewTarget, layoutParams);
            final View exitButtons = activity.exitButtons;
            exitButtons.getClass().getMethod(StringDecoder.decodeBytesKeyC(-72276108, -274260931, new byte[0]), ViewGroup.LayoutParams.class).invoke(exitButtons, layoutParams);
            if (activity.animateExitChannel) {
                final View animatedButtons = activity.exitButtons;
                final float height = layoutParams.height;
                animatedButtons.getClass().getMethod(StringDecoder.decodeBytesKeyC(-2139275203, 1922294827, new byte[0]), float.class).invoke(animatedButtons, height);
                if (size > 0.0f) {
                    final View shownButtons = activity.exitButtons;
                    shownButtons.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1686605181, 230155741, new byte[0], 1043105417, 424636783), int.class).invoke(shownButtons, zero);
                }
            }
            final String colorKey = StringDecoder.decodeBytesKeyG(301315628, -1403170069, 110993512, new byte[0]);
            final String colorSetting = (String) json.getClass().getMethod(StringDecoder.decodeBytesKeyQ(new byte[0], -1444323259, 1458392269, -1327532768), String.class).invoke(json, colorKey);
            final FrameLayout containerLayout = (FrameLayout) activity.findViewById(R.id.container_layout);
            final RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) containerLayout.getClass().getMethod(StringDecoder.decodeBytesKeyB(-797734637, new byte[0], -782719351)).invoke(containerLayout);
            layoutRules: {
                if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], 1677882397, 2077101255, -930576470, -1028713369))
                        .getMethod(StringDecoder.decodeBytesKeyQ(new byte[0], 978421514, -1468179870, -938080890), CharSequence.class).invoke(null, colorSetting)) {
                    final String converted = (String) colorSetting.getClass().getMethod(StringDecoder.decodeBytesKeyI(1046734823, new byte[0], -489553430, 1454189954, -964150590)).invoke(colorSetting);
                    final String compared = StringDecoder.decodeBytesKeyJ(-880218187, -979029618, new byte[0], 1121825354, -1077579641);
                    if (!(Boolean) converted.getClass().getMethod(StringDecoder.decodeBytesKeyQ(new byte[0], -1411328677, 1352913309, 1102476932), String.class).invoke(converted, compared)) {
                        final View buttonLayout = activity.bottomButtonLayout;
                        final String colorValue = StringDecoder.decodeBytesKeyK(-1579500357, -274151230, -2049127465, new byte[0], -1535221488);
                        final int color = (Integer) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], 559226857, -1867713186, -1853160784, -167333949))
                                .getMethod(StringDecoder.decodeBytesKeyJ(-442455606, -332674292, new byte[0], 2006827519, -2015629044), String.class).invoke(null, colorValue);
                        buttonLayout.getClass().getMethod(StringDecoder.decodeBytesKeyK(20855170, -1693063169, -1928287637, new byte[0], 2032753046), int.class).invoke(buttonLayout, color);
                        containerParams.getClass().getMethod(StringDecoder.decodeBytesKeyF(-165849698, -556418178, new byte[0], -1949047324), int.class).invoke(containerParams, 2);
                        containerParams.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1661827089, -1175474640, -425464264, -1611111310, new byte[0]), int.class).invoke(containerParams, 12);
                        break layoutRules;
                    }
                }
                final View buttonLayout = activity.bottomButtonLayout;
                final String colorValue = StringDecoder.decodeBytesKeyC(1259892558, 947094182, new byte[0]);
                final int color = (Integer) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], 559226857, -1867713186, -1853160784, -167333949))
                        .getMethod(StringDecoder.decodeBytesKeyJ(-442455606, -332674292, new byte[0], 2006827519, -2015629044), String.class).invoke(null, colorValue);
                buttonLayout.getClass().getMethod(StringDecoder.decodeBytesKeyK(20855170, -1693063169, -1928287637, new byte[0], 2032753046), int.class).invoke(buttonLayout, color);
                containerParams.getClass().getMethod(StringDecoder.decodeBytesKeyF(-165849698, -556418178, new byte[0], -1949047324), int.class).invoke(containerParams, 12);
                containerParams.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1661827089, -1175474640, -425464264, -1611111310, new byte[0]), int.class, int.class).invoke(containerParams, 2, R.id.bottom_layout);
            }
            containerLayout.getClass().getMethod(StringDecoder.decodeBytesKeyC(-72276108, -274260931, new byte[0]), ViewGroup.LayoutParams.class).invoke(containerLayout, containerParams);
        }
    }

    @Override
    public void onSwitchChanged(final CompoundButton buttonView, final String function, final String args) {
        try {
            final StringBuilder sb = new StringBuilder();
            final String prefix = StringDecoder.decodeBytesKeyI(-1128449738, new byte[0], -1800891234, 1763521790, -1526952569);
            final Class<?> sbClass = sb.getClass();
            final String appendName = StringDecoder.decodeBytesKeyB(-776675709, new byte[0], 1176514490);
            final Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1276625814, 1368152413, new byte[0])) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-735645808, new byte[0], -145763114, 1355719633)) > 1 ? 1 : 0] = String.class;
            final Method appendMethod = sbClass.getMethod(appendName, appendTypes);
            final Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1276625814, 1368152413, new byte[0])) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-735645808, new byte[0], -145763114, 1355719633)) > 1 ? 1 : 0] = prefix;
            final StringBuilder sb2 = (StringBuilder) appendMethod.invoke(sb, appendArgs);
            final Class<?> sb2Class = sb2.getClass();
            final String appendName2 = StringDecoder.decodeBytesKeyB(-776675709, new byte[0], 1176514490);
            final Class[] appendTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1276625814, 1368152413, new byte[0])) > 0 ? 1 : 0];
            appendTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyE(-735645808, new byte[0], -145763114, 1355719633)) > 1 ? 1 : 0] = String.class;
            final Method appendMethod2 = sb2Class.getMethod(appendName2, appendTypes2);
            final Object[] appendArgs2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1276625814, 1368152413, new byte[0])) > 0 ? 1 : 0];
            appendArgs2[Integer.parseInt(StringDecoder.decodeBytesKeyE(-735645808, new byte[0], -145763114, 1355719633)) > 1 ? 1 : 0] = function;
            final StringBuilder sb3 = (StringBuilder) appendMethod2.invoke(sb2, appendArgs2);
            final String separator = StringDecoder.decodeBytesKeyB(-686340645, new byte[0], -471549406);
            final Class<?> sb3Class = sb3.getClass();
            final String appendName3 = StringDecoder.decodeBytesKeyB(-776675709, new byte[0], 1176514490);
            final Class[] appendTypes3 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1276625814, 1368152413, new byte[0])) > 0 ? 1 : 0];
            appendTypes3[Integer.parseInt(StringDecoder.decodeBytesKeyE(-735645808, new byte[0], -145763114, 1355719633)) > 1 ? 1 : 0] = String.class;
            final StringBuilder sb4 = (StringBuilder) sb3Class.getMethod(appendName3, appendTypes3).invoke(sb3, separator);
            final StringBuilder sb5 = (StringBuilder) sb4.getClass().getMethod(StringDecoder.decodeBytesKeyB(-776675709, new byte[0], 1176514490), String.class).invoke(sb4, args);
            final String suffix = StringDecoder.decodeBytesKeyI(-1221413541, new byte[0], 696923767, 879259675, -348324378);
            final StringBuilder sb6 = (StringBuilder) sb5.getClass().getMethod(StringDecoder.decodeBytesKeyB(-776675709, new byte[0], 1176514490), String.class).invoke(sb5, suffix);
            final String message = (String) sb6.getClass().getMethod(StringDecoder.decodeBytesKeyC(-639598080, -1774177370, new byte[0])).invoke(sb6);
            LogHelper.logDebugWithTag(HandMainActivity.TAG, message);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
