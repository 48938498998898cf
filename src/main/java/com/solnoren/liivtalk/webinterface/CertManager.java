/*
 * Routes certificate requests from a web page to one of three handlers and reports the outcome to
 * the page or to the host screen. execute hashes the action name, turns a URL-encoded string from
 * the JSON payload into a Bundle, and uses the hash to pick the certificate-list, password or
 * extra-signing handler. An unrecognised hash raises NoServiceFoundException. The list handler
 * replies through mWebView.loadUrl with a success or error callback string, while the other two
 * hand Bundles to the host activity, the hybrid fragment or the application object. Most method
 * names, keys and messages come from StringDecoder at run time and are reached through reflection,
 * and each method rethrows any Throwable through sneakyThrow.
 */
package com.solnoren.liivtalk.webinterface;

import android.os.Bundle;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.WebActionHandler;

/**
 * Web-interface service for certificate actions; it reads mHostActivity, mWebView and
 * mHybridFragment from its superclass and keeps no state of its own beyond the log tag.
 */
public class CertManager extends WebinterfaceBase {
    /**
     * Log tag for the error log in execute and for both debug logs in requestCertList.
     */
    public static final String TAG;

    static {
        TAG = "CertManager";
    }

    /**
     * Entry point for one page request; the callbackId passes unchanged into every handler, so
     * each reply or extras Bundle can be matched to the page call that caused it.
     */
    @Override
    public void execute(String action, JSONObject data, String callbackId) throws NoServiceFoundException {
        try {
            try {
                // The hash is compared with literals equal to the $ActionCode constants:
                // 1850365073 selects the list handler, -646435570 the password handler and
                // -878825502 the extra-signing handler.
                int hashCode = action.hashCode();
                // The Bundle is built before the action is checked. A payload missing the decoded
                // key therefore makes data.getString throw JSONException even for an unknown
                // action, and the catch below turns that into an error callback instead of
                // NoServiceFoundException. An unsupported decoded charset name makes
                // URLDecoder.decode throw UnsupportedEncodingException, with the same outcome.
                Bundle bundle = CachingUtil.decodeUrl(URLDecoder.decode(data.getString(StringDecoder.decodeInnerThree(-1623133215,
                        new byte[]{}, 1661132647, 2115820610)),
                        StringDecoder.decodeInnerThree(413556539, new byte[]{}, 383232985, -1828222717)));
                if (hashCode != -878825502) {
                    if (hashCode != -646435570) {
                        if (hashCode != 1850365073) {
                            // Thrown inside the try and then rethrown unchanged by the instanceof
                            // check below, so the caller receives it as is.
                            throw new NoServiceFoundException(action);
                        }
                        CommonActivity hostActivity = this.mHostActivity;
                        // The array length is 1 when the decoded number exceeds 0, otherwise 0.
                        // The store below uses index 1 when a second decoded number exceeds 1,
                        // otherwise 0. The stored string is the same decoded constant that
                        // requestCertList later passes to checkPermissionWithRequest.
                        String[] handlerArgs = new String[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0
                                ? 1 : 0];
                        handlerArgs[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeTrailingFour(22428066,
                                2028734915, 1797782592, 1766755152,
                                new byte[]{});
                        // Only the list action is gated by WebActionHandler.shouldProceed; when it
                        // returns false, nothing is sent back to the page from here. Password and
                        // extra-signing requests run without this check.
                        if (new WebActionHandler(hostActivity, handlerArgs).shouldProceed(getClass().getSimpleName(), action, data, callbackId)) {
                            requestCertList(action, callbackId, bundle);
                        }
                    } else {
                        requestCertPassWd(callbackId, bundle);
                    }
                } else {
                    requestExtraCertSign(callbackId, bundle);
                }
            } catch (Exception e) {
                // Catches everything from routing and the handlers. An unknown action must still
                // reach the caller as NoServiceFoundException, so it is rethrown before any error
                // reporting happens.
                if (e instanceof NoServiceFoundException) {
                    throw (NoServiceFoundException) e;
                }
                // Logs the String returned by a method found by decoded name on the exception's
                // runtime class. The parameter and argument arrays have length 1 or 0, depending
                // on whether the shared decoded number exceeds 1. The exception itself is passed
                // as the third argument.
                LogHelper.logError(TAG,
                        (String) e.getClass()
                        .getMethod(StringDecoder.decodeLeadingThree(new byte[]{}, -331820886,
                        46357093, 1504627525),
                        new Class[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1
                        : 0])
                        .invoke(e,
                        new Object[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1
                        : 0]), e);
                CustomWebView webView = this.mWebView;
                StringBuilder builder = new StringBuilder();
                // Prefix shared by every callback this class loads into the web view, on both the
                // error and the success paths.
                String prefix = StringDecoder.decodeLateFour(-1596817523, -589004835, 1743709006,
                        new byte[]{}, 637224371);
                Class builderClass = builder.getClass();
                String methodName = StringDecoder.decodeTrailingTwo(1379017819, 890104684, new byte[]{});
                // Builds a one-String signature for a StringBuilder method named by a decoded
                // string. The returned StringBuilder is cast and reused as the chained builder,
                // and the slot index comes from the same 1-or-0 test used for handlerArgs.
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = String.class;
                Method method = builderClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = prefix;
                StringBuilder prefixed = (StringBuilder) method.invoke(builder, args);
                // The error payload is an ERROR WebinterfaceResult whose message is the String
                // returned by the decoded method on the exception, serialized with the page's
                // callbackId.
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                        (String) e.getClass()
                        .getMethod(StringDecoder.decodeTrailingThree(9386796, -1788399704, 1626180651,
                        new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1
                        : 0])
                        .invoke(e,
                        new Object[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1
                        : 0])).toErrorCallbackString(callbackId);
                // Second call through the same decoded StringBuilder method, this time with the
                // callback string, so the final text is the prefix followed by the callback.
                StringBuilder full = (StringBuilder) prefixed.getClass()
                        .getMethod(StringDecoder.decodeTrailingTwo(1379017819, 890104684, new byte[]{}),
                        String.class).invoke(prefixed, errorCallback);
                // Converts the builder to a String through the same decoded method that was called
                // on the exception above, then loads it into the web view, which delivers the
                // error to the page script.
                webView.loadUrl((String) full.getClass()
                        .getMethod(StringDecoder.decodeTrailingThree(9386796, -1788399704, 1626180651,
                        new byte[]{})).invoke(full));
            }
        } catch (Throwable thrown) {
            // Reached when reporting the error itself fails, or when NoServiceFoundException is
            // rethrown; in both cases execute ends without sending any callback to the page.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isRemainHashMap() {
        // Uses the same greater-than-1 test on the shared decoded number that chooses array
        // indexes elsewhere in this class, so this answer and those indexes change together.
        return Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1;
    }

    /**
     * Named copies of the hash literals that execute compares against. execute does not read these
     * fields, so renaming an action means updating both the literal and the constant.
     */
    public static final class $ActionCode {
        public static final int REQUEST_CERT_LIST = 1850365073;
        public static final int REQUEST_EXTRA_CERT_SIGN = -878825502;
        public static final int REQUEST_CERT_PASSWD = -646435570;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked and erased, so the original throwable leaves as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so every path
        // visibly ends; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Stores a certificate value taken from the request, passes the request Bundle to the hybrid
     * fragment, then opens a page with loading. The value is read by a decoded one-String getter,
     * converted to Integer by a static one-String method of a class loaded by name, and passed to
     * updateCertValue. If reading or converting throws, the exception leaves through sneakyThrow
     * before the fragment or the page is touched, and no callback reaches the web view.
     */
    private void requestCertPassWd(String callbackId, Bundle params) {
        try {
            CommonApplication application = mHostActivity.getCommonApplication();
            String valueKey = StringDecoder.decodeTrailingThree(1331810579, -1227579981, 1442452267, new byte[]{});
            Class paramsClass = params.getClass();
            String readName = StringDecoder.decodeLeadingFour(new byte[]{}, -1088001195, -1827336213, 295750619,
                    -1708762648);
            Class[] readTypes = new Class[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            readTypes[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method readMethod = paramsClass.getMethod(readName, readTypes);
            Object[] readArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            readArgs[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = valueKey;
            String rawValue = (String) readMethod.invoke(params, readArgs);
            // Class.forName throws ClassNotFoundException if the decoded class is absent. The
            // invoke below passes null as the receiver, so the converter has to be a static
            // method.
            Class<?> convertClass = Class.forName(StringDecoder.decodeTrailingTwo(1448583121, -1127440248,
                    new byte[]{}));
            String convertName = StringDecoder.decodeLeadingTwo(new byte[]{}, 1532482403, -169031992);
            Class[] convertTypes = new Class[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            convertTypes[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method convertMethod = convertClass.getMethod(convertName, convertTypes);
            Object[] convertArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            convertArgs[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = rawValue;
            // The cast requires the converter to return an Integer; any other type fails here with
            // ClassCastException before the value is stored.
            application.updateCertValue((Integer) convertMethod.invoke(null, convertArgs));
            // Runs only after the certificate value has been stored, so the fragment receives the
            // request parameters after the update.
            mHybridFragment.applyParams(params);
            Bundle extras = new Bundle();
            String firstKey = StringDecoder.decodeTrailingFour(-40141073, 19033164, -249991377, -1139965684,
                    new byte[]{});
            String firstValue = StringDecoder.decodeLateFour(2081897427, -1377729871, -947836843, new byte[]{}, -1479273987);
            Class extrasClass = extras.getClass();
            String putName = StringDecoder.decodeLateFour(1337756123, -478405052, -309114151, new byte[]{},
                    1618113225);
            // The signature length is 2 when the decoded number is at most 3, otherwise 3. Slot 1
            // is String, and the other String slot follows the shared greater-than-1 test.
            Class[] putTypes = new Class[Integer.parseInt(StringDecoder.decodeLeadingFour(new byte[]{}, 1548701528, -27643469, -2103359545,
                    -371866122)) <= 3 ? 2 : 3];
            putTypes[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = String.class;
            putTypes[1] = String.class;
            extrasClass.getMethod(putName, putTypes).invoke(extras, firstKey, firstValue);
            String idKey = StringDecoder.decodeInnerThree(160020443,
                    new byte[]{},
                    -1190732662, 377291802);
            // Stores the callbackId under the same decoded id key that requestExtraCertSign uses,
            // so the opened page can answer the original page call.
            extras.getClass()
                    .getMethod(StringDecoder.decodeLateFour(1337756123, -478405052, -309114151,
                    new byte[]{}, 1618113225), String.class, String.class)
                    .invoke(extras, idKey, callbackId);
            // The page name is decoded at run time; the two null arguments and the extras Bundle
            // are passed through as they are.
            mHostActivity.updatePageWithLoading(StringDecoder.decodeInnerTwo(295220261, new byte[]{}, -1546081050), null, null,
                    extras);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Loads certificates matching a filter and returns them, with a date stamp, to the page as a
     * success callback. A debug log of the params comes first. Then the host activity's permission
     * check picks the path: 49 loads and replies, 50 hands off to the fragment's denial handling,
     * and any other byte sends a fixed error callback.
     */
    private void requestCertList(String action, String callbackId, Bundle params) {
        try {
            String tag = TAG;
            StringBuilder builder = new StringBuilder();
            String head = StringDecoder.decodeLeadingThree(new byte[]{}, -1597727720, -1774488681, 392729600);
            Class builderClass = builder.getClass();
            String firstName = StringDecoder.decodeTrailingTwo(1379017819, 890104684, new byte[]{});
            Class[] firstTypes = new Class[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            firstTypes[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method firstMethod = builderClass.getMethod(firstName, firstTypes);
            Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            firstArgs[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = head;
            StringBuilder headBuilder = (StringBuilder) firstMethod.invoke(builder, firstArgs);
            Class headClass = headBuilder.getClass();
            String secondName = StringDecoder.decodeTrailingTwo(1379017819, 890104684, new byte[]{});
            Class[] secondTypes = new Class[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            // This signature takes Object, so the params Bundle itself, not a String, is handed to
            // the decoded method.
            secondTypes[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = Object.class;
            Method secondMethod = headClass.getMethod(secondName, secondTypes);
            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            secondArgs[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = params;
            StringBuilder fullBuilder = (StringBuilder) secondMethod.invoke(headBuilder, secondArgs);
            LogHelper.logDebugWithTag(tag,
                    (String) fullBuilder.getClass()
                    .getMethod(StringDecoder.decodeTrailingThree(9386796, -1788399704, 1626180651,
                    new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(fullBuilder,
                    new Object[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0]));
            // The second argument is the same decoded constant that execute stores in handlerArgs;
            // the true flag is passed straight through to checkPermissionWithRequest.
            byte permissionResult = mHostActivity.checkPermissionWithRequest(action,
                    StringDecoder.decodeTrailingFour(22428066, 2028734915, 1797782592, 1766755152,
                    new byte[]{}), true);
            if (permissionResult == 49) {
                String valueKey = StringDecoder.decodeLeadingFour(new byte[]{}, 1586575739, 447160669, 1127040821,
                        1264425572);
                // Reads the raw filter from params. If the getter returns null,
                // rawValue.getClass() throws NullPointerException, which leaves through
                // sneakyThrow without any callback being sent.
                String rawValue = (String) params.getClass()
                        .getMethod(StringDecoder.decodeLeadingFour(new byte[]{}, -1088001195, -1827336213,
                        295750619, -1708762648), String.class).invoke(params, valueKey);
                String firstArg = StringDecoder.decodeInnerTwo(1569667584, new byte[]{}, -1977803975);
                String secondArg = StringDecoder.decodeTrailingTwo(-524283667, 397049303, new byte[0]);
                // Applies a decoded two-String method to the raw value with two decoded arguments
                // to produce the filter. The second argument is the same decoded constant that is
                // compared against just below.
                String filter = (String) rawValue.getClass()
                        .getMethod(StringDecoder.decodeInnerTwo(2065107423, new byte[]{},
                        -1449188929), String.class, String.class).invoke(rawValue, firstArg, secondArg);
                // unnamed.CertManager is a separate class reached by its full name; getInstance
                // takes the host activity, and release is called once loading and logging are
                // done.
                unnamed.CertManager certStore = unnamed.CertManager.getInstance(mHostActivity);
                // Falls back to a single decoded default filter in two cases: the transformed
                // value is null, or the decoded Boolean method reports that it matches the compare
                // constant. Any other value is used as is.
                if (filter != null) {
                    String compareValue = StringDecoder.decodeTrailingTwo(-524283667, 397049303, new byte[0]);
                    if ((Boolean) filter.getClass()
                            .getMethod(StringDecoder.decodeTrailingTwo(1846254568, 450112958, new byte[]{}),
                            Object.class).invoke(filter, compareValue)) {
                        filter = StringDecoder.decodeInnerThree(-694885117, new byte[]{}, -1345741690, 1729607192);
                    }
                } else {
                    filter = StringDecoder.decodeInnerThree(-694885117, new byte[]{}, -1345741690, 1729607192);
                }
                // Loads the matching certificates as a JSONArray. The release below happens after
                // the array is logged and before it is embedded in the reply.
                JSONArray certList = certStore.loadCertificates(filter);
                String logTag = TAG;
                StringBuilder logBuilder = new StringBuilder();
                String logHead = StringDecoder.decodeLateFour(-1512298584, -125519901, 720362702,
                        new byte[]{}, 356799903);
                StringBuilder logHeadBuilder = (StringBuilder) logBuilder.getClass()
                        .getMethod(StringDecoder.decodeTrailingTwo(1379017819, 890104684, new byte[]{}),
                        String.class).invoke(logBuilder, logHead);
                StringBuilder logFullBuilder = (StringBuilder) logHeadBuilder.getClass()
                        .getMethod(StringDecoder.decodeTrailingTwo(1379017819, 890104684, new byte[]{}),
                        Object.class).invoke(logHeadBuilder, certList);
                LogHelper.logDebugWithTag(logTag,
                        (String) logFullBuilder.getClass()
                        .getMethod(StringDecoder.decodeTrailingThree(9386796, -1788399704, 1626180651,
                        new byte[]{})).invoke(logFullBuilder));
                certStore.release();
                try {
                    // Builds the date text from the default Calendar. Calendar.MONTH is
                    // zero-based, hence the plus one, so March (MONTH 2) is written as 3. Month
                    // and day carry no zero padding, so the seventh is written as 7.
                    Calendar calendar = Calendar.getInstance();
                    String strDate = calendar.get(Calendar.YEAR)
                            + StringDecoder.decodeLeadingFour(new byte[]{}, -126325931, 1841030932, -1020651728, -484888752)
                            + (calendar.get(Calendar.MONTH) + 1)
                            + StringDecoder.decodeCenterThree(-1037631165, 1405387337, new byte[]{}, 898499322)
                            + calendar.get(Calendar.DATE)
                            + StringDecoder.decodeLateFour(-254508051, -1372194028, 1039726456, new byte[]{}, 235697351);
                    // Assembles the JSON text by concatenation: decoded opening, date, decoded
                    // middle, the array's JSON text, decoded closing. If the pieces do not form
                    // valid JSON, the constructor throws JSONException.
                    JSONObject resultObj = new JSONObject(StringDecoder.decodeCenterFour(362651488, 569782762,
                            new byte[]{}, -32076373, -1662230191) + strDate + StringDecoder.decodeTrailingTwo(-1118338154, 1808000657,
                            new byte[]{}) + certList
                            + StringDecoder.decodeLeadingTwo(new byte[]{}, 1573335621, -1456521001));
                    // Uses the same prefix as the error paths, followed by an OK result whose
                    // payload is resultObj, tied to the callbackId.
                    this.mWebView.loadUrl(StringDecoder.decodeLateFour(-1596817523, -589004835, 1743709006,
                            new byte[]{}, 637224371)
                            + new WebinterfaceResult(WebinterfaceResult.$Status.OK, resultObj).toSuccessCallbackString(callbackId));
                } catch (JSONException e) {
                    // On a JSONException, only a decoded method on the exception is invoked; no
                    // callback is loaded, so the page gets no reply to this request.
                    e.getClass()
                            .getMethod(StringDecoder.decodeLeadingFour(new byte[]{}, 2105073665, 1693797396, 389878613, 1261184615)).invoke(e);
                }
            } else if (permissionResult == 50) {
                // For result 50, the reply is left to the hybrid fragment, which receives only the
                // callbackId.
                mHybridFragment.onPermissionDenied(callbackId);
            } else {
                // Any result other than 49 or 50 builds an error callback the same way execute
                // does, but with a fixed decoded message instead of an exception's text.
                CustomWebView webView = this.mWebView;
                StringBuilder errorBuilder = new StringBuilder();
                String prefix = StringDecoder.decodeLateFour(-1596817523, -589004835, 1743709006,
                        new byte[]{}, 637224371);
                StringBuilder prefixed = (StringBuilder) errorBuilder.getClass()
                        .getMethod(StringDecoder.decodeTrailingTwo(1379017819, 890104684, new byte[]{}),
                        String.class).invoke(errorBuilder, prefix);
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                        StringDecoder.decodeLeadingFour(new byte[]{},
                        -1516297958, 320420725, -1142629864, 839899988)).toErrorCallbackString(callbackId);
                StringBuilder full = (StringBuilder) prefixed.getClass()
                        .getMethod(StringDecoder.decodeTrailingTwo(1379017819, 890104684, new byte[]{}),
                        String.class).invoke(prefixed, errorCallback);
                webView.loadUrl((String) full.getClass()
                        .getMethod(StringDecoder.decodeTrailingThree(9386796, -1788399704, 1626180651,
                        new byte[]{})).invoke(full));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gathers request fields into a fresh extras Bundle and sends it either to a page started for
     * result or to the hybrid fragment's signing handler. Two values are read first, since the
     * first also chooses the destination. Five more are copied from a decoded input key to a
     * different output key. A fixed value, a null Serializable, the application's certificate
     * Bundle and the callbackId are then added.
     */
    private void requestExtraCertSign(String callbackId, Bundle params) {
        try {
            String firstKey = StringDecoder.decodeLeadingThree(new byte[]{}, 256767251, 94312019,
                    1759262726);
            Class paramsClass = params.getClass();
            String readName = StringDecoder.decodeLeadingFour(new byte[]{}, -1088001195, -1827336213, 295750619,
                    -1708762648);
            Class[] readTypes = new Class[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            readTypes[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method readMethod = paramsClass.getMethod(readName, readTypes);
            Object[] readArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            readArgs[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = firstKey;
            // firstValue and secondValue are kept for re-insertion under their own keys further
            // down; the first one also decides the destination at the end.
            String firstValue = (String) readMethod.invoke(params, readArgs);
            String secondKey = StringDecoder.decodeLeadingFour(new byte[]{}, -1420430482, -1541506823,
                    1107093425, 1402871526);
            Class secondParamsClass = params.getClass();
            String secondReadName = StringDecoder.decodeLeadingFour(new byte[]{}, -1088001195, -1827336213, 295750619,
                    -1708762648);
            Class[] secondReadTypes = new Class[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            secondReadTypes[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method secondReadMethod = secondParamsClass.getMethod(secondReadName, secondReadTypes);
            Object[] secondReadArgs = new Object[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            secondReadArgs[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = secondKey;
            String secondValue = (String) secondReadMethod.invoke(params, secondReadArgs);
            // The certificate Bundle comes from the application object and is placed into extras
            // as it is, under its own decoded key.
            Bundle certBundle = mHostActivity.getCommonApplication().getCertBundle();
            // The same decoded constant that requestCertList uses as its compare value; here it is
            // stored under a fixed key.
            String fixedValue = StringDecoder.decodeTrailingTwo(-524283667, 397049303, new byte[0]);
            Bundle extras = new Bundle();
            // Each of the five copy steps reads params under one input key and writes extras under
            // a different output key, so the receiver sees names that differ from the page's
            // names.
            String thirdOutKey = StringDecoder.decodeCenterFour(-395459708, -458541137, new byte[]{}, -1780311563,
                    -1145550114);
            String thirdInKey = StringDecoder.decodeLateFour(483385624, 1009654206, 668913805, new byte[]{}, -809163061);
            Class thirdParamsClass = params.getClass();
            String thirdReadName = StringDecoder.decodeLeadingFour(new byte[]{}, -1088001195, -1827336213,
                    295750619, -1708762648);
            Class[] thirdReadTypes = new Class[Integer.parseInt(StringDecoder.decodeLeadingTwo(new byte[]{}, -1443242266, -532983043)) > 0 ? 1 : 0];
            thirdReadTypes[Integer.parseInt(StringDecoder.decodeTrailingThree(932669704, 1994939012, 82126715, new byte[]{})) > 1 ? 1 : 0] = String.class;
            String thirdValue = (String) thirdParamsClass.getMethod(thirdReadName, thirdReadTypes).invoke(params, thirdInKey);
            extras.getClass()
                    .getMethod(StringDecoder.decodeLateFour(1337756123, -478405052, -309114151,
                    new byte[]{}, 1618113225), String.class, String.class)
                    .invoke(extras, thirdOutKey, thirdValue);
            String fourthOutKey = StringDecoder.decodeLeadingFour(new byte[]{}, -1672307562, 945966805,
                    -1053268413, -809580134);
            String fourthInKey = StringDecoder.decodeInnerTwo(787183369, new byte[]{}, -2076543713);
            String fourthValue = (String) params.getClass()
                    .getMethod(StringDecoder.decodeLeadingFour(new byte[]{}, -1088001195, -1827336213,
                    295750619, -1708762648), String.class).invoke(params, fourthInKey);
            extras.getClass()
                    .getMethod(StringDecoder.decodeLateFour(1337756123, -478405052, -309114151,
                    new byte[]{}, 1618113225), String.class, String.class)
                    .invoke(extras, fourthOutKey, fourthValue);
            String fifthOutKey = StringDecoder.decodeCenterFour(260302171, -157539879, new byte[]{},
                    -1440346440, -655034404);
            String fifthInKey = StringDecoder.decodeLateFour(2086477320, 308346905, 1777471575, new byte[]{},
                    -782306884);
            String fifthValue = (String) params.getClass()
                    .getMethod(StringDecoder.decodeLeadingFour(new byte[]{}, -1088001195, -1827336213,
                    295750619, -1708762648), String.class).invoke(params, fifthInKey);
            extras.getClass()
                    .getMethod(StringDecoder.decodeLateFour(1337756123, -478405052, -309114151,
                    new byte[]{}, 1618113225), String.class, String.class)
                    .invoke(extras, fifthOutKey, fifthValue);
            String sixthOutKey = StringDecoder.decodeLeadingTwo(new byte[]{},
                    -1929287450, -886467175);
            String sixthInKey = StringDecoder.decodeInnerThree(-1894702357, new byte[]{}, 504079993,
                    1249984564);
            String sixthValue = (String) params.getClass()
                    .getMethod(StringDecoder.decodeLeadingFour(new byte[]{}, -1088001195, -1827336213,
                    295750619, -1708762648), String.class).invoke(params, sixthInKey);
            extras.getClass()
                    .getMethod(StringDecoder.decodeLateFour(1337756123, -478405052, -309114151,
                    new byte[]{}, 1618113225), String.class, String.class)
                    .invoke(extras, sixthOutKey, sixthValue);
            String seventhOutKey = StringDecoder.decodeTrailingTwo(-2008721061, -1795076787,
                    new byte[]{});
            String seventhInKey = StringDecoder.decodeLateFour(721344467, -13504311, 85709983, new byte[]{}, 1638109054);
            String seventhValue = (String) params.getClass()
                    .getMethod(StringDecoder.decodeLeadingFour(new byte[]{}, -1088001195, -1827336213,
                    295750619, -1708762648), String.class).invoke(params, seventhInKey);
            extras.getClass()
                    .getMethod(StringDecoder.decodeLateFour(1337756123, -478405052, -309114151,
                    new byte[]{}, 1618113225), String.class, String.class)
                    .invoke(extras, seventhOutKey, seventhValue);
            String fixedKey = StringDecoder.decodeCenterFour(1479871655, 1125374034, new byte[]{}, -642773814,
                    1479163900);
            extras.getClass()
                    .getMethod(StringDecoder.decodeLateFour(1337756123, -478405052, -309114151,
                    new byte[]{}, 1618113225), String.class, String.class)
                    .invoke(extras, fixedKey, fixedValue);
            // Made by the same StringDecoder call, with the same arguments, as the first read key,
            // so the first value keeps its original key in extras; the second value below does the
            // same.
            String firstOutKey = StringDecoder.decodeLeadingThree(new byte[]{}, 256767251, 94312019,
                    1759262726);
            extras.getClass()
                    .getMethod(StringDecoder.decodeLateFour(1337756123, -478405052, -309114151,
                    new byte[]{}, 1618113225), String.class, String.class)
                    .invoke(extras, firstOutKey, firstValue);
            String secondOutKey = StringDecoder.decodeLeadingFour(new byte[]{}, -1420430482, -1541506823,
                    1107093425, 1402871526);
            extras.getClass()
                    .getMethod(StringDecoder.decodeLateFour(1337756123, -478405052, -309114151,
                    new byte[]{}, 1618113225), String.class, String.class)
                    .invoke(extras, secondOutKey, secondValue);
            String serializableKey = StringDecoder.decodeLeadingThree(new byte[]{}, -2147478254, 709098002,
                    -681881942);
            // Stores null under a decoded key through a (String, Serializable) method, so the key
            // is written with no object attached.
            extras.getClass()
                    .getMethod(StringDecoder.decodeLeadingTwo(new byte[]{},
                    1675985596, 119810967), String.class, Serializable.class).invoke(extras, serializableKey, null);
            String bundleKey = StringDecoder.decodeInnerFour(-1435125930, new byte[]{}, 1346646269,
                    1043890079, -1839354126);
            // A Bundle-typed signature is looked up here because certBundle is a Bundle, unlike
            // the String entries above.
            extras.getClass()
                    .getMethod(StringDecoder.decodeCenterFour(964872761, 1142649228, new byte[]{},
                    659095820, 1591374134), String.class, Bundle.class).invoke(extras, bundleKey, certBundle);
            String idKey = StringDecoder.decodeInnerThree(160020443,
                    new byte[]{},
                    -1190732662, 377291802);
            // Stores the callbackId under the same decoded id key used by requestCertPassWd, so
            // whichever destination runs can answer the original page call.
            extras.getClass()
                    .getMethod(StringDecoder.decodeLateFour(1337756123, -478405052, -309114151,
                    new byte[]{}, 1618113225), String.class, String.class)
                    .invoke(extras, idKey, callbackId);
            // The constant is the receiver and firstValue is the argument, so a missing first
            // value reaches the method as null instead of being dereferenced here.
            String compareValue = StringDecoder.decodeTrailingTwo(1688685097, 1713619109, new byte[]{});
            if ((Boolean) compareValue.getClass()
                    .getMethod(StringDecoder.decodeTrailingTwo(1846254568, 450112958, new byte[]{}), Object.class)
                    .invoke(compareValue, firstValue)) {
                // A match starts a decoded page for result with the assembled extras; the two null
                // arguments are passed through unchanged.
                mHostActivity.startPageForResult(StringDecoder.decodeLeadingTwo(new byte[]{}, 458648023, -1145732793), null,
                        null, extras);
            } else {
                // Any non-match sends the same extras to the hybrid fragment together with the
                // callbackId.
                mHybridFragment.handleCertSign(callbackId, extras);
            }
        } catch (Throwable thrown) {
            // An exception from any reflective step leaves through sneakyThrow; this method sends
            // nothing to the web view on failure.
            throw sneakyThrow(thrown);
        }
    }
}
