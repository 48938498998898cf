/*
 * Dispatches web-interface actions for this service: execute accepts only the action whose name
 * hashes to $ActionCode.GET_CONTACTS and hands its callback code to getContects. Any other action
 * raises NoServiceFoundException to the caller. If handling fails with another exception, it is
 * logged, wrapped in an ERROR WebinterfaceResult for the same callback code, appended to a decoded
 * prefix and loaded into mWebView. Throwables raised along that error path escape unchecked
 * through sneakyThrow.
 */
package com.solnoren.liivtalk.webinterface;

import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;

public class ContactsManager extends WebinterfaceBase {
    private static final String TAG = "ContactsManager";

    @Override
    public void execute(String action, JSONObject param, String callbackCode) throws
            NoServiceFoundException {
        // The outer catch lets checked reflection exceptions thrown while reporting an error leave
        // execute without being declared.
        try {
            try {
                // actions are matched by the hash code of their name
                if (action.hashCode() != $ActionCode.GET_CONTACTS) {
                    // This exception is caught just below and rethrown unchanged, so an unknown
                    // action never produces an error callback.
                    throw new NoServiceFoundException(action);
                }
                getContects(callbackCode);
            } catch (Exception e) {
                // Only failures other than NoServiceFoundException reach the logging and web view
                // reporting below.
                if (e instanceof NoServiceFoundException)
                    throw (NoServiceFoundException) e;

                // The log message comes from reflectively calling a method on the exception whose
                // name StringDecoder supplies, and the exception itself is passed along as the
                // cause.
                LogHelper.logError(TAG, (String) e.getClass()
                        .getMethod(StringDecoder.decodeName(866872378, new byte[]{}, 1159346261),
                                new Class[Integer.parseInt(StringDecoder.decodeNumber(250287141, 615871042, -829715097,
                                        new byte[]{-57}, 2006191187)) > 1 ? 1 : 0])
                        .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeNumber(250287141, 615871042,
                                -829715097, new byte[]{-57}, 2006191187)) > 1 ? 1 : 0]), e);

                CustomWebView webView = mWebView;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeText(1438015915, 234716248, new byte[]{}, 2046954104, -662024959);
                Class<?> builderClass = builder.getClass();
                String appendName = StringDecoder.decodeMember(-1611054383, -1448684134, 265837791, new byte[]{});
                // Array lengths and indexes here depend on decoded numbers, each ternary yielding
                // 0 or 1.
                Class<?>[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeSize(new byte[]{-110},
                        1266258647, 998962577)) > 0 ? 1 : 0];
                appendTypes[Integer.parseInt(StringDecoder.decodeNumber(250287141, 615871042, -829715097,
                        new byte[]{-57}, 2006191187)) > 1 ? 1 : 0] = String.class;
                // The method is looked up on the builder's runtime class by a decoded name and the
                // parameter types built above.
                Method appendMethod = builderClass.getMethod(appendName, appendTypes);
                Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(new byte[]{-110},
                        1266258647, 998962577)) > 0 ? 1 : 0];
                appendArgs[Integer.parseInt(StringDecoder.decodeNumber(250287141, 615871042, -829715097,
                        new byte[]{-57}, 2006191187)) > 1 ? 1 : 0] = prefix;
                // Invoking it on the empty builder with the decoded prefix yields the builder that
                // the error callback is appended to next.
                StringBuilder prefixed = (StringBuilder) appendMethod.invoke(builder, appendArgs);

                // The exception text, fetched reflectively, becomes the ERROR result and is
                // formatted for the caller's callbackCode.
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, (String) e.getClass()
                        .getMethod(StringDecoder.decodeMember(2111305471, 2103934968, 1819925462, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeNumber(250287141, 615871042, -829715097,
                                        new byte[]{-57}, 2006191187)) > 1 ? 1 : 0])
                        .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeNumber(250287141, 615871042,
                                -829715097, new byte[]{-57}, 2006191187)) > 1 ? 1 : 0]))
                        .toErrorCallbackString(callbackCode);

                Class<?> prefixedClass = prefixed.getClass();
                String secondAppendName = StringDecoder.decodeMember(-1611054383, -1448684134, 265837791, new byte[]{});
                Class<?>[] secondAppendTypes = new Class[Integer.parseInt(StringDecoder.decodeSize(new byte[]{-110},
                        1266258647, 998962577)) > 0 ? 1 : 0];
                secondAppendTypes[Integer.parseInt(StringDecoder.decodeNumber(250287141, 615871042, -829715097,
                        new byte[]{-57}, 2006191187)) > 1 ? 1 : 0] = String.class;
                // The error callback string goes as the single varargs argument, so it lands after
                // the prefix.
                StringBuilder url = (StringBuilder) prefixedClass.getMethod(secondAppendName, secondAppendTypes)
                        .invoke(prefixed, errorCallback);

                // The finished string is loaded into the web view, which is how the page learns
                // the call failed.
                webView.loadUrl((String) url.getClass()
                        .getMethod(StringDecoder.decodeMember(2111305471, 2103934968, 1819925462, new byte[]{}))
                        .invoke(url));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void getContects(String callbackCode) {
    }

    @Override
    public boolean isRemainHashMap() {
        // The result depends only on a decoded constant, so it is the same on every call.
        return Integer.parseInt(StringDecoder.decodeNumber(250287141, 615871042, -829715097, new byte[]{-57},
                2006191187)) > 1;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so the original throwable propagates unchanged even when
        // checked; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Holds the hash codes of accepted action names, compared against action.hashCode() in
     * execute.
     */
    public static final class $ActionCode {
        public static final int GET_CONTACTS = 1510448585;
    }
}
