/*
 * Counts down to an automatic exit of the owning activity's app. On each tick, if
 * ReflectiveConfig.sdkFlagHigh is set, it converts the remaining milliseconds to whole seconds,
 * splits them into minutes and seconds, and logs a line made of a decoded prefix, separator and
 * suffix under the activity's tag. Ticks do nothing else. When the countdown ends, onFinish logs a
 * decoded message and calls exitApp.
 */
package com.solnoren.liivtalk.base.activity;

import android.os.CountDownTimer;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import unnamed.ReflectiveConfig;
import unnamed.LogHelper;
import unnamed.StringDecoder;

public class CommonActivityLogoutTimer extends CountDownTimer {
    final CommonActivity activity;

    /**
     * Both durations go straight to CountDownTimer, which calls onTick every interval and onFinish
     * once when the total has elapsed.
     */
    CommonActivityLogoutTimer(CommonActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // When the flag is false the tick does nothing at all, so the remaining-time log
            // appears only when it is set.
            if (ReflectiveConfig.sdkFlagHigh) {
                TimeUnit targetUnit = TimeUnit.SECONDS;
                TimeUnit sourceUnit = TimeUnit.MILLISECONDS;
                Class unitClass = targetUnit.getClass();
                // A TimeUnit method with a (long, TimeUnit) signature is looked up by decoded
                // name; parsed decoded integers pick the slot order, and the argument slots below
                // follow the same comparisons.
                String methodName = StringDecoder.decodeBytesKeyE(-1205187530, new byte[]{}, -1387848276, 1806984873);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(582482541, -2017187551,
                        511678088, 1394560990, new byte[]{})) > 1 ? 2 : 1];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1189028598, -1046473851,
                        new byte[]{-34})) > 1 ? 1 : 0] = long.class;
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(244232507, new byte[]{}, -486771302,
                        1684460375)) > 0 ? 1 : 0] = TimeUnit.class;
                Method method = unitClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(582482541, -2017187551,
                        511678088, 1394560990, new byte[]{})) > 3 ? 3 : 2];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1189028598, -1046473851,
                        new byte[]{-34})) > 1 ? 1 : 0] = millisUntilFinished;
                args[Integer.parseInt(StringDecoder.decodeBytesKeyE(244232507, new byte[]{}, -486771302,
                        1684460375)) > 0 ? 1 : 0] = sourceUnit;
                // On TimeUnit the only public method with this signature is convert, so calling it
                // on SECONDS with MILLISECONDS gives whole seconds, truncated: 125,400 ms gives
                // 125.
                long totalSeconds = (Long) method.invoke(targetUnit, args);
                // Example: 125 seconds gives 125 / 60 = 2 minutes and 125 % 60 = 5 seconds.
                long minutes = totalSeconds / 60L;
                long seconds = totalSeconds % 60L;
                String tag = this.activity.tag;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyW(-1456565278, 1263818401,
                        new byte[]{}, -867569366, -773668021);
                Class builderClass = builder.getClass();
                // This single decoded name is reused for every piece of the log line, with either
                // a String or a long parameter.
                String builderMethodName = StringDecoder.decodeBytesKeyL(-1159667678, -640145246, -598756150,
                        1470548318, new byte[]{});
                Class[] builderParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(244232507,
                        new byte[]{}, -486771302, 1684460375)) > 0 ? 1 : 0];
                builderParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1189028598, -1046473851,
                        new byte[]{-34})) > 1 ? 1 : 0] = String.class;
                Method builderMethod = builderClass.getMethod(builderMethodName, builderParamTypes);
                Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(244232507,
                        new byte[]{}, -486771302, 1684460375)) > 0 ? 1 : 0];
                builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1189028598, -1046473851,
                        new byte[]{-34})) > 1 ? 1 : 0] = prefix;
                StringBuilder afterPrefix = (StringBuilder) builderMethod.invoke(builder, builderArgs);
                // Minutes and seconds are added through the long-parameter overload, which on
                // StringBuilder is append(long), so they are not zero-padded: 65 seconds shows as
                // 1 and 5.
                StringBuilder afterMinutes = (StringBuilder) afterPrefix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1159667678, -640145246, -598756150, 1470548318,
                        new byte[]{}), long.class).invoke(afterPrefix, minutes);
                String separator = StringDecoder.decodeBytesKeyW(-1740997345, -1721659636, new byte[]{}, -343040059,
                        368369090);
                StringBuilder afterSeparator = (StringBuilder) afterMinutes.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1159667678, -640145246, -598756150, 1470548318,
                        new byte[]{}), String.class).invoke(afterMinutes, separator);
                StringBuilder afterSeconds = (StringBuilder) afterSeparator.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1159667678, -640145246, -598756150, 1470548318,
                        new byte[]{}), long.class).invoke(afterSeparator, seconds);
                String suffix = StringDecoder.decodeBytesKeyW(2146989825, -1873304752, new byte[]{}, -1576265328,
                        -1704430928);
                StringBuilder afterSuffix = (StringBuilder) afterSeconds.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1159667678, -640145246, -598756150, 1470548318,
                        new byte[]{}), String.class).invoke(afterSeconds, suffix);
                // The finished builder becomes a String through a decoded no-argument method and
                // is logged with the activity's tag.
                LogHelper.logDebugWithTag(tag,
                        (String) afterSuffix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 368335932, 1436524313))
                        .invoke(afterSuffix));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onFinish() {
        // Runs once, after the last tick, and does not check sdkFlagHigh: it always logs and then
        // calls exitApp.
        LogHelper.logDebugWithTag(this.activity.tag, StringDecoder.decodeBytesKeyD(new byte[]{}, -357270265, 2008510377, 1478325186));
        this.activity.exitApp();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Lets reflective checked exceptions from onTick escape unchanged, since the override
        // cannot declare them.
        throw (T) thrown;
    }
}
