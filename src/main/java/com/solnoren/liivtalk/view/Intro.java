/*
 * Drives the app's launch screen. onCreate prepares paths, push registration, cookies, a stored
 * default and the status-bar height, then marks the layout ready, while the OnV3MobilePlusStarted
 * callback either asks for a permission or marks the V3 side ready. proceedIfReady starts
 * DataRepository's async task only once both layoutReady and v3Ready are true, so those two paths
 * may finish in either order. handleIntentUri copies launch-link query parameters into the Intent
 * through applyUriParams or openDecodedLink before running IntroLoadTask, and routeFromIntent
 * reads Intent extras to pick the first page through startPageWithAuthCheck. Chat connection
 * results return over RxBus into handleChatEvent, onPostLogin finishes the login-follow-up and
 * chatbot paths, and most methods pass every Throwable through rethrow so checked exceptions
 * escape without being declared.
 */
package com.solnoren.liivtalk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.flk.libpush.FLKPushAgentSender;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.activity.AppLockActivity;
import com.solnoren.liivtalk.messenger.activity.AppToAppLauncherActivity;
import com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPaths;
import unnamed.AppUtil;
import unnamed.BaseFragment;
import unnamed.CertLoginHelper;
import unnamed.ChannelDatabase;
import unnamed.CommonDialog;
import unnamed.CookieHttpClient;
import unnamed.DataRepository;
import unnamed.DebugLog;
import unnamed.DeviceInfo;
import unnamed.EventBus2Helper;
import unnamed.EventCodes;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.LoginFlow;
import unnamed.MessengerNavigator;
import unnamed.PreferenceStore;
import unnamed.ReflectiveConfig;
import unnamed.RxBus;
import unnamed.Singleton;
import unnamed.StringDecoder;
import unnamed.UrlParamUtil;
import unnamed.V3MobilePlusManager;

/**
 * 메신저 인트로 화면 : 앱투앱 및 노티피케이션 진입을 처리하는 엔트리 화면.
 */
public class Intro extends CommonActivity {

    /**
     * Request code handed to requestAppPermissions in OnV3MobilePlusStarted.
     * onRequestPermissionsResult does not compare against this constant. It compares against the
     * inherited permissionRequestCode field and resets that field to zero once all results have
     * been handled.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;

    /**
     * Log tag used by the lifecycle logging and by onPostLogin. It is public and final, so it is
     * fixed for each instance at construction.
     */
    public final String tag = Intro.class.getSimpleName();
    /**
     * Set to true in onCreate only after the content view is set and the status-bar height has
     * been read. It is one half of the gate checked by proceedIfReady, so data loading cannot
     * start before the layout exists.
     */
    private boolean layoutReady;
    /**
     * Only when this is true do showProgressBarWithMessage and updateProgressBar forward to the
     * base class. onCreate sets it from a decoded comparison, and the chatbot branch of
     * onPostLogin clears it, which stops progress updates after the chatbot page has been started.
     */
    private boolean v3Active;
    /**
     * Second half of the proceedIfReady gate. Within this class it is set by onCreate when the
     * v3Ctl check passes, and by OnV3MobilePlusStarted when no permission request is needed. It is
     * package-private rather than private, so other classes in the package can also reach it.
     */
    boolean v3Ready;

    /**
     * Page data passed to startPageWithAuthCheck by routeFromIntent's all-empty-branch and by
     * handleChatEvent's no-talk-id branch. This class only reads it and never assigns it, so
     * whatever it holds comes from outside these methods, and it may be null.
     */
    Bundle pendingBundle3;
    /**
     * Holds the RxBus subscription created by subscribeToChatEvents. onDestroy disposes it if it
     * is not already disposed, so the event consumer, which holds a reference to this activity,
     * cannot outlive the screen.
     */
    Disposable subscription;

    /**
     * Subscribes this activity to RxBus events carrying either SENDBIRD_CONNECTED or
     * SENDBIRD_CONNECT_FAILED. The stream passes through three steps: a method taking a long,
     * applied with 1L; a method taking a Scheduler from a decoded static factory; and a
     * two-Consumer subscribe-style call. Every method name is looked up reflectively from a
     * decoded string. It must run before SendbirdManager.connectUser, or the connect result could
     * be published before anyone listens.
     */
    private void subscribeToChatEvents() {
        try {
            RxBus rxBus = RxBus.getInstance();
            // The array length and each slot index come from parsing a decoded string as an int
            // and comparing it. If a decoded string is not numeric, Integer.parseInt throws and
            // the exception is rethrown unchanged.
            EventCodes.Code[] codes = new EventCodes.Code[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021,
                    -1129375738, 1709615090)) > 1 ? 2 : 1];
            codes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    EventCodes.Code.SENDBIRD_CONNECTED;
            codes[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283, new byte[]{})) > 0 ? 1 : 0] =
                    EventCodes.Code.SENDBIRD_CONNECT_FAILED;
            // rxBus.filterByCodes is given the codes array and returns the Observable that the
            // rest of this method decorates. The later calls use each object's runtime class, so
            // they resolve only public methods that getMethod can see.
            Observable source = rxBus.filterByCodes(codes);
            Class sourceClass = source.getClass();
            // Finds a method with a decoded name on the filtered Observable's runtime class. Its
            // parameter array holds long.class, and it is invoked with the boxed value 1L to
            // produce the adjusted stream.
            String intervalMethodName = StringDecoder.decode(-792670155, 506710508, new byte[]{}, 1872891889, 1740537358);
            Class[] intervalTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            intervalTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] = long.class;
            Method intervalMethod = sourceClass.getMethod(intervalMethodName, intervalTypes);
            Object[] intervalArgs = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            intervalArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] = 1L;
            Observable adjusted = (Observable) intervalMethod.invoke(source, intervalArgs);
            // Gets a Scheduler by calling a decoded static method on a decoded class. The
            // parameter array and the argument array have lengths taken from the same decoded
            // comparison, so the lookup and the call agree on arity.
            Scheduler scheduler = (Scheduler) Class.forName(StringDecoder.decode(new byte[]{},
                    868346740, -112489018, -1049543620, 844344907))
                    .getMethod(StringDecoder.decode(394777109, 1807400849, new byte[]{},
                    -780429583, 1465914185),
                    new Class[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(null,
                    new Object[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0]);
            Class adjustedClass = adjusted.getClass();
            // Applies the Scheduler through a decoded method whose only declared parameter type is
            // Scheduler. The result replaces the adjusted stream, and it is the one that gets
            // subscribed.
            String schedulerMethodName = StringDecoder.decode(1897868856, new byte[]{}, -733582991,
                    -1268128085);
            Class[] schedulerTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            schedulerTypes[0] = Scheduler.class;
            Observable scheduled = (Observable) adjustedClass.getMethod(schedulerMethodName, schedulerTypes)
                    .invoke(adjusted, scheduler);
            // Events that pass the filter go to IntroEventConsumer. Its body, shown further down
            // as deliverChatEvent, forwards each event to handleChatEvent on this activity.
            Consumer<Event> onEvent = new IntroEventConsumer(this);
            // The error consumer does nothing. A failing stream therefore ends without any dialog,
            // and only SENDBIRD_CONNECT_FAILED events reach the user as an alert.
            Consumer<Throwable> onError = throwable -> {
            };
            // Subscribes through a decoded method that takes the success Consumer and the error
            // Consumer, in that order. The returned Disposable is stored so onDestroy can release
            // it.
            subscription = (Disposable) scheduled.getClass()
                    .getMethod(StringDecoder.decode(-2004266840, 1036159299,
                    new byte[]{}, 60002255, 454666318), Consumer.class,
                    Consumer.class).invoke(scheduled, onEvent, onError);
        } catch (Throwable error) {
            // rethrow returns a RuntimeException type to the compiler but actually throws the
            // original Throwable, so reflective failures such as InvocationTargetException reach
            // the caller as they are.
            throw rethrow(error);
        }
    }

    /**
     * Fills static path fields and clears stale certificate-login state before anything else reads
     * them. onCreate calls it ahead of initPushAgent and ahead of the data load.
     */
    private void initPaths() {
        try {
            // A decoded integer compared with a fixed resource-style value chooses between two
            // string resources, and the chosen string becomes AppPaths.tempDirectory.
            AppPaths.tempDirectory = getString(Integer.parseInt(StringDecoder.decode(-802921818, -826592143, 757215846,
                    683694094, new byte[]{})) <= 2131755315
                    ? R.string.config_sendbird_calendar : R.string.confirm);
            boolean sdkFlag = ReflectiveConfig.sdkFlagHigh;
            // ReflectiveConfig.init() runs before the sdk flags are consulted later, in
            // initPushAgent and OnV3MobilePlusStarted.
            ReflectiveConfig.init();
            // Android can return null here when shared storage is not available. In that case the
            // getClass() call on the next line throws NullPointerException, which leaves through
            // rethrow and aborts onCreate.
            File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // AppPaths.rootPath is taken from a decoded no-argument String-returning method on the
            // downloads directory File.
            AppPaths.rootPath = (String) externalFilesDir.getClass()
                    .getMethod(StringDecoder.decode(-1567370939, 1817349927, new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(externalFilesDir,
                    new Object[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) <= 1 ? 0 : 1]);
            // These CertLoginHelper fields are static, so they survive from an earlier launch
            // within the same process. Clearing sessionKey and accountId here keeps onPostLogin
            // from replaying a pending page left by a previous screen. deviceId is not cleared
            // here.
            CertLoginHelper.sessionKey = null;
            CertLoginHelper.accountId = null;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * 레이아웃과 v3모바일 플러스 이니셜라이즈가 완료된 후에 데이터 로드에 착수한다.
     */
    final void proceedIfReady() {
        // Both readiness flags must be true before loading. onCreate calls this after setting
        // layoutReady, and OnV3MobilePlusStarted calls it after setting v3Ready, so whichever
        // finishes second triggers the load. If both become true along one path, the first call
        // performs the load.
        if (layoutReady && v3Ready) {
            // Records a timing mark and a debug line before the hand-off. Both messages are
            // decoded strings.
            LogHelper.logTiming(this,
                    StringDecoder.decode(-1124985012, 830728301,
                    new byte[]{},
                    -1033153473, -1579996019));
            LogHelper.logDebugWithTag(tag,
                    StringDecoder.decode(new byte[]{}, 1079710515, 1447184003, 1959934526, -1243072857));
            // The same DataRepository instance is handed to IntroTaskCallback. The callback can
            // then use the repository that is running the task once the asynchronous work
            // completes.
            DataRepository dataRepository = DataRepository.getInstance(this);
            dataRepository.executeAsyncTask(new IntroTaskCallback(this, dataRepository));
        }
    }

    /**
     * 실행 인텐트의 링크를 판독하여 파라미터로 추출한다.
     */
    final void handleIntentUri() {
        // Reads the launch Uri and picks one of three handlers. A Uri carrying the parameter key
        // is handled as PARAMETER_LINK. A Uri whose link value matches a decoded expected string
        // goes to openDecodedLink. Any other Uri is handled as DEFAULT_LINK. runStartupTask runs
        // afterwards on every path, including when the Intent has no Uri at all.
        try {
            LogHelper.logTiming(this,
                    StringDecoder.decode(563960927, -1635621007, -1193336836,
                    new byte[]{}));
            Intent intent = getIntent();
            // The Uri getter is a decoded no-argument method on the Intent. It is looked up and
            // invoked twice, once for this null test and once to keep the value, so both calls
            // must resolve to the same getter.
            if ((Uri) intent.getClass()
                    .getMethod(StringDecoder.decode(223031363, new byte[]{}, 728594288, -1911010432,
                    -953119623),
                    new Class[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(intent,
                    new Object[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0]) != null) {
                Uri uri = (Uri) intent.getClass()
                        .getMethod(StringDecoder.decode(223031363, new byte[]{}, 728594288,
                        -1911010432, -953119623),
                        new Class[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(intent,
                        new Object[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0]);
                // paramKey decides the PARAMETER_LINK path. A Uri query lookup, made through a
                // decoded method whose parameter type is String, returns non-null only when the
                // key is present.
                String paramKey = StringDecoder.decode(new byte[]{}, 681025243, 1489776754, 667403309);
                Class uriClass = uri.getClass();
                String uriMethodName = StringDecoder.decode(new byte[]{}, -1355499466, -1380755512);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                        new byte[]{})) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] = String.class;
                Method uriMethod = uriClass.getMethod(uriMethodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                        new byte[]{})) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] = paramKey;
                LoginFlow.Step step;
                // When the parameter key is present, applyUriParams copies the PARAMETER_LINK set
                // of query values into the Intent. The link-value comparison below is then skipped
                // entirely.
                if ((String) uriMethod.invoke(uri, args) != null) {
                    LogHelper.logDebug(StringDecoder.decode(-510239332,
                            new byte[]{},
                            1409365405, -160417414));
                    step = LoginFlow.Step.PARAMETER_LINK;
                    applyUriParams(intent, step);
                } else {
                    LogHelper.logDebug(StringDecoder.decode(2001171538, 11114064, -1008673344, -63966037,
                            new byte[]{}));
                    // The key for the link value is decoded from the same arguments that
                    // applyUriParams and openDecodedLink use for their link query parameter.
                    String linkKey = StringDecoder.decode(1458909298, 1900862847, 2120464214, new byte[]{});
                    Class linkUriClass = uri.getClass();
                    String linkMethodName = StringDecoder.decode(new byte[]{}, -1355499466, -1380755512);
                    Class[] linkParamTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074,
                            1644272283, new byte[]{})) > 0 ? 1 : 0];
                    linkParamTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                            String.class;
                    String linkValue = (String) linkUriClass.getMethod(linkMethodName, linkParamTypes).invoke(uri, linkKey);
                    String expected = StringDecoder.decode(new byte[]{}, -248687859, 210662912);
                    // Compares the link value with a decoded expected string through a static
                    // two-CharSequence predicate on a decoded class. linkValue can be null when
                    // the key is absent, and the predicate receives it as is.
                    if ((Boolean) Class.forName(StringDecoder.decode(367703306, -939724650, -1499995925,
                            new byte[]{}, 11597830))
                            .getMethod(StringDecoder.decode(1512187311, new byte[]{}, 877947550,
                            -1047326622, 944048177), CharSequence.class, CharSequence.class)
                            .invoke(null, linkValue, expected)) {
                        // On a match, openDecodedLink sets its flags and decodes the hex-style
                        // parameter into the Intent instead of the default copy.
                        openDecodedLink(intent);
                    } else {
                        step = LoginFlow.Step.DEFAULT_LINK;
                        applyUriParams(intent, step);
                    }
                }
            }
            // IntroLoadTask starts only after the Intent has been updated, so anything it reads
            // from the Intent already holds the copied link values.
            runStartupTask();
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * 노티피케이션 및 앱투앱 인텐트 값에 따라 시작 화면을 정한다.
     */
    final void routeFromIntent() {
        try {
            // Reads six Intent extras up front: four Strings (channelUrl, noteChannel, customType,
            // kbData) fetched with a decoded String-keyed getter, and two booleans defaulting to
            // false. The branches below then use only these local values.
            Intent intent = getIntent();
            String channelUrlKey = NotificationLauncherActivity.channelUrlKey;
            Class intentClass = intent.getClass();
            String extraMethodName = StringDecoder.decode(new byte[]{}, 576156664,
                    -1555692455, 235709410, 285336463);
            // A one-element decodeSeed is passed to the decoder here, while every other call with
            // the same integer arguments passes an empty array. The parsed result of this call
            // only sets the length of paramTypes.
            byte[] decodeSeed = new byte[1];
            Boolean defaultValue = false;
            decodeSeed[0] = -46;
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    decodeSeed)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method extraMethod = intentClass.getMethod(extraMethodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] = channelUrlKey;
            String channelUrl = (String) extraMethod.invoke(intent, args);
            Intent noteIntent = getIntent();
            String isNoteChannelKey = NotificationLauncherActivity.isNoteChannelKey;
            Class noteIntentClass = noteIntent.getClass();
            String noteMethodName = StringDecoder.decode(new byte[]{}, 576156664,
                    -1555692455, 235709410, 285336463);
            Class[] noteParamTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            noteParamTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    String.class;
            Method noteMethod = noteIntentClass.getMethod(noteMethodName, noteParamTypes);
            Object[] noteArgs = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            noteArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    isNoteChannelKey;
            String noteChannel = (String) noteMethod.invoke(noteIntent, noteArgs);
            Intent typeIntent = getIntent();
            String customTypeKey = NotificationLauncherActivity.customTypeKey;
            Class typeIntentClass = typeIntent.getClass();
            String typeMethodName = StringDecoder.decode(new byte[]{}, 576156664,
                    -1555692455, 235709410, 285336463);
            Class[] typeParamTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            typeParamTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    String.class;
            String customType = (String) typeIntentClass.getMethod(typeMethodName, typeParamTypes)
                    .invoke(typeIntent, customTypeKey);
            Intent dataIntent = getIntent();
            String kbDataKey = NotificationLauncherActivity.kbDataKey;
            String kbData = (String) dataIntent.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 576156664,
                    -1555692455, 235709410, 285336463), String.class).invoke(dataIntent, kbDataKey);
            Intent talkPlusIntent = getIntent();
            String ltpPlusJoinKey = AppToAppLauncherActivity.ltpPlusJoinKey;
            // The boolean getter is a decoded method taking a String key and a boolean default.
            // defaultValue is false, so an Intent without the extra reads as not a talk-plus join.
            boolean isTalkPlus = (Boolean) talkPlusIntent.getClass()
                    .getMethod(StringDecoder.decode(1021173821, 1850177874,
                    new byte[]{}),
                    String.class, boolean.class).invoke(talkPlusIntent, ltpPlusJoinKey, defaultValue);
            Intent noteFlagIntent = getIntent();
            String noteChannelFlagKey = NotificationLauncherActivity.noteChannelFlagKey;
            boolean isNote = (Boolean) noteFlagIntent.getClass()
                    .getMethod(StringDecoder.decode(1021173821, 1850177874,
                    new byte[]{}),
                    String.class, boolean.class).invoke(noteFlagIntent, noteChannelFlagKey, defaultValue);
            // First case: the decoded one-argument predicate holds for channelUrl, noteChannel and
            // customType all three. It is evaluated with short-circuit &&, so noteChannel and
            // customType are tested only when the earlier values pass.
            if ((Boolean) Class.forName(StringDecoder.decode(367703306, -939724650, -1499995925,
                    new byte[]{}, 11597830))
                    .getMethod(StringDecoder.decode(new byte[]{}, 549595698, 1685147437),
                    CharSequence.class).invoke(null, channelUrl) && (Boolean) Class.forName(StringDecoder.decode(367703306,
                    -939724650, -1499995925,
                    new byte[]{}, 11597830))
                    .getMethod(StringDecoder.decode(new byte[]{}, 549595698, 1685147437),
                    CharSequence.class).invoke(null, noteChannel) && (Boolean) Class.forName(StringDecoder.decode(367703306,
                    -939724650, -1499995925,
                    new byte[]{}, 11597830))
                    .getMethod(StringDecoder.decode(new byte[]{}, 549595698, 1685147437),
                    CharSequence.class).invoke(null, customType)) {
                LogHelper.logTiming(this,
                        StringDecoder.decode(-182906904, -109126890, 622273400,
                        new byte[]{}));
                // On a talk-plus join, the RxBus subscription is created before connectUser.
                // handleChatEvent then receives the connect result and decides the page. Otherwise
                // the screen goes directly to a decoded page, with pendingBundle3 as its data.
                if (isTalkPlus) {
                    subscribeToChatEvents();
                    SendbirdManager.getInstance().connectUser(FriendListManager.getInstance().getMyUser(), null);
                } else {
                    startPageWithAuthCheck(StringDecoder.decode(-1564559661, new byte[]{}, -1830687562, -607038668,
                            -2124276635), null, null, pendingBundle3);
                }
            } else if ((Boolean) Class.forName(StringDecoder.decode(367703306, -939724650, -1499995925,
                    new byte[]{}, 11597830))
                    .getMethod(StringDecoder.decode(new byte[]{}, 549595698, 1685147437),
                    CharSequence.class).invoke(null, noteChannel)) {
                // A note launch opens a page with ChatUserFragment.makeRequestData(channelUrl).
                // customType and kbData are not used on this path.
                if (isNote) {
                    Bundle bundle = ChatUserFragment.makeRequestData(channelUrl);
                    LogHelper.logTiming(this,
                            StringDecoder.decode(new byte[]{}, -728504402, 1318059273, 426183474, 1231060343));
                    startPageWithAuthCheck(StringDecoder.decode(1829741657, new byte[]{}, -1397421858, 873577916,
                            -2036806929), null, null, bundle);
                } else if (!(Boolean) Class.forName(StringDecoder.decode(367703306, -939724650, -1499995925,
                        new byte[]{}, 11597830))
                        .getMethod(StringDecoder.decode(new byte[]{}, 549595698, 1685147437),
                        CharSequence.class).invoke(null, customType)) {
                    String firstType = StringDecoder.decode(964828760, 750080332, new byte[]{}, 1130932968);
                    Bundle bundle;
                    Object logMessage;
                    resolveChannel: {
                        // If customType equals none of the seven decoded type names tested in
                        // turn, the nested ifs fall into the first builder, which ends in break
                        // resolveChannel. If it equals any of them, control drops out of the
                        // nesting to the second builder after the block.
                        if (!(Boolean) customType.getClass()
                                .getMethod(StringDecoder.decode(1512187311, new byte[]{}, 877947550,
                                -1047326622, 944048177), Object.class).invoke(customType, firstType)) {
                            String secondType = StringDecoder.decode(-439235476, new byte[]{}, -1388714117,
                                    992937958);
                            if (!(Boolean) customType.getClass()
                                    .getMethod(StringDecoder.decode(1512187311, new byte[]{}, 877947550,
                                    -1047326622, 944048177), Object.class).invoke(customType, secondType)) {
                                String thirdType = StringDecoder.decode(1114406832, 394113158, -1937523744,
                                        new byte[]{});
                                if (!(Boolean) customType.getClass()
                                        .getMethod(StringDecoder.decode(1512187311, new byte[]{},
                                        877947550, -1047326622, 944048177), Object.class).invoke(customType, thirdType)) {
                                    String fourthType = StringDecoder.decode(2021645987, new byte[]{},
                                            1777597158);
                                    if (!(Boolean) customType.getClass()
                                            .getMethod(StringDecoder.decode(1512187311, new byte[]{},
                                            877947550, -1047326622, 944048177), Object.class)
                                            .invoke(customType, fourthType)) {
                                        String fifthType = StringDecoder.decode(new byte[]{}, 1195036483,
                                                -126659054, -898182680, 461411229);
                                        if (!(Boolean) customType.getClass()
                                                .getMethod(StringDecoder.decode(1512187311, new byte[]{},
                                                877947550, -1047326622, 944048177), Object.class)
                                                .invoke(customType, fifthType)) {
                                            String sixthType = StringDecoder.decode(-1823569987, -1787072131,
                                                    new byte[]{}, 617230728,
                                                    -1006379225);
                                            if (!(Boolean) customType.getClass()
                                                    .getMethod(StringDecoder.decode(1512187311,
                                                    new byte[]{}, 877947550, -1047326622,
                                                    944048177), Object.class).invoke(customType, sixthType)) {
                                                String seventhType = StringDecoder.decode(1274651470, new byte[]{},
                                                        -1488093816);
                                                if (!(Boolean) customType.getClass()
                                                        .getMethod(StringDecoder.decode(1512187311,
                                                        new byte[]{}, 877947550, -1047326622,
                                                        944048177), Object.class).invoke(customType, seventhType)) {
                                                    // First builder. When channelUrl is null, it starts
                                                    // from an empty Bundle instead of request data.
                                                    // Either way it adds the current user's member id
                                                    // under a decoded receiver key.
                                                    String memberId = FriendListManager.getInstance().getMyUser()
                                                            .getMberID();
                                                    if (channelUrl == null) {
                                                        bundle = new Bundle();
                                                    } else {
                                                        bundle = ChatUserFragment.makeRequestData(channelUrl);
                                                    }
                                                    String receiverKey = StringDecoder.decode(new byte[]{},
                                                            -1093086950, -2034018029, -948795355, 1945051582);
                                                    bundle.getClass()
                                                            .getMethod(StringDecoder.decode(new byte[]{}, 873142309,
                                                            -158720754), String.class, String.class)
                                                            .invoke(bundle, receiverKey, memberId);
                                                    // Maps customType to a channel type by testing seven
                                                    // further decoded names, each with its own result.
                                                    // When none matches, channelType stays null, and
                                                    // ChannelDatabase.getChannelUrl is still called with
                                                    // that null.
                                                    String altFirstType = StringDecoder.decode(new byte[]{},
                                                            1069239146, 229904326, 363580617);
                                                    String channelType;
                                                    if ((Boolean) customType.getClass()
                                                            .getMethod(StringDecoder.decode(1512187311,
                                                            new byte[]{}, 877947550,
                                                            -1047326622, 944048177), Object.class)
                                                            .invoke(customType, altFirstType)) {
                                                        channelType = StringDecoder.decode(-1301871174, -659748271,
                                                                -1082628770, -969113592,
                                                                new byte[]{});
                                                    } else {
                                                        String altSecondType = StringDecoder.decode(308182977,
                                                                727884707, 1911137087,
                                                                -1173292169,
                                                                new byte[]{});
                                                        if ((Boolean) customType.getClass()
                                                                .getMethod(StringDecoder.decode(1512187311,
                                                                new byte[]{}, 877947550,
                                                                -1047326622, 944048177), Object.class)
                                                                .invoke(customType, altSecondType)) {
                                                            channelType = StringDecoder.decode(1941424110, 804317728,
                                                                    new byte[]{},
                                                                    2144862309, 504349381);
                                                        } else {
                                                            String altThirdType = StringDecoder.decode(-1190334032,
                                                                    -90133896,
                                                                    new byte[]{},
                                                                    -514979657);
                                                            if ((Boolean) customType.getClass()
                                                                    .getMethod(StringDecoder.decode(1512187311,
                                                                    new byte[]{}, 877947550,
                                                                    -1047326622, 944048177), Object.class)
                                                                    .invoke(customType, altThirdType)) {
                                                                channelType = StringDecoder.decode(-451822827,
                                                                        new byte[]{}, -732461446, 1280450191);
                                                            } else {
                                                                String altFourthType = StringDecoder.decode(1972247754,
                                                                        -1369289273,
                                                                        new byte[]{});
                                                                if ((Boolean) customType.getClass()
                                                                        .getMethod(StringDecoder.decode(1512187311,
                                                                        new byte[]{},
                                                                        877947550, -1047326622, 944048177),
                                                                        Object.class).invoke(customType, altFourthType)) {
                                                                    channelType = StringDecoder.decode(985906612,
                                                                            -701871623, 616208387,
                                                                            -1989731965,
                                                                            new byte[]{});
                                                                } else {
                                                                    String altFifthType = StringDecoder.decode(1118570465,
                                                                            1673583360,
                                                                            new byte[]{}, 115152671);
                                                                    if ((Boolean) customType.getClass()
                                                                            .getMethod(StringDecoder.decode(1512187311,
                                                                            new byte[]{},
                                                                            877947550, -1047326622, 944048177),
                                                                            Object.class).invoke(customType, altFifthType)) {
                                                                        channelType = StringDecoder.decode(1838473084,
                                                                                new byte[]{}, -1902719110,
                                                                                -1333767743, 1720544834);
                                                                    } else {
                                                                        String altSixthType = StringDecoder.decode(
                                                                                new byte[]{}, -60055717,
                                                                                -453627581, 201216692);
                                                                        if ((Boolean) customType.getClass()
                                                                                .getMethod(StringDecoder.decode(
                                                                                1512187311,
                                                                                new byte[]{},
                                                                                877947550, -1047326622, 944048177),
                                                                                Object.class)
                                                                                .invoke(customType, altSixthType)) {
                                                                            channelType = StringDecoder.decode(
                                                                                    new byte[]{}, 1789278309,
                                                                                    -1664194197, 1177230942,
                                                                                    2117377515);
                                                                        } else {
                                                                            String altSeventhType = StringDecoder.decode(
                                                                                    62541619, 2037364313,
                                                                                    new byte[]{}, 1897384161);
                                                                            channelType = ((Boolean) customType.getClass()
                                                                                    .getMethod(StringDecoder.decode(
                                                                                    1512187311,
                                                                                    new byte[]{},
                                                                                    877947550, -1047326622, 944048177),
                                                                                    Object.class)
                                                                                    .invoke(customType, altSeventhType))
                                                                                    .booleanValue()
                                                                                    ? StringDecoder.decode(402293171,
                                                                                    1774877767,
                                                                                    1860520353,
                                                                                    new byte[]{}, -816563590) : null;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The channel URL looked up for the mapped type is
                                                    // stored under a decoded key. This lets the started
                                                    // page receive both the original request data and
                                                    // the type's stored channel.
                                                    String typedChannelUrl = ChannelDatabase.getInstance()
                                                            .getChannelUrl(context, channelType);
                                                    String typedChannelKey = StringDecoder.decode(-880782325,
                                                            new byte[]{}, 124999575, -1468431407);
                                                    bundle.getClass()
                                                            .getMethod(StringDecoder.decode(new byte[]{}, 873142309,
                                                            -158720754), String.class, String.class)
                                                            .invoke(bundle, typedChannelKey, typedChannelUrl);
                                                    // Adds one more fixed decoded key and value pair
                                                    // that only this first builder sets.
                                                    String extraKey = StringDecoder.decode(-1587785320, -716795625,
                                                            1938600524,
                                                            new byte[]{});
                                                    String extraValue = StringDecoder.decode(-1099442771, -653810225,
                                                            new byte[]{},
                                                            -2062071225, -1655537329);
                                                    bundle.getClass()
                                                            .getMethod(StringDecoder.decode(new byte[]{}, 873142309,
                                                            -158720754), String.class, String.class)
                                                            .invoke(bundle, extraKey, extraValue);
                                                    // Builds the timing log text by chaining a decoded
                                                    // String-appending method on StringBuilder with a
                                                    // decoded prefix and customType, then a decoded
                                                    // no-argument String method that produces
                                                    // logMessage.
                                                    StringBuilder builder = new StringBuilder();
                                                    String logPrefix = StringDecoder.decode(-991910138, 283812729,
                                                            -270746431, 1259423380,
                                                            new byte[]{});
                                                    StringBuilder prefixed = (StringBuilder) builder.getClass()
                                                            .getMethod(StringDecoder.decode(-1650476267, 362674076,
                                                            new byte[]{}, -1481562987,
                                                            -1181837389), String.class).invoke(builder, logPrefix);
                                                    StringBuilder completed = (StringBuilder) prefixed.getClass()
                                                            .getMethod(StringDecoder.decode(-1650476267, 362674076,
                                                            new byte[]{}, -1481562987,
                                                            -1181837389), String.class).invoke(prefixed, customType);
                                                    logMessage = completed.getClass()
                                                            .getMethod(StringDecoder.decode(182511121,
                                                            new byte[]{}, 1379176666,
                                                            -2011225784)).invoke(completed);
                                                    // Leaving the labelled block here skips the second
                                                    // builder, so each launch fills bundle and
                                                    // logMessage exactly once.
                                                    break resolveChannel;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Second builder, for a customType equal to one of the seven first names.
                        // Unlike the first builder, it has no null fallback: it always builds the
                        // Bundle from channelUrl and adds the member id.
                        String memberId = FriendListManager.getInstance().getMyUser().getMberID();
                        bundle = ChatUserFragment.makeRequestData(channelUrl);
                        String receiverKey = StringDecoder.decode(new byte[]{}, -1093086950, -2034018029,
                                -948795355, 1945051582);
                        bundle.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, 873142309,
                                -158720754), String.class, String.class).invoke(bundle, receiverKey, memberId);
                        String firstCheck = StringDecoder.decode(964828760, 750080332, new byte[]{},
                                1130932968);
                        String matchedChannelType;
                        // Maps the seven first names, in the same order, to the same seven channel
                        // types the first builder produces. A customType that reached this code
                        // equals one of those names, so the final null arm is not reached from
                        // here.
                        if ((Boolean) customType.getClass()
                                .getMethod(StringDecoder.decode(1512187311, new byte[]{}, 877947550,
                                -1047326622, 944048177), Object.class).invoke(customType, firstCheck)) {
                            matchedChannelType = StringDecoder.decode(-1301871174, -659748271, -1082628770,
                                    -969113592,
                                    new byte[]{});
                        } else {
                            String secondCheck = StringDecoder.decode(-439235476, new byte[]{}, -1388714117,
                                    992937958);
                            if ((Boolean) customType.getClass()
                                    .getMethod(StringDecoder.decode(1512187311, new byte[]{}, 877947550,
                                    -1047326622, 944048177), Object.class).invoke(customType, secondCheck)) {
                                matchedChannelType = StringDecoder.decode(1941424110, 804317728,
                                        new byte[]{}, 2144862309, 504349381);
                            } else {
                                String thirdCheck = StringDecoder.decode(1114406832, 394113158, -1937523744,
                                        new byte[]{});
                                if ((Boolean) customType.getClass()
                                        .getMethod(StringDecoder.decode(1512187311, new byte[]{},
                                        877947550, -1047326622, 944048177), Object.class).invoke(customType, thirdCheck)) {
                                    matchedChannelType = StringDecoder.decode(-451822827,
                                            new byte[]{},
                                            -732461446, 1280450191);
                                } else {
                                    String fourthCheck = StringDecoder.decode(2021645987, new byte[]{},
                                            1777597158);
                                    if ((Boolean) customType.getClass()
                                            .getMethod(StringDecoder.decode(1512187311, new byte[]{},
                                            877947550, -1047326622, 944048177), Object.class)
                                            .invoke(customType, fourthCheck)) {
                                        matchedChannelType = StringDecoder.decode(985906612, -701871623, 616208387,
                                                -1989731965,
                                                new byte[]{});
                                    } else {
                                        String fifthCheck = StringDecoder.decode(new byte[]{}, 1195036483,
                                                -126659054, -898182680, 461411229);
                                        if ((Boolean) customType.getClass()
                                                .getMethod(StringDecoder.decode(1512187311, new byte[]{},
                                                877947550, -1047326622, 944048177), Object.class)
                                                .invoke(customType, fifthCheck)) {
                                            matchedChannelType = StringDecoder.decode(1838473084,
                                                    new byte[]{},
                                                    -1902719110, -1333767743, 1720544834);
                                        } else {
                                            String sixthCheck = StringDecoder.decode(-1823569987, -1787072131,
                                                    new byte[]{}, 617230728,
                                                    -1006379225);
                                            if ((Boolean) customType.getClass()
                                                    .getMethod(StringDecoder.decode(1512187311,
                                                    new byte[]{}, 877947550, -1047326622,
                                                    944048177), Object.class).invoke(customType, sixthCheck)) {
                                                matchedChannelType = StringDecoder.decode(new byte[]{},
                                                        1789278309, -1664194197, 1177230942, 2117377515);
                                            } else {
                                                String seventhCheck = StringDecoder.decode(1274651470, new byte[]{},
                                                        -1488093816);
                                                matchedChannelType = ((Boolean) customType.getClass()
                                                        .getMethod(StringDecoder.decode(1512187311,
                                                        new byte[]{}, 877947550, -1047326622,
                                                        944048177), Object.class).invoke(customType, seventhCheck))
                                                        .booleanValue()
                                                        ? StringDecoder.decode(402293171, 1774877767, 1860520353,
                                                        new byte[]{},
                                                        -816563590) : null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Stores the mapped type's channel URL under the same decoded key the
                        // first builder uses, so the target page reads it the same way on both
                        // paths.
                        String matchedChannelUrl = ChannelDatabase.getInstance().getChannelUrl(context, matchedChannelType);
                        String matchedChannelKey = StringDecoder.decode(-880782325,
                                new byte[]{}, 124999575,
                                -1468431407);
                        bundle.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, 873142309,
                                -158720754), String.class, String.class)
                                .invoke(bundle, matchedChannelKey, matchedChannelUrl);
                        // The log prefix here differs from the first builder's, which makes the
                        // two builders distinguishable in the timing log.
                        StringBuilder builder = new StringBuilder();
                        String matchedLogPrefix = StringDecoder.decode(1732955845, -4948490, 603744506,
                                new byte[]{});
                        StringBuilder prefixed = (StringBuilder) builder.getClass()
                                .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{},
                                -1481562987, -1181837389), String.class).invoke(builder, matchedLogPrefix);
                        StringBuilder completed = (StringBuilder) prefixed.getClass()
                                .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{},
                                -1481562987, -1181837389), String.class).invoke(prefixed, customType);
                        logMessage = completed.getClass()
                                .getMethod(StringDecoder.decode(182511121, new byte[]{}, 1379176666,
                                -2011225784)).invoke(completed);
                    }
                    // logMessage is definitely assigned on both exits from the labelled block,
                    // which is why the cast after it is safe for the compiler.
                    LogHelper.logTiming(this, (String) logMessage);
                    // The page name is customType itself. UrlParamUtil.bundleToQuery serialises
                    // the same bundle into the query argument, so the page receives its data both
                    // as a query string and as a Bundle.
                    startPageWithAuthCheck(customType, null, UrlParamUtil.bundleToQuery(bundle), bundle);
                } else {
                    // customType passed the predicate on this path, so the request carries
                    // channelUrl, kbData and a decoded third argument. The page opened is a fixed
                    // decoded one.
                    Bundle bundle = ChatUserFragment.makeRequestData(channelUrl, kbData,
                            StringDecoder.decode(new byte[0], 654099069, -83334361));
                    StringBuilder builder = new StringBuilder();
                    String logPrefix = StringDecoder.decode(-385178947, -314418151,
                            new byte[]{},
                            -537344296, 1384954626);
                    StringBuilder prefixed = (StringBuilder) builder.getClass()
                            .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{},
                            -1481562987, -1181837389), String.class).invoke(builder, logPrefix);
                    StringBuilder completed = (StringBuilder) prefixed.getClass()
                            .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{},
                            -1481562987, -1181837389), String.class).invoke(prefixed, channelUrl);
                    LogHelper.logTiming(this,
                            (String) completed.getClass()
                            .getMethod(StringDecoder.decode(182511121, new byte[]{}, 1379176666,
                            -2011225784)).invoke(completed));
                    startPageWithAuthCheck(StringDecoder.decode(new byte[]{}, -1704552773, 869368566), null, null,
                            bundle);
                }
            } else {
                // Third case: noteChannel fails the predicate. Its value becomes a ChatBotFragment
                // sharp-command request, and a fixed decoded page is opened with it.
                Bundle bundle = ChatBotFragment.makeRequestDataSharpCommand(noteChannel);
                LogHelper.logTiming(this,
                        StringDecoder.decode(new byte[]{}, 2032045842, 1466246287, 2055889170, 1916593330));
                startPageWithAuthCheck(StringDecoder.decode(new byte[]{}, 1975598288, 1033967136, 263175670,
                        -296662532), null, null, bundle);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * 앱 초기 실행 작업
     */
    private void runStartupTask() {
        // Runs IntroLoadTask with an Object array whose length comes from a decoded comparison.
        // The task keeps a reference to this activity through its constructor.
        new IntroLoadTask(this)
                .execute(new Object[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) <= 1
                        ? 0 : 1]);
    }

    /**
     * 실행 링크의 쿼리 파라미터를 인텐트 값으로 옮긴다.
     */
    final void applyUriParams(Intent intent, LoginFlow.Step step) {
        try {
            // Re-reads the launch Uri from the Intent passed in. handleIntentUri only calls this
            // after finding that Uri non-null, and a null Uri would fail on its first getClass()
            // call.
            Uri uri = (Uri) intent.getClass()
                    .getMethod(StringDecoder.decode(223031363, new byte[]{}, 728594288, -1911010432,
                    -953119623),
                    new Class[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(intent,
                    new Object[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0]);
            Object result;
            // Steps other than DEFAULT_LINK and PARAMETER_LINK return at once and leave the Intent
            // unchanged.
            switch (step) {
                case DEFAULT_LINK:
                    {
                        // Stores a boolean flag in the Intent through a decoded method whose
                        // parameter types are String and boolean. Its value is the result of a
                        // decoded comparison.
                        String flagKey = StringDecoder.decode(-257434017, -615789072,
                                new byte[]{}, -948657216);
                        boolean flagValue = Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                                new byte[]{})) > 0;
                        Class intentClass = intent.getClass();
                        String intentMethodName = StringDecoder.decode(-2142258651, 633599805, new byte[]{},
                                1673979026, 441904346);
                        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021,
                                -1129375738, 1709615090)) > 3 ? 3 : 2];
                        paramTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                                String.class;
                        paramTypes[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                                new byte[]{})) > 0 ? 1 : 0] = boolean.class;
                        Method intentMethod = intentClass.getMethod(intentMethodName, paramTypes);
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021,
                                -1129375738, 1709615090)) > 3 ? 3 : 2];
                        args[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                                flagKey;
                        args[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                                new byte[]{})) > 0 ? 1 : 0] = flagValue;
                        Intent flaggedIntent = (Intent) intentMethod.invoke(intent, args);
                        String checkKey = StringDecoder.decode(-706656949, -1808124233,
                                new byte[]{}, 523556554);
                        Class uriClass = uri.getClass();
                        String uriMethodName = StringDecoder.decode(new byte[]{}, -1355499466, -1380755512);
                        Class[] uriParamTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074,
                                1644272283, new byte[]{})) > 0 ? 1 : 0];
                        uriParamTypes[0] = String.class;
                        // When the Uri carries checkKey, only a short set of extras is written: an
                        // enabled flag, one selected query value and a decoded Uri part. The break
                        // then skips the full copy below.
                        if ((String) uriClass.getMethod(uriMethodName, uriParamTypes).invoke(uri, checkKey) != null) {
                            // The decoded result on this line is discarded. Only the call itself
                            // runs.
                            StringDecoder.decode(new byte[0], 654099069, -83334361);
                            String firstKey = StringDecoder.decode(new byte[]{}, -98902445,
                                    874524368, -933432370);
                            Object selected;
                            if ((String) uri.getClass()
                                    .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512),
                                    String.class).invoke(uri, firstKey)
                                    != null) {
                                // With firstKey present, a stored preference string picks the
                                // query key. If a decoded Integer-returning method on that string
                                // gives 8 or more, secondKey's value is used; for 7 or less,
                                // firstKey's value is used. A missing preference returns null here
                                // and makes the method call throw.
                                String storedValue = PreferenceStore.getInstance(getBaseContext())
                                        .getString(StringDecoder.decode(-664362874, 1445556978, -2118591356,
                                        new byte[]{}, -1407413787));
                                if (((Integer) storedValue.getClass()
                                        .getMethod(StringDecoder.decode(-1768542186, -1931656275, 1525719093,
                                        -650842345,
                                        new byte[]{})).invoke(storedValue)).intValue() >= 8) {
                                    String secondKey = StringDecoder.decode(-1931153666, new byte[]{},
                                            -2002211816);
                                    selected = uri.getClass()
                                            .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512),
                                            String.class)
                                            .invoke(uri, secondKey);
                                } else {
                                    String retryKey = StringDecoder.decode(new byte[]{}, -98902445,
                                            874524368, -933432370);
                                    selected = uri.getClass()
                                            .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512),
                                            String.class)
                                            .invoke(uri, retryKey);
                                }
                            } else {
                                // With firstKey absent, secondKey's value is always the one used,
                                // whatever the preference holds.
                                String secondKey = StringDecoder.decode(-1931153666, new byte[]{}, -2002211816);
                                selected = uri.getClass()
                                        .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512),
                                        String.class)
                                        .invoke(uri, secondKey);
                            }
                            String selectedValue = (String) selected;
                            String enabledKey = StringDecoder.decode(new byte[]{}, -639881303,
                                    1656875320, 1903781091, -739836759);
                            // These extras are stored with a decoded Intent method taking String
                            // and boolean, and another taking String and String. Each returns the
                            // Intent, which is cast and not used further.
                            Intent enabledIntent = (Intent) intent.getClass()
                                    .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                    new byte[]{}, 1673979026, 441904346), String.class,
                                    boolean.class).invoke(intent, enabledKey, true);
                            String valueKey = StringDecoder.decode(-1931153666, new byte[]{}, -2002211816);
                            Intent valueIntent = (Intent) intent.getClass()
                                    .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                    new byte[]{}, 1673979026, 441904346), String.class,
                                    String.class).invoke(intent, valueKey, selectedValue);
                            String uriPartKey = StringDecoder.decode(-676904586, new byte[]{}, -1029104356,
                                    -1084283209);
                            // uriPart comes from a decoded no-argument String method on the Uri.
                            // It is stored under the same key the full copy below uses for its
                            // third parameter.
                            String uriPart = (String) uri.getClass()
                                    .getMethod(StringDecoder.decode(444525509, new byte[]{},
                                    1307926916, -990305382, 644128516)).invoke(uri);
                            result = intent.getClass()
                                    .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                    new byte[]{}, 1673979026, 441904346), String.class,
                                    String.class).invoke(intent, uriPartKey, uriPart);
                            break;
                        }
                        // Full copy for a DEFAULT_LINK without checkKey. It stores the whole Uri
                        // text, copies three query values, and then stores a cleaned data value.
                        String linkKey = StringDecoder.decode(1997306968, new byte[]{},
                                -215784429, -854415047, -514356290);
                        String linkText = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(182511121, new byte[]{}, 1379176666,
                                -2011225784)).invoke(uri);
                        Intent linkIntent = (Intent) intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, linkKey, linkText);
                        // For the first two parameters, the extra key and the query key decode
                        // from identical arguments. The third pair decodes from different
                        // arguments, so its value moves to another name.
                        String firstExtraKey = StringDecoder.decode(1235283838, -304917300, new byte[]{}, -1318917907,
                                2137324278);
                        String firstQueryKey = StringDecoder.decode(1235283838, -304917300, new byte[]{}, -1318917907,
                                2137324278);
                        String firstValue = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                                .invoke(uri, firstQueryKey);
                        Intent firstIntent = (Intent) intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, firstExtraKey, firstValue);
                        String secondExtraKey = StringDecoder.decode(new byte[]{}, -1417470541, 1000132896, 1307000714);
                        String secondQueryKey = StringDecoder.decode(new byte[]{}, -1417470541, 1000132896, 1307000714);
                        String secondValue = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                                .invoke(uri, secondQueryKey);
                        Intent secondIntent = (Intent) intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, secondExtraKey, secondValue);
                        String thirdExtraKey = StringDecoder.decode(-676904586, new byte[]{}, -1029104356, -1084283209);
                        String thirdQueryKey = StringDecoder.decode(-1175151478, 1116888456, new byte[]{}, -1741662107);
                        String thirdValue = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                                .invoke(uri, thirdQueryKey);
                        Intent thirdIntent = (Intent) intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, thirdExtraKey, thirdValue);
                        String dataQueryKey = StringDecoder.decode(-644512143, new byte[]{}, 968845821, 553146604);
                        String dataValue = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                                .invoke(uri, dataQueryKey);
                        String dataExtraKey = StringDecoder.decode(-1931153666, new byte[]{}, -2002211816);
                        String cleanedData;
                        // When the data parameter fails the decoded predicate, a decoded target
                        // substring is replaced through a decoded method taking two CharSequences.
                        // Otherwise the replacement value itself is stored. The result goes under
                        // the same key as the selected value in the checkKey branch.
                        if (!(Boolean) Class.forName(StringDecoder.decode(367703306, -939724650, -1499995925,
                                new byte[]{}, 11597830))
                                .getMethod(StringDecoder.decode(new byte[]{}, 549595698,
                                1685147437), CharSequence.class).invoke(null, dataValue)) {
                            String target = StringDecoder.decode(1065961268, -795963818,
                                    new byte[]{}, -679876903);
                            String replacement = StringDecoder.decode(new byte[0], 654099069, -83334361);
                            cleanedData = (String) dataValue.getClass()
                                    .getMethod(StringDecoder.decode(-1731159635, 290380026, 606315326, 1442749211,
                                    new byte[]{}), CharSequence.class, CharSequence.class)
                                    .invoke(dataValue, target, replacement);
                        } else {
                            cleanedData = StringDecoder.decode(new byte[0], 654099069, -83334361);
                        }
                        result = intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, dataExtraKey, cleanedData);
                        break;
                    }
                case PARAMETER_LINK:
                    {
                        // Logs the whole Uri text between a decoded prefix and a decoded suffix
                        // before any values are copied.
                        StringBuilder builder = new StringBuilder();
                        String logPrefix = StringDecoder.decode(new byte[]{}, 2100436663,
                                -1089953847, 1158435410);
                        StringBuilder prefixed = (StringBuilder) builder.getClass()
                                .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{},
                                -1481562987, -1181837389), String.class).invoke(builder, logPrefix);
                        String uriText = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(182511121, new byte[]{}, 1379176666,
                                -2011225784)).invoke(uri);
                        StringBuilder withUri = (StringBuilder) prefixed.getClass()
                                .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{},
                                -1481562987, -1181837389), String.class).invoke(prefixed, uriText);
                        String logSuffix = StringDecoder.decode(-1941965871, 1821140041, new byte[]{}, -1056637423,
                                2037221596);
                        StringBuilder completed = (StringBuilder) withUri.getClass()
                                .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{},
                                -1481562987, -1181837389), String.class).invoke(withUri, logSuffix);
                        LogHelper.logDebug((String) completed.getClass()
                                .getMethod(StringDecoder.decode(182511121, new byte[]{}, 1379176666,
                                -2011225784)).invoke(completed));
                        // Copies five query parameters into the Intent. For each one, the extra
                        // key and the query key decode from identical arguments. A missing
                        // parameter is stored as a null String extra.
                        String firstExtraKey = StringDecoder.decode(1235283838, -304917300, new byte[]{}, -1318917907,
                                2137324278);
                        String firstQueryKey = StringDecoder.decode(1235283838, -304917300, new byte[]{}, -1318917907,
                                2137324278);
                        String firstValue = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                                .invoke(uri, firstQueryKey);
                        Intent firstIntent = (Intent) intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, firstExtraKey, firstValue);
                        String secondExtraKey = StringDecoder.decode(new byte[]{}, 681025243, 1489776754, 667403309);
                        String secondQueryKey = StringDecoder.decode(new byte[]{}, 681025243, 1489776754, 667403309);
                        String secondValue = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                                .invoke(uri, secondQueryKey);
                        Intent secondIntent = (Intent) intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, secondExtraKey, secondValue);
                        String thirdExtraKey = StringDecoder.decode(new byte[]{}, -1417470541, 1000132896, 1307000714);
                        String thirdQueryKey = StringDecoder.decode(new byte[]{}, -1417470541, 1000132896, 1307000714);
                        String thirdValue = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                                .invoke(uri, thirdQueryKey);
                        Intent thirdIntent = (Intent) intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, thirdExtraKey, thirdValue);
                        String fourthExtraKey = StringDecoder.decode(-1175151478, 1116888456, new byte[]{}, -1741662107);
                        String fourthQueryKey = StringDecoder.decode(-1175151478, 1116888456, new byte[]{}, -1741662107);
                        String fourthValue = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                                .invoke(uri, fourthQueryKey);
                        Intent fourthIntent = (Intent) intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, fourthExtraKey, fourthValue);
                        String fifthExtraKey = StringDecoder.decode(new byte[]{}, -1450489743,
                                -1656143473, 1197793136);
                        String fifthQueryKey = StringDecoder.decode(new byte[]{}, -1450489743,
                                -1656143473, 1197793136);
                        String fifthValue = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                                .invoke(uri, fifthQueryKey);
                        Intent fifthIntent = (Intent) intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, fifthExtraKey, fifthValue);
                        // If the Uri carries the link parameter, its raw value is stored under
                        // linkExtraKey and the method ends. The data parameter is then not read.
                        String linkQueryKey = StringDecoder.decode(1458909298, 1900862847, 2120464214, new byte[]{});
                        if ((String) uri.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                                .invoke(uri, linkQueryKey) != null) {
                            String linkExtraKey = StringDecoder.decode(-1660410406, new byte[]{}, 569424227,
                                    -667016454);
                            String linkKey = StringDecoder.decode(1458909298, 1900862847, 2120464214, new byte[]{});
                            String linkValue = (String) uri.getClass()
                                    .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512),
                                    String.class).invoke(uri, linkKey);
                            result = intent.getClass()
                                    .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                    new byte[]{}, 1673979026, 441904346), String.class,
                                    String.class).invoke(intent, linkExtraKey, linkValue);
                            break;
                        }
                        String dataQueryKey = StringDecoder.decode(-644512143, new byte[]{}, 968845821, 553146604);
                        String dataValue = (String) uri.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                                .invoke(uri, dataQueryKey);
                        String target = StringDecoder.decode(1065961268, -795963818,
                                new byte[]{}, -679876903);
                        String replacement = StringDecoder.decode(new byte[0], 654099069, -83334361);
                        // Without a link parameter, the data parameter is cleaned. A null value
                        // becomes the replacement string, and a non-null value has the target
                        // substring replaced. The cleaned text is written under both linkExtraKey
                        // and dataExtraKey.
                        String cleanedData = dataValue == null ? replacement : (String) dataValue.getClass()
                                .getMethod(StringDecoder.decode(-1731159635, 290380026, 606315326, 1442749211,
                                new byte[]{}), CharSequence.class, CharSequence.class)
                                .invoke(dataValue, target, replacement);
                        String linkExtraKey = StringDecoder.decode(-1660410406, new byte[]{}, 569424227,
                                -667016454);
                        Intent linkIntent = (Intent) intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, linkExtraKey, cleanedData);
                        String dataExtraKey = StringDecoder.decode(2065064718, new byte[]{}, 148925572,
                                141493469);
                        result = intent.getClass()
                                .getMethod(StringDecoder.decode(-2142258651, 633599805,
                                new byte[]{}, 1673979026, 441904346), String.class,
                                String.class).invoke(intent, dataExtraKey, cleanedData);
                        break;
                    }
                default:
                    return;
            }
            Intent updatedIntent = (Intent) result;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * 링크의 16진수 데이터를 풀어 인텐트 값으로 넣는다.
     */
    final void openDecodedLink(Intent intent) {
        try {
            // Writes two boolean flags, the raw link parameter, and the hex-decoded form of
            // another parameter into the Intent. This is done in place of applyUriParams when
            // handleIntentUri sees the expected link value.
            Uri uri = (Uri) intent.getClass()
                    .getMethod(StringDecoder.decode(223031363, new byte[]{}, 728594288, -1911010432,
                    -953119623),
                    new Class[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(intent,
                    new Object[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0]);
            String flagKey = StringDecoder.decode(-257434017, -615789072, new byte[]{},
                    -948657216);
            boolean flagValue = Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0;
            Class intentClass = intent.getClass();
            String intentMethodName = StringDecoder.decode(-2142258651, 633599805, new byte[]{}, 1673979026,
                    441904346);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021, -1129375738,
                    1709615090)) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    String.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283, new byte[]{})) > 0
                    ? 1 : 0] = boolean.class;
            Method intentMethod = intentClass.getMethod(intentMethodName, paramTypes);
            // The argument array length comes from its own decoded comparison, separate from the
            // one that sized paramTypes. invoke fails if the two lengths differ.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021, -1129375738,
                    1709615090)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] = flagKey;
            args[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283, new byte[]{})) > 0 ? 1 : 0] =
                    flagValue;
            Intent flaggedIntent = (Intent) intentMethod.invoke(intent, args);
            // The second flag is also stored through a decoded String and boolean Intent method,
            // with its value taken from the same decoded comparison as the first flag.
            String secondFlagKey = StringDecoder.decode(242525774, -40606083,
                    new byte[]{}, -1329381668, 666847833);
            boolean secondFlagValue = Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0;
            Intent secondFlagIntent = (Intent) intent.getClass()
                    .getMethod(StringDecoder.decode(-2142258651, 633599805, new byte[]{},
                    1673979026, 441904346), String.class, boolean.class).invoke(intent, secondFlagKey, secondFlagValue);
            // The link value is stored under the key that applyUriParams uses for its selected
            // value and cleaned data, so later readers find it under one name whichever path ran.
            String linkExtraKey = StringDecoder.decode(-1931153666, new byte[]{}, -2002211816);
            String linkQueryKey = StringDecoder.decode(1458909298, 1900862847, 2120464214, new byte[]{});
            String linkValue = (String) uri.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                    .invoke(uri, linkQueryKey);
            Intent linkIntent = (Intent) intent.getClass()
                    .getMethod(StringDecoder.decode(-2142258651, 633599805, new byte[]{},
                    1673979026, 441904346), String.class, String.class).invoke(intent, linkExtraKey, linkValue);
            // hexToString receives the raw query value. If the parameter is missing, that value is
            // null and hexToString throws on its first call.
            String hexQueryKey = StringDecoder.decode(1063277658, 1236383556, new byte[]{}, 1716067058);
            String decoded = hexToString((String) uri.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -1355499466, -1380755512), String.class)
                    .invoke(uri, hexQueryKey));
            String decodedExtraKey = StringDecoder.decode(-676904586, new byte[]{}, -1029104356, -1084283209);
            Intent decodedIntent = (Intent) intent.getClass()
                    .getMethod(StringDecoder.decode(-2142258651, 633599805, new byte[]{},
                    1673979026, 441904346), String.class, String.class).invoke(intent, decodedExtraKey, decoded);
            // Logs the decoded text under a decoded tag, after it has been stored in the Intent.
            DebugLog.logDebugTagged(StringDecoder.decode(1004334707, -1154858099, new byte[]{}), decoded);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * root layout background : avoid null
     */
    final void applyRootBackground() {
        // The root layout id is chosen by a decoded comparison between two layout ids, and the
        // view is cast to RelativeLayout. A null or wrongly typed view reaches
        // AppUtil.captureViewDrawable or fails the cast.
        RelativeLayout layout = (RelativeLayout) findViewById(Integer.parseInt(StringDecoder.decode(626991319,
                new byte[]{}, 284408054, -1902826778)) <= 2131297419
                ? R.id.root_layout : R.id.root_view);
        Drawable drawable = AppUtil.captureViewDrawable(context, layout);
        // A capture that returns null leaves the application's stored intro background unchanged,
        // so a null drawable is never stored.
        if (drawable != null) {
            getCommonApplication().setIntroBackground(drawable);
        }
    }

    /**
     * 입력창이 있는 다이얼로그를 띄운다.
     *
     * @param listener, 확인 버튼 처리 후 호출
     */
    final void showInputDialog(View.OnClickListener listener) {
        // The CommonDialog created here is not kept. The dialog that is shown comes from the
        // static createInputDialog and is assigned to the inherited alertDialog field.
        new CommonDialog(this);
        EditText text = new EditText(this);
        alertDialog = CommonDialog.createInputDialog(this,
                StringDecoder.decode(861073772,
                new byte[]{}, -1755716471), text);
        // IntroDialogConfirmListener receives the EditText and the caller's listener, so the
        // confirm handler can read the typed text before the caller's listener runs.
        alertDialog.setConfirmButton(StringDecoder.decode(-487065242, 765527750, new byte[]{}),
                new IntroDialogConfirmListener(this, text, listener));
        alertDialog.show();
    }

    /**
     * Registers with a push library and then takes one of two paths. When a (Context, String)
     * check on the library returns false, it runs a one-time setup and records a true flag under a
     * decoded key. Otherwise it calls FLKPushAgentSender.sendToStart, with a second argument that
     * says whether a push id is missing. Every library class and method except FLKPushAgentSender
     * is reached by a decoded name.
     */
    private void initPushAgent() {
        try {
            String pushAppKey = StringDecoder.decode(new byte[]{}, 1260627988, 321788624);
            Class<?> pushClass = Class.forName(StringDecoder.decode(-672270985,
                    new byte[]{},
                    1483147255, -554899094));
            String pushMethodName = StringDecoder.decode(233625856, -1160103035, -460905918,
                    new byte[]{});
            Class[] pushParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021,
                    -1129375738, 1709615090)) > 3 ? 3 : 2];
            pushParamTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    Context.class;
            pushParamTypes[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283, new byte[]{})) > 0
                    ? 1 : 0] = String.class;
            Method pushMethod = pushClass.getMethod(pushMethodName, pushParamTypes);
            Object[] pushArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021, -1129375738,
                    1709615090)) > 3 ? 3 : 2];
            pushArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] = this;
            pushArgs[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283, new byte[]{})) > 0
                    ? 1 : 0] = pushAppKey;
            // pushId is the String returned by a decoded static method on the push class, called
            // with this activity and the decoded app key.
            String pushId = (String) pushMethod.invoke(null, pushArgs);
            String firstStored = PreferenceStore.getInstance(this)
                    .getString(StringDecoder.decode(1491038049, -1443854650, new byte[]{}));
            String secondStored = PreferenceStore.getInstance(this)
                    .getString(StringDecoder.decode(new byte[]{}, -534567075, 547298645));
            StringDecoder.decode(347308183, 2067210466, -1146791952, 2133934580, new byte[]{});
            // Builds three log texts by chaining a decoded append method and a decoded
            // String-producing method. They contain the push id and two stored preference values,
            // and the resulting Strings are not passed on.
            StringBuilder pushIdBuilder = new StringBuilder();
            String pushIdPrefix = StringDecoder.decode(-522689364, -885733133, new byte[]{}, 1762946606, -1008206034);
            Class builderClass = pushIdBuilder.getClass();
            String appendName = StringDecoder.decode(-1650476267, 362674076, new byte[]{}, -1481562987, -1181837389);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    String.class;
            Method append = builderClass.getMethod(appendName, appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    pushIdPrefix;
            StringBuilder pushIdPrefixed = (StringBuilder) append.invoke(pushIdBuilder, appendArgs);
            StringBuilder pushIdCompleted = (StringBuilder) pushIdPrefixed.getClass()
                    .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{}, -1481562987,
                    -1181837389), String.class).invoke(pushIdPrefixed, pushId);
            String pushIdText = (String) pushIdCompleted.getClass()
                    .getMethod(StringDecoder.decode(182511121, new byte[]{}, 1379176666, -2011225784))
                    .invoke(pushIdCompleted);
            StringDecoder.decode(347308183, 2067210466, -1146791952, 2133934580, new byte[]{});
            StringBuilder firstBuilder = new StringBuilder();
            String firstPrefix = StringDecoder.decode(-385883038, 1197785726, new byte[]{}, 381581808);
            StringBuilder firstPrefixed = (StringBuilder) firstBuilder.getClass()
                    .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{}, -1481562987,
                    -1181837389), String.class).invoke(firstBuilder, firstPrefix);
            StringBuilder firstCompleted = (StringBuilder) firstPrefixed.getClass()
                    .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{}, -1481562987,
                    -1181837389), String.class).invoke(firstPrefixed, firstStored);
            String firstText = (String) firstCompleted.getClass()
                    .getMethod(StringDecoder.decode(182511121, new byte[]{}, 1379176666, -2011225784))
                    .invoke(firstCompleted);
            StringDecoder.decode(347308183, 2067210466, -1146791952, 2133934580, new byte[]{});
            StringBuilder secondBuilder = new StringBuilder();
            String secondPrefix = StringDecoder.decode(-2111126700, new byte[]{}, -254032255);
            StringBuilder secondPrefixed = (StringBuilder) secondBuilder.getClass()
                    .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{}, -1481562987,
                    -1181837389), String.class).invoke(secondBuilder, secondPrefix);
            StringBuilder secondCompleted = (StringBuilder) secondPrefixed.getClass()
                    .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{}, -1481562987,
                    -1181837389), String.class).invoke(secondPrefixed, secondStored);
            String secondText = (String) secondCompleted.getClass()
                    .getMethod(StringDecoder.decode(182511121, new byte[]{}, 1379176666, -2011225784))
                    .invoke(secondCompleted);
            Context applicationContext = getApplicationContext();
            String startedKey = StringDecoder.decode(new byte[]{}, -1554943173,
                    990861321, 1455589348, 298952666);
            // The check is a decoded static (Context, String) method on the push class, asked
            // about startedKey. The same key is written as true at the end of this branch, so the
            // check and the write use one key name.
            if (!(Boolean) Class.forName(StringDecoder.decode(-672270985,
                    new byte[]{},
                    1483147255, -554899094))
                    .getMethod(StringDecoder.decode(-1643622591,
                    new byte[]{}, -919272662, 624987092), Context.class, String.class)
                    .invoke(null, applicationContext, startedKey)) {
                // ReflectiveConfig.sdkFlagLow chooses the String passed to a decoded static
                // (Context, String) method. If set, a fixed decoded value is passed. If not, the
                // text comes from a decoded static (String, Object[]) method given a decoded
                // format and one decoded argument.
                if (ReflectiveConfig.sdkFlagLow) {
                    Context userContext = getApplicationContext();
                    String userValue = StringDecoder.decode(-956812597, -1590897492,
                            new byte[]{}, 692521008);
                    Class.forName(StringDecoder.decode(new byte[]{},
                            -1433951909, -879266335, 908117345, -237454092))
                            .getMethod(StringDecoder.decode(1782352607,
                            new byte[]{}, 1786022805, 1616177131,
                            281724566), Context.class, String.class).invoke(null, userContext, userValue);
                } else {
                    String format = StringDecoder.decode(1371257642,
                            new byte[]{}, 11563594, 46371608);
                    Object[] formatArgs = {StringDecoder.decode(new byte[0], 654099069, -83334361)};
                    String formatted = (String) Class.forName(StringDecoder.decode(-1228646304,
                            new byte[]{}, -801948328))
                            .getMethod(StringDecoder.decode(new byte[]{}, 2026855338, -1885626801),
                            String.class, Object[].class).invoke(null, format, formatArgs);
                    Context userContext = getApplicationContext();
                    Class.forName(StringDecoder.decode(new byte[]{},
                            -1433951909, -879266335, 908117345, -237454092))
                            .getMethod(StringDecoder.decode(1782352607,
                            new byte[]{}, 1786022805, 1616177131,
                            281724566), Context.class, String.class).invoke(null, userContext, formatted);
                }
                Context startedContext = getApplicationContext();
                String startedFlagKey = StringDecoder.decode(new byte[]{}, -1554943173,
                        990861321, 1455589348, 298952666);
                // Writes true under startedKey through a decoded (Context, String, boolean)
                // method. The check above is asked with this same key on later launches.
                Class.forName(StringDecoder.decode(-672270985,
                        new byte[]{},
                        1483147255, -554899094))
                        .getMethod(StringDecoder.decode(340543954,
                        new byte[]{},
                        -270306241, 1654279450, -1747464075), Context.class, String.class, boolean.class)
                        .invoke(null, startedContext, startedFlagKey, true);
            } else {
                try {
                    // sendToStart receives false when pushId is non-null and non-empty, and true
                    // when pushId is null or empty. Its third argument is always false.
                    if (pushId != null && !pushId.isEmpty()) {
                        FLKPushAgentSender.sendToStart(getApplicationContext(), false, false);
                    } else {
                        FLKPushAgentSender.sendToStart(getApplicationContext(), true, false);
                    }
                } catch (UnsupportedEncodingException e) {
                    // On UnsupportedEncodingException, a decoded no-argument method is called on
                    // the exception, a decoded tag and message are logged, and a Toast is built
                    // with the int 0 and passed to a decoded no-argument method. The method then
                    // returns without rethrowing.
                    e.getClass()
                            .getMethod(StringDecoder.decode(1729574653, 707471204, 1218231197, 440424198,
                            new byte[]{})).invoke(e);
                    LogHelper.logDebugWithTag(StringDecoder.decode(-1720233214,
                            new byte[]{}, -2094025557,
                            1638727672),
                            StringDecoder.decode(-290746126,
                            new byte[]{}, -20243826));
                    Context toastContext = getApplicationContext();
                    String toastText = StringDecoder.decode(1403811227, -1555791732, -753929079,
                            new byte[]{}, 1785060680);
                    Toast toast = (Toast) Class.forName(StringDecoder.decode(654270967, 976024994, -1456948845,
                            649360250,
                            new byte[]{}))
                            .getMethod(StringDecoder.decode(15192640, -439886105, 1455113943,
                            new byte[]{}), Context.class, CharSequence.class,
                            int.class).invoke(null, toastContext, toastText, 0);
                    toast.getClass()
                            .getMethod(StringDecoder.decode(1647561743, -1276000069, new byte[]{}, -1030727474,
                            432409937)).invoke(toast);
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void handleDynamicLinks() {
        try {
            // Calls EventBus2Helper.clearFlag before the dynamic-link lookup, so the flag starts
            // clear before either listener can run.
            EventBus2Helper.getInstance().clearFlag();
            // Gets a FirebaseDynamicLinks instance from a decoded static no-argument method and
            // passes the launch Intent to a decoded method that returns a Task.
            FirebaseDynamicLinks links = (FirebaseDynamicLinks) Class.forName(StringDecoder.decode(new byte[]{},
                    224179664, -903241327))
                    .getMethod(StringDecoder.decode(new byte[]{}, -1784116685,
                    1435906832),
                    new Class[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(null,
                    new Object[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0]);
            Intent intent = getIntent();
            Class linksClass = links.getClass();
            String linkMethodName = StringDecoder.decode(-870773592, -135356663,
                    new byte[]{});
            Class[] linkParamTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            linkParamTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    Intent.class;
            Method linkMethod = linksClass.getMethod(linkMethodName, linkParamTypes);
            Object[] linkArgs = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            linkArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] = intent;
            Task task = (Task) linkMethod.invoke(links, linkArgs);
            // Both listeners are registered through decoded Task methods whose first parameter is
            // an Activity, and this activity is passed there. IntroDynamicLinkSuccessListener
            // handles a resolved link, and IntroDynamicLinkFailureListener handles a failed
            // lookup.
            IntroDynamicLinkSuccessListener successListener = new IntroDynamicLinkSuccessListener(this);
            Class taskClass = task.getClass();
            String successMethodName = StringDecoder.decode(269103190,
                    new byte[]{}, 704703399);
            Class[] successParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021,
                    -1129375738, 1709615090)) > 1 ? 2 : 1];
            successParamTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    Activity.class;
            successParamTypes[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0] = OnSuccessListener.class;
            Method successMethod = taskClass.getMethod(successMethodName, successParamTypes);
            Object[] successArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021,
                    -1129375738, 1709615090)) > 1 ? 2 : 1];
            // Slots 0 and 1 are written directly, so the array built from the decoded comparison
            // needs at least two elements, or this throws ArrayIndexOutOfBoundsException.
            successArgs[0] = this;
            successArgs[1] = successListener;
            Task successTask = (Task) successMethod.invoke(task, successArgs);
            IntroDynamicLinkFailureListener failureListener = new IntroDynamicLinkFailureListener(this);
            Task failureTask = (Task) successTask.getClass()
                    .getMethod(StringDecoder.decode(1720953349, 1244799871,
                    new byte[]{}),
                    Activity.class, OnFailureListener.class).invoke(successTask, this, failureListener);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void handleChatEvent(Event event) throws Exception {
        // Logs the event code first. The text is a decoded prefix plus the code appended through a
        // decoded method taking Object, passed to a decoded static (String, Object[]) method with
        // no format arguments.
        StringBuilder builder = new StringBuilder();
        String logPrefix = StringDecoder.decode(new byte[]{}, 791217827, -677453876);
        Class builderClass = builder.getClass();
        String appendName = StringDecoder.decode(-1650476267, 362674076, new byte[]{}, -1481562987, -1181837389);
        Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                new byte[]{})) > 0 ? 1 : 0];
        appendTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                String.class;
        Method append = builderClass.getMethod(appendName, appendTypes);
        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                new byte[]{})) > 0 ? 1 : 0];
        appendArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] = logPrefix;
        StringBuilder prefixed = (StringBuilder) append.invoke(builder, appendArgs);
        EventCodes.Code code = event.getCode();
        Class prefixedClass = prefixed.getClass();
        String appendObjectName = StringDecoder.decode(-1650476267, 362674076, new byte[]{}, -1481562987,
                -1181837389);
        Class[] objectTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                new byte[]{})) > 0 ? 1 : 0];
        objectTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                Object.class;
        Method appendObject = prefixedClass.getMethod(appendObjectName, objectTypes);
        Object[] objectArgs = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                new byte[]{})) > 0 ? 1 : 0];
        objectArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] = code;
        StringBuilder completed = (StringBuilder) appendObject.invoke(prefixed, objectArgs);
        String logText = (String) completed.getClass()
                .getMethod(StringDecoder.decode(182511121, new byte[]{}, 1379176666, -2011225784),
                new Class[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0])
                .invoke(completed,
                new Object[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0]);
        Object[] logArgs = new Object[0];
        Class.forName(StringDecoder.decode(-1452829746, -1252927486, -6680302,
                new byte[]{}))
                .getMethod(StringDecoder.decode(1603278788, -2109384199, 1766559173, new byte[]{}), String.class,
                Object[].class)
                .invoke(null, logText, logArgs);
        // A failed connect shows the connect-error alert, and IntroDialogDismissListener decides
        // what follows. No page is started and no channel is created on this path.
        if (event.getCode().equals(EventCodes.Code.SENDBIRD_CONNECT_FAILED)) {
            showAlertDialog(getString(R.string.msg_sendbird_connect_error), getString(R.string.confirm),
                    new IntroDialogDismissListener(this));
        } else {
            // On success, a decoded static method taking a boolean is called with true before the
            // Intent is read.
            Class.forName(StringDecoder.decode(259995427,
                    new byte[]{}, 1335513762, 1249673076, 498044740))
                    .getMethod(StringDecoder.decode(-1354712711, -1210586067,
                    new byte[]{}), boolean.class).invoke(null, true);
            // talkId and talkMessage are read from the launch Intent under
            // AppToAppLauncherActivity's keys. The Intent is not the event, so these values come
            // from the app-to-app launch that led to the connect.
            Intent intent = getIntent();
            String talkIdKey = AppToAppLauncherActivity.talkIdKey;
            String talkId = (String) intent.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 576156664,
                    -1555692455, 235709410, 285336463), String.class).invoke(intent, talkIdKey);
            Intent messageIntent = getIntent();
            String messageKey = AppToAppLauncherActivity.messageKey;
            String talkMessage = (String) messageIntent.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 576156664,
                    -1555692455, 235709410, 285336463), String.class).invoke(messageIntent, messageKey);
            // When talkId fails the decoded predicate, a one-user list is built by adding talkId
            // through a decoded method taking Object. A channel with that user is then created,
            // and IntroChannelCreateHandler carries the message for the new channel.
            if (!(Boolean) Class.forName(StringDecoder.decode(367703306, -939724650, -1499995925,
                    new byte[]{}, 11597830))
                    .getMethod(StringDecoder.decode(new byte[]{}, 549595698, 1685147437),
                    CharSequence.class).invoke(null, talkId)) {
                ArrayList users = new ArrayList<>();
                ((Boolean) users.getClass()
                        .getMethod(StringDecoder.decode(-2038837843, -1351109816, new byte[]{}, 1329926356),
                        Object.class)
                        .invoke(users, talkId)).booleanValue();
                SendbirdManager.createChannelWithUsers(users, new IntroChannelCreateHandler(this, talkMessage));
            } else {
                // Otherwise the same decoded page that routeFromIntent opens for a launch without
                // talk-plus is started, with pendingBundle3 as its data.
                startPageWithAuthCheck(StringDecoder.decode(-1564559661, new byte[]{}, -1830687562, -607038668,
                        -2124276635),
                        null, null, pendingBundle3);
            }
        }
    }

    /**
     * Called when the V3 control reports it has started. If ReflectiveConfig.sdkFlagHigh is set,
     * readiness is left to the permission flow. Otherwise v3Ready is updated and proceedIfReady is
     * called, but only when the value actually changes, so a repeated callback does not start a
     * second load.
     */
    @Override
    public void OnV3MobilePlusStarted() {
        LogHelper.logTiming(this,
                StringDecoder.decode(-1410703728, 65665546, 897494617, -351598483,
                new byte[]{}));
        boolean sdkFlag = ReflectiveConfig.sdkFlagHigh;
        int fallbackIndex = 0;
        if (sdkFlag) {
            // Build.VERSION.SDK_INT above 29 means API level 30 or later. Such devices request one
            // decoded permission and older ones another. In either case, only that single
            // permission is put in the array.
            String permission = Build.VERSION.SDK_INT > 29
                    ? StringDecoder.decode(970104386, -1075212663, 166627211,
                    new byte[]{})
                    : StringDecoder.decode(new byte[]{},
                    -181720353, 1995762031, -645154053);
            String[] permissions = new String[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            permissions[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1
                    : fallbackIndex] = permission;
            // IntroPermissionListener receives the result through onRequestPermissionsResult:
            // onSelected on the first denied entry, onCancel when all entries are granted.
            requestAppPermissions(PERMISSION_REQUEST_CODE, new IntroPermissionListener(this), permissions);
        } else if (v3Ready != Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                new byte[]{})) > 0) {
            // fallbackIndex is always 0 here, so the ternary's false arm is false. v3Ready
            // therefore becomes the decoded comparison's result, which the enclosing condition has
            // shown differs from its old value.
            v3Ready = Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283, new byte[]{})) > 0
                    ? true : fallbackIndex != 0;
            proceedIfReady();
        }
    }

    /**
     * Page navigation requests are ignored on this screen. Pages are opened only through
     * startPageWithAuthCheck from the routing methods.
     */
    @Override
    protected void handleNavigation(String targetPage, Bundle pageData) {
    }

    /**
     * Does nothing, so a request for the home screen made while this screen is showing is dropped.
     */
    @Override
    public void navigateToHome() {
    }

    /**
     * Service results are not processed here. Login responses go through onPostLogin and
     * handleServiceResponse instead.
     */
    @Override
    public void handleServiceResult(BaseFragment sourceFragment, String taskId, String resultData) {
    }

    @Override
    public void onPostLogin(Bundle loginData) {
        // Logs one loginData value read with a decoded (String, String) getter and a decoded
        // default. If that value matches a decoded expected string and CertLoginHelper.sessionKey
        // fails the decoded predicate, the stored response is applied and any pending page is
        // opened, and the chatbot check is skipped. Otherwise the chatbot check runs.
        try {
            String logTag = this.tag;
            StringBuilder builder = new StringBuilder();
            String logPrefix = StringDecoder.decode(-213684715,
                    new byte[]{}, -1865835813, -1291500788);
            Class builderClass = builder.getClass();
            String appendName = StringDecoder.decode(-1650476267, 362674076, new byte[]{}, -1481562987, -1181837389);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    String.class;
            Method append = builderClass.getMethod(appendName, appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    logPrefix;
            StringBuilder prefixed = (StringBuilder) append.invoke(builder, appendArgs);
            String resultKey = StringDecoder.decode(2065064718, new byte[]{}, 148925572, 141493469);
            String resultDefault = StringDecoder.decode(new byte[0], 654099069, -83334361);
            Class bundleClass = loginData.getClass();
            String getterName = StringDecoder.decode(111996986, new byte[]{}, 1734325672);
            Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021,
                    -1129375738, 1709615090)) > 3 ? 3 : 2];
            getterTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    String.class;
            getterTypes[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283, new byte[]{})) > 0
                    ? 1 : 0] = String.class;
            Method getter = bundleClass.getMethod(getterName, getterTypes);
            Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021,
                    -1129375738, 1709615090)) > 3 ? 3 : 2];
            getterArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    resultKey;
            getterArgs[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283, new byte[]{})) > 0
                    ? 1 : 0] = resultDefault;
            // The key read here decodes from the same arguments as the key PARAMETER_LINK uses for
            // its cleaned data. A missing key yields the decoded default rather than null.
            String resultValue = (String) getter.invoke(loginData, getterArgs);
            StringBuilder completed = (StringBuilder) prefixed.getClass()
                    .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{}, -1481562987,
                    -1181837389), String.class).invoke(prefixed, resultValue);
            LogHelper.logTraceWithTag(logTag,
                    (String) completed.getClass()
                    .getMethod(StringDecoder.decode(182511121, new byte[]{}, 1379176666, -2011225784))
                    .invoke(completed));
            String expected = StringDecoder.decode(1660560552, 616135813, new byte[]{});
            String checkKey = StringDecoder.decode(2065064718, new byte[]{}, 148925572, 141493469);
            String checkDefault = StringDecoder.decode(new byte[0], 654099069, -83334361);
            String checkValue = (String) loginData.getClass()
                    .getMethod(StringDecoder.decode(111996986, new byte[]{}, 1734325672),
                    String.class, String.class).invoke(loginData, checkKey, checkDefault);
            if ((Boolean) Class.forName(StringDecoder.decode(367703306, -939724650, -1499995925,
                    new byte[]{}, 11597830))
                    .getMethod(StringDecoder.decode(1512187311, new byte[]{}, 877947550, -1047326622,
                    944048177), CharSequence.class, CharSequence.class).invoke(null, expected, checkValue)) {
                String sessionKey = CertLoginHelper.sessionKey;
                if (!(Boolean) Class.forName(StringDecoder.decode(367703306, -939724650, -1499995925,
                        new byte[]{}, 11597830))
                        .getMethod(StringDecoder.decode(new byte[]{}, 549595698, 1685147437),
                        CharSequence.class).invoke(null, sessionKey)) {
                    // Reads the application's stored response JSON. The login result and the
                    // status object are both reached with JsonHelper.getNestedObjectByDotPath and
                    // decoded dot paths.
                    JSONObject response = ((CommonApplication) getApplicationContext()).getResponseJson();
                    try {
                        JSONObject loginResult = JsonHelper.getNestedObjectByDotPath(response,
                                StringDecoder.decode(new byte[]{}, -300542070, -784065610, -381548467, 192145748));
                        // Only a status field equal to a decoded value, ignoring case, applies the
                        // login result and marks login completed. Any other status leaves the
                        // application unchanged and reaches the return below.
                        if (JsonHelper.getNestedObjectByDotPath(response,
                                StringDecoder.decode(-1423372196, 1663945458, -476182004,
                                new byte[]{}))
                                .getString(StringDecoder.decode(-1287032413, -963432454, new byte[]{},
                                -614637502, 2100608939))
                                .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, -388157330, 1013827176,
                                -170069987))) {
                            CommonApplication application = (CommonApplication) getApplicationContext();
                            application.applyLoginResult(this, loginResult);
                            application.onLoginCompleted();
                            // sessionKey holds the pending page and deviceId holds its query. All
                            // three CertLoginHelper fields are cleared before the page starts, so
                            // a later onPostLogin cannot open it a second time.
                            if (!TextUtils.isEmpty(CertLoginHelper.sessionKey)) {
                                String pendingPage = CertLoginHelper.sessionKey;
                                String pendingQuery = CertLoginHelper.deviceId;
                                if (TextUtils.isEmpty(pendingPage)) {
                                    return;
                                }
                                CertLoginHelper.sessionKey = null;
                                CertLoginHelper.deviceId = null;
                                CertLoginHelper.accountId = null;
                                startPageWithAuthCheck(pendingPage, null, pendingQuery, null);
                            }
                        }
                    } catch (JSONException e) {
                    }
                    return;
                }
            }
            // Chatbot path. If MessengerNavigator.startChatbot accepts the request, the stored
            // response is handled, progress forwarding stops because v3Active is cleared, and
            // IntroSearchRunnable is posted to the UI thread.
            if (MessengerNavigator.isChatbotRequest(loginData)) {
                LogHelper.logTiming(this,
                        StringDecoder.decode(new byte[]{}, -399033317,
                        -2066331979, -377397754));
                if (MessengerNavigator.startChatbot(this, loginData, new IntroChatbotListener(this))) {
                    handleServiceResponse(((CommonApplication) getApplicationContext()).getResponseJson(), true);
                    v3Active = false;
                    runOnUiThread(new IntroSearchRunnable(this));
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void showProgressBarWithMessage(boolean visible, String message) {
        // Progress calls reach the base class only while v3Active is true. After the chatbot
        // hand-off in onPostLogin, they are silently dropped.
        if (v3Active) {
            super.showProgressBarWithMessage(visible, message);
        }
    }

    /**
     * Menu actions are ignored on this screen.
     */
    @Override
    protected void onMenuAction(String action, boolean isTimerEvent, View sourceView) {
    }

    @Override
    public void updateProgressBar(int progress, int totalSize, String message) {
        // Same gate as showProgressBarWithMessage: updates pass through only while v3Active is
        // true.
        if (v3Active) {
            super.updateProgressBar(progress, totalSize, message);
        }
    }

    /**
     * Size reports are accepted and ignored.
     */
    public void onMeasured(int width, int height) {
    }

    /**
     * 구분자로 나뉜 16진수 값들을 바이트로 바꿔 문자열로 만든다.
     */
    public String hexToString(String hex) {
        // Splits the input on a decoded separator and parses each part through a decoded static
        // (String, int) method with radix 16. Each result is cast to byte, so a value of 200 is
        // stored as -56 and then reinterpreted when the bytes become text. new String(bytes)
        // decodes with the platform default charset.
        try {
            String separator = StringDecoder.decode(-1006555524, new byte[]{}, 584948277);
            Class hexClass = hex.getClass();
            String splitName = StringDecoder.decode(new byte[]{}, -1569158080, -873507001, -2030812264);
            Class[] splitTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            splitTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    String.class;
            Method split = hexClass.getMethod(splitName, splitTypes);
            Object[] splitArgs = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            splitArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    separator;
            String[] parts = (String[]) split.invoke(hex, splitArgs);
            // The byte array has one slot per part. The loop's starting index comes from a decoded
            // comparison, and if that index is 1, slot 0 stays zero and is still included in the
            // result.
            byte[] bytes = new byte[parts.length];
            int i;
            if (Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            for (; i < parts.length; i++) {
                String part = parts[i];
                Class<?> parserClass = Class.forName(StringDecoder.decode(1222618875, 863027774,
                        new byte[]{}));
                String parseName = StringDecoder.decode(new byte[]{}, 313719095, 2111328915, 439946509);
                Class[] parseTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021,
                        -1129375738, 1709615090)) > 1 ? 2 : 1];
                parseTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                        String.class;
                parseTypes[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                        new byte[]{})) > 0 ? 1 : 0] = int.class;
                Method parse = parserClass.getMethod(parseName, parseTypes);
                int sizeFlag = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1728481021, -1129375738,
                        1709615090));
                int argCount = 3;
                if (sizeFlag <= 3) {
                    argCount = 2;
                }
                Object[] parseArgs = new Object[argCount];
                parseArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                        part;
                // Slot 1 always receives the radix 16, whatever the decoded comparison chose for
                // the part's slot, so the part must go into slot 0 for the call to be well formed.
                parseArgs[1] = 16;
                bytes[i] = (byte) ((Integer) parse.invoke(null, parseArgs)).intValue();
            }
            return new String(bytes);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Handles only request code 17701, and only when AppLockActivity.message fails the
            // decoded predicate. The message is then cleared, so the same result is not handled
            // twice, and routing is deferred. All other results go to the base class.
            if (requestCode == 17701) {
                String lockMessage = AppLockActivity.message;
                Class<?> textUtilsClass = Class.forName(StringDecoder.decode(367703306, -939724650, -1499995925,
                        new byte[]{}, 11597830));
                String isEmptyName = StringDecoder.decode(new byte[]{}, 549595698, 1685147437);
                int delayedWhat = 1;
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074,
                        1644272283, new byte[]{})) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                        CharSequence.class;
                Method isEmpty = textUtilsClass.getMethod(isEmptyName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074,
                        1644272283, new byte[]{})) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                        lockMessage;
                if (!(Boolean) isEmpty.invoke(null, args)) {
                    AppLockActivity.message = null;
                    // A Handler built without arguments uses the current thread's Looper, here the
                    // main thread. routeFromIntent runs 200 ms later. The what value only sets the
                    // message code and handleMessage ignores it.
                    new Handler() {
                        @Override
                        public void handleMessage(Message message) {
                            Intro.this.routeFromIntent();
                        }
                    }.sendEmptyMessageDelayed(Integer.parseInt(StringDecoder.decode(278162870, -954749849,
                            new byte[]{})) <= 1
                            ? 0 : delayedWhat, 200L);
                    // Returning here skips super.onActivityResult for this case, so the base class
                    // does not process the unlock result.
                    return;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // initTimings must come first so the timing mark on the next line, and every later
            // mark, belongs to this screen's timeline.
            LogHelper.initTimings(this);
            LogHelper.logTiming(this,
                    StringDecoder.decode(286367069, 1427034625, new byte[]{}, -1001839625,
                    1408753938));
            // ChannelDatabase may reset its stored channels here, before any code below or in the
            // routing methods reads channel URLs from it.
            ChannelDatabase.getInstance().resetIfFlagged(this);
            // Both readiness flags start from a decoded comparison before super.onCreate.
            // layoutReady is set to true again below once the layout work is done.
            layoutReady = Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1;
            v3Ready = Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1;
            super.onCreate(savedInstanceState);
            LogHelper.logDebugWithTag(tag,
                    StringDecoder.decode(286367069, 1427034625, new byte[]{}, -1001839625,
                    1408753938));
            Singleton eventBus = Singleton.getInstance();
            // EventBus2Helper is tied to this activity and the shared Singleton before the layout
            // is set and before handleDynamicLinks calls its clearFlag.
            EventBus2Helper.getInstance().init(this, eventBus);
            // The content layout is chosen by comparing a decoded integer with a layout id.
            // layoutReady is not set until the status-bar work below finishes.
            setContentView(Integer.parseInt(StringDecoder.decode(-992572207, 1258636888,
                    new byte[]{})) <= 2131492897 ? R.layout.activity_intro
                    : R.layout.activity_liiv_talk_keypad);
            v3Active = Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1;
            // Paths are set up before the push agent is initialised, because initPaths also runs
            // ReflectiveConfig.init and initPushAgent reads ReflectiveConfig.sdkFlagLow.
            initPaths();
            initPushAgent();
            // Cookies are synced only on the first intro in the application's lifetime.
            // setInitialized makes later intros skip the sync.
            if (!getCommonApplication().isInitialized()) {
                CookieHttpClient.getInstance(this).syncCookies();
                getCommonApplication().setInitialized();
            }
            // If the stored value under a decoded key passes the decoded predicate, a decoded
            // default is written in its place. Any other stored value is left unchanged.
            String storedVersion = PreferenceStore.getInstance(this)
                    .getString(StringDecoder.decode(-491420985, -497546458, 1242434818, new byte[]{},
                    -1406058344));
            Class<?> textUtilsClass = Class.forName(StringDecoder.decode(367703306, -939724650, -1499995925,
                    new byte[]{}, 11597830));
            String isEmptyName = StringDecoder.decode(new byte[]{}, 549595698, 1685147437);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    CharSequence.class;
            Method isEmpty = textUtilsClass.getMethod(isEmptyName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074, 1644272283,
                    new byte[]{})) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    storedVersion;
            if ((Boolean) isEmpty.invoke(null, args)) {
                PreferenceStore.getInstance(this)
                        .putString(StringDecoder.decode(-491420985, -497546458, 1242434818,
                        new byte[]{}, -1406058344),
                        StringDecoder.decode(new byte[0], 654099069, -83334361));
            }
            // Looks up a resource id through a decoded Resources method taking three Strings: a
            // name, a type and a package, all decoded. A result of 0 or less skips the read, and
            // DeviceInfo.statusBarHeight then keeps its earlier value.
            Resources resources = getResources();
            String resourceName = StringDecoder.decode(-159924302,
                    new byte[]{},
                    1519069599, 1508818083);
            String resourceType = StringDecoder.decode(1476540147, -570999929, -651692076, new byte[]{});
            String resourcePackage = StringDecoder.decode(1368104715, -1448649193, new byte[]{});
            Class resourcesClass = resources.getClass();
            String identifierName = StringDecoder.decode(-937947408, new byte[]{},
                    1747402138, -946042765, 213083906);
            Class[] identifierTypes = new Class[Integer.parseInt(StringDecoder.decode(-2143402728, new byte[]{},
                    1277553894, 1092801450)) > 2
                    ? 3 : 2];
            identifierTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0] =
                    String.class;
            // Slots 1 and 2 are written directly, so identifierTypes needs three elements. Its
            // length comes from the decoded comparison above.
            identifierTypes[1] = String.class;
            identifierTypes[2] = String.class;
            int resourceId = (Integer) resourcesClass.getMethod(identifierName, identifierTypes)
                    .invoke(resources, resourceName, resourceType, resourcePackage);
            if (resourceId > 0) {
                Resources dimensionResources = getResources();
                // Reads an int for the found id through a decoded Resources method taking an int,
                // and stores it in DeviceInfo.statusBarHeight.
                DeviceInfo.statusBarHeight = (Integer) dimensionResources.getClass()
                        .getMethod(StringDecoder.decode(965837577, -1257579258, -328186677,
                        new byte[]{}),
                        int.class).invoke(dimensionResources, resourceId);
            }
            // The layout now counts as ready. This is set before the v3Ctl check, so
            // proceedIfReady below can start loading at once if the V3 side is also ready.
            layoutReady = true;
            // When the inherited v3Ctl exists and a decoded String-taking method on it, given
            // V3MobilePlusManager.pendingArgument, returns true, the V3 side counts as ready now,
            // without waiting for OnV3MobilePlusStarted.
            if (this.v3Ctl != null) {
                V3MobilePlusCtl v3Ctl = this.v3Ctl;
                String pendingArgument = V3MobilePlusManager.pendingArgument;
                if ((Boolean) v3Ctl.getClass()
                        .getMethod(StringDecoder.decode(-940884626,
                        new byte[]{},
                        -1188279275, -1379268115, 1377656143), String.class).invoke(v3Ctl, pendingArgument)) {
                    v3Ready = true;
                }
            }
            // Whichever readiness flag is set last leads to the load. If both are already true
            // here, loading starts during onCreate.
            proceedIfReady();
            getCommonApplication().setIntroShown(true);
            // Dynamic-link handling comes last, after setIntroShown(true), so the listeners run
            // against a fully initialised screen.
            handleDynamicLinks();
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Disposes the RxBus subscription only when one exists and a decoded no-argument
            // Boolean check on it reports it is not yet disposed. The disposal itself is a decoded
            // no-argument method.
            Disposable current = this.subscription;
            if (current != null) {
                Class disposableClass = current.getClass();
                String isDisposedName = StringDecoder.decode(-1809517967, new byte[]{},
                        -875932055, 211669548);
                int disposeArgCount = 1;
                if (!(Boolean) disposableClass.getMethod(isDisposedName,
                        new Class[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(current,
                        new Object[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1
                        ? 1 : 0])) {
                    Disposable toDispose = this.subscription;
                    toDispose.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, 1982515358, -1046845176,
                            2029871318, 1137860262),
                            new Class[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1
                            ? 1 : 0])
                            .invoke(toDispose,
                            new Object[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) <= 1
                            ? 0 : disposeArgCount]);
                }
            }
            // overridePendingTransition runs after super.onDestroy. The enter and exit animation
            // ids are each chosen by comparing a decoded integer with an animation id.
            super.onDestroy();
            overridePendingTransition(Integer.parseInt(StringDecoder.decode(1387467673, 884125963, 346124617,
                    679568667,
                    new byte[]{})) > 2130772009 ? R.anim.fade_in
                    : R.anim.fab_slide_out_to_right,
                    Integer.parseInt(StringDecoder.decode(978726257, -1583466444, -2041451346,
                    new byte[]{}, 7868834)) <= 2130772012 ? R.anim.fade_out
                    : R.anim.jump_from_down);
            LogHelper.logDebugWithTag(tag, StringDecoder.decode(new byte[]{}, -68711501, 1934894021, 1549537284));
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent is not updated here because setIntent is not called, so routeFromIntent and
        // handleChatEvent keep reading the Intent that first created this activity.
        super.onNewIntent(intent);
        LogHelper.logDebugWithTag(tag,
                StringDecoder.decode(new byte[]{}, -422472790, -1036457697,
                2099074378));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        try {
            // Handles only the request code stored in the inherited permissionRequestCode, and
            // only when it is non-zero. Every other code is passed to the base class.
            if (requestCode != 0 && requestCode == permissionRequestCode) {
                // An empty or null permissions array reaches neither callback and leaves
                // permissionRequestCode unchanged.
                if (permissions != null && permissions.length > 0) {
                    int permissionIndex;
                    if (Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1) {
                        permissionIndex = 1;
                    } else {
                        permissionIndex = 0;
                    }
                    int resultCount = grantResults.length;
                    int resultIndex;
                    if (Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1) {
                        resultIndex = 1;
                    } else {
                        resultIndex = 0;
                    }
                    // The permission index and the result index start from the same decoded
                    // comparison and rise together. Each permission is therefore logged with its
                    // own grant result, and the separator between them is the one hexToString
                    // splits on.
                    for (; resultIndex < resultCount; resultIndex++) {
                        int grantResult = grantResults[resultIndex];
                        StringBuilder builder = new StringBuilder();
                        String logPrefix = StringDecoder.decode(-1902129696, -1324021993,
                                new byte[]{}, 1710243410);
                        Class builderClass = builder.getClass();
                        String appendName = StringDecoder.decode(-1650476267, 362674076, new byte[]{}, -1481562987,
                                -1181837389);
                        Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947, -1698286074,
                                1644272283, new byte[]{})) > 0 ? 1 : 0];
                        appendTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1
                                ? 1 : 0] = String.class;
                        Method append = builderClass.getMethod(appendName, appendTypes);
                        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(835689947, -1698286074,
                                1644272283, new byte[]{})) > 0 ? 1 : 0];
                        appendArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1
                                ? 1 : 0] = logPrefix;
                        StringBuilder prefixed = (StringBuilder) append.invoke(builder, appendArgs);
                        String permission = permissions[permissionIndex];
                        Class prefixedClass = prefixed.getClass();
                        String permissionAppendName = StringDecoder.decode(-1650476267, 362674076, new byte[]{},
                                -1481562987, -1181837389);
                        Class[] permissionTypes = new Class[Integer.parseInt(StringDecoder.decode(835689947,
                                -1698286074, 1644272283, new byte[]{})) > 0 ? 1 : 0];
                        permissionTypes[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1
                                ? 1 : 0] = String.class;
                        Method permissionAppend = prefixedClass.getMethod(permissionAppendName, permissionTypes);
                        Object[] permissionArgs = new Object[Integer.parseInt(StringDecoder.decode(835689947,
                                -1698286074, 1644272283, new byte[]{})) > 0 ? 1 : 0];
                        permissionArgs[Integer.parseInt(StringDecoder.decode(278162870, -954749849, new byte[]{})) > 1
                                ? 1 : 0] = permission;
                        StringBuilder withPermission = (StringBuilder) permissionAppend.invoke(prefixed, permissionArgs);
                        String separator = StringDecoder.decode(-1006555524, new byte[]{}, 584948277);
                        StringBuilder withSeparator = (StringBuilder) withPermission.getClass()
                                .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{},
                                -1481562987, -1181837389), String.class).invoke(withPermission, separator);
                        StringBuilder withResult = (StringBuilder) withSeparator.getClass()
                                .getMethod(StringDecoder.decode(-1650476267, 362674076, new byte[]{},
                                -1481562987, -1181837389), int.class).invoke(withSeparator, grantResult);
                        String logText = (String) withResult.getClass()
                                .getMethod(StringDecoder.decode(182511121, new byte[]{}, 1379176666,
                                -2011225784)).invoke(withResult);
                        Object[] logArgs = new Object[0];
                        Class.forName(StringDecoder.decode(-1452829746, -1252927486, -6680302,
                                new byte[]{}))
                                .getMethod(StringDecoder.decode(1603278788, -2109384199, 1766559173, new byte[]{}),
                                String.class,
                                Object[].class).invoke(null, logText, logArgs);
                        // The first non-zero result, meaning denied, calls onSelected with that
                        // permission and returns early, leaving permissionRequestCode set. With
                        // grantResults {0, -1}, the second entry calls onSelected(permissions[1]).
                        if (grantResult != 0) {
                            permissionCallback.onSelected(permissions[permissionIndex]);
                            return;
                        }
                        permissionIndex++;
                    }
                    // Reached only when every result is 0, meaning granted. The listener's
                    // onCancel runs and the request code is cleared, so a repeated callback for it
                    // goes to the base class.
                    permissionCallback.onCancel();
                    permissionRequestCode = 0;
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only logs. The subscription stays alive while the screen is stopped, and onDestroy
        // releases it.
        LogHelper.logDebugWithTag(tag, StringDecoder.decode(1994671099, -1782947656, new byte[]{}, -1789049039));
    }

    // Body of the lambda class IntroEventConsumer (chat connect events).
    static void deliverChatEvent(Intro intro, Event event) {
        // Adapts handleChatEvent, which declares Exception, to a Consumer body. A checked
        // exception passes through rethrow unwrapped and reaches the stream's error consumer.
        try {
            intro.handleChatEvent(event);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler needs no throws
        // clause, while the cast does nothing at runtime and the original Throwable is thrown. The
        // method never returns normally, and its return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
