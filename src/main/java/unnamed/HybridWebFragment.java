package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mideren.cashbee.CashbeeInterface;
import com.mideren.cashbee.CashbeeLib;
import com.mideren.cashbee.implement.CashbeeLguplus;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceMapBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The web layer of the main screen: a CustomWebView showing the bank's pages, with a JavaScript bridge
 * through which a page calls a native command. The page calls
 * {@code HybridApp.execute(service, action, paramsJson, callbackId)}; the service is looked up in the
 * WebinterfaceMapBase handed in (WebinterfaceMapApp in the app), gets this fragment, its activity and web
 * view, and runs the action; its answer goes back to the page as a callback script. A failure the page can
 * not get an answer for otherwise (an unknown service, bad parameters) comes back as the error callback.
 */
public class HybridWebFragment extends BaseWebFragment {

    public static final String TAG = "HybridWebFragment";
    /** The name under which the pages reach the bridge. */
    public static final String BRIDGE_NAME = "HybridApp";
    private static final String ARG_MAIN = "isMain";
    private static final long KEYPAD_ENCODING = 6868156910171058480L;
    private static final int REQUEST_KEYPAD = 302;
    private static final int REQUEST_SECURE_KEYPAD = 402;

    /** The web view that last showed a page; the SMS receiver puts an authentication code into it. */
    public static WebView lastWebView;
    public static CashbeeInterface cashbeeInterface;
    public static CashbeeInterface cashbeeManager;

    public CommonActivity hostActivity;
    public boolean delayFlag;
    public long startTime;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private WebinterfaceMapBase webinterfaceMap;
    private boolean isMain;
    private boolean visited;
    private boolean resetRequested;
    private String currentUrl;
    private String currentPageId;
    private String parentPageId;
    private String returnPageId;
    private String pageTitle;
    private String pageName;
    private String callbackId;
    private String userCallbackId;
    private String targetId;
    private String imageFilePrefix;
    private String photoParam;
    private Uri imageUri;
    private int intentFlag;
    private Bundle pageParams;
    private ResultCallback realNameListener;

    public static HybridWebFragment newInstance(boolean isMain) {
        HybridWebFragment fragment = new HybridWebFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_MAIN, isMain);
        fragment.setArguments(args);
        return fragment;
    }

    public void setWebinterfaceMap(WebinterfaceMapBase map) {
        this.webinterfaceMap = map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = (CommonActivity) getActivity();
        isMain = getArguments() != null && getArguments().getBoolean(ARG_MAIN);
        webView = new CustomWebView(hostActivity);
        setupViews();
        lastWebView = webView;
        return webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void setupViews() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setOnTouchListener(new FocusTouchListener(this));
        webView.setWebChromeClient(new ChromeClientHandler());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                currentUrl = url;
                if (listener != null) {
                    listener.onPageStarted(view);
                    listener.onPageAction(HybridWebFragment.this, url, false, "");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                visited = true;
                if (listener != null) {
                    listener.onPageFinished(view);
                    // The title tells a loading page ("!loading!") from a loaded one.
                    listener.onPageAction(HybridWebFragment.this, url, true, String.valueOf(view.getTitle()));
                }
            }
        });
        webView.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** What the pages call. Runs the command on the main thread, as the commands touch the views. */
    public class Bridge {
        @JavascriptInterface
        public void execute(final String service, final String action, final String params, final String callbackId) {
            hostActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dispatch(service, action, params, callbackId);
                }
            });
        }
    }

    /** Hands one bridge call to its command; the page gets the error callback when it can not run. */
    public void dispatch(String service, String action, String params, String callbackId) {
        try {
            WebinterfaceBase command = webinterfaceMap == null ? null : webinterfaceMap.getInstance(service);
            if (command == null) {
                throw new NoServiceFoundException(service);
            }
            command.setHostActivity(hostActivity);
            command.setHybridFragment(this);
            command.setWebView(webView);
            command.execute(action, TextUtils.isEmpty(params) ? new JSONObject() : new JSONObject(params), callbackId);
        } catch (Exception e) {
            LogHelper.logError(TAG, "bridge call failed: " + service + "." + action, e);
            String message = e.getMessage() != null ? e.getMessage() : e.toString();
            callScript(new WebinterfaceResult(WebinterfaceResult.Status.ERROR, message).toErrorCallbackString(callbackId));
        }
    }

    private void callScript(String script) {
        if (webView != null) {
            webView.loadUrl("javascript:" + script);
        }
    }

    /** Opens a page: params go as the query string, or as the form body when post is set. */
    public void loadPage(String url, String pageId, boolean post, String returnPageId, Bundle params) {
        this.currentPageId = pageId;
        this.returnPageId = returnPageId;
        this.pageParams = params;
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(Uri.encode(key)).append('=').append(Uri.encode(value == null ? "" : value.toString()));
            }
        }
        currentUrl = url;
        if (post) {
            webView.postUrl(url, query.toString().getBytes());
        } else if (query.length() > 0) {
            webView.loadUrl(url + (url.contains("?") ? "&" : "?") + query, new HashMap<String, String>());
        } else {
            webView.loadUrl(url, new HashMap<String, String>());
        }
    }

    /** Shows the given HTML, its relative links resolved against baseUrl. */
    public void loadData(String baseUrl, String html) {
        hostActivity.runOnUiThread(new LoadDataRunnable(this, baseUrl, html));
    }

    /** Runs a script that a command hands back (HTTP's queries) in the given web view. */
    public void executeQuery(CustomWebView view, String query) {
        (view != null ? view : webView).loadUrl("javascript:" + query);
    }

    public CustomWebView getWebView() {
        return webView;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getCurrentPageId() {
        return currentPageId;
    }

    @Override
    public String getPageId() {
        return currentPageId;
    }

    public String getParentPageId() {
        return parentPageId;
    }

    public String getReturnPageId() {
        return returnPageId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageName() {
        return pageName;
    }

    @Override
    public String getTitle() {
        return pageTitle;
    }

    public void updateTitle(String title) {
        this.pageTitle = title;
    }

    /** The next time the page is shown it loads again. */
    public void setIsVisitedAsUnvisited() {
        visited = false;
    }

    /** Keeps the request's parameters for the page that answers it. */
    public void applyParams(Bundle params) {
        this.pageParams = params;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setCallBackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void registerCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setUserCallbackId(String callbackId) {
        this.userCallbackId = callbackId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setImageFilePrefix(String prefix) {
        this.imageFilePrefix = prefix;
    }

    public void setImageUri(Uri uri) {
        this.imageUri = uri;
    }

    public void setPhotoParam(String param) {
        this.photoParam = param;
    }

    public void setIntentFlag(int flag) {
        this.intentFlag = flag;
    }

    public void setResetRequested(boolean requested) {
        this.resetRequested = requested;
    }

    /** The page asked for a permission that the user refused. */
    public void onPermissionDenied(String callbackId) {
        callScript(new WebinterfaceResult(WebinterfaceResult.Status.ERROR).toErrorCallbackString(callbackId));
    }

    /** Certificate signing goes through the keypad page; its result answers callbackId. */
    public void handleCertSign(String callbackId, Bundle extras) {
        this.callbackId = callbackId;
        this.pageParams = extras;
        hostActivity.startPageForResult(currentPageId, null, null, extras);
    }

    /** The phishing-protection info changed: the page loads again. */
    public void onPhishingChangeInfo() {
        if (webView != null) {
            webView.reload();
        }
    }

    /** Opens the real-name check for the given person; its result, back through restoreState, goes to listener. */
    public void showRealNameCheck(ResultCallback listener, String name, String birth, String phone) {
        realNameListener = listener;
        Bundle extras = new Bundle();
        extras.putString("name", name);
        extras.putString("birth", birth);
        extras.putString("phone", phone);
        hostActivity.startPageForResult(currentPageId, null, null, extras);
    }

    public void openKeypadDefault(String keypadType) {
        hostActivity.showKeypad(getView(), "", StringFormatUtils.parseIntAuto(keypadType), KEYPAD_ENCODING, REQUEST_KEYPAD);
    }

    public void openKeypadSecure(String keypadType) {
        hostActivity.showKeypad(getView(), "", StringFormatUtils.parseIntAuto(keypadType), KEYPAD_ENCODING, true,
                REQUEST_SECURE_KEYPAD);
    }

    /** Runs one Cashbee card command (CardServiceRunnable's action codes) off the main thread. */
    public void runOnExecutor(int action, Bundle params) {
        executor.execute(new CardServiceRunnable(this, action, params));
    }

    /** Hands the USIM check result to the page on the main thread. */
    public void dispatchOnUi(String usimCheck, boolean fromInit) {
        hostActivity.runOnUiThread(new UsimStatusRunnable(this, usimCheck, fromInit));
    }

    /** Connects the Cashbee card service of the USIM. */
    public void initCashbee() {
        if (cashbeeManager == null) {
            cashbeeManager = CashbeeLguplus.getInstance(CashbeeLib.Spark.LGUPLUS);
            cashbeeInterface = cashbeeManager;
        }
        cashbeeManager.setOnCashBeeListener((step, code, message) -> sendPlainResult(code, message));
        cashbeeManager.connect();
    }

    /** A Cashbee answer with a JSON body: code 1 is success, anything else an error. */
    public void sendJsonResult(int code, JSONObject result) {
        if (!TextUtils.isEmpty(userCallbackId)) {
            callScript(code == 1
                    ? new WebinterfaceResult(WebinterfaceResult.Status.OK, result).toSuccessCallbackString(userCallbackId)
                    : new WebinterfaceResult(WebinterfaceResult.Status.ERROR, result).toErrorCallbackString(userCallbackId));
        }
    }

    public void sendPlainResult(int code, String message) {
        if (!TextUtils.isEmpty(userCallbackId)) {
            callScript(code == 1
                    ? new WebinterfaceResult(WebinterfaceResult.Status.OK, message).toSuccessCallbackString(userCallbackId)
                    : new WebinterfaceResult(WebinterfaceResult.Status.ERROR, message).toErrorCallbackString(userCallbackId));
        }
    }

    /** Drops the Cashbee connection when the card service ends. */
    public void onDestroyCleanup() {
        cashbeeManager = null;
        cashbeeInterface = null;
        resetRequested = false;
    }

    /** A page result: it answers the real-name check waiting for it, else the pending callback of the page. */
    @Override
    public void restoreState(Bundle extras) {
        if (extras == null || (realNameListener == null && TextUtils.isEmpty(callbackId))) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            for (String key : extras.keySet()) {
                result.put(key, String.valueOf(extras.get(key)));
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        if (realNameListener != null) {
            ResultCallback waiting = realNameListener;
            realNameListener = null;
            waiting.onJsonResult(true, result);
            return;
        }
        callScript(new WebinterfaceResult(WebinterfaceResult.Status.OK, result).toSuccessCallbackString(callbackId));
        callbackId = null;
    }

    @Override
    public void showError(String evt, JSONObject data, String tag) {
        LogHelper.logError(TAG, evt + " " + data, null);
    }

    @Override
    public void onServerResponse(String event, JSONObject message) {
    }

    @Override
    public boolean isEnabled() {
        return isAdded();
    }

    @Override
    public boolean handleBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public void onActionReceived(Bundle args) {
        if (args != null && !TextUtils.isEmpty(currentUrl)) {
            loadPage(currentUrl, currentPageId, false, returnPageId, args);
        }
    }

    @Override
    public void releaseResources() {
        executor.shutdown();
        if (lastWebView == webView) {
            lastWebView = null;
        }
    }

    /** Shows the pages' confirm() as a dialog. */
    public class ChromeClientHandler extends WebChromeClient {
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new JsConfirmListener(this, result))
                    .setNegativeButton(android.R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            dialog.dismiss();
                            result.cancel();
                        }
                    })
                    .setCancelable(false)
                    .show();
            return true;
        }
    }
}
