/*
 * Turns an HTTP response into a String body for the post task and logs the body. The task's
 * useGzip flag chooses between the activity's gzip parser and EntityUtils with a decoded charset.
 * A read failure leads to a reflective call on the exception and a null body. The log line is
 * built through chained reflective StringBuilder calls and written under the activity's tag. The
 * body, possibly null, is returned to the caller of executePost.
 */
package com.solnoren.liivtalk.base.activity;

import java.io.IOException;
import java.lang.reflect.Method;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

import unnamed.LogHelper;
import unnamed.StringDecoder;

public class CommonActivityPostResponseHandler
        implements ResponseHandler<String> {

    final CommonActivityPostTask task;

    CommonActivityPostResponseHandler(CommonActivityPostTask task) {
        super();
        this.task = task;
    }

    @Override
    public String handleResponse(HttpResponse response)
            throws ClientProtocolException, IOException {
        try {
            String result;
            // The flag is read from the task that owns this handler, so each post decides gzip
            // handling separately.
            if (task.useGzip) {
                try {
                    // This parsing is delegated to the activity, which gets the whole response
                    // rather than just the entity.
                    result = task.activity.parseGzipResponse(response);
                } catch (Exception ex) {
                    // A method looked up by a decoded name is invoked on the caught exception.
                    // This invocation's own failures are not caught here, so they escape to the
                    // outer catch.
                    ex.getClass()
                            .getMethod(StringDecoder.decode(-185217005, -960541169, 297794152, new byte[]{}, 71527180), (new Class[Integer.parseInt(StringDecoder.decode(new byte[]{-18}, -986135532, -1893726087)) <= 1 ? 0 : 1]))
                            .invoke(ex, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-18}, -986135532, -1893726087)) <= 1 ? 0 : 1]);
                    // A null body marks the failure. It is still logged and returned, not
                    // rethrown.
                    result = null;
                }
            } else {
                try {
                    // The entity is read as text using a charset name decoded at run time.
                    result = EntityUtils.toString(response.getEntity(), StringDecoder.decode(611641556, new byte[]{}, 48571925, 1062337574));
                } catch (Exception ex) {
                    ex.getClass()
                            .getMethod(StringDecoder.decode(-185217005, -960541169, 297794152, new byte[]{}, 71527180), (new Class[Integer.parseInt(StringDecoder.decode(new byte[]{-18}, -986135532, -1893726087)) <= 1 ? 0 : 1]))
                            .invoke(ex, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-18}, -986135532, -1893726087)) <= 1 ? 0 : 1]);
                    // This matches the gzip branch, so both paths return null on a read failure.
                    result = null;
                }
            }
            // the log message is built through reflective StringBuilder calls
            String tag = task.activity.tag;
            StringBuilder builder = new StringBuilder();
            String part = StringDecoder.decode(new byte[]{}, -1513214037, -1375255119, -632414475, 486442695);
            Class builderClass = builder.getClass();
            String methodName = StringDecoder.decode(new byte[]{}, -1814180303, -1134725381, -1148198686, -1589163521);
            // The array length comes from one parsed value, greater than zero giving one slot. The
            // slot index comes from a different parsed value, greater than one giving index 1.
            Class[] types = new Class[Integer.parseInt(StringDecoder.decode(1470764961, 939237263, 1442220929, new byte[]{}, 752435338)) > 0 ? 1 : 0];
            types[Integer.parseInt(StringDecoder.decode(new byte[]{-18}, -986135532, -1893726087)) > 1 ? 1 : 0] = String.class;
            // The method is looked up with a single String parameter on the builder's runtime
            // class.
            Method method = builderClass.getMethod(methodName, types);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1470764961, 939237263, 1442220929, new byte[]{}, 752435338)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{-18}, -986135532, -1893726087)) > 1 ? 1 : 0] = part;
            // The decoded prefix is passed as the only argument, and the result is cast to
            // StringBuilder so it can be chained.
            StringBuilder partial = (StringBuilder) method.invoke(builder, args);
            Class partialClass = partial.getClass();
            String nextMethodName = StringDecoder.decode(new byte[]{}, -1814180303, -1134725381, -1148198686, -1589163521);
            Class[] nextTypes = new Class[Integer.parseInt(StringDecoder.decode(1470764961, 939237263, 1442220929, new byte[]{}, 752435338)) > 0 ? 1 : 0];
            nextTypes[Integer.parseInt(StringDecoder.decode(new byte[]{-18}, -986135532, -1893726087)) > 1 ? 1 : 0] = String.class;
            // The body is passed as the single argument. A null body is still wrapped into a
            // one-element argument array, not treated as an absent array.
            StringBuilder complete = (StringBuilder) partialClass.getMethod(nextMethodName, nextTypes).invoke(partial, result);
            // A no-argument method with a decoded name turns the finished builder into the String
            // that is logged.
            LogHelper.logDebugWithTag(tag,
                    (String) complete.getClass()
                            .getMethod(StringDecoder.decode(1403476482, 1783446694, new byte[]{}, -554233993))
                            .invoke(complete));
            // The caller receives the body, not the log text. It may be null after a read failure.
            return result;
        } catch (Throwable s) {
            throw sneakyThrow(s);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
