package unnamed;

import android.os.Bundle;

import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.webinterface.FidoManagerInApp;

import java.lang.reflect.Method;

/**
 * Reads the FIDO result, logs it and hands it to the web view or reports the error.
 */
public class WebCallbackRunnable implements Runnable {
    final FidoVoiceAuthFlow outer;
    WebCallbackRunnable(FidoVoiceAuthFlow fa) {
        this.outer = fa;
    }

    @Override
    public void run() {
        try {
            String resUri = outer.getMessage(Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{}, -1745737141, -2060646024, -854677865)) > 0
                    ? 1 : 0);
            String uriTag = FidoVoiceAuthFlow.TAG;
            StringBuilder uriLog = new StringBuilder();
            String uriPrefix = StringDecoder.decodeBytesLast(-1287323759, -1770647838, 695863842, 1888242795,
                    new byte[]{});
            Class uriLogClass = uriLog.getClass();
            String prefixMethodName = StringDecoder.decodeBytesFirst(new byte[]{}, 1421194288, 1423840428, 1353585422);
            Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{}, -1745737141, -2060646024, -854677865)) > 0
                    ? 1 : 0];
            prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1500986920, -507569750, 89695720, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method prefixMethod = uriLogClass.getMethod(prefixMethodName, prefixTypes);
            Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{}, -1745737141, -2060646024, -854677865))
                    > 0 ? 1 : 0];
            prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1500986920, -507569750, 89695720, new byte[]{})) > 1 ? 1 : 0] = uriPrefix;
            StringBuilder uriLogPrefixed = (StringBuilder) prefixMethod.invoke(uriLog, prefixArgs);
            Class uriLogPrefixedClass = uriLogPrefixed.getClass();
            String valueMethodName = StringDecoder.decodeBytesFirst(new byte[]{}, 1421194288, 1423840428, 1353585422);
            Class[] valueTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{}, -1745737141, -2060646024, -854677865)) > 0
                    ? 1 : 0];
            valueTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1500986920, -507569750, 89695720, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method valueMethod = uriLogPrefixedClass.getMethod(valueMethodName, valueTypes);
            Object[] valueArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{}, -1745737141, -2060646024, -854677865))
                    > 0 ? 1 : 0];
            valueArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1500986920, -507569750, 89695720, new byte[]{})) > 1 ? 1 : 0] = resUri;
            StringBuilder uriLogFull = (StringBuilder) valueMethod.invoke(uriLogPrefixed, valueArgs);
            DebugLog.logDebugTagged(uriTag,
                    (String) uriLogFull.getClass()
                    .getMethod(StringDecoder.decodeWrapped(2045376678, new byte[]{}, 249020510),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1500986920, -507569750, 89695720, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(uriLogFull));
            Bundle param = UrlParamUtil.queryToBundle(resUri);


            String paramTag = FidoVoiceAuthFlow.TAG;
            StringBuilder paramLog = new StringBuilder();
            String paramPrefix = StringDecoder.decodeBytesKeyG(-215389794, 681589200, -864940968,
                    new byte[]{});
            StringBuilder paramLogPrefixed = (StringBuilder) paramLog.getClass()
                    .getMethod(StringDecoder.decodeBytesFirst(new byte[]{}, 1421194288, 1423840428, 1353585422),
                    String.class).invoke(paramLog, paramPrefix);
            StringBuilder paramLogFull = (StringBuilder) paramLogPrefixed.getClass()
                    .getMethod(StringDecoder.decodeBytesFirst(new byte[]{}, 1421194288, 1423840428, 1353585422),
                    Object.class).invoke(paramLogPrefixed, param);
            DebugLog.logDebugTagged(paramTag,
                    (String) paramLogFull.getClass()
                    .getMethod(StringDecoder.decodeWrapped(2045376678, new byte[]{}, 249020510))
                    .invoke(paramLogFull));
            String errorCodeKey = PrefKeys.ERROR_CODE;
            String errCode = (String) param.getClass()
                    .getMethod(StringDecoder.decodeBytesLast(7412822, 870227015, -198579649, 1318819942,
                    new byte[]{}), String.class).invoke(param, errorCodeKey);
            String resultKey = PrefKeys.RESULT;
            String result = (String) param.getClass()
                    .getMethod(StringDecoder.decodeBytesLast(7412822, 870227015, -198579649, 1318819942,
                    new byte[]{}), String.class).invoke(param, resultKey);


            String resultTag = FidoVoiceAuthFlow.TAG;
            StringBuilder resultLog = new StringBuilder();
            String resultPrefix = StringDecoder.decodeBytesKeyI(-666893489, new byte[]{}, 2093302993, 474969128,
                    1704380236);
            StringBuilder resultLogPrefixed = (StringBuilder) resultLog.getClass()
                    .getMethod(StringDecoder.decodeBytesFirst(new byte[]{}, 1421194288, 1423840428, 1353585422),
                    String.class).invoke(resultLog, resultPrefix);
            StringBuilder resultLogFull = (StringBuilder) resultLogPrefixed.getClass()
                    .getMethod(StringDecoder.decodeBytesFirst(new byte[]{}, 1421194288, 1423840428, 1353585422),
                    String.class).invoke(resultLogPrefixed, result);
            DebugLog.logDebugTagged(resultTag,
                    (String) resultLogFull.getClass()
                    .getMethod(StringDecoder.decodeWrapped(2045376678, new byte[]{}, 249020510))
                    .invoke(resultLogFull));

            String expected = StringDecoder.decodeBytesFirst(new byte[]{}, -1745737141, -2060646024, -854677865);
            if((Boolean) expected.getClass()
                    .getMethod(StringDecoder.decodeBytesSecond(-1811290585, new byte[]{}, 1565829379, 328032015),
                    Object.class).invoke(expected, result)) {
                String successTag = FidoVoiceAuthFlow.TAG;
                StringBuilder successLog = new StringBuilder();
                String successPrefix = StringDecoder.decodeBytesKeyG(-215389794, 681589200, -864940968,
                        new byte[]{});
                StringBuilder successLogPrefixed = (StringBuilder) successLog.getClass()
                        .getMethod(StringDecoder.decodeBytesFirst(new byte[]{}, 1421194288, 1423840428, 1353585422),
                        String.class).invoke(successLog, successPrefix);
                StringBuilder successLogFull = (StringBuilder) successLogPrefixed.getClass()
                        .getMethod(StringDecoder.decodeBytesFirst(new byte[]{}, 1421194288, 1423840428, 1353585422),
                        Object.class).invoke(successLogPrefixed, param);
                DebugLog.logDebugTagged(successTag,
                        (String) successLogFull.getClass()
                        .getMethod(StringDecoder.decodeWrapped(2045376678, new byte[]{}, 249020510))
                        .invoke(successLogFull));
                CustomWebView webView = outer.webView;
                StringBuilder urlBuilder = new StringBuilder();
                String urlPrefix = StringDecoder.decodeBytesKeyI(137996605, new byte[]{},
                        -1076087236, 402481338, -531973543);
                StringBuilder urlPrefixed = (StringBuilder) urlBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesFirst(new byte[]{}, 1421194288, 1423840428, 1353585422),
                        String.class).invoke(urlBuilder, urlPrefix);
                String callback = new WebinterfaceResult(WebinterfaceResult.Status.OK, result)
                        .toSuccessCallbackString(outer.callbackName);
                StringBuilder urlFull = (StringBuilder) urlPrefixed.getClass()
                        .getMethod(StringDecoder.decodeBytesFirst(new byte[]{}, 1421194288, 1423840428, 1353585422),
                        String.class).invoke(urlPrefixed, callback);
                webView.loadUrl((String) urlFull.getClass()
                        .getMethod(StringDecoder.decodeWrapped(2045376678, new byte[]{}, 249020510))
                        .invoke(urlFull));

            } else {
                outer.activity.showErrorMessage(FidoManagerInApp.fidoDefaultErrMsg(outer.activity, errCode));
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
