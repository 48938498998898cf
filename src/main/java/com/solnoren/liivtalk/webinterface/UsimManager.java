/*
 * Routes requests from a web page to handlers for ten action numbers and sends the results back to
 * that page. execute stores the callback id in mCallBackId, parses the request's param field into
 * a Bundle, and switches on an int obtained from the sender string. Five handlers copy Bundle
 * values into an Intent and start UsimLogin for a result with request code 801. The others run a
 * ResponseHandler2 session whose listener later posts JSON to mWebView through WebBridgeHelper.
 * Listeners read mCallBackId only when the response arrives, so a newer execute call changes where
 * an older pending response goes.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.view.usim.UsimLogin;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.LogHelper;
import unnamed.ResponseHandler2;
import unnamed.ResponseListener;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;
import unnamed.WebBridgeHelper;

/**
 * Uses mWebView, mHostActivity and mHybridFragment, which come from WebinterfaceBase or its
 * supertypes, and every handler works through them. The only per-call state the class keeps is
 * mCallBackId. Keys, labels, class names and method names are produced by StringDecoder calls at
 * run time, and many ordinary calls are made through reflection.
 */
public class UsimManager extends WebinterfaceBase {
    /**
     * Tag for every LogHelper call made directly by the handlers. The listeners' info lines use
     * ResponseHandler2.logTag instead.
     */
    static final String TAG = "UsimManager";

    /**
     * Holds the callback id from the latest execute call. Handlers put it into the UsimLogin
     * intent, and listeners pass it to WebBridgeHelper. Its starting value comes from the same
     * decoder call that execute compares the raw param text against before it runs any
     * Bundle-based handler.
     */
    String mCallBackId = StringDecoder.decodeBytesKeyD(new byte[]{}, 87077686, -526426759, 1699009273);

    /**
     * Five distinct int codes, 0 to 4. The handlers below compute values in this same range and
     * store them as an intent extra: getUserInfo and serviceOn use 0 or 1, serviceOff uses 2 or 3,
     * and unBlock and pinChange use 3 or 4.
     */
    public static final int TYPE_GET_USER_INFO = 0;
    public static final int TYPE_MNG_SERVICE_ON = 1;
    public static final int TYPE_MNG_SERVICE_OFF = 2;
    public static final int TYPE_PIN_CHANGE = 3;
    public static final int TYPE_UN_BLOCK = 4;
    
    /**
     * Action numbers that execute compares with the int it gets from the sender string. The ten
     * values are distinct, as a switch requires. Any other value ends in NoServiceFoundException.
     * Only the last five constants lead to handlers that read the parsed Bundle.
     */
    public static final class $ActionCode {
        public static final int USM_MNG_UICC_ID = -2060674074;
        public static final int USM_MNG_IS_ISSUED = -209957780;
        public static final int USM_MNG_IS_AGENT_INSTALL = -1288388649;
        public static final int USM_MNG_IS_AGENT = -1261458140;
        public static final int USM_MNG_REQ_ISSUE = -138306862;
        public static final int USM_MNG_PIN_CHANGE = -841317234;
        public static final int USM_MNG_UN_BLOCK = 656587421;
        public static final int USM_MNG_SERVICE_ON = 366087773;
        public static final int USM_MNG_SERVICE_OFF = -1536181071;
        public static final int USM_MNG_GET_USER_INFO = -932305608;

    }

    /**
     * Returns true only when a decoded string parses to an int above 1. A parsed 2 gives true and
     * a parsed 1 gives false. A non-numeric value makes Integer.parseInt throw
     * NumberFormatException to the caller. usmMngGetUserInfo applies the same decoder call and
     * threshold when it chooses its device flag.
     */
    @Override
    public boolean isRemainHashMap() {
        return 1 < Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{}));
    }
    
    /**
     * Dispatches one page request. Exceptions raised while getting the action number reach the
     * caller through sneakyThrow. Later failures, apart from NoServiceFoundException, are logged
     * and reported to the page by loading an error callback URL built with cbId. A successful
     * dispatch returns straight from the switch, so nothing is loaded into the web view on that
     * path.
     */
    @Override
    public void execute(String sender, JSONObject param, String cbId) throws NoServiceFoundException {
        try {
            // Looks up a public method of the sender's class, String, by a decoded name. The
            // parameter-type array has length 1 when a decoded number exceeds 1 and length 0
            // otherwise. A length-1 array keeps a null entry, because nothing is stored in it.
            Method method = sender.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 412131914, 995270897, 1347908564, -69327523), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0]);
            // Calls that method with an argument array sized by the same test, then casts the
            // result to Integer and unboxes it. A null result throws NullPointerException and a
            // non-Integer result throws ClassCastException. Both happen outside the inner try, so
            // the outer catch rethrows them unchanged.
            int action = (Integer) method.invoke(sender, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0]);
            // Stored before param is read, so the field holds this cbId even when parsing fails
            // below. From this point, any listener still pending from an earlier call reports to
            // this id.
            mCallBackId = cbId;
            // Declared outside the inner try so that both catch blocks can assign them for the
            // single loadUrl call at the end.
            CustomWebView webView;
            Object callbackUrl;

            try {
                // Reads the raw request text from param under a decoded key. A missing key or a
                // non-string value throws JSONException, a checked exception, which the general
                // catch turns into an error callback. Every action needs this field, including the
                // five whose handlers never use the Bundle.
                String type = param.getString(StringDecoder.decodeBytesKeyL(198455004, -1442951002, 1468568950, -643725243, new byte[]{}));
                // URL-decodes the text with a charset whose name is decoded. An unsupported
                // charset name throws UnsupportedEncodingException. Malformed percent escapes
                // throw IllegalArgumentException, which the RuntimeException catch handles.
                String decode = URLDecoder.decode(type, StringDecoder.decodeBytesKeyL(1170140831, -1951361511, -679655187, 418116973, new byte[]{}));
                // Builds the Bundle that the PIN, unblock, service and user-info handlers read
                // their numbers and texts from. It is built for every action, even when the chosen
                // handler ignores it.
                Bundle bundle = CachingUtil.decodeUrl(decode);

                // The hybrid fragment receives the same callback id before any handler runs, so it
                // is set even for handlers that never read it.
                mHybridFragment.setCallBackId(cbId);
                
                // Every case either returns or throws. Control therefore leaves the try only
                // through a return, NoServiceFoundException or another exception, never by falling
                // out of the switch.
                switch (action) {
                    // The cases that take no Bundle start their work at once and never look at the
                    // raw type text.
                    case $ActionCode.USM_MNG_UICC_ID:
                        usmMngUiccId();
                        return;
                    case $ActionCode.USM_MNG_IS_ISSUED:
                        usmMngIsIssued();
                        return;
                    case $ActionCode.USM_MNG_IS_AGENT_INSTALL:
                        usmMngIsAgentInstall();
                        return;
                    case $ActionCode.USM_MNG_IS_AGENT:
                        usmMngIsAgent();
                        return;
                    case $ActionCode.USM_MNG_REQ_ISSUE:
                        usmMngReqIssue();
                        return;
                    case $ActionCode.USM_MNG_UN_BLOCK:
                        // Bundle handlers are skipped when the raw param text, before URL
                        // decoding, equals the decoded value that also seeds mCallBackId. The case
                        // then returns without any callback or URL load, so the page gets no
                        // answer to that request. The four cases below use the same guard.
                        if(!StringDecoder.decodeBytesKeyD(new byte[0], 87077686, -526426759, 1699009273).equals(type)) {
                            usmMngUnBlock(bundle);
                        }
                        return;
                    case $ActionCode.USM_MNG_PIN_CHANGE:
                        if(!StringDecoder.decodeBytesKeyD(new byte[0], 87077686, -526426759, 1699009273).equals(type)) {
                            usmMngPinChange(bundle);
                        }
                        return;
                    case $ActionCode.USM_MNG_SERVICE_ON:
                        if(!StringDecoder.decodeBytesKeyD(new byte[0], 87077686, -526426759, 1699009273).equals(type)) {
                            usmMngServiceOn(bundle);
                        }
                        return;
                    case $ActionCode.USM_MNG_SERVICE_OFF:
                        if(!StringDecoder.decodeBytesKeyD(new byte[0], 87077686, -526426759, 1699009273).equals(type)) {
                            usmMngServiceOff(bundle);
                        }
                        return;
                    case $ActionCode.USM_MNG_GET_USER_INFO:
                        // The user-info case passes the Bundle parsed above, never the raw text,
                        // just like the four guarded cases before it.
                        if(!StringDecoder.decodeBytesKeyD(new byte[0], 87077686, -526426759, 1699009273).equals(type)) {
                            usmMngGetUserInfo(bundle);
                        }
                        return;
                    // An action number outside $ActionCode ends here, and the exception carries
                    // the sender. The general catch below rethrows it, so it never becomes an
                    // error callback.
                    default: throw new NoServiceFoundException(sender);
                }
            } catch (RuntimeException e) {
                // RuntimeException path. It logs the text returned by a decoded method of the
                // exception's class, then builds an error callback URL. If the reflection inside
                // this catch throws, the sibling catch does not see it; the outer catch rethrows
                // it through sneakyThrow.
                LogHelper.logError(TAG, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyF(-601205943, 924265684, new byte[]{}, -333536375), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0]), e);
                webView = mWebView;
                StringBuilder sb = new StringBuilder();
                // Decoded text placed at the front of the callback URL, before the error callback
                // string. The general catch uses the same decoder call for its prefix.
                String prefix = StringDecoder.decodeBytesKeyD(new byte[]{}, 1274507248, -895457372, 1872247897);
                // The array is sized by one decoded test, giving length 1 when the number exceeds
                // 0, and indexed by another, giving slot 1 when its number exceeds 1 and slot 0
                // otherwise. The store succeeds only for a length-1 array written at slot 0; any
                // other pairing throws ArrayIndexOutOfBoundsException. Every one-slot type and
                // argument array in this class is filled with this pairing.
                Class[] builderTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
                builderTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = String.class;
                // Looks up a StringBuilder method with one String parameter under a decoded name.
                // The second builder call below uses the same name. The return value of each call
                // is cast back to StringBuilder and kept.
                Method builderMethod = sb.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), builderTypes);
                Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
                builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = prefix;
                StringBuilder stringBuilder = (StringBuilder) builderMethod.invoke(sb, builderArgs);
                // Takes the exception's text from another decoded method of its class and wraps it
                // in an ERROR WebinterfaceResult. That result is rendered as the error callback
                // string for cbId.
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0])).toErrorCallbackString(cbId);
                stringBuilder = (StringBuilder) stringBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(stringBuilder, errorCallback);
                // A decoded method of the builder, called with no arguments, produces the URL. It
                // is held as an Object and cast to String only at loadUrl.
                callbackUrl = stringBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(stringBuilder);
            } catch (Exception e) {
                // NoServiceFoundException is rethrown unchanged to the caller rather than reported
                // to the page.
                if (e instanceof NoServiceFoundException) {
                    NoServiceFoundException noServiceFoundException = (NoServiceFoundException)e;
                    throw noServiceFoundException;
                }
                // Checked-exception path. It covers JSONException, UnsupportedEncodingException
                // and the reflection exceptions the handlers declare. It logs and builds the URL
                // the same way as the RuntimeException path, but passes the parameter types
                // directly instead of through the slot arrays.
                LogHelper.logError(TAG, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyF(-601205943, 924265684, new byte[]{}, -333536375)).invoke(e), e);
                webView = mWebView;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder = (StringBuilder) stringBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(stringBuilder, StringDecoder.decodeBytesKeyD(new byte[]{}, 1274507248, -895457372, 1872247897));
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, (String) e.getClass()
                .getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(e)).toErrorCallbackString(cbId);
                stringBuilder = (StringBuilder) stringBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(stringBuilder, errorCallback);
                callbackUrl = stringBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(stringBuilder);
            }
            // Loads the error URL into the page's web view. Every path that reaches this line has
            // passed through a catch block that assigned both locals.
            webView.loadUrl((String) callbackUrl);
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or unchecked, without wrapping it. This includes
            // NoServiceFoundException and failures in the reflection used to get the action
            // number.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(x), so the compiler sees that branch end.
        throw (T) thrown;
    }

    /**
     * Reads a number and two texts from the Bundle and starts UsimLogin for a result; no answer is
     * sent to the page here. Each value is logged together with the device flag and the callback
     * id. It is then copied into an intent extra under the same decoder call that served as its
     * Bundle key.
     */
    private void usmMngGetUserInfo(Bundle parseQueryString) throws Exception {
        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyK(-1703648404, 2023561027, 884724233, new byte[]{}, -632915179));

        // 1 when the decoded number exceeds 1, else 0. This is the same decoder call and threshold
        // as in isRemainHashMap.
        int getDevice = (1 < Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{}))) ? 1 : 0;

        Object result;
        Method method;
        // Bundle key for the number. The identical decoder call later names the intent extra that
        // receives the parsed number, so the Bundle and the intent use one key.
        String numberKey = StringDecoder.decodeBytesKeyF(700608407, -1582883156, new byte[]{}, -1619496615);

        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = String.class;
        // Looks up a Bundle method with one String parameter by a decoded name and calls it with
        // numberKey. The result is cast to String, so a non-String value throws
        // ClassCastException.
        method = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = numberKey;
        result = method.invoke(parseQueryString, keyArgs);
        String numberText = (String) result;

        // Loads a class by a decoded name and calls its method that takes one CharSequence. invoke
        // gets null as the target, which works only for a static method. The Boolean it returns
        // decides whether the Bundle text is replaced.
        Class<?> textClass = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 746638091, -2006458831));
        Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
        method = textClass.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -433310384, 1800581587, 500725579, 101188338), checkTypes);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = numberText;
        result = method.invoke(null, checkArgs);
        boolean isTest = ((Boolean)result).booleanValue();

        // When the check returns true, the Bundle value is discarded in favour of a decoded
        // fallback text before conversion.
        if (isTest) {
            numberText = StringDecoder.decodeBytesKeyH(new byte[]{}, 1370211205, 22161165, -926496657, 763114216);
        }
        // StringFormatUtils.toInt turns the chosen text into an int. The result goes both into a
        // log line and into the intent.
        int number = StringFormatUtils.toInt(numberText);

        String key1 = StringDecoder.decodeBytesKeyL(-939277695, 1374902079, 1624914720, 427786362, new byte[]{});

        Class[] valueTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        // The fixed slot 0 needs the decoded size test to give a length of at least 1; with a
        // length-0 array this store throws ArrayIndexOutOfBoundsException.
        valueTypes[0] = String.class;
        // key1 reaches invoke through varargs, which has the same effect as the one-slot argument
        // array built for numberKey.
        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), valueTypes).invoke(parseQueryString, key1);
        
        String firstExtra = (String)result;
        
        // result is reused: it first holds the decoded key, then the Bundle value read under that
        // key.
        result = StringDecoder.decodeBytesKeyE(1878750666, new byte[]{}, 646176457, 276508410);

        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), String.class).invoke(parseQueryString, result);
        
        String secondExtra = (String)result;

        // Five warning lines follow. Each comes from a fresh builder given a decoded label and
        // then one value: the device flag, callback id, number, first text and second text. Int
        // values use the int-parameter overload of the decoded builder method, and invoke unboxes
        // the autoboxed Integer to match it.
        StringBuilder builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyI(1603216287, new byte[]{}, 642980703, -964715542, -1326695694));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), int.class).invoke(builder, getDevice);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyE(804125942, new byte[]{}, 135710975, -1310748214));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, mCallBackId);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyF(28354669, 1014555132, new byte[]{}, -935678305));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), int.class).invoke(builder, number);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyK(1156666595, 1871424271, 1534909812, new byte[]{}, -1815043744));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, firstExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyE(989852027, new byte[]{}, 219262101, -1877212641));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, secondExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));

        // Explicit intent from the host activity to UsimLogin. Every handler that launches the
        // screen builds it the same way.
        Intent intent = new Intent(mHostActivity, UsimLogin.class);
        
        // Extras are added through a two-parameter Intent method named by the decoder. The
        // (String, String) overload carries texts, and the (String, int) overload carries the
        // device flag and the number. The callback id goes in first, under its own decoded key, so
        // it travels with the request.
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyH(new byte[]{}, -968695178, 1481884583, 222056495, 1499515556), mCallBackId});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, int.class});
        // The device flag from the top is stored as an int under a decoded key that all five
        // launching handlers share.
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyK(-2013228510, 1158068975, 1602394662, new byte[]{}, 417576985), getDevice});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, int.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyF(700608407, -1582883156, new byte[]{}, -1619496615), number});

        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyL(-939277695, 1374902079, 1624914720, 427786362, new byte[]{}), firstExtra});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyE(1878750666, new byte[]{}, 646176457, 276508410), secondExtra});
        
        // Every handler that launches UsimLogin uses request code 801; the int stored under the
        // shared device key differs between handlers. Android delivers the outcome to the host
        // activity's onActivityResult, not back into this method.
        mHostActivity.startActivityForResult(intent, 801);
    }

    /**
     * Reads a number and three texts from the Bundle. Depending on whether the second text matches
     * a decoded value, it either calls usmMngServiceReSet or starts UsimLogin. The second text
     * decides the branch and is logged, but it never goes into the intent.
     */
    private void usmMngServiceOff(Bundle parseQueryString) throws Exception {
        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyB(2085840232, new byte[]{}, -1640722421));

        // 3 when the decoded number exceeds 3, else 2. A parsed 7 gives 3 and a parsed 3 gives 2.
        int getDevice = (3 < Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 453493594, -1458670512, -933697573))) ? 3 : 2;

        String numberKey = StringDecoder.decodeBytesKeyF(700608407, -1582883156, new byte[]{}, -1619496615);

        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = String.class;
        // Same Bundle lookup as in usmMngGetUserInfo. The shared numberKey decoder call keeps the
        // Bundle key and the intent key the same.
        Method method = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = numberKey;
        Object result = method.invoke(parseQueryString, keyArgs);
        
        String numberText = (String)result;

        Class<?> textClass = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 746638091, -2006458831));
        Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
        method = textClass.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -433310384, 1800581587, 500725579, 101188338), checkTypes);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = numberText;
        result = method.invoke(null, checkArgs);
        
        boolean isTest = ((Boolean)result).booleanValue();

        // A true check substitutes the same decoded fallback text that the other launching
        // handlers use.
        if (isTest) {
            numberText = StringDecoder.decodeBytesKeyH(new byte[]{}, 1370211205, 22161165, -926496657, 763114216);
        }
        int number = StringFormatUtils.toInt(numberText);

        String key1 = StringDecoder.decodeBytesKeyL(-939277695, 1374902079, 1624914720, 427786362, new byte[]{});

        Class[] valueTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        valueTypes[0] = String.class;
        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), valueTypes).invoke(parseQueryString, key1);
        
        String firstExtra = (String)result;
        
        // This handler's second key comes from its own decoder call. Its third key, read next, is
        // the one usmMngGetUserInfo uses for its second text and usmMngServiceOn uses for its
        // third.
        result = StringDecoder.decodeBytesKeyL(-2071710747, 205369268, 74478918, -1211524138, new byte[]{});
        
        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), String.class).invoke(parseQueryString, result);

        String secondExtra = (String)result;
        
        result = StringDecoder.decodeBytesKeyE(1878750666, new byte[]{}, 646176457, 276508410); 
        
        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), String.class).invoke(parseQueryString, result);
        
        String thirdExtra = (String)result;

        // Six warning lines follow: the device flag, the callback id, the number and the three
        // texts, each after its own decoded label.
        StringBuilder builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyA(new byte[]{}, 1273310479, -2105334141));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), int.class).invoke(builder, getDevice);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyE(-902942301, new byte[]{}, -1898883480, -1728949939));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, mCallBackId);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyF(-1558244678, 2108015247, new byte[]{}, -456663083));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), int.class).invoke(builder, number);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyG(-1768421160, -1630876250, -157886214, new byte[]{}));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, firstExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyK(1252985025, 796767715, -1260406857, new byte[]{}, 695978063));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, secondExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyI(-1774239597, new byte[]{}, 354305500, -1819541956, -1039797402));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, thirdExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        
        // Decoded text that secondExtra is compared against.
        String compareValue = StringDecoder.decodeBytesKeyI(-858919424, new byte[]{}, 2008179625, 559242957, -2098008617);
        // A static method with two CharSequence parameters, from the class loaded by a decoded
        // name, compares secondExtra with compareValue. A true result takes the reset path, which
        // answers the page through ResponseHandler2 instead of opening UsimLogin. The number and
        // texts above are read and logged on both paths.
        if (((Boolean)Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 746638091, -2006458831)).getMethod(StringDecoder.decodeBytesKeyG(-380900978, 1410915516, 1001557797, new byte[]{}), new Class[] {CharSequence.class, CharSequence.class}).invoke(null, new Object[] {secondExtra, compareValue})).booleanValue()) {
            usmMngServiceReSet();
        } else {
            Intent intent = new Intent(mHostActivity, UsimLogin.class);
            
            method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
            method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyH(new byte[]{}, -968695178, 1481884583, 222056495, 1499515556), mCallBackId});
            
            method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, int.class});
            method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyK(-2013228510, 1158068975, 1602394662, new byte[]{}, 417576985), getDevice});
            
            method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, int.class});
            method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyF(700608407, -1582883156, new byte[]{}, -1619496615), number});
            
            method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
            method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyL(-939277695, 1374902079, 1624914720, 427786362, new byte[]{}), firstExtra});
            
            method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
            // The third text goes in under the key it was read from; the second text is not passed
            // on.
            method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyE(1878750666, new byte[]{}, 646176457, 276508410), thirdExtra});
            
            // Uses the same request code 801 as the other launches.
            mHostActivity.startActivityForResult(intent, 801);
        }
    }

    /**
     * Runs a ResponseHandler2 session and relays its result to the page. The progress bar is shown
     * before initialize, and the listener hides it after sending the callback.
     */
    private void usmMngServiceReSet() {
        // The listener captures this local, so the channel it opens can be closed from the
        // response.
        ResponseHandler2 tsmHandler = new ResponseHandler2(mHostActivity);
        ResponseListener listener = new ResponseListener() {
                    @Override
                    public void onResponse(String apiResult, ApiConstants.ApiEndpoint apiEndpoint, JSONObject responeJson) {
                        try {
                            try {
                                if (ApiConstants.ApiEndpoint.SUCCESS == apiEndpoint) {
                                    // Sent before the finally block, so the page gets the result
                                    // before the channel is closed.
                                    WebBridgeHelper.sendSuccessCallback(mWebView, mCallBackId, responeJson);
                                } else {
                                    WebBridgeHelper.sendErrorCallback(mWebView, mCallBackId, responeJson);
                                }
                            } finally {
                                // closeChannel and hideProgressBar run even if sending the
                                // callback throws, so neither the channel nor the non-cancelable
                                // progress bar is left open. The exception is then rethrown
                                // through sneakyThrow.
                                tsmHandler.closeChannel();
                                mHostActivity.hideProgressBar();
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }
                };

        // Shown before initialize so that it is already up if the listener fires at once. The
        // listener's finally block removes it.
        mHostActivity.showProgressBarNotCancelable();
        
        // Starts the session with a decoded argument and the listener. usmMngIsIssued passes the
        // same decoder call.
        tsmHandler.initialize(StringDecoder.decodeBytesKeyF(466470845, -97610277, new byte[]{}, 709229847), listener);
    }

    /**
     * Reads a number and two texts from the Bundle. It then starts UsimLogin for a result with
     * them, the callback id and a code of 3 or 4.
     */
    private void usmMngUnBlock(Bundle parseQueryString) throws Exception {
        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyJ(-1138187851, -368871159, new byte[]{}, -681654760, 1916273825));

        // 4 when its decoded number exceeds 3, else 3. usmMngPinChange chooses from the same pair
        // with a threshold of 4, so a parsed 4 would give 4 here but 3 there.
        int getDevice = (3 < Integer.parseInt(StringDecoder.decodeBytesKeyI(-1561655049, new byte[]{}, 1441015027, -1973078044, -1780289130))) ? 4 : 3;

        String numberKey = StringDecoder.decodeBytesKeyF(700608407, -1582883156, new byte[]{}, -1619496615);

        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = numberKey;
        Object result = method.invoke(parseQueryString, keyArgs);
        
        String numberText = (String)result;

        Class<?> textClass = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 746638091, -2006458831));
        Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
        method = textClass.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -433310384, 1800581587, 500725579, 101188338), checkTypes);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = numberText;
        result = method.invoke(null, checkArgs);
        
        boolean isTest = ((Boolean)result).booleanValue();

        // The fallback text replaces the Bundle value on the same condition as in the other
        // launching handlers.
        if (isTest) {
            numberText = StringDecoder.decodeBytesKeyH(new byte[]{}, 1370211205, 22161165, -926496657, 763114216);
        }
        int number = StringFormatUtils.toInt(numberText);

        String key1 = StringDecoder.decodeBytesKeyL(-939277695, 1374902079, 1624914720, 427786362, new byte[]{});

        Class[] valueTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        valueTypes[0] = String.class;
        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), valueTypes).invoke(parseQueryString, key1);
        
        String firstExtra = (String)result;
        
        // The second key is shared with usmMngPinChange and usmMngServiceOn.
        result = StringDecoder.decodeBytesKeyK(-725994315, -1703927905, 1866743850, new byte[]{}, 1686261377);
        
        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), String.class).invoke(parseQueryString, result);

        String secondExtra = (String)result;

        // Five warning lines follow: the code, the callback id, the number and the two texts.
        StringBuilder builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyA(new byte[]{}, -347024178, -72200931));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), int.class).invoke(builder, getDevice);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyA(new byte[]{}, -653957944, 861593560));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, mCallBackId);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyB(1566513396, new byte[]{}, -1636339687));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), int.class).invoke(builder, number);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyD(new byte[]{}, 1315864522, -931953002, -1977804778));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, firstExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyG(-1909028225, -2146751556, -1899312741, new byte[]{}));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, secondExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
       
        Intent intent = new Intent(mHostActivity, UsimLogin.class);
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyH(new byte[]{}, -968695178, 1481884583, 222056495, 1499515556), mCallBackId});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, int.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyK(-2013228510, 1158068975, 1602394662, new byte[]{}, 417576985), getDevice});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, int.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyF(700608407, -1582883156, new byte[]{}, -1619496615), number});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyL(-939277695, 1374902079, 1624914720, 427786362, new byte[]{}), firstExtra});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        // The second text is stored under the same key it was read from.
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyK(-725994315, -1703927905, 1866743850, new byte[]{}, 1686261377), secondExtra});
        
        mHostActivity.startActivityForResult(intent, 801);
    }

    /**
     * Opens a ResponseHandler2 session and answers the page only when the response's apiResult
     * matches a decoded expected value. Unlike the other session handlers, it shows no progress
     * bar and does not call closeChannel itself.
     */
    private void usmMngReqIssue() throws Exception {
        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyE(-2081104138, new byte[]{}, 288600481, -1281992322));
        ResponseHandler2 tsmHandler = new ResponseHandler2(mHostActivity);
        ResponseListener listener = new ResponseListener() {
                    @Override
                    public void onResponse(String apiResult, ApiConstants.ApiEndpoint apiEndpoint, JSONObject responeJson) {
                        try {
                            // The expected apiResult. A response with any other apiResult is
                            // dropped, and the page gets no callback.
                            String expected = StringDecoder.decodeBytesKeyB(2090138950, new byte[]{}, 571897812);
                            // The class name and the method name both come from the decoder. The
                            // static method takes two CharSequence values and returns a Boolean.
                            Class<?> textClass = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -1134348065, -1511477806));
                            // The type array has length 3 when a decoded number exceeds 3, else 2.
                            // Two slots are set at indexes chosen by two further decoded tests.
                            // The stores land in different slots only when one test gives 0 and
                            // the other gives 1; otherwise the second store overwrites the first
                            // and the other slot stays null.
                            Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(527440766, -841686350, -1731837323, -565029664, new byte[]{})) > 3 ? 3 : 2];
                            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-734165622, new byte[]{}, -1501009797)) > 1 ? 1 : 0] = CharSequence.class;
                            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1824333547, -1890863163, -932410596, 1785278072)) > 0 ? 1 : 0] = CharSequence.class;
                            Method method = textClass.getMethod(StringDecoder.decodeBytesKeyL(-875524464, -1408265697, -12778522, 1244624729, new byte[]{}), compareTypes);
                            // Sized by the inverted test (<= 3 ? 2 : 3), which gives the same
                            // length as the type array: a parsed 5 gives 3 in both and a parsed 2
                            // gives 2 in both. apiResult and expected go into the slots chosen by
                            // the same tests as the types.
                            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(527440766, -841686350, -1731837323, -565029664, new byte[]{})) <= 3 ? 2 : 3];
                            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-734165622, new byte[]{}, -1501009797)) > 1 ? 1 : 0] = apiResult;
                            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1824333547, -1890863163, -932410596, 1785278072)) > 0 ? 1 : 0] = expected;
                            boolean isExpected = (Boolean) method.invoke(null, compareArgs);
                        
                            if (isExpected) {
                                // On a match, a plain decoded info line comes first. Three
                                // label-plus-value lines follow: apiResult, apiEndpoint, and the
                                // text of the response JSON.
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, StringDecoder.decodeBytesKeyA(new byte[]{}, -774232344, -1617982074));

                                StringBuilder builder = new StringBuilder();
                                Class[] builderTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1824333547, -1890863163, -932410596, 1785278072)) > 0 ? 1 : 0];
                                builderTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-734165622, new byte[]{}, -1501009797)) > 1 ? 1 : 0] = String.class;
                                Method builderMethod = builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(-2041912996, -1275688294, new byte[]{}), builderTypes);
                                Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1824333547, -1890863163, -932410596, 1785278072)) > 0 ? 1 : 0];
                                builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-734165622, new byte[]{}, -1501009797)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyI(-789157782, new byte[]{}, -1760021756, 1210918649, -249413793);
                                builder = (StringBuilder) builderMethod.invoke(builder, builderArgs);
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(-2041912996, -1275688294, new byte[]{}), String.class).invoke(builder, apiResult);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-71465676, 1020777802, new byte[]{}, 915093639, -1574175972)).invoke(builder));

                                builder = new StringBuilder();
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(-2041912996, -1275688294, new byte[]{}), String.class).invoke(builder, StringDecoder.decodeBytesKeyC(244085602, -360362966, new byte[]{}));
                                // apiEndpoint goes through the Object-parameter overload of the
                                // decoded builder method, because it is an enum constant, not a
                                // String.
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(-2041912996, -1275688294, new byte[]{}), Object.class).invoke(builder, apiEndpoint);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-71465676, 1020777802, new byte[]{}, 915093639, -1574175972)).invoke(builder));

                                builder = new StringBuilder();
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(-2041912996, -1275688294, new byte[]{}), String.class).invoke(builder, StringDecoder.decodeBytesKeyG(2083190006, -158231849, 2060180434, new byte[]{}));
                                // The JSON text comes from a no-argument JSONObject method named
                                // by the decoder. A null responeJson would throw
                                // NullPointerException here, before any callback is sent.
                                String jsonText = (String) responeJson.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-71465676, 1020777802, new byte[]{}, 915093639, -1574175972)).invoke(responeJson);
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(-2041912996, -1275688294, new byte[]{}), String.class).invoke(builder, jsonText);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-71465676, 1020777802, new byte[]{}, 915093639, -1574175972)).invoke(builder));

                                // A SUCCESS endpoint sends the response JSON as a success
                                // callback. Every other endpoint sends the same JSON as an error
                                // callback.
                                if (ApiConstants.ApiEndpoint.SUCCESS == apiEndpoint)
                                    WebBridgeHelper.sendSuccessCallback(mWebView, mCallBackId, responeJson);
                                else
                                    WebBridgeHelper.sendErrorCallback(mWebView, mCallBackId, responeJson);
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }
                };

        // Starts the session with its own decoded argument, different from the ones used by the
        // reset, issued-check and UICC handlers.
        tsmHandler.initialize(StringDecoder.decodeBytesKeyB(-2027691666, new byte[]{}, -2000692539), listener);
    }

    /**
     * Asks ResponseHandler2 for a version check. The response is relayed to the page when its
     * apiResult matches a decoded value. The progress bar goes up first, and the listener's
     * finally block takes it down.
     */
    private void usmMngIsAgent() throws Exception {
        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyK(-2003632642, 647055242, -1103516850, new byte[]{}, 130716047));

        mHostActivity.showProgressBarNotCancelable();
        
        ResponseHandler2 tsmHandler = new ResponseHandler2(mHostActivity);
        ResponseListener listener = new ResponseListener() {
                    @Override
                    public void onResponse(String apiResult, ApiConstants.ApiEndpoint apiEndpoint, JSONObject responeJson) {
                        try {
                            String expected = StringDecoder.decodeBytesKeyA(new byte[]{}, -98381226, -400410075);
                            Class<?> textClass = Class.forName(StringDecoder.decodeBytesKeyK(-843105233, 235810771, -2105855588, new byte[]{}, 1178970301));
                            // The type array has length 3 when a decoded number exceeds 3, else 2.
                            Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(468788799, 1983046539, -1576721204, new byte[]{}, 1092226134)) > 3 ? 3 : 2];
                            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1770859177, -1786892571, 1508197370, new byte[]{}, 304806882)) > 1 ? 1 : 0] = CharSequence.class;
                            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1512981687, -1778835369, new byte[]{}, 292692850, -622525571)) > 0 ? 1 : 0] = CharSequence.class;
                            Method method = textClass.getMethod(StringDecoder.decodeBytesKeyF(-1958946158, -1113786572, new byte[]{}, -2121492465), compareTypes);
                            // The argument array is sized from the same decoded number but with a
                            // threshold of 1. A parsed 2 gives 2 for both arrays, while a parsed 5
                            // gives 3 types and 2 arguments. invoke needs the argument count to
                            // equal the resolved method's parameter count.
                            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(468788799, 1983046539, -1576721204, new byte[]{}, 1092226134)) > 1 ? 2 : 1];
                            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1770859177, -1786892571, 1508197370, new byte[]{}, 304806882)) > 1 ? 1 : 0] = apiResult;
                            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1512981687, -1778835369, new byte[]{}, 292692850, -622525571)) > 0 ? 1 : 0] = expected;
                            boolean isExpected = (Boolean) method.invoke(null, compareArgs);
                            
                            if (isExpected) {
                                // On a match, info lines like those in usmMngReqIssue are written
                                // under ResponseHandler2.logTag before the callback.
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, StringDecoder.decodeBytesKeyL(796505257, 1295881897, -970630322, -1795558579, new byte[]{}));

                                StringBuilder builder = new StringBuilder();
                                Class[] builderTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1512981687, -1778835369, new byte[]{}, 292692850, -622525571)) > 0 ? 1 : 0];
                                builderTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1770859177, -1786892571, 1508197370, new byte[]{}, 304806882)) > 1 ? 1 : 0] = String.class;
                                Method builderMethod = builder.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1380558519, 67596790, -1841486061, new byte[]{}), builderTypes);
                                Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1512981687, -1778835369, new byte[]{}, 292692850, -622525571)) > 0 ? 1 : 0];
                                builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1770859177, -1786892571, 1508197370, new byte[]{}, 304806882)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyI(1695348238, new byte[]{}, 344163050, 969670724, 1124212830);
                                builder = (StringBuilder) builderMethod.invoke(builder, builderArgs);
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1380558519, 67596790, -1841486061, new byte[]{}), String.class).invoke(builder, apiResult);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1630691915, -385987546, 2046088969, new byte[]{}, -2040949048)).invoke(builder));

                                builder = new StringBuilder();
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1380558519, 67596790, -1841486061, new byte[]{}), String.class).invoke(builder, StringDecoder.decodeBytesKeyC(-1973733659, -680514481, new byte[]{}));
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1380558519, 67596790, -1841486061, new byte[]{}), Object.class).invoke(builder, apiEndpoint);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1630691915, -385987546, 2046088969, new byte[]{}, -2040949048)).invoke(builder));

                                builder = new StringBuilder();
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1380558519, 67596790, -1841486061, new byte[]{}), String.class).invoke(builder, StringDecoder.decodeBytesKeyE(-1241862837, new byte[]{}, 741378905, -446711280));
                                String jsonText = (String) responeJson.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1630691915, -385987546, 2046088969, new byte[]{}, -2040949048)).invoke(responeJson);
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1380558519, 67596790, -1841486061, new byte[]{}), String.class).invoke(builder, jsonText);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1630691915, -385987546, 2046088969, new byte[]{}, -2040949048)).invoke(builder));

                                // Forwards the response JSON as it is: as a success callback for
                                // SUCCESS and as an error callback otherwise.
                                if (ApiConstants.ApiEndpoint.SUCCESS == apiEndpoint)
                                    WebBridgeHelper.sendSuccessCallback(mWebView, mCallBackId, responeJson);
                                else
                                    WebBridgeHelper.sendErrorCallback(mWebView, mCallBackId, responeJson);
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        } finally {
                            // Runs after a match, a mismatch or an exception, so the
                            // non-cancelable progress bar comes down whenever the listener is
                            // called.
                            mHostActivity.hideProgressBar();
                        }
                    }
                };

        // The request starts with checkVersion, not initialize. No closeChannel call follows in
        // the listener.
        tsmHandler.checkVersion(listener);
    }

    /**
     * Only asks ResponseHandler2 to start its service. No listener is registered, and nothing is
     * sent back to the page from this method.
     */
    private void usmMngIsAgentInstall() throws Exception {
        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyI(-528556169, new byte[]{}, -222266928, 290330097, -1529485521));

        ResponseHandler2 tsmHandler = new ResponseHandler2(mHostActivity);
        
        tsmHandler.startTsmService();
    }

    /**
     * Checks issue state through a ResponseHandler2 session and rewrites the response before
     * replying. A SUCCESS endpoint is answered with a newly built success JSON. A response whose
     * result field holds the ISSUABLE code is answered with a NOT_ISSUED error. Anything else is
     * answered with the raw response as an error.
     */
    private void usmMngIsIssued() throws Exception {
        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyF(139448082, 1750080321, new byte[]{}, -156244422));
        
        mHostActivity.showProgressBarNotCancelable();

        ResponseHandler2 tsmHandler = new ResponseHandler2(mHostActivity);
        ResponseListener listener = new ResponseListener() {
                    @Override
                    public void onResponse(String responseApi, ApiConstants.ApiEndpoint endpoint, JSONObject responeJson) {
                        try {
                            String expected = StringDecoder.decodeBytesKeyH(new byte[]{}, 1501696742, -6397667, 1274232191, 1419237449);
                            Class<?> textClass = Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, 1845713872, 1436304637, 408447444, -198404541));
                            // The type array has length 2 when a decoded number exceeds 1, else 1.
                            Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(468528828, -1908526603, -1078884277, new byte[]{})) > 1 ? 2 : 1];
                            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 139152822, 934858879, 1551205393, -1011294456)) > 1 ? 1 : 0] = CharSequence.class;
                            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-850790342, -1939754257, new byte[]{}, -1326130946)) > 0 ? 1 : 0] = CharSequence.class;
                            Method method = textClass.getMethod(StringDecoder.decodeBytesKeyG(-515846349, -1374027707, -658475179, new byte[]{}), compareTypes);
                            // The argument array tests the same decoded number against 3 and gets
                            // length 3 or 2. A parsed 2 gives 2 for both arrays, while a parsed 5
                            // gives 2 types and 3 arguments.
                            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(468528828, -1908526603, -1078884277, new byte[]{})) > 3 ? 3 : 2];
                            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 139152822, 934858879, 1551205393, -1011294456)) > 1 ? 1 : 0] = responseApi;
                            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(-850790342, -1939754257, new byte[]{}, -1326130946)) > 0 ? 1 : 0] = expected;
                            boolean isExpected = (Boolean) method.invoke(null, compareArgs);
                        
                            if (isExpected) {
                                // On a match, a decoded info line and three label-plus-value lines
                                // are logged before the endpoint is inspected.
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, StringDecoder.decodeBytesKeyK(415962115, 1619500286, 1353257348, new byte[]{}, -1731275083));

                                StringBuilder builder = new StringBuilder();
                                Class[] builderTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-850790342, -1939754257, new byte[]{}, -1326130946)) > 0 ? 1 : 0];
                                builderTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 139152822, 934858879, 1551205393, -1011294456)) > 1 ? 1 : 0] = String.class;
                                Method builderMethod = builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 987971813, 1660677565, -661996506, 690350814), builderTypes);
                                Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-850790342, -1939754257, new byte[]{}, -1326130946)) > 0 ? 1 : 0];
                                builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 139152822, 934858879, 1551205393, -1011294456)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyH(new byte[]{}, 1132851159, 1326735666, 528205070, -1927774177);
                                builder = (StringBuilder) builderMethod.invoke(builder, builderArgs);
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 987971813, 1660677565, -661996506, 690350814), String.class).invoke(builder, responseApi);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1135113116, -1404356376, new byte[]{}, 467360421)).invoke(builder));

                                builder = new StringBuilder();
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 987971813, 1660677565, -661996506, 690350814), String.class).invoke(builder, StringDecoder.decodeBytesKeyA(new byte[]{}, -198294536, 933076755));
                                // endpoint uses the Object-parameter overload of the decoded
                                // builder method.
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 987971813, 1660677565, -661996506, 690350814), Object.class).invoke(builder, endpoint);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1135113116, -1404356376, new byte[]{}, 467360421)).invoke(builder));

                                builder = new StringBuilder();
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 987971813, 1660677565, -661996506, 690350814), String.class).invoke(builder, StringDecoder.decodeBytesKeyB(-166328952, new byte[]{}, -1304708463));
                                String jsonText = (String) responeJson.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1135113116, -1404356376, new byte[]{}, 467360421)).invoke(responeJson);
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 987971813, 1660677565, -661996506, 690350814), String.class).invoke(builder, jsonText);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1135113116, -1404356376, new byte[]{}, 467360421)).invoke(builder));
                        
                                // On SUCCESS the response JSON is not forwarded; a new JSON with
                                // two pairs is sent instead.
                                if (ApiConstants.ApiEndpoint.SUCCESS == endpoint) {
                                    // The result key. The error path uses the same decoder call to
                                    // look up the result field and to set it in the rewritten
                                    // JSON.
                                    String resultKey = StringDecoder.decodeBytesKeyB(1715835164, new byte[]{}, -1575108202);
                                    String successCode = ApiConstants.ApiEndpoint.SUCCESS.getCode();
                                    String detailKey = StringDecoder.decodeBytesKeyI(-1901464655, new byte[]{}, 1783440565, -1996223550, 1683253415);
                                    ApiConstants.ApiEndpoint success = ApiConstants.ApiEndpoint.SUCCESS;
                                    // The first pair is the result key with SUCCESS's code. The
                                    // second is a detail key with a combined pair, made from
                                    // SUCCESS passed through a static Object-parameter method of a
                                    // decoded class plus a decoded text.
                                    JSONObject resultJson = WebBridgeHelper.buildJsonTwoPairs(resultKey, successCode, detailKey,
                                            WebBridgeHelper.combinePair((String) Class.forName(StringDecoder.decodeBytesKeyG(-1581171649, -139289021, 380203012, new byte[]{}))
                                                    .getMethod(StringDecoder.decodeBytesKeyF(778570943, -610388527, new byte[]{}, -820370802), Object.class)
                                                    .invoke(null, success),
                                                    StringDecoder.decodeBytesKeyF(1687341647, 461901708, new byte[]{}, 17397572)));
                                    WebBridgeHelper.sendSuccessCallback(mWebView, mCallBackId, resultJson);
                                } else {
                                    String resultKey = StringDecoder.decodeBytesKeyB(1715835164, new byte[]{}, -1575108202);
                                    // A JSONObject method with one String parameter, named by the
                                    // decoder, returns a Boolean for resultKey. When it is false,
                                    // the raw response goes out as the error.
                                    boolean hasKey = (Boolean) responeJson.getClass().getMethod(StringDecoder.decodeBytesKeyC(-281658791, -381755107, new byte[]{}), String.class).invoke(responeJson, resultKey);
                                    if (hasKey) {
                                        try {
                                            // TextUtils.equals accepts nulls, so a null code
                                            // compares unequal instead of throwing. An ISSUABLE
                                            // result is reported as a NOT_ISSUED error with its
                                            // own detail pair.
                                            if (TextUtils.equals(responeJson.getString(StringDecoder.decodeBytesKeyB(1715835164, new byte[]{}, -1575108202)), ApiConstants.ApiEndpoint.ISSUABLE.getCode())) {
                                                JSONObject resultJson = WebBridgeHelper.buildJsonTwoPairs(StringDecoder.decodeBytesKeyB(1715835164, new byte[]{}, -1575108202), ApiConstants.ApiEndpoint.NOT_ISSUED.getCode(),
                                                        StringDecoder.decodeBytesKeyI(-1901464655, new byte[]{}, 1783440565, -1996223550, 1683253415),
                                                        WebBridgeHelper.combinePair(String.valueOf(ApiConstants.ApiEndpoint.NOT_ISSUED), StringDecoder.decodeBytesKeyJ(1629310217, -1598180095, new byte[]{}, 766816026, 955493782)));
                                                WebBridgeHelper.sendErrorCallback(mWebView, mCallBackId, resultJson);
                                                // Closes the channel and hides the progress bar
                                                // here, because the return skips the shared cleanup
                                                // at the end of the listener.
                                                tsmHandler.closeChannel();
                                                mHostActivity.hideProgressBar();
                                                return;
                                            }
                                        } catch (JSONException e) {
                                            // A getString failure is only logged at debug level.
                                            // Control falls through, and the raw response is sent
                                            // as the error.
                                            LogHelper.logDebugWithTag(TAG, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyE(-897037853, new byte[]{}, 640755118, -651190638)).invoke(e));
                                        }
                                    }
                                    // Reached for a non-SUCCESS endpoint whose result field is
                                    // missing, is not the ISSUABLE code, or cannot be read as a
                                    // string.
                                    WebBridgeHelper.sendErrorCallback(mWebView, mCallBackId, responeJson);
                                }
                            }

                            // Shared cleanup for every path except the early return, including a
                            // mismatched responseApi that sends nothing. It runs only when the
                            // body above completes normally; an exception goes straight to
                            // sneakyThrow without reaching these calls.
                            tsmHandler.closeChannel();
                            mHostActivity.hideProgressBar();
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }
                };

        // Uses the same decoded initialize argument as usmMngServiceReSet.
        tsmHandler.initialize(StringDecoder.decodeBytesKeyF(466470845, -97610277, new byte[]{}, 709229847), listener);
    }

    /**
     * Opens a ResponseHandler2 session. When txResponseApi matches a decoded value, it forwards
     * the response JSON to the page, as a success for a SUCCESS endpoint and as an error
     * otherwise.
     */
    private void usmMngUiccId() throws Exception {
        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyL(-1981801099, -1274406050, -1492780477, 2054035590, new byte[]{}));
        
        mHostActivity.showProgressBarNotCancelable();

        ResponseHandler2 tsmHandler = new ResponseHandler2(mHostActivity);
        ResponseListener listener = new ResponseListener() {
                    @Override
                    public void onResponse(String txResponseApi, ApiConstants.ApiEndpoint txEndpoint, JSONObject txJsonObject) {
                        try {
                            String expected = StringDecoder.decodeBytesKeyD(new byte[]{}, 2009529342, -71411847, 531465571);
                            Class<?> textClass = Class.forName(StringDecoder.decodeBytesKeyE(-2006038289, new byte[]{}, -144177483, -473923294));
                            // The type array and the argument array below are sized by the same
                            // test: 2 when the decoded number exceeds 1, else 1. Their lengths
                            // therefore agree.
                            Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1790653185, new byte[]{}, 1055149418)) > 1 ? 2 : 1];
                            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1431647684, new byte[]{}, -1762306994, 1508501371)) > 1 ? 1 : 0] = CharSequence.class;
                            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1489502427, 80434571, 1732407028)) > 0 ? 1 : 0] = CharSequence.class;
                            Method method = textClass.getMethod(StringDecoder.decodeBytesKeyL(-2057539743, -993796967, -2065794902, 978979658, new byte[]{}), compareTypes);
                            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1790653185, new byte[]{}, 1055149418)) > 1 ? 2 : 1];
                            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1431647684, new byte[]{}, -1762306994, 1508501371)) > 1 ? 1 : 0] = txResponseApi;
                            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1489502427, 80434571, 1732407028)) > 0 ? 1 : 0] = expected;
                            boolean isExpected = (Boolean) method.invoke(null, compareArgs);
                            if (isExpected) {
                                // On a match, the same four info lines as in the other listeners
                                // are written before the callback.
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, StringDecoder.decodeBytesKeyE(325885203, new byte[]{}, 194834128, 1245070973));

                                StringBuilder builder = new StringBuilder();
                                Class[] builderTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1489502427, 80434571, 1732407028)) > 0 ? 1 : 0];
                                builderTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1431647684, new byte[]{}, -1762306994, 1508501371)) > 1 ? 1 : 0] = String.class;
                                Method builderMethod = builder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -851812548, -893674135, -100912951), builderTypes);
                                Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1489502427, 80434571, 1732407028)) > 0 ? 1 : 0];
                                builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1431647684, new byte[]{}, -1762306994, 1508501371)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyK(973807974, 1005581803, -1379296478, new byte[]{}, 493907698);
                                builder = (StringBuilder) builderMethod.invoke(builder, builderArgs);
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -851812548, -893674135, -100912951), String.class).invoke(builder, txResponseApi);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(30468319, 1595389861, new byte[]{})).invoke(builder));

                                builder = new StringBuilder();
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -851812548, -893674135, -100912951), String.class).invoke(builder, StringDecoder.decodeBytesKeyC(116475660, -2123181040, new byte[]{}));
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -851812548, -893674135, -100912951), Object.class).invoke(builder, txEndpoint);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(30468319, 1595389861, new byte[]{})).invoke(builder));

                                builder = new StringBuilder();
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -851812548, -893674135, -100912951), String.class).invoke(builder, StringDecoder.decodeBytesKeyK(-276873499, -1453279474, -1886564149, new byte[]{}, 814223623));
                                String jsonText = (String) txJsonObject.getClass().getMethod(StringDecoder.decodeBytesKeyC(30468319, 1595389861, new byte[]{})).invoke(txJsonObject);
                                builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -851812548, -893674135, -100912951), String.class).invoke(builder, jsonText);
                                LogHelper.logInfoWithTag(ResponseHandler2.logTag, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(30468319, 1595389861, new byte[]{})).invoke(builder));

                                // Forwards the JSON unchanged, unlike usmMngIsIssued, which builds
                                // its own success JSON.
                                if (ApiConstants.ApiEndpoint.SUCCESS == txEndpoint)
                                    WebBridgeHelper.sendSuccessCallback(mWebView, mCallBackId, txJsonObject);
                                else
                                    WebBridgeHelper.sendErrorCallback(mWebView, mCallBackId, txJsonObject);
                            }
                            // Hides the progress bar after both matching and mismatching
                            // responses. This listener does not call closeChannel.
                            mHostActivity.hideProgressBar();
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }
                };
        
        // Its decoded initialize argument differs from the one shared by usmMngIsIssued and
        // usmMngServiceReSet.
        tsmHandler.initialize(StringDecoder.decodeBytesKeyB(1342886605, new byte[]{}, -1887909294), listener);
    }

    /**
     * Reads a number and three texts from the Bundle. It then launches UsimLogin for a result with
     * them, the callback id and a code of 3 or 4.
     */
    private void usmMngPinChange(Bundle parseQueryString) throws Exception {
        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyC(2119357891, 1358624596, new byte[]{}));

        // The initial 0 is overwritten on the next line before it is used.
        int opCode = 0;
        // 4 when its decoded number exceeds 4, else 3. A parsed 5 gives 4 and a parsed 4 gives 3.
        opCode = (4 < Integer.parseInt(StringDecoder.decodeBytesKeyE(2101636093, new byte[]{}, -2119857505, -2131336789))) ? 4 : 3;

        String numberKey = StringDecoder.decodeBytesKeyF(700608407, -1582883156, new byte[]{}, -1619496615);

        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = numberKey;
        Object result = method.invoke(parseQueryString, keyArgs);

        String numberText = (String)result;

        Class<?> textClass = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 746638091, -2006458831));
        Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
        method = textClass.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -433310384, 1800581587, 500725579, 101188338), checkTypes);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = numberText;
        result = method.invoke(null, checkArgs);
        boolean isTest = ((Boolean)result).booleanValue();

        // As in the other launching handlers, a true check replaces the Bundle number text with
        // the decoded fallback.
        if (isTest) {
            numberText = StringDecoder.decodeBytesKeyH(new byte[]{}, 1370211205, 22161165, -926496657, 763114216);
        }
        int number = StringFormatUtils.toInt(numberText);

        String key1 = StringDecoder.decodeBytesKeyL(-939277695, 1374902079, 1624914720, 427786362, new byte[]{});

        Class[] valueTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        valueTypes[0] = String.class;
        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), valueTypes).invoke(parseQueryString, key1);

        String firstExtra = (String)result;
        result = StringDecoder.decodeBytesKeyK(-725994315, -1703927905, 1866743850, new byte[]{}, 1686261377);
        
        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), String.class).invoke(parseQueryString, result);

        String secondExtra = (String)result;
        // Third key, used only by this handler. The value read under it goes into the intent under
        // the same key.
        result = StringDecoder.decodeBytesKeyD(new byte[]{}, 1307480048, 436184290, 1853000160);
        
        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), String.class).invoke(parseQueryString, result);

        String thirdExtra = (String)result;

        // Six warning lines follow: the code, the callback id, the number and the three texts,
        // each after a decoded label.
        StringBuilder builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyI(-138168739, new byte[]{}, 1909232596, 1741600880, 473990080));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), int.class).invoke(builder, opCode);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyG(1690898349, 1504661702, -398376564, new byte[]{}));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, mCallBackId);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyL(-941944265, -561641704, 1084947490, 1695273595, new byte[]{}));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), int.class).invoke(builder, number);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyI(-1626923152, new byte[]{}, -2015627620, 907917080, -1348690441));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, firstExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyI(927001309, new byte[]{}, -52539432, 1040895967, -864227109));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, secondExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyG(1076698699, -429974812, 1575750264, new byte[]{}));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, thirdExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
       
        Intent intent = new Intent(mHostActivity, UsimLogin.class);

        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyH(new byte[]{}, -968695178, 1481884583, 222056495, 1499515556), mCallBackId});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, int.class});
        // The code goes under the key the other launching handlers use for their device value.
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyK(-2013228510, 1158068975, 1602394662, new byte[]{}, 417576985), opCode});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, int.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyF(700608407, -1582883156, new byte[]{}, -1619496615), number});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyL(-939277695, 1374902079, 1624914720, 427786362, new byte[]{}), firstExtra});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyK(-725994315, -1703927905, 1866743850, new byte[]{}, 1686261377), secondExtra});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyD(new byte[]{}, 1307480048, 436184290, 1853000160), thirdExtra});

        // Uses the same request code 801 as the other launches.
        mHostActivity.startActivityForResult(intent, 801);
    }

    /**
     * Reads a number and three texts from the Bundle. It then launches UsimLogin for a result with
     * them, the callback id and a flag of 0 or 1.
     */
    private void usmMngServiceOn(Bundle parseQueryString) throws Exception {
        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyC(1854700, 1153266176, new byte[]{}));

        // 1 when the decoded number exceeds 0, else 0. The same decoder call sizes the one-slot
        // type and argument arrays, so this flag is 1 under the same condition that gives those
        // arrays length 1.
        int getDevice = (0 < Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000))) ? 1 : 0;

        String numberKey = StringDecoder.decodeBytesKeyF(700608407, -1582883156, new byte[]{}, -1619496615);

        Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), keyTypes);
        Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = numberKey;
        Object result = method.invoke(parseQueryString, keyArgs);

        String numberText = (String)result;

        Class<?> textClass = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 746638091, -2006458831));
        Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
        method = textClass.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -433310384, 1800581587, 500725579, 101188338), checkTypes);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1178802835, -1175138809, 1319095748, 840902995, new byte[]{})) > 1 ? 1 : 0] = numberText;
        result = method.invoke(null, checkArgs);
        boolean isTest = ((Boolean)result).booleanValue();

        // The decoded fallback replaces the Bundle number text under the same check as elsewhere.
        if (isTest) {
            numberText = StringDecoder.decodeBytesKeyH(new byte[]{}, 1370211205, 22161165, -926496657, 763114216);
        }
        int number = StringFormatUtils.toInt(numberText);

        String key1 = StringDecoder.decodeBytesKeyL(-939277695, 1374902079, 1624914720, 427786362, new byte[]{});

        Class[] valueTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1042646094, 1416446340, new byte[]{}, -1813082970, 386426000)) > 0 ? 1 : 0];
        valueTypes[0] = String.class;
        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), valueTypes).invoke(parseQueryString, key1);

        String firstExtra = (String)result;
        result = StringDecoder.decodeBytesKeyK(-725994315, -1703927905, 1866743850, new byte[]{}, 1686261377);
        // secondExtra is read straight into a String. Its decoded key is shared with usmMngUnBlock
        // and usmMngPinChange.
        String secondExtra = (String)parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), String.class).invoke(parseQueryString, result);
        // Third key, shared with the second key of usmMngGetUserInfo and the third key of
        // usmMngServiceOff.
        String key = StringDecoder.decodeBytesKeyE(1878750666, new byte[]{}, 646176457, 276508410);
        result = parseQueryString.getClass().getMethod(StringDecoder.decodeBytesKeyI(1095138039, new byte[]{}, -753082739, -2093741457, -478376884), String.class).invoke(parseQueryString, key);
        String thirdExtra = (String)result;

        // Six warning lines follow: the flag, the callback id, the number and the three texts.
        StringBuilder builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyA(new byte[]{}, 1230958553, -1232039926));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), int.class).invoke(builder, getDevice);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyA(new byte[]{}, -742890553, -464728252));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, mCallBackId);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyC(-2022007323, 1024682381, new byte[]{}));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), int.class).invoke(builder, number);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyE(-1024905114, new byte[]{}, -1003036013, 566305488));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, firstExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyI(2048723619, new byte[]{}, -497649211, 2004077597, -434422189));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, secondExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));
        builder = new StringBuilder();
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, StringDecoder.decodeBytesKeyB(699278925, new byte[]{}, -76050720));
        builder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1796627418, 1379136090, new byte[]{}, -266884594), String.class).invoke(builder, thirdExtra);
        LogHelper.logWarnWithTag(TAG, (String) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-352867669, new byte[]{}, 1747297356, -1218419101, -1236394188)).invoke(builder));

        Intent intent = new Intent(mHostActivity, UsimLogin.class);

        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyH(new byte[]{}, -968695178, 1481884583, 222056495, 1499515556), mCallBackId});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, int.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyK(-2013228510, 1158068975, 1602394662, new byte[]{}, 417576985), getDevice});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, int.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyF(700608407, -1582883156, new byte[]{}, -1619496615), number});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyL(-939277695, 1374902079, 1624914720, 427786362, new byte[]{}), firstExtra});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyK(-725994315, -1703927905, 1866743850, new byte[]{}, 1686261377), secondExtra});
        
        method = intent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2080532486, -3276630, new byte[]{}, 647532561), new Class[] {String.class, String.class});
        // The third text goes into the intent under the key it was read from.
        method.invoke(intent, new Object[] {StringDecoder.decodeBytesKeyE(1878750666, new byte[]{}, 646176457, 276508410), thirdExtra});

        // Uses the same request code 801 as every other UsimLogin launch.
        mHostActivity.startActivityForResult(intent, 801);
    }
}
