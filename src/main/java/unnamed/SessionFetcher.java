/*
 * Fetches a session value over HTTP for the current user and hands the outcome to a callback. One
 * shared instance keeps the most recent CommonActivity, which supplies the user id, the HTTP
 * client and the error strings. fetchResponse builds a URL, posts a form through CookieHttpClient
 * and turns the body into a string with a helper found by reflection. It then logs that string,
 * reads a field from a nested JSON object, and either returns a string or throws. execute runs
 * fetchResponse on an AsyncTask and wraps success, ApiException or any other exception into a
 * BridgeParam for ResultCallback.
 */
package unnamed;

import android.accounts.NetworkErrorException;
import android.os.AsyncTask;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.io.IOException;
import java.lang.reflect.Method;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.json.JSONObject;

/**
 * Holds no state besides the shared instance and its activity, so every caller of getInstance
 * works on the same object.
 */
public class SessionFetcher {
    
    /**
     * Created on the first getInstance call and never cleared, so it keeps the last activity
     * passed in until another call replaces it.
     */
    private static SessionFetcher instance;
    /**
     * Null until getInstance sets it. fetchResponse dereferences it for the user id, the HTTP
     * client and the error message, so a directly constructed instance fails there with
     * NullPointerException.
     */
    private CommonActivity activity = null;
    /**
     * Public log tag; fetchResponse repeats the same StringDecoder call locally instead of reading
     * this field.
     */
    public static final String TAG = StringDecoder.decodeBytesKeyA(new byte[]{}, -520329767, 2013053514);
    
    private void setActivity(CommonActivity activity) {
        this.activity = activity;
    }
    
    private void refreshActivity(CommonActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Returns the shared instance, creating it on the first call. Every call leaves activity
     * pointing at its argument, so later fetches use the activity of whoever called last.
     */
    public static SessionFetcher getInstance(CommonActivity activity) {
        if (instance != null) {
            instance.refreshActivity(activity);
        }
        else {
            instance = new SessionFetcher();
            instance.setActivity(activity);
        }
        return instance;
    }
    
    public String fetchResponse() throws Exception {
        String response;
        try {
            // String.format fills this format from formatArgs and ignores extra arguments. The
            // array has length 3 when the parsed value exceeds 3 and length 2 otherwise; for
            // example, 4 gives 3.
            String format = StringDecoder.decodeBytesKeyA(new byte[]{}, 1984820599, 1532185001);
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1315608337, -1863870702, new byte[]{})) > 3 ? 3 : 2];
            // Each slot index comes from its own parsed comparison. On this line a value of 2
            // writes index 1 and a value of 1 writes index 0; a slot that is never written stays
            // null.
            formatArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-102}, -576880497, 980304526, -1381923202)) > 1 ? 1 : 0] = activity.getCommonApplication().getAppUserId();
            formatArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -822446540, -138352163, -712534001, -270479800)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyH(new byte[]{}, -1223177043, 682628962, 691028454, 820500736);
            String url = String.format(format, formatArgs);
            
            // The second postForm argument comes from the same StringDecoder call that later
            // serves as rejectedValue, rejectedCode and the success return value. The anonymous
            // handler produces the string result from the HttpResponse.
            response = CookieHttpClient.getInstance(activity).postForm(url, StringDecoder.decodeBytesKeyL(-1580405142, -715302985, 6607571, -1783944694, new byte[0]), new ResponseHandler<String>() {
                @Override
                public String handleResponse(HttpResponse httpResponse) throws ClientProtocolException, IOException {
                    try {
                        // A no-arg method named by StringDecoder is called on the response, and
                        // its result is cast to HttpEntity. The Class and Object arrays have
                        // length 1 only when the parsed value exceeds 1 and are empty otherwise.
                        HttpEntity entity = (HttpEntity) httpResponse.getClass().getMethod(StringDecoder.decodeBytesKeyF(284142246, -1542193144, new byte[]{}, 1514327446),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1461155028, -1774640948, 302808340, -1317542482, new byte[]{})) > 1 ? 1 : 0]).invoke(httpResponse,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1461155028, -1774640948, 302808340, -1317542482, new byte[]{})) > 1 ? 1 : 0]);
                        String textArg = StringDecoder.decodeBytesKeyD(new byte[]{}, 531450323, -1293867002, 1369262676);
                        // The helper class is loaded by name on every response. It must expose a
                        // public static method that takes (HttpEntity, String) and returns a
                        // String.
                        Class<?> helperClass = Class.forName(StringDecoder.decodeBytesKeyB(-1355784281, new byte[]{}, 1170438951));
                        String methodName = StringDecoder.decodeBytesKeyL(1224555306, 1398785544, 328842770, 538394806, new byte[]{});
                        // paramTypes has length 3 if the parsed value exceeds 3 and 2 otherwise.
                        // The args array below tests the same value the opposite way, so both
                        // arrays get the same length.
                        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(626758215, -1238648571, new byte[]{126}, -1518065498, 1692802258)) > 3 ? 3 : 2];
                        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1461155028, -1774640948, 302808340, -1317542482, new byte[]{})) > 1 ? 1 : 0] = HttpEntity.class;
                        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(183677671, 958129147, new byte[]{-45}, -2066857813, 551773204)) > 0 ? 1 : 0] = String.class;
                        Method method = helperClass.getMethod(methodName, paramTypes);
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(626758215, -1238648571, new byte[]{126}, -1518065498, 1692802258)) <= 3 ? 2 : 3];
                        args[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1461155028, -1774640948, 302808340, -1317542482, new byte[]{})) > 1 ? 1 : 0] = entity;
                        args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(183677671, 958129147, new byte[]{-45}, -2066857813, 551773204)) <= 0 ? 0 : 1] = textArg;
                        // 정적 메서드이므로 수신 객체 없이 호출
                        return (String) method.invoke(null, args);
                    } catch (Throwable throwable) {
                        // Any failure while handling is thrown on unchanged, checked or not, and
                        // lands in the outer catch of fetchResponse.
                        throw rethrow(throwable);
                    }
                }
            });
        } catch (Exception e) {
            // Every Exception from building the URL, posting or handling ends here as a
            // NetworkErrorException. Its message is one of two string resources, picked by
            // comparing a parsed value with a fixed constant. The caught exception is not attached
            // as the cause.
            throw new NetworkErrorException(activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyE(-228896286, new byte[]{}, -217592572, 76738522)) > 2131755829 ? R.string.network_error_2 : R.string.network_error_1));
        }
        // For the trace log, a StringBuilder method named by StringDecoder with one String
        // parameter is applied to the prefix and then to the response. A no-arg method on the
        // result then gives the message text.
        String tag = StringDecoder.decodeBytesKeyA(new byte[]{}, -520329767, 2013053514);
        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyH(new byte[]{}, -69127127, 1968423065, -2075388526, 2063351084);
        Class<?> builderClass = builder.getClass();
        String builderMethodName = StringDecoder.decodeBytesKeyB(-998438096, new byte[]{}, 327980598);
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -822446540, -138352163, -712534001, -270479800)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-102}, -576880497, 980304526, -1381923202)) > 1 ? 1 : 0] = String.class;
        Method builderMethod = builderClass.getMethod(builderMethodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -822446540, -138352163, -712534001, -270479800)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-102}, -576880497, 980304526, -1381923202)) > 1 ? 1 : 0] = prefix;
        StringBuilder prefixedBuilder = (StringBuilder) builderMethod.invoke(builder, args);
        Class<?> prefixedClass = prefixedBuilder.getClass();
        String nextMethodName = StringDecoder.decodeBytesKeyB(-998438096, new byte[]{}, 327980598);
        Class<?>[] nextParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -822446540, -138352163, -712534001, -270479800)) > 0 ? 1 : 0];
        nextParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-102}, -576880497, 980304526, -1381923202)) > 1 ? 1 : 0] = String.class;
        // invoke's varargs wrap response as the single argument, matching the one-parameter
        // lookup.
        StringBuilder logBuilder = (StringBuilder) prefixedClass.getMethod(nextMethodName, nextParamTypes).invoke(prefixedBuilder, response);
        LogHelper.logTraceWithTag(tag, (String) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1157818446, -71748737, new byte[]{})).invoke(logBuilder));
        
        // From here on, reflection and JSON failures are not wrapped and leave fetchResponse as
        // the exceptions themselves.
        if (response != null) {
            String rejectedValue = StringDecoder.decodeBytesKeyL(-1580405142, -715302985, 6607571, -1783944694, new byte[0]);
            // A Boolean method taking Object, looked up on String, compares the StringDecoder
            // value with the response. Only a false result lets the body be parsed. A null
            // response or a true result falls through to the final RuntimeException.
            if (!(Boolean) rejectedValue.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 746747190, -1488776968, -175604415, 1521431302), Object.class).invoke(rejectedValue, response)) {
                // JSONObject throws JSONException when the body is not a JSON object, and that
                // exception reaches the caller unchanged.
                JSONObject resultObj = new JSONObject(response);
                String debugTag = StringDecoder.decodeBytesKeyA(new byte[]{}, -520329767, 2013053514);
                StringBuilder debugBuilder = new StringBuilder();
                String debugPrefix = StringDecoder.decodeBytesKeyE(-1451581869, new byte[]{}, -173765510, 575271189);
                StringBuilder debugPrefixed = (StringBuilder) debugBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(-998438096, new byte[]{}, 327980598), String.class)
                        .invoke(debugBuilder, debugPrefix);
                StringBuilder debugMessage = (StringBuilder) debugPrefixed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(-998438096, new byte[]{}, 327980598), Object.class)
                        .invoke(debugPrefixed, resultObj);
                LogHelper.logDebugWithTag(debugTag, (String) debugMessage.getClass().getMethod(StringDecoder.decodeBytesKeyC(1157818446, -71748737, new byte[]{})).invoke(debugMessage));
                // JsonHelper.getNestedObject receives two key strings, and one String-keyed method
                // named by StringDecoder then reads the code from the result. If that result is
                // null, obj.getClass() throws NullPointerException.
                JSONObject obj = JsonHelper.getNestedObject(resultObj, StringDecoder.decodeBytesKeyK(248916596, -88501062, -1755779976, new byte[]{}, 1136456807), StringDecoder.decodeBytesKeyG(-2122076075, -378173511, 109706129, new byte[]{}));
                String code = (String) obj.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1903146306, -549029332, -508493788, new byte[]{}, -1261435142), 
                                                                String.class).invoke(obj, StringDecoder.decodeBytesKeyI(-1992428612, new byte[]{}, -1947391035, 801655505, -1435527508));
                // Success needs a non-null code for which the same comparison returns false. A
                // null code or a true result ends at the RuntimeException below.
                if (code != null) {
                    String rejectedCode = StringDecoder.decodeBytesKeyL(-1580405142, -715302985, 6607571, -1783944694, new byte[0]);
                    if (!(Boolean) rejectedCode.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 746747190, -1488776968, -175604415, 1521431302), Object.class).invoke(rejectedCode, code)) {
                        // The returned string is the same StringDecoder call as rejectedCode and
                        // the postForm argument, not the code itself.
                        return StringDecoder.decodeBytesKeyL(-1580405142, -715302985, 6607571, -1783944694, new byte[0]);
                    }
                }
                // Thrown outside the first try, so it reaches the caller as a RuntimeException
                // rather than a NetworkErrorException.
                throw new RuntimeException(StringDecoder.decodeBytesKeyH(new byte[]{}, 903791140, 1773426068, 575247923, -343197511));
            }
        }
        throw new RuntimeException(StringDecoder.decodeBytesKeyA(new byte[]{}, -325793320, -1788469429));
    }
    
    /**
     * Starts the fetch on a background AsyncTask and returns at once. callback.onResult receives
     * the BridgeParam later in onPostExecute, which AsyncTask runs on the main thread.
     */
    public void execute(final ResultCallback callback) {
        try {
            AsyncTask<Void, Void, BridgeParam> task = new AsyncTask<Void, Void, BridgeParam>() {
                
                @Override
                protected void onPreExecute() {
                    // Logged before the background work, on the thread that starts the task.
                    LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyJ(-191594816, 563950371, new byte[]{}, -2103412105, 1685403190), 
                                              StringDecoder.decodeBytesKeyG(1619861012, 869624265, -1929963426, new byte[]{}));
                }
                
                @Override
                protected BridgeParam doInBackground(Void... params) {
                    try {
                        String response;
                        try {
                            response = fetchResponse();
                        } catch (ApiException e) {
                            // ApiException is listed before the general catch so that its
                            // lookupValue and lookupFallbackValue go into the BridgeParam. The
                            // boolean is true only when the parsed value exceeds 1.
                            return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{115}, 2098236741, 644155849, 2028540084, -1597655927)) > 1, e.lookupValue(), e.lookupFallbackValue());
                        } catch (Exception e) {
                            // For any other exception, a no-arg method named by StringDecoder is
                            // first called on it. The BridgeParam then gets the same boolean
                            // expression, a StringDecoder string and the String result of a second
                            // no-arg method on the exception.
                            e.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1462732809, 1648077412, 1477228724),
                                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{115}, 2098236741, 644155849, 2028540084, -1597655927)) > 1 ? 1 : 0]).invoke(e,
                                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{115}, 2098236741, 644155849, 2028540084, -1597655927)) > 1 ? 1 : 0]);
                            return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{115}, 2098236741, 644155849, 2028540084, -1597655927)) > 1, StringDecoder.decodeBytesKeyF(1520871090, 1355104411, new byte[0], -50158908), (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1317713535, -560327095, new byte[]{}, -1302793388, -1421986162), 
                                    new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{115}, 2098236741, 644155849, 2028540084, -1597655927)) > 1 ? 1 : 0]).invoke(e, 
                                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{115}, 2098236741, 644155849, 2028540084, -1597655927)) > 1 ? 1 : 0]));
                        }
                        // Success uses a different parsed value for the boolean, compared with 0
                        // rather than 1, and carries the response from fetchResponse.
                        return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyI(610772520, new byte[]{72}, 2117522627, -788760039, -355109346)) > 0, StringDecoder.decodeBytesKeyF(1520871090, 1355104411, new byte[0], -50158908), response);
                    } catch (Throwable throwable) {
                        // Only failures of the reflective calls in the catch blocks get here. They
                        // escape doInBackground unchanged, so onPostExecute does not run.
                        throw rethrow(throwable);
                    }
                }
                
                @Override
                protected void onPostExecute(BridgeParam result) {
                    // callback is not null-checked, so a null callback throws here on the main
                    // thread.
                    callback.onResult(result);
                }
            };
            // A Void array of length 1 or 0; with length 1, its only element is null.
            Void[] params = new Void[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-102}, -576880497, 980304526, -1381923202)) > 1 ? 1 : 0];
            Class<?> taskClass = task.getClass();
            String methodName = StringDecoder.decodeBytesKeyL(569227537, 573651556, -1483622384, 1843985385, new byte[]{});
            Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -822446540, -138352163, -712534001, -270479800)) > 0 ? 1 : 0];
            // Object[].class is how a generic varargs parameter, such as AsyncTask's Params...,
            // appears after erasure, so the lookup must use it rather than Void[].class.
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-102}, -576880497, 980304526, -1381923202)) > 1 ? 1 : 0] = Object[].class;
            Method method = taskClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -822446540, -138352163, -712534001, -270479800)) > 0 ? 1 : 0];
            // The Void array is stored as one element so that invoke passes it as that single
            // Object[] argument instead of spreading it.
            args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-102}, -576880497, 980304526, -1381923202)) <= 1 ? 0 : 1] = params;
            method.invoke(task, args);
        } catch (Throwable throwable) {
            // Reflection failures, including an InvocationTargetException from the invoked method,
            // leave execute unchanged through rethrow.
            throw rethrow(throwable);
        }
    }
    
    // 검사 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
    
    /**
     * Receives the BridgeParam built in doInBackground, once per completed execute.
     */
    public interface ResultCallback {
        public abstract void onResult(BridgeParam result);
    }
    
}
