/*
 * Bridges actions from a hybrid web page to native keypad and certificate-login screens. execute
 * turns the action string into an integer code, decodes the URL-encoded parameter string from the
 * JSON into a Bundle, records the callback id on the hybrid fragment, and then hands the Bundle to
 * one of five handlers. Each handler reads its values from the Bundle and starts an activity for
 * result, unless the SIM check in pwdSettingKeypad fails first. The two transfer-confirmation
 * handlers also leave the WebView, the callback id, an error-display flag and a confirmation type
 * in static fields, so that state outlives this object. Any failure other than
 * NoServiceFoundException is logged and reported to the page by loading an error callback string
 * into the WebView.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.activity.LiivTalkKeypadActivity;
import com.solnoren.liivtalk.view.CustomNumkey;
import com.solnoren.liivtalk.view.login.CertLogin;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONObject;

import lombok.SneakyThrows;

import unnamed.DeviceInfo;
import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.NumberUtil;
import unnamed.dla;

/**
 * Web interface handler whose execute method selects a native screen by action code; request codes
 * 666, 301, 986 and 770 tell the host activity which screen a result came from.
 */
public class Secure extends WebinterfaceBase {
	private static final String TAG = Secure.class.getSimpleName();

    /**
     * Codes that execute compares against the integer it derives from the action string; any other
     * value ends in NoServiceFoundException.
     */
    public static final class $ActionCode {
        public static final int PWD_SETTING_KEYPAD = 1998841863;
        public static final int DIVISION_KEYPAD = -2072860447;
        public static final int LIIV_TALK_KEYPAD = -1315290966;
        public static final int TRANS_ACTION_CONFIRM = 341661186;
        public static final int SEND_MONEY_KEYPAD = 1436729080;
    }

    /**
     * Values for transConfirmTyoe; transactionConfirm sets TYPE_TRANSACTION_CONFIRM explicitly,
     * while transConfirm sets 0 or 1 from a parsed comparison.
     */
    public static final int TYPE_TRANS_CONFIRM = 0;
    public static final int TYPE_TRANSACTION_CONFIRM = 1;
    /**
     * Static and written by both transfer handlers, which share request code 770. It is the only
     * value set there that tells the two flows apart, and it stays set until the next call
     * overwrites it.
     */
    public static int transConfirmTyoe;

    /**
     * Private request codes for the certificate-login screen (666) and the CustomNumkey screen
     * (301).
     */
    private static final int REQUEST_PWD_SETTING_KEYPAD = 666;
    private static final int REQUEST_CUSTOM_NUM_KEYPAD = 301;

    /**
     * Static flag written by both transfer handlers: transConfirm takes it from a parsed
     * comparison, and transactionConfirm reads it from the Bundle with a default.
     */
    public static boolean isShowErrorInNative;
    public static final int REQUEST_PWD_LIIVTALK = 986;
    public static final int REQUEST_SEND_MONEY_KEYPAD = 770;

    /**
     * Static, so the WebView and callback id from the latest transfer handler stay reachable after
     * this instance is gone; each new call overwrites them.
     */
    public static CustomWebView liivMoneyWebview;
    public static String liivMoneyCallbackId;

    public Secure() {

    }

    @Override
    public boolean isRemainHashMap() {
        // The result is a comparison of a parsed number against 1, with no instance state
        // involved.
        return Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1;
    }


    @Override
    @SneakyThrows
    public void execute(String action, JSONObject jsonObject,
                        String callbackId) throws NoServiceFoundException {
        // Finds a method by name on the action string's class and invokes it; the Class and Object
        // arrays get length 1 or 0 from the same parsed comparison. The Integer it returns becomes
        // the switch key. This call sits outside the try, so a failure here propagates instead of
        // becoming an error callback.
        int actionCode = (Integer) action.getClass()
                .getMethod(dla.dlw(-1832367986, -2086092608, new byte[]{},
                        1999125325, -1247891361),
                        new Class<?>[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064))
                                > 1 ? 1 : 0])
                .invoke(action,
                        new Object[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064))
                                > 1 ? 1 : 0]);
        // Everything from here on, including the handlers, which are @SneakyThrows and can raise
        // checked reflection exceptions, is caught below and reported to the page.
        try {
            // The raw value is kept as well, because three cases compare it against a fixed string
            // before they use the decoded Bundle.
            String urlValue = jsonObject.getString(dla.dlx(-1009236880, -808576676, 172273899,
                    new byte[]{}, 2006344369));
            // The value is first URL-decoded with a charset name from dla.dln, and
            // CachingUtil.decodeUrl then splits it into Bundle entries.
            Bundle params = CachingUtil.decodeUrl(URLDecoder.decode(urlValue,
                    dla.dln(new byte[]{}, 980728306, 1484609368)));

            // Set before dispatch, so the fragment holds this callback id even when a handler
            // throws or when the case is skipped.
            mHybridFragment.setCallbackId(callbackId);

            switch (actionCode) {

                case $ActionCode.LIIV_TALK_KEYPAD:
                    // When the raw URL value equals this fixed string, the case does nothing and
                    // no callback is sent; the same check guards DIVISION_KEYPAD and
                    // PWD_SETTING_KEYPAD.
                    if (!dla.dlr(-1390904780, new byte[0], 1092254721, 592575780).equals(urlValue)) {
                        liivTalkKeypad(params);
                    }
                    break;

                // transactionConfirm and transConfirm both start the keypad under request code 770
                // and differ mainly in how they set isShowErrorInNative and transConfirmTyoe.
                case $ActionCode.TRANS_ACTION_CONFIRM:
                    transactionConfirm(params, callbackId);
                    break;
                case $ActionCode.SEND_MONEY_KEYPAD:
                    transConfirm(params, callbackId);
                    break;
                case $ActionCode.DIVISION_KEYPAD:
                    if (!dla.dlr(-1390904780, new byte[0], 1092254721, 592575780).equals(urlValue)) {
                        showDivisionKeyPad(params);
                    }
                    break;
                case $ActionCode.PWD_SETTING_KEYPAD:
                    if (!dla.dlr(-1390904780, new byte[0], 1092254721, 592575780).equals(urlValue)) {
                        pwdSettingKeypad(params);
                    }
                    break;
                // An unknown code is reported as NoServiceFoundException carrying the original
                // action string.
                default:
                    throw new NoServiceFoundException(action);
            }
        } catch (Exception e) {
            // Rethrown unchanged, so the caller sees the missing-service case instead of an error
            // callback.
            if (e instanceof NoServiceFoundException) {
                throw (NoServiceFoundException) e;
            }
            // Logs the message from a method, looked up by name on the exception's class, together
            // with the exception itself.
            LogHelper.logError(TAG,
                    (String) e.getClass()
                            .getMethod(dla.dlv(-1081866128, new byte[]{},
                                    -559092933, -1562498700, 1981004531),
                                    new Class<?>[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064))
                                            > 1 ? 1 : 0])
                            .invoke(e,
                                    new Object[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815,
                                            77461064)) > 1 ? 1 : 0]), e);

            // Report the failure back to the page through its error callback
            StringBuilder builder = new StringBuilder();
            // The prefix from dla.dlx is appended first, and the error callback string for this
            // callbackId is appended after it. The append method's one-slot argument array is
            // filled by index, and both slot indexes come from parsed comparisons.
            String prefix = dla.dlx(1102079887, 736263240, -688166952,
                    new byte[]{}, 1540844128);
            String appendName = dla.dlo(784242928, new byte[]{}, -1484229653);
            Class<?>[] appendTypes = new Class<?>[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                    new byte[]{-42})) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = builder.getClass().getMethod(appendName, appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                    new byte[]{-42})) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = prefix;
            StringBuilder prefixed = (StringBuilder) appendMethod.invoke(builder, appendArgs);
            // Wraps the exception text, taken by another reflective call on the exception, in an
            // ERROR result and renders it for this callbackId.
            String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                    (String) e.getClass()
                            .getMethod(dla.dls(1776363261, 673319710, new byte[]{},
                                    -1240311562),
                                    new Class<?>[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064))
                                            > 1 ? 1 : 0])
                            .invoke(e,
                                    new Object[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815,
                                            77461064)) > 1 ? 1 : 0])).toErrorCallbackString(callbackId);
            // Appends the callback string to the builder that already holds the prefix, so the
            // final text is the prefix followed by the callback.
            StringBuilder completed = (StringBuilder) prefixed.getClass()
                    .getMethod(dla.dlo(784242928, new byte[]{}, -1484229653),
                            String.class).invoke(prefixed, errorCallback);
            // The builder's text goes to mWebView.loadUrl through a no-argument method found by
            // name, so the page receives the error through its own callback.
            this.mWebView.loadUrl((String) completed.getClass()
                    .getMethod(dla.dls(1776363261, 673319710, new byte[]{},
                            -1240311562)).invoke(completed));
        }
    }

    /**
     * 송금 비밀번호
     */
    @SneakyThrows
    public void transConfirm(Bundle bundle, String callbackId) {
        // Logs the current WebView title under a tag produced by dla.dlv.
        LogHelper.logDebugWithTag(dla.dlv(-1753581885, new byte[]{}, 918674240, 853967856,
                1159789625), this.mWebView.getTitle());
        // These statics keep the WebView and callback id after this method returns; a later
        // transConfirm or transactionConfirm replaces them.
        liivMoneyWebview = mWebView;
        liivMoneyCallbackId = callbackId;
        // Reads one String from the Bundle through a reflective getter that takes a single String
        // key; the key comes from dla.dlx.
        String valueKey = dla.dlx(-1624204221, -716029446, 366806400,
                new byte[]{}, -1591446331);
        String getterName = dla.dlp(232632499, 670879295, new byte[]{});
        Class<?>[] getterTypes = new Class<?>[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                new byte[]{-42})) > 0 ? 1 : 0];
        getterTypes[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = String.class;
        Method getter = bundle.getClass().getMethod(getterName, getterTypes);
        Object[] getterArgs = new Object[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                new byte[]{-42})) > 0 ? 1 : 0];
        getterArgs[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = valueKey;
        String bundleValue = (String) getter.invoke(bundle, getterArgs);
        // Both statics are set from parsed comparisons here instead of from the page's parameters,
        // unlike transactionConfirm.
        isShowErrorInNative = Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                new byte[]{-42})) > 0;
        transConfirmTyoe = Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064))
                > 1 ? 1 : 0;
        String compareValue = dla.dly(-172602524, 469418943, 2004366364, 1949959992, new byte[]{-42});
        // Loads a class by name and invokes its static two-CharSequence method, which returns a
        // Boolean, on the Bundle value and a fixed compare string. The two type slots are filled
        // by index from separate parsed comparisons.
        Class<?> checkerClass = Class.forName(dla.dlo(-684011780,
                new byte[]{}, -1824594680));
        String checkName = dla.dlr(532411659, new byte[]{}, -1960052943, -1972249632);
        Class<?>[] checkTypes = new Class<?>[Integer.parseInt(dla.dlu(new byte[]{53}, -1827602698, 620402427, 599130776,
                1145629721)) > 1 ? 2 : 1];
        checkTypes[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = CharSequence.class;
        checkTypes[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992, new byte[]{-42})) > 0 ? 1 : 0] = CharSequence.class;
        Method checkMethod = checkerClass.getMethod(checkName, checkTypes);
        Object[] checkArgs = new Object[Integer.parseInt(dla.dlu(new byte[]{53}, -1827602698, 620402427, 599130776,
                1145629721)) > 3 ? 3 : 2];
        checkArgs[0] = bundleValue;
        checkArgs[1] = compareValue;
        // When the check is true, the keypad starts with a fixed type string and the
        // preference-based choice below is skipped.
        if ((Boolean) checkMethod.invoke(null, checkArgs)) {
            LiivTalkKeypadActivity.startForResult(mHostActivity, REQUEST_SEND_MONEY_KEYPAD, dla.dlp(374885195, 1374436302, new byte[]{}));
            return;
        }
        String keypadType;
        // The keypad type depends on the stored preference value: 1, or any value other than 0 and
        // 2, selects the first type, while 0 or 2 selects the second.
        if (MessengerPrefs.getInstance().getIntD(mHostActivity) != 0 &&
                MessengerPrefs.getInstance().getIntD(mHostActivity) != 2) {
            keypadType = dla.dlo(1757666001, new byte[]{}, 119938597);
        } else {
            keypadType = dla.dlr(430292186, new byte[]{}, -800635834, -1487520760);
        }
        // Both branches use request code 770, so the host activity receives the result under the
        // send-money code whichever type was chosen.
        LiivTalkKeypadActivity.startForResult(mHostActivity, REQUEST_SEND_MONEY_KEYPAD, keypadType);
    }

    @SneakyThrows
    public void liivTalkKeypad(Bundle bundle) {
        // Reads one Bundle value under a key from dla.dlt and passes it unchanged as the keypad
        // type argument.
        String valueKey = dla.dlt(-1188466869, 148503146, -2099191917, new byte[]{});
        String getterName = dla.dlp(232632499, 670879295, new byte[]{});
        Class<?>[] getterTypes = new Class<?>[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                new byte[]{-42})) > 0 ? 1 : 0];
        getterTypes[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = String.class;
        Method getter = bundle.getClass().getMethod(getterName, getterTypes);
        Object[] getterArgs = new Object[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                new byte[]{-42})) > 0 ? 1 : 0];
        getterArgs[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) <= 1 ? 0 : 1] = valueKey;
        // Starts the keypad with request code 986; a missing Bundle entry passes null as the type.
        LiivTalkKeypadActivity.startForResult(mHostActivity, REQUEST_PWD_LIIVTALK, (String) getter.invoke(bundle, getterArgs));
    }

    @SneakyThrows
    public void transactionConfirm(Bundle params, String callbackId) {
        LogHelper.logDebugWithTag(dla.dlv(-1753581885, new byte[]{}, 918674240, 853967856,
                1159789625), this.mWebView.getTitle());
        // Same static hand-off as in transConfirm; both handlers overwrite the same fields.
        liivMoneyWebview = mWebView;
        liivMoneyCallbackId = callbackId;

        String valueKey = dla.dlx(-1624204221, -716029446, 366806400,
                new byte[]{}, -1591446331);
        String getterName = dla.dlp(232632499, 670879295, new byte[]{});
        Class<?>[] getterTypes = new Class<?>[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                new byte[]{-42})) > 0 ? 1 : 0];
        getterTypes[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = String.class;
        Method getter = params.getClass().getMethod(getterName, getterTypes);
        Object[] getterArgs = new Object[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                new byte[]{-42})) > 0 ? 1 : 0];
        getterArgs[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = valueKey;
        String bundleValue = (String) getter.invoke(params, getterArgs);

        String flagKey = dla.dlx(-1778013977, -1529780767, -534387620,
                new byte[]{},
                359342286);
        // Default for the flag lookup, used when the Bundle has no entry under flagKey.
        boolean defaultFlag = Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1;
        String flagGetterName = dla.dlv(928893622, new byte[]{}, 125477630, 725174224,
                -822250854);
        Class<?>[] flagTypes = new Class<?>[Integer.parseInt(dla.dlu(new byte[]{53}, -1827602698, 620402427, 599130776,
                1145629721)) > 3 ? 3 : 2];
        flagTypes[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = String.class;
        flagTypes[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992, new byte[]{-42})) > 0 ? 1 : 0] = boolean.class;
        // Looks up a getter that takes a String key and a boolean default; the two-slot arrays are
        // filled by parsed index for the key and fixed index 1 for the default.
        Method flagGetter = params.getClass().getMethod(flagGetterName, flagTypes);
        Object[] flagArgs = new Object[Integer.parseInt(dla.dlu(new byte[]{53}, -1827602698, 620402427, 599130776,
                1145629721)) <= 3 ? 2 : 3];
        flagArgs[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = flagKey;
        flagArgs[1] = defaultFlag;
        // The page's own parameter drives the flag here, while transConfirm derives it from a
        // parsed comparison.
        isShowErrorInNative = (Boolean) flagGetter.invoke(params, flagArgs);
        // Marks this flow for whatever later reads the shared 770 result, since transConfirm uses
        // the same request code.
        transConfirmTyoe = TYPE_TRANSACTION_CONFIRM;

        String compareValue = dla.dly(-172602524, 469418943, 2004366364, 1949959992, new byte[]{-42});
        // The same static check as in transConfirm, invoked directly with the Bundle value and the
        // compare string; true selects the fixed keypad type and returns.
        if ((Boolean) Class.forName(dla.dlo(-684011780,
                        new byte[]{}, -1824594680))
                .getMethod(dla.dlr(532411659, new byte[]{}, -1960052943, -1972249632),
                        CharSequence.class, CharSequence.class).invoke(null, bundleValue, compareValue)) {
            LiivTalkKeypadActivity.startForResult(mHostActivity, REQUEST_SEND_MONEY_KEYPAD, dla.dlp(374885195, 1374436302, new byte[]{}));
            return;
        }
        String keypadType;
        // Same preference rule as transConfirm; for example, a stored value of 2 takes the else
        // branch.
        if (MessengerPrefs.getInstance().getIntD(mHostActivity) != 0 &&
                MessengerPrefs.getInstance().getIntD(mHostActivity) != 2) {
            keypadType = dla.dlo(1757666001, new byte[]{}, 119938597);
        } else {
            keypadType = dla.dlr(430292186, new byte[]{}, -800635834, -1487520760);
        }
        LiivTalkKeypadActivity.startForResult(mHostActivity, REQUEST_SEND_MONEY_KEYPAD, keypadType);
    }

    /**
     * Exceptions reach execute's catch, which turns them into an error callback to the page.
     */
    private void showDivisionKeyPad(Bundle params) throws Exception {
        String numberKey = dla.dln(new byte[]{}, 439481121, 1997002641);
        String getterName = dla.dlp(232632499, 670879295, new byte[]{});
        Class<?>[] getterTypes = new Class<?>[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992, new byte[]{-42}))
                > 0 ? 1 : 0];
        getterTypes[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = String.class;
        Method getter = params.getClass().getMethod(getterName, getterTypes);
        Object[] getterArgs = new Object[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                new byte[]{-42})) > 0 ? 1 : 0];
        getterArgs[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = numberKey;
        // NumberUtil.toInt converts the Bundle text to the int extra that is sent later under the
        // same key.
        int numberExtra = NumberUtil.toInt((String) getter.invoke(params, getterArgs));

        String firstKey = dla.dlw(340133422, -79433110, new byte[]{}, -1755494721, 1541350258);
        String firstGetterName = dla.dlp(232632499, 670879295, new byte[]{});
        Class<?>[] firstTypes = new Class<?>[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992, new byte[]{-42}))
                > 0 ? 1 : 0];
        firstTypes[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = String.class;
        Method firstGetter = params.getClass().getMethod(firstGetterName, firstTypes);
        Object[] firstArgs = new Object[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                new byte[]{-42})) > 0 ? 1 : 0];
        firstArgs[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = firstKey;
        String firstExtra = (String) firstGetter.invoke(params, firstArgs);

        String secondKey = dla.dlx(-1656235099, -763413169, 1788619381,
                new byte[]{}, -1379888943);
        String secondGetterName = dla.dlp(232632499, 670879295, new byte[]{});
        Class<?>[] secondTypes = new Class<?>[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992, new byte[]{-42}))
                > 0 ? 1 : 0];
        secondTypes[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = String.class;
        // The second and later values are read with the reflective getter inline; each passes its
        // key directly as the single argument.
        String secondExtra = (String) params.getClass().getMethod(secondGetterName, secondTypes).invoke(params, secondKey);

        String thirdKey = dla.dlr(472611354,
                new byte[]{}, -1744385508, 164999564);
        String thirdExtra = (String) params.getClass()
                .getMethod(dla.dlp(232632499, 670879295, new byte[]{}),
                        String.class).invoke(params, thirdKey);
        String titleKey = dla.dlo(661381433, new byte[]{}, -1605177482);
        String titleExtra = (String) params.getClass()
                .getMethod(dla.dlp(232632499, 670879295, new byte[]{}),
                        String.class).invoke(params, titleKey);
        String lastKey = dla.dlt(-1188466869, 148503146, -2099191917, new byte[]{});
        String lastExtra = (String) params.getClass()
                .getMethod(dla.dlp(232632499, 670879295, new byte[]{}),
                        String.class).invoke(params, lastKey);

        // The page title is updated before the screen is launched, using the title value from the
        // Bundle.
        this.mHybridFragment.updateTitle(titleExtra);
        // Each extra below is put under a key from the same dla call used to read it, so
        // CustomNumkey receives the page's values unchanged.
        Intent intent = new Intent(this.mHostActivity, CustomNumkey.class);
        intent.getClass()
                .getMethod(dla.dlo(-1967261324, new byte[]{}, 1612824575),
                        String.class, String.class)
                .invoke(intent, dla.dlw(340133422, -79433110, new byte[]{}, -1755494721, 1541350258), firstExtra);
        intent.getClass()
                .getMethod(dla.dlo(-1967261324, new byte[]{}, 1612824575),
                        String.class, String.class)
                .invoke(intent, dla.dlx(-1656235099, -763413169, 1788619381,
                        new byte[]{}, -1379888943), secondExtra);
        intent.getClass()
                .getMethod(dla.dlo(-1967261324, new byte[]{}, 1612824575),
                        String.class, String.class)
                .invoke(intent, dla.dlr(472611354,
                        new byte[]{}, -1744385508, 164999564), thirdExtra);
        intent.getClass()
                .getMethod(dla.dlo(-1967261324, new byte[]{}, 1612824575),
                        String.class, String.class)
                .invoke(intent, dla.dlo(661381433, new byte[]{}, -1605177482), titleExtra);
        intent.getClass()
                .getMethod(dla.dlo(-1967261324, new byte[]{}, 1612824575),
                        String.class, String.class)
                .invoke(intent, dla.dlt(-1188466869, 148503146, -2099191917, new byte[]{}), lastExtra);
        // The number goes in through the (String, int) overload, so it arrives as an int and not
        // as text.
        intent.getClass()
                .getMethod(dla.dlo(-1967261324, new byte[]{}, 1612824575),
                        String.class, int.class)
                .invoke(intent, dla.dln(new byte[]{}, 439481121, 1997002641), numberExtra);

        // Uses request code 301, which the host activity matches to identify results from
        // CustomNumkey.
        mHostActivity.startActivityForResult(intent, REQUEST_CUSTOM_NUM_KEYPAD);
    }

    /**
     * 공인인증서 비밀번호
     */
    private void pwdSettingKeypad(Bundle bundle) throws Exception {
        //에러 처리
        if (!DeviceInfo.isSimReady(mHostActivity)) {
            // When the SIM is not ready, a confirm dialog is shown instead of the screen. Its
            // message and button text are each chosen between two string resources by comparing a
            // parsed value with a fixed number.
            mHostActivity.showConfirmDialog(null,
                    mHostActivity.getString(Integer.parseInt(dla.dlw(103703587, -538840959,
                            new byte[]{}, -1569855208, -2136086020)) > 2131755384
                            ? R.string.favor_btn_dst : R.string.fail_usim),
                    mHostActivity.getString(Integer.parseInt(dla.dlt(1419295059, 672277268, -1936878920,
                            new byte[]{})) > 2131755314 ? R.string.confirm
                            : R.string.config_sendbird_calendar),
                new DialogInterface.OnClickListener() {
                    @Override
                    @SneakyThrows
                    public void onClick(final DialogInterface dialog, int which) {
                        // Invokes a method, looked up by name on the dialog's class, with an
                        // argument array whose length comes from a parsed comparison, and then
                        // hides the progress bar.
                        dialog.getClass()
                                .getMethod(dla.dlv(-776026915, new byte[]{},
                                        -1600029065, 800173710, -1579084016),
                                        new Class<?>[Integer.parseInt(dla.dlw(-2047239957, -78123071, new byte[]{},
                                                -2065401700, -693128284)) > 1 ? 1 : 0])
                                .invoke(dialog,
                                        new Object[Integer.parseInt(dla.dlw(-2047239957, -78123071, new byte[]{},
                                                -2065401700, -693128284)) <= 1 ? 0 : 1]);
                        mHostActivity.hideProgressBar();
                    }
                });
            // Returns without starting CertLogin and without sending any page callback.
            return;
        }

        String numberKey = dla.dln(new byte[]{}, 439481121, 1997002641);
        String getterName = dla.dlp(232632499, 670879295, new byte[]{});
        Class<?>[] getterTypes = new Class<?>[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992, new byte[]{-42}))
                > 0 ? 1 : 0];
        getterTypes[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = String.class;
        Method getter = bundle.getClass().getMethod(getterName, getterTypes);
        Object[] getterArgs = new Object[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                new byte[]{-42})) > 0 ? 1 : 0];
        getterArgs[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = numberKey;
        // The same number conversion as in showDivisionKeyPad, under the same key.
        int numberExtra = NumberUtil.toInt((String) getter.invoke(bundle, getterArgs));

        String firstKey = dla.dlw(340133422, -79433110, new byte[]{}, -1755494721, 1541350258);
        String firstGetterName = dla.dlp(232632499, 670879295, new byte[]{});
        Class<?>[] firstTypes = new Class<?>[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992, new byte[]{-42}))
                > 0 ? 1 : 0];
        firstTypes[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = String.class;
        Method firstGetter = bundle.getClass().getMethod(firstGetterName, firstTypes);
        Object[] firstArgs = new Object[Integer.parseInt(dla.dly(-172602524, 469418943, 2004366364, 1949959992,
                new byte[]{-42})) > 0 ? 1 : 0];
        firstArgs[Integer.parseInt(dla.dlu(new byte[]{-58}, 1294153408, 1230437329, 279974815, 77461064)) > 1 ? 1 : 0] = firstKey;
        String firstExtra = (String) firstGetter.invoke(bundle, firstArgs);

        String titleKey = dla.dlo(661381433, new byte[]{}, -1605177482);
        String titleExtra = (String) bundle.getClass()
                .getMethod(dla.dlp(232632499, 670879295, new byte[]{}),
                        String.class).invoke(bundle, titleKey);

        String lastKey = dla.dlt(-1188466869, 148503146, -2099191917, new byte[]{});
        String lastExtra = (String) bundle.getClass()
                .getMethod(dla.dlp(232632499, 670879295, new byte[]{}),
                        String.class).invoke(bundle, lastKey);

        // The title comes from the Bundle and is applied before the login screen opens.
        mHybridFragment.updateTitle(titleExtra);

        // CertLogin receives the first, title, last and number values, each under the key used to
        // read it from the Bundle.
        Intent intent = new Intent(mHostActivity, CertLogin.class);
        intent.getClass()
                .getMethod(dla.dlo(-1967261324, new byte[]{}, 1612824575),
                        String.class, String.class)
                .invoke(intent, dla.dlw(340133422, -79433110, new byte[]{}, -1755494721, 1541350258), firstExtra);
        intent.getClass()
                .getMethod(dla.dlo(-1967261324, new byte[]{}, 1612824575),
                        String.class, String.class)
                .invoke(intent, dla.dlo(661381433, new byte[]{}, -1605177482), titleExtra);
        intent.getClass()
                .getMethod(dla.dlo(-1967261324, new byte[]{}, 1612824575),
                        String.class, String.class)
                .invoke(intent, dla.dlt(-1188466869, 148503146, -2099191917, new byte[]{}), lastExtra);
        intent.getClass()
                .getMethod(dla.dlo(-1967261324, new byte[]{}, 1612824575),
                        String.class, int.class)
                .invoke(intent, dla.dln(new byte[]{}, 439481121, 1997002641), numberExtra);
        // One extra comes from code alone: both its key and its value are produced by dla calls,
        // not read from the Bundle.
        intent.getClass()
                .getMethod(dla.dlo(-1967261324, new byte[]{}, 1612824575),
                        String.class, String.class)
                .invoke(intent, dla.dln(new byte[]{}, -836976511, 203091524),
                        dla.dlv(661201631, new byte[]{}, 865621408, 45224417, -784357714));

        // Request code 666 lets the host activity pick out the result from CertLogin.
        mHostActivity.startActivityForResult(intent, REQUEST_PWD_SETTING_KEYPAD);
    }
}
