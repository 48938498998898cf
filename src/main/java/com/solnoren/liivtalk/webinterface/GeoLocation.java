/*
 * Answers a web page's request for the device's current position and replies by loading a callback
 * string into the web view. execute turns the action string into an integer code and checks the
 * one supported code against WebActionHandler and the stored LOCATION_AGREE preference. It then
 * either starts getCurrentLocation or shows a dialog whose two button listeners rewrite that
 * preference. getCurrentLocation picks a provider, shows a progress bar and registers a fresh
 * MyLocationListener bound to the request's callback id. That listener's callbacks hide the
 * progress bar and send a success or failure string, built by makeSuccessStr or makeFailStr,
 * through sendMessage. The fields manager and mLocationListener are shared between the request
 * path and the listener callbacks.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.PreferenceStore;
import unnamed.WebActionHandler;

/**
 * 현재 위치 정보를 가져오는 JavaScript Interface
 */
public class GeoLocation extends WebinterfaceBase {
    /**
     * Log tag shared by every log call in this class and its inner listener.
     */
    public static final String TAG = GeoLocation.class.getSimpleName();
    /**
     * Failure code given to makeFailStr on every failure path here: no usable provider, a disabled
     * provider, or an out-of-service status.
     */
    public static int POSITION_UNAVAILABLE = 2;

    /*
     * javascript 에서 호출할 함수 Code
     */
    public static final class ActionCode {
        /**
         * Compared in execute against the integer that the action string is turned into; any other
         * value falls to the default branch and raises NoServiceFoundException.
         */
        public static final int GET_CURRENT_LOCATION = -603780584;
    }

    private int locationUpdateCount;
    /**
     * Cached copy of the LOCATION_AGREE preference; execute reloads it on every request, and the
     * positive dialog button overwrites it together with the stored preference.
     */
    private boolean isLocationAgree;
    /**
     * The listener currently registered for this instance; getCurrentLocation removes the previous
     * one before replacing it, so overlapping requests do not leave two listeners answering the
     * web view.
     */
    private MyLocationListener mLocationListener;
    /**
     * Created on the first location request and reused afterwards, including by MyLocationListener
     * when it unregisters.
     */
    LocationManager manager;

    /**
     * Called with the JavaScript action name, its parameters and the callback id. An unsupported
     * action ends in NoServiceFoundException, while other exceptions raised while handling the
     * request are reported to the page as an error callback.
     */
    @Override
    public void execute(String action, JSONObject objParams, String callbackId) throws NoServiceFoundException {
        try {
            // Maps the action string to an int by invoking a method, named by StringDecoder, on
            // the String itself. The lengths of the parameter and argument arrays come from
            // StringDecoder numbers, and the Integer result is unboxed for the switch.
            int actionCode = (Integer) action.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-949330161, -1206518472, new byte[]{}),
                            new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1 : 0])
                    .invoke(action,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1 : 0]);
            // This inner try lets NoServiceFoundException pass through unchanged and turns any
            // other Exception in the request into an error callback.
            try {
                switch (actionCode) {

                    /*
                     * 현재 위치 정보를 가져 오기 요청을 처리하는 부분
                     */
                    case ActionCode.GET_CURRENT_LOCATION:
                        // Builds the argument array for WebActionHandler; both its length and the
                        // index of each element come from comparisons on StringDecoder numbers.
                        String[] args = new String[
                                Integer.parseInt(StringDecoder.decodeBytesKeyG(1773435961, -1150485467, -301371071, new byte[]{}))
                                        > 1 ? 2 : 1];
                        args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                                : 0] = StringDecoder.decodeBytesKeyH(new byte[]{}, 1439471321, 958809236, -1425195184, -300498032);
                        args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1
                                : 0] = StringDecoder.decodeBytesKeyJ(2123787827, 875534990, new byte[]{}, -1005092399, 146679632);
                        // This gate runs before the agreement check; when it declines, execute
                        // returns without showing progress, calling back or touching the location
                        // manager.
                        boolean shouldProceed = new WebActionHandler(mHostActivity, args).shouldProceed(
                                getClass().getSimpleName(),
                                action,
                                objParams,
                                callbackId);

                        if (!shouldProceed)
                            return;

                        // Read from the preference store on each request, so a value written by
                        // the dialog listeners applies to the next request.
                        isLocationAgree = PreferenceStore.getInstance(mHostActivity.getBaseContext())
                                .getBoolean(PreferenceStore.VoiceKeyType.LOCATION_AGREE);

                        if (isLocationAgree) {
                            // Throws when neither provider can be used; execute's catch below then
                            // hides the progress bar and sends an error callback to the page.
                            getCurrentLocation(objParams, callbackId);
                        } else {
                            //위치정보 사용 안함경우
                            mHostActivity.runOnUiThread(new Runnable() {
                                // The dialog is posted to the UI thread, and this request ends
                                // without any callback. The button listeners only store the
                                // preference and close the dialog; neither one restarts the
                                // location request.
                                @Override
                                public void run() {
                                    try {
                                        // Each label below is fetched by invoking a one-int
                                        // method, named by StringDecoder, on the base context's
                                        // class with a string resource id.
                                        Context baseContext = mHostActivity.getBaseContext();
                                        // Picks one of two resource ids by comparing a
                                        // StringDecoder number with a fixed threshold; the
                                        // positive label below is picked the same way.
                                        int messageId = Integer.parseInt(StringDecoder.decodeBytesKeyI(943064370,
                                                new byte[]{}, -492016290, 1786029269, -2011047634)) > 2131755700
                                                ? R.string.msg_geolocation_alert
                                                : R.string.msg_friend_list_tab_friend;
                                        String methodName = StringDecoder.decodeBytesKeyE(1468337215, new byte[]{},
                                                -385496511, -1822536270);
                                        // The parameter array length and the slot for int.class
                                        // each come from StringDecoder comparisons, and the
                                        // argument array is sized and filled the same way, so the
                                        // two must stay aligned.
                                        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyG(
                                                735475535, -151103923, 1419422429, new byte[]{})) > 0 ? 1 : 0];
                                        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-70063296, 1261555809,
                                                -1323413413, new byte[]{})) > 1 ? 1 : 0] = int.class;
                                        // getMethod resolves against the runtime class of the
                                        // context, so the method has to be public there, either
                                        // declared or inherited.
                                        Method method = baseContext.getClass().getMethod(methodName, paramTypes);
                                        Object[] methodArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(
                                                735475535, -151103923, 1419422429, new byte[]{})) > 0 ? 1 : 0];
                                        methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-70063296, 1261555809,
                                                -1323413413, new byte[]{})) > 1 ? 1 : 0] = messageId;
                                        // The return value is cast straight to String; any other
                                        // type raises ClassCastException, which the catch below
                                        // rethrows.
                                        String message = (String) method.invoke(baseContext, methodArgs);

                                        int positiveId = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{},
                                                -800658741, -1370477042, -947153684)) > 2131756253
                                                ? R.string.yes
                                                : R.string.work_noti_name;
                                        String positiveMethodName = StringDecoder.decodeBytesKeyE(1468337215, new byte[]{},
                                                -385496511, -1822536270);
                                        Class<?>[] positiveParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyG(
                                                735475535, -151103923, 1419422429, new byte[]{})) > 0 ? 1 : 0];
                                        positiveParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-70063296, 1261555809,
                                                -1323413413, new byte[]{})) > 1 ? 1 : 0] = int.class;
                                        Method positiveMethod = baseContext.getClass().getMethod(positiveMethodName,
                                                positiveParamTypes);
                                        Object[] positiveArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(
                                                735475535, -151103923, 1419422429, new byte[]{})) > 0 ? 1 : 0];
                                        positiveArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-70063296, 1261555809,
                                                -1323413413, new byte[]{})) > 1 ? 1 : 0] = positiveId;

                                        // The negative label always uses R.string.no, while the
                                        // message and positive label come from the ids chosen
                                        // above; the two listener fields supply the button
                                        // actions.
                                        mHostActivity.showDialog(
                                                message,
                                                (String) positiveMethod.invoke(baseContext, positiveArgs),
                                                (String) baseContext.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyE(1468337215, new byte[]{},
                                                                -385496511, -1822536270), int.class)
                                                        .invoke(baseContext, R.string.no),
                                                mPosBtnClickListener,
                                                mNegBtnClickListener
                                        );
                                    } catch (Throwable th) {
                                        // Rethrows the original throwable, unwrapped, inside the
                                        // UI-thread runnable, so it escapes run on that thread
                                        // instead of reaching execute's catch.
                                        throw rethrow(th);
                                    }
                                }
                            });
                        }
                        break;

                    default:
                        // Any action code other than GET_CURRENT_LOCATION ends here.
                        throw new NoServiceFoundException(action);
                }
            } catch (Exception e) {
                // Rethrown as is so the caller can tell an unsupported action apart from a failed
                // one.
                if (e instanceof NoServiceFoundException) {
                    throw (NoServiceFoundException) e;
                }
                // Logs a string obtained from the exception through a method named by
                // StringDecoder, together with the exception itself.
                LogHelper.logError(TAG,
                        (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1173272618, 652794725, 1168437049, 656769794),
                                new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403))
                                        > 1 ? 1 : 0])
                                .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403))
                                        > 1 ? 1 : 0]),
                        e);
                // Hides the progress bar that getCurrentLocation may already have shown before it
                // failed.
                hideProgress();

                // Builds a prefix followed by the error callback text, using StringBuilder methods
                // reached by StringDecoder names.
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyH(new byte[]{}, 1304922497, 442663206, 850967291, -557247076);
                String methodName = StringDecoder.decodeBytesKeyK(-928883313, 1598716049, -2137894702, new byte[]{}, 1657081742);
                Class<?>[] paramTypes = new Class<?>[Integer.parseInt(
                        StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                        : 0] = String.class;
                Method method = builder.getClass().getMethod(methodName, paramTypes);
                Object[] methodArgs = new Object[Integer.parseInt(
                        StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1 : 0];
                // Unlike the other index slots in this class, this one is fixed at 0.
                methodArgs[0] = prefix;
                StringBuilder prefixed = (StringBuilder) method.invoke(builder, methodArgs);

                // Wraps text taken from the exception in an ERROR result and renders it for the
                // request's callback id.
                String failJsonStr = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                        (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyB(-813297903, new byte[]{}, 594335535)).invoke(e))
                        .toErrorCallbackString(callbackId);
                StringBuilder result = (StringBuilder) prefixed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-928883313, 1598716049, -2137894702, new byte[]{}, 1657081742),
                                String.class)
                        .invoke(prefixed, failJsonStr);
                // The concatenated text is passed to loadUrl, which is how the error reaches the
                // page.
                mWebView.loadUrl((String) result.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(-813297903, new byte[]{}, 594335535))
                        .invoke(result));
            }
        } catch (Throwable th) {
            // The original throwable, checked or not, leaves execute unwrapped even though only
            // NoServiceFoundException is declared.
            throw rethrow(th);
        }
    }

    @Override
    public boolean isRemainHashMap() {
        // The answer depends only on a StringDecoder number compared with 1; no instance state is
        // read.
        return Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1;
    }

    /**
     * 위치 정보 provider 를 확인한 뒤 위치 갱신을 요청한다.
     * 사용할 수 있는 provider 가 없으면 실패 메시지로 예외를 던진다.
     */
    private void getCurrentLocation(JSONObject objParams, String callbackId) throws Exception {
        // The system service name comes from StringDecoder; the cached manager is reused on later
        // requests.
        if (manager == null)
            manager = (LocationManager) mHostActivity.getSystemService(StringDecoder.decodeBytesKeyD(new byte[]{}, -969638723, -1718588066, 259005691));

        // Progress is shown before any provider check. The listener callbacks hide it when they
        // report, and execute's catch hides it when this method throws.
        showProgress(callbackId);
        // Unregisters the listener from an earlier request, if there is one, so the replaced
        // callback id cannot receive a late answer.
        if (mLocationListener != null)
            manager.removeUpdates(mLocationListener);
        // Each request gets a new listener that carries its own params and callback id into the
        // callbacks.
        mLocationListener = new MyLocationListener(objParams, callbackId);

        // The first provider name; the same StringDecoder call is repeated below to get it again
        // for the request.
        String provider = StringDecoder.decodeBytesKeyF(-178168696, -333580247, new byte[]{}, -25405049);
        String methodName = StringDecoder.decodeBytesKeyL(1599982116, 1305432927, -1029012077, 1658846553, new byte[]{});
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(
                StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                : 0] = String.class;
        // Looks up a one-String method on the manager, named by StringDecoder; its Boolean result
        // decides which branch below runs.
        Method method = manager.getClass().getMethod(methodName, paramTypes);
        Object[] methodArgs = new Object[Integer.parseInt(
                StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1 : 0];
        methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                : 0] = provider;
        boolean isProviderEnabled = (Boolean) method.invoke(manager, methodArgs);

        // The value it is compared with is itself a StringDecoder boolean, so which result selects
        // this branch is decided at run time.
        if (isProviderEnabled == (Integer.parseInt(StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0)) {
            String requestProvider = StringDecoder.decodeBytesKeyF(-178168696, -333580247, new byte[]{}, -25405049);
            String requestMethodName = StringDecoder.decodeBytesKeyF(-854798621, 408116208, new byte[]{}, 599383477);
            // Parameter types for a four-argument call go into indices picked by StringDecoder
            // comparisons. They have to line up with the String, long, float and listener
            // arguments passed to invoke below.
            Class<?>[] requestParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{},
                    -169907587, -1980546970, -1792246442, 662541667)) > 5 ? 5 : 4];
            requestParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                    : 0] = String.class;
            requestParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1
                    : 0] = long.class;
            requestParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(1773435961, -1150485467, -301371071, new byte[]{})) > 1 ? 2
                    : 1] = float.class;
            requestParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -802475817, -745647651)) > 4 ? 4
                    : 3] = LocationListener.class;
            // Calls the selected four-argument manager method with the provider name, 1000L, 0.0F
            // and mLocationListener.
            manager.getClass().getMethod(requestMethodName, requestParamTypes)
                    .invoke(manager, requestProvider, 1000L, 0.0F, mLocationListener);
        } else {
            // The second provider, tried only when the first branch is not taken.
            String fallbackProvider = StringDecoder.decodeBytesKeyB(1313966867, new byte[]{}, -1182980957);
            if (!(Boolean) manager.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(1599982116, 1305432927, -1029012077, 1658846553, new byte[]{}),
                            String.class)
                    .invoke(manager, fallbackProvider)) {
                // The exception message is already a full failure callback string built with
                // POSITION_UNAVAILABLE. execute's catch logs it, hides the progress bar and
                // reports an error to the page.
                throw new Exception(makeFailStr(POSITION_UNAVAILABLE,
                        StringDecoder.decodeBytesKeyL(-318116161, 1081129018, 1449426510, -1068338113, new byte[]{}),
                        callbackId));
            }
            // Makes the same four-argument call as the first branch, with the parameter types
            // written directly and the fallback provider name obtained again from StringDecoder.
            manager.getClass().getMethod(StringDecoder.decodeBytesKeyF(-854798621, 408116208, new byte[]{}, 599383477),
                    String.class, long.class, float.class, LocationListener.class)
                    .invoke(manager, StringDecoder.decodeBytesKeyB(1313966867, new byte[]{}, -1182980957),
                            1000L, 0.0F, mLocationListener);
        }
    }

    /**
     * Posts to the UI thread, because Android views may only be changed there.
     */
    private void showProgress(String aCallbackId) {
        mHostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag passed to showProgressBar is computed from a StringDecoder number.
                mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyB(-653463341, new byte[]{}, -1050344350)) > 0);
            }
        });
    }

    /**
     * Posted to the UI thread so that listener callbacks and execute's catch can both call it.
     */
    private void hideProgress() {
        mHostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHostActivity.hideProgressBar();
            }
        });
    }

    /**
     * Delivers a callback string that is already built: it logs a prefixed copy, then loads the
     * string into the web view, all on the UI thread.
     */
    private void sendMessage(final String message) {
        mHostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This prefix-plus-message text is used only for the debug log line.
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decodeBytesKeyH(new byte[]{}, 98388360, 1215585731, 781664344, 1480694314);
                    String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, -578710096, -1645212786, 1646925170,
                            -203376001);
                    Class<?>[] paramTypes = new Class<?>[Integer.parseInt(
                            StringDecoder.decodeBytesKeyA(new byte[]{}, 208096715, 814570406)) > 0 ? 1 : 0];
                    paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1450547612, 1252710357, 2004567007,
                            new byte[]{})) > 1 ? 1 : 0] = String.class;
                    Method method = builder.getClass().getMethod(methodName, paramTypes);
                    Object[] methodArgs = new Object[Integer.parseInt(
                            StringDecoder.decodeBytesKeyA(new byte[]{}, 208096715, 814570406)) > 0 ? 1 : 0];
                    methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1450547612, 1252710357, 2004567007,
                            new byte[]{})) > 1 ? 1 : 0] = prefix;
                    StringBuilder prefixed = (StringBuilder) method.invoke(builder, methodArgs);

                    String messageMethodName = StringDecoder.decodeBytesKeyH(new byte[]{}, -578710096, -1645212786,
                            1646925170, -203376001);
                    Class<?>[] messageParamTypes = new Class<?>[Integer.parseInt(
                            StringDecoder.decodeBytesKeyA(new byte[]{}, 208096715, 814570406)) > 0 ? 1 : 0];
                    messageParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1450547612, 1252710357, 2004567007,
                            new byte[]{})) > 1 ? 1 : 0] = String.class;
                    Method messageMethod = prefixed.getClass().getMethod(messageMethodName, messageParamTypes);
                    Object[] messageArgs = new Object[Integer.parseInt(
                            StringDecoder.decodeBytesKeyA(new byte[]{}, 208096715, 814570406)) > 0 ? 1 : 0];
                    messageArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1450547612, 1252710357, 2004567007,
                            new byte[]{})) > 1 ? 1 : 0] = message;
                    StringBuilder result = (StringBuilder) messageMethod.invoke(prefixed, messageArgs);

                    // Turns the built text into a String through a method named by StringDecoder,
                    // then logs it.
                    LogHelper.logDebugWithTag(TAG,
                            (String) result.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyC(-392688613, 1249921207, new byte[]{}),
                                            new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1450547612,
                                                    1252710357, 2004567007, new byte[]{})) > 1 ? 1 : 0])
                                    .invoke(result,
                                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1450547612,
                                                    1252710357, 2004567007, new byte[]{})) <= 1 ? 0 : 1]));
                    // Loads message exactly as passed, without the log prefix; makeSuccessStr and
                    // makeFailStr already return the full string.
                    mWebView.loadUrl(message);
                } catch (Throwable th) {
                    // The throwable surfaces on the UI thread, not at the caller of sendMessage,
                    // because this work runs later inside the runnable.
                    throw rethrow(th);
                }
            }
        });
    }

    /**
     * Receives location callbacks for one request and answers that request's callback id. Each
     * callback it acts on hides the progress bar and sends one success or failure string.
     */
    public class MyLocationListener implements LocationListener {
        JSONObject objParams;
        /**
         * The callback id that every reply from this listener is addressed to.
         */
        String callbackId;

        public MyLocationListener(JSONObject objParams, String callbackId) {
            this.objParams = objParams;
            this.callbackId = callbackId;
        }

        /**
         * Handles a location update: calls a manager method with the active listener, hides
         * progress, logs the coordinates and sends the success callback.
         */
        @Override
        public void onLocationChanged(Location location) {
            try {
                LogHelper.logDebugWithTag(TAG,
                        StringDecoder.decodeBytesKeyI(1087056369, new byte[]{}, 1354023730, -1764641575, -75833018));
                // Uses the field mLocationListener rather than this, so if a newer request has
                // replaced the listener, the newer one is the one passed to the manager method.
                if (mLocationListener != null) {
                    LocationManager locationManager = manager;
                    MyLocationListener myLocationListener = mLocationListener;
                    // The manager method taking one LocationListener is named by StringDecoder;
                    // the array lengths and indices come from StringDecoder comparisons.
                    String methodName = StringDecoder.decodeBytesKeyG(1935319901, 1961336494, -1086036822, new byte[]{});
                    Class<?>[] paramTypes = new Class<?>[Integer.parseInt(
                            StringDecoder.decodeBytesKeyE(-1349404042, new byte[]{}, -628980183, 203255907)) > 0 ? 1 : 0];
                    paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-824145312, 647773432, new byte[]{})) > 1 ? 1
                            : 0] = LocationListener.class;
                    Method method = locationManager.getClass().getMethod(methodName, paramTypes);
                    Object[] methodArgs = new Object[Integer.parseInt(
                            StringDecoder.decodeBytesKeyE(-1349404042, new byte[]{}, -628980183, 203255907)) > 0 ? 1 : 0];
                    methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(-824145312, 647773432, new byte[]{})) > 1 ? 1
                            : 0] = myLocationListener;
                    method.invoke(locationManager, methodArgs);
                }
                // Qualified with GeoLocation.this because this inner-class listener calls helpers
                // of the outer instance.
                GeoLocation.this.hideProgress();
                // Two doubles are read from the location through methods named by StringDecoder,
                // only for the debug log below; makeSuccessStr reads the location again itself.
                double latitude = (Double) location.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1604889294, -2059918586, -1151954598, -792897535),
                                new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyC(-824145312, 647773432, new byte[]{}))
                                        > 1 ? 1 : 0])
                        .invoke(location, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-824145312, 647773432, new byte[]{}))
                                > 1 ? 1 : 0]);
                double longitude = (Double) location.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 709931919, 147446094, 1676983680, -2082244268),
                                new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyC(-824145312, 647773432, new byte[]{}))
                                        > 1 ? 1 : 0])
                        .invoke(location, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-824145312, 647773432, new byte[]{}))
                                > 1 ? 1 : 0]);

                // Builds the log line from a prefix, the first value, a separator and the second
                // value, using StringBuilder methods resolved by name and the double overload for
                // the numbers.
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyI(-1869706259, new byte[]{}, -1596556176, 148866702, 1879231234);
                String methodName = StringDecoder.decodeBytesKeyG(-1792670439, -1390284877, -1145039692, new byte[]{});
                Class<?>[] paramTypes = new Class<?>[Integer.parseInt(
                        StringDecoder.decodeBytesKeyE(-1349404042, new byte[]{}, -628980183, 203255907)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-824145312, 647773432, new byte[]{})) > 1 ? 1
                        : 0] = String.class;
                StringBuilder withPrefix = (StringBuilder) builder.getClass().getMethod(methodName, paramTypes)
                        .invoke(builder, prefix);
                StringBuilder withLatitude = (StringBuilder) withPrefix.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyG(-1792670439, -1390284877, -1145039692, new byte[]{}),
                                double.class)
                        .invoke(withPrefix, latitude);
                String text = StringDecoder.decodeBytesKeyC(-339369457, 821234012, new byte[]{});
                StringBuilder withText = (StringBuilder) withLatitude.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyG(-1792670439, -1390284877, -1145039692, new byte[]{}),
                                String.class)
                        .invoke(withLatitude, text);
                StringBuilder withLongitude = (StringBuilder) withText.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyG(-1792670439, -1390284877, -1145039692, new byte[]{}),
                                double.class)
                        .invoke(withText, longitude);
                LogHelper.logDebugWithTag(TAG, (String) withLongitude.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1357500466, -2097394813, new byte[]{}, 1424710548, 1545683719))
                        .invoke(withLongitude));
                // Builds the success string from the Location and this listener's callback id,
                // then sendMessage loads it into the web view.
                String successJsonStr = makeSuccessStr(location, callbackId);
                GeoLocation.this.sendMessage(successJsonStr);

            } catch (Throwable th) {
                // Rethrows the original throwable from the location callback without wrapping it.
                throw rethrow(th);
            }
        }

        /**
         * When a provider is disabled, this listener unregisters, hides progress and reports
         * POSITION_UNAVAILABLE to its request's callback.
         */
        @Override
        public void onProviderDisabled(String provider) {
            // Removes this instance rather than mLocationListener, so the listener of a newer
            // request stays registered.
            manager.removeUpdates(this);
            GeoLocation.this.hideProgress();
            String failJsonStr = makeFailStr(POSITION_UNAVAILABLE,
                    StringDecoder.decodeBytesKeyJ(-1359684650, 1137310943, new byte[]{}, 1636120719, 1817343912),
                    callbackId);
            GeoLocation.this.sendMessage(failJsonStr);
        }

        /**
         * Enabling a provider needs no action; the request keeps waiting for an update.
         */
        @Override
        public void onProviderEnabled(String provider) {
        }

        /**
         * Only status 0, LocationProvider.OUT_OF_SERVICE, is acted on; any other status leaves the
         * request waiting.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            if (status == 0) {
                manager.removeUpdates(this);
                GeoLocation.this.hideProgress();
                // Takes the same failure path as onProviderDisabled, with its own message text
                // from StringDecoder.
                String failJsonStr = makeFailStr(POSITION_UNAVAILABLE,
                        StringDecoder.decodeBytesKeyH(new byte[]{}, -1507387011, -1598402031, 934980682, -1028175411),
                        callbackId);
                GeoLocation.this.sendMessage(failJsonStr);
            }
        }
    }

    /**
     * Renders a Location as an OK result for the callback id, with the same prefix used for the
     * error strings.
     */
    private String makeSuccessStr(Location location, String aCallbackId) {
        try {
            JSONObject returnValue = new JSONObject();
            // Values are stored as strings through String.valueOf; for example, latitude 37.5
            // becomes "37.5" and a time of 1000 becomes "1000". All keys come from StringDecoder.
            JSONObject objCoords = new JSONObject();
            try {
                objCoords.put(StringDecoder.decodeBytesKeyK(1760968819, -1118735520, 2117090099, new byte[]{}, 255610000),
                        String.valueOf(location.getLatitude()));
                objCoords.put(StringDecoder.decodeBytesKeyA(new byte[]{}, 823692940, -1256391002),
                        String.valueOf(location.getLongitude()));
                objCoords.put(StringDecoder.decodeBytesKeyC(1312666465, 701870100, new byte[]{}), String.valueOf(location.getAltitude()));
                objCoords.put(StringDecoder.decodeBytesKeyB(644238427, new byte[]{}, -1093417702),
                        String.valueOf(location.getAccuracy()));
                objCoords.put(StringDecoder.decodeBytesKeyJ(1343192242, 1739678651, new byte[]{}, -1044749162, -922482405),
                        String.valueOf(location.getBearing()));
                objCoords.put(StringDecoder.decodeBytesKeyK(-117404887, 1742830307, 1369319401, new byte[]{}, 463942231),
                        String.valueOf(location.getSpeed()));

                // The coordinates object is nested under one key, and the fix time sits beside it
                // at the top level.
                returnValue.put(StringDecoder.decodeBytesKeyI(1028699966, new byte[]{}, -233287626, -324992725, 1666290183), objCoords);
                returnValue.put(StringDecoder.decodeBytesKeyI(-1129632089, new byte[]{}, -506178981, -402478423, 1574783866),
                        String.valueOf(location.getTime()));

            } catch (JSONException e) {
                // On a JSONException, the error is logged through a static (String, String,
                // Throwable) method of a class loaded by name, and building carries on with
                // whatever fields were already put.
                String tag = TAG;
                String message = StringDecoder.decodeBytesKeyI(-774813661, new byte[]{}, -1890200954, 493421143, -1386118035);
                Class<?> targetClass = Class.forName(StringDecoder.decodeBytesKeyB(108393651, new byte[]{}, -883152673));
                String methodName = StringDecoder.decodeBytesKeyJ(1713506188, 1039840059, new byte[]{}, -160876085, -577892444);
                Class<?>[] paramTypes = new Class<?>[Integer.parseInt(
                        StringDecoder.decodeBytesKeyA(new byte[]{}, -802475817, -745647651)) > 4 ? 4 : 3];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                        : 0] = String.class;
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1
                        : 0] = String.class;
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(1773435961, -1150485467, -301371071, new byte[]{})) > 1 ? 2
                        : 1] = Throwable.class;
                Method method = targetClass.getMethod(methodName, paramTypes);
                Object[] methodArgs = new Object[Integer.parseInt(
                        StringDecoder.decodeBytesKeyA(new byte[]{}, -802475817, -745647651)) <= 4 ? 3 : 4];
                methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                        : 0] = tag;
                methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1
                        : 0] = message;
                methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(1773435961, -1150485467, -301371071, new byte[]{})) <= 3 ? 2
                        : 3] = e;
                ((Integer) method.invoke(null, methodArgs)).intValue();
            }

            // Concatenates the prefix and the success callback string with StringBuilder methods
            // reached by StringDecoder names; makeFailStr and execute's catch use the same prefix
            // call.
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyH(new byte[]{}, 1304922497, 442663206, 850967291, -557247076);
            String methodName = StringDecoder.decodeBytesKeyK(-928883313, 1598716049, -2137894702, new byte[]{}, 1657081742);
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(
                    StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                    : 0] = String.class;
            StringBuilder prefixed = (StringBuilder) builder.getClass().getMethod(methodName, paramTypes)
                    .invoke(builder, prefix);
            // WebinterfaceResult wraps returnValue with status OK and renders it for the given
            // callback id.
            String successJsonStr = new WebinterfaceResult(WebinterfaceResult.$Status.OK, returnValue)
                    .toSuccessCallbackString(aCallbackId);
            StringBuilder result = (StringBuilder) prefixed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-928883313, 1598716049, -2137894702, new byte[]{}, 1657081742),
                            String.class)
                    .invoke(prefixed, successJsonStr);
            return (String) result.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-813297903, new byte[]{}, 594335535))
                    .invoke(result);
        } catch (Throwable th) {
            // Reflective and JSON failures leave this method unwrapped, reaching the caller.
            throw rethrow(th);
        }
    }

    /**
     * Renders a failure code and message as an ERROR result for the callback id, with the same
     * prefix as success strings; POSITION_UNAVAILABLE, for example, gives code 2.
     */
    private String makeFailStr(int aFailCode, String aFailMessage, String aCallbackId) {
        try {
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyH(new byte[]{}, 1304922497, 442663206, 850967291, -557247076);
            String methodName = StringDecoder.decodeBytesKeyK(-928883313, 1598716049, -2137894702, new byte[]{}, 1657081742);
            byte[] bytes = new byte[1];
            bytes[0] = -114;
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(
                    StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, bytes)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                    : 0] = String.class;
            Method method = builder.getClass().getMethod(methodName, paramTypes);
            Object[] methodArgs = new Object[Integer.parseInt(
                    StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1 : 0];
            methodArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                    : 0] = prefix;
            StringBuilder prefixed = (StringBuilder) method.invoke(builder, methodArgs);

            // The code and message are passed on unchanged; WebinterfaceResult formats them for
            // the error callback.
            String failJsonStr = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, aFailCode, aFailMessage)
                    .toErrorCallbackString(aCallbackId);
            String failMethodName = StringDecoder.decodeBytesKeyK(-928883313, 1598716049, -2137894702, new byte[]{}, 1657081742);
            Class<?>[] failParamTypes = new Class<?>[Integer.parseInt(
                    StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1 : 0];
            failParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                    : 0] = String.class;
            Method failMethod = prefixed.getClass().getMethod(failMethodName, failParamTypes);
            Object[] failArgs = new Object[Integer.parseInt(
                    StringDecoder.decodeBytesKeyG(-2133979550, 1158947926, 1607529578, new byte[]{})) > 0 ? 1 : 0];
            failArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1
                    : 0] = failJsonStr;
            StringBuilder result = (StringBuilder) failMethod.invoke(prefixed, failArgs);

            // Turns the builder into the returned String through a method named by StringDecoder.
            return (String) result.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-813297903, new byte[]{}, 594335535),
                            new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1 : 0])
                    .invoke(result,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1245243186, 1313713403)) > 1 ? 1 : 0]);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so any throwable, checked ones included,
     * is thrown as is without being declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // rethrow(th), so the compiler treats the call as ending the block.
        throw (T) th;
    }

    /**
     * Positive-button handler of the dialog: writes a StringDecoder boolean to both
     * isLocationAgree and the LOCATION_AGREE preference, then closes the dialog.
     */
    DialogInterface.OnClickListener mPosBtnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Exceptions here are logged and swallowed, whereas the negative handler rethrows
            // them.
            try {
                isLocationAgree = Integer.parseInt(StringDecoder.decodeBytesKeyJ(589732599, -721493838, new byte[]{}, -670227756, 2053777050)) > 0;
                // The preference store is obtained from the activity here, while execute reads it
                // through the activity's base context.
                PreferenceStore.getInstance(mHostActivity).putBoolean(PreferenceStore.VoiceKeyType.LOCATION_AGREE, isLocationAgree);
                dialog.dismiss();
            } catch (Exception e) {
                LogHelper.logError(TAG, StringDecoder.decodeBytesKeyB(-520910765, new byte[]{}, 498588449), e);
            }
        }
    };

    /**
     * Negative-button handler: stores a StringDecoder boolean in the LOCATION_AGREE preference
     * without updating isLocationAgree, then closes the dialog.
     */
    DialogInterface.OnClickListener mNegBtnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                PreferenceStore.getInstance(mHostActivity).putBoolean(PreferenceStore.VoiceKeyType.LOCATION_AGREE,
                        Integer.parseInt(StringDecoder.decodeBytesKeyC(-925520614, -823866956, new byte[]{})) > 1);
                // The close method is looked up on the dialog's runtime class by a StringDecoder
                // name, with the array lengths chosen by StringDecoder comparisons.
                dialog.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1536176643, -240758322, 877588409),
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyC(-925520614, -823866956, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(dialog,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-925520614, -823866956, new byte[]{})) <= 1 ? 0 : 1]);
            } catch (Throwable th) {
                // Throwables from this handler are rethrown unwrapped on the UI thread.
                throw rethrow(th);
            }
        }
    };
}
