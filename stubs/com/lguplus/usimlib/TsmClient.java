// Stand-in for the LG U+ USIM TSM client (com.lguplus.usimlib.TsmClient), an outside SDK that no registry serves.
// This machine has no USIM applet service: connectToService never connects, and every applet request is answered
// through the request listener with a failed TsmResponse, under the request type the app switches on.
package com.lguplus.usimlib;

import android.content.Context;

public class TsmClient {

    private static final String NO_SERVICE_CODE = "-1";
    private static final String NO_SERVICE_MESSAGE = "no USIM applet service on this device";

    private TsmClientRequestListener requestListener;

    public TsmClient(Context context) {
    }

    public void setClientId(String clientId) {
    }

    public void setAppKey(String appKey) {
    }

    public void setUiccIdEncKey(String key) {
    }

    public void setServerType(int serverType) {
    }

    public void setIssueType(int issueType) {
    }

    public void setConnectListener(TsmClientConnectListener listener) {
        // never called back: there is no service to connect to
    }

    public void setRequestListener(TsmClientRequestListener listener) {
        this.requestListener = listener;
    }

    public void connectToService() {
        // no service to bind: the connect listener is never called
    }

    public void disconnectFromService() {
    }

    public void requestAppletStatus(String aid) {
        fail("appletStatus");
    }

    public void requestIssueApplet(String aid) {
        fail("issueApplet");
    }

    public void requestDeleteApplet(String aid) {
        fail("deleteApplet");
    }

    public void requestEnableApplet(String aid) {
        fail("enableApplet");
    }

    public void requestRegisterPerso(String aid) {
        fail("registerPerso");
    }

    private void fail(String type) {
        if (requestListener != null) {
            requestListener.onRequestStopped(new TsmRequest(type), new TsmResponse(NO_SERVICE_CODE, NO_SERVICE_MESSAGE));
        }
    }
}
