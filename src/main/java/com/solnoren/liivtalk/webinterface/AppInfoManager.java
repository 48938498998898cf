/*
 * Bridges calls from a web page to native Android work. execute receives a service code, a JSON
 * parameter object and the name of a page-side callback, decodes one URL-encoded parameter string
 * into a Bundle, and dispatches on the service code's hash to one handler per action. The handlers
 * read the login session, download files, read and encode device values, open PDFs inside or
 * outside the app, store a key on the application object, and notify the host activity or hybrid
 * fragment. Most handlers answer by loading a callback string into mWebView, built from a decoded
 * prefix plus a WebinterfaceResult. Strings, method names, array sizes and indexes are produced at
 * run time by StringDecoder and called through reflection, so each call works only when its
 * decoded name and parameter types match a real method. Failures inside execute become logged
 * error callbacks, while failures in download listeners are reported by the listeners themselves.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONObject;

import unnamed.AppUtil;
import unnamed.DeviceInfo;
import unnamed.FileDownloader;
import unnamed.LogHelper;
import unnamed.LoginFlow;
import unnamed.StringDecoder;

/**
 * mHostActivity, mWebView and mHybridFragment are inherited from WebinterfaceBase; every handler
 * reaches the activity, the web view and the fragment only through them.
 */
public class AppInfoManager extends WebinterfaceBase {

    /**
     * Log tag for every LogHelper call in the class, including the calls made later from the
     * download listeners.
     */
    public static final String TAG = AppInfoManager.class.getSimpleName();
    /**
     * Decoded once, when the class is initialized, rather than on each request.
     */
    public static final String PDF_VIEWER = StringDecoder.decodeBytesKeyC(4609665, -1366842564, new byte[0]);

    /**
     * Holds the String.hashCode() value of each service code that execute accepts. A case matches
     * only when the incoming code hashes to exactly this number, so renaming or adding a service
     * means recomputing its hash here, and two names with equal hashes would reach the same
     * handler.
     */
    public static final class $ActionCode {
        public static final int REQ_LOGIN_STATUS = 1849855660;
        public static final int REQ_FILE_DOWN = -420098477;
        public static final int REQ_UNIQ_DEV_INFO = -581325948;
        public static final int OPEN_PDF = -1263208888;
        public static final int OPEN_PDF_VIEWER = 337460858;
        public static final int GET_PHISHING_CHANGE_INFO = 2122398256;
        public static final int SET_PUBLIC_KEY = -1308679948;
        public static final int CLOSE_ALL_MENU = 2037505416;
    }

    /**
     * Entry point for one page request. Control runs in this order: hash the service code, read
     * and decode the parameter string, pick a handler, and on any exception other than
     * NoServiceFoundException log it and load an error callback for callbackFn. Because the
     * parameter is read before the switch, a request whose JSON lacks the expected key ends in the
     * error branch even when its service code is unknown.
     */
    @Override
    public void execute(final String serviceCode, final JSONObject serviceParam, final String callbackFn) throws NoServiceFoundException {

        // The outer try only rethrows; the inner one, whose catch follows the switch, turns
        // handler failures into error callbacks.
        try {
            try {
                // service codes are dispatched on their hash code
                int hashCode = serviceCode.hashCode();
                // Reads one string member of serviceParam under a decoded key and URL-decodes it
                // with a decoded charset name. JSONObject.getString throws JSONException when the
                // key is missing, and URLDecoder.decode throws UnsupportedEncodingException for an
                // unsupported charset name; both land in the catch block below.
                String e2e = URLDecoder.decode(serviceParam.getString(StringDecoder.decodeBytesKeyJ(607696322, -970002768, new byte[0], 1476735712, -1780491382)),
                        StringDecoder.decodeBytesKeyH(new byte[0], -246853896, 1268490403, 1410333022, -36658008));
                // Every handler that takes inputs reads them from this Bundle.
                Bundle param = CachingUtil.decodeUrl(e2e);
                // Handlers run synchronously here, but the two download handlers return before
                // their downloads finish, so later download failures never reach this method's
                // catch block.
                switch (hashCode) {
                    case $ActionCode.REQ_LOGIN_STATUS:
                        requestLoginState(param, callbackFn);
                        break;

                    case $ActionCode.REQ_FILE_DOWN:
                        requestFileDown(param, callbackFn);
                        break;

                    case $ActionCode.REQ_UNIQ_DEV_INFO:
                        reqUniqDevInfo(param, callbackFn);
                        break;

                    case $ActionCode.OPEN_PDF:
                        openPdf(param, callbackFn);
                        break;

                    case $ActionCode.OPEN_PDF_VIEWER:
                        openPdfViewer(param, callbackFn);
                        break;

                    case $ActionCode.GET_PHISHING_CHANGE_INFO:
                        // This handler takes no callback name and loads nothing into the web view.
                        getPhishingChangeInfo(param);
                        break;

                    case $ActionCode.SET_PUBLIC_KEY:
                        setPublicKey(param, callbackFn);
                        break;

                    case $ActionCode.CLOSE_ALL_MENU:
                        closeAllMenu();
                        break;

                    default:
                        // Thrown inside the try, so it first passes through the catch below, which
                        // rethrows it unchanged instead of reporting it to the page.
                        throw new NoServiceFoundException(serviceCode);
                }
            } catch (Exception e) {
                // Unknown services escape to the caller as NoServiceFoundException; every other
                // exception becomes a log entry plus an error callback.
                if (e instanceof NoServiceFoundException) {
                    throw (NoServiceFoundException) e;
                }
                // The text for the log is read from the exception by a no-argument method whose
                // name is decoded. The parameter and argument arrays are sized 0 or 1 by a parsed
                // decoded number, and getMethod with that array must match a real method for
                // logging to go ahead.
                String logText = (String) e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[0], 733074610, 1332999007, -1707863191),
                                new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0])
                        .invoke(e,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0]);
                // Logged before the callback is built, so the error is still in the log if
                // building or loading the callback throws.
                LogHelper.logError(TAG, logText, e);

                // The callback string is assembled in two steps on one StringBuilder: first the
                // decoded prefix, then the WebinterfaceResult text. Each step calls a
                // one-String-argument StringBuilder method found by decoded name, and its result
                // is cast back to StringBuilder for the next step.
                StringBuilder callbackBuilder = new StringBuilder();
                String callbackPrefix = StringDecoder.decodeBytesKeyK(884951797, 1429374296, -1574827501, new byte[0], -1690908816);
                String methodName = StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]);
                Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
                // The index is 0 or 1 by the parsed value and has to fall inside the array sized
                // on the line above, or the assignment throws ArrayIndexOutOfBoundsException.
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
                Method method = callbackBuilder.getClass().getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = callbackPrefix;
                StringBuilder prefixed = (StringBuilder) method.invoke(callbackBuilder, args);
                // The error result carries a string read from the exception through another
                // decoded no-argument method, formatted for callbackFn by toErrorCallbackString.
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                        (String) e.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1856622643, 730208737, -448616235, -300472700),
                                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0])
                                .invoke(e,
                                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0]))
                        .toErrorCallbackString(callbackFn);
                // The lookup is repeated on the object the first call returned; since that object
                // was cast to StringBuilder, the same name resolves to the same method again.
                methodName = StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]);
                paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
                StringBuilder completed = (StringBuilder) prefixed.getClass().getMethod(methodName, paramTypes).invoke(prefixed, errorCallback);
                // Loading the assembled string is how the page learns of the failure. A decoded
                // no-argument method turns the builder into the String that loadUrl takes.
                mWebView.loadUrl((String) completed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1856622643, 730208737, -448616235, -300472700))
                        .invoke(completed));
            }
        } catch (Throwable thrown) {
            // Anything thrown while reporting an error, and the rethrown NoServiceFoundException,
            // leaves execute here unchanged. sneakyThrow lets checked throwables pass without
            // being declared beyond NoServiceFoundException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports the single sign-on session state to the page. The application object is reached by
     * calling a decoded no-argument method on the activity's base context and casting the result
     * to CommonApplication; any other return type gives a ClassCastException, which execute turns
     * into an error callback.
     */
    private void requestLoginState(Bundle param, String callbackFn) throws Exception {
        Context baseContext = mHostActivity.getBaseContext();
        // Default status, kept for every session value other than STATE_ONE and STATE_TWO, null
        // included.
        String loginStatus = StringDecoder.decodeBytesKeyH(new byte[0], -1820609509, -279460897, 460431194, -829124362);
        String contextMethodName = StringDecoder.decodeBytesKeyH(new byte[0], 1826758158, 1687734855, -691224296, 1345693041);
        LoginFlow.SsoSession ssoSession = ((CommonApplication) baseContext.getClass()
                .getMethod(contextMethodName,
                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0])
                .invoke(baseContext,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0]))
                .getSsoSession();
        // Reference comparison with ==, so only these two constants replace the default, and each
        // maps to its own decoded string.
        if (ssoSession == LoginFlow.SsoSession.STATE_ONE) {
            loginStatus = StringDecoder.decodeBytesKeyJ(1983807125, 1651068331, new byte[0], -774574276, 808411361);
        } else if (ssoSession == LoginFlow.SsoSession.STATE_TWO) {
            loginStatus = StringDecoder.decodeBytesKeyL(-706304334, -1251851154, 2041392858, -1255280429, new byte[0]);
        }

        // The same two-step build as execute's error path, but with an OK result that carries
        // loginStatus.
        StringBuilder callbackBuilder = new StringBuilder();
        String callbackPrefix = StringDecoder.decodeBytesKeyK(884951797, 1429374296, -1574827501, new byte[0], -1690908816);
        String methodName = StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]);
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
        Method method = callbackBuilder.getClass().getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = callbackPrefix;
        StringBuilder prefixed = (StringBuilder) method.invoke(callbackBuilder, args);
        // toSuccessCallbackString formats the status for callbackFn. The string is added to the
        // builder after the prefix, so the prefix comes first in the loaded text.
        String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK, loginStatus).toSuccessCallbackString(callbackFn);
        methodName = StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]);
        paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
        method = prefixed.getClass().getMethod(methodName, paramTypes);
        args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        // This index uses the inverted test (<= 1 ? 0 : 1), which picks the same slot as the > 1 ?
        // 1 : 0 form used elsewhere. For example, a parsed 1 gives 0 in both forms and a parsed 2
        // gives 1 in both.
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) <= 1 ? 0 : 1] = successCallback;
        StringBuilder completed = (StringBuilder) method.invoke(prefixed, args);
        String callbackUrl = (String) completed.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1856622643, 730208737, -448616235, -300472700))
                .invoke(completed);

        // The page receives the status only through this load; nothing is returned to execute and
        // nothing is cached between requests.
        mWebView.loadUrl(callbackUrl);
    }

    /**
     * Downloads one or more files named by the request. A boolean Bundle method with a decoded
     * name is called first with a decoded key, and only when it returns true is the value read,
     * turned into an array of paths and passed to FileDownloader.downloadFiles. When it returns
     * false, the method returns without loading any callback. Success shows a toast only; failure
     * shows a toast and loads an error callback for callbackFn.
     */
    private void requestFileDown(Bundle param, final String callbackFn) throws Exception {
        String fileKey = StringDecoder.decodeBytesKeyD(new byte[0], 1839869072, 891077365, 873579044);
        String checkMethodName = StringDecoder.decodeBytesKeyK(-1639222771, 1674063760, -1365011023, new byte[0], -774468151);
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
        Method method = param.getClass().getMethod(checkMethodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = fileKey;
        // Gate on the key check: the lookup and the download below run only when this call returns
        // true.
        if ((Boolean) method.invoke(param, args)) {
            // Produced by the same decoder call and arguments as fileKey, so the checked key and
            // the read key come from identical calls.
            String filePathKey = StringDecoder.decodeBytesKeyD(new byte[0], 1839869072, 891077365, 873579044);
            String lookupMethodName = StringDecoder.decodeBytesKeyC(1237895943, 514120193, new byte[0]);
            paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
            method = param.getClass().getMethod(lookupMethodName, paramTypes);
            args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = filePathKey;
            // The value comes back as Object and is cast to String. If it is null, the getClass()
            // call two steps later throws NullPointerException, which execute reports as an error.
            String filePath = (String) method.invoke(param, args);

            String pathsArg = StringDecoder.decodeBytesKeyC(-1026887942, 1892377687, new byte[0]);
            String pathsMethodName = StringDecoder.decodeBytesKeyJ(395006462, -2015230178, new byte[0], -359106225, -1187414500);
            paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
            // A String method that takes a decoded String argument and returns String[] turns the
            // single value into the array of paths handed to the downloader.
            String[] filePaths = (String[]) filePath.getClass().getMethod(pathsMethodName, paramTypes).invoke(filePath, pathsArg);
            // The anonymous listener captures mHostActivity, mWebView and callbackFn. Its methods
            // run after requestFileDown has returned, so exceptions inside them do not reach
            // execute's catch block.
            new FileDownloader().downloadFiles(mHostActivity, filePaths, new FileDownloader.DownloadListener() {

                @Override
                public void onStart() {
                    // Called on the activity directly rather than through runOnUiThread, so it
                    // runs on whichever thread FileDownloader uses for onStart. The boolean
                    // argument is a parsed decoded number compared with 0.
                    mHostActivity.showProgressBar(Integer.parseInt(StringDecoder.decodeBytesKeyF(764048481, 68086678, new byte[]{-119}, -1007183904)) > 0);
                }

                @Override
                public void onSuccess(String path) {
                    // Posted with runOnUiThread because it shows a toast and changes the progress
                    // bar.
                    mHostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Context baseContext = mHostActivity.getBaseContext();
                                // The message resource is picked by comparing a parsed decoded
                                // number with a fixed threshold: pdf_download_confirm when the
                                // number is larger, path_password_strike_through otherwise.
                                String text = mHostActivity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -226161160, 833094513, 1579456848, -2015408406)) > 2131755904
                                        ? R.string.pdf_download_confirm : R.string.path_password_strike_through);
                                // Toast duration argument: 1 when the parsed value exceeds 1,
                                // otherwise 0.
                                int toastMode = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -290467071, 904390130, -1037894818, -1933277081)) > 1 ? 1 : 0;
                                // The toast comes from a static three-argument factory (Context,
                                // CharSequence, int) on a class loaded by decoded name, and is
                                // then shown through a decoded no-argument method.
                                Class<?> toastFactoryClass = Class.forName(StringDecoder.decodeBytesKeyC(1531998360, -728059411, new byte[0]));
                                String factoryMethodName = StringDecoder.decodeBytesKeyK(886191339, -700241295, 852891560, new byte[0], 534793209);
                                // The length is 4 or 3 by the parsed value, and the three slots
                                // below are index 0 or 1, index 1, and index 2 or 3. getMethod
                                // matches only when the finished array lists Context, CharSequence
                                // and int, in that order.
                                Class<?>[] factoryTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(-376893440, new byte[]{125}, -1960657843, 1428409895)) > 4 ? 4 : 3];
                                factoryTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -290467071, 904390130, -1037894818, -1933277081)) > 1 ? 1 : 0] = Context.class;
                                factoryTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(1624090075, -1666231879, 345713607, new byte[]{-47})) > 0 ? 1 : 0] = CharSequence.class;
                                factoryTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1132331600, -177838437, -211226273, new byte[]{-73})) > 3 ? 3 : 2] = int.class;
                                Method factoryMethod = toastFactoryClass.getMethod(factoryMethodName, factoryTypes);
                                // The arguments use the same index choices as factoryTypes, so
                                // each value lands in the slot of its declared type.
                                Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-376893440, new byte[]{125}, -1960657843, 1428409895)) > 2 ? 3 : 2];
                                factoryArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -290467071, 904390130, -1037894818, -1933277081)) > 1 ? 1 : 0] = baseContext;
                                factoryArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(1624090075, -1666231879, 345713607, new byte[]{-47})) > 0 ? 1 : 0] = text;
                                factoryArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1132331600, -177838437, -211226273, new byte[]{-73})) > 3 ? 3 : 2] = toastMode;
                                // invoke with a null receiver works here only because the method
                                // found is static.
                                Toast toast = (Toast) factoryMethod.invoke(null, factoryArgs);
                                toast.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyJ(326928264, 2074974314, new byte[0], 1804270030, 352038080))
                                        .invoke(toast);
                                // The progress bar is hidden only after the toast is shown; if a
                                // reflective step throws first, this hide is skipped.
                                mHostActivity.hideProgressBar();
                            } catch (Throwable thrown) {
                                // Rethrows on the UI thread, outside any catch in this class.
                                throw sneakyThrow(thrown);
                            }
                        }
                    });
                }

                @Override
                public void onError(final Exception e, final String path) {
                    // Failure path, in order: log the failing path, show a formatted toast, hide
                    // the progress bar, then report the exception to the page.
                    mHostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The log line is the failing path followed by a decoded tail,
                                // built with the same one-String-argument StringBuilder method
                                // pattern as execute.
                                StringBuilder logBuilder = new StringBuilder();
                                String methodName = StringDecoder.decodeBytesKeyL(-1986957160, -634104469, 734816771, 667526803, new byte[0]);
                                Class<?>[] logTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(918290285, -1214621363, -2092856692, 1206031292, new byte[0])) > 0 ? 1 : 0];
                                logTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-958437996, -1563478436, -242777646, new byte[]{71})) > 1 ? 1 : 0] = String.class;
                                Method logMethod = logBuilder.getClass().getMethod(methodName, logTypes);
                                Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(918290285, -1214621363, -2092856692, 1206031292, new byte[0])) > 0 ? 1 : 0];
                                logArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-958437996, -1563478436, -242777646, new byte[]{71})) > 1 ? 1 : 0] = path;
                                StringBuilder withPath = (StringBuilder) logMethod.invoke(logBuilder, logArgs);
                                String logTail = StringDecoder.decodeBytesKeyA(new byte[0], -776875305, -276612714);
                                methodName = StringDecoder.decodeBytesKeyL(-1986957160, -634104469, 734816771, 667526803, new byte[0]);
                                logTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(918290285, -1214621363, -2092856692, 1206031292, new byte[0])) > 0 ? 1 : 0];
                                logTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-958437996, -1563478436, -242777646, new byte[]{71})) > 1 ? 1 : 0] = String.class;
                                logMethod = withPath.getClass().getMethod(methodName, logTypes);
                                logArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(918290285, -1214621363, -2092856692, 1206031292, new byte[0])) > 0 ? 1 : 0];
                                logArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-958437996, -1563478436, -242777646, new byte[]{71})) > 1 ? 1 : 0] = logTail;
                                StringBuilder logLine = (StringBuilder) logMethod.invoke(withPath, logArgs);
                                // The finished builder is turned into a String by a decoded
                                // no-argument method, and the exception itself is passed along to
                                // LogHelper.logError.
                                LogHelper.logError(TAG,
                                        (String) logLine.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyE(-844093654, new byte[0], -1293206158, -193623292),
                                                        new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyG(-958437996, -1563478436, -242777646, new byte[]{71})) > 1 ? 1 : 0])
                                                .invoke(logLine,
                                                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-958437996, -1563478436, -242777646, new byte[]{71})) > 1 ? 1 : 0]),
                                        e);

                                Context baseContext = mHostActivity.getBaseContext();
                                // Format pattern for the toast. A static (String, Object[]) method
                                // on a decoded class fills it with the path and then the
                                // file_download_error text, in that order.
                                String messageText = StringDecoder.decodeBytesKeyH(new byte[0], 786951912, -1695565133, 88301476, 8047316);
                                Object[] messageValues = {path, mHostActivity.getString(R.string.file_download_error)};
                                String message = (String) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], 2037247660, -807080460, -798697292, -1397564167))
                                        .getMethod(StringDecoder.decodeBytesKeyJ(-1962565265, 509040826, new byte[0], -1633539546, 1534323878), String.class, Object[].class)
                                        .invoke(null, messageText, messageValues);
                                // A static (Context, CharSequence, int) factory is called with a
                                // literal 0 as the int argument, and the toast is then shown
                                // through a decoded no-argument method.
                                Toast toast = (Toast) Class.forName(StringDecoder.decodeBytesKeyL(-1613451631, -928650229, -1123662181, -1531783757, new byte[0]))
                                        .getMethod(StringDecoder.decodeBytesKeyI(-310096508, new byte[0], 84481943, 1951873434, 1729462566), Context.class, CharSequence.class, int.class)
                                        .invoke(null, baseContext, message, 0);
                                toast.getClass().getMethod(StringDecoder.decodeBytesKeyB(619844790, new byte[0], 283361714)).invoke(toast);
                                // Hidden before the callback is loaded, so the progress indicator
                                // is gone by the time the page receives the error.
                                mHostActivity.hideProgressBar();

                                StringBuilder callbackBuilder = new StringBuilder();
                                // This prefix, and the StringBuilder method name used with it,
                                // come from decoder calls that differ from the ones used in
                                // execute and the other handlers.
                                String callbackPrefix = StringDecoder.decodeBytesKeyF(-2079295648, -127794420, new byte[0], 541841395);
                                StringBuilder prefixed = (StringBuilder) callbackBuilder.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyL(-1986957160, -634104469, 734816771, 667526803, new byte[0]), String.class)
                                        .invoke(callbackBuilder, callbackPrefix);
                                // The error result carries a string read from the download
                                // exception by a decoded no-argument method.
                                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                                        (String) e.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyE(-844093654, new byte[0], -1293206158, -193623292))
                                                .invoke(e)).toErrorCallbackString(callbackFn);
                                StringBuilder completed = (StringBuilder) prefixed.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyL(-1986957160, -634104469, 734816771, 667526803, new byte[0]), String.class)
                                        .invoke(prefixed, errorCallback);
                                // The download failure is reported to the page here; the success
                                // path of this listener loads nothing.
                                mWebView.loadUrl((String) completed.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyE(-844093654, new byte[0], -1293206158, -193623292))
                                        .invoke(completed));
                            } catch (Throwable thrown) {
                                // Rethrows on the UI thread, after any steps that already ran.
                                throw sneakyThrow(thrown);
                            }
                        }
                    });
                }
            });
        }
    }


    /**
     * Reads two device values, encodes each one, logs them, and reports the second to the page.
     * The first comes from DeviceInfo.getMacAddress, and its bytes are Base64-encoded by AppUtil,
     * then passed through a static String-to-String method on a decoded class; that result goes
     * only to the debug log. The second is read by a static (ContentResolver, String) lookup on
     * another decoded class and goes through the same encoding. The outcome of a decoded Integer
     * method on that result decides between an OK and an ERROR callback.
     */
    private void reqUniqDevInfo(Bundle param, final String callbackFn) throws Exception {

        // A null result here leads to NullPointerException at the getClass() call on macAddr
        // further down, which execute reports as an error.
        String macAddr = DeviceInfo.getMacAddress(mHostActivity.getBaseContext());
        // Debug log of the raw value between a decoded head and a decoded tail, built in three
        // chained calls to a one-String-argument StringBuilder method.
        StringBuilder logBuilder = new StringBuilder();
        String logHead = StringDecoder.decodeBytesKeyD(new byte[0], -190148841, 2043265174, 1901758451);
        String methodName = StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]);
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
        Method method = logBuilder.getClass().getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = logHead;
        StringBuilder withHead = (StringBuilder) method.invoke(logBuilder, args);
        methodName = StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]);
        paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
        method = withHead.getClass().getMethod(methodName, paramTypes);
        args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = macAddr;
        StringBuilder withValue = (StringBuilder) method.invoke(withHead, args);
        String logTail = StringDecoder.decodeBytesKeyD(new byte[0], -954261682, 1107616084, 881000478);
        methodName = StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]);
        paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
        StringBuilder logLine = (StringBuilder) withValue.getClass().getMethod(methodName, paramTypes).invoke(withValue, logTail);
        LogHelper.logDebugWithTag(TAG, (String) logLine.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1856622643, 730208737, -448616235, -300472700))
                .invoke(logLine));

        // The bytes come from a decoded no-argument String method whose result is cast to byte[];
        // they are Base64-encoded before the transform on the next statement.
        String maV = AppUtil.base64Encode((byte[]) macAddr.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(-983067938, -152512437, 411610059, -2024777125, new byte[0]))
                .invoke(macAddr));
        // Static String-to-String method on a decoded class. maV1 is used only in the debug log
        // below.
        String maV1 = (String) Class.forName(StringDecoder.decodeBytesKeyE(1980286899, new byte[0], 1907979161, 2066580703))
                .getMethod(StringDecoder.decodeBytesKeyE(234366835, new byte[0], 343872948, -1396158952), String.class)
                .invoke(null, maV);
        StringBuilder encodedLog = new StringBuilder();
        String encodedHead = StringDecoder.decodeBytesKeyA(new byte[0], 371689447, -636867769);
        StringBuilder withEncodedHead = (StringBuilder) encodedLog.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                .invoke(encodedLog, encodedHead);
        StringBuilder withEncoded = (StringBuilder) withEncodedHead.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                .invoke(withEncodedHead, maV1);
        String encodedTail = StringDecoder.decodeBytesKeyD(new byte[0], -954261682, 1107616084, 881000478);
        StringBuilder encodedLine = (StringBuilder) withEncoded.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                .invoke(withEncoded, encodedTail);
        LogHelper.logDebugWithTag(TAG, (String) encodedLine.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1856622643, 730208737, -448616235, -300472700))
                .invoke(encodedLine));

        Context baseContext = mHostActivity.getBaseContext();
        // The ContentResolver comes from a decoded no-argument method on the base context and is
        // the first argument of the static lookup below.
        ContentResolver resolver = (ContentResolver) baseContext.getClass()
                .getMethod(StringDecoder.decodeBytesKeyE(-1522336224, new byte[0], -2038154012, -1029467858))
                .invoke(baseContext);
        String aiKey = StringDecoder.decodeBytesKeyA(new byte[0], -425301674, -1975962376);
        // Static (ContentResolver, String) lookup on a decoded class with the decoded key aiKey.
        // If it returns null, the getClass() call on the next statement throws.
        String aiV = (String) Class.forName(StringDecoder.decodeBytesKeyA(new byte[0], -438263823, -1106372197))
                .getMethod(StringDecoder.decodeBytesKeyC(1237895943, 514120193, new byte[0]), ContentResolver.class, String.class)
                .invoke(null, resolver, aiKey);
        String aiV1 = AppUtil.base64Encode((byte[]) aiV.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(-983067938, -152512437, 411610059, -2024777125, new byte[0]))
                .invoke(aiV));

        // The same Base64-then-transform chain as the first value, so both values are encoded the
        // same way.
        String deviceVerifyStr = (String) Class.forName(StringDecoder.decodeBytesKeyE(1980286899, new byte[0], 1907979161, 2066580703))
                .getMethod(StringDecoder.decodeBytesKeyE(234366835, new byte[0], 343872948, -1396158952), String.class)
                .invoke(null, aiV1);

        String callbackUrl;
        // Branch on the Integer returned by a decoded no-argument method of the result. A value
        // greater than 0 sends an OK callback carrying deviceVerifyStr; 0 or less sends an ERROR
        // result.
        if (((Integer) deviceVerifyStr.getClass()
                .getMethod(StringDecoder.decodeBytesKeyD(new byte[0], 1965432556, 1378882010, -1944338579))
                .invoke(deviceVerifyStr)) > 0) {
            StringBuilder callbackBuilder = new StringBuilder();
            String callbackPrefix = StringDecoder.decodeBytesKeyK(884951797, 1429374296, -1574827501, new byte[0], -1690908816);
            StringBuilder prefixed = (StringBuilder) callbackBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                    .invoke(callbackBuilder, callbackPrefix);
            String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK, deviceVerifyStr).toSuccessCallbackString(callbackFn);
            StringBuilder completed = (StringBuilder) prefixed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                    .invoke(prefixed, successCallback);
            callbackUrl = (String) completed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1856622643, 730208737, -448616235, -300472700))
                    .invoke(completed);
        } else {
            StringBuilder callbackBuilder = new StringBuilder();
            String callbackPrefix = StringDecoder.decodeBytesKeyK(884951797, 1429374296, -1574827501, new byte[0], -1690908816);
            StringBuilder prefixed = (StringBuilder) callbackBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                    .invoke(callbackBuilder, callbackPrefix);
            // Uses the one-argument WebinterfaceResult constructor, so no text goes with this
            // error.
            String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackFn);
            StringBuilder completed = (StringBuilder) prefixed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                    .invoke(prefixed, errorCallback);
            callbackUrl = (String) completed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1856622643, 730208737, -448616235, -300472700))
                    .invoke(completed);
        }

        // The chosen callback string is logged in full, between a decoded head and the shared
        // decoded tail, before it is loaded.
        StringBuilder resultLog = new StringBuilder();
        String resultHead = StringDecoder.decodeBytesKeyI(-1984020783, new byte[0], -1333255345, 1872823625, 1627021830);
        StringBuilder withResultHead = (StringBuilder) resultLog.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                .invoke(resultLog, resultHead);
        StringBuilder withResult = (StringBuilder) withResultHead.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                .invoke(withResultHead, callbackUrl);
        String resultTail = StringDecoder.decodeBytesKeyD(new byte[0], -954261682, 1107616084, 881000478);
        StringBuilder resultLine = (StringBuilder) withResult.getClass()
                .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                .invoke(withResult, resultTail);
        LogHelper.logDebugWithTag(TAG, (String) resultLine.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1856622643, 730208737, -448616235, -300472700))
                .invoke(resultLine));
        // Loaded after logging, so the log holds exactly the string the page receives.
        mWebView.loadUrl(callbackUrl);
    }

    /**
     * Opens a PDF page inside the app for a path taken from the request. callbackFn is stored in a
     * new Bundle under a decoded key. The path is read from param with a decoded default and
     * tested with a static CharSequence-to-boolean method on a decoded class. When the test is
     * false, the path is added to the same Bundle and startPageForResult is called; when it is
     * true, an error callback is loaded instead.
     */
    private void openPdf(Bundle param, String callbackFn) {
        try {
            Bundle extras = new Bundle();
            String callbackKey = StringDecoder.decodeBytesKeyH(new byte[0], -965025507, 58631201, -413251198, -1085245940);
            // A two-String Bundle method with a decoded name stores callbackFn under callbackKey,
            // so the callback name and, later, the path travel together in extras.
            String bundleMethodName = StringDecoder.decodeBytesKeyE(-1788645554, new byte[0], 2041953465, 797407352);
            // The length is 3 or 2 by the parsed value, and the two slots filled next are index 0
            // or 1 and index 1. getMethod matches only an array that lists String and String.
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1338307245, -87982045, -1179337450)) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0] = String.class;
            Method method = extras.getClass().getMethod(bundleMethodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1338307245, -87982045, -1179337450)) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = callbackKey;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0] = callbackFn;
            method.invoke(extras, args);

            String pathKey = StringDecoder.decodeBytesKeyA(new byte[0], 751231760, 1715535345);
            String defaultPath = StringDecoder.decodeBytesKeyH(new byte[0], -1820609509, -279460897, 460431194, -829124362);
            String lookupMethodName = StringDecoder.decodeBytesKeyC(1237895943, 514120193, new byte[0]);
            paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1338307245, -87982045, -1179337450)) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0] = String.class;
            method = param.getClass().getMethod(lookupMethodName, paramTypes);
            // The inverted test (<= 3 ? 2 : 3) gives the same length as > 3 ? 3 : 2 for every
            // parsed value; the two slots are then filled at fixed indexes 0 and 1.
            args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1338307245, -87982045, -1179337450)) <= 3 ? 2 : 3];
            args[0] = pathKey;
            args[1] = defaultPath;
            // The decoded two-String method is called with the key first and defaultPath second.
            String path = (String) method.invoke(param, args);
            // The page opens only when this static test on the path returns false; a true result
            // leads to the error branch.
            if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyH(new byte[0], -1606362359, 1052532695, 744365771, -1127394910))
                    .getMethod(StringDecoder.decodeBytesKeyC(2123861511, 494417820, new byte[0]), CharSequence.class)
                    .invoke(null, path)) {
                String pathExtraKey = StringDecoder.decodeBytesKeyA(new byte[0], 751231760, 1715535345);
                extras.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-1788645554, new byte[0], 2041953465, 797407352), String.class, String.class)
                        .invoke(extras, pathExtraKey, path);
                // startPageForResult receives a decoded page identifier, two nulls and the extras.
                // This branch loads no callback into the web view.
                mHostActivity.startPageForResult(StringDecoder.decodeBytesKeyJ(-2079379677, -864843270, new byte[0], -850427738, 675736104), null, null, extras);
            }
            else {
                StringBuilder callbackBuilder = new StringBuilder();
                String callbackPrefix = StringDecoder.decodeBytesKeyK(884951797, 1429374296, -1574827501, new byte[0], -1690908816);
                StringBuilder prefixed = (StringBuilder) callbackBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                        .invoke(callbackBuilder, callbackPrefix);
                // The error text comes from the same decoder call and arguments as defaultPath.
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                        StringDecoder.decodeBytesKeyH(new byte[0], -1820609509, -279460897, 460431194, -829124362)).toErrorCallbackString(callbackFn);
                StringBuilder completed = (StringBuilder) prefixed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]), String.class)
                        .invoke(prefixed, errorCallback);
                mWebView.loadUrl((String) completed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1856622643, 730208737, -448616235, -300472700))
                        .invoke(completed));
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable. An Exception is then caught by execute and becomes
            // an error callback; an Error passes further out.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Downloads one file named by the request and opens it in an external viewer. The value read
     * from param with a one-String decoded lookup goes straight to FileDownloader.downloadFile.
     * onStart shows a progress bar that cannot be cancelled, onSuccess hides it and calls
     * runPdfViewer with the local path, and onError hides it, shows a confirm message and loads an
     * error callback.
     */
    private void openPdfViewer(Bundle param, final String callbackFn) throws Exception {

        FileDownloader fileDownloader = new FileDownloader();
        String fileKey = StringDecoder.decodeBytesKeyD(new byte[0], 1839869072, 891077365, 873579044);
        String lookupMethodName = StringDecoder.decodeBytesKeyC(1237895943, 514120193, new byte[0]);
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
        Method method = param.getClass().getMethod(lookupMethodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) <= 1 ? 0 : 1] = fileKey;
        // The listener's methods run after openPdfViewer returns, so failures inside them do not
        // reach execute's catch block.
        fileDownloader.downloadFile(mHostActivity,
                (String) method.invoke(param, args),
                new FileDownloader.DownloadListener() {

            @Override
            public void onStart() {
                // Unlike requestFileDown, this uses the non-cancelable progress bar, and it is
                // called without runOnUiThread.
                mHostActivity.showProgressBarNotCancelable();
            }

            @Override
            public void onSuccess(final String path) {
                mHostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hidden before runPdfViewer, so the indicator is gone even if the launch
                        // falls back to a dialog.
                        mHostActivity.hideProgressBar();
                        runPdfViewer(path);
                    }
                });
            }

            @Override
            public void onError(final Exception e, final String fileName) {
                mHostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mHostActivity.hideProgressBar();
                            // Format pattern filled with two values by a static (String, Object[])
                            // method on a decoded class. The values are the file name, then one of
                            // two resource strings picked by a parsed threshold:
                            // file_max_size_warning when the number exceeds it,
                            // file_download_error otherwise.
                            String messageText = StringDecoder.decodeBytesKeyB(-1659498165, new byte[0], -992579282);
                            // Both slot indexes chosen below have to fit inside the length chosen
                            // here.
                            Object[] messageValues = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1739036373, -1657789059, new byte[0], 2050243719)) > 1 ? 2 : 1];
                            messageValues[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1493377606, 1199418107, 1144548009, new byte[]{6})) > 1 ? 1 : 0] = fileName;
                            messageValues[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{38}, 1066593734, 1017212419, -1960715060)) > 0 ? 1 : 0] =
                                    mHostActivity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyI(1626337070, new byte[0], 298622245, 2143591677, 982512727)) > 2131755400
                                            ? R.string.file_max_size_warning : R.string.file_download_error);
                            Class<?> messageClass = Class.forName(StringDecoder.decodeBytesKeyF(1968371678, 129569260, new byte[0], 1372582502));
                            String messageMethodName = StringDecoder.decodeBytesKeyA(new byte[0], -637484155, 1697258500);
                            Class<?>[] messageTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(1739036373, -1657789059, new byte[0], 2050243719)) > 3 ? 3 : 2];
                            messageTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1493377606, 1199418107, 1144548009, new byte[]{6})) > 1 ? 1 : 0] = String.class;
                            messageTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{38}, 1066593734, 1017212419, -1960715060)) > 0 ? 1 : 0] = Object[].class;
                            Method messageMethod = messageClass.getMethod(messageMethodName, messageTypes);
                            Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1739036373, -1657789059, new byte[0], 2050243719)) <= 3 ? 2 : 3];
                            messageArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1493377606, 1199418107, 1144548009, new byte[]{6})) > 1 ? 1 : 0] = messageText;
                            messageArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{38}, 1066593734, 1017212419, -1960715060)) > 0 ? 1 : 0] = messageValues;
                            // The confirm message is shown before the callback is loaded, and both
                            // run on the UI thread.
                            mHostActivity.showConfirmMessage((String) messageMethod.invoke(null, messageArgs));

                            StringBuilder callbackBuilder = new StringBuilder();
                            // The prefix and the StringBuilder method name come from decoder calls
                            // that differ from the ones in execute.
                            String callbackPrefix = StringDecoder.decodeBytesKeyH(new byte[0], -1154986125, -790582678, 599748540, -1614133121);
                            StringBuilder prefixed = (StringBuilder) callbackBuilder.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyK(-2090997445, 1579335980, -2097590209, new byte[0], 1708684521), String.class)
                                    .invoke(callbackBuilder, callbackPrefix);
                            // The error result carries a string read from the download exception
                            // by a decoded no-argument method.
                            String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                                    (String) e.getClass()
                                            .getMethod(StringDecoder.decodeBytesKeyI(276010211, new byte[0], 1013532963, -1512731724, -1001467572))
                                            .invoke(e)).toErrorCallbackString(callbackFn);
                            StringBuilder completed = (StringBuilder) prefixed.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyK(-2090997445, 1579335980, -2097590209, new byte[0], 1708684521), String.class)
                                    .invoke(prefixed, errorCallback);
                            mWebView.loadUrl((String) completed.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyI(276010211, new byte[0], 1013532963, -1512731724, -1001467572))
                                    .invoke(completed));
                        } catch (Throwable thrown) {
                            // Rethrows on the UI thread; the progress bar is already hidden by
                            // then.
                            throw sneakyThrow(thrown);
                        }
                    }
                });
            }
        });
    }
    /**
     * Launches an external viewer for a local file. An Intent is set up through decoded reflective
     * calls: an int method with launchFlags, a String method, another int method with extraFlags,
     * and a (Uri, String) method whose Uri is built from the File by a static method on a decoded
     * class. If startActivity throws, a dialog with pdf_viewer_confirm is shown, and its listener
     * tries a decoded action with a decoded Uri, then a second Uri on ActivityNotFoundException.
     * The method is package-private and is called from the listener in openPdfViewer.
     */
    final void runPdfViewer(String pdfPath) {
        try {
            // Wraps the path passed from onSuccess; the Uri below is built from this File.
            File file = new File(pdfPath);

            Intent target = new Intent();
            // One of two fixed values, chosen by comparing a parsed decoded number with 268435455:
            // a larger number gives 268435456, any other gives 268435455.
            int launchFlags = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 532218656, 227043804)) > 268435455 ? 268435456 : 268435455;
            String intMethodName = StringDecoder.decodeBytesKeyE(1875588010, new byte[0], 30485355, 1461674096);
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = int.class;
            Method method = target.getClass().getMethod(intMethodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = launchFlags;
            method.invoke(target, args);

            String intentText = StringDecoder.decodeBytesKeyC(58721420, -1139951378, new byte[0]);
            String textMethodName = StringDecoder.decodeBytesKeyI(-252856572, new byte[0], -793780626, 14474688, -1017989382);
            paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
            method = target.getClass().getMethod(textMethodName, paramTypes);
            args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = intentText;
            method.invoke(target, args);

            // Chosen the same way: a parsed value up to 67108865 gives 67108864, and a larger one
            // gives 67108865.
            int extraFlags = Integer.parseInt(StringDecoder.decodeBytesKeyJ(317465465, 141187622, new byte[0], 2097239888, 1873210331)) <= 67108865 ? 67108864 : 67108865;
            target.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(389876976, -79435349, new byte[0]), int.class)
                    .invoke(target, extraFlags);
            // Static File-to-Uri method on a decoded class. The Uri is then passed with a decoded
            // String to a two-argument Intent method.
            Uri uri = (Uri) Class.forName(StringDecoder.decodeBytesKeyL(1451290302, 879928867, -1854614288, -598852963, new byte[0]))
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 1529962456, -22787844, -747119990, 1295591549), File.class)
                    .invoke(null, file);
            String uriText = StringDecoder.decodeBytesKeyJ(-970961668, 541829187, new byte[0], -1989347553, 155300022);
            target.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(831949849, -1537443698, new byte[0], -1174350329), Uri.class, String.class)
                    .invoke(target, uri, uriText);

            // Any Exception from startActivity, not only ActivityNotFoundException, leads to the
            // dialog.
            try {
                mHostActivity.startActivity(target);
            } catch (Exception e) {
                // Shows pdf_viewer_confirm with the OK and no labels; the click listener comes
                // after the labels, and the last argument is null.
                mHostActivity.showDialog(mHostActivity.getString(R.string.pdf_viewer_confirm),
                        mHostActivity.getString(R.string.OK),
                        mHostActivity.getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The dialog is closed first, through a decoded no-argument method, so
                            // it is gone before another activity starts.
                            dialog.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyK(-1924338610, -1192080325, 496131129, new byte[0], 716259513),
                                            new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1404214882, -802453696, 1247491677)) > 1 ? 1 : 0])
                                    .invoke(dialog,
                                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1404214882, -802453696, 1247491677)) > 1 ? 1 : 0]);
                            try {
                                // First attempt: an Intent with a decoded action and a Uri parsed
                                // from a decoded string.
                                String action = StringDecoder.decodeBytesKeyA(new byte[0], 374933380, 1725329010);
                                Uri storeUri = Uri.parse(StringDecoder.decodeBytesKeyA(new byte[0], -1947484048, -1806141608));
                                mHostActivity.startActivity(new Intent(action, storeUri));
                            } catch (ActivityNotFoundException notFoundEx) {
                                String action = StringDecoder.decodeBytesKeyA(new byte[0], 374933380, 1725329010);
                                String fallbackText = StringDecoder.decodeBytesKeyL(-585916542, -506902321, 466470924, 1815607039, new byte[0]);
                                // The second Uri comes from a static one-String method on a
                                // decoded class and is used with the same decoded action as the
                                // first attempt.
                                Class<?> uriClass = Class.forName(StringDecoder.decodeBytesKeyK(-1576175293, -83433384, -1592153536, new byte[0], 1189522486));
                                String uriMethodName = StringDecoder.decodeBytesKeyH(new byte[0], -829812017, 23471810, 1765625478, -1414248991);
                                Class<?>[] uriTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2114038565, 2108127895, -842309252, 357463196, new byte[0])) > 0 ? 1 : 0];
                                uriTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1404214882, -802453696, 1247491677)) > 1 ? 1 : 0] = String.class;
                                Method uriMethod = uriClass.getMethod(uriMethodName, uriTypes);
                                Object[] uriArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-2114038565, 2108127895, -842309252, 357463196, new byte[0])) > 0 ? 1 : 0];
                                uriArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1404214882, -802453696, 1247491677)) <= 1 ? 0 : 1] = fallbackText;
                                Uri fallbackUri = (Uri) uriMethod.invoke(null, uriArgs);
                                // If this attempt also fails, the exception is rethrown from the
                                // click handler.
                                mHostActivity.startActivity(new Intent(action, fallbackUri));
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }
                }, null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads one value from param by a decoded key and stores it on the application object with
     * CommonApplication.setPublicKey, passing null as the second argument. No callback is loaded
     * for callbackFn.
     */
    private void setPublicKey(Bundle param, final String callbackFn) throws Exception {

        String keyName = StringDecoder.decodeBytesKeyB(-2081099422, new byte[0], -1712057515);
        String lookupMethodName = StringDecoder.decodeBytesKeyC(1237895943, 514120193, new byte[0]);
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
        Method method = param.getClass().getMethod(lookupMethodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) <= 1 ? 0 : 1] = keyName;
        // The value is passed on as it is; the cast that follows requires the application context
        // to be a CommonApplication.
        String rk = (String) method.invoke(param, args);

        ((CommonApplication) mHostActivity.getApplicationContext()).setPublicKey(rk, null);
    }

    /**
     * Writes the request Bundle to the debug log, then tells the hybrid fragment through
     * onPhishingChangeInfo. No callback is sent, and the Bundle is not passed to the fragment.
     */
    private void getPhishingChangeInfo(Bundle param) throws Exception {
        StringBuilder sb = new StringBuilder();
        String logHead = StringDecoder.decodeBytesKeyB(1306857759, new byte[0], 1130145412);
        String methodName = StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]);
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
        Method method = sb.getClass().getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = logHead;
        StringBuilder withHead = (StringBuilder) method.invoke(sb, args);
        methodName = StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]);
        paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        // Object.class here, unlike the String parameter of the other calls, so the Bundle itself
        // is the argument and the Object overload formats it.
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = Object.class;
        method = withHead.getClass().getMethod(methodName, paramTypes);
        args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = param;
        StringBuilder withParam = (StringBuilder) method.invoke(withHead, args);
        String logTail = StringDecoder.decodeBytesKeyD(new byte[0], -954261682, 1107616084, 881000478);
        methodName = StringDecoder.decodeBytesKeyL(-1305754457, 375859947, -710754990, -1915373623, new byte[0]);
        paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(2002100421, new byte[0], -1398673534, -970008027)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1 ? 1 : 0] = String.class;
        StringBuilder logLine = (StringBuilder) withParam.getClass().getMethod(methodName, paramTypes).invoke(withParam, logTail);
        LogHelper.logDebugWithTag(TAG, (String) logLine.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1856622643, 730208737, -448616235, -300472700))
                .invoke(logLine));
        // Runs after logging; mHybridFragment comes from WebinterfaceBase and has to be set when
        // this service is called.
        mHybridFragment.onPhishingChangeInfo();
    }

    /**
     * Handles the menu-closing action by calling the host activity's onAfterLogin; it takes no
     * parameters and sends no callback.
     */
    private void closeAllMenu() {

        mHostActivity.onAfterLogin();

    }

    /**
     * Returns a boolean fixed by a parsed decoded number compared with 1. It uses the same decoder
     * call as most index choices in the class, so it is true exactly when those > 1 ? 1 : 0
     * indexes resolve to 1.
     */
    @Override
    public boolean isRemainHashMap() {
        return Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2070280561, -1839503232, -1085435240, -1165246082)) > 1;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown as it is,
        // checked or not. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler sees that every path ends there.
        throw (T) thrown;
    }
}
