/*
 * Handles responses from a ResponseHandler2. onResponse first reads up to six optional string
 * fields from the response JSON, then decides by the action string and by whether status is
 * REQUESTED. On REQUESTED, a step either launches a follow-up request through RequestLauncher on
 * the UsimManager's host activity with a matching command listener, or calls back into the
 * ResponseHandler2. On any other status, a recognised step disconnects that handler and reports an
 * ERROR callback to the UsimManager's web view under its current callback id. All string constants
 * and the comparison routine are obtained at run time through StringDecoder and reflection, and
 * any failure there escapes unchecked through rethrow.
 */
package com.solnoren.liivtalk.webinterface;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.view.CustomWebView;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.WebBridgeHelper;
import unnamed.ApiConstants;
import unnamed.StringDecoder;
import unnamed.ResponseHandler2;
import unnamed.CommandListener;
import unnamed.RequestLauncher;
import unnamed.ResponseListener;

/**
 * UsimManager's host activity, web view and callback id are read from the manager at the moment
 * each response is handled, not copied when the listener is built.
 */
public class UsimManagerAppletResponseListener implements ResponseListener {
    final UsimManager usimManager;
    /**
     * The handler that gets disconnected on failure paths and receives the updateServiceId and
     * postPayload calls.
     */
    final ResponseHandler2 mUsimAppletManager;

    /**
     * Package-private. It binds one UsimManager to one handler for the life of this listener.
     */
    UsimManagerAppletResponseListener(UsimManager manager, ResponseHandler2 usimAppletManager) {
        this.usimManager = manager;
        this.mUsimAppletManager = usimAppletManager;
    }

    // Dispatches the applet response to a follow-up request or to the web callback
    @Override
    public void onResponse(String action, ApiConstants.ApiEndpoint status, JSONObject data) {
        // Every decoding, parsing or reflective failure in this block, including a null data
        // argument, reaches the outer catch and is rethrown unchanged.
        try {
            // All six fields start from the same decoded default, so a key missing from data
            // leaves that default in place rather than null.
            String errorCode = StringDecoder.decodeBytesKeyG(-1676146437, 1725398963, 377706569, new byte[0]);
            String errorMessage = StringDecoder.decodeBytesKeyG(-1676146437, 1725398963, 377706569, new byte[0]);
            String keyPrefix = StringDecoder.decodeBytesKeyG(-1676146437, 1725398963, 377706569, new byte[0]);
            String responseType = StringDecoder.decodeBytesKeyG(-1676146437, 1725398963, 377706569, new byte[0]);
            String keySuffix = StringDecoder.decodeBytesKeyG(-1676146437, 1725398963, 377706569, new byte[0]);
            String sessionValue = StringDecoder.decodeBytesKeyG(-1676146437, 1725398963, 377706569, new byte[0]);

            // Each key is checked with has() before getString(). A getString failure stops the
            // remaining lookups, is logged, and processing goes on with the fields already read.
            try {
                if (data.has(StringDecoder.decodeBytesKeyE(-2143359346, new byte[0], -2104349132, -2090737373))) {
                    errorCode = data.getString(StringDecoder.decodeBytesKeyE(-2143359346, new byte[0], -2104349132, -2090737373));
                }

                if (data.has(StringDecoder.decodeBytesKeyC(298163585, 885305579, new byte[0]))) {
                    errorMessage = data.getString(StringDecoder.decodeBytesKeyC(298163585, 885305579, new byte[0]));
                }

                if (data.has(StringDecoder.decodeBytesKeyK(806035815, 1401407554, 981631044, new byte[0], -471784025))) {
                    keyPrefix = data.getString(StringDecoder.decodeBytesKeyK(806035815, 1401407554, 981631044, new byte[0], -471784025));
                }

                if (data.has(StringDecoder.decodeBytesKeyH(new byte[0], -489034266, -1847887004, -598455687, -1770921477))) {
                    responseType = data.getString(StringDecoder.decodeBytesKeyH(new byte[0], -489034266, -1847887004, -598455687, -1770921477));
                }

                if (data.has(StringDecoder.decodeBytesKeyD(new byte[0], 1389557066, 1729349273, 1917637203))) {
                    keySuffix = data.getString(StringDecoder.decodeBytesKeyD(new byte[0], 1389557066, 1729349273, 1917637203));
                }

                if (data.has(StringDecoder.decodeBytesKeyL(-1009258448, -1614151788, -566357694, -1098457401, new byte[0]))) {
                    sessionValue = data.getString(StringDecoder.decodeBytesKeyL(-1009258448, -1614151788, -566357694, -1098457401, new byte[0]));
                }
            } catch (JSONException e) {
                // The exception is described by a decoded method invoked reflectively. Its
                // argument array is sized by a parsed decoded number, and the result is cast to
                // String and logged under UsimManager.TAG.
                LogHelper.logDebugWithTag(UsimManager.TAG, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyL(801443023, 1600697538, -307431371, 298182210, new byte[0]), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -474193251, 547481496, 979271713, 1878091893)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -474193251, 547481496, 979271713, 1878091893)) > 1 ? 1 : 0]));
            }

            String statusAction = StringDecoder.decodeBytesKeyA(new byte[0], 1690875124, -1344908558);
            // Every comparison below uses the same static method taking two CharSequence
            // parameters. It is found by decoded class and method names and invoked with a null
            // receiver, and its Boolean result picks the branch.
            Class<?> comparatorClass = Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -266147727, 1281261473, 391017155, -1317238901));
            String compareMethodName = StringDecoder.decodeBytesKeyB(-1613572035, new byte[0], -229166468);
            // Array lengths and slot indices here come from parsed decoded numbers, each reduced
            // by a conditional to one of two fixed values. A non-numeric decoded string throws
            // NumberFormatException, which leaves through the outer catch.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2141949786, -805878301, -758607109, 237223013, new byte[0])) > 1 ? 2 : 1];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -474193251, 547481496, 979271713, 1878091893)) > 1 ? 1 : 0] = CharSequence.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1048930972, -208666496, 2021327785, new byte[0], 419623211)) > 0 ? 1 : 0] = CharSequence.class;
            Method compareMethod = comparatorClass.getMethod(compareMethodName, paramTypes);
            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2141949786, -805878301, -758607109, 237223013, new byte[0])) <= 3 ? 2 : 3];
            // action and statusAction fill the two argument slots of the first comparison.
            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -474193251, 547481496, 979271713, 1878091893)) > 1 ? 1 : 0] = action;
            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(1048930972, -208666496, 2021327785, new byte[0], 419623211)) > 0 ? 1 : 0] = statusAction;
            CustomWebView successView;
            String successCallbackId;
            String successPayload;
            CustomWebView errorView;
            String errorCallbackId;
            ApiConstants.ApiEndpoint errorStatus;
            String errorPayload;
            // A false result means action is not statusAction, so it is matched against the
            // follow-up step names in the cascade below. A true result is settled by status and
            // responseType in the last two branches.
            if (!(Boolean) compareMethod.invoke(null, compareArgs)) {
                // Each step of this cascade follows one pattern. On REQUESTED it starts the next
                // request or handler call and returns. Otherwise it disconnects the handler and
                // falls through to the shared error report.
                String mapKeyAction = StringDecoder.decodeBytesKeyE(1927443946, new byte[0], 1898921129, -644800656);
                CommonActivity activity;
                HashMap<String, String> map;
                CommandListener listener;
                if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -266147727, 1281261473, 391017155, -1317238901))
                        .getMethod(StringDecoder.decodeBytesKeyB(-1613572035, new byte[0], -229166468),
                        CharSequence.class, CharSequence.class).invoke(null, action, mapKeyAction)) {
                    if (ApiConstants.ApiEndpoint.REQUESTED == status) {
                        activity = this.usimManager.mHostActivity;
                        StringBuilder builder = new StringBuilder();
                        // keyPrefix and then keySuffix are passed in turn to a decoded
                        // StringBuilder method taking a String. A decoded no-argument method then
                        // produces the value cast to String and given to buildMapWithKey.
                        StringBuilder prefixBuilder = (StringBuilder) builder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyF(1071749500, 1504988413, new byte[0], -1314522255), String.class)
                                .invoke(builder, keyPrefix);
                        StringBuilder keyBuilder = (StringBuilder) prefixBuilder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyF(1071749500, 1504988413, new byte[0], -1314522255), String.class)
                                .invoke(prefixBuilder, keySuffix);
                        map = WebBridgeHelper.buildMapWithKey((String) keyBuilder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[0], 1680874449, -138528631, 1781498548))
                                .invoke(keyBuilder));
                        // Each command listener built in the cascade receives this instance, tying
                        // the follow-up reply to the same manager and handler.
                        listener = new UsimManagerPayloadCommandListener(this);
                        RequestLauncher.launchRequest(activity, map, listener);
                        return;
                    }
                    this.mUsimAppletManager.disconnect();
                    errorView = this.usimManager.mWebView;
                } else {
                    String basicAction = StringDecoder.decodeBytesKeyH(new byte[0], 1273961249, 1072151058, -432124290, -362187012);
                    if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -266147727, 1281261473, 391017155, -1317238901))
                            .getMethod(StringDecoder.decodeBytesKeyB(-1613572035, new byte[0], -229166468),
                            CharSequence.class, CharSequence.class).invoke(null, action, basicAction)) {
                        if (ApiConstants.ApiEndpoint.REQUESTED == status) {
                            new HashMap<>();
                            activity = this.usimManager.mHostActivity;
                            // Unlike the key-based step, this map is built without any field from
                            // the response data.
                            map = WebBridgeHelper.buildBasicMap();
                            listener = new UsimManagerTargetCommandListener(this);
                            RequestLauncher.launchRequest(activity, map, listener);
                            return;
                        }
                        this.mUsimAppletManager.disconnect();
                        errorView = this.usimManager.mWebView;
                    } else {
                        String extendedAction = StringDecoder.decodeBytesKeyB(809970432, new byte[0], 1075109199);
                        if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -266147727, 1281261473, 391017155, -1317238901))
                                .getMethod(StringDecoder.decodeBytesKeyB(-1613572035, new byte[0], -229166468),
                                CharSequence.class, CharSequence.class).invoke(null, action, extendedAction)) {
                            if (ApiConstants.ApiEndpoint.REQUESTED == status) {
                                activity = this.usimManager.mHostActivity;
                                // Also built without response fields. Only the listener type
                                // differs from the neighbouring steps.
                                map = WebBridgeHelper.buildExtendedMap();
                                listener = new UsimManagerDataCommandListener(this);
                                RequestLauncher.launchRequest(activity, map, listener);
                                return;
                            }
                            this.mUsimAppletManager.disconnect();
                            errorView = this.usimManager.mWebView;
                        } else {
                            String accountAction = StringDecoder.decodeBytesKeyH(new byte[0], 980652116, 1602852838, -41227225, -339567640);
                            if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -266147727, 1281261473, 391017155, -1317238901))
                                    .getMethod(StringDecoder.decodeBytesKeyB(-1613572035, new byte[0], -229166468),
                                    CharSequence.class, CharSequence.class).invoke(null, action, accountAction)) {
                                if (ApiConstants.ApiEndpoint.REQUESTED == status) {
                                    activity = this.usimManager.mHostActivity;
                                    // Same pattern again, with an account map and a transmit
                                    // listener.
                                    map = WebBridgeHelper.buildAccountMap();
                                    listener = new UsimManagerTransmitCommandListener(this);
                                    RequestLauncher.launchRequest(activity, map, listener);
                                    return;
                                }
                                this.mUsimAppletManager.disconnect();
                                errorView = this.usimManager.mWebView;
                            } else {
                                String serviceIdAction = StringDecoder.decodeBytesKeyA(new byte[0], -1579310875, -505882347);
                                if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -266147727, 1281261473, 391017155, -1317238901))
                                        .getMethod(StringDecoder.decodeBytesKeyB(-1613572035, new byte[0], -229166468),
                                        CharSequence.class, CharSequence.class).invoke(null, action, serviceIdAction)) {
                                    if (ApiConstants.ApiEndpoint.REQUESTED == status) {
                                        // On REQUESTED this step makes no new request. It passes
                                        // the handler a value from the same decoded call that
                                        // names sessionAction below, then returns.
                                        this.mUsimAppletManager.updateServiceId(StringDecoder.decodeBytesKeyJ(1673767043, 855735378, new byte[0], 320740110, 125815986));
                                        return;
                                    }
                                    this.mUsimAppletManager.disconnect();
                                    errorView = this.usimManager.mWebView;
                                } else {
                                    String sessionAction = StringDecoder.decodeBytesKeyJ(1673767043, 855735378, new byte[0], 320740110, 125815986);
                                    // Note the negation. When action does match sessionAction, the
                                    // else branch runs the session request using sessionValue.
                                    if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -266147727, 1281261473, 391017155, -1317238901))
                                            .getMethod(StringDecoder.decodeBytesKeyB(-1613572035, new byte[0], -229166468),
                                            CharSequence.class, CharSequence.class).invoke(null, action, sessionAction)) {
                                        String disconnectAction = StringDecoder.decodeBytesKeyD(new byte[0], 1683750806, -1556684032, -932400761);
                                        if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -266147727, 1281261473, 391017155, -1317238901))
                                                .getMethod(StringDecoder.decodeBytesKeyB(-1613572035, new byte[0], -229166468),
                                                CharSequence.class, CharSequence.class).invoke(null, action, disconnectAction)) {
                                            // An action matching none of the compared names ends
                                            // here, with no disconnect and no callback, whatever
                                            // the status.
                                            return;
                                        }
                                        // For this action, REQUESTED is the success case. The
                                        // handler is disconnected first, then success is reported
                                        // with a fixed decoded payload.
                                        if (ApiConstants.ApiEndpoint.REQUESTED == status) {
                                            this.mUsimAppletManager.disconnect();
                                            successView = this.usimManager.mWebView;
                                            successCallbackId = this.usimManager.mCallBackId;
                                            successPayload = StringDecoder.decodeBytesKeyJ(-908392629, 788726895, new byte[0], -884669406, -1886223270);
                                            WebBridgeHelper.loadSuccessCallback(successView, successCallbackId, successPayload);
                                            return;
                                        }
                                        this.mUsimAppletManager.disconnect();
                                        errorView = this.usimManager.mWebView;
                                    } else {
                                        if (ApiConstants.ApiEndpoint.REQUESTED == status) {
                                            activity = this.usimManager.mHostActivity;
                                            // sessionValue is the string read from data, or the
                                            // decoded default when that key was absent.
                                            map = WebBridgeHelper.buildSessionMap(sessionValue);
                                            listener = new UsimManagerValueCommandListener(this);
                                            RequestLauncher.launchRequest(activity, map, listener);
                                            return;
                                        }
                                        this.mUsimAppletManager.disconnect();
                                        errorView = this.usimManager.mWebView;
                                    }
                                }
                            }
                        }
                    }
                }
                // This is the shared error report for the cascade. errorCode and errorMessage come
                // from the response data, or their defaults, and are joined into one payload by
                // combinePair.
                errorCallbackId = this.usimManager.mCallBackId;
                errorStatus = ApiConstants.ApiEndpoint.ERROR;
                errorPayload = WebBridgeHelper.combinePair(errorCode, errorMessage);
            } else if (ApiConstants.ApiEndpoint.REQUESTED != status) {
                this.mUsimAppletManager.disconnect();
                errorView = this.usimManager.mWebView;
                errorCallbackId = this.usimManager.mCallBackId;
                errorStatus = ApiConstants.ApiEndpoint.ERROR;
                // The same decoded payload is used for an unrecognised responseType further down.
                errorPayload = StringDecoder.decodeBytesKeyL(-492826330, -379590902, -57610486, 950622045, new byte[0]);
            } else {
                // With action equal to statusAction and status REQUESTED, responseType decides the
                // outcome. A success type reports success without disconnecting the handler.
                String successType = StringDecoder.decodeBytesKeyK(-1059978677, 1139192873, 1379240357, new byte[0], -153223790);
                Class<?> typeComparatorClass = Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -266147727, 1281261473, 391017155, -1317238901));
                String typeCompareMethodName = StringDecoder.decodeBytesKeyB(-1613572035, new byte[0], -229166468);
                Class[] typeParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2141949786, -805878301, -758607109, 237223013, new byte[0])) > 1 ? 2 : 1];
                typeParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -474193251, 547481496, 979271713, 1878091893)) > 1 ? 1 : 0] = CharSequence.class;
                // Index 1 is written directly, so this relies on the length expression above
                // yielding 2.
                typeParamTypes[1] = CharSequence.class;
                if ((Boolean) typeComparatorClass.getMethod(typeCompareMethodName, typeParamTypes).invoke(null, responseType, successType)) {
                    successView = this.usimManager.mWebView;
                    successCallbackId = this.usimManager.mCallBackId;
                    // This uses the same decoded success payload as the disconnect step in the
                    // cascade.
                    successPayload = StringDecoder.decodeBytesKeyJ(-908392629, 788726895, new byte[0], -884669406, -1886223270);
                    WebBridgeHelper.loadSuccessCallback(successView, successCallbackId, successPayload);
                    return;
                }
                String payloadType = StringDecoder.decodeBytesKeyG(2015154713, -1495116268, 249665133, new byte[0]);
                if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -266147727, 1281261473, 391017155, -1317238901))
                        .getMethod(StringDecoder.decodeBytesKeyB(-1613572035, new byte[0], -229166468),
                        CharSequence.class, CharSequence.class).invoke(null, responseType, payloadType)) {
                    // The first argument comes from the same decoded call as mapKeyAction, and the
                    // second is a fresh random hex value from WebBridgeHelper. The method returns
                    // without sending any web callback.
                    this.mUsimAppletManager.postPayload(StringDecoder.decodeBytesKeyE(1927443946, new byte[0], 1898921129, -644800656), WebBridgeHelper.randomHex());
                    return;
                }
                // Any other responseType counts as failure. The handler is disconnected and the
                // fixed decoded error payload is reported.
                this.mUsimAppletManager.disconnect();
                errorView = this.usimManager.mWebView;
                errorCallbackId = this.usimManager.mCallBackId;
                errorStatus = ApiConstants.ApiEndpoint.ERROR;
                errorPayload = StringDecoder.decodeBytesKeyL(-492826330, -379590902, -57610486, 950622045, new byte[0]);
            }
            // Only paths that set all four error variables reach this line. Every success,
            // follow-up or unmatched path has already returned.
            WebBridgeHelper.loadErrorCallback(errorView, errorCallbackId, errorStatus, errorPayload);
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw in front of it lets the compiler treat
            // this path as ending, so no value or return is needed after the catch.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable, checked or not,
        // propagates unchanged. T is inferred as RuntimeException at the call site, so onResponse
        // need not declare it.
        throw (T) thrown;
    }
}
