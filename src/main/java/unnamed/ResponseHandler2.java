package unnamed;

import android.app.Activity;

import com.lguplus.usimlib.AgentStateListener;
import com.lguplus.usimlib.TsmClient;
import com.lguplus.usimlib.TsmClientConnectListener;
import com.lguplus.usimlib.TsmClientRequestListener;
import com.lguplus.usimlib.TsmRequest;
import com.lguplus.usimlib.TsmResponse;
import com.lguplus.usimlib.TsmUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The USIM applet manager of the USIM login and the web's USIM commands, over the carrier's TSM client. A session
 * (one service id) starts with the TSM version check (VersionCheckHandler); when the TSM can be used the START step
 * (ResponseHandler2Listener) creates and connects the client; every answer of the client comes back to the caller's
 * ResponseListener under the session id with the step it belongs to.
 */
public class ResponseHandler2 {

    public static final String logTag = "ResponseHandler2";

    final Activity activity;
    TsmClient tsmClient;
    String sessionId;
    private ResponseListener resultListener;

    final TsmClientConnectListener connectListener = new TsmClientConnectListener() {
        @Override
        public void onServiceConnected() {
            notifyResult(sessionId, ApiConstants.ApiEndpoint.SUCCESS, new JSONObject());
        }
    };

    final TsmClientRequestListener requestListener = new TsmClientRequestListener() {
        @Override
        public void onProgressChanged(JSONObject progress) {
            notifyResult(sessionId, ApiConstants.ApiEndpoint.REQUESTED, progress);
        }

        @Override
        public void onRequestStopped(TsmRequest request, TsmResponse response) {
            notifyResult(sessionId, ApiConstants.ApiEndpoint.RESULT_FAIL, response);
        }
    };

    /** The agent's state changes are only passed on to the client; the app does not read them. */
    final AgentStateListener agentStateListener = new AgentStateListener() {
    };

    public ResponseHandler2(Activity activity) {
        this.activity = activity;
    }

    /** Starts a session for serviceId: version check, then the client; results go to listener. */
    public void initialize(String serviceId, ResponseListener listener) {
        this.sessionId = serviceId;
        this.resultListener = listener;
        checkVersion(new ResponseHandler2Listener(this));
    }

    /** Asks the installed TSM proxy for its version and hands the answer to listener through VersionCheckHandler. */
    public void checkVersion(ResponseListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("version", TsmUtil.getTsmProxyVersion(activity));
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
        new VersionCheckHandler(this, listener).onVersionCheck(result);
    }

    /** Binds the TSM service without a session, so that the USIM agent is started. */
    public void startTsmService() {
        if (tsmClient == null) {
            tsmClient = new TsmClient(activity);
            tsmClient.setConnectListener(connectListener);
            tsmClient.setRequestListener(requestListener);
        }
        tsmClient.connectToService();
    }

    public void updateServiceId(String serviceId) {
        this.sessionId = serviceId;
    }

    /** Sends one applet request (payloadType names the applet command) tagged with requestId. */
    public void postPayload(String payloadType, String requestId) {
        LogHelper.logInfoWithTag(logTag, "postPayload " + payloadType + " " + requestId);
        sendRequest(payloadType);
    }

    /** Asks the applet for its state under the given applet id. */
    public void sendRequest(String appletId) {
        if (tsmClient == null) {
            notifyResult(sessionId, ApiConstants.ApiEndpoint.ERROR, new JSONObject());
            return;
        }
        tsmClient.requestAppletStatus(appletId);
    }

    /**
     * The server's commands for the applet named target: type names the command, the second value is what it
     * carries. The TSM client takes the applet id; what the command carries is logged.
     */
    public void request(String type, String target) {
        sendCommand(type, null, target);
    }

    public void requestWithData(String type, String data, String target) {
        sendCommand(type, data, target);
    }

    public void requestWithPayload(String type, String payload, String target) {
        sendCommand(type, payload, target);
    }

    public void requestWithValue(String type, String value, String target) {
        sendCommand(type, value, target);
    }

    public void transmitData(String type, String data, String target) {
        sendCommand(type, data, target);
    }

    private void sendCommand(String type, String body, String target) {
        LogHelper.logInfoWithTag(logTag, "command " + type + " to " + target + (body == null ? "" : " with " + body));
        sendRequest(target);
    }

    /** Drops the current connection and starts the session again for serviceId with a new applet id. */
    public void reconnect(String serviceId, String appletId) {
        closeChannel();
        this.sessionId = serviceId;
        startTsmService();
        sendRequest(appletId);
    }

    /** Reports the session's version-check failure to listener under the given request id. */
    public void sendJsonRequestTo(String requestId, ResponseListener listener) {
        notifyResultTo(requestId, ApiConstants.ApiEndpoint.FAILURE, new JSONObject(), listener);
    }

    public void notifyResultTo(String requestId, ApiConstants.ApiEndpoint step, JSONObject result,
            ResponseListener listener) {
        if (listener != null) {
            listener.onResponse(requestId, step, result);
        }
    }

    public void notifyResult(String requestId, ApiConstants.ApiEndpoint step, JSONObject result) {
        notifyResultTo(requestId, step, result, resultListener);
    }

    /** Closes the applet channel of the session; the client stays for the next request. */
    public void closeChannel() {
        if (tsmClient != null) {
            tsmClient.disconnectFromService();
        }
    }

    /** Ends the session after a command the server refused; the same as disconnect. */
    public void close() {
        disconnect();
    }

    /** Ends the session: the client is let go. */
    public void disconnect() {
        closeChannel();
        tsmClient = null;
    }
}
