package com.solnoren.liivtalk.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusResultListener;
import com.melvivio.nfilter.NFilter;
import com.secuchart.android.sdk.internal.FakeFinder;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.navigation.NavigationController;
import com.solnoren.liivtalk.messenger.fragment.ChooseFriendDialogFragment;
import com.solnoren.liivtalk.messenger.fragment.ChooseLiivFriendDialogFragment;
import com.solnoren.liivtalk.view.login.CertLogin;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import unnamed.ActivityRoute;
import unnamed.BaseFragment;
import unnamed.BridgeParam;
import unnamed.CommonDialog;
import unnamed.FriendListManager;
import unnamed.PickerResultHandler;
import unnamed.JsonCallback;
import unnamed.PageCallbacks;
import unnamed.PickerDialogFragment;
import unnamed.ScreenRouter;
import unnamed.SelectionListener;
import unnamed.UrlParamUtil;

/**
 * The base of every screen: the page stack and its navigation through NavigationController,
 * server requests and the session hand-offs, dialogs, toasts, the progress bar and the keypads.
 * Subclasses implement the five hooks at the end.
 */
public abstract class CommonActivity extends FragmentActivity implements V3MobilePlusResultListener {

    /** Runs a step of a page task on the main thread. */
    public interface ActivityCallback {
        void runOnMainThread(BridgeParam param);
    }

    /** Told once the page manifest is ready. */
    public interface MainThreadTask {
        void execute(BridgeParam param);
    }

    /** Gets a background answer (the raw response text). */
    public interface Callback {
        void onResult(String result);
    }

    public interface BackgroundCallback extends Callback {
    }

    /** Gets the body of a server response. */
    public interface StringCallback {
        void onResponse(String response) throws Exception;
    }

    public interface RequestCallback extends StringCallback {
    }

    public interface ResponseCallback extends StringCallback {
    }

    /**
     * A notification that arrives while the app is in front: shown in the app (as a toast of
     * title and message) instead of in the status bar. The message comes last and shows it.
     */
    public class NotificationHolder {
        private String title;

        public void setTitle(String title) { this.title = title; }

        public void setMessage(String message) {
            showToast(TextUtils.isEmpty(title) ? message : title + "\n" + message);
        }
    }

    /** Runs once when the screen comes back to the front. */
    public interface ResumeListener {
        void onResume();
    }

    public static final String EXTRA_PAGE_ID = "page_id";
    public static final String EXTRA_REQUEST_PARAM = "requestParam";
    public static final String EXTRA_CLEAR_HISTORY = "clearHistory";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_RESULT_CODE = "resultCode";
    /** Minutes of no use after which the logout timer closes the app. */
    public static final long LOGOUT_TIMEOUT_MS = 10 * 60 * 1000L;

    public static String pendingRequestParam;

    public String tag = getClass().getSimpleName();
    public Context context;
    public V3MobilePlusCtl v3Ctl;
    public NFilter nFilter;
    public CommonDialog dialog;
    public CommonDialog alertDialog;
    public ActivityRoute currentPage;
    public boolean loading;
    public FakeFinder fakeFinder;
    private DetectListener fakeAppListener;
    public boolean needsCheck = true;
    public String dayOfMonth;
    public MainThreadTask manifestCallback;
    public MainThreadTask manifestReadyListener;
    public ResumeListener resumeListener;

    protected final ArrayList<String> pageStack = new ArrayList<>();
    private final NotificationHolder notificationHolder = new NotificationHolder();
    private String lastPageId;
    private String callbackKey;
    private boolean sendLockRequested;
    private boolean skipAuthFlag;
    private boolean loginRequested;
    private boolean logoutInProgress;
    private boolean navigationFlag;
    private boolean progressMode;
    private boolean progressVisible;
    private boolean withClose;
    private String withCloseUrl;
    private JSONObject pendingResult;
    private final Map<String, Boolean> booleanFlags = new HashMap<>();
    private final Map<String, Bundle> popupBundles = new HashMap<>();
    private Dialog progressDialog;
    private Toast toast;
    private android.os.CountDownTimer logoutTimer;
    protected SelectionListener permissionCallback;
    protected int permissionRequestCode;
    /** Runs tasks on the main thread; a message whose obj is a Bundle (a login result) goes to onPostLogin. */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message message) {
            if (message.obj instanceof Bundle) onPostLogin((Bundle) message.obj);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        v3Ctl = V3MobilePlusCtl.getInstance(context);
        v3Ctl.registerResultListener(this);
        CommonApplication.setCurrentActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loginRequested = false;
        CommonApplication.setCurrentActivity(this);
        if (resumeListener != null) {
            ResumeListener listener = resumeListener;
            resumeListener = null;
            listener.onResume();
        }
        if (getCommonApplication().isLoggedIn()) startLogoutTimer();
        if (!getCommonApplication().isManifestLoaded()) mainHandler.post(new HandMainCheckRunnable(this));
    }

    @Override
    protected void onDestroy() {
        if (logoutTimer != null) logoutTimer.cancel();
        hideProgressBar();
        super.onDestroy();
    }

    public static CommonActivity currentActivity() {
        Activity activity = CommonApplication.getCurrentActivity();
        return activity instanceof CommonActivity ? (CommonActivity) activity : null;
    }

    /** True while the app lock screen still has to be passed. */
    public static boolean isAppLocked() { return CommonApplication.appLockRequired; }

    public CommonApplication getCommonApplication() { return (CommonApplication) getApplicationContext(); }

    public NotificationHolder getNotificationHolder() { return notificationHolder; }

    public CommonApplication getApp() { return getCommonApplication(); }

    public CommonApplication cApplication() { return getCommonApplication(); }

    public CommonApplication getAppConfig() { return getCommonApplication(); }

    public CommonApplication getSessionData() { return getCommonApplication(); }

    public CommonApplication getDataManager() { return getCommonApplication(); }

    public CommonApplication getResponseStore() { return getCommonApplication(); }

    public CommonApplication getNavigator() { return getCommonApplication(); }

    /** The popup state (setPopupMode) is kept by the application. */
    public CommonApplication getPageController() { return getCommonApplication(); }

    public String getAppVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ---- V3 result listener

    @Override
    public void OnV3MobilePlusStarted() { }

    @Override
    public void OnInstallCompleted() { }

    @Override
    public void OnPatchState(boolean patched) { }

    // ---- pages

    /** Opens a page: native pages go to the router, the rest is requested from the server. */
    public void startPage(String pageId, Bundle pageParams, String query, Bundle extras, boolean clearHistory) {
        if (TextUtils.isEmpty(pageId)) return;
        Bundle bundle = extras != null ? extras : new Bundle();
        if (pageParams != null) bundle.putAll(pageParams);
        if (query != null) bundle.putString(EXTRA_REQUEST_PARAM, query);
        bundle.putBoolean(EXTRA_CLEAR_HISTORY, clearHistory);
        NavigationController navigation = NavigationController.getInstance();
        if (ScreenRouter.getRoute(pageId) != null)
            navigation.goNativePage(this, "/mquics?page=" + pageId, query, bundle);
        else
            navigation.goPage(this, pageId, bundle);
    }

    /** Pages that need a login ask for it first when nobody is logged in. */
    public void startPageWithAuthCheck(String pageId, Bundle pageParams, String query, Bundle extras) {
        if (!skipAuthFlag && isLoginPage(pageId) && !getCommonApplication().isLoggedIn()) {
            if (loginRequested) return;
            CommonApplication.setPendingRequest(pageId, query);
            Bundle bundle = extras != null ? extras : new Bundle();
            bundle.putString("dest_page_id", pageId);
            bundle.putString(EXTRA_REQUEST_PARAM, query);
            requestCertLogin(bundle);
            return;
        }
        startPage(pageId, pageParams, query, extras, false);
    }

    private boolean isLoginPage(String pageId) {
        return "Y".equals(com.solnoren.liivtalk.base.util.caching.CachingUtil.GetManifestValue(pageId,
                com.solnoren.liivtalk.base.util.caching.CachingUtil.STRING_LOGIN));
    }

    /** Whether the mobile web page's idle timer ran out (MobileWebActivity sets it, and clears it on reset). */
    protected boolean mobileWebTimeout;

    public void setMobileWebTimeout(boolean timeout) {
        mobileWebTimeout = timeout;
    }

    /**
     * The resource key of the page's layout data, its manifest "depends" entry (loaded with
     * CachingUtil.LoadBinaryResource), or null when the manifest names none.
     */
    public String findLayoutKey(String pageId, boolean forceTitle) {
        String key = com.solnoren.liivtalk.base.util.caching.CachingUtil.GetManifestValue(pageId,
                com.solnoren.liivtalk.base.util.caching.CachingUtil.STRING_DEPENDS);
        return TextUtils.isEmpty(key) ? null : key;
    }

    public void startPageForResult(String pageId, Bundle pageParams, String query, Bundle extras) {
        callbackKey = pageId;
        startPageWithAuthCheck(pageId, pageParams, query, extras);
    }

    public void startPageForHistoryClear(String pageId, Bundle pageParams, String query, Bundle extras) {
        clearPageStack();
        startPage(pageId, pageParams, query, extras, true);
    }

    public void startPageForClearTop(String pageId, Bundle pageParams, String query, Bundle extras) {
        popBackStackToPage(pageId);
        startPage(pageId, pageParams, query, extras, false);
    }

    public void startPageWithMenuContainer(String pageId, Bundle pageParams, String query, Bundle extras) {
        startPage(pageId, pageParams, query, extras, false);
    }

    /**
     * Shows a native page in this screen; a screen of another class is started with the bundle
     * (page_id and data) when the router names one.
     */
    public void navigateNativePage(Bundle bundle) {
        String pageId = bundle.getString(EXTRA_PAGE_ID);
        // The route's page fragment, with the bundle as its arguments, goes to the screen's container.
        Class<? extends BaseFragment> page = pageId == null ? null : ScreenRouter.getFragmentClass(pageId);
        if (page != null) {
            try {
                BaseFragment fragment = page.newInstance();
                fragment.setArguments(bundle);
                handleServiceResult(fragment, pageId, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        if (pageId != null) pageStack.add(pageId);
        handleNavigation(pageId, bundle);
    }

    public void openPage(String pageId, String query) { startPageWithAuthCheck(pageId, null, query, null); }

    public void openPage(String pageId, Bundle params, String query, Bundle extras) {
        startPageWithAuthCheck(pageId, params, query, extras);
    }

    public void openPageWithFlag(String pageId, Bundle params, String query, Bundle extras, boolean clearHistory) {
        if (clearHistory) startPageForHistoryClear(pageId, params, query, extras);
        else startPageWithAuthCheck(pageId, params, query, extras);
    }

    public void openPageFromTag(String pageId, String requestId, String query, Bundle extras) {
        callbackKey = requestId;
        startPageWithAuthCheck(pageId, null, query, extras);
    }

    public void openPageWithTag(String pageId, String requestId, String query, Bundle extras) {
        openPageFromTag(pageId, requestId, query, extras);
    }

    public void openPageByName(String pageId, String query, Bundle extras) {
        startPageWithAuthCheck(pageId, null, query, extras);
    }

    /** Opens the page over the shown one, which stays below and waits for its result (MsgNativePageFragmentBase.onBundleUpdate). */
    public void replacePage(String pageId, Bundle params, String query, Bundle extras) {
        startPageForResult(pageId, params, query, extras);
    }

    public void openModalPage(String pageId, Bundle params, String query, Bundle extras) {
        startPageForResult(pageId, params, query, extras);
    }

    public void openSubPage(String pageId, Bundle params, String query, Bundle extras) {
        startPageWithAuthCheck(pageId, params, query, extras);
    }

    public void openTabPage(String pageId, Bundle params, String query, Bundle extras) {
        startPageForClearTop(pageId, params, query, extras);
    }

    public void openOverlayPage(String pageId, Bundle params, String query, Bundle extras) {
        startPageWithAuthCheck(pageId, params, query, extras);
    }

    public void openPopup(String pageId, Bundle params) {
        if (params != null) popupBundles.put(pageId, params);
        startPageWithAuthCheck(pageId, params, null, null);
    }

    public Bundle loadPopupBundle(String pageId) { return popupBundles.remove(pageId); }

    /** Asks the server for the page again and shows it in place. */
    public void updatePage(String pageId, String query, Bundle extras) {
        NavigationController.getInstance().updateNativePage(this, pageId, query, extras);
    }

    public void updatePageDefault(String pageId, Bundle extras) { updatePage(pageId, null, extras); }

    public void updatePageWithLoading(String pageId, String query, String loadingMessage, Bundle extras) {
        showProgressBarWithMessage(false, loadingMessage);
        updatePage(pageId, query, extras);
    }

    public void reloadPage(String url, boolean clearCache) {
        String pageId = getCurrentPageId();
        if (pageId != null) updatePage(pageId, null, new Bundle());
    }

    public void requestFilteredPage(Bundle bundle) {
        if (bundle == null) return;
        startPageWithAuthCheck(bundle.getString(EXTRA_PAGE_ID), null, bundle.getString(EXTRA_REQUEST_PARAM), bundle);
    }

    public void pushContainerFragmentStack(FragmentTransaction transaction, String pageId) {
        transaction.addToBackStack(pageId);
        pageStack.add(pageId);
    }

    public void clearPageStack() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0)
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        pageStack.clear();
    }

    public boolean isInStack(String pageId) { return pageStack.contains(pageId); }

    /** Pops the pages above pageId; false when pageId is not in the stack. */
    public boolean popBackStackToPage(String pageId) { return popBackStackToPage(pageId, false); }

    /** Pops the pages above pageId, and pageId itself when inclusive. */
    public boolean popBackStackToPage(String pageId, boolean inclusive) {
        int index = pageStack.lastIndexOf(pageId);
        if (index < 0) return false;
        return popToWithInclusive(index, inclusive);
    }

    /** Pops the top page; false when no back-stack entry is left. */
    public boolean popPage() {
        if (pageStack.isEmpty()) return false;
        pageStack.remove(pageStack.size() - 1);
        getSupportFragmentManager().popBackStackImmediate();
        return true;
    }

    public boolean popTo(int index) { return popToWithInclusive(index, false); }

    /** Pops down to stack entry index (that entry too when inclusive). */
    public boolean popToWithInclusive(int index, boolean inclusive) {
        int keep = inclusive ? index : index + 1;
        if (index < 0 || index >= pageStack.size() || keep >= pageStack.size()) return false;
        while (pageStack.size() > keep) {
            pageStack.remove(pageStack.size() - 1);
            getSupportFragmentManager().popBackStackImmediate();
        }
        return true;
    }

    public void goBackSteps(int steps) {
        for (int i = 0; i < steps; i++) {
            if (!popPage()) {
                finish();
                return;
            }
        }
    }

    public void goBackSteps(Integer steps) { goBackSteps(steps == null ? 1 : steps.intValue()); }

    /** The page id steps pages below the shown one (the stack holds the pages below it), or null. */
    public String getHistoryBackPageId(int steps) {
        int index = pageStack.size() - steps;
        return index >= 0 ? pageStack.get(index) : null;
    }

    /** Pops the page; on the last page the screen finishes with the pending result, if any. */
    public void finishPage() {
        if (popPage()) return;
        if (pendingResult != null) setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, pendingResult.toString()));
        finish();
    }

    public void finishWithResult(String requestCode, JSONObject result) { finishWithResultAndCode(requestCode, result, null); }

    public void finishWithResultAndCode(String requestCode, JSONObject result, String resultCode) {
        Intent data = new Intent();
        data.putExtra(EXTRA_PAGE_ID, requestCode);
        if (result != null) data.putExtra(EXTRA_RESULT, result.toString());
        if (resultCode != null) data.putExtra(EXTRA_RESULT_CODE, resultCode);
        setResult(RESULT_OK, data);
        Fragment page = (Fragment) findActiveFragment();
        if (page == null || !returnToPageBelow(page, requestCode, result)) finishPage();
    }

    /**
     * Closes the page and hands its result to the page below it in its container, which asked for it:
     * onServerResponse(pageId, result). A page that came with no back-stack entry (nothing was shown then) is removed.
     * False when no page is below.
     */
    public boolean returnToPageBelow(Fragment page, String pageId, JSONObject result) {
        PageCallbacks below = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment == page) break;
            if (fragment instanceof PageCallbacks && fragment.getId() == page.getId()) below = (PageCallbacks) fragment;
        }
        if (below == null) return false;
        if (!popPage()) {
            // hidden at once, so that a page below that hands the result on (finishWithResult) is the shown one
            if (page.getView() != null) page.getView().setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().remove(page).commitAllowingStateLoss();
        }
        below.onServerResponse(pageId, result);
        return true;
    }

    public void closePage(String path, JSONObject result, String url) {
        pendingResult = result;
        finishPage();
    }

    public void closeWebView() {
        if (withClose && !TextUtils.isEmpty(withCloseUrl)) {
            String url = withCloseUrl;
            withCloseUrl = null;
            startPageWithAuthCheck(url, null, null, null);
        } else {
            finishPage();
        }
    }

    /** The top visible page of the fragment manager, or null. */
    public PageCallbacks findActiveFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof PageCallbacks && fragment.isVisible()) return (PageCallbacks) fragment;
        }
        return null;
    }

    public PageCallbacks findPage(String pageId) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PageCallbacks && TextUtils.equals(((PageCallbacks) fragment).getPageId(), pageId))
                return (PageCallbacks) fragment;
        }
        return null;
    }

    public PageCallbacks getCurrentPage() { return findActiveFragment(); }

    public Fragment getCurrentFragment() { return (Fragment) findActiveFragment(); }

    /** Takes the page out of the fragment manager and the stack. */
    public void removePage(String pageId) {
        PageCallbacks page = findPage(pageId);
        if (page instanceof Fragment)
            getSupportFragmentManager().beginTransaction().remove((Fragment) page).commitAllowingStateLoss();
        pageStack.remove(pageId);
    }

    public PageCallbacks getScreenContext() { return findActiveFragment(); }

    public PageCallbacks getPageInfo() { return findActiveFragment(); }

    public String getCurrentPageId() {
        PageCallbacks page = findActiveFragment();
        if (page != null && page.getPageId() != null) return page.getPageId();
        return pageStack.isEmpty() ? null : pageStack.get(pageStack.size() - 1);
    }

    public String getTopFragmentPageId() { return pageStack.isEmpty() ? null : pageStack.get(pageStack.size() - 1); }

    public String getCurrentPath() { return getCurrentPageId(); }

    public String getCurrentUrl() { return currentPage != null ? currentPage.getUrl() : null; }

    public String getLastPageId() { return lastPageId; }

    public void setLastPageId(String pageId) { lastPageId = pageId; }

    /** Hands a result to the page that is waiting for it. */
    public void notifyPage(String tag, JSONObject params, String pageId) {
        PageCallbacks page = findPage(pageId);
        if (page != null) page.onServerResponse(tag, params);
    }

    public void sendResult(String pageId, JSONObject result, String key) { notifyPage(key, result, pageId); }

    public String getCallbackKey() { return callbackKey; }

    public void dispatchAction(String action, String first, String second) {
        PageCallbacks page = findActiveFragment();
        if (page == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("first", first);
        bundle.putString("second", second);
        page.restoreState(bundle);
    }

    public void goMemberPage(String company, String system, String menuId, String name, boolean clearHistory) {
        String query = "cd_company=" + company + "&cd_system=" + system + "&id_menu=" + menuId;
        if (clearHistory) startPageForHistoryClear(menuId, null, query, null);
        else startPageWithAuthCheck(menuId, null, query, null);
    }

    /** Opens the app's market page (the menu item's publisher id is the package name). */
    public void moveToApp(String appId, String modifiedDate, String name, String thumbnail) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(appId);
        startActivity(launch != null ? launch : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
    }

    public void moveToAppWithDialog(String appId, String templateId, String message, String confirm, String cancel) {
        showDialogWithButtons(null, message, confirm, cancel, (d, which) -> moveToApp(appId, null, null, null), null);
    }

    public void handleCommaArgs(String args) {
        if (TextUtils.isEmpty(args)) return;
        String[] parts = args.split(",");
        startPageWithAuthCheck(parts[0], null, parts.length > 1 ? parts[1] : null, null);
    }

    public void onScriptEvent(String name, String value) { dispatchAction(name, value, null); }

    public void onCustomEvent(String data, JSONObject param) { notifyPage(data, param, getCurrentPageId()); }

    /** The saved scheme value stays for the login request (AuthRequestHelper) that reads it. */
    public void onSchemeHandled() { }

    public void runDefaultCallback() { runDeferredAction(this); }

    /** Runs the task that waits for the manifest (requestManifestIfNeeded) now, once. */
    public static void runDeferredAction(CommonActivity activity) {
        MainThreadTask task = activity.manifestCallback;
        activity.manifestCallback = null;
        if (task != null) task.execute(null);
    }

    public static void handleDialogClick(CommonActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        runDeferredAction(activity);
    }

    // ---- requests and session

    /** True when the request must not be sent: a logout is running, or a send lock was asked for once. */
    public boolean checkLockSendNetwork(String request) {
        if (logoutInProgress) return true;
        if (sendLockRequested) {
            sendLockRequested = false;
            return true;
        }
        return false;
    }

    public boolean isSendLockRequested() { return sendLockRequested; }

    public void setSendLockRequested(boolean value) { sendLockRequested = value; }

    public boolean isSkipAuthFlag() { return skipAuthFlag; }

    public void setSkipAuthFlag(boolean value) { skipAuthFlag = value; }

    public void setLoginRequested(boolean value) { loginRequested = value; }

    public void setLogoutInProgress(boolean value) { logoutInProgress = value; }

    public void setNavigationFlag(boolean value) { navigationFlag = value; }

    public void setPendingResult(JSONObject result) { pendingResult = result; }

    public void setWithClose(boolean value) { withClose = value; }

    public void setWithCloseUrl(String url) { withCloseUrl = url; }

    public void setBooleanFlag(String key, boolean value) { booleanFlags.put(key, value); }

    public void setResponseData(String data) { getCommonApplication().setResponseData(data); }

    public void sendManifestRequest() { NavigationController.getInstance().requestManifest(this); }

    /** Runs task at once when the manifest is loaded, else once the manifest request has answered. */
    public void requestManifestIfNeeded(MainThreadTask task) {
        if (getCommonApplication().isManifestLoaded()) {
            task.execute(null);
            return;
        }
        manifestCallback = task;
        manifestReadyListener = task;
        sendManifestRequest();
    }

    public void notifyManifestReady() {
        manifestReadyListener = null;
        getCommonApplication().setManifestLoaded(true);
        runOnUiThread(new CommonActivityManifestReadyRunnable(this));
    }

    public void sendJsonRequest(String pageId, JSONObject json) {
        NavigationController.getInstance().updateNativePage(this, pageId, json == null ? null : json.toString(), null);
    }

    /** Sends json for pageId; the answer goes to targetPageId. */
    public void sendJsonRequestWithTarget(String pageId, JSONObject json, String targetPageId) {
        callbackKey = targetPageId;
        sendJsonRequest(pageId, json);
    }

    public void trackEvent(String pageId, String category, String action, String label) {
        CommonApplication.trackEvent(pageId);
    }

    public void sendPromotionRequest(String pageId, String params) {
        if (pageId == null) return;
        CommonApplication.setPendingRequest(null, null);
        startPageWithAuthCheck(pageId, null, params, null);
    }

    /** The request's parameters; they are posted as form fields (UrlParamUtil.mapToPairs). */
    public HashMap<String, String> buildRequestParams(HashMap<String, String> params) {
        return params;
    }

    /** Posts params to url off the main thread; the body goes to callback. */
    public void sendBackgroundRequest(StringCallback callback, String url, HashMap<String, String> params, boolean useGzip) {
        new CommonActivityPostTask(this, params, url, useGzip, callback == null ? null : callback::onResponse)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Posts query to baseUrl + path; the answer, put in extras under "response", goes to
     * onPostLogin on the main thread.
     */
    public void sendRequest(String baseUrl, String path, String query, Bundle extras) {
        final Bundle result = extras != null ? extras : new Bundle();
        HashMap<String, String> params = new HashMap<>();
        for (BasicNameValuePair pair : UrlParamUtil.parseQueryToPairs(query == null ? "" : query))
            params.put(pair.getName(), pair.getValue());
        sendBackgroundRequest(response -> runOnUiThread(() -> {
            result.putString("response", response);
            onPostLogin(result);
        }), baseUrl + path, params, false);
    }

    public void sendFidoRequest(String baseUrl, String path, String query, Bundle extras) {
        sendRequest(baseUrl, path, query, extras);
    }

    public void sendRequest(String value, RequestCallback callback) {
        new Thread(new SendRequestTask(this, value, callback)).start();
    }

    /** Runs the background request with the client data and hands its answer to callback. */
    public void postBackgroundCallback(Callback callback, boolean call405) {
        new Thread(new CommonActivityClientDataRequestRunnable(this, call405, callback::onResult)).start();
    }

    /** Fetches the recent transfers for the friend list in the background. */
    public void requestRecentTransfers() {
        new Thread(new CommonActivityClientDataRequestRunnable(this, false, new CommonActivityRecentTransfersCallback(this))).start();
    }

    /** Reads the body of a response, unzipping it when it is gzip-encoded. */
    public String parseGzipResponse(HttpResponse response) throws java.io.IOException {
        InputStream in = response.getEntity().getContent();
        if (response.getFirstHeader("Content-Encoding") != null
                && "gzip".equalsIgnoreCase(response.getFirstHeader("Content-Encoding").getValue()))
            in = new GZIPInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    public boolean handleQRedirect(JSONObject json, Bundle bundle) {
        String redirect = json == null ? null : json.optString("qredirect", null);
        if (TextUtils.isEmpty(redirect)) return false;
        runOnUiThread(new CommonActivityQRedirectRunnable(this, json, bundle, redirect));
        return true;
    }

    public void handleJsonResult(JSONObject json, Bundle bundle) { getCommonApplication().cacheResponse(json); }

    public void handleServiceResponse(JSONObject json, boolean showResult) {
        getCommonApplication().setServiceData(json);
        if (showResult) handleServiceResult(null, getCurrentPageId(), json == null ? null : json.toString());
    }

    public void handleNotiInfo(JSONObject info) { getCommonApplication().setRetainData(info); }

    public void handleResponseError(String message, JSONObject response, String pageId) {
        hideProgressBar();
        showErrorCodeDialog(null, message, getString(android.R.string.ok), new CommonActivityResponseErrorClickListener(this));
    }

    public void onBundleReceived(Bundle bundle) { handleNavigation(bundle.getString(EXTRA_PAGE_ID), bundle); }

    /** Opens the login screen with bundle; its dest_page_id opens after the login. */
    public void requestCertLogin(Bundle bundle) {
        loginRequested = true;
        Intent intent = new Intent(this, CertLogin.class);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showCertLogin(String userName, String targetMenuId, String targetActionId) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putString("dest_page_id", targetMenuId);
        bundle.putString("actionId", targetActionId);
        requestCertLogin(bundle);
    }

    public void onAfterLogin() {
        requestRecentTransfers();
        String pageId = CommonApplication.getPendingRequestPageId();
        if (pageId != null) {
            String params = CommonApplication.getPendingRequestParams();
            CommonApplication.setPendingRequest(null, null);
            startPageWithAuthCheck(pageId, null, params, null);
        } else {
            navigateToHome();
        }
    }

    /** Logs out; with showMessage the user confirms first. */
    public void requestLogout(Bundle bundle, boolean showMessage) {
        if (showMessage) {
            showDialog(getString(com.solnoren.liivtalk.R.string.logout_confirm), getString(android.R.string.ok),
                    getString(android.R.string.cancel), new CommonActivityLogoutConfirmListener(this), null);
            return;
        }
        processLogout2(bundle == null ? new Bundle() : bundle);
    }

    public void requestAutoLogout() { requestLogout(null, true); }

    public void processLogout2(Bundle bundle) {
        logoutInProgress = true;
        getCommonApplication().requestLogout(this);
        getCommonApplication().clearSession();
        afterLogout(bundle);
    }

    public void afterLogout(Bundle bundle) {
        logoutInProgress = false;
        clearPageStack();
        navigateToHome();
    }

    /** Starts the logout timer again; it closes the app when the session runs out. */
    public void startLogoutTimer() {
        if (logoutTimer != null) logoutTimer.cancel();
        logoutTimer = new CommonActivityLogoutTimer(this, LOGOUT_TIMEOUT_MS, 1000L).start();
        getCommonApplication().resetTimer();
    }

    public void resetApp() {
        clearPageStack();
        restartApp(this);
    }

    public void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        CommonApplication.isRestarting = true;
        finishAffinity();
    }

    public void exitApp() {
        if (logoutTimer != null) logoutTimer.cancel();
        finishAffinity();
    }

    public void updatePushAgreement(String agree) { getCommonApplication().setMarketingPushRecvYn(agree); }

    /**
     * Prepares the fake-app check: the finder and the listener that shows the danger report once.
     * The scan is started as the listener's retry starts it (RetryRunnable: the finder's method under a hidden name).
     */
    public void checkFakeFinder() {
        needsCheck = true;
        fakeAppListener = new DetectListener(this, getSharedPreferences(tag, MODE_PRIVATE));
        if (fakeFinder == null) fakeFinder = new FakeFinder();
        new RetryRunnable(fakeAppListener).run();
    }

    // ---- permissions

    /** Asks for the permissions not yet granted; callback hears the first refused one, or onCancel. */
    public void requestAppPermissions(int requestCode, SelectionListener callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions)
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        if (missing.isEmpty()) {
            callback.onCancel();
            return;
        }
        permissionCallback = callback;
        permissionRequestCode = requestCode;
        requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != permissionRequestCode || permissionCallback == null) return;
        SelectionListener callback = permissionCallback;
        permissionCallback = null;
        permissionRequestCode = 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onSelected(permissions[i]);
                return;
            }
        }
        callback.onCancel();
    }

    /** '1' when granted, '0' when asked for now, '2' when refused (CertManager compares with 49 and 50). */
    public byte checkPermissionWithRequest(String permission, String pageId, boolean request) {
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) return '1';
        if (!request) return '2';
        requestAppPermissions(1, new PermissionSelectionListener(this, pageId, null, null, null), permission);
        return '0';
    }

    public void openAppDetailSettings(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + (packageName != null ? packageName : getPackageName())));
        startActivity(intent);
    }

    // ---- dialogs and toasts

    public void showDialog(String message, String button, DialogInterface.OnClickListener listener) {
        showDialog(message, button, null, listener, null);
    }

    /** A dialog that carries the page-info bundle; the listener reads it back through AccountInfo.getBundle(). */
    public void showDialog(Bundle pageInfo, String button, DialogInterface.OnClickListener listener) {
        showBundleDialog(null, pageInfo, button, listener);
    }

    private void showBundleDialog(String message, Bundle bundle, String button, DialogInterface.OnClickListener listener) {
        if (isFinishing()) return;
        unnamed.AccountInfo dialog = unnamed.AccountInfo.create(this, null, message);
        dialog.setBundle(bundle);
        dialog.setButton(button, listener);
        dialog.show();
    }

    public void showDialog(String message, String positiveButton, String negativeButton,
                           DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        showDialogWithButtons(null, message, positiveButton, negativeButton, positiveListener, negativeListener);
    }

    public void showDialogWithButtons(String title, String message, String positiveButton, String negativeButton,
                                      DialogInterface.OnClickListener positiveListener,
                                      DialogInterface.OnClickListener negativeListener) {
        if (isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message);
        builder.setPositiveButton(positiveButton != null ? positiveButton : getString(android.R.string.ok),
                positiveListener != null ? positiveListener : new DialogClickListener(this));
        if (negativeButton != null)
            builder.setNegativeButton(negativeButton, negativeListener != null ? negativeListener : new DialogClickListener(this));
        builder.setCancelable(false).show();
    }

    public void showConfirmDialog(String title, String message, String button, DialogInterface.OnClickListener listener) {
        showDialogWithButtons(title, message, button, null, listener, null);
    }

    public void showConfirmDialog(String title, String message, String positiveButton, String negativeButton,
                                  DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        showDialogWithButtons(title, message, positiveButton, negativeButton, positiveListener, negativeListener);
    }

    public void showConfirmDialog(String message, String button, DialogInterface.OnClickListener listener) {
        showConfirmDialog(null, message, button, listener);
    }

    /** A dialog that the back key may close; an error dialog says so in its title. */
    public void showCancelableDialog(String title, String message, DialogInterface.OnClickListener listener, boolean isErrorType) {
        if (isFinishing()) return;
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(true)
                .setPositiveButton(getString(android.R.string.ok), listener != null ? listener : new DialogClickListener(this))
                .show();
    }

    public void showSingleButtonDialog(String title, String message, DialogInterface.OnClickListener listener) {
        showConfirmDialog(title, message, null, listener);
    }

    public void showInfoDialog(String title, String message, String button, DialogInterface.OnClickListener listener) {
        showConfirmDialog(title, message, button, listener);
    }

    public void showWarningDialog(String title, String message, String button, DialogInterface.OnClickListener listener) {
        showConfirmDialog(title, message, button, listener);
    }

    /** With flag the warning also offers a cancel button. */
    public void showWarningDialogWithFlag(boolean flag, String title, String message, String button,
                                          DialogInterface.OnClickListener listener) {
        showDialogWithButtons(title, message, button, flag ? getString(android.R.string.cancel) : null, listener, null);
    }

    public void showDialogWithTitle(String title, String message, String button, DialogInterface.OnClickListener listener) {
        showConfirmDialog(title, message, button, listener);
    }

    public void showDialogWithOptionalButton(String title, String message, String neutralButton, String optionalButton,
                                             DialogInterface.OnClickListener listener) {
        showDialogWithButtons(title, message, neutralButton, optionalButton, listener, null);
    }

    public void showSelectDialog(String title, String message, String button, DialogInterface.OnClickListener listener) {
        showDialogWithButtons(title, message, button, getString(android.R.string.cancel), listener, null);
    }

    public void showDoubleButtonDialog(String title, String message, String button,
                                       DialogInterface.OnClickListener positiveListener,
                                       DialogInterface.OnClickListener negativeListener) {
        showDialogWithButtons(title, message, button, getString(android.R.string.cancel), positiveListener, negativeListener);
    }

    public void showConfirmMessage(String message) { showConfirmDialog(null, message, null, null); }

    public void showAlertDialog(String message) { showConfirmMessage(message); }

    public void showAlertDialog(String message, String button, DialogInterface.OnClickListener listener) {
        showConfirmDialog(null, message, button, listener);
    }

    public void showAlert(String message) { showConfirmDialog(null, message, null, null); }

    public void showAlert(String message, String button, DialogInterface.OnClickListener listener) {
        showConfirmDialog(null, message, button, listener);
    }

    public void showAlert(Dialog alert) {
        if (!isFinishing()) alert.show();
    }

    public void showMessage(String message) { showConfirmMessage(message); }

    public void showErrorMessage(String message) { showConfirmMessage(message); }

    public void showPopup(String message, String button, DialogInterface.OnClickListener listener) {
        showConfirmDialog(null, message, button, listener);
    }

    public void showMessage(String message, String button, DialogInterface.OnClickListener listener) {
        showConfirmDialog(null, message, button, listener);
    }

    public void showMessageWithButton(String message, String button, DialogInterface.OnClickListener listener) {
        showConfirmDialog(null, message, button, listener);
    }

    public void showMessageOnUiThread(String message) { runOnUiThread(new ShowToastTask(this, message)); }

    public void showErrorCodeDialog(String errorCode, String message, String button, DialogInterface.OnClickListener listener) {
        showConfirmDialog(null, errorText(errorCode, message), button, listener);
    }

    private static String errorText(String errorCode, String message) {
        return TextUtils.isEmpty(errorCode) ? message : message + " (" + errorCode + ")";
    }

    /** The error bundle (errCode, errMSG, ...) rides on the dialog; listeners read it back through AccountInfo.getParams(). */
    public void showBundleErrorDialog(Bundle result, String button, DialogInterface.OnClickListener listener) {
        String message = result == null ? null : result.getString("errMSG");
        String code = result == null ? null : result.getString("errCode");
        showBundleDialog(errorText(code, message), result, button, listener);
    }

    public void showToast(String message) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /** Opens the picker dialog for cmd; the picked value goes to callback. */
    public void showDialogFragment(PickerResultHandler callback, String cmd, Bundle args) {
        try {
            PickerDialogFragment.newInstance(callback, cmd, args).show(getSupportFragmentManager(), cmd);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void showChooseFriendDialog(JsonCallback callback, String callbackId, Bundle bundle) {
        ChooseFriendDialogFragment.newInstance(callback, FriendListManager.getInstance(), callbackId, bundle)
                .show(getSupportFragmentManager(), ChooseFriendDialogFragment.class.getSimpleName());
    }

    public void showPicker(PickerResultHandler callback, String pickerKey, Bundle params) { showDialogFragment(callback, pickerKey, params); }

    public void showChooseLiivFriendDialog(JsonCallback callback, Bundle bundle, String callbackId) {
        ChooseLiivFriendDialogFragment.newInstance(callback, FriendListManager.getInstance(), callbackId, bundle)
                .show(getSupportFragmentManager(), ChooseLiivFriendDialogFragment.class.getSimpleName());
    }

    // ---- attachments picked by the chat room (the result comes back to onActivityResult)

    public static final int REQUEST_SELECT_ATTACHMENT = 9001;

    public static void selectPhotoAlbumImage(String mode) {
        startSelection("camera".equals(mode) ? new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE) : contentOf("image/*"));
    }

    public static void selectVideo(String mode) { startSelection(contentOf("video/*")); }

    public static void selectMultiFileFromAll(String mode) {
        startSelection(contentOf("*/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    }

    public static void selectContact(String mode) {
        startSelection(new Intent(Intent.ACTION_PICK, android.provider.ContactsContract.Contacts.CONTENT_URI));
    }

    private static Intent contentOf(String type) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE);
    }

    private static void startSelection(Intent intent) {
        CommonActivity activity = currentActivity();
        if (activity != null) activity.startActivityForResult(intent, REQUEST_SELECT_ATTACHMENT);
    }

    // ---- progress

    public void showProgressBar(boolean cancelable) {
        progressVisible = true;
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.setContentView(new android.widget.ProgressBar(this));
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void showProgressBarNotCancelable() { showProgressBar(false); }

    public void showProgressBarWithMessage(boolean cancelable, String message) {
        showProgressBar(cancelable);
        if (progressDialog != null) progressDialog.setTitle(message);
    }

    public void updateProgressBar(int progress, int total, String message) {
        if (progressDialog != null) progressDialog.setTitle(message);
    }

    public void hideProgressBar() {
        progressVisible = false;
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public boolean isProgressShowing() { return progressVisible; }

    public void setProgressVisible(boolean visible) {
        if (visible) showProgressBar(true);
        else hideProgressBar();
    }

    public void showProgress(boolean cancelable) { showProgressBar(cancelable); }

    public void hideProgress() { hideProgressBar(); }

    public void showLoading(int actionId) {
        loading = true;
        showProgressBar(false);
    }

    public void hideLoading() {
        loading = false;
        hideProgressBar();
    }

    public boolean isProgressMode() { return progressMode; }

    public void setProgressMode(boolean mode) { progressMode = mode; }

    // ---- keyboard, keypad, accessibility

    public void hideKeyboardFromFocus() {
        View focus = getCurrentFocus();
        if (focus == null) return;
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Opens the secure keypad for the view; the input comes back to requestCode's page. */
    public void showKeypad(View view, String text, int keypadType, long encodingType, int requestCode) {
        showKeypad(view, text, keypadType, encodingType, false, requestCode);
    }

    public void showKeypad(View view, String text, int keypadType, long encodingType, boolean secure, int requestCode) {
        mainHandler.post(new CommonActivityShowKeypadRunnable(new CommonActivityViewActionCallback(this, view, secure, text, requestCode, encodingType, keypadType)));
    }

    public void hideKeypad() {
        nFilter = null;
        hideKeyboardFromFocus();
    }

    public void showTooltip(View view, String text, int flags, long delay, int code) {
        dispatchViewAction(view, text, flags, delay, code);
    }

    /** Reads text out on the view for accessibility after delay. */
    public void dispatchViewAction(View view, String text, int eventType, long delay, int code) {
        new CommonActivityViewActionCallback(this, view, true, text, code, delay, eventType).runOnMainThread(null);
    }

    public void performSendAccessibilityEvent(View view) {
        if (view != null) view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    // ---- hooks of the subclasses

    protected abstract void handleNavigation(String targetPage, Bundle pageData);

    public abstract void navigateToHome();

    public abstract void handleServiceResult(BaseFragment sourceFragment, String taskId, String resultData);

    public abstract void onPostLogin(Bundle loginData);

    /** Hands the extras of a login or start intent to onPostLogin. */
    public void handleExtras(Bundle bundle) { onPostLogin(bundle); }

    public void applyExtras(Bundle bundle) { handleExtras(bundle); }

    public void handleBundle(Bundle bundle) { handleExtras(bundle); }

    /** The fingerprint state (aborted, failed too often) is kept by the application. */
    public CommonApplication getFingerprintState() { return getCommonApplication(); }

    protected abstract void onMenuAction(String action, boolean isTimerEvent, View sourceView);
}
