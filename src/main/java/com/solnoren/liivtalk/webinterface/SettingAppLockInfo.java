/*
 * Bridges named web-page actions to the app-lock and notification features of the host app, and
 * sends each answer back to the page by loading a callback string into the WebView. execute turns
 * the action name into its String hash code, URL-decodes one argument into a Bundle, and
 * dispatches on the hash to one of three private handlers. Each handler either answers at once
 * through mWebView.loadUrl or starts a screen or settings page with the callback id for a later
 * reply. Every failure inside execute or a handler is caught as a Throwable and rethrown unchanged
 * by rethrowUnchecked, so callers see the original exception type.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.activity.AppLockActivity;
import com.solnoren.liivtalk.view.HandMainActivity;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.StringDecoder;
import unnamed.IntentUtils;
import unnamed.DebugLog;

/**
 * A WebinterfaceBase plugin with no state of its own: each call works only from its arguments, the
 * inherited mWebView and mHostActivity, and the MessengerPrefs singleton.
 */
public class SettingAppLockInfo extends WebinterfaceBase {

        /**
         * Log tag passed to LogHelper for both the error log in execute and the debug logs of the
         * callback strings.
         */
        public static final String TAG = "SettingAppLockInfo";

        /**
         * Switch labels for execute, each compared with action.hashCode(). A label such as
         * APP_LOCK_SETTING = 117311940 therefore matches any action string whose String.hashCode()
         * is 117311940. Changing an action name means recomputing its constant here.
         */
        public static final class $ActionCode {
                public static final int APP_LOCK_STATUS = -1922591234;
                public static final int APP_ALARM_SELECT_ITEM = -706067713;
                public static final int APP_LOCK_SETTING = 117311940;
        }

        /**
         * Dispatches one call from the page. The argument Bundle is built before the switch, so a
         * missing or malformed argument takes the error-callback path even when the action is
         * unknown. An unknown action with a valid argument throws NoServiceFoundException instead.
         * A null action fails at hashCode with a NullPointerException, which also ends in the
         * error callback.
         */
        @Override
        public void execute(String action, JSONObject args, String callbackId) throws NoServiceFoundException {
                // The outer try exists only so that checked reflection exceptions raised while
                // building the error reply can leave through rethrowUnchecked without being
                // declared.
                try {
                        try {
                                // Only the hash is compared; no equals check on the action text
                                // follows.
                                int actionCode = action.hashCode();
                                // Reads one string from args under a key returned by
                                // StringDecoder.decode, URL-decodes it with the charset name from
                                // the second call, and hands the result to CachingUtil.decodeUrl.
                                // JSONException from a missing key, or
                                // UnsupportedEncodingException from the charset name, lands in the
                                // catch below.
                                Bundle bundle = CachingUtil.decodeUrl(URLDecoder.decode(
                                                args.getString(StringDecoder.decode(-2114827049, -1955183194, new byte[]{})),
                                                StringDecoder.decode(1605468196, 465111568, new byte[]{}, 893725145, -479995880)));

                                // Each handler receives the same Bundle and callbackId;
                                // appLockStatus ignores the Bundle.
                                switch (actionCode) {
                                        case SettingAppLockInfo.$ActionCode.APP_ALARM_SELECT_ITEM:
                                                appAlarmSelectItem(bundle, callbackId);
                                                break;
                                        case SettingAppLockInfo.$ActionCode.APP_LOCK_SETTING:
                                                appLockSetting(bundle, callbackId);
                                                break;
                                        case SettingAppLockInfo.$ActionCode.APP_LOCK_STATUS:
                                                appLockStatus(bundle, callbackId);
                                                break;

                                        // Reached when the hash matches none of the three
                                        // constants; the catch lets this exception through.
                                        default:
                                                throw new NoServiceFoundException(action);
                                }// switch
                        } catch (Exception e) {
                                // Without this check the catch would turn an unknown action into
                                // an error callback instead of reporting NoServiceFoundException
                                // to the caller.
                                if (e instanceof NoServiceFoundException)
                                        throw (NoServiceFoundException) e;
                                // Logs a message taken from the exception by a no-argument method
                                // looked up by name on its runtime class, with the exception
                                // itself attached. The array sizes are chosen at run time from
                                // Integer.parseInt of strings returned by StringDecoder.decode.
                                LogHelper.logError(TAG, (String) e.getClass()
                                                .getMethod(StringDecoder.decode(409268477, new byte[]{}, 707760821, 17959296),
                                                                new Class<?>[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0])
                                                .invoke(e, new Object[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0]), e);
                                // The next lines build the reply as two chained calls of a
                                // one-String method on StringBuilder, each result cast back to
                                // StringBuilder: first the prefix string, then the error callback.
                                StringBuilder builder = new StringBuilder();
                                String prefix = StringDecoder.decode(519124882, 1853328972, 1892800281, new byte[]{}, 657891437);
                                Class<?> builderClass = builder.getClass();
                                String methodName = StringDecoder.decode(new byte[]{}, -2082851153, -203264295);
                                // The array length and the slot index below come from comparing
                                // parsed strings with 0 and 1, so a non-numeric string throws
                                // NumberFormatException inside the catch and escapes through the
                                // outer catch.
                                Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0];
                                parameterTypes[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = String.class;
                                Method method = builderClass.getMethod(methodName, parameterTypes);
                                Object[] arguments = new Object[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0];
                                arguments[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = prefix;
                                StringBuilder secondBuilder = (StringBuilder) method.invoke(builder, arguments);
                                // Wraps another message read from the exception by reflection in
                                // an ERROR result and renders it for this callbackId.
                                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                                                (String) e.getClass()
                                                                .getMethod(StringDecoder.decode(1037001268, new byte[]{}, 1035304485),
                                                                                new Class<?>[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0])
                                                                .invoke(e, new Object[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0]))
                                                .toErrorCallbackString(callbackId);
                                Class<?> secondBuilderClass = secondBuilder.getClass();
                                String secondMethodName = StringDecoder.decode(new byte[]{}, -2082851153, -203264295);
                                Class<?>[] secondParameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0];
                                secondParameterTypes[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = String.class;
                                // Here the second call passes errorCallback directly rather than
                                // through an argument array; varargs invoke packs it the same way.
                                StringBuilder thirdBuilder = (StringBuilder) secondBuilderClass.getMethod(secondMethodName, secondParameterTypes)
                                                .invoke(secondBuilder, errorCallback);
                                // Sends the finished prefix-plus-error string to the page; this is
                                // the only reply on the failure path.
                                mWebView.loadUrl((String) thirdBuilder.getClass()
                                                .getMethod(StringDecoder.decode(1037001268, new byte[]{}, 1035304485))
                                                .invoke(thirdBuilder));
                        }// catch
                } catch (Throwable thrown) {
                        // Rethrows the same Throwable object, including InvocationTargetException
                        // from any reflective call, without wrapping it.
                        throw rethrowUnchecked(thrown);
                }
        }

        /**
         * Answers immediately when a no-argument Boolean method on NotificationManagerCompat
         * returns true. Otherwise it stores the callback id in the static
         * HandMainActivity.callbackId and opens the app's notification settings, sending no reply
         * from here.
         */
        private void appAlarmSelectItem(Bundle bundle, String callbackId) {
                try {
                        String resultString;
                        // Key and default for the Bundle read; the default string is the same one
                        // appLockSetting reuses as a stored password and an OK payload.
                        String firstArgument = StringDecoder.decode(-721534318, 1938527149, new byte[]{}, 479021995, 1791998816);
                        String secondArgument = StringDecoder.decode(-151051506, new byte[0], -1852677668, -222492769);
                        // Looks up a two-String method on the Bundle's runtime class by a name
                        // from StringDecoder.decode; NoSuchMethodException reaches the outer catch
                        // and is rethrown.
                        Class<?> bundleClass = bundle.getClass();
                        String methodName = StringDecoder.decode(625360157, new byte[]{}, -834103145, -40287764, 740253580);
                        Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(-833206343, new byte[]{}, -884648837, 1931842075)) > 1 ? 2 : 1];
                        parameterTypes[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = String.class;
                        parameterTypes[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0] = String.class;
                        Method method = bundleClass.getMethod(methodName, parameterTypes);
                        // This array's length uses a threshold of 3 instead of the 1 used for
                        // parameterTypes, so invoke succeeds only when both comparisons give the
                        // same count.
                        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decode(-833206343, new byte[]{}, -884648837, 1931842075)) > 3 ? 3 : 2];
                        arguments[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = firstArgument;
                        arguments[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0] = secondArgument;
                        String selectItem = (String) method.invoke(bundle, arguments);

                        // The notification manager is obtained and queried through reflection
                        Class<?> managerClass = Class.forName(StringDecoder.decode(-1471824543, new byte[]{}, 372753066, 1036675443, -167804781));
                        // The factory is a static method taking one Context, so it is invoked with
                        // a null receiver and mHostActivity as its only argument.
                        String factoryName = StringDecoder.decode(new byte[]{}, 1194991744, 841790456, 736759516, -1334651019);
                        Class<?>[] factoryTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0];
                        factoryTypes[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = Context.class;
                        Method factory = managerClass.getMethod(factoryName, factoryTypes);
                        Object[] factoryArguments = new Object[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0];
                        factoryArguments[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = mHostActivity;
                        NotificationManagerCompat notificationManager = (NotificationManagerCompat) factory.invoke(null, factoryArguments);
                        // Stays false unless the Boolean query below returns true; a null Boolean
                        // from invoke would throw a NullPointerException on unboxing.
                        boolean isOn = false;

                        if ((Boolean) notificationManager.getClass()
                                        .getMethod(StringDecoder.decode(-85228114, new byte[]{}, 1638868636))
                                        .invoke(notificationManager))
                                isOn = true;

                        // Both branches end the request here, one with an immediate callback and
                        // one by handing the callback id to HandMainActivity.
                        if (isOn) {
                                JSONObject response = new JSONObject();

                                try {
                                        // The response JSON holds one fixed key/value pair; both
                                        // strings come from StringDecoder.decode.
                                        response.put(StringDecoder.decode(1934415117, 1330442234, new byte[]{}), StringDecoder.decode(287858275, 1778619101, 757828207, new byte[]{}, 431869578));

                                        // Success reply: the same prefix as in execute, then the
                                        // OK result carrying the JSON text, rendered for
                                        // callbackId.
                                        resultString = new StringBuilder()
                                                .append(StringDecoder.decode(519124882, 1853328972, 1892800281, new byte[]{}, 657891437))
                                                .append(new WebinterfaceResult(WebinterfaceResult.$Status.OK, response
                                                        .toString()).toSuccessCallbackString(callbackId)).toString();

                                } catch (JSONException e) {
                                        // A JSONException replaces the success reply with an ERROR
                                        // callback, but the log and loadUrl below still run with
                                        // it.
                                        DebugLog.logException(e);

                                        StringBuilder builder = new StringBuilder();
                                        String prefix = StringDecoder.decode(519124882, 1853328972, 1892800281, new byte[]{}, 657891437);
                                        StringBuilder secondBuilder = (StringBuilder) builder.getClass()
                                                        .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                                        .invoke(builder, prefix);
                                        String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                                        StringBuilder thirdBuilder = (StringBuilder) secondBuilder.getClass()
                                                        .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                                        .invoke(secondBuilder, errorCallback);
                                        resultString = (String) thirdBuilder.getClass()
                                                        .getMethod(StringDecoder.decode(1037001268, new byte[]{}, 1035304485))
                                                        .invoke(thirdBuilder);
                                }// catch

                                // Builds a debug line of prefix, resultString and suffix through
                                // the same reflective StringBuilder calls, so logging covers both
                                // the success and the error reply.
                                StringBuilder logBuilder = new StringBuilder();
                                String logPrefix = StringDecoder.decode(-355541782, 1389266402, -181216077, new byte[]{});
                                StringBuilder secondLogBuilder = (StringBuilder) logBuilder.getClass()
                                                .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                                .invoke(logBuilder, logPrefix);
                                StringBuilder thirdLogBuilder = (StringBuilder) secondLogBuilder.getClass()
                                                .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                                .invoke(secondLogBuilder, resultString);
                                String logSuffix = StringDecoder.decode(1056771731, -913104692, -1521329118, 782478103, new byte[]{});
                                StringBuilder fourthLogBuilder = (StringBuilder) thirdLogBuilder.getClass()
                                                .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                                .invoke(thirdLogBuilder, logSuffix);
                                LogHelper.logDebugWithTag(TAG, (String) fourthLogBuilder.getClass()
                                                .getMethod(StringDecoder.decode(1037001268, new byte[]{}, 1035304485))
                                                .invoke(fourthLogBuilder));

                                // Delivers the reply only after it has been logged.
                                mWebView.loadUrl(resultString);
                        } else {
                                // A static field written just before leaving the activity; a
                                // second request arriving before it is read overwrites the first
                                // id.
                                HandMainActivity.callbackId = callbackId;

                                // Leaves the page without answering; any reply for this id has to
                                // come from code that reads HandMainActivity.callbackId.
                                IntentUtils.openAppNotificationSettings(mHostActivity);
                        }// else
                } catch (Throwable thrown) {
                        throw rethrowUnchecked(thrown);
                }
        }

        /**
         * Reads one option string from the Bundle and compares it, in order, with three fixed
         * strings using a static two-CharSequence method of a class loaded by name. The first
         * match registers a new lock, the second replies OK and disables the lock, and the third
         * replies OK and opens the change screen. A string matching none of them gets no reply at
         * all.
         */
        private void appLockSetting(Bundle bundle, String callbackId) {
                try {
                        // The Bundle key differs from the one in appAlarmSelectItem, but the
                        // default is the same string.
                        String firstArgument = StringDecoder.decode(-1243269902, 421133960, new byte[]{});
                        String secondArgument = StringDecoder.decode(-151051506, new byte[0], -1852677668, -222492769);
                        Class<?> bundleClass = bundle.getClass();
                        String methodName = StringDecoder.decode(625360157, new byte[]{}, -834103145, -40287764, 740253580);
                        Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(-833206343, new byte[]{}, -884648837, 1931842075)) > 1 ? 2 : 1];
                        parameterTypes[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = String.class;
                        parameterTypes[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0] = String.class;
                        Method method = bundleClass.getMethod(methodName, parameterTypes);
                        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decode(-833206343, new byte[]{}, -884648837, 1931842075)) > 1 ? 2 : 1];
                        arguments[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = firstArgument;
                        arguments[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0] = secondArgument;
                        // The option text compared below, read with the same reflective two-String
                        // lookup as in appAlarmSelectItem.
                        String text = (String) method.invoke(bundle, arguments);

                        String firstOption = StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{});
                        // The comparison class and method name come from StringDecoder.decode; it
                        // is resolved again for each later comparison rather than reusing compare.
                        Class<?> compareClass = Class.forName(StringDecoder.decode(645055393, -633192499, -1411570679, new byte[]{}));
                        String compareName = StringDecoder.decode(-496079101, -351062511, 637206349, -1963982017, new byte[]{});
                        Class<?>[] compareTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(-833206343, new byte[]{}, -884648837, 1931842075)) > 3 ? 3 : 2];
                        compareTypes[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
                        compareTypes[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0] = CharSequence.class;
                        // Here the argument slots are written as fixed indices 0 and 1, unlike the
                        // computed indices used for compareTypes.
                        Method compare = compareClass.getMethod(compareName, compareTypes);
                        Object[] compareArguments = new Object[Integer.parseInt(StringDecoder.decode(-833206343, new byte[]{}, -884648837, 1931842075)) > 3 ? 3 : 2];
                        compareArguments[0] = firstOption;
                        compareArguments[1] = text;

                        // The static method is invoked with a null receiver, and its Boolean
                        // result is unboxed to choose the branch.
                        if ((Boolean) compare.invoke(null, compareArguments)) {
                                // Writes the shared default string as the app-lock password before
                                // the registration screen opens, so the activity starts from that
                                // stored value.
                                MessengerPrefs.getInstance().setAppLockPassword(mHostActivity, StringDecoder.decode(-151051506, new byte[0], -1852677668, -222492769));

                                // No reply is sent here; the callback id is passed to
                                // AppLockActivity.startRegister instead.
                                AppLockActivity.startRegister(mHostActivity, callbackId);
                        } else {
                                String secondOption = StringDecoder.decode(1041394707, -1773604808, new byte[]{});
                                // The second option is checked only after the first comparison
                                // fails, so the order of these checks decides which action runs.
                                if ((Boolean) Class.forName(StringDecoder.decode(645055393, -633192499, -1411570679, new byte[]{}))
                                                .getMethod(StringDecoder.decode(-496079101, -351062511, 637206349, -1963982017, new byte[]{}), CharSequence.class, CharSequence.class)
                                                .invoke(null, secondOption, text)) {
                                        StringBuilder builder = new StringBuilder();
                                        String prefix = StringDecoder.decode(519124882, 1853328972, 1892800281, new byte[]{}, 657891437);
                                        StringBuilder secondBuilder = (StringBuilder) builder.getClass()
                                                        .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                                        .invoke(builder, prefix);
                                        // The OK payload is the same string used as the Bundle
                                        // default and as the stored password.
                                        String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                                                        StringDecoder.decode(-151051506, new byte[0], -1852677668, -222492769)).toSuccessCallbackString(callbackId);
                                        StringBuilder thirdBuilder = (StringBuilder) secondBuilder.getClass()
                                                        .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                                        .invoke(secondBuilder, successCallback);
                                        // The page is answered before the preference changes, so
                                        // it sees success even if the following write fails.
                                        mWebView.loadUrl((String) thirdBuilder.getClass()
                                                        .getMethod(StringDecoder.decode(1037001268, new byte[]{}, 1035304485))
                                                        .invoke(thirdBuilder));

                                        // Disables the lock flag that appLockStatus reports.
                                        MessengerPrefs.getInstance().setAppLockEnabled(mHostActivity, false);
                                } else {
                                        String thirdOption = StringDecoder.decode(-833206343, new byte[]{}, -884648837, 1931842075);
                                        // Third and last option; if it also fails, the method
                                        // returns without a callback or any preference change.
                                        if ((Boolean) Class.forName(StringDecoder.decode(645055393, -633192499, -1411570679, new byte[]{}))
                                                        .getMethod(StringDecoder.decode(-496079101, -351062511, 637206349, -1963982017, new byte[]{}), CharSequence.class, CharSequence.class)
                                                        .invoke(null, thirdOption, text)) {
                                                StringBuilder builder = new StringBuilder();
                                                String prefix = StringDecoder.decode(519124882, 1853328972, 1892800281, new byte[]{}, 657891437);
                                                StringBuilder secondBuilder = (StringBuilder) builder.getClass()
                                                                .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                                                .invoke(builder, prefix);
                                                // Replies OK with the same shared string before the
                                                // change screen opens.
                                                String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                                                                StringDecoder.decode(-151051506, new byte[0], -1852677668, -222492769)).toSuccessCallbackString(callbackId);
                                                StringBuilder thirdBuilder = (StringBuilder) secondBuilder.getClass()
                                                                .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                                                .invoke(secondBuilder, successCallback);
                                                mWebView.loadUrl((String) thirdBuilder.getClass()
                                                                .getMethod(StringDecoder.decode(1037001268, new byte[]{}, 1035304485))
                                                                .invoke(thirdBuilder));

                                                // Unlike startRegister, startChange receives no
                                                // callback id, because the page was already answered
                                                // above.
                                                AppLockActivity.startChange(mHostActivity);
                                        }// if
                                }// else
                        }// else
                } catch (Throwable thrown) {
                        throw rethrowUnchecked(thrown);
                }
        }

        /**
         * Reports whether the app lock is enabled. The Bundle argument is not read, so the reply
         * depends only on MessengerPrefs.
         */
        private void appLockStatus(Bundle bundle, String callbackId) {
                try {
                        String resultString;
                        // Holds a single key whose value is one of two fixed strings from
                        // StringDecoder.decode, chosen by isAppLockEnabled.
                        JSONObject response = new JSONObject();

                        try {
                                // The preference is read on each call, so a change made by
                                // appLockSetting shows up in the next status request.
                                response.put(StringDecoder.decode(238404258, new byte[]{}, 548185186),
                                                MessengerPrefs.getInstance().isAppLockEnabled(mHostActivity)
                                                                ? StringDecoder.decode(287858275, 1778619101, 757828207, new byte[]{}, 431869578)
                                                                : StringDecoder.decode(1799545452, new byte[]{}, 1720688863));

                                // Success reply: the common prefix followed by the OK result
                                // carrying the JSON text for callbackId.
                                resultString = new StringBuilder().append(StringDecoder.decode(519124882, 1853328972, 1892800281, new byte[]{}, 657891437))
                                        .append(new WebinterfaceResult(WebinterfaceResult.$Status.OK, response
                                                .toString()).toSuccessCallbackString(callbackId)).toString();

                        } catch (JSONException e) {
                                // On JSONException an ERROR callback with no message replaces the
                                // reply; the log and delivery below still run.
                                DebugLog.logException(e);

                                StringBuilder builder = new StringBuilder();
                                String prefix = StringDecoder.decode(519124882, 1853328972, 1892800281, new byte[]{}, 657891437);
                                Class<?> builderClass = builder.getClass();
                                String methodName = StringDecoder.decode(new byte[]{}, -2082851153, -203264295);
                                Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0];
                                parameterTypes[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = String.class;
                                Method method = builderClass.getMethod(methodName, parameterTypes);
                                Object[] arguments = new Object[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0];
                                arguments[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = prefix;
                                StringBuilder secondBuilder = (StringBuilder) method.invoke(builder, arguments);
                                // The ERROR result here has no message, unlike the one in execute,
                                // which carries the exception's text.
                                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                                Class<?> secondBuilderClass = secondBuilder.getClass();
                                String secondMethodName = StringDecoder.decode(new byte[]{}, -2082851153, -203264295);
                                Class<?>[] secondParameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0];
                                secondParameterTypes[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = String.class;
                                Method secondMethod = secondBuilderClass.getMethod(secondMethodName, secondParameterTypes);
                                Object[] secondArguments = new Object[Integer.parseInt(StringDecoder.decode(1041394707, -1773604808, new byte[]{})) > 0 ? 1 : 0];
                                secondArguments[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0] = errorCallback;
                                StringBuilder thirdBuilder = (StringBuilder) secondMethod.invoke(secondBuilder, secondArguments);
                                // Produces the final string through a no-argument method looked up
                                // by name, with empty reflective argument arrays sized by the same
                                // parsed-string comparison.
                                resultString = (String) thirdBuilder.getClass()
                                                .getMethod(StringDecoder.decode(1037001268, new byte[]{}, 1035304485),
                                                                new Class<?>[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0])
                                                .invoke(thirdBuilder,
                                                                new Object[Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1 ? 1 : 0]);
                        }// catch

                        // Logs prefix, reply and suffix under TAG before the reply is sent.
                        StringBuilder logBuilder = new StringBuilder();
                        String logPrefix = StringDecoder.decode(-355541782, 1389266402, -181216077, new byte[]{});
                        StringBuilder secondLogBuilder = (StringBuilder) logBuilder.getClass()
                                        .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                        .invoke(logBuilder, logPrefix);
                        StringBuilder thirdLogBuilder = (StringBuilder) secondLogBuilder.getClass()
                                        .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                        .invoke(secondLogBuilder, resultString);
                        String logSuffix = StringDecoder.decode(1056771731, -913104692, -1521329118, 782478103, new byte[]{});
                        StringBuilder fourthLogBuilder = (StringBuilder) thirdLogBuilder.getClass()
                                        .getMethod(StringDecoder.decode(new byte[]{}, -2082851153, -203264295), String.class)
                                        .invoke(thirdLogBuilder, logSuffix);
                        LogHelper.logDebugWithTag(TAG, (String) fourthLogBuilder.getClass()
                                        .getMethod(StringDecoder.decode(1037001268, new byte[]{}, 1035304485))
                                        .invoke(fourthLogBuilder));

                        // The one delivery point for both the success and the error reply of this
                        // method.
                        mWebView.loadUrl(resultString);
                } catch (Throwable thrown) {
                        throw rethrowUnchecked(thrown);
                }
        }

        /**
         * Overrides the base-class hook with a value computed at run time from a parsed string
         * instead of a constant.
         */
        @Override
        public boolean isRemainHashMap() {
                // Integer.parseInt throws NumberFormatException if the string from
                // StringDecoder.decode is not a base-10 integer; no catch surrounds it here.
                return Integer.parseInt(StringDecoder.decode(-1193250089, 1998574479, 163914475, -1658286179, new byte[]{})) > 1;
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // The cast to T is erased at run time, so any Throwable, checked or not, is thrown
                // as is. The method never returns normally, which lets callers write throw
                // rethrowUnchecked(thrown) to satisfy the compiler.
                throw (T) thrown;
        }

}
