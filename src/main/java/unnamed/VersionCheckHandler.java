/*
 * Reacts to a TsmUtil version-check result by reading an integer code from the JSON and choosing
 * what to report. Codes 1001 and 1003 report a START result, 1002 an ERROR result and 1004 a
 * TIMEOUT result; each is sent through the owning handler's notifyResultTo to the stored listener.
 * Any other code, or JSON from which the code cannot be read, instead starts a new request through
 * sendJsonRequestTo. A null session id on the handler is replaced by a decoded default in every
 * path.
 */
package unnamed;

import com.lguplus.usimlib.TsmUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckHandler implements TsmUtil.VersionCheckListener {

    /**
     * Handler that supplies sessionId, logTag and the notify/request methods.
     */
    final ResponseHandler2 this$;

    /**
     * Listener that receives the reported result, or is passed on with the new request.
     */
    final ResponseListener responseListener;

    VersionCheckHandler(ResponseHandler2 handler2, ResponseListener responseListener) {
        this.this$ = handler2;

        this.responseListener = responseListener;
    }

    @Override
    public void onVersionCheck(JSONObject json) {
        try {
            // Used only in the catch block, as the zero-length choice for the reflective argument
            // array.
            int emptyLength = 0;
            try {
                // getInt throws JSONException when the key is missing or its value is not numeric,
                // which sends control to the fallback request in the catch block.
                int code = json.getInt(StringDecoder.decodeBytesKeyG(1064256251, 484230254, 225357962, new byte[]{}));
                LogHelper.logInfoWithTag(ResponseHandler2.logTag, StringDecoder.decodeBytesKeyH(new byte[]{}, 213290081, -2111630069, 1262938828, 569601840));
                LogHelper.logDebugWithTag(ResponseHandler2.logTag, StringDecoder.decodeBytesKeyC(1960879548, -888725379, new byte[]{}) + json.toString());
                LogHelper.logDebugWithTag(ResponseHandler2.logTag, StringDecoder.decodeBytesKeyK(379015090, 2003702263, -1312916462, new byte[]{}, -1577469293) + code);
                JSONObject result;
                ResponseHandler2 handler;
                String sessionId;
                ApiConstants.ApiEndpoint status;
                ResponseListener listener;
                // The cases only set the values for the shared call after the switch. For example,
                // code 1004 builds a result from TIMEOUT's code plus the combined TIMEOUT text
                // with the status NONE, while code 1005 falls to default.
                switch (code) {
                    case 1001:
                    case 1003:
                        result = WebBridgeHelper.buildJsonTwoPairs(StringDecoder.decodeBytesKeyH(new byte[]{}, -963895927, 1932061644, -1242528382, 877693514), ApiConstants.ApiEndpoint.START.getCode(), StringDecoder.decodeBytesKeyK(838806077, 349494472, -1287170607, new byte[]{}, 439273791), WebBridgeHelper.combinePair(String.valueOf(ApiConstants.ApiEndpoint.START), StringDecoder.decodeBytesKeyJ(1175567378, -704172094, new byte[]{}, 221993370, -1941909516)));
                        handler = this$;
                        // A missing session id is replaced by a decoded default, so the result is
                        // never reported under a null id.
                        sessionId = this$.sessionId == null
                                ? StringDecoder.decodeBytesKeyH(new byte[]{}, -1430504651, -1916802016, -1492678126, -304655243) : this$.sessionId;
                        status = ApiConstants.ApiEndpoint.START;
                        listener = responseListener;
                        break;
                    case 1002:
                        result = WebBridgeHelper.buildJsonTwoPairs(StringDecoder.decodeBytesKeyH(new byte[]{}, -963895927, 1932061644, -1242528382, 877693514), ApiConstants.ApiEndpoint.ERROR.getCode(), StringDecoder.decodeBytesKeyK(838806077, 349494472, -1287170607, new byte[]{}, 439273791), WebBridgeHelper.combinePair(String.valueOf(ApiConstants.ApiEndpoint.ERROR), StringDecoder.decodeBytesKeyH(new byte[]{}, 2114002033, 1631636319, -1232926440, 847883985)));
                        handler = this$;
                        sessionId = this$.sessionId == null
                                ? StringDecoder.decodeBytesKeyH(new byte[]{}, -1430504651, -1916802016, -1492678126, -304655243) : this$.sessionId;
                        // The result carries ERROR, but the status passed on is NONE; only codes
                        // 1001 and 1003 pass START.
                        status = ApiConstants.ApiEndpoint.NONE;
                        listener = responseListener;
                        break;
                    case 1004:
                        result = WebBridgeHelper.buildJsonTwoPairs(StringDecoder.decodeBytesKeyH(new byte[]{}, -963895927, 1932061644, -1242528382, 877693514), ApiConstants.ApiEndpoint.TIMEOUT.getCode(), StringDecoder.decodeBytesKeyK(838806077, 349494472, -1287170607, new byte[]{}, 439273791), WebBridgeHelper.combinePair(String.valueOf(ApiConstants.ApiEndpoint.TIMEOUT), StringDecoder.decodeBytesKeyG(106212474, 310359673, 1617349800, new byte[]{})));
                        handler = this$;
                        sessionId = this$.sessionId == null
                                ? StringDecoder.decodeBytesKeyH(new byte[]{}, -1430504651, -1916802016, -1492678126, -304655243) : this$.sessionId;
                        status = ApiConstants.ApiEndpoint.NONE;
                        listener = responseListener;
                        break;
                    default:
                        // Instead of reporting a result, this issues a new request and returns, so
                        // the notify call after the switch is skipped.
                        this$.sendJsonRequestTo(this$.sessionId == null
                                ? StringDecoder.decodeBytesKeyH(new byte[]{}, -1430504651, -1916802016, -1492678126, -304655243) : this$.sessionId, responseListener);
                        return;
                }
                // Reached only from the three coded cases, which set all four values.
                handler.notifyResultTo(sessionId, status, result, listener);
            } catch (JSONException e) {
                // The exception's text is fetched by a reflectively named method and cast to
                // String before logging. The argument arrays have length 1 or 0 depending on the
                // parsed number.
                LogHelper.logDebugWithTag(ResponseHandler2.logTag, (String)e.getClass().getMethod(StringDecoder.decodeBytesKeyL(766864042, 1198453100, -1678801818, -126642048, new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1686013218, -799610950, new byte[]{}, 49960075, -1827510136)) > 1 ? 1 : 0])
                        .invoke(e,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1686013218, -799610950, new byte[]{}, 49960075, -1827510136)) > 1 ? 1 : emptyLength]));
                ResponseHandler2 handler = this$;
                // Unreadable JSON is handled the same way as an unknown code: a fresh request goes
                // to the same listener.
                handler.sendJsonRequestTo(handler.sessionId == null
                        ? StringDecoder.decodeBytesKeyH(new byte[]{}, -1430504651, -1916802016, -1492678126, -304655243) : this$.sessionId, responseListener);
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the reflective logging call leave here unchecked.
            throw rethrow(throwable);
        }
    }

    /**
     * Sneaky rethrow: the erased cast lets the Throwable propagate unchanged without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
