package com.solnoren.liivtalk.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBird;
import com.solnoren.liivtalk.messenger.search.room.RoomRepository;
import com.stealien.product.appsuit.appsuitextendcore.AppSuitDetectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.LoginFlow;

/**
 * The application: installs the crash handler and the tamper handler, keeps the current screen,
 * the screen sizes, the login and session state, the last server responses, pending requests and
 * popups, the notice counts, and tells the registered AppEventListeners of app events.
 */
public class CommonApplication extends Application {

    /** Told when the app goes to the foreground or background and when the login state changes. */
    public interface AppEventListener {
        void onForeground();

        void onBackground();

        void onLoginStateChanged(LoginFlow.SsoSession session);
    }

    private static CommonApplication instance;
    private static Activity currentActivity;
    private static int screenWidth;
    private static int screenHeight;
    private static int chatAreaWidth;
    private static int chatAreaNarrowWidth;
    private static int chatAreaHeight;
    private static String pendingRequestPageId;
    private static String pendingRequestParams;
    private static Object notiAlimData;
    private static Object latestNotiAlimData;
    private static boolean notiAlimBlocked;
    private static boolean notiAlimHidden;
    private static String profileSmsValue;
    private static String profileSmsType;
    private static final Map<String, Integer> noticeCounts = new HashMap<>();

    public static boolean appLockRequired;
    public static boolean dataLoaded;
    public static boolean isRestarting;
    public static boolean isCustomStatusBarColor;
    public static boolean nah;
    /** Timing marks that LogHelper keeps: start, previous, now and last step, in milliseconds. */
    public static long myl;
    public static long mym;
    public static long myn;
    public static long myo;

    private final List<AppEventListener> eventListeners = new ArrayList<>();
    private CrashHandler crashHandler;
    private DetectHandler detectHandler;
    private String[] detectPackages = new String[0];
    private boolean detected;

    private String responseData;
    private JSONObject serviceData;
    private JSONObject authResultJson;
    private JSONObject retainData;
    private Bundle certBundle = new Bundle();
    private int certValue;
    private String publicKey;
    private String publicKeyType;
    private String savedValue;
    private String pushData;
    private String marketingPushRecvYn;
    private String pendingPopupQuery;
    private boolean popupOpen;
    private boolean popupOpened;

    private LoginFlow.SsoSession ssoSession = LoginFlow.SsoSession.DEFAULT;
    private boolean loggedIn;
    private boolean logoutRequired;
    private boolean sessionStarted;
    private long sessionStartedAt;
    private String loginId;
    private String userId;
    private String authToken;

    private boolean busy;
    private boolean loading;
    private boolean loadingState;
    private boolean initialized;
    private boolean introShown;
    private boolean startFromIntro;
    private boolean launchValid = true;
    private boolean newLaunch = true;
    private boolean firstRun = true;
    private boolean manifestLoaded;
    private boolean inForeground;
    private boolean active;
    private boolean contactObserverEnabled;
    private boolean fingerAborted;
    private boolean fingerFailTooMuch;
    private boolean chatLicenseInitialized;
    private int startedActivities;
    private Drawable introBackground;
    private Drawable capturedDrawable;
    private BaseMessage selectedMessage;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        crashHandler = new CrashHandler(this);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        detectHandler = new DetectHandler(this, detectPackages);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        RoomRepository.init(this); // the company directory that HandMainActivity, FriendListManager and ChannelDatabase read
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) setInForeground(true);
            }
            public void onActivityResumed(Activity activity) { currentActivity = activity; }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) setInForeground(false);
            }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) currentActivity = null;
            }
        });
    }

    public static CommonApplication getInstance() { return instance; }

    public static Context getAppContext() { return instance == null ? null : instance.getApplicationContext(); }

    public static Context getContext() { return getAppContext(); }

    public static Activity getCurrentActivity() { return currentActivity; }

    public static void setCurrentActivity(Activity activity) { currentActivity = activity; }

    public static int getScreenWidth() { return screenWidth; }

    public static int getScreenHeight() { return screenHeight; }

    /** The width a chat message may fill: the measured chat area, else the screen. */
    public static int getContentWidth() { return chatAreaWidth > 0 ? chatAreaWidth : screenWidth; }

    public static void setChatAreaWidth(int width) { chatAreaWidth = width; }

    public static void setChatAreaNarrowWidth(int width) { chatAreaNarrowWidth = width; }

    public static void setChatAreaHeight(int height) { chatAreaHeight = height; }

    public static void initialize(Context context) {
        if (instance == null && context.getApplicationContext() instanceof CommonApplication)
            instance = (CommonApplication) context.getApplicationContext();
    }

    /** Tells every listener the present login state. */
    public static void refreshLoginState() {
        if (instance == null) return;
        for (AppEventListener listener : new ArrayList<>(instance.eventListeners))
            listener.onLoginStateChanged(instance.ssoSession);
    }

    /** Writes the tracking key of a shown page or tab to the log. */
    public static void trackEvent(String key) {
        if (key != null) android.util.Log.i("CommonApplication", "track " + key);
    }

    /**
     * Called by DetectHandler when tampering or a malicious app is found: the detection is kept
     * and every screen of the app is closed.
     */
    public static void handleDetect(CommonApplication application, String[] packages, AppSuitDetectType useCase, String packageName) {
        application.detected = true;
        Activity activity = currentActivity;
        if (activity != null) activity.finishAffinity();
    }

    public static void setPendingRequest(String pageId, String params) {
        pendingRequestPageId = pageId;
        pendingRequestParams = params;
    }

    public static String getPendingRequestPageId() { return pendingRequestPageId; }

    public static String getPendingRequestParams() { return pendingRequestParams; }

    public static void setNotiAlimData(Object data, boolean blocked) {
        notiAlimData = data;
        notiAlimBlocked = blocked;
    }

    public static void setLatestNotiAlimData(Object data, boolean hidden) {
        latestNotiAlimData = data;
        notiAlimHidden = hidden;
    }

    public static boolean isNotiAlimBlocked() { return notiAlimBlocked; }

    public static boolean isNotiAlimHidden() { return notiAlimHidden; }

    public static void setProfileSmsInfo(String value, String type) {
        profileSmsValue = value;
        profileSmsType = type;
    }

    /** A null count adds one when increment is set; a given count replaces the stored one. */
    private static void updateCount(String key, Integer count, boolean increment) {
        Integer old = noticeCounts.get(key);
        int value = count != null ? count : (old == null ? 0 : old) + (increment ? 1 : 0);
        noticeCounts.put(key, value);
    }

    public static void updateNotiCount(Integer count, boolean increment) { updateCount("noti", count, increment); }

    public static void updateBusyNotiCount(Integer count, boolean increment) { updateCount("busy", count, increment); }

    public static void updateDecreeNotiCount(Integer count, boolean increment) { updateCount("decree", count, increment); }

    public static void updateWiseNotiCount(Integer count, boolean increment) { updateCount("wise", count, increment); }

    public static void updateLnbzMgNotiCount(Integer count, boolean increment) { updateCount("lnbzmg", count, increment); }

    public static void updateWorkNotiCount(Integer count, boolean increment) { updateCount("work", count, increment); }

    public static void updateItsmNotiCount(Integer count, boolean increment) { updateCount("itsm", count, increment); }

    // app events

    private void addAppEventListener(AppEventListener listener) {
        if (!eventListeners.contains(listener)) eventListeners.add(listener);
    }

    /** Keeps the activity as the current one; an AppEventListener also gets the app events. */
    public void registerActivity(Activity activity) {
        currentActivity = activity;
        if (activity instanceof AppEventListener) addAppEventListener((AppEventListener) activity);
    }

    public void setInForeground(boolean foreground) {
        if (inForeground == foreground) return;
        inForeground = foreground;
        for (AppEventListener listener : new ArrayList<>(eventListeners)) {
            if (foreground) listener.onForeground();
            else listener.onBackground();
        }
    }

    /** Kept by the HTTP client: true while a request of this app is running. */
    public void setActive(boolean value) { active = value; }

    public boolean isActive() { return active || (inForeground && currentActivity != null); }

    public boolean isReady() { return initialized && manifestLoaded; }

    // server responses

    public void setResponseData(String data) { responseData = data; }

    public void cacheResponse(JSONObject json) { responseData = json == null ? null : json.toString(); }

    /** The last response the server sent, parsed; null when there is none or it is no JSON object. */
    public JSONObject getLastResponse() {
        if (responseData == null) return null;
        try {
            return new JSONObject(responseData);
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject getResponseData() { return getLastResponse(); }

    public JSONObject getResponseObject() { return getLastResponse(); }

    public JSONObject getResponseJson() { return getLastResponse(); }

    public void setServiceData(JSONObject data) { serviceData = data; }

    public JSONObject getConfigJson() { return serviceData; }

    /** The service data of the manifest answer, which holds the data of each bridge interface. */
    public JSONObject getInterfaceData() { return serviceData; }

    public JSONObject getRetainData() { return retainData; }

    public void setRetainData(JSONObject data) { retainData = data; }

    public void setManifestLoaded(boolean loaded) { manifestLoaded = loaded; }

    public boolean isManifestLoaded() { return manifestLoaded; }

    /** Run in the background when the main screen starts: reads the stored page manifest if not yet read. */
    public void onApplicationRetrive() {
        if (!manifestLoaded) com.solnoren.liivtalk.base.util.caching.CachingUtil.loadManifest(this);
    }

    // login and session

    public LoginFlow.SsoSession getLoginState() { return ssoSession; }

    public LoginFlow.SsoSession getSsoSession() { return ssoSession; }

    public boolean isLoggedIn() { return loggedIn; }

    /** The SSO session is STATE_ONE while logged in, DEFAULT otherwise; listeners hear each change. */
    private void setLoggedIn(boolean value) {
        loggedIn = value;
        ssoSession = value ? LoginFlow.SsoSession.STATE_ONE : LoginFlow.SsoSession.DEFAULT;
        if (!value) sessionStarted = false;
        refreshLoginState();
    }

    public boolean isLogoutRequired() { return logoutRequired; }

    /** Ends the session at once: the token is dropped and the user logged out; no logout is left pending. */
    public void requestLogout(Context context) {
        logoutRequired = false;
        authToken = null;
        setLoggedIn(false);
    }

    public void startSession() {
        sessionStarted = true;
        sessionStartedAt = System.currentTimeMillis();
    }

    /** Restarts the session clock that the logout timer counts from. */
    public void resetTimer() { sessionStartedAt = System.currentTimeMillis(); }

    /** Keeps the user fields of a login answer (loginId, userId, authToken) and marks the login. */
    public void saveUserInfo(Context context, JSONObject info) {
        if (info == null) return;
        loginId = info.optString("loginId", loginId);
        userId = info.optString("userId", userId);
        authToken = info.optString("authToken", authToken);
        setLoggedIn(true);
    }

    public void applyLoginResult(Context context, JSONObject loginResult) { saveUserInfo(context, loginResult); }

    public void onLoginCompleted() { startSession(); }

    public void saveAuthResult(FragmentActivity activity, JSONObject result) { authResultJson = result; }

    public JSONObject getAuthResultJson() { return authResultJson; }

    public void onAuthCompleted() { startSession(); }

    public String getLoginId() { return loginId; }

    // Context already has int getUserId() and getDeviceId() on SDK 34+, hence the longer names.
    public String getAppUserId() { return userId; }

    public String getAuthToken() { return authToken; }

    /** The key of the running session: the auth token while logged in. */
    public String getSessionKey() { return loggedIn ? authToken : null; }

    public String getAppDeviceId() {
        return android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /** True once tampering or a malicious app was detected: requests are refused from then on. */
    public boolean isBlocked(Context context) { return detected; }

    // server

    public String getServerHost() { return getString(com.solnoren.liivtalk.R.string.server_host); }

    public String getHostName() { return getServerHost(); }

    public String getServerAddress() { return getServerHost(); }

    public String getBaseUrl() { return "https://" + getServerHost(); }

    public String getServerUrl() { return getBaseUrl(); }

    public String getClientInfo() { return getPackageName() + "/" + getAppDeviceId(); }

    public boolean isRetryRequired() { return !isLoggedIn(); }

    public void setBusy(boolean value) { busy = value; }

    public void setLoading(boolean value) { loading = value; }

    public boolean isLoading() { return loading; }

    public void setLoadingState(boolean value) { loadingState = value; }

    public CommonApplication getNavigator() { return this; }

    /** Drops the cached answers so the next page is fetched again. */
    public void refresh() {
        responseData = null;
        manifestLoaded = false;
    }

    // start state

    public boolean isInitialized() { return initialized; }

    public void setInitialized() { initialized = true; }

    public void setIntroShown(boolean shown) { introShown = shown; }

    public boolean isStartFromIntro() { return startFromIntro; }

    public void setStartFromIntro(boolean value) { startFromIntro = value; }

    public boolean isLaunchValid() { return launchValid; }

    public void setLaunchValid(boolean value) { launchValid = value; }

    public void setNewLaunch(boolean value) { newLaunch = value; }

    public boolean isFirstRun() { return firstRun; }

    public void setFirstRun(boolean value) { firstRun = value; }

    /** True once a screen of this process has been shown. */
    public boolean getAppRunningCheck() { return currentActivity != null || introShown; }

    public void setIntroBackground(Drawable drawable) { introBackground = drawable; }

    public Drawable getBackgroundDrawable() { return capturedDrawable != null ? capturedDrawable : introBackground; }

    public void setCapturedDrawable(Drawable drawable) { capturedDrawable = drawable; }

    // keys and certificates

    public String getNFilterKey() { return publicKey; }

    public String getKeypadConfig() { return publicKey; }

    public String getKeyType() { return publicKeyType; }

    public void setPublicKey(String key, String type) {
        publicKey = key;
        publicKeyType = type;
    }

    public String getPublicKey() { return publicKey; }

    public Bundle getCertBundle() { return certBundle; }

    public void updateCertValue(Integer value) {
        certValue = value == null ? 0 : value;
        certBundle.putInt("certValue", certValue);
    }

    public int getCertSignLevel() { return certValue; }

    // stored values

    /** The web pages' local storage, kept in the shared preferences LOCAL_STORAGE. */
    public String getStoredValue(String key) { return localStorage().getString(key, null); }

    public String readStoredValue(String key) { return getStoredValue(key); }

    public void clearLocalStorage() { localStorage().edit().clear().apply(); }

    private android.content.SharedPreferences localStorage() { return getSharedPreferences(LOCAL_STORAGE, MODE_PRIVATE); }

    public static final String LOCAL_STORAGE = "local_storage";

    public void clearSession() {
        responseData = null;
        authResultJson = null;
        setLoggedIn(false);
    }

    /** True when the session is older than the session timeout or was never started. */
    public boolean isExpired() {
        return !sessionStarted || System.currentTimeMillis() - sessionStartedAt > SESSION_TIMEOUT_MS;
    }

    public static final long SESSION_TIMEOUT_MS = 10 * 60 * 1000L;

    public boolean hasSavedValue() { return savedValue != null && !savedValue.isEmpty(); }

    public String getSavedValue() { return savedValue; }

    public void saveSchemeValue(String value) { savedValue = value; }

    // chat

    /** Starts the chat SDK once for the process. */
    public void initChatLicense(Activity activity) {
        if (chatLicenseInitialized) return;
        SendBird.setAutoBackgroundDetection(true);
        chatLicenseInitialized = true;
    }

    /**
     * The chat message picked last (a vote opened from a chat room) as a new ChatModel; null when
     * none. ChatModel is reached by name so that the application does not need the messenger
     * model to build and start.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentChat() {
        if (selectedMessage == null) return null;
        try {
            return (T) Class.forName(CHAT_MODEL_CLASS).getConstructor(BaseMessage.class).newInstance(selectedMessage);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String CHAT_MODEL_CLASS = "com.solnoren.liivtalk.messenger.model.messenger.ChatModel";

    public void onChatRoomExit() { selectedMessage = null; }

    public void setSelectedMessage(BaseMessage message) { selectedMessage = message; }

    public void setContactObserverEnabled(boolean enabled) { contactObserverEnabled = enabled; }

    // popups and push

    public boolean hasPendingPopupQuery() { return pendingPopupQuery != null; }

    public String getPendingPopupQuery() { return pendingPopupQuery; }

    public void setPendingPopupQuery(String query) { pendingPopupQuery = query; }

    public void setPopupOpen(boolean open) { popupOpen = open; }

    /** Set while a popup page (a web view opened from a chat) is shown. */
    public void setPopupMode(boolean open) { setPopupOpen(open); }

    public void setPopupOpened(boolean opened) { popupOpened = opened; }

    /** A popup may be shown once the list screen has opened and no popup is open now. */
    public boolean isPopupReady() { return popupOpened && !popupOpen; }

    public void savePushData(String data) { pushData = data; }

    public String getMarketingPushRecvYn() { return marketingPushRecvYn; }

    public void setMarketingPushRecvYn(String value) { marketingPushRecvYn = value; }

    // FIDO

    public void setFingerAborted(boolean value) { fingerAborted = value; }

    public void setFingerFailTooMuch(boolean value) { fingerFailTooMuch = value; }

    /** FingerActivity's last end: failed too often (code 114), which is identified once more. */
    public boolean shouldRetryIdentify() { return fingerFailTooMuch; }

    /** FingerActivity's last end: aborted because the device's fingerprints are gone (code 116). */
    public boolean isFingerDeleted() { return fingerAborted; }
}
