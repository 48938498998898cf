/*
 * Turns the result of a FIDO operation into a JavaScript-style callback URL that is loaded into
 * the manager's web view, keyed by the callback id given at construction. The manager supplies the
 * web view and host activity. Most standard-library calls are made through reflection, with method
 * and class names produced by StringDecoder at run time. onOperation either reports success
 * directly, hands off to an asynchronous repository request, or reports an error. onResult and
 * onException always report an error.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.Intent;
import android.os.Bundle;

import com.crosscert.fidota.common.Constants;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.DataRepository;
import unnamed.OperationCallback;
import unnamed.PrefKeys;
import unnamed.StringDecoder;
import unnamed.UrlParamUtil;

public class FidoManagerInAppAuthenticationCallback
implements OperationCallback {
    /**
     * Supplies mWebView, the target of every callback URL, and mHostActivity, which is used for
     * the repository instance and the default error message.
     */
    final FidoManagerInApp manager;
    /**
     * Passed to toSuccessCallbackString or toErrorCallbackString so the page can match each result
     * to its original request.
     */
    final String callbackId;

    FidoManagerInAppAuthenticationCallback(FidoManagerInApp manager, String callbackId) {
        this.manager = manager;
        this.callbackId = callbackId;
    }

    @Override
    public void onOperation(Constants.OperationType type, Intent intent) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Reads the result query from the intent and parses it into a bundle
        String intentKey = StringDecoder.decode(628980803, 2025926514, new byte[]{}, -1127504196);
        Class intentClass = intent.getClass();
        String intentMethodName = StringDecoder.decode(-1912039736, new byte[]{}, 360220891, 1135958371);
        // Each reflected array's length and its write index come from Integer.parseInt on decoded
        // text. A NumberFormatException results if the text is not an integer, and an
        // ArrayIndexOutOfBoundsException results if the index is not below the length.
        Class[] intentParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1 : 0];
        intentParamTypes[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = String.class;
        Method intentMethod = intentClass.getMethod(intentMethodName, intentParamTypes);
        Object[] intentArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1
                : 0];
        intentArgs[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = intentKey;
        // The invoked method must return a String, or the cast throws ClassCastException. Its
        // query text becomes the bundle that both later lookups read.
        Bundle bundle = UrlParamUtil.queryToBundle((String) intentMethod.invoke(intent, intentArgs));

        String authCodeKey = PrefKeys.KEY_AUTH_CODE;
        Class bundleClass = bundle.getClass();
        // Decoded with the same arguments as resultMethodName, so a single one-String Bundle
        // method reads both the auth code and the result code.
        String bundleMethodName = StringDecoder.decode(126336608, new byte[]{}, -1582727053, -1549932398, 1151504496);
        Class[] bundleParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1
                : 0];
        bundleParamTypes[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = String.class;
        Method bundleMethod = bundleClass.getMethod(bundleMethodName, bundleParamTypes);
        Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1
                : 0];
        bundleArgs[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = authCodeKey;
        String authCode = (String) bundleMethod.invoke(bundle, bundleArgs);

        String resultCodeKey = PrefKeys.KEY_RESULT_CODE;
        Class resultBundleClass = bundle.getClass();
        String resultMethodName = StringDecoder.decode(126336608, new byte[]{}, -1582727053, -1549932398, 1151504496);
        Class[] resultParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1
                : 0];
        resultParamTypes[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = String.class;
        String resultCode = (String) resultBundleClass.getMethod(resultMethodName, resultParamTypes).invoke(bundle, resultCodeKey);

        // This is the same decoded text that sizes the reflected arrays, and the result code is
        // tested against it to pick the branch.
        String expectedCode = StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991);
        // The Boolean returned by a reflected one-Object-argument method on expectedCode, given
        // resultCode, decides between the success path and the error path.
        if ((Boolean) expectedCode.getClass()
                .getMethod(StringDecoder.decode(-1380811159, -1016156465, new byte[]{}), Object.class)
                .invoke(expectedCode, resultCode)) {
            String authType = FidoManagerInApp.AUTH_TYPE;
            // Null is passed as the receiver, so the method found on the decoded class must be
            // static. Its Boolean result about AUTH_TYPE is negated, and only a false result
            // reaches the LOGIN check.
            if (!(Boolean) Class.forName(StringDecoder.decode(new byte[]{}, 1175522245, 1721754170))
                    .getMethod(StringDecoder.decode(115206835, new byte[]{}, -307455913),
                    CharSequence.class).invoke(null, authType)) {
                String login = FidoManager.LOGIN;
                // This reads the same static field as authType above.
                String currentAuthType = FidoManagerInApp.AUTH_TYPE;
                if (!(Boolean) login.getClass()
                        .getMethod(StringDecoder.decode(-1380811159, -1016156465, new byte[]{}),
                        Object.class).invoke(login, currentAuthType)) {
                    // The URL is the decoded prefix followed by an OK callback carrying
                    // resultCode. It is built by two reflected appends and a reflected no-argument
                    // String method on the builder.
                    CustomWebView view = this.manager.mWebView;
                    StringBuilder builder = new StringBuilder();
                    String prefix = StringDecoder.decode(1781263775, new byte[]{}, 1845578374);
                    StringBuilder prefixed = (StringBuilder) builder.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, -42354750, -1642130155,
                            -280944419), String.class).invoke(builder, prefix);
                    String callback = new WebinterfaceResult(WebinterfaceResult.$Status.OK, resultCode)
                            .toSuccessCallbackString(this.callbackId);
                    StringBuilder full = (StringBuilder) prefixed.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, -42354750, -1642130155,
                            -280944419), String.class).invoke(prefixed, callback);
                    view.loadUrl((String) full.getClass()
                            .getMethod(StringDecoder.decode(-1803649989, 1963685372, new byte[]{},
                            -839200678)).invoke(full));
                    // Returning here keeps the direct-success path from also starting the
                    // repository request below.
                    return;
                }
            }
            // This is reached when the AUTH_TYPE check returns true, or when LOGIN tests true
            // against AUTH_TYPE. The auth code is then passed on to an asynchronous request, and
            // the web view answer is left to FidoManagerInAppAuthRequestCallback.
            DataRepository dataRepository = DataRepository.getInstance(this.manager.mHostActivity);
            dataRepository.executeAsync(new FidoManagerInAppAuthRequestCallback(this, authCode, dataRepository));
        } else {
            // The default message is derived from authCode, while resultCode is the code carried
            // in the error result.
            String errorMessage = FidoManagerInApp.fidoDefaultErrMsg(this.manager.mHostActivity, authCode);
            CustomWebView view = this.manager.mWebView;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(1781263775, new byte[]{}, 1845578374);
            StringBuilder prefixed = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -42354750, -1642130155, -280944419),
                    String.class).invoke(builder, prefix);
            // This builds the same prefix-plus-callback URL as the success path, but with ERROR
            // status, resultCode and the derived message.
            String callback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, resultCode, errorMessage)
                    .toErrorCallbackString(this.callbackId);
            StringBuilder full = (StringBuilder) prefixed.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -42354750, -1642130155, -280944419),
                    String.class).invoke(prefixed, callback);
            view.loadUrl((String) full.getClass()
                    .getMethod(StringDecoder.decode(-1803649989, 1963685372, new byte[]{},
                    -839200678)).invoke(full));
        }
    }

    /**
     * Reports a failed operation to the page as an ERROR callback carrying the given code and
     * message unchanged. It uses the same reflected prefix, append and to-String sequence as
     * onOperation.
     */
    @Override
    public void onResult(String code, String message) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        CustomWebView view = this.manager.mWebView;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decode(1781263775, new byte[]{}, 1845578374);
        Class builderClass = builder.getClass();
        String appendName = StringDecoder.decode(new byte[]{}, -42354750, -1642130155, -280944419);
        // Unlike the other length tests in this file, this one decodes with a one-byte array
        // instead of an empty one.
        byte[] sizeBytes = new byte[1];
        // i is 0, so the final argument array's length is 0 either way when the parsed test fails.
        int i = 0;
        sizeBytes[0] = 98;
        Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(sizeBytes, -1954819442, 814072291, 1870378991)) > 0 ? 1 : 0];
        appendTypes[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = String.class;
        Method append = builderClass.getMethod(appendName, appendTypes);
        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1
                : 0];
        appendArgs[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = prefix;
        StringBuilder prefixed = (StringBuilder) append.invoke(builder, appendArgs);
        String callback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, code, message)
                .toErrorCallbackString(this.callbackId);
        Class prefixedClass = prefixed.getClass();
        String appendName2 = StringDecoder.decode(new byte[]{}, -42354750, -1642130155, -280944419);
        Class[] appendTypes2 = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1
                : 0];
        appendTypes2[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = String.class;
        Method append2 = prefixedClass.getMethod(appendName2, appendTypes2);
        Object[] appendArgs2 = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1
                : 0];
        appendArgs2[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = callback;
        StringBuilder full = (StringBuilder) append2.invoke(prefixed, appendArgs2);
        // The parameter and argument arrays take their length from the same parsed test. A length
        // of 0 selects the no-argument method, as in the other branches.
        view.loadUrl((String) full.getClass()
                .getMethod(StringDecoder.decode(-1803649989, 1963685372, new byte[]{}, -839200678),
                new Class[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0])
                .invoke(full,
                new Object[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : i]));
    }

    /**
     * Reports an exception to the page as an ERROR callback. Its text comes from a reflected
     * no-argument method on the exception, cast to String, and the two-argument WebinterfaceResult
     * constructor is used here.
     */
    @Override
    public void onException(Exception exception) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        CustomWebView view = this.manager.mWebView;
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decode(1781263775, new byte[]{}, 1845578374);
        Class builderClass = builder.getClass();
        String appendName = StringDecoder.decode(new byte[]{}, -42354750, -1642130155, -280944419);
        // i is 1, so the later index expression written as "<= 1 ? 0 : i" picks the same slot as
        // the "> 1 ? 1 : 0" form used elsewhere.
        int i = 1;
        Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1 : 0];
        appendTypes[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = String.class;
        Method append = builderClass.getMethod(appendName, appendTypes);
        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1
                : 0];
        appendArgs[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = prefix;
        StringBuilder prefixed = (StringBuilder) append.invoke(builder, appendArgs);
        // Any exception thrown inside the reflected call reaches the caller wrapped in
        // InvocationTargetException, and the page receives no callback.
        String callback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                (String) exception.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -348355845, 1525896103),
                new Class[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0])
                .invoke(exception, new Object[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0]))
                .toErrorCallbackString(this.callbackId);
        Class prefixedClass = prefixed.getClass();
        String appendName2 = StringDecoder.decode(new byte[]{}, -42354750, -1642130155, -280944419);
        Class[] appendTypes2 = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1
                : 0];
        appendTypes2[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) > 1 ? 1 : 0] = String.class;
        Method append2 = prefixedClass.getMethod(appendName2, appendTypes2);
        Object[] appendArgs2 = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1954819442, 814072291, 1870378991)) > 0 ? 1
                : 0];
        appendArgs2[Integer.parseInt(StringDecoder.decode(-202132849, new byte[]{}, 1266493884)) <= 1 ? 0 : i] = callback;
        StringBuilder full = (StringBuilder) append2.invoke(prefixed, appendArgs2);
        view.loadUrl((String) full.getClass()
                .getMethod(StringDecoder.decode(-1803649989, 1963685372, new byte[]{}, -839200678))
                .invoke(full));
    }
}
