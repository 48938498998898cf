/*
 * A single shared instance posts device and session parameters to a server and turns the JSON
 * reply into a ParamItem for a callback. execute starts an AsyncTask that shows a progress bar,
 * calls fetchData on a background thread, wraps either the parsed JSON or the failure into a
 * ParamItem, then hides the bar and calls the callback. fetchData builds the request, reads the
 * body as a string and runs validateResponse before its own checks on a nested object.
 * validateResponse raises ReasonedException or ApiException for error replies, and execute maps
 * each to a different ParamItem. The activity field is shared state that every getInstance call
 * replaces, and running tasks read it when they use it, not when they start.
 */
package unnamed;

import android.accounts.NetworkErrorException;
import android.os.AsyncTask;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.json.JSONObject;

/**
 * Holds one activity reference and issues the request through it; device info, preferences, the
 * session key, string resources and the progress bar all come from that activity.
 */
public class DataFetcher {
    /**
     * Log tag passed to LogHelper in onPreExecute.
     */
    public static final String TAG = ("");
    /**
     * Replaced on each getInstance call; read by fetchData and by the task callbacks at the moment
     * they run.
     */
    CommonActivity activity = (null);
    /**
     * Created on the first getInstance call and reused for the life of the process.
     */
    private static DataFetcher instance = (null);
    private void setActivity(CommonActivity activity) { this.activity = (activity); }
    /**
     * Every call, including the first, points the shared instance at the given activity, so a
     * later call changes which activity an unfinished task will touch.
     */
    public static DataFetcher getInstance(CommonActivity activity) {
        if (DataFetcher.instance != null) { DataFetcher.instance.setActivity(activity); return DataFetcher.instance; }
        DataFetcher.instance = (new DataFetcher());
        DataFetcher.instance.setActivity(activity);
        return DataFetcher.instance;
    }

    /**
     * Returns the parsed reply only when the response exists, passes validateResponse, and the
     * error-code value in the nested object passes the same Boolean check used on the raw body;
     * every other path throws.
     */
    public JSONObject fetchData() throws Exception {
        String responseInString = (null);
        // Any Exception raised while building the request or during the POST, including ones
        // rethrown from the handler, becomes a NetworkErrorException carrying one of two network
        // error strings; an Error passes through unchanged.
        try {
            // A HashMap keeps one value per key, so a later put with an equal key replaces the
            // earlier value, and the pair order handed to mapToPairs follows the map's iteration
            // order.
            HashMap<String, String> defaultParams = new HashMap<>();
            // The MAC address is stored under two separate put calls.
            defaultParams.put(StringDecoder.decodeBytesKeyI(-797299332, new byte[]{77, -52, -73, 50, 65, -55, -80, 31, 69, -34, -89}, -1558616687, -1062221492, -1831135076), DeviceInfo.getMacAddress(activity));
            defaultParams.put(StringDecoder.decodeBytesKeyJ(264436162, -39577512, new byte[]{}, -1247813580, 672740584), DeviceInfo.getMacAddress(activity));
            defaultParams.put(StringDecoder.decodeBytesKeyI(-1423216845, new byte[]{}, 1399442087, 278698171, 1172348025), StringDecoder.decodeBytesKeyA(new byte[]{}, -1336645744, 1311677752));
            defaultParams.put(StringDecoder.decodeBytesKeyG(-1041591132, 406085362, -846384832, new byte[]{}), DeviceInfo.getVersionName(activity));
            // Reads the stored value for KEY_TYPE from PreferenceStore.
            defaultParams.put(StringDecoder.decodeBytesKeyF(1130386152, 1910679421, new byte[]{}, -2126150516), (PreferenceStore.getInstance(activity)).getValue(PreferenceStore.Key.KEY_TYPE));
            defaultParams.put(StringDecoder.decodeBytesKeyA(new byte[]{}, 1474681664, -535929585), StringDecoder.decodeBytesKeyG(-1590153599, 298855363, -2005468292, new byte[]{}));
            defaultParams.put(StringDecoder.decodeBytesKeyI(359402428, new byte[]{}, 1246337852, -1605828206, -1248318255), StringDecoder.decodeBytesKeyE(-1647826182, new byte[]{}, 2138259543, 1778649222));

            // Turns the map into name/value pairs that form the POST body.
            final List<BasicNameValuePair> params = (UrlParamUtil.mapToPairs(defaultParams));
            final String urlFormat = (StringDecoder.decodeBytesKeyF(-1263099420, -848602476, new byte[]{}, 2030430606));
            // The array length and the slots filled below come from parsed decoded numbers;
            // String.format ignores extra arguments but throws if the format needs more than
            // supplied.
            final Object[] urlArgs = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1336645744, 1311677752)) > 1) ? (2) : (1)];
            // The session key from the application object is one of the URL arguments.
            urlArgs[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) > 1) ? (1) : (0)] = ((activity.getCommonApplication())).getSessionKey();
            urlArgs[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1590153599, 298855363, -2005468292, new byte[]{})) > 0) ? (1) : (0)] = StringDecoder.decodeBytesKeyD(new byte[]{}, 1819033620, -215911373, -42139845);
            final String url = (String.format(urlFormat, urlArgs));
            // executePost calls the handler with the HTTP response, and the handler's String
            // becomes responseInString.
            responseInString = ((CookieHttpClient.getInstance(activity)).executePost(url, params, new ResponseHandler<String>() {
                @Override
                public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
                    try {
                        // A method on the response is called by reflection and its result cast to
                        // HttpEntity; an exception inside it arrives wrapped in
                        // InvocationTargetException and goes to sneakyThrow.
                        final HttpEntity entity = ((HttpEntity) (response.getClass()).getMethod(StringDecoder.decodeBytesKeyF(1413336502, 1392803941, new byte[]{}, 1525222347), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyK(1752084816, -984130091, -1967630850, new byte[]{55}, -117953901)) > 1) ? (1) : (0)]).invoke(response, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyK(1752084816, -984130091, -1967630850, new byte[]{55}, -117953901)) > 1) ? (1) : (0)]));
                        // Charset name handed to the static utility method with the entity.
                        final String charset = (StringDecoder.decodeBytesKeyJ(1052615749, -1056042190, new byte[]{}, 380343222, -279812605));
                        // Loads the utility class by name; if it cannot be found,
                        // ClassNotFoundException is rethrown and ends up as the
                        // NetworkErrorException.
                        final Class<?> utilityClass = (Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -172710752, 2035242666)));
                        final String utilityMethodName = (StringDecoder.decodeBytesKeyJ(1956806828, -1070487200, new byte[]{}, -723838705, -1440266304));
                        // The types stored here must match the public static method's signature
                        // exactly, or getMethod throws NoSuchMethodException.
                        final Class[] parameterTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-58}, -124865250, 1282469561, -428255512)) > 3) ? (3) : (2)];
                        parameterTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyK(1752084816, -984130091, -1967630850, new byte[]{55}, -117953901)) > 1) ? (1) : (0)] = HttpEntity.class;
                        parameterTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -211141107, 810279571)) > 0) ? (1) : (0)] = String.class;
                        final Method utilityMethod = (utilityClass.getMethod(utilityMethodName, parameterTypes));
                        // Argument slots mirror the parameter-type slots, so the entity and the
                        // charset must go where HttpEntity and String were placed.
                        final Object[] arguments = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-58}, -124865250, 1282469561, -428255512)) <= 3) ? (2) : (3)];
                        arguments[(Integer.parseInt(StringDecoder.decodeBytesKeyK(1752084816, -984130091, -1967630850, new byte[]{55}, -117953901)) > 1) ? (1) : (0)] = entity;
                        arguments[(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -211141107, 810279571)) <= 0) ? (0) : (1)] = charset;
                        // static call, so no receiver
                        return ((String) utilityMethod.invoke(null, arguments));
                    } catch (Throwable thrown) { throw sneakyThrow(thrown); }
                }
            }));
        } catch (Exception e) { throw (new NetworkErrorException(activity.getString(((Integer.parseInt(StringDecoder.decodeBytesKeyF(229185116, 748617995, new byte[]{}, -1911286804)) > 2131755829)) ? (R.string.network_error_2) : (R.string.network_error_1)))); }
        // A null body skips all checks and reaches the final RuntimeException.
        if (responseInString != null) {
            final String referenceValue = (StringDecoder.decodeBytesKeyI(-1741313859, new byte[0], -986409713, 460243762, -1710188149));
            final String checkName = (StringDecoder.decodeBytesKeyF(197170503, -28709223, new byte[]{}, 157561716));
            final Class[] checkTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1590153599, 298855363, -2005468292, new byte[]{})) > 0) ? (1) : (0)];
            checkTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) > 1) ? (1) : (0)] = Object.class;
            // Looks up a Boolean-returning method with one Object parameter on the reference
            // string and calls it with the body.
            final Method check = (referenceValue.getClass().getMethod(checkName, checkTypes));
            final Object[] checkArguments = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1590153599, 298855363, -2005468292, new byte[]{})) > 0) ? (1) : (0)];
            checkArguments[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) > 1) ? (1) : (0)] = responseInString;
            // Only a false result leads to parsing; a true result falls through to the final
            // RuntimeException.
            if (!((Boolean) check.invoke(referenceValue, checkArguments))) {
                JSONObject jsonObject = (null);
                // Malformed text makes the JSONObject constructor throw JSONException, which is
                // outside the try above and reaches execute's general Exception branch.
                jsonObject = (new JSONObject(responseInString));
                // Must run before the nested lookup so error replies become ReasonedException or
                // ApiException instead of the generic RuntimeException.
                validateResponse(responseInString, jsonObject);
                // Two-step key path for getNestedObject; its entries come from the same decode
                // calls as the result and error keys in validateResponse.
                final String[] path = new String[(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1336645744, 1311677752)) > 3) ? (3) : (2)];
                path[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) > 1) ? (1) : (0)] = StringDecoder.decodeBytesKeyF(-1925977837, 1798181900, new byte[]{}, -1713146200);
                path[1] = StringDecoder.decodeBytesKeyF(-1567787666, 279416016, new byte[]{}, 1434900768);
                JSONObject apiObject = (JsonHelper.getNestedObject(jsonObject, path));
                final String errorCodeKey = (StringDecoder.decodeBytesKeyH(new byte[]{}, -975359452, -1206658696, -1243062607, -1957557857));
                // Reads a String value under the decoded key through a reflected getter on the
                // nested object.
                String errorCode = ((String) apiObject.getClass().getMethod(StringDecoder.decodeBytesKeyJ(820936876, -1555361662, new byte[]{}, 1094555749, 1639647631), String.class).invoke(apiObject, errorCodeKey));
                // A missing value skips the check and leads to the RuntimeException below.
                if (errorCode != null) {
                    final String expectedValue = (StringDecoder.decodeBytesKeyI(-1741313859, new byte[0], -986409713, 460243762, -1710188149));
                    // Same method and reference string as the raw-body check; only a false result
                    // returns the full reply.
                    if (!((Boolean) expectedValue.getClass().getMethod(StringDecoder.decodeBytesKeyF(197170503, -28709223, new byte[]{}, 157561716), Object.class).invoke(expectedValue, errorCode))) {
                        return (jsonObject);
                    }
                }
                // Thrown when the error-code value is absent or the check is true; execute reports
                // it through its general branch.
                throw (new RuntimeException(StringDecoder.decodeBytesKeyC(781452226, -1043177075, new byte[]{})));
            }
        }
        // Reached when the body is null or the first check returned true.
        throw (new RuntimeException(StringDecoder.decodeBytesKeyH(new byte[]{}, -1147237681, -1124884606, 1534503430, -1560438758)));
    }

    /**
     * Gets exactly one ParamItem per execute call, from onPostExecute.
     */
    public interface RequestCallback {
        void onResult(ParamItem item);
    }

    /**
     * Builds the task, then starts it by a reflected method on the task's class; exceptions from
     * lookup or start are rethrown unchecked.
     */
    public void execute(final RequestCallback callback) {
        try {
            final AsyncTask<Void, Void, ParamItem> task = (new AsyncTask<Void, Void, ParamItem>() {
                @Override
                protected void onPreExecute() {
                    LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyI(1496295031, new byte[]{}, 424998427, -1567381057, -1734727098));
                    // The bar cannot be dismissed by the user; onPostExecute is what hides it.
                    activity.showProgressBarNotCancelable();
                }
                @Override
                protected ParamItem doInBackground(Void... params) {
                    try {
                        JSONObject jsonObject = (null);
                        try {
                            // Runs the blocking request off the calling thread.
                            jsonObject = (fetchData());
                        } catch (final ReasonedException re) { return (new ParamItem(((Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-73}, 420414309, -1625955070, -41877548)) > 1)), re.getReason(), re.getMessage())); }
                        catch (final ApiException ae) { return (new ParamItem(((Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-73}, 420414309, -1625955070, -41877548)) > 1)), ae.lookupValue(), ae.lookupFallbackValue())); }
                        catch (final Exception e) {
                            // Calls a method on the exception by name through reflection and drops
                            // its result before the item is built.
                            e.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1787048980, new byte[]{}, -150498209, -368886404, 1470483844), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-73}, 420414309, -1625955070, -41877548)) > 1) ? (1) : (0)]).invoke(e, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-73}, 420414309, -1625955070, -41877548)) > 1) ? (1) : (0)]);
                            // The message text comes from another reflected String method on the
                            // exception; the flag uses the same decoded comparison as the two
                            // specific branches.
                            return (new ParamItem(((Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-73}, 420414309, -1625955070, -41877548)) > 1)), StringDecoder.decodeBytesKeyA(new byte[0], -285761279, -1917263014), (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyF(-247786722, 1816502621, new byte[]{}, 1891069862), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-73}, 420414309, -1625955070, -41877548)) > 1) ? (1) : (0)]).invoke(e, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-73}, 420414309, -1625955070, -41877548)) > 1) ? (1) : (0)])));
                        }
                        // Success flag comes from a different decoded comparison than the failure
                        // flags, with the JSON object as payload.
                        return (new ParamItem(((Integer.parseInt(StringDecoder.decodeBytesKeyC(-234052594, 2130590615, new byte[]{-82})) > 0)), StringDecoder.decodeBytesKeyA(new byte[0], -285761279, -1917263014), jsonObject));
                    } catch (Throwable thrown) { throw sneakyThrow(thrown); }
                }
                @Override
                protected void onPostExecute(ParamItem result) {
                    // Hides the bar before the callback so the callback can show its own UI.
                    activity.hideProgressBar();
                    callback.onResult(result);
                }
            });
            // Passed as the task's params array; doInBackground ignores its contents.
            final Void[] taskParams = new Void[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) > 1) ? (1) : (0)];
            final String startName = (StringDecoder.decodeBytesKeyL(2095566465, 1547274493, -704367537, -172332409, new byte[]{}));
            final Class[] startTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1590153599, 298855363, -2005468292, new byte[]{})) > 0) ? (1) : (0)];
            // A generic varargs parameter erases to Object[], so the lookup must use
            // Object[].class to match.
            startTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) > 1) ? (1) : (0)] = Object[].class;
            // getMethod also finds public methods inherited from AsyncTask, so the anonymous
            // subclass works.
            final Method start = (task.getClass().getMethod(startName, startTypes));
            final Object[] startArguments = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1590153599, 298855363, -2005468292, new byte[]{})) > 0) ? (1) : (0)];
            startArguments[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) <= 1) ? (0) : (1)] = taskParams;
            // The reflected call's return value is cast to AsyncTask.
            final AsyncTask startedTask = ((AsyncTask) start.invoke(task, startArguments));
        } catch (Throwable thrown) { throw sneakyThrow(thrown); }
    }

    /**
     * Returns normally unless the status value passes the Boolean check; in that case it always
     * throws, either ReasonedException or ApiException.
     */
    public void validateResponse(final String responseInString, final JSONObject jsonObject) throws Exception {
        final String statusKey = (StringDecoder.decodeBytesKeyE(-1893368655, new byte[]{}, -979684069, 1659792892));
        final String getterName = (StringDecoder.decodeBytesKeyH(new byte[]{}, 1125354785, -1685843747, -496466378, 950266067));
        final Class[] getterTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1590153599, 298855363, -2005468292, new byte[]{})) > 0) ? (1) : (0)];
        getterTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) > 1) ? (1) : (0)] = String.class;
        // Reflected getter on the JSON object taking a String key.
        final Method getter = (jsonObject.getClass().getMethod(getterName, getterTypes));
        final Object[] getterArguments = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1590153599, 298855363, -2005468292, new byte[]{})) > 0) ? (1) : (0)];
        getterArguments[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) > 1) ? (1) : (0)] = statusKey;
        // Value of the status field, passed to the check below.
        String errorCode = ((String) getter.invoke(jsonObject, getterArguments));
        final String expectedValue = (StringDecoder.decodeBytesKeyA(new byte[]{}, -572940159, 1425882753));
        final String checkName = (StringDecoder.decodeBytesKeyL(2067074512, -790183751, -1581248968, 1225981858, new byte[]{}));
        final Class[] checkTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1590153599, 298855363, -2005468292, new byte[]{})) > 0) ? (1) : (0)];
        checkTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) > 1) ? (1) : (0)] = String.class;
        final Method check = (expectedValue.getClass().getMethod(checkName, checkTypes));
        final Object[] checkArguments = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1590153599, 298855363, -2005468292, new byte[]{})) > 0) ? (1) : (0)];
        checkArguments[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) > 1) ? (1) : (0)] = errorCode;
        // True marks an error reply; false returns and lets fetchData continue.
        if ((Boolean) check.invoke(expectedValue, checkArguments)) {
            // Same decode call as the first path entry in fetchData, so both read the same nested
            // object.
            final String resultKey = (StringDecoder.decodeBytesKeyF(-1925977837, 1798181900, new byte[]{}, -1713146200));
            final String objectGetterName = (StringDecoder.decodeBytesKeyK(-888708611, -588594566, -1262919832, new byte[]{}, -547645245));
            final Class[] objectGetterTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyG(-1590153599, 298855363, -2005468292, new byte[]{})) > 0) ? (1) : (0)];
            objectGetterTypes[(Integer.parseInt(StringDecoder.decodeBytesKeyE(-886324016, new byte[]{}, -1405339498, -1162583886)) > 1) ? (1) : (0)] = String.class;
            final JSONObject resultObject = ((JSONObject) jsonObject.getClass().getMethod(objectGetterName, objectGetterTypes).invoke(jsonObject, resultKey));
            // Same decode call as the second path entry in fetchData.
            final String errorKey = (StringDecoder.decodeBytesKeyF(-1567787666, 279416016, new byte[]{}, 1434900768));
            final JSONObject errorObject = ((JSONObject) resultObject.getClass().getMethod(StringDecoder.decodeBytesKeyK(-888708611, -588594566, -1262919832, new byte[]{}, -547645245), String.class).invoke(resultObject, errorKey));
            final String messageKey = (StringDecoder.decodeBytesKeyJ(-1805299939, -1933427710, new byte[]{}, -256159177, 1874040400));
            final String rawMessage = ((String) errorObject.getClass().getMethod(StringDecoder.decodeBytesKeyJ(820936876, -1555361662, new byte[]{}, 1094555749, 1639647631), String.class).invoke(errorObject, messageKey));
            // Message normalized through a no-argument String method before matching.
            final String errorMessage = ((String) rawMessage.getClass().getMethod(StringDecoder.decodeBytesKeyF(1604156010, -454713595, new byte[]{}, 532816094)).invoke(rawMessage));
            final String reasonKey = (StringDecoder.decodeBytesKeyF(1301852587, -2013893114, new byte[]{}, -34175682));
            final String rawReason = ((String) errorObject.getClass().getMethod(StringDecoder.decodeBytesKeyJ(820936876, -1555361662, new byte[]{}, 1094555749, 1639647631), String.class).invoke(errorObject, reasonKey));
            // Reason normalized the same way as the message.
            final String errorReason = ((String) rawReason.getClass().getMethod(StringDecoder.decodeBytesKeyF(1604156010, -454713595, new byte[]{}, 532816094)).invoke(rawReason));
            // a match on any known value leaves the block and raises ApiException instead
            knownError: {
                if (errorReason != null) {
                    // Normalizes the already normalized reason again before comparison.
                    final String normalized = ((String) errorReason.getClass().getMethod(StringDecoder.decodeBytesKeyF(1604156010, -454713595, new byte[]{}, 532816094)).invoke(errorReason));
                    final String candidate = (StringDecoder.decodeBytesKeyE(1711314303, new byte[]{}, -465302666, 628707280));
                    // A Boolean String method taking a String compares the reason with one
                    // candidate.
                    if ((Boolean) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -853809351, -1395357173), String.class).invoke(normalized, candidate)) {
                        break knownError;
                    }
                }
                // The message is tested against three candidates in turn with a method taking
                // CharSequence; the first match ends the search.
                if (errorMessage != null) {
                    final String normalized = ((String) errorMessage.getClass().getMethod(StringDecoder.decodeBytesKeyF(1604156010, -454713595, new byte[]{}, 532816094)).invoke(errorMessage));
                    final String candidate = (StringDecoder.decodeBytesKeyB(-1806468368, new byte[]{}, -999681819));
                    if ((Boolean) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1669953434, new byte[]{}, -818453100, -661795155, -676115180), CharSequence.class).invoke(normalized, candidate)) {
                        break knownError;
                    }
                }
                if (errorMessage != null) {
                    final String normalized = ((String) errorMessage.getClass().getMethod(StringDecoder.decodeBytesKeyF(1604156010, -454713595, new byte[]{}, 532816094)).invoke(errorMessage));
                    final String candidate = (StringDecoder.decodeBytesKeyH(new byte[]{}, -4085234, -1678865795, -843588986, 396714397));
                    if ((Boolean) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1669953434, new byte[]{}, -818453100, -661795155, -676115180), CharSequence.class).invoke(normalized, candidate)) {
                        break knownError;
                    }
                }
                if (errorMessage != null) {
                    final String normalized = ((String) errorMessage.getClass().getMethod(StringDecoder.decodeBytesKeyF(1604156010, -454713595, new byte[]{}, 532816094)).invoke(errorMessage));
                    final String candidate = (StringDecoder.decodeBytesKeyD(new byte[]{}, -392081942, -1990783486, 457280288));
                    if ((Boolean) normalized.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1669953434, new byte[]{}, -818453100, -661795155, -676115180), CharSequence.class).invoke(normalized, candidate)) {
                        break knownError;
                    }
                }
                // No candidate matched, so the caller gets the reason and message separately.
                throw (new ReasonedException(errorReason, errorMessage));
            }
            // Carries the raw body and the error object; execute reads them through lookupValue
            // and lookupFallbackValue.
            throw (new ApiException(responseInString, errorObject));
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time, so a checked exception escapes;
        // callers write throw before the call so the compiler treats the branch as ending, though
        // the method never returns.
        throw (T) thrown;
    }
}
