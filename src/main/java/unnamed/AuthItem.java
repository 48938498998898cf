package unnamed;

import com.solnoren.liivtalk.base.activity.CommonActivity;

/**
 * The simple-authentication item requests of AuthItemManager (convert, select, issue, envelop).
 * The outside authentication module that computes them is not part of this build, so each request
 * answers its listener, on the activity's main thread, with a failed BridgeParam naming the request;
 * AuthItemManager hands that to the page as an error callback.
 */
public class AuthItem {
    public interface $OnResultListener {
        void onResult(BridgeParam resParam);
    }

    private static AuthItem instance;

    private final CommonActivity activity;
    private String[] params;
    private String paramsType;
    private String authType;
    private String serverRand;
    private String salt;

    private AuthItem(CommonActivity activity) {
        this.activity = activity;
    }

    public static synchronized AuthItem getInstance(CommonActivity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new AuthItem(activity);
        }
        return instance;
    }

    public void setParams(String[] params, String type) {
        this.params = params;
        this.paramsType = type;
    }

    public void setIssueParams(String authType, String serverRand, String salt) {
        this.authType = authType;
        this.serverRand = serverRand;
        this.salt = salt;
    }

    public void requestConvert($OnResultListener listener) {
        answerUnavailable("convert", listener);
    }

    public void requestSelect($OnResultListener listener) {
        answerUnavailable("select", listener);
    }

    public void requestIssue($OnResultListener listener) {
        answerUnavailable("issue", listener);
    }

    public void requestEnvelop($OnResultListener listener) {
        answerUnavailable("envelop", listener);
    }

    private void answerUnavailable(final String request, final $OnResultListener listener) {
        if (listener == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onResult(new BridgeParam(false, request,
                        "auth item " + request + ": the authentication module is not available"));
            }
        });
    }
}
