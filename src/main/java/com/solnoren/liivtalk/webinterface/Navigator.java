/*
 * Handles calls from web content by hashing the action name, URL-decoding one JSON parameter into
 * a Bundle, and dispatching on the hash to goBackChatRoom. That handler updates host activity
 * state, removes the target page if it is a native message page, reads and formats a value from
 * the Bundle, and notifies the target page with a JSON object holding that value and three
 * forwarded Bundle values. Most calls go through reflection, with method names produced at
 * runtime, and any throwable is passed upward unchanged through rethrow. Unknown actions surface
 * as NoServiceFoundException; other exceptions are logged and reported to the page as an error
 * callback loaded into the web view.
 */
package com.solnoren.liivtalk.webinterface;

import android.os.Bundle;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.PageCallbacks;

public class Navigator extends WebinterfaceBase {
    /**
     * Log tag for the error path in execute.
     */
    private final static String TAG = "Navigator";
    
    /**
     * $ActionCode holds the action name as a static final string value
     * and the hash code of the action.
     */
    public static final class $ActionCode {
        public final static String GO_BACK_LIIVTALK_CHATROOM_FROM_PAGE_ID = StringDecoder.decodeBytesKeyK(809748679, -1119505696, 292593217, new byte[]{}, 765677511);
        /**
         * Must equal the hashCode() of the action string, because execute switches on the hash
         * value.
         */
        public final static int GO_BACK_LIIVTALK_CHATROOM = -1349855816;
    }
    
    /**
     * Runs in a fixed order: host state is updated and the page is removed before any value is
     * read from args, so a later failure leaves those changes in place.
     */
    private void goBackChatRoom(Bundle args, String callbackId) throws JSONException {
        try {
            // The flag is true only when the parsed number exceeds 1, the same test
            // isRemainHashMap returns; parseInt throws NumberFormatException if the text is not
            // numeric.
            mHostActivity.setNavigationFlag(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1);
            // Clears any pending result on the host before navigating.
            mHostActivity.setPendingResult(null);
            String targetPageId = StringDecoder.decodeBytesKeyI(-1465753682, new byte[]{}, -1098294939, -1208191039, 1953872753);
            PageCallbacks pageCallbacks = mHostActivity.findPage(targetPageId);
            if (pageCallbacks != null) {
                // Only pages of this fragment type are removed; other page types found under the
                // id stay in place.
                if (pageCallbacks instanceof MsgNativePageFragmentBase) {
                    mHostActivity.removePage(pageCallbacks.getPageId());
                }
            }
            String rawValueKey = StringDecoder.decodeBytesKeyJ(1838980143, 2017159926, new byte[]{}, 924725267, 218384148);
            Class<?> argsClass = args.getClass();
            String argsMethodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 1329778084, 527587505, -1457590071);
            // The array has length one when the parsed number is positive, else zero; the next
            // line writes slot 1 when the other parsed number exceeds 1, else slot 0, so the store
            // needs a one-element array and slot 0.
            Class<?>[] argsMethodTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(418699414, -2028773691, -1162654409, new byte[]{}, -1244793770)) > 0 ? 1 : 0];
            argsMethodTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1 ? 1 : 0] = String.class;
            Method argsMethod = argsClass.getMethod(argsMethodName, argsMethodTypes);
            Object[] argsMethodValues = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(418699414, -2028773691, -1162654409, new byte[]{}, -1244793770)) > 0 ? 1 : 0];
            argsMethodValues[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1 ? 1 : 0] = rawValueKey;
            // The result of a one-String-argument method on the Bundle, called with rawValueKey,
            // is cast to String.
            String rawValue = (String) argsMethod.invoke(args, argsMethodValues);
            // A null result is replaced by a fallback string so the reflective checks below always
            // have a receiver.
            if (rawValue == null) {
                rawValue = StringDecoder.decodeBytesKeyD(new byte[]{}, -610742829, 1201460590, 886540958);
            }
            String firstMatch = StringDecoder.decodeBytesKeyA(new byte[]{}, -1516000775, 701033619);
            Class<?> valueClass = rawValue.getClass();
            String checkMethodName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1802745510, -1826087452, 2096873378);
            Class<?>[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(418699414, -2028773691, -1162654409, new byte[]{}, -1244793770)) > 0 ? 1 : 0];
            checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1 ? 1 : 0] = String.class;
            // The check method is looked up on the value's own class and takes one String
            // argument; its result is unboxed as a Boolean.
            Method checkMethod = valueClass.getMethod(checkMethodName, checkTypes);
            Object[] checkValues = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(418699414, -2028773691, -1162654409, new byte[]{}, -1244793770)) > 0 ? 1 : 0];
            checkValues[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1 ? 1 : 0] = firstMatch;
            Object formatted;
            // the value is formatted with one of two templates, depending on both checks
            formatting: {
                // When this first check is true, the inner block is skipped and control falls
                // through to the second template below.
                if (!(Boolean) checkMethod.invoke(rawValue, checkValues)) {
                    String secondMatch = StringDecoder.decodeBytesKeyF(-345823074, 809974237, new byte[]{}, -442286677);
                    Class<?> secondClass = rawValue.getClass();
                    String secondCheckName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1802745510, -1826087452, 2096873378);
                    Class<?>[] secondCheckTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(418699414, -2028773691, -1162654409, new byte[]{}, -1244793770)) > 0 ? 1 : 0];
                    // Writes slot 0 directly, so this array must have length one for the store to
                    // succeed.
                    secondCheckTypes[0] = String.class;
                    // Both checks false selects the first template; the second check being true
                    // falls through to the second template.
                    if (!(Boolean) secondClass.getMethod(secondCheckName, secondCheckTypes).invoke(rawValue, secondMatch)) {
                        String template = StringDecoder.decodeBytesKeyE(-1510472134, new byte[]{}, 1636697755, -875226750);
                        Object[] templateArgs = {rawValue};
                        // A class loaded by name supplies a static method taking a String and an
                        // Object array; invoke with a null receiver calls it with the template and
                        // a one-element array holding rawValue.
                        formatted = Class.forName(StringDecoder.decodeBytesKeyE(-449846626, new byte[]{}, 949724180, 1081062751))
                                .getMethod(StringDecoder.decodeBytesKeyC(-2040968485, 2100341001, new byte[]{}),
                                        String.class,
                                        Object[].class
                                ).invoke(null, template, templateArgs);
                        // Leaves the labeled block so the fallback template below does not
                        // overwrite the result.
                        break formatting;
                    }
                }
                String template = StringDecoder.decodeBytesKeyG(2027281870, 1902118922, 1836148445, new byte[]{});
                Object[] templateArgs = {rawValue};
                formatted = Class.forName(StringDecoder.decodeBytesKeyE(-449846626, new byte[]{}, 949724180, 1081062751))
                        .getMethod(StringDecoder.decodeBytesKeyC(-2040968485, 2100341001, new byte[]{}),
                                String.class,
                                Object[].class
                        ).invoke(null, template, templateArgs);
            }
            // The formatting method's return value must be a String, or this cast throws
            // ClassCastException.
            String formattedValue = (String) formatted;
            // Passed as the first argument to notifyPage.
            String tag = StringDecoder.decodeBytesKeyG(-2029779719, -687172683, -1247533560, new byte[]{});
            // Nothing is sent when no target page id is available, although the page lookup and
            // formatting above have already run.
            if (targetPageId != null) {
                // Each of the three reads uses the same one-String lookup as rawValue, and the
                // same three keys are reused below as the names under which the values are
                // forwarded.
                String firstForwarded = (String) args.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1329778084, 527587505, -1457590071), String.class)
                        .invoke(args, StringDecoder.decodeBytesKeyI(837211282, new byte[]{}, -1974611341, 120550835, 752247650));
                String secondForwarded = (String) args.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1329778084, 527587505, -1457590071), String.class)
                        .invoke(args, StringDecoder.decodeBytesKeyA(new byte[]{}, 2002186630, -1832266477));
                String thirdForwarded = (String) args.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1329778084, 527587505, -1457590071), String.class)
                        .invoke(args, StringDecoder.decodeBytesKeyF(587205122, 1346479417, new byte[]{}, 1637052244));
                JSONObject params = new JSONObject();
                // The same two-argument method taking a String and an Object is applied four
                // times, storing the formatted value and the three forwarded values in params.
                params.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(1364200648, new byte[]{}, -1230671436, 1166104759, 1526448488),
                                String.class,
                                Object.class
                        ).invoke(params,
                        StringDecoder.decodeBytesKeyF(-1670492297, 1444027881, new byte[]{}, 212727196),
                        formattedValue
                );
                params.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(1364200648, new byte[]{}, -1230671436, 1166104759, 1526448488),
                                String.class,
                                Object.class
                        ).invoke(params,
                        StringDecoder.decodeBytesKeyI(837211282, new byte[]{}, -1974611341, 120550835, 752247650),
                        firstForwarded
                );
                params.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(1364200648, new byte[]{}, -1230671436, 1166104759, 1526448488),
                                String.class,
                                Object.class
                        ).invoke(params,
                        StringDecoder.decodeBytesKeyA(new byte[]{}, 2002186630, -1832266477),
                        secondForwarded
                );
                params.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(1364200648, new byte[]{}, -1230671436, 1166104759, 1526448488),
                                String.class,
                                Object.class
                        ).invoke(params,
                        StringDecoder.decodeBytesKeyF(587205122, 1346479417, new byte[]{}, 1637052244),
                        thirdForwarded
                );
                // Delivers the tag and the four collected entries to the page found by
                // targetPageId.
                mHostActivity.notifyPage(tag, params, targetPageId);
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reflection, such as InvocationTargetException, propagate
            // unchanged and unwrapped even though the method declares only JSONException.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Entry point for web-side calls; it sends nothing to the web view on success, and the web
     * view receives a call only when an exception is caught.
     */
    @Override
    public void execute(String action, JSONObject paramJson, String callbackId) throws NoServiceFoundException {
        try {
            try {
                // A null action throws NullPointerException here, which the inner catch turns into
                // a logged error callback.
                int actionHash = action.hashCode();
                // A missing key throws JSONException and an unknown charset name throws
                // UnsupportedEncodingException; both reach the inner catch before any dispatch.
                Bundle args = CachingUtil.decodeUrl(URLDecoder.decode(paramJson.getString(StringDecoder.decodeBytesKeyJ(1932107705, 15105077, new byte[]{}, -469222996, 655325127)), StringDecoder.decodeBytesKeyK(1389425230, -1347121044, 1028650818, new byte[]{}, -814555214)));
                switch (actionHash) {
                    case $ActionCode.GO_BACK_LIIVTALK_CHATROOM: {
                        goBackChatRoom(args, callbackId);
                        // Returns without a success callback, so any reply to the page has to come
                        // from the handler's own notification.
                        return;
                    }
                    default:
                        // Only one action hash is handled; every other hash ends up here.
                        throw new NoServiceFoundException(action);
                }
            } catch (Exception e) {
                // Rethrown before logging so an unknown action reaches the caller instead of being
                // reported to the page.
                if (e instanceof NoServiceFoundException) throw (NoServiceFoundException) e;
                // The message comes from a no-argument method on the exception; the parameter-type
                // array is empty unless the parsed number exceeds 1.
                LogHelper.logError(TAG, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyF(-399272490, 1245731222, new byte[]{}, -1078141773), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1 ? 1 : 0]), e);
                CustomWebView webView = mWebView;
                StringBuilder builder = new StringBuilder();
                String firstPart = StringDecoder.decodeBytesKeyG(808867256, -2090360776, -218687476, new byte[]{});
                Class<?> builderClass = builder.getClass();
                String builderMethodName = StringDecoder.decodeBytesKeyB(-1848902118, new byte[]{}, -1020362299);
                Class<?>[] builderTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(418699414, -2028773691, -1162654409, new byte[]{}, -1244793770)) > 0 ? 1 : 0];
                builderTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1 ? 1 : 0] = String.class;
                Method builderMethod = builderClass.getMethod(builderMethodName, builderTypes);
                Object[] builderValues = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(418699414, -2028773691, -1162654409, new byte[]{}, -1244793770)) > 0 ? 1 : 0];
                builderValues[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1 ? 1 : 0] = firstPart;
                StringBuilder firstBuilder = (StringBuilder) builderMethod.invoke(builder, builderValues);
                // The error result uses a no-argument method of the exception, looked up by the
                // same name used on the builder at the end, and is tied to callbackId.
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                        (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1291428604, 454839379, new byte[]{}, 171618257), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1 ? 1 : 0])
                                .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1 ? 1 : 0])).toErrorCallbackString(callbackId);
                Class<?> firstBuilderClass = firstBuilder.getClass();
                String secondMethodName = StringDecoder.decodeBytesKeyB(-1848902118, new byte[]{}, -1020362299);
                Class<?>[] secondTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(418699414, -2028773691, -1162654409, new byte[]{}, -1244793770)) > 0 ? 1 : 0];
                secondTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1 ? 1 : 0] = String.class;
                // The error callback string is appended after firstPart, so the loaded text is
                // firstPart followed by the callback.
                StringBuilder secondBuilder = (StringBuilder) firstBuilderClass.getMethod(secondMethodName, secondTypes).invoke(firstBuilder, errorCallback);
                // Loads the built text into the web view, which is the only way this method
                // reports a failure to the page.
                webView.loadUrl((String) secondBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(-1291428604, 454839379, new byte[]{}, 171618257)).invoke(secondBuilder));
            }
        } catch (Throwable thrown) {
            // Throwables that are not Exceptions skip the web-view report and go straight to the
            // caller, together with the rethrown NoServiceFoundException.
            throw rethrow(thrown);
        }
    }
    
    @Override
    public boolean isRemainHashMap() {
        // Uses the same parsed-number test as the navigation flag in goBackChatRoom.
        return Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{54}, -559125295, -350525080, -1032406464, -1888921403)) > 1;
    }

    /**
     * Rethrows the given throwable unchanged without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...) to satisfy the
        // compiler, and the method never returns normally.
        throw (T) thrown;
    }
}
