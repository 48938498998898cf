/*
 * Bridges calls from a web page to native push-notification settings. execute takes an action
 * name, a JSON parameter object and a callback string, unpacks one URL-encoded field of the
 * parameters into a Bundle, and picks a handler by the action's hash code. pushAlarmSetting stores
 * up to six Bundle values in MessengerPrefs and replies with the stored state as JSON.
 * playAlarmSound plays the sound the Bundle names and records it in a static field. Each handler,
 * and execute's error path, answers by building a prefixed callback string and loading it into the
 * inherited web view; many strings, method names and array sizes come from StringDecoder at
 * runtime, and any Throwable is passed up unchecked through rethrowUnchecked.
 */
package com.solnoren.liivtalk.webinterface;

import android.os.Bundle;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.StringDecoder;
import unnamed.DebugLog;
import unnamed.NotificationHelper;

public class PushSetting extends WebinterfaceBase {
    /**
     * Tag for both the error log in execute and the debug logs in the two handlers.
     */
    public static final String TAG = "PushSetting";

    /**
     * Action codes: hash codes of the action names handled by {@link #execute}.
     */
    public static final class $ActionCode {
        /**
         * execute matches action.hashCode() against these values. A new action needs its name's
         * String.hashCode() here plus a case in the switch; otherwise it ends in
         * NoServiceFoundException.
         */
        public static final int PUSH_ALARM_SETTING = -2105215271;
        public static final int PLAY_ALARM_SOUND = -136700014;
    }

    /**
     * Static, so it is shared by every instance. Each call of playAlarmSound overwrites it with
     * the sound value it read, so it holds the value from the latest call.
     */
    public static String PushSetting_aIndex;

    @Override
    public boolean isRemainHashMap() {
        // True exactly when the decoded text, parsed as an int, is above 1. The same test picks
        // index 1 or 0 for the reflective argument arrays below, so the two stay tied. If the
        // parse fails, a NumberFormatException reaches the caller.
        return Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1;
    }

    @Override
    public void execute(final String action, final JSONObject param, final String callbackString) throws NoServiceFoundException {
        try {
            try {
                // A null action throws NullPointerException here. That exception is caught below
                // as an ordinary Exception and reported through an error callback rather than
                // thrown.
                final int actionCode = action.hashCode();

                // The parameter field is read and decoded before the switch. If it is missing,
                // getString throws JSONException, which produces an error callback instead of
                // NoServiceFoundException, even when the action is unknown.
                String encodedData = param.getString(StringDecoder.decode(-964175537, new byte[]{}, -1110706200));
                // The charset name is decoded at runtime. An unsupported name raises
                // UnsupportedEncodingException, which takes the same error path as a bad
                // parameter.
                String decodedString = URLDecoder.decode(encodedData, StringDecoder.decode(-1427584724, new byte[]{}, 183606816));
                // Both handlers read their inputs only from this Bundle, so every key they look up
                // must be present in the decoded string.
                Bundle actionParam = CachingUtil.decodeUrl(decodedString);

                switch (actionCode) {
                    case $ActionCode.PUSH_ALARM_SETTING:
                        this.pushAlarmSetting(actionParam, callbackString);
                        break;

                    case $ActionCode.PLAY_ALARM_SOUND:
                        this.playAlarmSound(actionParam, callbackString);
                        break;

                    default:
                        // Unknown hash codes end here. The exception names the raw action and
                        // passes unchanged through both catch blocks to the caller.
                        throw new NoServiceFoundException(action);
                }
            } catch (Exception e) {
                if (e instanceof NoServiceFoundException) {     // DO NOT PRINT ERROR LOG for non-existence service
                    throw (NoServiceFoundException) e;
                } else {
                    // The message comes from a method of the exception's runtime class, looked up
                    // by a decoded name. Its parameter-type and argument arrays are sized by the
                    // decoded test from isRemainHashMap, and its result is cast to String. The
                    // exception itself is passed along for its stack trace.
                    LogHelper.logError(TAG,
                            (String) e.getClass()
                                    .getMethod(StringDecoder.decode(668781758, -256978516, -31017442, new byte[]{}, 1481197613),
                                            new Class[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0])
                                    .invoke(e,
                                            new Object[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0]),
                            e);

                    // StringBuilder calls go through reflection with encoded method names
                    StringBuilder builder = new StringBuilder();
                    // Same decoded prefix as in both handlers, so every response loaded into the
                    // web view starts with it.
                    String prefix = StringDecoder.decode(new byte[]{}, -298198123, -885415, -1885636629);
                    // The write on the next line needs the index chosen by the first decoded test
                    // to be below this length. Otherwise an ArrayIndexOutOfBoundsException escapes
                    // the catch block and is rethrown by the outer handler.
                    Class<?>[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(303539061, new byte[]{}, -297694738, -542450162, 139210194)) > 0 ? 1 : 0];
                    appendTypes[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0] = String.class;
                    // Looked up on the builder's runtime class by a decoded name with one String
                    // parameter. The result is cast to StringBuilder, so that method must return
                    // one.
                    Method append = builder.getClass().getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), appendTypes);
                    Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(303539061, new byte[]{}, -297694738, -542450162, 139210194)) > 0 ? 1 : 0];
                    appendArgs[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0] = prefix;
                    StringBuilder prefixed = (StringBuilder) append.invoke(builder, appendArgs);

                    // The error result carries text from a second reflective call on the
                    // exception. toErrorCallbackString then combines it with the page's callback
                    // string.
                    String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                            (String) e.getClass()
                                    .getMethod(StringDecoder.decode(-776379725, new byte[]{}, -1441868435, -1417031891, -1369841658),
                                            new Class[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0])
                                    .invoke(e,
                                            new Object[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0]))
                            .toErrorCallbackString(callbackString);

                    Class<?>[] appendTypes1 = new Class[Integer.parseInt(StringDecoder.decode(303539061, new byte[]{}, -297694738, -542450162, 139210194)) > 0 ? 1 : 0];
                    appendTypes1[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0] = String.class;
                    // Calls the same decoded-name method again, this time on the builder returned
                    // above, passing the error callback as its single argument.
                    StringBuilder full = (StringBuilder) prefixed.getClass()
                            .getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), appendTypes1)
                            .invoke(prefixed, errorCallback);

                    // A no-argument method looked up by a decoded name turns the builder into the
                    // String that is loaded. This is the only output of the error path.
                    this.mWebView.loadUrl((String) full.getClass()
                            .getMethod(StringDecoder.decode(-776379725, new byte[]{}, -1441868435, -1417031891, -1369841658))
                            .invoke(full));
                }
            }
        } catch (Throwable thrown) {
            // Catches everything, including the NoServiceFoundException rethrown by the inner
            // catch and any reflection failure inside it. rethrowUnchecked lets checked exceptions
            // leave even though execute declares only NoServiceFoundException.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * First reads and checks all six Bundle values, then stores those that pass. It then reads
     * every setting back from MessengerPrefs and replies with them as JSON through the callback.
     */
    private void pushAlarmSetting(final Bundle actionParam, final String callbackString) {
        try {
            String result;
            JSONObject jsonObject = new JSONObject();
            boolean isChecked;
            // Singleton instance. The writes below and the reads that follow go through the same
            // object, so the reply reflects this call's updates.
            MessengerPrefs prefs = MessengerPrefs.getInstance();

            // Bundle lookups and emptiness checks go through reflection with encoded names
            Class<?>[] soundTypes = new Class[Integer.parseInt(StringDecoder.decode(-458888850, 1311558186, -1279220568, new byte[]{}, -2087640173)) > 1 ? 2 : 1];
            // The first decoded test picks slot 1 or 0, and the second picks the other slot in the
            // normal case. Both slots hold String.class for a two-String method.
            soundTypes[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0] = String.class;
            soundTypes[Integer.parseInt(StringDecoder.decode(303539061, new byte[]{}, -297694738, -542450162, 139210194)) > 0 ? 1 : 0] = String.class;
            // Looked up on the bundle's runtime class by a decoded name with two String
            // parameters. Every lookup in this method uses the same decoded second argument, which
            // is also the prefix of the string value at 207.
            Method soundGetter = actionParam.getClass().getMethod(StringDecoder.decode(-1019295595, new byte[]{}, -524261551, -1781461447), soundTypes);
            Object[] soundParams = new Object[Integer.parseInt(StringDecoder.decode(-458888850, 1311558186, -1279220568, new byte[]{}, -2087640173)) > 1 ? 2 : 1];
            // This key is the same decoded value as the JSON key written at 203, so the reply
            // names this setting the way the request did.
            soundParams[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0] = StringDecoder.decode(-1788612973, 1959041227, -1836843553, new byte[]{});
            soundParams[Integer.parseInt(StringDecoder.decode(303539061, new byte[]{}, -297694738, -542450162, 139210194)) > 0 ? 1 : 0] = StringDecoder.decode(new byte[0], 154092193, 2075069462, 1651425591, 249839273);
            String soundArg = (String) soundGetter.invoke(actionParam, soundParams);
            // A class loaded by decoded name supplies a static method taking CharSequence. Its
            // result is unboxed into a boolean, so a null result would throw NullPointerException,
            // which is rethrown.
            boolean soundFlag = (Boolean) Class.forName(StringDecoder.decode(-1711948243, new byte[]{}, -887482741, -743341316, -1078372838))
                    .getMethod(StringDecoder.decode(524927207, -175118749, -860412009, 1912597901, new byte[]{}), CharSequence.class)
                    .invoke(null, soundArg);

            Class<?>[] audioTypes = new Class[Integer.parseInt(StringDecoder.decode(-458888850, 1311558186, -1279220568, new byte[]{}, -2087640173)) > 1 ? 2 : 1];
            audioTypes[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0] = String.class;
            audioTypes[Integer.parseInt(StringDecoder.decode(303539061, new byte[]{}, -297694738, -542450162, 139210194)) > 0 ? 1 : 0] = String.class;
            Method audioGetter = actionParam.getClass().getMethod(StringDecoder.decode(-1019295595, new byte[]{}, -524261551, -1781461447), audioTypes);
            // Indices 0 and 1 are written directly below, so this array always needs at least two
            // slots.
            Object[] audioParams = new Object[Integer.parseInt(StringDecoder.decode(-458888850, 1311558186, -1279220568, new byte[]{}, -2087640173)) > 3 ? 3 : 2];
            audioParams[0] = StringDecoder.decode(308783346, -92459381, 128108557, new byte[]{});
            audioParams[1] = StringDecoder.decode(new byte[0], 154092193, 2075069462, 1651425591, 249839273);
            String audioArg = (String) audioGetter.invoke(actionParam, audioParams);
            boolean vibrationFlag = (Boolean) Class.forName(StringDecoder.decode(-1711948243, new byte[]{}, -887482741, -743341316, -1078372838))
                    .getMethod(StringDecoder.decode(524927207, -175118749, -860412009, 1912597901, new byte[]{}), CharSequence.class)
                    .invoke(null, audioArg);

            // The remaining three lookups pass parameter types and arguments inline. They use the
            // same decoded method, check and default as the first two.
            String chatArg = (String) actionParam.getClass()
                    .getMethod(StringDecoder.decode(-1019295595, new byte[]{}, -524261551, -1781461447), String.class, String.class)
                    .invoke(actionParam,
                            StringDecoder.decode(1024361399, -1599920972, new byte[]{}, 691203530, -859556144),
                            StringDecoder.decode(new byte[0], 154092193, 2075069462, 1651425591, 249839273));
            boolean chatFlag = (Boolean) Class.forName(StringDecoder.decode(-1711948243, new byte[]{}, -887482741, -743341316, -1078372838))
                    .getMethod(StringDecoder.decode(524927207, -175118749, -860412009, 1912597901, new byte[]{}), CharSequence.class)
                    .invoke(null, chatArg);

            String msgArg = (String) actionParam.getClass()
                    .getMethod(StringDecoder.decode(-1019295595, new byte[]{}, -524261551, -1781461447), String.class, String.class)
                    .invoke(actionParam,
                            StringDecoder.decode(-2143967712, 510484085, new byte[]{}, -1602729948),
                            StringDecoder.decode(new byte[0], 154092193, 2075069462, 1651425591, 249839273));
            boolean msgFlag = (Boolean) Class.forName(StringDecoder.decode(-1711948243, new byte[]{}, -887482741, -743341316, -1078372838))
                    .getMethod(StringDecoder.decode(524927207, -175118749, -860412009, 1912597901, new byte[]{}), CharSequence.class)
                    .invoke(null, msgArg);

            String friendArg = (String) actionParam.getClass()
                    .getMethod(StringDecoder.decode(-1019295595, new byte[]{}, -524261551, -1781461447), String.class, String.class)
                    .invoke(actionParam,
                            StringDecoder.decode(2063862803, new byte[]{}, 1271163608, -589220222),
                            StringDecoder.decode(new byte[0], 154092193, 2075069462, 1651425591, 249839273));
            boolean friendFlag = (Boolean) Class.forName(StringDecoder.decode(-1711948243, new byte[]{}, -887482741, -743341316, -1078372838))
                    .getMethod(StringDecoder.decode(524927207, -175118749, -860412009, 1912597901, new byte[]{}), CharSequence.class)
                    .invoke(null, friendArg);

            String noticeArg = (String) actionParam.getClass()
                    .getMethod(StringDecoder.decode(-1019295595, new byte[]{}, -524261551, -1781461447), String.class, String.class)
                    .invoke(actionParam,
                            StringDecoder.decode(160570497, new byte[]{}, -431736982, -212061016, -1086969989),
                            StringDecoder.decode(new byte[0], 154092193, 2075069462, 1651425591, 249839273));
            boolean noticeFlag = (Boolean) Class.forName(StringDecoder.decode(-1711948243, new byte[]{}, -887482741, -743341316, -1078372838))
                    .getMethod(StringDecoder.decode(524927207, -175118749, -860412009, 1912597901, new byte[]{}), CharSequence.class)
                    .invoke(null, noticeArg);

            // No pref is written until all six lookups and checks have succeeded, so a failure in
            // any of them leaves MessengerPrefs untouched. A value whose check returns true is
            // skipped, and the existing setting stays.
            if (!soundFlag) {
                // Stored through setFlagByText, while the reply reads it back through isFlagA
                // under the same key.
                prefs.setFlagByText(mHostActivity, soundArg);
            }

            if (!vibrationFlag) {
                // Only this value is stored through a string setter. It is returned as text at 207
                // instead of as one of the two flag strings.
                prefs.setStringA(mHostActivity, audioArg);
            }

            if (!chatFlag) {
                prefs.setFlagByTextB(mHostActivity, chatArg);
            }

            if (!msgFlag) {
                prefs.setFlagByTextC(mHostActivity, msgArg);
            }

            if (!friendFlag) {
                prefs.setFlagByTextD(mHostActivity, friendArg);
            }

            if (!noticeFlag) {
                prefs.setFlagByTextE(mHostActivity, noticeArg);
            }

            try {
                // Reads back from prefs instead of echoing the request. Settings that were skipped
                // above still appear with their stored values, each flag mapped to one of two
                // decoded strings.
                isChecked = prefs.isFlagA(mHostActivity);
                jsonObject.put(StringDecoder.decode(-1788612973, 1959041227, -1836843553, new byte[]{}),
                        isChecked ? StringDecoder.decode(new byte[]{}, 66099369, -1876267845, 893124534)
                                : StringDecoder.decode(new byte[]{}, 548475976, 1184921980, -1183361137));

                // Concatenating with the decoded default makes the value a String. A null from
                // getStringA would become the text "null".
                jsonObject.put(StringDecoder.decode(308783346, -92459381, 128108557, new byte[]{}),
                        StringDecoder.decode(new byte[0], 154092193, 2075069462, 1651425591, 249839273) + prefs.getStringA(mHostActivity));

                isChecked = prefs.isFlagB(mHostActivity);
                jsonObject.put(StringDecoder.decode(1024361399, -1599920972, new byte[]{}, 691203530, -859556144),
                        isChecked ? StringDecoder.decode(new byte[]{}, 66099369, -1876267845, 893124534)
                                : StringDecoder.decode(new byte[]{}, 548475976, 1184921980, -1183361137));

                isChecked = prefs.isFlagC(mHostActivity);
                jsonObject.put(StringDecoder.decode(-2143967712, 510484085, new byte[]{}, -1602729948),
                        isChecked ? StringDecoder.decode(new byte[]{}, 66099369, -1876267845, 893124534)
                                : StringDecoder.decode(new byte[]{}, 548475976, 1184921980, -1183361137));

                isChecked = prefs.isFlagD(mHostActivity);
                jsonObject.put(StringDecoder.decode(2063862803, new byte[]{}, 1271163608, -589220222),
                        isChecked ? StringDecoder.decode(new byte[]{}, 66099369, -1876267845, 893124534)
                                : StringDecoder.decode(new byte[]{}, 548475976, 1184921980, -1183361137));

                isChecked = prefs.isFlagE(mHostActivity);
                jsonObject.put(StringDecoder.decode(160570497, new byte[]{}, -431736982, -212061016, -1086969989),
                        isChecked ? StringDecoder.decode(new byte[]{}, 66099369, -1876267845, 893124534)
                                : StringDecoder.decode(new byte[]{}, 548475976, 1184921980, -1183361137));

                // Success reply: the shared prefix followed by the OK result wrapping the JSON
                // text and the callback string.
                result = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, -298198123, -885415, -1885636629))
                        .append(new WebinterfaceResult(WebinterfaceResult.$Status.OK, jsonObject.toString()).toSuccessCallbackString(callbackString))
                        .toString();
            } catch (JSONException e) {
                // Any JSONException from the puts lands here, and the partly filled object is
                // discarded. The error result carries no message, only the callback string.
                DebugLog.logException(e);
                StringBuilder builder = new StringBuilder();
                StringBuilder prefixed = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), String.class)
                        .invoke(builder, StringDecoder.decode(new byte[]{}, -298198123, -885415, -1885636629));
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackString);
                StringBuilder full = (StringBuilder) prefixed.getClass()
                        .getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), String.class)
                        .invoke(prefixed, errorCallback);
                result = (String) full.getClass()
                        .getMethod(StringDecoder.decode(-776379725, new byte[]{}, -1441868435, -1417031891, -1369841658))
                        .invoke(full);
            }

            // The debug message is built from a decoded lead-in, the full result and a decoded
            // trailer. It is logged before the page is updated.
            StringBuilder logBuilder = new StringBuilder();
            StringBuilder logBuilder1 = (StringBuilder) logBuilder.getClass()
                    .getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), String.class)
                    .invoke(logBuilder, StringDecoder.decode(new byte[]{}, 247264305, 138713112));
            StringBuilder logBuilder2 = (StringBuilder) logBuilder1.getClass()
                    .getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), String.class)
                    .invoke(logBuilder1, result);
            StringBuilder logBuilder3 = (StringBuilder) logBuilder2.getClass()
                    .getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), String.class)
                    .invoke(logBuilder2, StringDecoder.decode(1855439248, 1144732674, new byte[]{-110}));
            LogHelper.logDebugWithTag(TAG, (String) logBuilder3.getClass()
                    .getMethod(StringDecoder.decode(-776379725, new byte[]{}, -1441868435, -1417031891, -1369841658))
                    .invoke(logBuilder3));

            // Loaded on both the success and the JSONException branch. Any other failure above
            // skips the load and escapes through rethrowUnchecked.
            mWebView.loadUrl(result);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reads one value from the Bundle, records it, plays it, and answers the page with a fixed
     * success payload.
     */
    private void playAlarmSound(final Bundle actionParam, final String callbackString) {
        try {
            // Same decoded key that pushAlarmSetting reads for setStringA and uses as a JSON key,
            // so both actions refer to the value by one name.
            String soundKey = StringDecoder.decode(308783346, -92459381, 128108557, new byte[]{});
            Class<?>[] getterTypes = new Class[Integer.parseInt(StringDecoder.decode(303539061, new byte[]{}, -297694738, -542450162, 139210194)) > 0 ? 1 : 0];
            getterTypes[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0] = String.class;
            Method getter = actionParam.getClass().getMethod(StringDecoder.decode(-1019295595, new byte[]{}, -524261551, -1781461447), getterTypes);
            Object[] getterParams = new Object[Integer.parseInt(StringDecoder.decode(303539061, new byte[]{}, -297694738, -542450162, 139210194)) > 0 ? 1 : 0];
            getterParams[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0] = soundKey;
            String sound = (String) getter.invoke(actionParam, getterParams);
            // Set before playSound runs, so the static field is updated even if playback throws.
            PushSetting_aIndex = sound;
            // Played through the NotificationHelper singleton, with the host activity as context.
            NotificationHelper.getInstance().playSound(mHostActivity, sound);

            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(new byte[]{}, -298198123, -885415, -1885636629);
            Class<?>[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(303539061, new byte[]{}, -297694738, -542450162, 139210194)) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0] = String.class;
            Method append = builder.getClass().getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(303539061, new byte[]{}, -297694738, -542450162, 139210194)) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0] = prefix;
            StringBuilder prefixed = (StringBuilder) append.invoke(builder, appendArgs);
            // The success payload is the decoded value also used as the lookup default. It carries
            // nothing about the sound or whether playback happened.
            String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                    StringDecoder.decode(new byte[0], 154092193, 2075069462, 1651425591, 249839273)).toSuccessCallbackString(callbackString);
            Class<?>[] appendTypes1 = new Class[Integer.parseInt(StringDecoder.decode(303539061, new byte[]{}, -297694738, -542450162, 139210194)) > 0 ? 1 : 0];
            appendTypes1[Integer.parseInt(StringDecoder.decode(928058163, -1422448462, new byte[]{}, 44789996, -9858175)) > 1 ? 1 : 0] = String.class;
            StringBuilder full = (StringBuilder) prefixed.getClass()
                    .getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), appendTypes1)
                    .invoke(prefixed, successCallback);
            String result = (String) full.getClass()
                    .getMethod(StringDecoder.decode(-776379725, new byte[]{}, -1441868435, -1417031891, -1369841658))
                    .invoke(full);

            StringBuilder logBuilder = new StringBuilder();
            StringBuilder logBuilder1 = (StringBuilder) logBuilder.getClass()
                    .getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), String.class)
                    .invoke(logBuilder, StringDecoder.decode(new byte[]{}, 247264305, 138713112));
            StringBuilder logBuilder2 = (StringBuilder) logBuilder1.getClass()
                    .getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), String.class)
                    .invoke(logBuilder1, result);
            StringBuilder logBuilder3 = (StringBuilder) logBuilder2.getClass()
                    .getMethod(StringDecoder.decode(1847151435, 836435043, 1766990185, new byte[]{}), String.class)
                    .invoke(logBuilder2, StringDecoder.decode(1855439248, 1144732674, new byte[]{-110}));
            LogHelper.logDebugWithTag(TAG, (String) logBuilder3.getClass()
                    .getMethod(StringDecoder.decode(-776379725, new byte[]{}, -1441868435, -1417031891, -1369841658))
                    .invoke(logBuilder3));

            // The only response for this action. Its debug log line was written just before.
            mWebView.loadUrl(result);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each throw rethrowUnchecked call site, so the
        // compiler asks for no declaration. The RuntimeException return type lets callers write
        // throw in front of the call, marking the path as ended; the method itself never returns.
        throw (T) thrown;
    }
}
