package unnamed;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.common.InterfaceAct;
import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.webinterface.FidoManagerInApp;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FidoAuthActivity extends FidoAuthFlow implements InterfaceAct {

    public static final String TAG;

    private Constants.OperationType operationType;

    private FidoUtil fidoUtil;

    String callbackName = null;

    // Receives the FIDO result and reports it to the web view or the user.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            try {
                super.handleMessage(message);
                DebugLog.logDebugTagged(TAG,
                        StringCipher.decodeQuadThirdBytes(1347913860, -1052116350,
                        new byte[]{}, -33143097, -924104626));
                StringCipher.decodeFromBytesTriple(new byte[0], 374946512, 697411164, -1445557092);
                FidoResult res = (FidoResult) message.obj;
                int errorCode = (Integer) res.getClass()
                        .getMethod(StringCipher.decodeFromBytesTriple(new byte[]{}, 418479315,
                        1298719650, -1322734289),
                        new Class[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])
                        .invoke(res,
                        new Object[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0]);
                FidoErrorDefine.ErrorCode noError = FidoErrorDefine.ErrorCode.NO_ERROR;
                if (errorCode != ((Integer) noError.getClass()
                        .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 683053287, 1188087721),
                        new Class[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])
                        .invoke(noError,
                        new Object[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])).intValue()) {
                    return;
                }
                int errorCodeAgain = (Integer) res.getClass()
                        .getMethod(StringCipher.decodeFromBytesTriple(new byte[]{}, 418479315,
                        1298719650, -1322734289),
                        new Class[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])
                        .invoke(res,
                        new Object[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0]);
                FidoErrorDefine.ErrorCode noErrorAgain = FidoErrorDefine.ErrorCode.NO_ERROR;
                if (errorCodeAgain != ((Integer) noErrorAgain.getClass()
                        .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 683053287, 1188087721),
                        new Class[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])
                        .invoke(noErrorAgain,
                        new Object[Integer.parseInt(StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662,
                        582940295)) > 1 ? 1 : 0])).intValue()) {
                    return;
                }

                if (operationType == Constants.OperationType.REQ_REGISTRATION) {
                    Bundle msgParams = UrlParamUtil.queryToBundle(getMessage(Integer.parseInt(StringCipher.decodeWithSecondBytes(93186925, new byte[]{-107},
                            -2120517183, -757754)) > 0 ? 1 : 0));
                    String messageKey = PrefKeys.KEY_MESSAGE;
                    Class<?> bundleClass = msgParams.getClass();
                    String getterName = StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966);
                    Class<?>[] getterParams = new Class[Integer.parseInt(StringCipher.decodeWithSecondBytes(93186925, new byte[]{-107}, -2120517183, -757754))
                            > 0 ? 1 : 0];
                    getterParams[0] = String.class;
                    String msg = (String) bundleClass.getMethod(getterName, getterParams).invoke(msgParams, messageKey);
                    String resultKey = PrefKeys.KEY_RESULT;
                    String bContinue = (String) msgParams.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(msgParams, resultKey);
                    String successValue = StringCipher.decodeWithSecondBytes(93186925, new byte[]{-107}, -2120517183, -757754);
                    if ((Boolean) successValue.getClass()
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874, 604131747,
                            -1095576028), Object.class).invoke(successValue, bContinue)) {
                        StringBuilder builder = new StringBuilder();
                        String scriptPrefix = StringCipher.decodeWithFourthBytes(-1793364725, -223831240, 186255124,
                                new byte[]{});
                        StringBuilder withPrefix = (StringBuilder) builder.getClass()
                                .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                                String.class).invoke(builder, scriptPrefix);
                        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, bContinue)
                                .toSuccessCallbackString(callbackName);
                        StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
                                .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                                String.class).invoke(withPrefix, callbackScript);
                        Object scriptString = withCallback.getClass()
                                .getMethod(StringCipher.decodeWithThirdBytes(-1678655303, -583854226,
                                new byte[]{}, -111764851)).invoke(withCallback);
                        webView.loadUrl((String) scriptString);
                        return;
                    }
                    activity.showConfirmMessage(FidoManagerInApp.fidoDefaultErrMsg(activity, msg));
                } else if (operationType != Constants.OperationType.REQ_DEREGISTRATION) {
                    if (operationType != Constants.OperationType.REQ_TRANSACTION_CONFIRMATION
                            && operationType != Constants.OperationType.REQ_AUTHENTICATION) {
                        return;
                    }
                    StringCipher.decodeFromBytesTriple(new byte[0], 374946512, 697411164, -1445557092);
                    StringCipher.decodeFromBytesTriple(new byte[0], 374946512, 697411164, -1445557092);
                    FidoUtil util = fidoUtil;
                    String authResult = (String) util.getClass()
                            .getMethod(StringCipher.decodeWithTrailingBytes(1844459487, 621291493,
                            new byte[]{})).invoke(util);
                    FidoUtil utilAgain = fidoUtil;
                    String otp = (String) utilAgain.getClass()
                            .getMethod(StringCipher.decodeWithThirdBytes(-456276968, -1754515662, new byte[]{},
                            2140476427)).invoke(utilAgain);
                    String result = getAuthResultMessage(1, authResult, otp);
                    StringBuilder logBuilder = new StringBuilder();
                    String logPrefix = StringCipher.decodeFromBytesTriple(new byte[]{},
                            988445264, 195805967, 41353492);
                    StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
                            .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                            String.class).invoke(logBuilder, logPrefix);
                    StringBuilder logWithResult = (StringBuilder) logWithPrefix.getClass()
                            .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                            String.class).invoke(logWithPrefix, result);
                    DebugLog.logDebugTagged(TAG,
                            (String) logWithResult.getClass()
                            .getMethod(StringCipher.decodeWithThirdBytes(-1678655303, -583854226,
                            new byte[]{}, -111764851)).invoke(logWithResult));
                    Intent intent = new Intent();
                    String extraKey = StringCipher.decodeWithThirdBytes(260180394, 738867157, new byte[]{},
                            1176087614);
                    intent.getClass()
                            .getMethod(StringCipher.decodeQuadSecondBytes(2044392022, new byte[]{},
                            166543544, -197723374, -100647436), String.class, String.class).invoke(intent, extraKey, result);
                    Bundle bundle = UrlParamUtil.queryToBundle(result);
                    String name = StringCipher.decodeFromBytesTriple(new byte[0], 374946512, 697411164, -1445557092);
                    String value = StringCipher.decodeFromBytesTriple(new byte[0], 374946512, 697411164, -1445557092);
                    if (((Integer) Class.forName(StringCipher.decodeFromBytesTriple(new byte[]{}, -1475221548, -58143767, -917652416))
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, -116255867,
                            1135135409, -1062708277, 739095494)).invoke(null)).intValue() == 1) {
                        String nameKey = PrefKeys.KEY_NAME;
                        name = (String) bundle.getClass()
                                .getMethod(StringCipher.decodeWrappedBytes(1630024072,
                                new byte[]{}, -1927018966), String.class)
                                .invoke(bundle, nameKey);
                        String valueKey = PrefKeys.KEY_VALUE;
                        value = (String) bundle.getClass()
                                .getMethod(StringCipher.decodeWrappedBytes(1630024072,
                                new byte[]{}, -1927018966), String.class)
                                .invoke(bundle, valueKey);
                    }
                    String resultKey = PrefKeys.KEY_RESULT;
                    String return_result = (String) bundle.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(bundle, resultKey);
                    String errorCodeKey = StringCipher.decodeQuadFourthBytes(-40743439, -522974406, 709719201,
                            new byte[]{}, 1352313846);
                    String return_errorcode = (String) bundle.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(bundle, errorCodeKey);
                    String authTypeKey = PrefKeys.KEY_AUTH_TYPE;
                    String return_auth_type = (String) bundle.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(bundle, authTypeKey);
                    String messageKey = PrefKeys.KEY_MESSAGE;
                    String return_message = (String) bundle.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(bundle, messageKey);
                    String successValue = StringCipher.decodeWithSecondBytes(93186925, new byte[]{-107}, -2120517183, -757754);
                    if ((Boolean) successValue.getClass()
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874, 604131747,
                            -1095576028), Object.class).invoke(successValue, return_result)) {
                        if (((Integer) Class.forName(StringCipher.decodeFromBytesTriple(new byte[]{}, -1475221548, -58143767, -917652416))
                                .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{},
                                -116255867, 1135135409, -1062708277, 739095494)).invoke(null)).intValue() != 1) {
                            String authType = FidoManagerInApp.AUTH_TYPE;
                            if (!(Boolean) Class.forName(StringCipher.decodeWrappedBytes(53037969,
                                    new byte[]{}, -331543770))
                                    .getMethod(StringCipher.decodeWrappedBytes(-527109854, new byte[]{},
                                    -858862895), CharSequence.class).invoke(null, authType)) {
                                String login = FidoManagerInApp.LOGIN;
                                String currentAuthType = FidoManagerInApp.AUTH_TYPE;
                                if (!(Boolean) login.getClass()
                                        .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874,
                                        604131747, -1095576028), Object.class).invoke(login, currentAuthType)) {
                                    StringBuilder builder = new StringBuilder();
                                    String scriptPrefix = StringCipher.decodeWithFourthBytes(-1793364725, -223831240, 186255124,
                                            new byte[]{});
                                    StringBuilder withPrefix = (StringBuilder) builder.getClass()
                                            .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358,
                                            -1725224207), String.class).invoke(builder, scriptPrefix);
                                    String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, return_result)
                                            .toSuccessCallbackString(callbackName);
                                    StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
                                            .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358,
                                            -1725224207), String.class).invoke(withPrefix, callbackScript);
                                    webView.loadUrl((String) withCallback.getClass()
                                            .getMethod(StringCipher.decodeWithThirdBytes(-1678655303, -583854226,
                                            new byte[]{}, -111764851))
                                            .invoke(withCallback));
                                    return;
                                }
                            }
                            AppsDataRepository repository = AppsDataRepository.getInstance(activity);
                            repository.executeAsync(new AppsDataRepository.ResultCallback() {
                                @Override
                                public void onResult(BridgeParam bridgeParam) {
                                    if (bridgeParam.getEnabled()) {
                                        String bridgeParamString = bridgeParam.getValue();
                                        AuthRequestHelper.getInstance(activity)
                                                .requestAuthWith(bridgeParamString, StringCipher.decodeWithThirdBytes(-1072225638, 582092747, new byte[]{}, 1155818642));
                                    } else {
                                        repository.showConfirmDialog(bridgeParam.getKey(), bridgeParam.buildString());
                                    }
                                }
                            });
                            return;
                        }
                        JSONObject postData = new JSONObject();
                        JSONObject postDataAccessToken = null;
                        try {
                            postData.put(StringCipher.decodeFromBytesPair(new byte[]{}, 568512383, -1319566620),
                                    URLEncoder.encode(name,
                                    StringCipher.decodeQuadSecondBytes(617830590, new byte[]{}, -1789290238, 1707742846,
                                    -993595682)));
                            postData.put(StringCipher.decodeFromBytesQuad(new byte[]{}, 649115678,
                                    -1961217089, 1383251861, 880462527),
                                    URLEncoder.encode(value,
                                    StringCipher.decodeQuadSecondBytes(617830590, new byte[]{}, -1789290238, 1707742846,
                                    -993595682)));
                            if (StringCipher.decodeFromBytesTriple(new byte[]{}, -1368823049, -1008145435,
                                    -179007595).equals(return_auth_type)) {
                                postDataAccessToken = new JSONObject();
                                postDataAccessToken.putOpt(StringCipher.decodeFromBytesTriple(new byte[]{}, -352391587, 99177988,
                                        1029617380), postData);
                            }
                            String scriptString = new StringBuilder()
                                    .append(StringCipher.decodeWithFourthBytes(-1793364725, -223831240, 186255124,
                                    new byte[]{}))
                                    .append(new WebinterfaceResult(WebinterfaceResult.$Status.OK, 200,
                                    StringCipher.decodeFromBytesTriple(new byte[]{}, -1368823049, -1008145435,
                                    -179007595).equals(return_auth_type) ? postDataAccessToken.toString() : postData.toString())
                                    .toSuccessCallbackString(callbackName)).toString();
                            DebugLog.logDebugTagged(TAG,
                                    StringCipher.decodeFromBytesPair(new byte[]{}, -308108749, -572005370)
                                    + scriptString);
                            webView.loadUrl(scriptString);
                            return;
                        } catch (JSONException | UnsupportedEncodingException ex) {
                            // Failures while building the callback are ignored; no callback is sent.
                        }
                        return;
                    }
                    String failValue = StringCipher.decodeWithThirdBytes(-307388398, -1617246530, new byte[]{}, 1781197635);
                    if ((Boolean) failValue.getClass()
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874, 604131747,
                            -1095576028), Object.class).invoke(failValue, return_result)) {
                        String wrappedAuthType = StringCipher.decodeFromBytesTriple(new byte[]{}, -1368823049, -1008145435,
                                -179007595);
                        if (!(Boolean) wrappedAuthType.getClass()
                                .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874,
                                604131747, -1095576028), Object.class).invoke(wrappedAuthType, return_auth_type)) {
                            activity.showConfirmDialog(FidoManagerInApp.fidoFiveErrMsg(activity, return_message),
                                    activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        dialog.getClass()
                                                .getMethod(StringCipher.decodeWithTrailingBytes(310387235, -690241679,
                                                new byte[]{}),
                                                new Class[Integer.parseInt(StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506,
                                                new byte[]{}, 342569293, -1006959674)) > 1 ? 1 : 0])
                                                .invoke(dialog,
                                                new Object[Integer.parseInt(StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506,
                                                new byte[]{}, 342569293, -1006959674)) > 1 ? 1 : 0]);
                                        Bundle extras = new Bundle();
                                        String stringKey = StringCipher.decodeWrappedBytes(1424154753,
                                                new byte[]{}, -499774611);
                                        String stringValue = StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506, new byte[]{}, 342569293,
                                                -1006959674);
                                        Class<?> extrasClass = extras.getClass();
                                        String setterName = StringCipher.decodeWithTrailingBytes(595053430, 59106948,
                                                new byte[]{});
                                        Class<?>[] setterParams = new Class[Integer.parseInt(StringCipher.decodeQuadTrailingBytes(663845307, -937078411,
                                                -1420268306, 1472531326, new byte[]{7})) > 3 ? 3 : 2];
                                        setterParams[Integer.parseInt(StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506, new byte[]{}, 342569293,
                                                -1006959674)) > 1 ? 1 : 0] = String.class;
                                        setterParams[Integer.parseInt(StringCipher.decodeWithThirdBytes(1542982601, 305288465, new byte[]{},
                                                -2038836130)) > 0 ? 1 : 0] = String.class;
                                        Method setter = extrasClass.getMethod(setterName, setterParams);
                                        Object[] setterArgs = new Object[Integer.parseInt(StringCipher.decodeQuadTrailingBytes(663845307, -937078411,
                                                -1420268306, 1472531326, new byte[]{7})) > 1 ? 2 : 1];
                                        setterArgs[Integer.parseInt(StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506, new byte[]{}, 342569293,
                                                -1006959674)) > 1 ? 1 : 0] = stringKey;
                                        setterArgs[Integer.parseInt(StringCipher.decodeWithThirdBytes(1542982601, 305288465, new byte[]{},
                                                -2038836130)) > 0 ? 1 : 0] = stringValue;
                                        setter.invoke(extras, setterArgs);
                                        String firstFlagKey = StringCipher.decodeFromBytesPair(new byte[]{},
                                                2086220475, -1320480458);
                                        boolean firstFlagValue = Integer.parseInt(StringCipher.decodeQuadThirdBytes(-1185018139, -1566268506, new byte[]{},
                                                342569293, -1006959674)) > 1;
                                        Class<?> flagClass = extras.getClass();
                                        String flagSetterName = StringCipher.decodeQuadFourthBytes(901863865, 991856048, -2079255107,
                                                new byte[]{}, -760239768);
                                        Class<?>[] flagSetterParams = new Class[Integer.parseInt(StringCipher.decodeQuadTrailingBytes(663845307, -937078411,
                                                -1420268306, 1472531326, new byte[]{7})) <= 3 ? 2 : 3];
                                        flagSetterParams[0] = String.class;
                                        flagSetterParams[1] = boolean.class;
                                        flagClass.getMethod(flagSetterName, flagSetterParams).invoke(extras, firstFlagKey, firstFlagValue);
                                        String secondFlagKey = StringCipher.decodeQuadFourthBytes(1323620763, -442189688, -470156779,
                                                new byte[]{}, -33322830);
                                        extras.getClass()
                                                .getMethod(StringCipher.decodeQuadFourthBytes(901863865, 991856048, -2079255107,
                                                new byte[]{}, -760239768),
                                                String.class, boolean.class).invoke(extras, secondFlagKey, false);
                                        activity.applyExtras(extras);
                                    } catch (Throwable thrown) {
                                        throw sneakyThrow(thrown);
                                    }
                                }

                                // Rethrows any throwable unchanged without declaring it.
                                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                    throw (T) thrown;
                                }
                            });
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject();
                            object.put(PrefKeys.KEY_RESULT, StringCipher.decodeWithThirdBytes(-307388398, -1617246530, new byte[]{}, 1781197635));
                            String scriptString = StringCipher.decodeWithFourthBytes(-1793364725, -223831240, 186255124,
                                    new byte[]{})
                                    + new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, object)
                                    .toErrorCallbackString(callbackName);
                            webView.loadUrl(scriptString);
                            return;
                        } catch (JSONException ex) {
                            // Failures while building the callback are ignored; no callback is sent.
                        }
                        return;
                    }
                    String errCodeResult = StringCipher.decodeFromBytesQuad(new byte[]{}, -1894602487, -910025356, -1961462662, 582940295);
                    if ((Boolean) errCodeResult.getClass()
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874, 604131747,
                            -1095576028), Object.class).invoke(errCodeResult, return_result)) {
                        activity.showConfirmMessage(FidoManagerInApp.fidoErrCodeMsg(activity, return_message, return_errorcode));
                    } else {
                        activity.showConfirmMessage(FidoManagerInApp.fidoDefaultErrMsg(activity, return_message));
                    }
                } else {
                    Bundle msgParams = UrlParamUtil.queryToBundle(getMessage(1));
                    String messageKey = PrefKeys.KEY_MESSAGE;
                    String msg = (String) msgParams.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(msgParams, messageKey);
                    String resultKey = PrefKeys.KEY_RESULT;
                    String bContinue = (String) msgParams.getClass()
                            .getMethod(StringCipher.decodeWrappedBytes(1630024072, new byte[]{},
                            -1927018966), String.class).invoke(msgParams, resultKey);
                    String successValue = StringCipher.decodeWithSecondBytes(93186925, new byte[]{-107}, -2120517183, -757754);
                    if ((Boolean) successValue.getClass()
                            .getMethod(StringCipher.decodeFromBytesQuad(new byte[]{}, 1174830174, 1017274874, 604131747,
                            -1095576028), Object.class).invoke(successValue, bContinue)) {
                        StringBuilder builder = new StringBuilder();
                        String scriptPrefix = StringCipher.decodeWithFourthBytes(-1793364725, -223831240, 186255124,
                                new byte[]{});
                        StringBuilder withPrefix = (StringBuilder) builder.getClass()
                                .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                                String.class).invoke(builder, scriptPrefix);
                        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, bContinue)
                                .toSuccessCallbackString(callbackName);
                        StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
                                .getMethod(StringCipher.decodeFromBytesPair(new byte[]{}, 1802666358, -1725224207),
                                String.class).invoke(withPrefix, callbackScript);
                        Object scriptString = withCallback.getClass()
                                .getMethod(StringCipher.decodeWithThirdBytes(-1678655303, -583854226,
                                new byte[]{}, -111764851)).invoke(withCallback);
                        webView.loadUrl((String) scriptString);
                        return;
                    }
                    activity.showConfirmMessage(FidoManagerInApp.fidoDefaultErrMsg(activity, msg));
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable unchanged without declaring it.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

}
