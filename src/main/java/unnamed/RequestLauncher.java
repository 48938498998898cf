/*
 * Sends one POST request off the main thread and turns the server's reply into a callback on a
 * CommandListener. launchRequest starts an AsyncTask whose background step builds the URL from the
 * application's server address and posts the activity's request parameters through
 * CookieHttpClient. The response body is converted to text by a method looked up by reflection.
 * onPostExecute receives that text on the main thread, runs a reflective check on it, and either
 * parses it as JSON into a CommandMessageData or falls back to onNamedCommand with fixed values.
 * Checked exceptions from the reflective calls pass through rethrow unchanged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The anonymous AsyncTask below keeps commonActivity and commandListener until it finishes, which
 * is what the StaticFieldLeak lint check reports.
 */
@SuppressLint("StaticFieldLeak")
public class RequestLauncher {
    static final String logTag = "";
    /**
     * Returns at once, and each call starts its own task. The outcome arrives only through
     * commandListener on the main thread, via onCommand or onNamedCommand. map is passed through
     * commonActivity.buildRequestParams before it is sent.
     */
    public static void launchRequest(final CommonActivity commonActivity, final HashMap<String, String> map, final CommandListener commandListener) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    try {
                        // The URL comes from String.format with two arguments: the server address
                        // and a second decoded value. The argument array's length and each slot
                        // index are computed at run time from decoded numeric strings.
                        String formatString = StringDecoder.decodeBytesKeyF(1945968826, 955297558, new byte[]{}, -1145484231);
                        Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(988491630, new byte[]{1}, -866786165, -291808726)) > 1 ? 2 : 1];
                        formatArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, -264810190, -1038050606, 60041841, 1679896984)) > 1 ? 1 : 0] = commonActivity.getCommonApplication().getServerAddress();
                        formatArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(764113582, 23695592, new byte[]{}, 1712305399)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, 1549284557, -1731203274, 160719088);
                        String format = String.format(formatString, formatArgs);
                        // The client is obtained per activity through getInstance. The parameter
                        // map is converted to name/value pairs by UrlParamUtil.mapToPairs.
                        String result = CookieHttpClient.getInstance(commonActivity).executePost(format, UrlParamUtil.mapToPairs(commonActivity.buildRequestParams(map)),
                                new ResponseHandler<String>() {
                                    @Override
                                    public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
                                        try {
                                            // The entity is fetched by a reflective call on the
                                            // response, using a method name decoded at run time.
                                            // It is then passed, with a decoded string, to a
                                            // static method that takes an HttpEntity and a String
                                            // on a class loaded by name. The String that method
                                            // returns becomes the body text.
                                            HttpEntity o = (HttpEntity) response.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1566013164, -1631295001, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-896125380, new byte[]{-84}, -1513148582, -1070188359)) > 1 ? 1 : 0]).invoke(response, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-896125380, new byte[]{-84}, -1513148582, -1070188359)) > 1 ? 1 : 0]);
                                            String stringArgument = StringDecoder.decodeBytesKeyK(-1915147589, 1946189181, 1126393987, new byte[]{}, -263798482);
                                            Class<?> converterClass = Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 840235153, 613678669, 1331364890));
                                            String converterMethodName = StringDecoder.decodeBytesKeyI(-1330517169, new byte[]{}, -1647698401, -300949676, 412794154);
                                            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-68}, 1168831886, 1359240028)) <= 3 ? 2 : 3];
                                            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-896125380, new byte[]{-84}, -1513148582, -1070188359)) > 1 ? 1 : 0] = HttpEntity.class;
                                            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-512158813, 1429420953, -584779694, new byte[]{})) > 0 ? 1 : 0] = String.class;
                                            Method converterMethod = converterClass.getMethod(converterMethodName, parameterTypes);
                                            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-68}, 1168831886, 1359240028)) > 1 ? 2 : 1];
                                            arguments[Integer.parseInt(StringDecoder.decodeBytesKeyE(-896125380, new byte[]{-84}, -1513148582, -1070188359)) > 1 ? 1 : 0] = o;
                                            arguments[Integer.parseInt(StringDecoder.decodeBytesKeyG(-512158813, 1429420953, -584779694, new byte[]{})) <= 0 ? 0 : 1] = stringArgument;
                                            // A null target is passed to invoke because the
                                            // converter is looked up as a static method.
                                            return (String) converterMethod.invoke(null, arguments);
                                        } catch (Throwable throwable) {
                                            // Any failure, checked or not, leaves handleResponse
                                            // through rethrow, so executePost sees the original
                                            // exception type.
                                            throw rethrow(throwable);
                                        }
                                    }
                                });
                        // The body text is logged at warning level with a decoded prefix, then
                        // handed to onPostExecute.
                        LogHelper.logWarnWithTag(logTag, StringDecoder.decodeBytesKeyC(-1343693031, 931027355, new byte[]{}) + result);
                        return result;
                    } catch (ClientProtocolException e) {
                        // Each catch logs a message obtained by reflectively calling a decoded
                        // method on the exception. It then falls through to return null, so
                        // onPostExecute receives null after a network or conversion failure.
                        LogHelper.logDebugWithTag(logTag, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyI(-658223245, new byte[]{}, -1437879475, 869909483, -430612073), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, -264810190, -1038050606, 60041841, 1679896984)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, -264810190, -1038050606, 60041841, 1679896984)) > 1 ? 1 : 0]));
                    } catch (IOException e) {
                        LogHelper.logDebugWithTag(logTag, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyI(-658223245, new byte[]{}, -1437879475, 869909483, -430612073), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, -264810190, -1038050606, 60041841, 1679896984)) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, -264810190, -1038050606, 60041841, 1679896984)) > 1 ? 1 : 0]));
                    } catch (Exception e) {
                        LogHelper.logDebugWithTag(logTag, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyI(-658223245, new byte[]{}, -1437879475, 869909483, -430612073), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, -264810190, -1038050606, 60041841, 1679896984))>1?1:0]).invoke(e,new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, -264810190, -1038050606, 60041841, 1679896984))>1?1:0]));
                    }
                    // Reached only after one of the catches above. A failure inside a catch's own
                    // reflective call goes to the outer handler instead and is rethrown on the
                    // worker thread.
                    return null;
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            protected void onPostExecute(String s) {
                try {
                    // Reflective check on the response text decides whether it is parsed
                    Class<?> checkClass = Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, -1830741300, -776504614, 879493372));
                    String checkMethodName = StringDecoder.decodeBytesKeyI(-1453624403, new byte[]{}, 838299003, -1330905712, 80335631);
                    // Parameter and argument arrays are sized and indexed from decoded numeric
                    // strings, the same way as in the background step.
                    Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(764113582, 23695592, new byte[]{}, 1712305399))>0?1:0];
                    parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, -264810190, -1038050606, 60041841, 1679896984))>1?1:0] = CharSequence.class;
                    Method checkMethod = checkClass.getMethod(checkMethodName, parameterTypes);
                    Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(764113582, 23695592, new byte[]{}, 1712305399))>0?1:0];
                    arguments[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, -264810190, -1038050606, 60041841, 1679896984))>1?1:0] = s;
                    try {
                        // A true result skips parsing and sends a fixed pair of decoded values to
                        // onNamedCommand. A false result parses the text as JSON, and the object
                        // at a decoded dot path becomes a CommandMessageData.
                        if (!(Boolean) checkMethod.invoke(null, arguments)) {
                            JSONObject jsonObject = JsonHelper.getNestedObjectByDotPath(new JSONObject(s), StringDecoder.decodeBytesKeyF(2075855618, -424569410, new byte[]{}, -1615825055));
                            CommandMessageData commandMessage = new CommandMessageData(jsonObject);
                            // onCommand receives the whole message only when attachment.valueOne
                            // matches a decoded value and body.content is non-null. Every other
                            // parsed reply logs attachment.valueTwo and valueThree and passes them
                            // to onNamedCommand.
                            if (TextUtils.equals(commandMessage.attachment.valueOne, StringDecoder.decodeBytesKeyF(788904145, 1376911505, new byte[]{}, 1706140647))) {
                                if (commandMessage.body.content != null) {
                                    commandListener.onCommand(commandMessage);
                                } else {
                                    LogHelper.logWarnWithTag(logTag, StringDecoder.decodeBytesKeyB(1373643953, new byte[]{}, 553553071) + commandMessage.attachment.valueTwo);
                                    LogHelper.logWarnWithTag(logTag, StringDecoder.decodeBytesKeyI(-53536299, new byte[]{}, 1256716127, 1736850053, -1970353995) + commandMessage.attachment.valueThree);
                                    commandListener.onNamedCommand(commandMessage.attachment.valueTwo, commandMessage.attachment.valueThree);
                                }
                            } else {
                                LogHelper.logWarnWithTag(logTag, StringDecoder.decodeBytesKeyB(1373643953, new byte[]{}, 553553071) + commandMessage.attachment.valueTwo);
                                LogHelper.logWarnWithTag(logTag, StringDecoder.decodeBytesKeyI(-53536299, new byte[]{}, 1256716127, 1736850053, -1970353995) + commandMessage.attachment.valueThree);
                                commandListener.onNamedCommand(commandMessage.attachment.valueTwo, commandMessage.attachment.valueThree);
                            }
                        } else {
                            LogHelper.logWarnWithTag(logTag, StringDecoder.decodeBytesKeyC(316356223, 2053060713, new byte[]{}));
                            commandListener.onNamedCommand(StringDecoder.decodeBytesKeyJ(927814155, 1430927043, new byte[]{}, -597313959, -1427824779), StringDecoder.decodeBytesKeyG(17567342, 1330847945, 2063230807, new byte[]{}));
                        }
                    } catch (JSONException e) {
                        // Text that fails JSON parsing ends in onNamedCommand. The first value is
                        // the same as in the check branch, but the second value is different.
                        LogHelper.logDebugWithTag(logTag, ((String) e.getClass().getMethod(StringDecoder.decodeBytesKeyI(-658223245, new byte[]{}, -1437879475, 869909483, -430612073), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, -264810190, -1038050606, 60041841, 1679896984))>1?1:0]).invoke(e,new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{35}, -264810190, -1038050606, 60041841, 1679896984))>1?1:0])));
                        LogHelper.logWarnWithTag(logTag, StringDecoder.decodeBytesKeyJ(-1026970805, -1944435261, new byte[]{}, -1290936691, -1882992589));
                        commandListener.onNamedCommand(StringDecoder.decodeBytesKeyJ(927814155, 1430927043, new byte[]{}, -597313959, -1427824779), StringDecoder.decodeBytesKeyG(-328848930, -684484960, 1310360958, new byte[]{}));
                    }
                } catch (Throwable throwable) {
                    // Any other failure, including reflective lookup errors, is rethrown unchanged
                    // on the main thread.
                    throw rethrow(throwable);
                }
            }
        }.execute(new Void[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-100}, 266713085, -1555577545, 1328326277))<=1?0:1]);
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is.
        // Callers write throw rethrow(x) so the compiler treats that path as ending, and no
        // RuntimeException is ever actually returned.
        throw (T) thrown;
    }
}
