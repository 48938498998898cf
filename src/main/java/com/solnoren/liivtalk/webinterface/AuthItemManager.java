/*
 * Connects four authentication requests from a web page to AuthItem and CertManager, and reports
 * each outcome back to the page by loading a callback string into the WebView. execute turns the
 * request JSON into a Bundle and picks a handler by the hash of the action code. Each handler
 * reads its fields from the Bundle and sends an immediate error callback if a required value is
 * blank or unmatched. Otherwise it hands the values to AuthItem together with the single shared
 * result listener. Every handler stores the caller's callback id in mCallbackId before doing
 * anything else, and the listener reads that field only when AuthItem answers, so the answer goes
 * to whichever id was stored last. Failures inside a handler are logged and turned into an error
 * callback; only an unknown action is thrown back to the caller.
 */
package com.solnoren.liivtalk.webinterface;

import android.os.Bundle;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONObject;

import unnamed.AuthItem;
import unnamed.BridgeParam;
import unnamed.CertManager;
import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;

/**
 * 간편인증항목 발급, 선택, 변환 및 envelop 인터페이스 클래스
 */
public class AuthItemManager extends WebinterfaceBase {

    /**
     * Log tag shared by the debug output of callback URLs in the listener and by the error log in
     * execute.
     */
    public static final String TAG = "AuthItemManager";

    /**
     * Keys compared against commandActionCode.hashCode() in execute. Each constant must equal the
     * String hash of the action name the page sends, or that action falls through to
     * NoServiceFoundException.
     */
    public static final class $ActionCode {
        public static final int CONVERT = -1407805051;

        public static final int ENVELOP = -1590110411;

        public static final int ISSUE = -1185929536;

        public static final int SELECT = -1754977441;
    } // end of class $ActionCode

    /**
     * AuthItem most recently given a request. Each handler replaces it only after its own
     * validation passes, so an early error return leaves the previous instance in place.
     */
    private AuthItem authItem = null;
    /**
     * Callback id that the shared listener reports to. Every handler overwrites it first, so both
     * an early error and a later asynchronous result use the id of the call that started them,
     * unless another call has replaced it in between.
     */
    private String mCallbackId = StringDecoder.decode(-1521437298, -2044865620, new byte[0], -1052497668);

    @Override
    public boolean isRemainHashMap() {
        // The answer depends only on a decoded constant compared with 1; no instance state is
        // read.
        return Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1;
    }

    /**
     * Handles the convert action. It reads four fields from the Bundle and fails fast with an
     * error callback if any is blank or unmatched. Otherwise it passes them to
     * AuthItem.requestConvert, whose answer arrives later through mCallbackListener.
     */
    private void convertWrapSeeds(final Bundle bridgeParam, String callback) throws Exception {
        mCallbackId = callback;

        // A field is read by looking up a getter on the Bundle's runtime class under a decoded
        // name and invoking it with a decoded key. The type and argument arrays get their length
        // and slot from comparisons of decoded numbers, so if they do not line up, getMethod or
        // invoke throws and execute reports a generic error.
        String authTypeKey = StringDecoder.decode(-117072670, new byte[]{}, 1257344614, 357905612);
        String authTypeGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] authTypeTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        authTypeTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method authTypeGetter = bridgeParam.getClass().getMethod(authTypeGetterName, authTypeTypes);
        Object[] authTypeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        authTypeArgs[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = authTypeKey;
        // The getter's result is cast to String; any other type would throw ClassCastException,
        // which ends in execute's error callback.
        final String authType = (String) authTypeGetter.invoke(bridgeParam, authTypeArgs);

        String saltKey = StringDecoder.decode(-1985570580, new byte[]{}, 2013855443, -2017155669);
        String saltGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] saltTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        saltTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method saltGetter = bridgeParam.getClass().getMethod(saltGetterName, saltTypes);
        Object[] saltArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        saltArgs[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = saltKey;
        // The salt is read the same way, through the same decoded getter name but under its own
        // decoded key.
        final String salt = (String) saltGetter.invoke(bridgeParam, saltArgs);

        String wrapSeedTwoKey = StringDecoder.decode(new byte[]{}, -517086352, -107104812, -1343126632, 1487708797);
        String wrapSeedTwoGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] wrapSeedTwoTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        wrapSeedTwoTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        // Same getter lookup, but the key goes straight through invoke's varargs instead of a
        // prepared argument array.
        final String wrapSeedTwo = (String) bridgeParam.getClass().getMethod(wrapSeedTwoGetterName, wrapSeedTwoTypes)
                .invoke(bridgeParam, wrapSeedTwoKey);

        String signedWrapSeedKey = StringDecoder.decode(997077923, -1706643675, 1952877976, -1257879812, new byte[]{});
        // This lookup names the parameter type String directly, which shows the shared getter
        // takes a single String key.
        final String signedWrapSeed = (String) bridgeParam.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643), String.class)
                .invoke(bridgeParam, signedWrapSeedKey);

        // All four values, salt included, must pass. The first one that fails skips the remaining
        // checks and goes straight to the error reply.
        if (StringFormatUtils.isBlankOrUnmatched(authType)
                || StringFormatUtils.isBlankOrUnmatched(wrapSeedTwo)
                || StringFormatUtils.isBlankOrUnmatched(signedWrapSeed)
                || StringFormatUtils.isBlankOrUnmatched(salt)) {
            // Error reply: a decoded prefix followed by the error callback string, appended
            // through reflected StringBuilder calls, turned into a String by a reflected
            // no-argument method, and loaded into the WebView. Every early-failure path in this
            // class repeats this pattern.
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(-1228223432, -606723550, 1945755934, new byte[]{});
            StringBuilder withPrefix = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478), String.class)
                    .invoke(builder, prefix);
            String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR
                    , StringDecoder.decode(-365369704, 275039664, -481833445, 2037235597, new byte[]{}))
                    .toErrorCallbackString(mCallbackId);
            StringBuilder full = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478), String.class)
                    .invoke(withPrefix, errorCallback);
            mWebView.loadUrl((String) full.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 860631513, -149907991))
                    .invoke(full));
            // Returning here means AuthItem is never fetched and no listener result follows for
            // this call.
            return;
        }
        // setParams receives values in this order. Convert sends authType, wrapSeedTwo,
        // signedWrapSeed and salt, whereas select and envelop put userSeed and wrapUserSeed in the
        // middle two slots.
        String[] paramStrArr = new String[]{
                authType, wrapSeedTwo, signedWrapSeed, salt};
        // The instance is fetched with the host activity on every request and kept in authItem.
        authItem = AuthItem.getInstance(mHostActivity);
        // Each of convert, select and envelop passes its own decoded second argument along with
        // the array.
        authItem.setParams(paramStrArr, StringDecoder.decode(-1146653615, -926845594, 2092176495, new byte[]{}));
        // The result comes back asynchronously through mCallbackListener; this method returns
        // before it arrives.
        authItem.requestConvert(mCallbackListener);
    }

    /**
     * One listener serves all four actions. It holds no per-call state and reads mCallbackId at
     * the moment a result arrives.
     */
    private final AuthItem.$OnResultListener mCallbackListener = new AuthItem.$OnResultListener() {
        @Override
        public void onResult(BridgeParam resParam) {
            try {
                // The payload is the JSON when the result carries one, turned into a String by a
                // reflected method on the JSONObject; otherwise it is the plain value.
                JSONObject resultJson = resParam.getJson();
                StringDecoder.decode(new byte[0], -1305986925, 231465744, 1224693518, -62826678);
                String result;
                if (resultJson != null) {
                    result = (String) resultJson.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, 1378669256, 648473865, 1186427367, -1506951911),
                                    new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -168840264, -948842551)) > 1 ? 1 : 0])
                            .invoke(resultJson,
                                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -168840264, -948842551)) > 1 ? 1 : 0]);
                } else {
                    // This is the fallback when no JSON is present; the value can itself be null,
                    // and it is passed into WebinterfaceResult as is.
                    result = resParam.getValue();
                }
                String callbackUrl;
                // getEnabled chooses between success and failure. Both branches build the prefix
                // and callback string the same way; they differ only in the status and in using
                // toSuccessCallbackString versus toErrorCallbackString.
                if (resParam.getEnabled()) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(-662061963, new byte[]{}, 478592502, 279407247);
                    String builderMethodName = StringDecoder.decode(1454124267, 1733842902, -48763099, new byte[]{}, 1004484944);
                    Class<?>[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1635567606, 1831312726)) > 0 ? 1 : 0];
                    prefixTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -168840264, -948842551)) > 1 ? 1 : 0] = String.class;
                    Method prefixMethod = builder.getClass().getMethod(builderMethodName, prefixTypes);
                    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1635567606, 1831312726)) > 0 ? 1 : 0];
                    prefixArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -168840264, -948842551)) > 1 ? 1 : 0] = prefix;
                    StringBuilder withPrefix = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);
                    // The success payload is the same result string computed above, wrapped with
                    // status OK and tied to the stored callback id.
                    String successCallback = new WebinterfaceResult(
                            WebinterfaceResult.$Status.OK, result
                    ).toSuccessCallbackString(mCallbackId);
                    String callbackMethodName = StringDecoder.decode(1454124267, 1733842902, -48763099, new byte[]{}, 1004484944);
                    Class<?>[] callbackTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1635567606, 1831312726)) > 0 ? 1 : 0];
                    callbackTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -168840264, -948842551)) > 1 ? 1 : 0] = String.class;
                    Method callbackMethod = withPrefix.getClass().getMethod(callbackMethodName, callbackTypes);
                    Object[] callbackArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1635567606, 1831312726)) > 0 ? 1 : 0];
                    callbackArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -168840264, -948842551)) > 1 ? 1 : 0] = successCallback;
                    StringBuilder full = (StringBuilder) callbackMethod.invoke(withPrefix, callbackArgs);
                    // The finished builder is turned into the URL by a reflected no-argument
                    // method, the same as in the error branch.
                    callbackUrl = (String) full.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, 1378669256, 648473865, 1186427367, -1506951911))
                            .invoke(full);
                } else {
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(-662061963, new byte[]{}, 478592502, 279407247);
                    StringBuilder withPrefix = (StringBuilder) builder.getClass()
                            .getMethod(StringDecoder.decode(1454124267, 1733842902, -48763099, new byte[]{}, 1004484944), String.class)
                            .invoke(builder, prefix);
                    String errorCallback = new WebinterfaceResult(
                            WebinterfaceResult.$Status.ERROR, result
                    ).toErrorCallbackString(mCallbackId);
                    StringBuilder full = (StringBuilder) withPrefix.getClass()
                            .getMethod(StringDecoder.decode(1454124267, 1733842902, -48763099, new byte[]{}, 1004484944), String.class)
                            .invoke(withPrefix, errorCallback);
                    callbackUrl = (String) full.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, 1378669256, 648473865, 1186427367, -1506951911))
                            .invoke(full);
                }
                // A null URL is skipped rather than loaded. Otherwise the URL is logged at debug
                // level and loaded, which delivers the callback to the page.
                if (null != callbackUrl) {
                    LogHelper.logDebugWithTag(TAG, callbackUrl);
                    mWebView.loadUrl(callbackUrl);
                }
            } catch (Throwable t) {
                // Any failure while building or loading the reply, including checked reflection
                // exceptions, leaves onResult unwrapped.
                throw sneakyThrow(t);
            }
        }
    };

    /**
     * 인증서 선택
     */
    private void selectedCert(final Bundle bridgeParam, String callback) throws Exception {
        // Stored before any read, so the blank-field error below, the signature failure, and the
        // listener's later answer all target this call.
        mCallbackId = callback;

        String authTypeKey = StringDecoder.decode(-117072670, new byte[]{}, 1257344614, 357905612);
        String authTypeGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] authTypeTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        authTypeTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method authTypeGetter = bridgeParam.getClass().getMethod(authTypeGetterName, authTypeTypes);
        Object[] authTypeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        authTypeArgs[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = authTypeKey;
        final String authType = (String) authTypeGetter.invoke(bridgeParam, authTypeArgs);

        String userSeedKey = StringDecoder.decode(1564394910, 1428685127, 2133114137, new byte[]{});
        String userSeedGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] userSeedTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        userSeedTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method userSeedGetter = bridgeParam.getClass().getMethod(userSeedGetterName, userSeedTypes);
        Object[] userSeedArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        userSeedArgs[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = userSeedKey;
        // userSeed, like every field here, comes from the same decoded getter on the Bundle, keyed
        // by its own decoded key.
        final String userSeed = (String) userSeedGetter.invoke(bridgeParam, userSeedArgs);

        String wrapUserSeedKey = StringDecoder.decode(new byte[]{}, -1941566405, -1743314573, -1802912249, 742603858);
        String wrapUserSeedGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] wrapUserSeedTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        wrapUserSeedTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        final String wrapUserSeed = (String) bridgeParam.getClass().getMethod(wrapUserSeedGetterName, wrapUserSeedTypes)
                .invoke(bridgeParam, wrapUserSeedKey);

        // signedMsgTemp must be non-blank for the check below, but it is not among the values
        // passed on afterwards.
        String signedMsgTempKey = StringDecoder.decode(new byte[]{}, -1660322515, 1332649870, 430294706, -1792222504);
        final String signedMsgTemp = (String) bridgeParam.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643), String.class)
                .invoke(bridgeParam, signedMsgTempKey);

        String saltKey = StringDecoder.decode(1091385264, new byte[]{}, 1274667344, 1904380535);
        final String salt = (String) bridgeParam.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643), String.class)
                .invoke(bridgeParam, saltKey);

        String result;
        // Salt is not part of this check, so a blank salt still reaches signSimple and, if the
        // signature passes, setParams.
        if (StringFormatUtils.isBlankOrUnmatched(authType)
                || StringFormatUtils.isBlankOrUnmatched(userSeed)
                || StringFormatUtils.isBlankOrUnmatched(wrapUserSeed)
                || StringFormatUtils.isBlankOrUnmatched(signedMsgTemp)) {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(-1228223432, -606723550, 1945755934, new byte[]{});
            StringBuilder withPrefix = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478), String.class)
                    .invoke(builder, prefix);
            String errorCallback = new WebinterfaceResult(
                    WebinterfaceResult.$Status.ERROR
                    , StringDecoder.decode(-365369704, 275039664, -481833445, 2037235597, new byte[]{})
            ).toErrorCallbackString(mCallbackId);
            StringBuilder full = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478), String.class)
                    .invoke(withPrefix, errorCallback);
            result = (String) full.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 860631513, -149907991))
                    .invoke(full);
            mWebView.loadUrl(result);
            return;
        }

        // Gate before selection. wrapUserSeed is converted to an Integer by a static method of a
        // class loaded by decoded name, then passed with salt and the same decoded string that
        // initialises mCallbackId to CertManager.signSimple. If that static method throws, invoke
        // raises InvocationTargetException and execute sends its generic error.
        boolean isValidation = CertManager.getInstance(mHostActivity)
                .signSimple(
                        (Integer) Class.forName(StringDecoder.decode(-1397150013, new byte[]{}, 1044797946))
                                .getMethod(StringDecoder.decode(new byte[]{}, -1540993729, 1617734228, -1032385512, 778431367), String.class)
                                .invoke(null, wrapUserSeed)
                        , salt
                        , StringDecoder.decode(-1521437298, -2044865620, new byte[0], -1052497668)
                );
        // Only a true result lets AuthItem.requestSelect run; false produces an immediate error
        // callback and no listener result.
        if (isValidation) {
            String[] paramStrArr = new String[]{
                    authType, userSeed, wrapUserSeed, salt};
            authItem = AuthItem.getInstance(mHostActivity);
            // Select passes its own decoded second argument, then the answer arrives through the
            // shared listener.
            authItem.setParams(paramStrArr, StringDecoder.decode(-1531297208, new byte[]{}, -1026516736, 108446988));
            authItem.requestSelect(mCallbackListener);
        } else {
            // This failure reply is built like the blank-field reply but carries a different
            // decoded message argument, so the page can tell a failed signature apart from missing
            // fields.
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(-1228223432, -606723550, 1945755934, new byte[]{});
            StringBuilder withPrefix = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478), String.class)
                    .invoke(builder, prefix);
            String errorCallback = new WebinterfaceResult(
                    WebinterfaceResult.$Status.ERROR
                    , StringDecoder.decode(-737762236, -965291639, -52485677, new byte[]{}, 1478245669)
            ).toErrorCallbackString(mCallbackId);
            StringBuilder full = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478), String.class)
                    .invoke(withPrefix, errorCallback);
            result = (String) full.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 860631513, -149907991))
                    .invoke(full);
            mWebView.loadUrl(result);
        }
    }

    /**
     * 키 쌍 발급
     */
    private void issueKeyPair(final Bundle bridgeParam, final String callbackContext) throws Exception {
        // Issuing needs only three values and hands them to setIssueParams one by one instead of
        // as an array.
        mCallbackId = callbackContext;

        String authTypeKey = StringDecoder.decode(-117072670, new byte[]{}, 1257344614, 357905612);
        String authTypeGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] authTypeTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        authTypeTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method authTypeGetter = bridgeParam.getClass().getMethod(authTypeGetterName, authTypeTypes);
        Object[] authTypeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        authTypeArgs[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = authTypeKey;
        // authType is read under the same decoded key used by every other action.
        final String authType = (String) authTypeGetter.invoke(bridgeParam, authTypeArgs);

        String serverRandKey = StringDecoder.decode(new byte[]{}, -1218929370, -1484407377);
        String serverRandGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] serverRandTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        serverRandTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method serverRandGetter = bridgeParam.getClass().getMethod(serverRandGetterName, serverRandTypes);
        Object[] serverRandArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        serverRandArgs[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = serverRandKey;
        // serverRand is read the same way as the other fields and is required for issuing.
        final String serverRand = (String) serverRandGetter.invoke(bridgeParam, serverRandArgs);

        String saltKey = StringDecoder.decode(-1985570580, new byte[]{}, 2013855443, -2017155669);
        String saltGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] saltTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        saltTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        // Salt here uses the same decoded key as in convert.
        final String salt = (String) bridgeParam.getClass().getMethod(saltGetterName, saltTypes)
                .invoke(bridgeParam, saltKey);

        // Any one of the three values failing stops the request before AuthItem is touched.
        if (StringFormatUtils.isBlankOrUnmatched(authType)
                || StringFormatUtils.isBlankOrUnmatched(serverRand)
                || StringFormatUtils.isBlankOrUnmatched(salt)) {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(-1228223432, -606723550, 1945755934, new byte[]{});
            StringBuilder withPrefix = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478), String.class)
                    .invoke(builder, prefix);
            String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR
                    , StringDecoder.decode(-365369704, 275039664, -481833445, 2037235597, new byte[]{}))
                    .toErrorCallbackString(mCallbackId);
            StringBuilder full = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478), String.class)
                    .invoke(withPrefix, errorCallback);
            mWebView.loadUrl((String) full.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 860631513, -149907991))
                    .invoke(full));
            return;
        }

        // authItem is replaced only after all three values pass.
        authItem = AuthItem.getInstance(mHostActivity);
        authItem.setIssueParams(authType, serverRand, salt);
        // requestIssue reports through the same listener, so the page receives the OK or ERROR
        // string built there.
        authItem.requestIssue(mCallbackListener);
    }

    /**
     * Handles the envelop action. It follows the same read, validate and AuthItem pattern as
     * convert, but with the user seed fields and requestEnvelop.
     */
    private void envelop(final Bundle bridgeParam, String callback) throws Exception {
        mCallbackId = callback;

        String authTypeKey = StringDecoder.decode(-117072670, new byte[]{}, 1257344614, 357905612);
        String authTypeGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] authTypeTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        authTypeTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method authTypeGetter = bridgeParam.getClass().getMethod(authTypeGetterName, authTypeTypes);
        Object[] authTypeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        authTypeArgs[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = authTypeKey;
        // authType is read exactly as in the other handlers.
        final String authType = (String) authTypeGetter.invoke(bridgeParam, authTypeArgs);

        String userSeedKey = StringDecoder.decode(1564394910, 1428685127, 2133114137, new byte[]{});
        String userSeedGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] userSeedTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        userSeedTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method userSeedGetter = bridgeParam.getClass().getMethod(userSeedGetterName, userSeedTypes);
        Object[] userSeedArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        userSeedArgs[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = userSeedKey;
        // userSeed is read under the same decoded key that selectedCert uses.
        final String userSeed = (String) userSeedGetter.invoke(bridgeParam, userSeedArgs);

        String wrapUserSeedKey = StringDecoder.decode(new byte[]{}, -1862818594, 2083432445, 740858103);
        String wrapUserSeedGetterName = StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643);
        Class<?>[] wrapUserSeedTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
        wrapUserSeedTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
        final String wrapUserSeed = (String) bridgeParam.getClass().getMethod(wrapUserSeedGetterName, wrapUserSeedTypes)
                .invoke(bridgeParam, wrapUserSeedKey);

        // 값은 읽지만 검사나 요청에는 쓰이지 않음
        String signedMsgTempKey = StringDecoder.decode(-510285676, 1458137084, -1899491099, new byte[]{});
        final String signedMsgTemp = (String) bridgeParam.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643), String.class)
                .invoke(bridgeParam, signedMsgTempKey);

        String saltKey = StringDecoder.decode(2133495293, 1305299286, 1914771197, new byte[]{}, -848190148);
        final String salt = (String) bridgeParam.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1368638682, 198340152, -160336643), String.class)
                .invoke(bridgeParam, saltKey);

        // Salt is required here, together with the user seed pair and authType.
        if (StringFormatUtils.isBlankOrUnmatched(authType)
                || StringFormatUtils.isBlankOrUnmatched(userSeed)
                || StringFormatUtils.isBlankOrUnmatched(wrapUserSeed)
                || StringFormatUtils.isBlankOrUnmatched(salt)) {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(-1228223432, -606723550, 1945755934, new byte[]{});
            StringBuilder withPrefix = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478), String.class)
                    .invoke(builder, prefix);
            String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR
                    , StringDecoder.decode(-365369704, 275039664, -481833445, 2037235597, new byte[]{}))
                    .toErrorCallbackString(mCallbackId);
            StringBuilder full = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478), String.class)
                    .invoke(withPrefix, errorCallback);
            mWebView.loadUrl((String) full.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 860631513, -149907991))
                    .invoke(full));
            return;
        }

        // Same order as selection: authType, userSeed, wrapUserSeed, salt.
        String[] paramStrArr = new String[]{
                authType, userSeed, wrapUserSeed, salt
        };
        // A fresh getInstance call for this request; the field keeps it until the next successful
        // handler.
        authItem = AuthItem.getInstance(mHostActivity);
        // Envelop's own decoded second argument goes with the array before requestEnvelop starts.
        authItem.setParams(paramStrArr, StringDecoder.decode(new byte[]{}, -1954873432, 254004510, 355604443, 1692101278));
        authItem.requestEnvelop(mCallbackListener);
    }

    /**
     * Entry point for every bridge request. It decodes the parameters, dispatches by action, and
     * turns handler failures into an error callback for the page.
     */
    @Override
    public void execute(String commandActionCode, JSONObject bridgeParamObj, String callbackContext)
            throws NoServiceFoundException {
        try {
            try {
                // The request Bundle is built from a decoded field of the JSON, URL-decoded with a
                // decoded charset name, then turned into a Bundle by CachingUtil.decodeUrl. A
                // missing field or bad encoding throws before any handler runs and ends in the
                // generic error callback.
                Bundle bridgeParam =
                        CachingUtil.decodeUrl(URLDecoder.decode(
                                bridgeParamObj.getString(StringDecoder.decode(950263563, -1878059155, 789678956, -392510725, new byte[]{}))
                                , StringDecoder.decodeBytesKeyJ(-1106978170, 2029383364, new byte[]{}, -350614539, 1625026555)
                        ));
                // Dispatch compares only hash codes against the $ActionCode constants, not the
                // strings themselves.
                switch (commandActionCode.hashCode()) {
                    case $ActionCode.CONVERT:
                        convertWrapSeeds(bridgeParam, callbackContext);
                        break;
                    case $ActionCode.ENVELOP:
                        envelop(bridgeParam, callbackContext);
                        break;
                    case $ActionCode.ISSUE:
                        issueKeyPair(bridgeParam, callbackContext);
                        break;
                    case $ActionCode.SELECT:
                        selectedCert(bridgeParam, callbackContext);
                        break;
                    default:
                        // An unknown action raises NoServiceFoundException carrying the action
                        // code. The catch below rethrows it so the caller sees it, not the page.
                        throw new NoServiceFoundException(commandActionCode);
                }
            } catch (Exception e) {
                // Without this rethrow, the unknown-action exception would be turned into an error
                // callback like any other failure.
                if (e instanceof NoServiceFoundException) {
                    throw (NoServiceFoundException) e;
                }
                // The log message comes from a reflected method on the exception, and the
                // exception itself is passed along so its stack trace is logged.
                LogHelper.logError(TAG,
                        (String) e.getClass()
                                .getMethod(StringDecoder.decode(2094200449, -1116275083, -1106703500, new byte[]{}),
                                        new Class[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0])
                                .invoke(e,
                                        new Object[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0]),
                        e);
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decode(-1228223432, -606723550, 1945755934, new byte[]{});
                String prefixMethodName = StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478);
                Class<?>[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
                prefixTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
                Method prefixMethod = builder.getClass().getMethod(prefixMethodName, prefixTypes);
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
                prefixArgs[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = prefix;
                StringBuilder withPrefix = (StringBuilder) prefixMethod.invoke(builder, prefixArgs);
                // The generic error has no message and uses callbackContext directly instead of
                // mCallbackId, so a failure before a handler stores the id still reaches the right
                // callback.
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR)
                        .toErrorCallbackString(callbackContext);
                String callbackMethodName = StringDecoder.decode(-1676532540, 699957921, new byte[]{}, -746804478);
                Class<?>[] callbackTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
                callbackTypes[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = String.class;
                Method callbackMethod = withPrefix.getClass().getMethod(callbackMethodName, callbackTypes);
                Object[] callbackArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -294738086, 1842973461, -524122556)) > 0 ? 1 : 0];
                callbackArgs[Integer.parseInt(StringDecoder.decode(1942391691, -316399499, -718765546, -1773711275, new byte[]{})) > 1 ? 1 : 0] = errorCallback;
                StringBuilder full = (StringBuilder) callbackMethod.invoke(withPrefix, callbackArgs);
                String result = (String) full.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, 860631513, -149907991))
                        .invoke(full);
                // Loading this URL is the page's only signal that the request failed.
                mWebView.loadUrl(result);
            }
        } catch (Throwable t) {
            // The outer catch covers failures inside the error path itself, Errors that skip the
            // inner catch, and the NoServiceFoundException rethrown above; each is rethrown
            // unchanged.
            throw sneakyThrow(t);
        }
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t); the method
        // never returns normally.
        throw (T) thrown;
    }

}
