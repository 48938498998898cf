/*
 * Sends authenticated POST requests to a server, validates the JSON status block in each reply,
 * and hands the results back to screens. getInstance keeps one shared DataRepository and rebinds
 * its activity on every call. That activity supplies the base URL, localized strings, progress
 * bars, dialogs and the context for toasts, while the static sessionStore holds the access and
 * refresh tokens. executeAsync runs requestData and executeAsyncTask runs requestWithParam inside
 * an AsyncTask. Both send checkResponse failures and other errors back as a BridgeParam through a
 * TaskCallback. Most calls on framework objects are made through reflection, with method names,
 * keys and some array sizes produced by StringDecoder at run time.
 */
package unnamed;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.json.JSONObject;

/**
 * 통신 공통 클래스
 */
public class DataRepository {
    /**
     * Created lazily by getInstance and kept in a static field, so it also keeps a reference to
     * whichever CommonActivity was passed in last.
     */
    private static DataRepository instance;
    /**
     * Static, so every caller shares the same token store. It is replaced with a fresh
     * NativeConfig.createConfigSource() result only when init runs, which happens just once, on
     * the first getInstance call.
     */
    static CredentialStore sessionStore;
    /**
     * Log tag passed to every LogHelper call in this class; it comes from the runtime class, so a
     * subclass logs under its own simple name.
     */
    String tag = this.getClass().getSimpleName();
    /**
     * Overwritten on every getInstance call, so requests, toasts and dialogs always use the most
     * recently registered activity rather than the one that first created the instance.
     */
    CommonActivity activity = null;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * DataRepository. postLog messages sent from background threads are therefore handled on that
     * thread, where the toast is created and shown.
     */
    Handler messageHandler = new Handler() {

        // @SneakyThrows lets the checked reflection exceptions from the calls below escape
        // handleMessage without being declared.
        @SneakyThrows
        @Override
        public void handleMessage(Message msg) {
            String logMessage;
            Bundle bundle;

            // Takes the Bundle out of the incoming Message with a reflective call to a no-argument
            // method. The parameter and argument array lengths come from comparing a parsed
            // decoded number with 1, so they are either 0 or 1.
            bundle = (Bundle) msg.getClass().getMethod(StringDecoder.decodeBytesKeyK(403866025, 1075787274, 1657233887, new byte[]{}, 703281216), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(407221952, new byte[]{}, -564754245)) > 1 ? 1 : 0]).invoke(msg, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(407221952, new byte[]{}, -564754245)) > 1 ? 1 : 0]);

            // The key and getter name are decoded at run time; the getter is looked up with a
            // single String parameter on the Bundle's runtime class.
            String key = StringDecoder.decodeBytesKeyF(1450260191, -2107195997, new byte[]{}, -703053138);
            String getterName = StringDecoder.decodeBytesKeyJ(718395849, 1933846566, new byte[]{}, -538156017, 658323314);
            // The type array and argument array are sized from one expression and indexed from
            // another. The lookup at the getMethod call succeeds only if these give length 1 and
            // index 0.
            Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-21496791, -2090931179, new byte[]{}, 204686961, 1533750798)) > 0 ? 1 : 0];
            getterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(407221952, new byte[]{}, -564754245)) > 1 ? 1 : 0] = String.class;
            Method getter = bundle.getClass().getMethod(getterName, getterTypes);
            Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-21496791, -2090931179, new byte[]{}, 204686961, 1533750798)) > 0 ? 1 : 0];
            getterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(407221952, new byte[]{}, -564754245)) > 1 ? 1 : 0] = key;
            // The String returned here becomes the toast text below; a null value is passed on
            // unchanged.
            logMessage = (String) getter.invoke(bundle, getterArgs);

            // 현재 화면에 메시지 표시
            int duration = Integer.parseInt(StringDecoder.decodeBytesKeyB(407221952, new byte[]{}, -564754245)) > 1 ? 1 : 0;
            // Loads a class by decoded name and looks up a static method taking (Context,
            // CharSequence, int), invoked with a null receiver. The int argument is the 0 or 1
            // computed just above, which matches Toast's short and long duration constants.
            Class<?> factoryClass = Class.forName(StringDecoder.decodeBytesKeyI(-1505350536, new byte[]{}, 165034411, -681351230, -289052709));
            String factoryName = StringDecoder.decodeBytesKeyI(-544634590, new byte[]{}, 822244129, 150354701, 1811294046);
            // The array length is 2 or 3 depending on a parsed decoded number, but the fixed index
            // 2 is written below. The length must therefore come out as 3, or that store throws
            // ArrayIndexOutOfBoundsException.
            Class[] factoryTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1808116466, -726039953)) > 2 ? 3 : 2];
            factoryTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(407221952, new byte[]{}, -564754245)) > 1 ? 1 : 0] = Context.class;
            factoryTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-21496791, -2090931179, new byte[]{}, 204686961, 1533750798)) > 0 ? 1 : 0] = CharSequence.class;
            factoryTypes[2] = int.class;
            // The current activity is the Context, so if getInstance has since rebound the
            // activity, the toast appears on the newer screen.
            Toast toast = (Toast) factoryClass.getMethod(factoryName, factoryTypes).invoke(null, activity, logMessage, duration);
            // A no-argument method, looked up by decoded name on the toast's runtime class, is
            // invoked to display it.
            toast.getClass().getMethod(StringDecoder.decodeBytesKeyI(1939289894, new byte[]{}, -1440618441, 474044057, 211047626)).invoke(toast);
        }

    };

    /**
     * The first call builds the instance and runs init. Later calls only swap in the new activity
     * and leave sessionStore untouched. There is no locking, so the result relies on callers
     * invoking this from a single thread.
     */
    public static DataRepository getInstance(CommonActivity activity) {
        if (instance != null) {
            instance.activity = activity;
            return instance;
        }
        instance = new DataRepository();
        instance.init(activity);
        return instance;
    }

    /**
     * Creates the token store before recording the activity; requestData and executeAsync both
     * read sessionStore, so init must run before either.
     */
    private void init(CommonActivity activity) {
        sessionStore = NativeConfig.createConfigSource();
        this.activity = activity;
    }

    /**
     * Returns a single string from a nested result object in the server reply; executeAsync stores
     * it as the new access token. Any failure while sending is turned into NetworkErrorException.
     * A body that fails the reference comparison, a failed checkResponse, or a missing result
     * value each end in an exception instead of a return.
     */
    final String requestData() throws Exception {
        String rawBody;
        LogHelper.logDebugWithTag(tag, StringDecoder.decodeBytesKeyK(-1195637593, 512766211, 1846293584, new byte[]{}, 273128917));

        try {
            HashMap<String, String> headerMap = new HashMap<>();

            // The current access token from the store is sent as a request header, so a missing or
            // expired token reaches the server as-is.
            String accessToken = sessionStore.getAccessToken();

            headerMap.put(StringDecoder.decodeBytesKeyB(2024018427, new byte[]{}, -1323017054), accessToken);
            // A fixed header name and value pair; requestWithParam sends the same pair.
            headerMap.put(StringDecoder.decodeBytesKeyG(2136321394, -1086549107, 676108940, new byte[]{}), StringDecoder.decodeBytesKeyG(-827580277, 1564289882, -30074719, new byte[]{}));

            // The headers come from a HashMap, so the order of the pairs UrlParamUtil produces is
            // not defined by insertion order.
            List headers = UrlParamUtil.mapToPairs(headerMap);

            // The URL format receives two values: the application's base URL and a label that
            // ScreenRouter.HlwKeys derives from the activity. Both slots' indices depend on parsed
            // decoded numbers, like the other arrays here.
            String urlFormat = StringDecoder.decodeBytesKeyL(-14081541, 1282948179, -517270623, -1664244358, new byte[]{});
            Object[] urlArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -119882690, -2106011261, 1160004933, 2109913871)) > 3 ? 3 : 2];
            urlArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = activity.getCommonApplication().getBaseUrl();
            urlArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0] = ScreenRouter.HlwKeys.getLabel(activity);
            String strUrl = String.format(urlFormat, urlArgs);

            // The response handler turns the reply into a String. It fetches the entity through a
            // reflective no-argument method, then passes the entity and a decoded charset name to
            // a static (HttpEntity, String) method on a class loaded by name.
            rawBody = CookieHttpClient.getInstance(activity).executePost(strUrl, headers, new ResponseHandler<String>() {
                @SneakyThrows
                @Override
                public String handleResponse(final HttpResponse response)
                        throws ClientProtocolException, IOException {

                    HttpEntity entity = (HttpEntity) response.getClass().getMethod(StringDecoder.decodeBytesKeyI(946630857, new byte[]{}, 1333700597, 1676974348, -816361543), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1453082932, 1834709579, new byte[]{-74}, -1119250831, 165754856)) > 1 ? 1 : 0]).invoke(response, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1453082932, 1834709579, new byte[]{-74}, -1119250831, 165754856)) > 1 ? 1 : 0]);
                    String charset = StringDecoder.decodeBytesKeyC(698190162, -1588598817, new byte[]{});
                    Class<?> utilClass = Class.forName(StringDecoder.decodeBytesKeyB(2113811698, new byte[]{}, 1894633916));
                    String convertName = StringDecoder.decodeBytesKeyG(-828873743, -200140102, -1522145624, new byte[]{});
                    Class[] convertTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1658694032, 272249273, new byte[]{94}, -2103314996)) > 1 ? 2 : 1];
                    convertTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1453082932, 1834709579, new byte[]{-74}, -1119250831, 165754856)) > 1 ? 1 : 0] = HttpEntity.class;
                    convertTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1928116520, 1589150819, new byte[]{44}, -492320816, -2063837775)) > 0 ? 1 : 0] = String.class;
                    Method convert = utilClass.getMethod(convertName, convertTypes);
                    Object[] convertArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1658694032, 272249273, new byte[]{94}, -2103314996)) > 1 ? 2 : 1];
                    convertArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1453082932, 1834709579, new byte[]{-74}, -1119250831, 165754856)) > 1 ? 1 : 0] = entity;
                    convertArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1928116520, 1589150819, new byte[]{44}, -492320816, -2063837775)) <= 0 ? 0 : 1] = charset;
                    String responseBody1 = (String) convert.invoke(null, convertArgs);
                    // Logged only after the entity has been converted, so the message is not
                    // written if conversion throws.
                    LogHelper.logDebugWithTag(tag, StringDecoder.decodeBytesKeyL(1960561647, 826636761, -1785301510, -145472958, new byte[]{}));

                    return responseBody1;
                }
            });
        } catch (Exception e) {
            // Every exception from header building, URL formatting or the POST ends up here, and
            // its cause is not kept. Which of the two network error strings is used depends on a
            // parsed decoded number compared against a fixed constant.
            throw new NetworkErrorException(activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -975034403, 1561386416, 1197487980)) > 2131755829 ? R.string.network_error_2 : R.string.network_error_1));
        }
        // A null body skips straight to the final RuntimeException.
        if (rawBody != null) {
            String emptyValue = StringDecoder.decodeBytesKeyA(new byte[0], -944568938, 182118777);
            Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = Object.class;
            // String's one-argument method taking Object is looked up by decoded name and called
            // with the body. A true result also skips parsing and falls through to the final
            // RuntimeException.
            Method compare = emptyValue.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1358870823, 1683662146), compareTypes);
            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = rawBody;
            if (!(Boolean) compare.invoke(emptyValue, compareArgs)) {
                // A body that is not valid JSON throws JSONException here. This is outside the try
                // block, so it reaches the caller as-is rather than as NetworkErrorException.
                JSONObject jsonObject = new JSONObject(rawBody);

                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyC(857584460, -43520167, new byte[]{});
                Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
                appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = String.class;
                // Builds the debug line by two reflective append calls, first the decoded prefix
                // and then the JSONObject, whose text form comes from its toString.
                StringBuilder builder1 = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1430115150, new byte[]{}, 302288182), appendTypes).invoke(builder, prefix);
                StringBuilder builder2 = (StringBuilder) builder1.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1430115150, new byte[]{}, 302288182), Object.class).invoke(builder1, jsonObject);
                LogHelper.logDebugWithTag(tag, (String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -959820946, 1135941467)).invoke(builder2));

                // Validation runs before any data is read, so an error reply raises ApiException
                // or ReasonedException before the nested lookup below.
                checkResponse(jsonObject);

                // Descends two levels of the reply using two decoded keys; the first key is
                // decoded by the same call that checkResponse uses for its first level.
                JSONObject resultObject = JsonHelper.getNestedObject(jsonObject, StringDecoder.decodeBytesKeyD(new byte[]{}, 1967008233, 1415813520, -114331121), StringDecoder.decodeBytesKeyA(new byte[]{}, -1417569358, -2116665952));

                String resultKey = StringDecoder.decodeBytesKeyK(-1737833741, 472483293, 1740447360, new byte[]{}, -1546887247);
                // Reads the value under a decoded key through a String-keyed JSONObject method;
                // the result is cast to String.
                String string = (String) resultObject.getClass().getMethod(StringDecoder.decodeBytesKeyF(2072363896, 417563662, new byte[]{}, 1274286415), String.class).invoke(resultObject, resultKey);

                if (string != null) {
                    String emptyResult = StringDecoder.decodeBytesKeyA(new byte[0], -944568938, 182118777);
                    // The value is returned only when it is non-null and the same reference-string
                    // comparison used for the body returns false.
                    if (!(Boolean) emptyResult.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1358870823, 1683662146), Object.class).invoke(emptyResult, string)) {
                        return string;
                    }
                }
                // Reached when the result value is null or matches the reference string; the
                // exception message is decoded.
                throw new RuntimeException(StringDecoder.decodeBytesKeyL(-2129833082, 621484256, -452195189, -1436670850, new byte[]{}));
            }
        }

        // Reached when the body is null or matches the reference string; requestWithParam throws
        // the same decoded message in the same case.
        throw new RuntimeException(StringDecoder.decodeBytesKeyA(new byte[]{}, -982000734, 1326208834));
    }

    /**
     * Does nothing unless ReflectiveConfig.sdkFlagHigh is set. Otherwise it logs the text and
     * sends it to messageHandler, whose handleMessage reads it back from the Bundle and shows it
     * as a toast on the handler's thread. It is safe to call from doInBackground because it only
     * posts a message.
     */
    @SneakyThrows
    final void postLog(String logMessage) {
        if (ReflectiveConfig.sdkFlagHigh) {
            LogHelper.logDebugWithTag(tag, logMessage);
            // Obtains a Message from the handler through a reflective call to a no-argument
            // method.
            Message message = (Message) messageHandler.getClass().getMethod(StringDecoder.decodeBytesKeyK(1218392203, 2022960382, 686854542, new byte[]{}, -1782735299), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0]).invoke(messageHandler, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0]);
            Bundle messageBundle = new Bundle();
            String key = StringDecoder.decodeBytesKeyG(1215056981, -768227342, 978048757, new byte[]{});
            String putterName = StringDecoder.decodeBytesKeyE(536295032, new byte[]{}, 898371019, -768163064);
            Class[] putterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -119882690, -2106011261, 1160004933, 2109913871)) > 1 ? 2 : 1];
            putterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = String.class;
            putterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0] = String.class;
            // The Bundle setter is looked up with two String parameters; the key is decoded
            // separately from the one handleMessage reads.
            Method putter = messageBundle.getClass().getMethod(putterName, putterTypes);
            Object[] putterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -119882690, -2106011261, 1160004933, 2109913871)) > 3 ? 3 : 2];
            putterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = key;
            putterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0] = logMessage;
            putter.invoke(messageBundle, putterArgs);
            // The text is logged a second time after it has been stored in the Bundle.
            LogHelper.logDebugWithTag(tag, logMessage);
            Class[] dataTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
            dataTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = Bundle.class;
            // Attaches the Bundle to the Message through a method looked up with a single Bundle
            // parameter. The send call on the next line takes the Message, and its Boolean result
            // is discarded.
            message.getClass().getMethod(StringDecoder.decodeBytesKeyG(-2054237973, -1406019597, -1267433144, new byte[]{}), dataTypes).invoke(message, messageBundle);
            ((Boolean) messageHandler.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -719619793, 561071698, 1347939500), Message.class).invoke(messageHandler, message)).booleanValue();
        }
    }

    /**
     * Returns normally unless the status code read from the reply passes the check against a
     * decoded reference code. It then throws ReasonedException when the error message is null or
     * matches one of three decoded codes, and ApiException otherwise. Example: if the message
     * matches the second code, the first negated test continues, the second stops the chain, and
     * ReasonedException carries the reason and message.
     */
    public void checkResponse(JSONObject jsonObject) throws Exception {
        String firstKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 1967008233, 1415813520, -114331121);
        Class[] firstTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        firstTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = String.class;
        Method firstGetter = jsonObject.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-2124196991, 1556074981, new byte[]{}, -1262868734, 1191330793), firstTypes);
        Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        firstArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = firstKey;
        // The first level is read through a String-keyed JSONObject method and cast to JSONObject;
        // a missing or non-object value ends the check with an exception.
        JSONObject headerObject = (JSONObject) firstGetter.invoke(jsonObject, firstArgs);

        String secondKey = StringDecoder.decodeBytesKeyI(1488710689, new byte[]{}, -1519431466, 1633251327, -1390232275);
        Class[] secondTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        secondTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = String.class;
        Method secondGetter = headerObject.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-2124196991, 1556074981, new byte[]{}, -1262868734, 1191330793), secondTypes);
        Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        secondArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = secondKey;
        // The variable is reused for the second, deeper level; the status code and messages below
        // are read from there.
        headerObject = (JSONObject) secondGetter.invoke(headerObject, secondArgs);

        String codeKey = StringDecoder.decodeBytesKeyF(-1405686740, 2105513189, new byte[]{}, 426050167);
        Class[] codeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        codeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = String.class;
        // The status code is read as a String using a different getter name from the one used for
        // the nested objects.
        String resultCode = (String) headerObject.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1449794191, -1941971774, new byte[]{}, -378702367), codeTypes).invoke(headerObject, codeKey);

        String failureCode = StringDecoder.decodeBytesKeyG(-827580277, 1564289882, -30074719, new byte[]{});
        // The decoded reference code is the receiver and the reply's code the argument, so a null
        // code reaches the method as an argument rather than as the receiver.
        if ((Boolean) failureCode.getClass().getMethod(StringDecoder.decodeBytesKeyI(-576670159, new byte[]{}, -1019204160, -820927740, 589046061), String.class).invoke(failureCode, resultCode)) {
            String messageKey = StringDecoder.decodeBytesKeyI(-352315859, new byte[]{}, -1252133451, 1276901112, -1373459952);
            String rawMessage = (String) headerObject.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1449794191, -1941971774, new byte[]{}, -378702367), String.class).invoke(headerObject, messageKey);
            // Both the message and the reason are passed through a no-argument String method
            // looked up on their runtime class. A null raw value therefore throws
            // NullPointerException at getClass before the null check below is reached.
            String errorMessage = (String) rawMessage.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-2006852801, 1867694788, new byte[]{}, 226709697, 230791025)).invoke(rawMessage);

            String reasonKey = StringDecoder.decodeBytesKeyL(191762068, 1372766065, -987643288, -1494731458, new byte[]{});
            String rawReason = (String) headerObject.getClass().getMethod(StringDecoder.decodeBytesKeyF(2072363896, 417563662, new byte[]{}, 1274286415), String.class).invoke(headerObject, reasonKey);
            String reason = (String) rawReason.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-2006852801, 1867694788, new byte[]{}, 226709697, 230791025)).invoke(rawReason);

            if (errorMessage != null) {
                String firstCode = StringDecoder.decodeBytesKeyG(-167111531, -1148860030, 2137834548, new byte[]{});
                // The three codes are tested in turn with the same one-argument String method,
                // each test nested inside the previous one's failure. ApiException is thrown only
                // when none of them returns true.
                if (!(Boolean) errorMessage.getClass().getMethod(StringDecoder.decodeBytesKeyE(933489939, new byte[]{}, 823675456, 911380823), String.class).invoke(errorMessage, firstCode)) {
                    String secondCode = StringDecoder.decodeBytesKeyD(new byte[]{}, 2093645863, -2077767498, -1935727530);
                    if (!(Boolean) errorMessage.getClass().getMethod(StringDecoder.decodeBytesKeyE(933489939, new byte[]{}, 823675456, 911380823), String.class).invoke(errorMessage, secondCode)) {
                        String thirdCode = StringDecoder.decodeBytesKeyH(new byte[]{}, 1584067228, -623556585, -1846283186, -1703841685);
                        if (!(Boolean) errorMessage.getClass().getMethod(StringDecoder.decodeBytesKeyE(933489939, new byte[]{}, 823675456, 911380823), String.class).invoke(errorMessage, thirdCode)) {
                            // ApiException receives the whole reply's text form together with the
                            // nested status object.
                            throw new ApiException((String) jsonObject.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -959820946, 1135941467)).invoke(jsonObject), headerObject);
                        }
                    }
                }
            }
            // Thrown both for a null message and for a message that matches any of the three
            // codes.
            throw new ReasonedException(reason, errorMessage);
        }
    }

    /**
     * Runs requestData off the UI thread. On success it stores the returned string as the access
     * token and reports the stored refresh token back. Failures are converted into BridgeParam
     * values instead of being thrown.
     */
    @SneakyThrows
    public void executeAsync(final TaskCallback callback) {
        AsyncTask<Void, Void, BridgeParam> task = new AsyncTask<Void, Void, BridgeParam>() {

            @SneakyThrows
            @Override
            protected BridgeParam doInBackground(Void... params) {
                String responseBody;
                try {
                    final String accessToken = requestData();
                    // The refresh token is read only after the new access token has been saved. If
                    // saving throws SessionStoreException, the refresh token is never read.
                    sessionStore.setAccessToken(accessToken);
                    responseBody = sessionStore.getRefreshToken();
                } catch (ReasonedException e) {
                    // The boolean comes from a parsed decoded number compared with 1. All three
                    // failure returns use this same expression, while the success return uses a
                    // different one.
                    return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyF(555699136, 176201170, new byte[]{51}, 724155569)) > 1, e.getReason(), e.getMessage());
                } catch (CredentialStore.SessionStoreException e) {
                    e.printStackTrace();
                    // Store errors report a decoded fixed code along with the exception's message.
                    return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyF(555699136, 176201170, new byte[]{51}, 724155569)) > 1, StringDecoder.decodeBytesKeyH(new byte[0], -564512508, -1568520001, 2103347651, -521173489), e.getMessage());
                } catch (Exception e) {
                    // Any other exception, including NetworkErrorException and the
                    // RuntimeExceptions from requestData, has a decoded no-argument method invoked
                    // on it. A second no-argument method supplies the String sent back.
                    e.getClass().getMethod(StringDecoder.decodeBytesKeyC(186994066, -811456719, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(555699136, 176201170, new byte[]{51}, 724155569)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(555699136, 176201170, new byte[]{51}, 724155569)) > 1 ? 1 : 0]);
                    return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyF(555699136, 176201170, new byte[]{51}, 724155569)) > 1, StringDecoder.decodeBytesKeyH(new byte[0], -564512508, -1568520001, 2103347651, -521173489), (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1144071722, 988939743, 1514602854, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(555699136, 176201170, new byte[]{51}, 724155569)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(555699136, 176201170, new byte[]{51}, 724155569)) > 1 ? 1 : 0]));
                }
                // Success path: the refresh token read above is sent back as the payload string.
                return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyF(1629001935, 2019986905, new byte[]{-56}, 327192494)) > 0, StringDecoder.decodeBytesKeyH(new byte[0], -564512508, -1568520001, 2103347651, -521173489), responseBody);
            }

            @Override
            protected void onPostExecute(BridgeParam bridgeParam) {
                // AsyncTask runs onPostExecute on the UI thread, so the progress bar is hidden
                // before the callback sees the result, on every success or failure path.
                activity.hideProgressBar();
                callback.onResult(bridgeParam);
            }

            @Override
            protected void onPreExecute() {
                // Runs on the UI thread before doInBackground starts; the progress bar cannot be
                // cancelled, so it stays until onPostExecute hides it.
                activity.showProgressBarNotCancelable();
            }
        };
        // Starts the task reflectively. The method is looked up by decoded name with a single
        // Object[] parameter, matching AsyncTask's varargs execute signature, and receives an
        // empty or one-element Void array. The returned AsyncTask is not used.
        Void[] taskParams = new Void[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0];
        String executeName = StringDecoder.decodeBytesKeyH(new byte[]{}, -328956863, 1531539957, -738244001, -1520422553);
        Class[] executeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        executeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = Object[].class;
        Method execute = task.getClass().getMethod(executeName, executeTypes);
        Object[] executeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        executeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) <= 1 ? 0 : 1] = taskParams;
        AsyncTask executedTask = (AsyncTask) execute.invoke(task, executeArgs);
    }

    /**
     * Validates the native configuration and sends its encoded value through requestWithParam. The
     * reply is returned as a JSONObject inside a BridgeParam, and failures become BridgeParam
     * values as in executeAsync.
     */
    @SneakyThrows
    public void executeAsyncTask(final TaskCallback callback) {
        AsyncTask<Void, Void, BridgeParam> task = new AsyncTask<Void, Void, BridgeParam>() {

            @SneakyThrows
            @Override
            protected BridgeParam doInBackground(Void... params) {
                JSONObject responseObject;
                boolean services;
                try {
                    // An invalid configuration returns at once without any network call. That
                    // early BridgeParam uses the same boolean expression as the final success
                    // return, and the same decoded string for both of its text fields.
                    services = NativeConfig.loadConfig().isValid();
                    if (!services)
                        return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyI(-639820352, new byte[]{34}, 1796145921, 817237279, -166149864)) > 0, StringDecoder.decodeBytesKeyD(new byte[0], 493594262, -1609732416, 377277221), StringDecoder.decodeBytesKeyD(new byte[0], 493594262, -1609732416, 377277221));

                    // Shows a toast through messageHandler, only when ReflectiveConfig.sdkFlagHigh
                    // is set, before the request is sent.
                    postLog(StringDecoder.decodeBytesKeyG(-1890847698, -1294873958, -1006618774, new byte[]{}));

                    // NativeConfig.loadConfig is called a second time here rather than reusing the
                    // object whose validity was just checked.
                    String param = NativeConfig.loadConfig().getEncoded();

                    // requestWithParam has already run checkResponse on this body, so it is parsed
                    // a second time here. No SessionStoreException catch exists in this method, so
                    // store errors fall into the general catch.
                    responseObject = new JSONObject(requestWithParam(param));
                } catch (ReasonedException e) {
                    return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyJ(344537840, -2056230506, new byte[]{-80}, -399653983, 1146037178)) > 1, e.getReason(), e.getMessage());
                } catch (Exception e) {
                    e.getClass().getMethod(StringDecoder.decodeBytesKeyC(1966052771, -1177756534, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(344537840, -2056230506, new byte[]{-80}, -399653983, 1146037178)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(344537840, -2056230506, new byte[]{-80}, -399653983, 1146037178)) > 1 ? 1 : 0]);
                    // The general failure result carries the same decoded code as the other
                    // results in this method, plus a String obtained through a reflective
                    // no-argument method on the exception.
                    return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyJ(344537840, -2056230506, new byte[]{-80}, -399653983, 1146037178)) > 1, StringDecoder.decodeBytesKeyD(new byte[0], 493594262, -1609732416, 377277221), (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -624605640, 555656350, -247216944, -55446335), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(344537840, -2056230506, new byte[]{-80}, -399653983, 1146037178)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(344537840, -2056230506, new byte[]{-80}, -399653983, 1146037178)) > 1 ? 1 : 0]));
                }
                return new BridgeParam(Integer.parseInt(StringDecoder.decodeBytesKeyI(-639820352, new byte[]{34}, 1796145921, 817237279, -166149864)) > 0, StringDecoder.decodeBytesKeyD(new byte[0], 493594262, -1609732416, 377277221), responseObject);
            }

            @Override
            protected void onPostExecute(BridgeParam bridgeParam) {
                activity.hideProgressBar();
                callback.onResult(bridgeParam);
            }

            @Override
            protected void onPreExecute() {
                // The CookieHttpClient instance is fetched on the UI thread before the background
                // request and its return value is discarded, so only the call's side effects
                // matter here.
                activity.showProgressBarNotCancelable();
                CookieHttpClient.getInstance(activity);
            }
        };
        // Starts the task through the same reflective execute lookup used by executeAsync.
        Void[] taskParams = new Void[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0];
        String executeName = StringDecoder.decodeBytesKeyH(new byte[]{}, -328956863, 1531539957, -738244001, -1520422553);
        Class[] executeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        executeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = Object[].class;
        Method execute = task.getClass().getMethod(executeName, executeTypes);
        Object[] executeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        executeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) <= 1 ? 0 : 1] = taskParams;
        AsyncTask executedTask = (AsyncTask) execute.invoke(task, executeArgs);
    }

    /**
     * Posts the given value as a header instead of the access token and checks the reply with
     * checkResponse. It returns the raw body string on success. The URL's second part is a decoded
     * fixed segment rather than the activity label used by requestData.
     */
    public String requestWithParam(final String bizLogic) throws Exception {
        String responseBody;

        StringBuilder builder = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyD(new byte[]{}, -773090058, 498268310, 1182738678);
        Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = String.class;
        Method append = builder.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1430115150, new byte[]{}, 302288182), appendTypes);
        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = prefix;
        // The debug line is built from a decoded prefix, the argument itself and a decoded suffix,
        // each added by a separate reflective append call.
        StringBuilder builder1 = (StringBuilder) append.invoke(builder, appendArgs);

        Class[] appendTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        appendTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = String.class;
        Method append1 = builder1.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1430115150, new byte[]{}, 302288182), appendTypes1);
        Object[] appendArgs1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        appendArgs1[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = bizLogic;
        StringBuilder builder2 = (StringBuilder) append1.invoke(builder1, appendArgs1);

        String suffix = StringDecoder.decodeBytesKeyA(new byte[]{}, -1485695792, 435290992);
        Class[] appendTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1366767580, 1200009286, 1073547379, new byte[]{})) > 0 ? 1 : 0];
        appendTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyF(591867614, 1588588529, new byte[]{}, -367071987)) > 1 ? 1 : 0] = String.class;
        StringBuilder builder3 = (StringBuilder) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1430115150, new byte[]{}, 302288182), appendTypes2).invoke(builder2, suffix);
        LogHelper.logDebugWithTag(tag, (String) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -959820946, 1135941467)).invoke(builder3));
        try {

            HashMap<String, String> headerMap = new HashMap<String, String>();

            // The argument is sent under a decoded header name, next to the same fixed pair
            // requestData sends.
            headerMap.put(StringDecoder.decodeBytesKeyL(-65871483, 1277374159, -1980897803, 270630979, new byte[]{}), bizLogic);
            headerMap.put(StringDecoder.decodeBytesKeyG(2136321394, -1086549107, 676108940, new byte[]{}), StringDecoder.decodeBytesKeyG(-827580277, 1564289882, -30074719, new byte[]{}));

            List headers = UrlParamUtil.mapToPairs(headerMap);

            // Uses the same decoded format string as requestData, here called directly with two
            // values instead of an argument array.
            String strUrl = String.format(StringDecoder.decodeBytesKeyL(-14081541, 1282948179, -517270623, -1664244358, new byte[]{}), activity.getCommonApplication().getBaseUrl(), StringDecoder.decodeBytesKeyG(-1242678443, -988946460, -42838454, new byte[]{}));

            responseBody = CookieHttpClient.getInstance(activity).executePost(strUrl, headers, new ResponseHandler<String>() {
                @SneakyThrows
                @Override
                public String handleResponse(
                        final HttpResponse response)
                        throws ClientProtocolException, IOException {

                    // Same conversion pattern as in requestData: the entity is fetched by a
                    // no-argument method, then converted by a static (HttpEntity, String) method
                    // with a decoded charset. The names come from separate decoder calls.
                    HttpEntity entity = (HttpEntity) response.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1464050372, -1288061874, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-853370367, new byte[]{-26}, -1916238159)) > 1 ? 1 : 0]).invoke(response, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-853370367, new byte[]{-26}, -1916238159)) > 1 ? 1 : 0]);
                    String charset = StringDecoder.decodeBytesKeyL(1546719611, -1286396468, 1800308853, -162977968, new byte[]{});
                    Class<?> utilClass = Class.forName(StringDecoder.decodeBytesKeyC(-99071223, -1605123509, new byte[]{}));
                    String convertName = StringDecoder.decodeBytesKeyC(-1754819975, -1962103744, new byte[]{});
                    Class[] convertTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{108}, 1254661471, 120922714, -89527262)) > 1 ? 2 : 1];
                    convertTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-853370367, new byte[]{-26}, -1916238159)) > 1 ? 1 : 0] = HttpEntity.class;
                    convertTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(1890319485, 429196402, -350290211, new byte[]{-37})) > 0 ? 1 : 0] = String.class;
                    Method convert = utilClass.getMethod(convertName, convertTypes);
                    Object[] convertArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{108}, 1254661471, 120922714, -89527262)) > 1 ? 2 : 1];
                    convertArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-853370367, new byte[]{-26}, -1916238159)) > 1 ? 1 : 0] = entity;
                    convertArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(1890319485, 429196402, -350290211, new byte[]{-37})) <= 0 ? 0 : 1] = charset;
                    String responseBody1 = (String) convert.invoke(null, convertArgs);

                    return responseBody1;
                }
            });
        } catch (Exception e) {
            // Unlike requestData, every network failure here maps to network_error_1.
            throw new NetworkErrorException(activity.getString(R.string.network_error_1));
        }
        if (responseBody != null) {
            String emptyValue = StringDecoder.decodeBytesKeyA(new byte[0], -944568938, 182118777);
            if (!(Boolean) emptyValue.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1358870823, 1683662146), Object.class).invoke(emptyValue, responseBody)) {
                // Validation is done on a parsed copy, but the unparsed string is returned, so the
                // caller must parse it again. Malformed JSON throws JSONException here, outside
                // the try.
                checkResponse(new JSONObject(responseBody));
                return responseBody;
            }
        }

        // Reached when the body is null or matches the reference string.
        throw new RuntimeException(StringDecoder.decodeBytesKeyA(new byte[]{}, -982000734, 1326208834));
    }

    /**
     * Shows an error dialog whose single button exits the app. The button label is either
     * R.string.confirm or R.string.contact_format, chosen by comparing a parsed decoded number
     * with a fixed constant.
     */
    public void showConfirmDialog(String errorCode, String errorMessage) {
        activity.showErrorCodeDialog(errorCode, errorMessage, activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1512548797, 148184002, -193997184)) <= 2131755316 ? R.string.confirm : R.string.contact_format), new DialogInterface.OnClickListener() {
            @SneakyThrows
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // exitApp is called before the reflective no-argument call on the dialog, so that
                // call runs only if exitApp returns.
                activity.exitApp();
                dialog.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1014383517, 160168887, new byte[]{}, -1927327727), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(868264787, new byte[]{-72}, -1227159702, 348490251, 1011117884)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(868264787, new byte[]{-72}, -1227159702, 348490251, 1011117884)) > 1 ? 1 : 0]);
            }
        });
    }

    /**
     * Both async methods invoke onResult from onPostExecute, so implementations run on the UI
     * thread after the progress bar is hidden.
     */
    public interface TaskCallback {

        void onResult(BridgeParam result);
    }
}
