/*
 * Wraps another ResponseHandler so that each HTTP response first triggers a logout check before
 * normal handling. It builds a timing message from CookieHttpClient.TAG and a suffix returned by
 * StringDecoder, and logs it with the client's context. It then asks the CommonApplication reached
 * through that context whether logout is required, and if so requests it. Finally it passes the
 * response to the wrapped handler and returns that handler's result, or null when no handler is
 * wrapped. Every step goes through reflection with method names from StringDecoder, and
 * @SneakyThrows lets any reflection exception escape undeclared.
 */
package unnamed;

import android.content.Context;

import com.solnoren.liivtalk.base.application.CommonApplication;

import java.io.IOException;
import java.lang.reflect.Method;

import lombok.SneakyThrows;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;

public class CookieHttpClientLogoutCheckResponseHandler implements ResponseHandler {
    /**
     * Read on every response for its context field, so a context replaced on the client is seen by
     * later calls.
     */
    final CookieHttpClient client;
    /**
     * May be null, in which case handleResponse runs only the logging and logout steps and returns
     * null.
     */
    final ResponseHandler handler;

    CookieHttpClientLogoutCheckResponseHandler(CookieHttpClient client, ResponseHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    /**
     * Steps run in a fixed order (log, logout check, delegate), so a logout is requested before
     * the wrapped handler sees the response.
     */
    @Override
    @SneakyThrows
    public Object handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
        Context context = this.client.context;
        StringBuilder builder = new StringBuilder();
        String tag = CookieHttpClient.TAG;
        Class<?> builderClass = builder.getClass();
        // Name of a public method on the builder taking one String; getMethod throws
        // NoSuchMethodException if no such method exists.
        String methodName = StringDecoder.decode(-440323070, new byte[]{}, -1326710280);
        // Array sizes and indexes depend on decoded values
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{-55}, 710546432, 438501957)) > 0 ? 1 : 0];
        // The slot must lie inside the array sized just above, so with length 1 the decoded values
        // have to make this test pick index 0.
        paramTypes[Integer.parseInt(StringDecoder.decode(374679616, new byte[]{98}, 1004021115, 1312813385)) > 1 ? 1 : 0] = String.class;
        Method method = builderClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-55}, 710546432, 438501957)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(374679616, new byte[]{98}, 1004021115, 1312813385)) > 1 ? 1 : 0] = tag;
        // The cast requires the invoked method to return a StringBuilder, which is then used to
        // append the suffix.
        StringBuilder tagBuilder = (StringBuilder) method.invoke(builder, args);
        String suffix = StringDecoder.decode(188992795, new byte[]{}, 2038215405, -425505280, 635341700);
        Class<?> tagBuilderClass = tagBuilder.getClass();
        // Same decoded name as for the tag, so the same one-String method is applied to the
        // suffix.
        String suffixMethodName = StringDecoder.decode(-440323070, new byte[]{}, -1326710280);
        Class<?>[] suffixParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{-55}, 710546432, 438501957)) > 0 ? 1 : 0];
        suffixParamTypes[Integer.parseInt(StringDecoder.decode(374679616, new byte[]{98}, 1004021115, 1312813385)) > 1 ? 1 : 0] = String.class;
        Method suffixMethod = tagBuilderClass.getMethod(suffixMethodName, suffixParamTypes);
        Object[] suffixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-55}, 710546432, 438501957)) > 0 ? 1 : 0];
        suffixArgs[Integer.parseInt(StringDecoder.decode(374679616, new byte[]{98}, 1004021115, 1312813385)) > 1 ? 1 : 0] = suffix;
        StringBuilder messageBuilder = (StringBuilder) suffixMethod.invoke(tagBuilder, suffixArgs);
        // The Class and Object arrays here have length 0 when the decoded value is not above 1,
        // giving a no-argument call whose result must be a String.
        LogHelper.logTiming(context,
                (String) messageBuilder.getClass()
                        .getMethod(StringDecoder.decode(1748143296, 1524568146, new byte[]{}),
                                new Class<?>[Integer.parseInt(StringDecoder.decode(374679616, new byte[]{98}, 1004021115, 1312813385)) > 1 ? 1 : 0])
                        .invoke(messageBuilder,
                                new Object[Integer.parseInt(StringDecoder.decode(374679616, new byte[]{98}, 1004021115, 1312813385)) > 1 ? 1 : 0]));
        // The object returned by the decoded method on the context must be a CommonApplication, or
        // the cast throws ClassCastException.
        Context appContext = this.client.context;
        if (((CommonApplication) appContext.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, 943576388, -1772196746, 2038099009))
                .invoke(appContext)).isLogoutRequired()) {
            // The application is looked up a second time rather than reused from the check above.
            Context requestContext = this.client.context;
            ((CommonApplication) requestContext.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 943576388, -1772196746, 2038099009))
                    .invoke(requestContext))
                    .requestLogout(this.client.context);
        }
        if (handler != null) {
            // The handler is called by name with the response as its only argument, and its return
            // value is passed back unchanged.
            return handler.getClass()
                    .getMethod(StringDecoder.decode(921362399, -328359131, new byte[]{}, 1348522318), HttpResponse.class)
                    .invoke(handler, response);
        }
        return null;
    }
}
