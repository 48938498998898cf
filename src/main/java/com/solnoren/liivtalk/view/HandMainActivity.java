/*
 * Runs the messenger's main screen: onCreate binds the drawer, header, bottom bar, quick-menu and
 * tooltip views, builds the start page, subscribes to RxBus and registers the local receiver and
 * the contacts observer. Page requests pass through startPage, which may stop, redirect or save a
 * request in the channelCode fields, and page display goes through onMenuAction and
 * makeMergedLayout, which turn the page's cached layout JSON into header, bottom, quick-menu and
 * drawer fragments. Results return through onPostLogin, onActivityResult, onNewIntent and the bus
 * handler onEventReceived. Web callers are answered by loading javascript: strings built by
 * WebinterfaceResult, with the pending id kept in callbackId2 or callbackId. Container page
 * changes wait while isFragmentAvailable is false and are replayed by onResume, and messages use
 * the single dialog2 reference while builder menus use dialog3.
 */
package com.solnoren.liivtalk.view;

import android.accounts.NetworkErrorException;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.KBRelativeLayout;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.fab.FloatingActionButton;
import com.solnoren.liivtalk.fab.FloatingActionMenu;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.activity.AppLockActivity;
import com.solnoren.liivtalk.messenger.activity.AppToAppLauncherActivity;
import com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity;
import com.solnoren.liivtalk.messenger.adapter.VHChatListHeaderAdapter;
import com.solnoren.liivtalk.messenger.dialog.MenuItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialog;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatListFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.fragment.ChooseChatListFragment;
import com.solnoren.liivtalk.messenger.fragment.ChooseCompanyFragment;
import com.solnoren.liivtalk.messenger.fragment.ChooseFriendFragment;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.MainMenuFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerBusyShopFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatBotFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerDecreeNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerItsmNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerLoanManagementNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerMainFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerNoticeFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerWiseNetNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerWorkNotiFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetResponse;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.messenger.model.messenger.MenuItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.reactive.ContactManager;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.solnoren.liivtalk.messenger.receiver.local.LocalBroadcastReceiver;
import com.solnoren.liivtalk.messenger.search.KBRequester;
import com.solnoren.liivtalk.messenger.search.room.RoomRepository;
import com.solnoren.liivtalk.webinterface.FidoManager;
import com.solnoren.liivtalk.webinterface.NBManager;
import com.solnoren.liivtalk.webinterface.PushSetting;
import com.solnoren.liivtalk.webinterface.Secure;
import com.solnoren.liivtalk.webinterface.WebinterfaceMapApp;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;
import unnamed.AccountInfo;
import unnamed.AppPaths;
import unnamed.AppUtil;
import unnamed.BaseFragment;
import unnamed.BaseWebFragment;
import unnamed.LayoutFragment;
import unnamed.ByteArrayCodec;
import unnamed.CertLoginHelper;
import unnamed.ChannelDatabase;
import unnamed.ChatConstants;
import unnamed.ChatEvent;
import unnamed.ChatEventListener;
import unnamed.CommonUtil;
import unnamed.CookieHttpClient;
import unnamed.DateUtils;
import unnamed.DebugLog;
import unnamed.DeviceInfo;
import unnamed.DialogController;
import unnamed.DrawableUtil;
import unnamed.EventCodes;
import unnamed.FileModelMapper;
import unnamed.FriendListManager;
import unnamed.HybridWebFragment2;
import unnamed.HybridWebFragment;
import unnamed.IntentCallback;
import unnamed.JsonHelper;
import unnamed.ListSelectCallback;
import unnamed.ListSelectDialog;
import unnamed.LocalBroadcastHelper;
import unnamed.LogHelper;
import unnamed.LoginFlow;
import unnamed.MessageSyncRelay;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.NotificationHelper2;
import unnamed.PageCallbacks;
import unnamed.PreferenceStore;
import unnamed.ReflectiveConfig;
import unnamed.RxBus;
import unnamed.SboxManager;
import unnamed.SelectionListener;
import unnamed.StateListener;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;
import unnamed.ToolbarController;
import unnamed.TotalMenuFragment;
import unnamed.UrlParamUtil;

/**
 * Activity that builds a page from cached layout JSON and switches the fragments shown inside the
 * side drawer.
 *
 * Lays out a page's header, bottom bar and floating quick menus from JSON page descriptions.
 *
 * Messenger host activity. It reacts to bus events from the chat connection and contact sync,
 * shows its own dialogs, and filters or redirects page requests before passing them to the
 * superclass.
 *
 * This activity holds the navigation drawer and the total-menu fragments placed in menu_frame. It
 * builds the share and select menu dialogs and receives application events through
 * AppEventListener.
 */
public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {

    /**
     * Single-method callback given a success flag; its method may throw the listed reflective
     * exceptions, so a caller has to catch or rethrow them. An instance is stored in invoker by
     * setInvoker.
     */
    public interface ReflectiveCallback {
        void onResult2(boolean success) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                InvocationTargetException;
    }

    /**
     * Web-interface callback id waiting for an answer on resume: when it is non-empty, onResume
     * loads an OK result carrying an empty "alarmStatus" into the container web view and then sets
     * it back to null, so each id is answered once.
     */
    public static String callbackId;

    private static final int TAB_MAIN = 0;

    private static final int TAB_CHAT = 1;

    private static final int TAB_CHATBOT = 2;

    private static final int TAB_NOTICE = 3;

    private static final int TAB_BUSY_SHOP = 4;

    private static final int TAB_DECREE = 5;

    private static final int TAB_WISE_NET = 6;

    private static final int TAB_LOAN = 7;

    private static final int TAB_WORK = 8;

    public static final String TAG = HandMainActivity.class.getSimpleName();

    private AccountInfo accountInfo;

    private int tabIndex;

    /**
     * Bottom bar container; shown for page C061985 and whenever a bottom layout is built, hidden
     * for other pages by makeMergedLayout, and handed to contentLayout as its menu view in
     * bindViews.
     */
    View bottomBarView;

    /**
     * Holder of the bottom buttons; its visibility follows bottomBarView in makeMergedLayout and
     * createHeaderBottomFragment.
     */
    View bottomButtonLayout;

    /**
     * Header container. makeMergedLayout shows it only for C061985 and moves it back to x = 0,
     * showLoadingView shows it when a header fragment exists, and it is the view passed to
     * onMenuAction from replaceContainerFragment.
     */
    View headerLeftView;

    View headerRightView;

    /**
     * Loading layout (R.id.layoutLoading) looked up in onCreate after bindViews; makeMergedLayout
     * hides it on both of its normal exits, including when no layout key is found.
     */
    View emptyView;

    private TextView exitCancelView;

    private TextView titleView;

    /**
     * Whether createQuickMenu set up a left floating menu for the current page; together with
     * hasRightMenu, hasLeftButton and hasRightButton it is reset to false at the start of each
     * call and decides the final visibilities.
     */
    private boolean hasLeftMenu;

    /**
     * Listener of the permission request in progress. onRequestPermissionsResult calls onSelected
     * with the first denied permission, or onCancel when every permission was granted;
     * onBatchEvent calls onCancel at once when nothing needs asking.
     */
    private SelectionListener activityHelper;

    /**
     * Main web fragment of fragment_container, created once by addContainerFragment with
     * contentListener attached. Pages are loaded into it unless the skip-auth flag is set, and the
     * JavaScript answers for app lock, notification state and onPairCommand are loaded into its
     * WebView.
     */
    HybridWebFragment containerFragment;

    /**
     * Bottom layout fragment most recently created by createHeaderBottomFragment. The tooltip code
     * reads its type, text, position, hide hours and delay, and refreshBottomBadges goes through
     * it; null until a page with a bottom item is built.
     */
    LayoutFragment bottomFragment;

    /**
     * Header fragment most recently created; contentListener calls onPageStarted and onPageLoaded
     * on it for web page events, and REFRESH_CHANNEL makes it visible again.
     */
    ToolbarController headerToolbar;

    /**
     * The floating menus and single buttons are looked up in createQuickMenu, so they stay null
     * until the first page with quick menus is built; hideQuickMenus checks each for null for that
     * reason.
     */
    private FloatingActionMenu quickMenuLeft;

    private FloatingActionMenu quickMenuRight;

    private FloatingActionButton leftFab;

    private FloatingActionButton rightFab;

    /**
     * Container of the quick menus (R.id.fl_interceptor); contentLayout is told about it in
     * bindViews, and setFloatingButtonVisibility shows or hides it when the app returns to the
     * foreground.
     */
    private View fabContainer;

    /**
     * Tooltip text, its arrow and the image tooltip. A click on the text or the image hides all
     * three; showTooltip shows either the text with its arrow or the image, not both.
     */
    TextView tooltipText;

    View tooltipArrow;

    ImageView tooltipImage;

    /**
     * hasRightButton also answers isFric, which decides whether the cover fades out in
     * onForeground.
     */
    private boolean hasRightMenu;

    private boolean hasLeftButton;

    private boolean hasRightButton;

    /**
     * True while the exit-channel panel is shown, as set by showExitChannelButton. While true,
     * makeMergedLayout posts a PENDING event when another page is built, and back on the main page
     * posts BACK_PRESSED instead of asking to exit.
     */
    private boolean eventPending;

    /**
     * Root main_frame layout; bindViews gives it the bottom bar and quick-menu container,
     * onBackground reads its keyboard state, and setBackgroundImage sets its background through a
     * separate lookup of the same id.
     */
    KBRelativeLayout contentLayout;

    /**
     * Cover over the content, shown with the application's background drawable when the app is
     * opened from the mobile web. onBackground acts only while it is hidden and onForeground only
     * while it is shown, removing it afterwards.
     */
    RelativeLayout backSurface;

    /**
     * Callback id of the web call that started a share or notification flow. The
     * sendWebInterfaceResult methods answer it once and set it to null; onPostLogin also compares
     * it with ChatNotiFragment's simple name to leave those results to the active page.
     */
    private String callbackId2;

    /**
     * Drawer that holds menu_frame; bindViews locks it closed so it cannot be swiped open, and it
     * is opened or closed only from code.
     */
    private DrawerLayout drawerLayout;

    /**
     * Total-menu fragment currently shown in menu_frame. showDrawerFragment and showMenuFragment
     * set it; the drawer listener, onPageResult and contentListener read its page id, and
     * onLoginStateChanged refreshes it.
     */
    private TotalMenuFragment contentController;

    /**
     * Each total-menu fragment is created the first time showDrawerFragment needs it and is then
     * reused; the getters near the end of the class return these fields and give null before that.
     */
    private TotalMenuMessengerMainFragment mainFragment;

    private TotalMenuMessengerChatFragment chatFragment;

    private TotalMenuMessengerChatBotFragment chatBotFragment;

    private TotalMenuMessengerNoticeFragment noticeFragment;

    private TotalMenuMessengerBusyShopFragment busyShopFragment;

    private TotalMenuMessengerDecreeNotiFragment decreeNotiFragment;

    private TotalMenuMessengerWiseNetNotiFragment wiseNetNotiFragment;

    private TotalMenuMessengerLoanManagementNotiFragment loanManagementNotiFragment;

    private TotalMenuMessengerWorkNotiFragment workNotiFragment;

    private TotalMenuMessengerItsmNotiFragment itsmNotiFragment;

    /**
     * The drawer view itself (R.id.menu_frame); the gravity in its DrawerLayout.LayoutParams
     * decides from which side it opens and which side closeDrawer closes.
     */
    private View drawerView;

    /**
     * Last slide offset reported by the drawer; 0.0 means fully closed, which the state listener
     * uses to tell a drag or settle starting from a closed drawer apart from one already moving.
     */
    private float drawerSlideOffset;

    /**
     * Second web fragment, added hidden to fragment_container once and reused by tag after a
     * restore. Pages go into it while the skip-auth flag is set, sendWebInterfaceResult answers
     * callbacks in its WebView, and fragmentListener relays its events to contentListener.
     */
    private HybridWebFragment2 hybridFragment;

    /**
     * Title handed to replaceContainerFragment or to the page listener when a page change has to
     * wait for onResume.
     */
    private String pageTitle;

    private boolean pageChanged;

    /**
     * Text found between '[' and ']' in the last manifest title; makeMergedLayout keeps it so that
     * a later title with empty brackets can show the same text.
     */
    private String currentPageTitle;

    private ViewGroup fragmentContainer;

    View overlayView;

    FrameLayout dimLayout;

    /**
     * Decides how onPostLogin treats a raw page result and is passed to handleChatBotMessage as
     * the position. handleSharedText and handleShowMessage set 5, handleJsonMessage sets 6, and
     * handleChatBotMessage sets 2 when the channel path ends with '/'; values 3 and 4 answer the
     * web at once.
     */
    int notiType;

    private ChatBotResMessage chatBotResMessage;

    private String chatBotKey;

    ReflectiveCallback invoker;

    private BaseDialog alertDialog;

    private BaseDialog confirmDialog;

    private String pendingPageId;

    private Bundle pendingPageBundle;

    private String pendingLinkId;

    private Bundle pendingLinkBundle;

    private boolean intentHandled;


    private String popupPageId;

    /**
     * The activity itself, set in onCreate right after setContentView; anything that reads it
     * before that line sees null.
     */
    Context context = null;

    /**
     * When true, showExitChannelButton slides the panel with translationY instead of switching its
     * visibility.
     */
    boolean animateExitChannel = true;

    /**
     * Set when a back navigation reaches C049347 through onBundleRestored, or when
     * loadHybridWebPage reloads a page that is already in the stack.
     */
    boolean isBackPressed = false;

    /**
     * Per-page flag for drawer menu pages. contentListener sets an existing entry to false once a
     * page finishes loading, and a false entry whose cached version is current lets the drawer
     * open with the cached menu instead of loading the menu page again; a page without an entry is
     * always reloaded.
     */
    public HashMap<String, Boolean> tabLoadedMap = new HashMap<>();

    /**
     * Page action stored by setPage; onResume calls its onPageAction with pendingSession,
     * pendingName, clearHistory and pageTitle and then clears it. It has the highest priority of
     * the deferred items.
     */
    private BaseWebFragment.WebEventListener pageListener = null;

    /**
     * Fragment that replaceContainerFragment could not show because fragment changes were not
     * allowed at the time; onResume replays it with pendingName and pageTitle.
     */
    private Fragment pendingFragment = null;

    /**
     * Bundles of onBundleRestored and onBundleReceived kept while fragment changes are not
     * allowed; onResume replays at most one deferred item per resume and clears it.
     */
    private Bundle deferredPageBundle = null;

    private Bundle deferredLinkBundle = null;

    /**
     * lastTag, lastPath and lastQuery carry the notification target between the raw page request
     * and its result in onPostLogin: lastTag "BK_BOT" routes the result to the chatbot, lastPath
     * holds the channel ids for the list send, and lastQuery the JSON array to send next.
     */
    private String lastTag = "";

    private String lastPath = "";

    private String lastQuery = "";

    /**
     * Contacts observer registered by onInitHook only when APP_AUTH_FLAG is "y"; onDestroy
     * unregisters it when it was set.
     */
    ContentObserver contactObserver = null;

    /**
     * Holds the RxBus subscription and the company-user requests; onDestroy disposes them all at
     * once.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 로컬 브로드캐스트 껍데기 (이벤트 발생시 브로드캐스트로 전송 받은 인텐트를 라우팅한다.)
     */
    private LocalBroadcastReceiver localReceiver = new LocalBroadcastReceiver() {
        // Handles local broadcasts: a fixed id is compared with the received id through a static
        // method found by reflection, a true result closes the drawer through onAfterLogin, the id
        // is logged, and the intent is then handed on to the active page.
        @Override
        public void onIntentReady(Intent intent, String id) throws ClassNotFoundException, IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // The fixed id is produced by StringDecoder at runtime; only the result of comparing
            // it is used below.
            String expectedId = StringDecoder.decodeBytesKeyJ(-1668686046, -1384899432,
                    new byte[]{}, -737885831,
                    -1329270029);
            // 비교 메서드는 이름을 런타임에 복호화하여 리플렉션으로 호출한다.
            Class<?> clazz = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -41746483, -1587151957));
            String methodName = StringDecoder.decodeBytesKeyE(-1001104837, new byte[]{}, -1249212196, -1470305915);
            // Each length and index below comes from a decoded number compared with a constant, so
            // which slots of paramTypes and args get filled depends on those numbers; the call
            // passes expectedId and id in the slots chosen.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -16592792, 134777042, -874032547,
                    -513956612)) > 1 ? 2 : 1];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(941546023, 1992521028, -45961376, 1616067802, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-785530977, new byte[]{}, 1800936617, 769231499)) > 0 ? 1 : 0] = CharSequence.class;
            Method method = clazz.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -16592792, 134777042, -874032547,
                    -513956612)) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyL(941546023, 1992521028, -45961376, 1616067802, new byte[]{})) > 1 ? 1 : 0] = expectedId;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-785530977, new byte[]{}, 1800936617, 769231499)) > 0 ? 1 : 0] = id;
            // The reflected method is static (invoked with a null target) and must return a
            // Boolean; true closes the drawer, since onAfterLogin calls setDrawerCallback(null).
            if ((Boolean) method.invoke(null, args)) {
                HandMainActivity.this.onAfterLogin();
            }

            String tag = HandMainActivity.TAG;
            // The debug line is built on a StringBuilder through two reflected one-String calls
            // whose name is decoded, first with a decoded prefix and then with id, and a third
            // no-argument call whose String result is logged under TAG.
            StringBuilder builder = new StringBuilder();
            String logPrefix = StringDecoder.decodeBytesKeyG(-425010955, 2140774546, -1592160984,
                    new byte[]{});
            Class builderClass = builder.getClass();
            String builderMethodName = StringDecoder.decodeBytesKeyF(-1220143095, 454031795, new byte[]{}, -1359679725);
            Class[] builderParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-785530977, new byte[]{}, 1800936617, 769231499)) > 0
                    ? 1 : 0];
            builderParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(941546023, 1992521028, -45961376, 1616067802, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method builderMethod = builderClass.getMethod(builderMethodName, builderParamTypes);
            Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-785530977, new byte[]{}, 1800936617, 769231499)) > 0
                    ? 1 : 0];
            builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(941546023, 1992521028, -45961376, 1616067802, new byte[]{})) > 1 ? 1 : 0] = logPrefix;
            StringBuilder prefixed = (StringBuilder) builderMethod.invoke(builder, builderArgs);
            StringBuilder message = (StringBuilder) prefixed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyF(-1220143095, 454031795, new byte[]{}, -1359679725),
                    String.class).invoke(prefixed, id);
            LogHelper.logDebugWithTag(tag,
                    (String) message.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-174475989, new byte[]{}, 804640589, 61825566,
                    -2015011608)).invoke(message));

            PageCallbacks activeObject = HandMainActivity.this.findActiveFragment();
            // 이벤트를 중계하는데 현재 활성화된 Web Fragment에 해당 이벤트를 중계한다.
            if (activeObject != null && activeObject instanceof IntentCallback) {
                ((IntentCallback) activeObject).onIntentReady(intent, id);
            }
        }
    };

    /**
     * Drawer listener set in bindViews. It remembers the last slide offset and state so that a
     * drag or settle starting from a closed drawer either reuses or reloads the menu of
     * contentController, refreshing the cached menu only once per new state.
     */
    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        // -1 never equals a DrawerLayout state, so the first state change always refreshes the
        // menu views.
        private int lastState = -1;

        @Override
        public void onDrawerClosed(View view) {
            LogHelper.logDebugWithTag(TAG,
                    StringDecoder.decodeBytesKeyL(1754233974, 1269346511, 663434531, 1085582441,
                    new byte[]{}));
            // Only the main menu reacts to closing, through randomTag.
            if (contentController != null && contentController == mainFragment) {
                mainFragment.randomTag();
            }
        }

        @Override
        public void onDrawerOpened(View view) {
            try {
                LogHelper.logDebugWithTag(TAG,
                        StringDecoder.decodeBytesKeyG(883381354, -2091745901, 489848181,
                        new byte[]{}));
                // The system service name is decoded at runtime and the result cast to
                // InputMethodManager; when a reflected call on it returns true, the focused view
                // drops the keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decodeBytesKeyA(new byte[]{}, 497595849, 1199110817));
                if ((Boolean) imm.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1724487327, -1281220166, -106617993, 704073476),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-119821501, 404266099, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(imm,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-119821501, 404266099, new byte[]{})) <= 1 ? 0 : 1])) {
                    hideKeyboardFromFocus();
                }
                // The notice menu is told when the drawer has fully opened.
                if (contentController != null && contentController == noticeFragment) {
                    noticeFragment.totalMenuOpen();
                }
            } catch (Throwable undeclared) {
                // Checked exceptions from the reflected calls leave the callback unwrapped.
                throw rethrowUnchecked(undeclared);
            }
        }

        @Override
        public void onDrawerSlide(View view, float slideOffset) {
            // Kept for onDrawerStateChanged, which fires only on state changes and gets no offset
            // of its own.
            drawerSlideOffset = slideOffset;
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            try {
                LogHelper.logDebugWithTag(TAG,
                        StringDecoder.decodeBytesKeyQ(new byte[]{}, -1492007375, 393421815, 806721266));
                // The log line joins a decoded label, newState, a decoded separator and
                // drawerSlideOffset through reflected StringBuilder calls with a decoded method
                // name; it is written before any menu work.
                String tag = TAG;
                StringBuilder builder = new StringBuilder();
                String labelText = StringDecoder.decodeBytesKeyE(279231208, new byte[]{}, -1477916361,
                        -2018506805);
                Class builderClass = builder.getClass();
                String labelMethodName = StringDecoder.decodeBytesKeyE(-985120604, new byte[]{}, -1592840906, -810206439);
                Class[] labelParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1195051512, new byte[]{-71}, 617197000)) > 0 ? 1 : 0];
                labelParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-119821501, 404266099, new byte[]{})) > 1 ? 1 : 0] = String.class;
                Method labelMethod = builderClass.getMethod(labelMethodName, labelParamTypes);
                Object[] labelArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1195051512, new byte[]{-71}, 617197000)) > 0 ? 1 : 0];
                labelArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(-119821501, 404266099, new byte[]{})) > 1 ? 1 : 0] = labelText;
                StringBuilder withLabel = (StringBuilder) labelMethod.invoke(builder, labelArgs);
                Class labelClass = withLabel.getClass();
                String stateMethodName = StringDecoder.decodeBytesKeyE(-985120604, new byte[]{}, -1592840906, -810206439);
                Class[] stateParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1195051512, new byte[]{-71}, 617197000)) > 0 ? 1 : 0];
                stateParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-119821501, 404266099, new byte[]{})) > 1 ? 1 : 0] = int.class;
                Method stateMethod = labelClass.getMethod(stateMethodName, stateParamTypes);
                Object[] stateArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1195051512, new byte[]{-71}, 617197000)) > 0 ? 1 : 0];
                stateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(-119821501, 404266099, new byte[]{})) > 1 ? 1 : 0] = newState;
                StringBuilder withState = (StringBuilder) stateMethod.invoke(withLabel, stateArgs);
                String middleText = StringDecoder.decodeBytesKeyA(new byte[]{},
                        206601270, -561129038);
                Class stateClass = withState.getClass();
                String middleMethodName = StringDecoder.decodeBytesKeyE(-985120604, new byte[]{}, -1592840906, -810206439);
                Class[] middleParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1195051512, new byte[]{-71}, 617197000)) > 0 ? 1 : 0];
                middleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-119821501, 404266099, new byte[]{})) > 1 ? 1 : 0] = String.class;
                StringBuilder withMiddle = (StringBuilder) stateClass.getMethod(middleMethodName, middleParamTypes).invoke(withState, middleText);
                float slideOffset = drawerSlideOffset;
                StringBuilder withOffset = (StringBuilder) withMiddle.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-985120604, new byte[]{}, -1592840906,
                        -810206439), float.class).invoke(withMiddle, slideOffset);
                LogHelper.logDebugWithTag(tag,
                        (String) withOffset.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(445436853, new byte[]{}, -1990917963,
                        40790391, 1997365982)).invoke(withOffset));

                // 드로어가 닫혀 있고, 드래그 중이거나 정착 중인 상태
                if (!isDrawerOpen() && drawerSlideOffset == 0.0 && (newState == DrawerLayout.STATE_SETTLING || newState == DrawerLayout.STATE_DRAGGING)) {
                    // CheckVersion is true when the cached copy of the menu page is current;
                    // together with a false tabLoadedMap entry it allows showing the cached menu.
                    boolean isSameVersion = CachingUtil.CheckVersion(HandMainActivity.this, contentController.getPageId(), new Vector<>());
                    HashMap<String, Boolean> loadedMap = tabLoadedMap;
                    String pageId = contentController.getPageId();
                    // The first reflected call on tabLoadedMap takes the page id and its Boolean
                    // decides whether the cached path is tried; the second returns the stored
                    // Boolean, which a further no-argument reflected call must report as false
                    // while the version is current.
                    if ((Boolean) loadedMap.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyG(247954546, -983240206, 952859927,
                            new byte[]{}), Object.class)
                            .invoke(loadedMap, pageId)) {
                        HashMap<String, Boolean> loadedMap2 = tabLoadedMap;
                        String pageId2 = contentController.getPageId();
                        Boolean loaded = (Boolean) loadedMap2.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyC(444728402, 1918095936, new byte[]{}), Object.class)
                                .invoke(loadedMap2, pageId2);
                        if (!(Boolean) loaded.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyC(-238618599, 1127712187,
                                new byte[]{})).invoke(loaded) && isSameVersion) {
                            // A no-argument method named by a decoded string is called on the
                            // drawer view, and refreshViews runs only for a new state, so DRAGGING
                            // then SETTLING refreshes twice but repeated SETTLING callbacks do
                            // not.
                            View menuView = drawerView;
                            menuView.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyE(1650792369,
                                    new byte[]{}, -784251008, 797087778))
                                    .invoke(menuView);
                            if (lastState != newState) {
                                contentController.refreshViews();
                            }
                            lastState = newState;
                            // Returning here skips the full reload below; lastState has just been
                            // updated.
                            return;
                        }
                    }
                    // Without a usable cache the whole menu page is requested again through
                    // startPageWithMenuContainer, and the same decoded method is then called on
                    // the drawer view.
                    LogHelper.logDebugWithTag(TAG,
                            StringDecoder.decodeBytesKeyC(30636882, -2103512535,
                            new byte[]{}));

                    // 전체 메뉴 리로딩
                    startPageWithMenuContainer(contentController.getPageId(), null, null, null);
                    View menuView = drawerView;
                    menuView.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyE(1650792369, new byte[]{},
                            -784251008, 797087778)).invoke(menuView);
                }

                // Every state change is recorded, including those that do not start from a closed
                // drawer.
                lastState = newState;
            } catch (Throwable undeclared) {
                throw rethrowUnchecked(undeclared);
            }
        }

        // 검사 예외를 선언 없이 그대로 다시 던진다.
        private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * 각 메뉴 탭별 로딩 이벤트를 처리하기 위한 리스너
     */
    BaseWebFragment.WebEventListener contentListener = new BaseWebFragment.WebEventListener() {
        // Receives load events of the container web fragment and, through fragmentListener, of the
        // second one. isLoad true means the page finished; false means a navigation started.
        @Override
        public void onPageAction(BaseWebFragment v, String url, boolean isLoad, String message) {

            BaseWebFragment session = v;

            // Page id of the current drawer menu, the key updated in tabLoadedMap below.
            String currentLeftMenu = contentController.getPageId();

            if (isLoad) {
                // A finished page with zero content height has not rendered anything yet, so the
                // event is ignored; so is a page whose message contains "!loading!".
                if (((HybridWebFragment) session).getWebView().getContentHeight() == 0) {
                    return;
                }

                boolean isLoadingPage = message.contains("!loading!");

                if (isLoadingPage) {
                    return;
                }

                // Only pages already tracked are updated; false is the value that lets the drawer
                // reuse the cached menu.
                if (tabLoadedMap.containsKey(currentLeftMenu)) {
                    tabLoadedMap.put(currentLeftMenu, false);
                }

                headerToolbar.onPageLoaded(url);
            } else {
                // An in-page move (a URL with both "path=" and "#") and the search page keep their
                // visited state; any other URL without "file" marks the container fragment as
                // unvisited.
                if ((url.contains("path=") && url.contains("#")) || url.contains("spot/search/centain")) {

                } else {
                    if (!url.contains("file")) {
                        containerFragment.setIsVisitedAsUnvisited();
                    }
                }

                headerToolbar.onPageStarted(url);
            }
        }

        @Override
        public void onPageStarted(WebView view) {
        }

        @Override
        public void onPageFinished(WebView view) {
        }
    };

    /**
     * Relays events of hybridFragment to contentListener, so the header and tab state follow both
     * web fragments in the same way.
     */
    BaseWebFragment.WebEventListener fragmentListener = new BaseWebFragment.WebEventListener() {
        @Override
        public void onPageAction(BaseWebFragment fragment, String url, boolean isLoad, String message) {
            HandMainActivity.this.contentListener.onPageAction(fragment, url, isLoad, message);
        }

        @Override
        public void onPageStarted(WebView view) {
        }

        @Override
        public void onPageFinished(WebView view) {
        }
    };

    /**
     * Last page given to onMenuAction; a second call with the same id returns before rebuilding
     * anything.
     */
    private String currentPageId = null;

	/**
	 * Exit-channel panel, slid or shown by showExitChannelButton; a click on exitButton hides it
	 * directly without animation.
	 */
	View exitButtons;

	private View exitButton;

	/**
	 * Unread count shown on the exit-channel panel; setBadgeCount hides it for 0, and
	 * showExitDialog asks only while it is visible.
	 */
	private TextView badgeCountView;

	private void setInvoker(ReflectiveCallback cb)
	{
		invoker = cb;
	}

	/**
	 * Handler for bundles posted as Message.obj. Boolean flags are read from the bundle with
	 * decoded keys through a reflected method with a decoded name, in order: a logout flag ends
	 * handling after processLogout2, a home flag navigates home and goes on, a page flag starts a
	 * page read from the bundle and ends, and a last flag starts a fixed decoded page, each start
	 * clearing history.
	 */
	private final Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			try {
				super.handleMessage(message);

				// Messages without an object carry no flags and are ignored.
				if (message.obj == null)
					return;

				Bundle b = (Bundle) message.obj;

				String logoutFlagKey = StringDecoder.decodeBytesKeyF(-1615767690, -312132354, new byte[] {}, -403145915);
				// The default value passed for each flag comes from a decoded number compared with
				// 1.
				boolean logoutDefault = Integer.parseInt(StringDecoder.decodeBytesKeyC(-269654698, new byte[] { 49 }, -939401060, 1926760847)) > 1;
				Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(-1562441911, 56198163, new byte[] { -114 })) > 1 ? 2 : 1];
				types[Integer.parseInt(StringDecoder.decodeBytesKeyC(-269654698, new byte[] { 49 }, -939401060, 1926760847)) > 1 ? 1 : 0] = String.class;
				types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1562219942, 2022078383)) > 0 ? 1 : 0] = boolean.class;
				Method method = b.getClass().getMethod(StringDecoder.decodeBytesKeyB(1794466453, new byte[] {}, 1145902827), types);
				Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(-1562441911, 56198163, new byte[] { -114 })) > 1 ? 2 : 1];
				values[Integer.parseInt(StringDecoder.decodeBytesKeyC(-269654698, new byte[] { 49 }, -939401060, 1926760847)) > 1 ? 1 : 0] = logoutFlagKey;
				values[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1562219942, 2022078383)) > 0 ? 1 : 0] = logoutDefault;
				// A set logout flag ends handling after processLogout2, so no later flag is read.
				if ((Boolean) method.invoke(b, values)) {
					processLogout2(b);
					return;
				}

				String homeFlagKey = StringDecoder.decodeBytesKeyF(884059495, 1482720666, new byte[] {}, -965233082);
				boolean homeDefault = Integer.parseInt(StringDecoder.decodeBytesKeyC(-269654698, new byte[] { 49 }, -939401060, 1926760847)) > 1;
				Class<?>[] homeTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(-1562441911, 56198163, new byte[] { -114 })) > 3 ? 3 : 2];
				homeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-269654698, new byte[] { 49 }, -939401060, 1926760847)) > 1 ? 1 : 0] = String.class;
				homeTypes[1] = boolean.class;
				if ((Boolean) b.getClass().getMethod(StringDecoder.decodeBytesKeyB(1794466453, new byte[] {}, 1145902827), homeTypes).
					invoke(b, homeFlagKey, homeDefault)) {
					navigateToHome();
				}

				String ignoredFlagKey = StringDecoder.decodeBytesKeyI(1784403879, new byte[] {}, -1619591534, -866144718, -2136511381);
				((Boolean) b.getClass().getMethod(StringDecoder.decodeBytesKeyB(1794466453, new byte[] {}, 1145902827), String.class, boolean.class).
					invoke(b, ignoredFlagKey, false)).booleanValue();

				String pageFlagKey = StringDecoder.decodeBytesKeyL(2098878862, 1497819144, 830212939, -1800312633, new byte[] {});
				// This branch reads the page id and the parameter string from the bundle through a
				// reflected getter with a decoded name and returns after starting the page.
				if ((Boolean) b.getClass().getMethod(StringDecoder.decodeBytesKeyB(1794466453, new byte[] {}, 1145902827), String.class, boolean.class).
					invoke(b, pageFlagKey, false)) {
					String pageIdKey = StringDecoder.decodeBytesKeyA(new byte[] {}, 888104867, -1280866515);
					String pageId = (String) b.getClass().getMethod(StringDecoder.decodeBytesKeyF(22863566, -1596845257, new byte[] {}, 1271995957), String.class).invoke(b, pageIdKey);
					String paramsKey = StringDecoder.decodeBytesKeyK(800325435, -173869146, 1824927179, new byte[] {}, 237954055);
					startPageForHistoryClear(pageId, null, (String) b.getClass().getMethod(StringDecoder.decodeBytesKeyF(22863566, -1596845257, new byte[] {}, 1271995957), String.class).invoke(b, paramsKey), null);
					return;
				}

				String fixedPageFlagKey = StringDecoder.decodeBytesKeyA(new byte[] {}, -119210478, -1729004895);
				if ((Boolean) b.getClass().getMethod(StringDecoder.decodeBytesKeyB(1794466453, new byte[] {}, 1145902827), String.class, boolean.class).
					invoke(b, fixedPageFlagKey, false)) {
					startPageForHistoryClear(StringDecoder.decodeBytesKeyJ(-638504073, 1569384115, new byte[] {}, -609192715, -1301203882), null, null, null);
				}
			} catch (Throwable thrown) {
				// Any throwable from the reflected calls leaves handleMessage unwrapped.
				throw rethrow(thrown);
			}
		}

		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	};

	private Bundle pendingBundle = null;

	private long lastTimestamp = 0L;

	public ArrayList<VHChatListHeaderAdapter.ChatMainChildItem> chatItems = null;

	private boolean isFirstLoad = true;

	// 현재 보여지는 fragment가 특수업무인 경우
	private boolean isCurrentFragmentValid() {
		// findActiveFragment gives null when no page is shown, which makes the result false.
		PageCallbacks iface = findActiveFragment();
		return iface != null && AppUtil.isSpecialType(iface.getPageId());
	}

	/**
	 * Parses an external url scheme. It is split on '&'; a piece with both "url=" and "page="
	 * gives the page id after "page=", and "urlparam=" and "params=" pieces become Bundles through
	 * parseToBundle. For "url=x?page=P1&urlparam=a:1" pageId is "P1" and urlParam holds a="1".
	 * With a page id the page is opened; without one, a "channelurl" in urlParam opens that chat
	 * channel.
	 */
	private void handleUrlScheme(String urlScheme) {

		String pageId = "";

		Bundle urlParam = null;
		Bundle params = null;

		String tmpUrl = urlScheme;

		String args[] = tmpUrl.split("&");

		for (int i = 0; i < args.length; i++) {
			if (args[i].contains("url=")) {
				if (args[i].contains("page=")) {
					int index = args[i].indexOf("page=");
					pageId = null;
					try {
						pageId = args[i].substring(index + "page=".length());
					} catch (Exception e) {

					}
				}
			}

			if (args[i].contains("urlparam=")) {
				// replace removes every "urlparam=" in the piece, not only a leading one.
				tmpUrl = args[i].replace("urlparam=", "");
				if ( !StringFormatUtils.isBlankOrUnmatched(tmpUrl) )
					urlParam = parseToBundle(tmpUrl);
			}

			if (args[i].contains("params=")) {
				tmpUrl = args[i].replace("params=", "");
				if ( !StringFormatUtils.isBlankOrUnmatched(tmpUrl) )
					params = parseToBundle(tmpUrl);
			}
		}

		String params1 = AppUtil.bundleToString(urlParam);



		if (!StringFormatUtils.isBlankOrUnmatched(pageId)) {
			LogHelper.logDebugWithTag(TAG, "TEST_3: pageId: " + pageId
					+ "params: " + params1);

			// Becomes 1 when the page's first layout file is of type "popup". The manifest value
			// under "iayout" is a comma list of layout file names and only the first is read;
			// "popup" sets the skip-auth flag, while any failure or other type leaves 0, which
			// clears it.
			int isPopupLayout = 0;
			try {
				String ids = CachingUtil.GetManifestValue(pageId, "iayout");
				if(ids != null && !ids.isEmpty()) {
					String[] files = ids.split(",");
					if(files.length > 0) {
						String fileName = files[0];
						byte[] bytes = CachingUtil.LoadBinaryResource(this, fileName);
						String jsonString = new String(bytes);
						JSONObject jsonObject = new JSONObject(jsonString);
						String type = jsonObject.getString("type");
						if(type != null && type.equals("popup")) {
							setSkipAuthFlag( true );
							isPopupLayout = 1;
						}
					}
				}
			}
			catch(Exception e) {}

			if(isPopupLayout == 0)
				setSkipAuthFlag( false );

			PageCallbacks iface = findActiveFragment();


			if (iface != null && iface instanceof ChatBotFragment && TextUtils.equals(pageId,"")) {

				if(params1.contains("reqMsg"))
				{
					// A request carrying "reqMsg" is left in CommonActivity.pendingRequestParam
					// and the page is refreshed with the loading view.
					CommonActivity.pendingRequestParam = params1;
				}
				else {

					// With no params the chatbot page restarts with urlParam and nothing is
					// loaded.
					if(params == null) {
						((ChatBotFragment) iface).callInitProcess(urlParam);
						return;
					}
				}
				updatePageWithLoading(pageId, null, params1, params);
			}
			else {
				// Any other page goes through the auth-checked start, with the urlparam string as
				// its query.
				startPageWithAuthCheck(pageId, null, params1, params);

			}
		}
		else {
			// Neither a page nor urlparam means there is nothing to open.
			if(urlParam == null)
				return;

			String channelUrl = urlParam.getString("channelurl", null);

			if ( !StringFormatUtils.isBlankOrUnmatched(channelUrl)) {
				// A channel found in the local database opens at once. Otherwise a non-cancelable
				// progress bar covers the SendBird load, and onReset runs whether or not the
				// channel is found; onReset toggles the drawer and onBundleEvent closes it again
				// before starting the chat page.
				if ( ChannelDatabase
						.getInstance().getGroupChannel(this, channelUrl) != null ) {
					onReset();
					onBundleEvent("", ChatUserFragment
							.makeRequestData(channelUrl));
				} else {
					showProgressBarNotCancelable();
					getSendbirdManager().loadGroupChannel(channelUrl,
							(channel, e) -> {
								hideProgressBar();
								if (channel != null) {
									onReset();
									onBundleEvent(
											"",
											ChatUserFragment
													.makeRequestData(
															channelUrl));
								}
								else {
									onReset();
								}
							});
				}
			}
		}



	}

	
	/**
	 * Turns "k1:v1,k2:v2" into a Bundle of strings. An entry that does not split into exactly two
	 * parts on ':' is stored under its first part with "": "a:1,b,c:2:3" gives a="1", b="" and
	 * c="". A blank input returns null.
	 */
	private Bundle parseToBundle(String params) {
		Bundle bundle = null;
		
		if (!StringFormatUtils.isBlankOrUnmatched(params)) {
			bundle = new Bundle();

			if (params.indexOf(",") != -1) {
				String args[] = params.split(",");
				for (int i = 0; i < args.length; i++) {
					String[] tmpArgs = args[i].split(":");
					if ( tmpArgs != null && tmpArgs.length == 2 ) {
						bundle.putString(tmpArgs[0], tmpArgs[1]);
					} else {
						bundle.putString(tmpArgs[0], "");
					}
				}
			} else {
				String[] tmpArgs = params.split(":");
				if ( tmpArgs != null && tmpArgs.length == 2 ) {
					bundle.putString(tmpArgs[0], tmpArgs[1]);
				} else {
					bundle.putString(tmpArgs[0], "");
				}
			}
		}
		
		return bundle;
	}

	
	/**
	 * Returns the permissions not yet granted, in input order; an empty array means all are
	 * granted, which onBatchEvent treats as nothing to ask.
	 */
	private String[] filterUngrantedPermissions(String [] permissions) {
		List<String> permissionList = new ArrayList<String>();
		
		for ( String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission)
					!= PackageManager.PERMISSION_GRANTED) {
				permissionList.add(permission);
			}
		}
		
		// Convert to permission array
		String[] permissionArray = new String[permissionList.size()];
		for (int i = 0; i < permissionList.size(); i++) {
			permissionArray[i] = permissionList.get(i);
		}
		
		return permissionArray;
	}

	
	/**
	 * Cancel button of the exit-channel dialog: it only dismisses the dialog.
	 */
	private static void onExitChannelCancel(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	
	/**
	 * 레이아웃과 뷰들을 바인딩한다.
	 */
	private void bindViews() {
		headerLeftView = findViewById(Integer.parseInt("") > 2131296732 ? R.id.fragment_header
				: R.id.fragment_container);

		bottomBarView = findViewById(Integer.parseInt("") > 2131296386 ? R.id.bottom_layout_button
				: R.id.bottom_layout);
		bottomButtonLayout = findViewById(Integer.parseInt("") > 2131296386 ? R.id.bottom_layout_g
				: R.id.bottom_layout_button);
		exitButtons = findViewById(Integer.parseInt("") > 2131297055 ? R.id.ll_exit_buttons
				: R.id.ll_exit_button);

		exitCancelView = (TextView) findViewById(Integer.parseInt("") > 2131297801 ? R.id.tv_exit_cancel
				: R.id.tv_divider);
		exitButton = findViewById(Integer.parseInt("") <= 2131297054 ? R.id.ll_content_bg
				: R.id.ll_exit_button);
		badgeCountView = (TextView)findViewById( Integer.parseInt("") <= 2131297627 ? R.id.tvChannelCount : R.id.tvChatInfo );

		// The exit button hides the panel at once, unlike showExitChannelButton, which slides it.
		exitButton.setOnClickListener(view -> exitButtons.setVisibility(View.GONE));
		exitCancelView.setOnClickListener(view -> {
		});

		
		// The drawer is locked closed so the user cannot swipe it open; DrawerLayout still opens a
		// locked drawer when openDrawer is called from code.
		drawerView = findViewById(R.id.menu_frame);
		fabContainer = findViewById( R.id.fl_interceptor );

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		tooltipArrow = findViewById( R.id.vTooltipArrow );
		tooltipText = (TextView) findViewById( R.id.tvTooltip );
		// The listener reads tooltipImage only when clicked, so assigning tooltipImage a few lines
		// later is enough.
		tooltipText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tooltipArrow.setVisibility(View.GONE);
				tooltipText.setVisibility(View.GONE);
				tooltipImage.setVisibility(View.GONE);
			}
		});

		tooltipImage = (ImageView)findViewById(R.id.ivTooltip);
		tooltipImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tooltipArrow.setVisibility(View.GONE);
				tooltipText.setVisibility(View.GONE);
				tooltipImage.setVisibility(View.GONE);
			}
		});

		// setDrawerCallback can later replace this listener, but a null argument there keeps it.
		drawerLayout.setDrawerListener(drawerListener);
		
		backSurface = (RelativeLayout) findViewById(R.id.back_surface);
		contentLayout = (KBRelativeLayout) findViewById(R.id.main_frame);
		// contentLayout receives the bottom bar and the quick-menu container; makeMergedLayout
		// later makes it ignore visibility hiding.
		contentLayout.setMenuView(bottomBarView);
		contentLayout.setQuickMenuView(fabContainer);
		fragmentContainer = (ViewGroup) findViewById(R.id.layout_main);
		dimLayout = (FrameLayout) findViewById( R.id.fragment_container );

	}

	/**
	 * Page listener arguments kept by setPage until onResume replays them.
	 */
	private BaseWebFragment pendingSession;

	private String pendingName;

	private boolean clearHistory;

	/**
	 * Builds the start page. A PageBuilder for pageView is posted to the main looper, so it runs
	 * only after this method's transaction is committed; the transaction removes every page
	 * fragment, adds or finds the hidden second web fragment, and adds the container web fragment.
	 */
	private void createContentPage(String pageView, Bundle pageParams) {
		LogHelper.logTiming(context, TAG + " makeContentPage begin");

		schedulePageTask(new PageBuilder(HandMainActivity.this, pageView, pageParams));
		FragmentTransaction ftran = fragmentManager.beginTransaction();
		removeContainerFragments(ftran);
		showPageFragment(ftran);
		addContainerFragment(ftran);
		ftran.commit();
	}

	private void removeContainerFragments(final FragmentTransaction ftran) {

		// Empties the whole back stack at once, the first entry included, before the page
		// fragments are removed.
		fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

		List<Fragment> fragments = fragmentManager.getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				if (fragment instanceof PageCallbacks) {
					LogHelper.logFormatted(TAG, "createContainerFragmentForPage...remove %s %s", fragment, fragment.getClass().getSimpleName());
					// Removals join ftran and take effect when the caller commits;
					// executePendingTransactions below flushes only transactions already
					// committed, and clearPageStack empties the activity's own page stack.
					ftran.remove(fragment);
				}
			}

			fragmentManager.executePendingTransactions();

			clearPageStack();

			// This second pass only logs what is still registered.
			for (Fragment fragment : fragments) {
				if (fragment instanceof PageCallbacks) {
					LogHelper.logFormatted(TAG, "createContainerFragmentForPage...search %s %s", fragment, fragment.getClass().getSimpleName());
				}
			}
		}
	}

	private void addContainerFragment(final FragmentTransaction ftran) {

		// The container web fragment is created only once; a later createContentPage keeps the
		// existing one.
		if (containerFragment != null) {
			return;
		}

		containerFragment = HybridWebFragment.newInstance(true);

		try {
			// setWebinterfaceMap can fail reflectively; the checked exception is rethrown
			// unwrapped.
			containerFragment.setWebinterfaceMap(new WebinterfaceMapApp());
		} catch (ReflectiveOperationException e) {
			throw rethrow$(e);
		}
		containerFragment.setListener(contentListener);

		int layoutID = R.id.fragment_container;

		ftran.add(layoutID, containerFragment, containerFragment.getClass().getSimpleName());
	}

	private void showPageFragment(FragmentTransaction ftran) {

		// Already known, so nothing is added again.
		if (hybridFragment != null) {
			return;
		}

		String tag = HybridWebFragment2.class.getSimpleName();

		// After a state restore the fragment manager may already hold the second web fragment; it
		// is reused and hidden instead of adding a second one under the same tag.
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment != null) {
			String tag2 = HybridWebFragment2.class.getSimpleName();
			hybridFragment = (HybridWebFragment2) fragmentManager.findFragmentByTag(tag2);
			ftran.hide(hybridFragment);
			fragmentManager.executePendingTransactions();

		} else {

			// A new second web fragment gets the web interface map and fragmentListener and starts
			// hidden, tagged with its class name.
			hybridFragment = new HybridWebFragment2();
			try {
				hybridFragment.setWebinterfaceMap(new WebinterfaceMapApp());
			} catch (ReflectiveOperationException e) {
				throw rethrow$(e);
			}
			hybridFragment.setListener(fragmentListener);
			ftran.add(R.id.fragment_container, hybridFragment, hybridFragment.getClass().getSimpleName());
			ftran.hide(hybridFragment);
		}
	}

	/**
	 * Stores a page action for onResume; a second call before resume overwrites the first.
	 */
	final void setPage(final BaseWebFragment.WebEventListener listener, final BaseWebFragment fragment, String name, boolean clear, String title) {
		pageListener = listener;
		pendingSession = fragment;
		pendingName = name;
		clearHistory = clear;
		pageTitle = title;
	}

	/**
	 * Warns that installs from unknown sources are allowed; the yes button is handled by
	 * HandMainActivityUnknownSourceListener, and no does nothing.
	 */
	private void showUnknownSourceDialog() {
		showDialog(getString(R.string.msg_unknown_src), getString(R.string.no), getString(R.string.yes), null,
				new HandMainActivityUnknownSourceListener(this));
	}

	/**
	 * Runs the page saved in CertLoginHelper once a login finishes. The three static fields are
	 * cleared before use, so the link runs once; sessionKey serves as the page id and deviceId as
	 * its query.
	 */
	private void handlePendingDeepLink() {
		if (TextUtils.isEmpty(CertLoginHelper.sessionKey)) {
			return;
		}

		String sessionKey = CertLoginHelper.sessionKey;
		String deviceId = CertLoginHelper.deviceId;

		if (TextUtils.isEmpty(CertLoginHelper.sessionKey)) {
			return;
		}

		CertLoginHelper.deviceId = null;
		CertLoginHelper.accountId = null;
		CertLoginHelper.sessionKey = null;
		
		// These four ids are drawer menu pages, so only the menu is reloaded and the drawer opened
		// through onPageResult.
		if (TextUtils.equals("C056527", sessionKey) ||
				TextUtils.equals("C056530", sessionKey) ||
				TextUtils.equals("C058859", sessionKey) ||
				TextUtils.equals("C061485", sessionKey)) {
			onPageResult(sessionKey, null);
		}
		else {
			// Other pages start with the bundle kept by requestCertLogin.
			startPageWithAuthCheck(sessionKey, null, deviceId, pendingBundle2);
		}
	}

	/**
	 * Bundle of the last requestCertLogin call, reused by handlePendingDeepLink and by onNewIntent
	 * for "fromCertLogin".
	 */
	private Bundle pendingBundle2 = null;

	/**
	 * Joins the members of object bulkIdx in a JSON array as "key=value" pairs separated by '&',
	 * in the object's key order and without escaping. [{"a":"1","b":"x"}] with index 0 gives
	 * "a=1&b=x". An index past the end, a non-object element or invalid JSON gives "", which
	 * callers take as nothing to open.
	 */
	final String buildQueryParams(String queryParam, int bulkIdx) {
		String rst_query = "";
		try {
			JSONArray jArray = new JSONArray(queryParam);
			if(bulkIdx < jArray.length()) {
				JSONObject sObject = jArray.getJSONObject(bulkIdx);
				Iterator<String> keys = sObject.keys();
				String key = "";
				String val = "";
				while (keys.hasNext()) {
					key = keys.next().toString();
					val = sObject.getString(key);
					if (!TextUtils.isEmpty(rst_query))
						rst_query += "&";
					rst_query += key + "=" + val;
					DebugLog.logDebug("key: " + key + " value" + val);
				}
				DebugLog.logDebug("Params: " + rst_query);
			}
		} catch (Exception e) {
		}
		return rst_query;
	}

	/**
	 * Sends a KakaoLink custom message. Template "9701" is used unless btn1 and mlink are both
	 * real values (non-empty and not "null"), which select "9695" with button 1 linking to mlink.
	 * btn2 takes slot 2 when mlink is not blank, otherwise slot 1, with query as both the iOS and
	 * the Android parameter. Any failure is swallowed.
	 */
	private void sendKakaoLink(String mlink, String btn1, String btnName, String imgUrl, String imgWidth,
							  String imgHeight, String btn2, String query) {
		try {
			String template_id = "9701";
			Map<String, String> templateArgs = new HashMap<String, String>();
			// Image arguments go in only with an image URL; width and height are passed as given.
			if(imgUrl != null && !"".equals(imgUrl)) {
				templateArgs.put("imageUrl", imgUrl);
				templateArgs.put("imgWidth", imgWidth);
				templateArgs.put("imgHeight", imgHeight);
			}
			if(btnName != null && btnName.length() > 0 && !"null".equals(btnName.toLowerCase()))
				templateArgs.put("msg",  btnName);
			if(btn1 != null && btn1.length() > 0 && !"null".equals(btn1.toLowerCase()))
			{
				if((mlink != null && mlink.length() > 0 && !"null".equals(mlink.toLowerCase())))
				{
					template_id = "9695";
					templateArgs.put("btnName1",  btn1);
					templateArgs.put("mobileweb1",  mlink);
				}
			}
			if(btn2 != null && btn2.length() > 0 && !"null".equals(btn2.toLowerCase()))
			{
				String os_param = "";
				if(!StringFormatUtils.isBlankOrUnmatched(mlink)) {
					templateArgs.put("btnName2",  btn2);
					templateArgs.put("iosParam2",  query);
					os_param = "androidParam2";
				} else {
					templateArgs.put("btnName1",  btn2);
					templateArgs.put("iosParam1",  query);
					os_param = "androidParam1";
				}
				templateArgs.put(os_param,  query);
			}
			KakaoLinkService.getInstance().sendCustom(context, template_id, templateArgs, new HandMainActivityKakaoLinkCallback(this));
		} catch (Exception e) {
		}
	}

	private void shareTextBySms(String body) {
		try {
			Intent intent;
			// From KitKat on, a plain-text send is aimed at the default SMS app when one is set;
			// older versions use the SMS view type with "sms_body". A failure to start any
			// activity is swallowed.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				String defaultApplication = Telephony.Sms.getDefaultSmsPackage(this);
				intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, body);
				if (defaultApplication != null) {
					intent.setPackage(defaultApplication);
				}
			} else {
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setType("vnd.android-dir/mms-sms");
				intent.putExtra("sms_body", body);
			}
			startActivity(intent);
		} catch (Exception e) {
		}
	}

    /**
     * Header cards of the chat list built from the page's "-info" file; null means no header, and
     * updateChatListFragments pushes the value to the visible chat lists.
     */
    public ArrayList<VHChatListHeaderAdapter.ChatMainChildItem> chatListHeaderItems = null;

    /**
     * @param forceTitle true 이면 layout 의 title 로 currentPageTitle 을 바꾸지 않는다.
     */
    private void makeMergedLayout(String pageId, boolean forceTitle) {

        // Rebuilds the screen chrome for pageId. Page C061985 shows header and bottom bar; others
        // hide them, drop any tooltip and post PENDING while the exit panel is up. Then the title
        // is derived, the layout JSON with its includes builds header and bottom fragments and a
        // posted quick-menu task, C061985 loads its chat header cards, and FLAG_SECURE follows
        // whether the page is a ChatEvent.
        LogHelper.logDebugWithTag(TAG, "<JYH> makeMergedLayout {");

         // layout_main is hidden first; the header and bottom visibilities are then set from the
         // page id.
         fragmentContainer.setVisibility(View.GONE);
        logNavigationStack();

        // Keeps KBRelativeLayout from hiding views on its own while they are switched here.
        contentLayout.setIgnoreVisibility(true);	//make KBRelativeLayout ignore visibility hiding

        if (TextUtils.equals(pageId, "C061985")) {
            headerLeftView.setVisibility(View.VISIBLE);
            bottomBarView.setVisibility(View.VISIBLE);
            bottomButtonLayout.setVisibility(View.VISIBLE);
        }
        else {
            headerLeftView.setVisibility(View.GONE);
            bottomBarView.setVisibility(View.GONE);
            bottomButtonLayout.setVisibility(View.GONE);
            // Pages other than C061985 tell listeners through PENDING that the page changed while
            // the exit panel was up.
            if (eventPending) {
                RxBus.getInstance().post(new Event<>(EventCodes.EventType.PENDING));
            }
            // hide the text tooltip
            if(tooltipText.getVisibility() == View.VISIBLE) {
                bottomFragment.setActive(false);
                tooltipText.setVisibility(View.GONE);
                tooltipArrow.setVisibility(View.GONE);
            }
            // hide the image tooltip
            if(tooltipImage.getVisibility() == View.VISIBLE) {
                bottomFragment.setActive(false);
                tooltipImage.setVisibility(View.GONE);
            }
        }

        // Quick menus of the previous page are hidden before the new layout posts its own.
        hideQuickMenus();

        //make header to initial position
        headerLeftView.setX(0);

        // 화면 title 을 layout 의 title 과 currentPageTitle 을 사용하여 만든다.
        String title = CachingUtil.GetManifestValue(pageId, CachingUtil.STRING_TITLE);

        // Worked example: "[Chat]Foo" stores "Chat" in currentPageTitle unless forceTitle is set;
        // a later "[]Foo" with currentPageTitle "Chat" becomes "[Chat]Foo", the brackets removed
        // and the rest trimmed.
        if(!StringFormatUtils.isBlankOrUnmatched(title)) {
            if(title.indexOf('[') > -1) {
                String useTitle = title.substring(title.indexOf('[') + 1, title.indexOf(']'));
                if (!StringFormatUtils.isBlankOrUnmatched(useTitle) && !useTitle.equals(currentPageTitle)) {
                    if (!forceTitle) currentPageTitle = useTitle;
                }

                if (StringFormatUtils.isBlankOrUnmatched(useTitle)) {
                    title = String.format("[%s]%s", currentPageTitle, title
                            .replace("[","")
                            .replace("]","")
                            .trim());
                }
            }
        }

        LogHelper.logDebugWithTag(TAG, "created page title "+title);

        // Without a layout for the page only the loading view is hidden and the rest of the
        // rebuild is skipped.
        String layoutName = findLayoutKey(pageId, forceTitle);
        if (layoutName == null) {
            emptyView.setVisibility(View.GONE);
            return;
        }

        LogHelper.logFormatted(TAG, "<JYH> pageId [%s] layout [%s]", pageId, layoutName);

        // 이전 frag 을 지운다.
        ToolbarController headerFragment = (ToolbarController) fragmentManager.findFragmentById(R.id.fragment_header);
        if(headerFragment != null)
            headerFragment.clearContainer();

        // make base frame json
        String layout = null;
        // Declared outside the try so the encoding handler can dump the bytes that failed.
        byte[] layoutData = null;
        try {
            layoutData = CachingUtil.LoadBinaryResource(context, layoutName);
            layout = new String(layoutData, "utf-8");
            JSONObject frameJson = new JSONObject(layout);

            boolean isSwipeMenu = "true".equals(frameJson.optString("swipe_menu", "false"));
            LogHelper.logDebug("isSwipeMenu"+isSwipeMenu);

            // 자식 json 처리
            JSONArray childArray = null;
            if (frameJson.has("child")) {
                childArray = frameJson.getJSONArray("child");
                // An entry with "include" is replaced in place by the named layout file's JSON;
                // the length is read once and replaced entries are not scanned again, so an
                // include inside an included file stays as it is.
                int orgLength = childArray.length();
                JSONObject layoutJson;
                String incLayoutName;
                for(int idx = 0; idx < orgLength; idx++) {
                    layoutJson = childArray.getJSONObject(idx);
                    if(layoutJson.has("include")) {
                        incLayoutName = layoutJson.optString("include");
                        layoutData = CachingUtil.LoadBinaryResource(context, incLayoutName);
                        layout = new String(layoutData, "utf-8");

                        childArray.put(idx, new JSONObject(layout));
                    }
                }
            }
            // The quick-menu work for childArray is posted to run after this method, once the
            // header and bottom fragments below are committed; childArray is null when the frame
            // has no "child".
            new Handler().post(new HandMainActivityQuickMenuRunnable(this, childArray));

            // The derived title is passed on as the last argument, which createLayoutFragment
            // gives to the header's right-button action.
            createHeaderBottomFragment(pageId, layoutName, frameJson, title);
        } catch (UnsupportedEncodingException e) {
            // Each failure shows the page-loading error with its own code: MML0003 for encoding,
            // MML0002 for JSON and MML0001 for anything else; the rest of the method still runs.
            ByteArrayCodec.dumpBytes(TAG, layoutData);
            LogHelper.logError(TAG, "UnsupportedEncodingException", e);
            showErrorMessage("MML0003");
        } catch (JSONException e) {
            LogHelper.logFormatted(TAG, "<JYH> layout %s", layout);
            LogHelper.logError(TAG, "JSONException", e);
            showErrorMessage("MML0002");
        } catch (Exception e) {
            LogHelper.logError(TAG, "Exception", e);
            showErrorMessage("MML0001");
        }

        try {
            if (TextUtils.equals(pageId, "C061985")) {
                // C061985 reads its header cards from the cached "<pageId>-info" file; a missing
                // file or any failure clears the cards, so visible chat lists drop their header.
                byte[] cover = CachingUtil.LoadBinaryResource(context, pageId + "-info");
                if(cover != null) {
                    makeChatMainObject(new String(cover), pageId);
                } else {
                    chatListHeaderItems = null;
                    updateChatListFragments();
                }
            }
        } catch(Exception e) {
            chatListHeaderItems = null;
            updateChatListFragments();
        }

        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Only a title starting with '{' changes the background.
        setBackgroundImage(title);

        LogHelper.logDebugWithTag(TAG, "<JYH> makeMergedLayout }");
        emptyView.setVisibility(View.GONE);
        PageCallbacks currentPage =
                findActiveFragment();
        // From API 20 on the secure flag follows the page; on API 19 and below onCreate has set it
        // for the whole window.
        if(Build.VERSION.SDK_INT> 19){
            if(currentPage != null && (currentPage instanceof ChatEvent)) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        // Chat pages are asked to check their completed money transfer after every rebuild.
        if(currentPage instanceof ChatBotFragment) {
            ((ChatBotFragment) currentPage).checkCompleteLiiveMoney();
        } else if(currentPage instanceof ChatUserFragment) {
            ((ChatUserFragment) currentPage).checkCompleteLiiveMoney();
        }

        LogHelper.logTiming(context, "HandMainActivity makeMergedLayout end");
    }

    /**
     * Shows the total-menu fragment for screenId in the drawer. The current one is hidden, the
     * matching one is created on first use, and its side is left for the main menu and right for
     * the others unless arrow is "left" or "right". The drawer is closed on that side without
     * animation before the transaction shows the fragment; an unknown screenId keeps
     * contentController, which is hidden and shown again.
     */
    private void showDrawerFragment(final String screenId, final String arrow) {
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (contentController != null) {
            fragmentTransaction.hide(contentController);

        }
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
        if(TextUtils.equals(screenId, "C049350")) { // main menu
            // Position numbers follow showMenuFragment: 0 main, 1 chat, 2 chatbot, 3 notice, 4
            // busy shop, 5 decree, 6 wise net, 7 loan, 8 ITSM and 9 work.
            if (mainFragment == null) showMenuFragment(0, fragmentTransaction);
            contentController = mainFragment;
            params.gravity = Gravity.LEFT;
        } else if(TextUtils.equals(screenId, "C049580")) {
            if (chatFragment == null) showMenuFragment(1, fragmentTransaction);
            contentController = chatFragment;
            params.gravity = Gravity.RIGHT;
        } else if(TextUtils.equals(screenId, "C054587")) {
            if (chatBotFragment == null) showMenuFragment(2, fragmentTransaction);
            contentController = chatBotFragment;
            params.gravity = Gravity.RIGHT;
        } else if(TextUtils.equals(screenId, "C056527")) {
            if (noticeFragment == null) showMenuFragment(3, fragmentTransaction);
            contentController = noticeFragment;
            params.gravity = Gravity.RIGHT;
        } else if(TextUtils.equals(screenId, "C056530")) {
            if (busyShopFragment == null) showMenuFragment(4, fragmentTransaction);
            contentController = busyShopFragment;
            params.gravity = Gravity.RIGHT;
        } else if(TextUtils.equals(screenId, "C058859")) {
            if (decreeNotiFragment == null) showMenuFragment(5, fragmentTransaction);
            contentController = decreeNotiFragment;
            params.gravity = Gravity.RIGHT;
        } else if(TextUtils.equals(screenId, "C061485")) {
            if (wiseNetNotiFragment == null) showMenuFragment(6, fragmentTransaction);
            contentController = wiseNetNotiFragment;
            params.gravity = Gravity.RIGHT;
        } else if(TextUtils.equals(screenId, "C101211")) {
            if (loanManagementNotiFragment == null) showMenuFragment(7, fragmentTransaction);
            contentController = loanManagementNotiFragment;
            params.gravity = Gravity.RIGHT;
        } else if(TextUtils.equals(screenId, "C103302")) {
            if (itsmNotiFragment == null) showMenuFragment(8, fragmentTransaction);
            contentController = itsmNotiFragment;
            params.gravity = Gravity.RIGHT;
        } else if(TextUtils.equals(screenId, "C103306")) {
            if (workNotiFragment == null) showMenuFragment(9, fragmentTransaction);
            contentController = workNotiFragment;
            params.gravity = Gravity.RIGHT;
        }

        // An explicit position from the layout wins over the default side.
        if(TextUtils.equals("left", arrow)) {
            params.gravity = Gravity.LEFT;
        } else if(TextUtils.equals("right", arrow)) {
            params.gravity = Gravity.RIGHT;
        }

        drawerView.setLayoutParams(params);
        drawerLayout.closeDrawer(params.gravity, false);

        fragmentTransaction.show(contentController);
        fragmentTransaction.commit();
    }

    /**
     * Builds header and bottom fragments from the frame JSON's "child" items. A "header" item
     * wires drawer menus from its children's "args", then either lets a native page draw the
     * header (display 0) or creates a ToolbarController; the item named "bottom", or "bottom_2nd"
     * when that text appears, becomes the LayoutFragment. The fragments replace fragment_header
     * and fragment_bottom and are executed at once.
     */
    private void createHeaderBottomFragment(String pageId, String pageName, JSONObject json, String bottomUrl) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            ToolbarController header = null;
            LayoutFragment bottom = null;

            if (json != null) {
                try {
                    JSONArray data = json.optJSONArray("child");
                    if (data != null) {
                        String bottomName = "bottom";
                        // The test runs on the whole serialized array, so "bottom_2nd" anywhere,
                        // even inside a nested child, switches the name looked for.
                        if (data.toString().contains("bottom_2nd")) {
                            bottomName = "bottom_2nd";
                        }

                        for (int i = 0; i < data.length(); i++) {
                            final JSONObject item = data.getJSONObject(i);
                            final String name = item.optString("name");
                            LogHelper.logDebugWithTag(TAG, "nnn: " + name);

                            if ("header".equals(name)) {
                                String textColor = item.optString("text_color");

                                JSONArray array = item.optJSONArray("child");
                                if (array != null) {
                                    for (int arrayIndex = 0, arrayLength = array.length(); arrayIndex < arrayLength; arrayIndex++) {
                                        try {
                                            JSONObject innerItem = array.getJSONObject(arrayIndex);
                                            String tmp = innerItem.optString("args", "");
                                            // The ids are tested in a fixed order with contains,
                                            // so args naming several menu pages open the first one
                                            // listed; "position" gives the drawer side.
                                            if (!TextUtils.isEmpty(tmp)) {
                                                if (tmp.contains("C049350")) {
                                                    showDrawerFragment("C049350", innerItem.optString("position", ""));
                                                } else if (tmp.contains("C049580")) {
                                                    showDrawerFragment("C049580", innerItem.optString("position", ""));
                                                } else if (tmp.contains("C054587")) {
                                                    showDrawerFragment("C054587", innerItem.optString("position", ""));
                                                } else if (tmp.contains("C056527")) {
                                                    showDrawerFragment("C056527", innerItem.optString("position", ""));
                                                } else if (tmp.contains("C056530")) {
                                                    showDrawerFragment("C056530", innerItem.optString("position", ""));
                                                } else if (tmp.contains("C058859")) {
                                                    showDrawerFragment("C058859", innerItem.optString("position", ""));
                                                } else if (tmp.contains("C061485")) {
                                                    showDrawerFragment("C061485", innerItem.optString("position", ""));
                                                } else if (tmp.contains("C101211")) {
                                                    showDrawerFragment("C101211", innerItem.optString("position", ""));
                                                } else if (tmp.contains("C103302")) {
                                                    showDrawerFragment("C103302", innerItem.optString("position", ""));
                                                } else if (tmp.contains("C103306")) {
                                                    showDrawerFragment("C103306", innerItem.optString("position", ""));
                                                }
                                            }
                                        } catch (JSONException e) {
                                            // A bad header child shows CHBF0003 for JSON errors or
                                            // CHBF0002 for others, and the loop goes on with the
                                            // next child.
                                            DebugLog.logException(e);
                                            showErrorMessage("CHBF0003");
                                            LogHelper.logError(TAG, "___ createHeaderBottomFragment for( JSONException )", e);
                                        } catch (Exception e) {
                                            showErrorMessage("CHBF0002");
                                            LogHelper.logError(TAG, "___ createHeaderBottomFragment for( Exception )", e);
                                        }
                                    }
                                }

                                // display == 0: the page draws the header itself
                                if (item.optInt("display", 1) == 0) {
                                    // The native page builds the header itself from the item; no
                                    // ToolbarController is created for it.
                                    PageCallbacks fragment = findActiveFragment();
                                    if (fragment != null && fragment instanceof MsgNativePageFragmentBase) {
                                        hideKeyboardFromFocus();
                                        ((MsgNativePageFragmentBase) fragment).setHeaderFragment(pageId, pageName, item, bottomUrl, textColor);
                                    }
                                    continue;
                                }

                                // If several header items exist, each one creates a fragment but
                                // only the last is placed; headerToolbar also keeps that last one.
                                headerToolbar = createLayoutFragment(pageId, pageName, item, bottomUrl, textColor);
                                // header stays null unless a displayed header item exists, which
                                // decides the title handling below.
                                header = headerToolbar;
                                continue;
                            }

                            if (bottomName.equals(name)) {
                                // Each item with the bottom name builds a fragment; the last one
                                // wins.
                                bottom = createLayoutPage(pageId, pageName, item);
                                bottomFragment = bottom;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure while walking the children shows CHBF0001; fragments already
                    // created are still committed below.
                    showErrorMessage("CHBF0001");
                    LogHelper.logError(TAG, "___ createHeaderBottomFragment Exception", e);
                }
            }

            // Without a header the app name becomes the title and a window-state accessibility
            // event is sent, so screen readers notice the change.
            if (header != null) {
                showLoadingView(pageId);
            } else {
                setTitle(R.string.app_name);
                Window window = getWindow();
                View view = (View)window.getClass().getMethod("getDecorView").invoke(window);
                view.getClass().getMethod("sendAccessibilityEvent", int.class).invoke(view, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            }

            if (bottom != null) {
                bottomBarView.getClass().getMethod("setVisibility", int.class).invoke(bottomBarView, View.VISIBLE);
                bottomButtonLayout.getClass().getMethod("setVisibility", int.class).invoke(bottomButtonLayout, View.VISIBLE);
            }

            if (header != null) {
                transaction.replace(R.id.fragment_header, header);
            }
            if (bottom != null) {
                transaction.replace(R.id.fragment_bottom, bottom);
            }
            // State loss is allowed so the chrome can be rebuilt even after onSaveInstanceState;
            // executePendingTransactions makes the new header and bottom exist before the method
            // returns.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();

        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Builds the floating quick menus from the page's child items. Both menus are emptied and
     * hidden first; an item named "l_bottom" or "r_bottom" becomes a single button when its type
     * is "button", otherwise a menu. Visibility is applied once at the end from the four flags, so
     * a side without an item stays hidden.
     */
    final void createQuickMenu(JSONArray data) {
        try {
            if (data == null) {
                return;
            }

            hasLeftMenu = false;
            hasLeftButton = false;
            hasRightButton = false;
            hasRightMenu = false;

            // Looked up on every call; hideQuickMenus relies on these fields once they are set.
            quickMenuLeft = findViewById(R.id.quick_menu_left);
            quickMenuRight = findViewById(R.id.quick_menu_right);

            leftFab = findViewById(R.id.left_fab);
            rightFab = findViewById(R.id.right_fab);

            quickMenuLeft.getClass().getMethod("removeAllMenuButtons").invoke(quickMenuLeft);
            quickMenuLeft.getClass().getMethod("setVisibility", int.class).invoke(quickMenuLeft, View.GONE);
            quickMenuRight.getClass().getMethod("removeAllMenuButtons").invoke(quickMenuRight);
            quickMenuRight.getClass().getMethod("setVisibility", int.class).invoke(quickMenuRight, View.GONE);

            for(int j = 0, length= (Integer) data.getClass().getMethod("length").invoke(data); j < length; j++) {
                try {
                    JSONObject item = data.getJSONObject(j);

                    final String name = item.optString("name");
                    final String type = item.optString("type");
                    final String image = item.optString("image");

                    String dayImageUrl = "";
                    String nightImageUrl = "";

                    if ("l_bottom".equals(name)) {
                        if ("button".equals(type)) {
                            // hasLeftButton and hasRightButton record whether the left and right
                            // single buttons were set up; hasLeftMenu and hasRightMenu record
                            // the same for the left and right menus.
                            hasLeftButton = setupFloatingButton(item, leftFab);
                        } else {
                            // A menu's "image" holds two comma-separated names: the icon shown
                            // first and the one swapped in on toggle.
                            hasLeftMenu = setupFloatingMenu(item, quickMenuLeft);

                            // "a.png,b.png" gives a.png as the first icon and b.png as the second;
                            // a single name leaves the second "".
                            String img[] = image.split(",");
                            if (img.length > 0) {
                                dayImageUrl = img[0];
                                nightImageUrl = img.length > 1 ? img[1] : "";
                            }

                            animateMenuIconSwap(quickMenuLeft, dayImageUrl, nightImageUrl);
                        }
                    } else if ("r_bottom".equals(name)) {
                        String img[] = image.split(",");
                        if (img.length > 0) {
                            dayImageUrl = img[0];
                            nightImageUrl = img.length > 1 ? img[1] : "";
                        }

                        if ("button".equals(type)) {
                            hasRightButton = setupFloatingButton(item, rightFab);
                        } else {
                            hasRightMenu = setupFloatingMenu(item, quickMenuRight);

                            animateMenuIconSwap(quickMenuRight, dayImageUrl, nightImageUrl);

                            // The right menu gets a transparent button and a larger icon of px_248
                            // by px_248.
                            quickMenuRight.setMenuButtonColorNormal(getResources().getColor(R.color.transparent));
                            quickMenuRight.setMenuButtonColorPressed(getResources().getColor(R.color.transparent));

                            ViewGroup.LayoutParams params = quickMenuRight.getMenuIconView().getLayoutParams();
                            params.width = (int) getResources().getDimension(R.dimen.px_248);
                            params.height = (int) getResources().getDimension(R.dimen.px_248);

                            quickMenuRight.getMenuIconView().setLayoutParams(params);
                        }
                    }

                } catch (JSONException e) {
                    // A bad item shows CQMF0002 for JSON errors or CQMF0001 for others, and the
                    // loop continues.
                    showErrorMessage("CQMF0002");
                    LogHelper.logDebugWithTag(TAG, "___ createQuickMenuFrameLayout JSONException");
                } catch (Exception e) {
                    showErrorMessage("CQMF0001");
                    LogHelper.logDebugWithTag(TAG, "___ createQuickMenuFrameLayout Exception");
                }
            }

            // Each view's final visibility comes only from its flag as set during the loop.
            if (hasLeftMenu) {
                quickMenuLeft.getClass().getMethod("setVisibility", int.class).invoke(quickMenuLeft, View.VISIBLE);
            } else {
                quickMenuLeft.getClass().getMethod("setVisibility", int.class).invoke(quickMenuLeft, View.GONE);
            }

            if (hasRightMenu) {
                quickMenuRight.getClass().getMethod("setVisibility", int.class).invoke(quickMenuRight, View.VISIBLE);
            } else {
                quickMenuRight.getClass().getMethod("setVisibility", int.class).invoke(quickMenuRight, View.GONE);
            }

            if (hasLeftButton) {
                leftFab.getClass().getMethod("setVisibility", int.class).invoke(leftFab, View.VISIBLE);
            } else {
                leftFab.getClass().getMethod("setVisibility", int.class).invoke(leftFab, View.GONE);
            }

            if (hasRightButton) {
                rightFab.getClass().getMethod("setVisibility", int.class).invoke(rightFab, View.VISIBLE);
            } else {
                rightFab.getClass().getMethod("setVisibility", int.class).invoke(rightFab, View.GONE);
            }
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * These fields are null until createQuickMenu first runs, so each is checked.
     */
    private void hideQuickMenus() {
        try {
            if (quickMenuLeft != null) {
                quickMenuLeft.getClass().getMethod("setVisibility", int.class).invoke(quickMenuLeft, View.GONE);
            }
            if (quickMenuRight != null) {
                quickMenuRight.getClass().getMethod("setVisibility", int.class).invoke(quickMenuRight, View.GONE);
            }
            if (leftFab != null) {
                leftFab.getClass().getMethod("setVisibility", int.class).invoke(leftFab, View.GONE);
            }
            if (rightFab != null) {
                rightFab.getClass().getMethod("setVisibility", int.class).invoke(rightFab, View.GONE);
            }
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Sets the menu's icon toggle animation: a 50 ms scale pair, then after it a 150 ms pair, with
     * an overshoot interpolator of tension 2. When the second pair starts the icon swaps between
     * the two drawables, so each toggle alternates them. All four animators go from 1 to 1, so the
     * visible change is the icon, not its size.
     */
    private void animateMenuIconSwap(final FloatingActionMenu menu, final String iconUrl1, final String iconUrl2) {
        try {
            AnimatorSet set = new AnimatorSet();

            float[] fFloat = new float[2];
            fFloat[Integer.parseInt("0")] = 1f;
            fFloat[Integer.parseInt("1")] = 1f;
            ObjectAnimator scaleOutX =
                    (ObjectAnimator) ObjectAnimator
                            .class
                            .getMethod("ofFloat", Object.class, String.class, float[].class)
                            .invoke(null, menu.getClass().getMethod("getMenuIconView").invoke(menu), "scaleX", fFloat);

            fFloat = new float[2];
            fFloat[Integer.parseInt("0")] = 1f;
            fFloat[Integer.parseInt("1")] = 1f;
            ObjectAnimator scaleOutY =
                    (ObjectAnimator) ObjectAnimator
                            .class
                            .getMethod("ofFloat", Object.class, String.class, float[].class)
                            .invoke(null, menu.getClass().getMethod("getMenuIconView").invoke(menu), "scaleY", fFloat);

            fFloat = new float[2];
            fFloat[Integer.parseInt("0")] = 1f;
            fFloat[Integer.parseInt("1")] = 1f;
            ObjectAnimator scaleInX =
                    (ObjectAnimator) ObjectAnimator
                            .class
                            .getMethod("ofFloat", Object.class, String.class, float[].class)
                            .invoke(null, menu.getClass().getMethod("getMenuIconView").invoke(menu), "scaleX", fFloat);

            fFloat = new float[2];
            fFloat[Integer.parseInt("0")] = 1f;
            fFloat[Integer.parseInt("1")] = 1f;
            ObjectAnimator scaleInY =
                    (ObjectAnimator) ObjectAnimator
                            .class
                            .getMethod("ofFloat", Object.class, String.class, float[].class)
                            .invoke(null, menu.getClass().getMethod("getMenuIconView").invoke(menu), "scaleY", fFloat);

            scaleOutX.getClass().getMethod("setDuration", long.class).invoke(scaleOutX, 50L);
            scaleOutY.getClass().getMethod("setDuration", long.class).invoke(scaleOutY, 50L);

            scaleInX.getClass().getMethod("setDuration", long.class).invoke(scaleInX, 150L);
            scaleInY.getClass().getMethod("setDuration", long.class).invoke(scaleInY, 150L);

            final Drawable drawable1 = CachingUtil.getDrawable(this, iconUrl1);
            final Drawable drawable2 = CachingUtil.getDrawable(this, iconUrl2);
            // The first drawable is shown before any toggle.
            menu.getClass().getMethod("getMenuIconView").invoke(menu).getClass().getMethod("setImageDrawable", Drawable.class).invoke(menu.getClass().getMethod("getMenuIconView").invoke(menu), drawable1);

            scaleInX.getClass().getMethod("addListener",
                    Animator.AnimatorListener.class).invoke(scaleInX, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // alternate between the two menu icons
                    ImageView iconView = menu.getMenuIconView();
                    // Comparing the drawable instance, not its image, tells which of the two is
                    // shown.
                    iconView.setImageDrawable(iconView.getDrawable() == drawable1 ? drawable2 : drawable1);
                }
            });

            AnimatorSet.Builder outBuilder = (AnimatorSet.Builder) set.getClass().getMethod("play",
                    Animator.class).invoke(set,
                    scaleOutX);
            outBuilder.getClass().getMethod("with",
                    Animator.class).invoke(outBuilder,
                    scaleOutY);

            AnimatorSet.Builder inBuilder = (AnimatorSet.Builder) set.getClass().getMethod("play",
                    Animator.class).invoke(set,
                    scaleInX);
            AnimatorSet.Builder inWithBuilder = (AnimatorSet.Builder) inBuilder.getClass().getMethod("with",
                    Animator.class).invoke(inBuilder,
                    scaleInY);
            // The in-pair plays after the out-pair.
            inWithBuilder.getClass().getMethod("after",
                    Animator.class).invoke(inWithBuilder,
                    scaleOutX);

            OvershootInterpolator interpolator = new OvershootInterpolator(2);
            set.getClass().getMethod("setInterpolator",
                    TimeInterpolator.class).invoke(set,
                    interpolator);

            menu.getClass().getMethod("setIconToggleAnimatorSet",
                    AnimatorSet.class).invoke(menu,
                    set);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Returns a header fragment whose arguments carry the item JSON as text under
     * "generate_layout_root_data"; the item is also kept in layoutData. Its right button
     * dispatches actionBar1 and its center button actionBar2 as actions for pageID. A null item
     * returns null.
     */
    private ToolbarController createLayoutFragment(String pageID, String pageName, JSONObject object
            , final String actionBar1, final String actionBar2) {
        try {
            if (object == null)
                return null;

            layoutData = object;

            ToolbarController toolbarController = new ToolbarController();
            toolbarController.setPageIds(pageName, pageID);

            Bundle bundle = new Bundle();
            String data =
                    layoutData
                            .getClass()
                            .getMethod("toString")
                            .invoke(layoutData)
                            .toString();
            bundle.getClass().getMethod("putString", String.class, String.class).invoke(bundle, "generate_layout_root_data", data);

            final String pageID2 = pageID;
            toolbarController.setCallback(new ToolbarController.Callback() {
                @Override
                public void onRightButton(TextView buttonTv) {
                    dispatchAction(actionBar1, pageID2, "");
                }

                @Override
                public void onCenterButton(TextView buttonTv) {
                    dispatchAction(actionBar2, pageID2, "");
                }
            });

            toolbarController.setArguments(bundle);

            return toolbarController;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Returns a bottom fragment with the item JSON under "generate_layout_root_data"; its item
     * layout and root setup are delegated to HandMainActivityBottomLayoutCallback. A null item
     * returns null.
     */
    private LayoutFragment createLayoutPage(String pageID, String pageName, JSONObject object) throws Exception {
        if (object == null)
            return null;

        Bundle bundle = new Bundle();
        String data =
                object
                        .getClass()
                        .getMethod("toString")
                        .invoke(object)
                        .toString();
        bundle.getClass().getMethod("putString", String.class, String.class).invoke(bundle, "generate_layout_root_data", data);

        // This local shadows the field; createHeaderBottomFragment stores the returned fragment in
        // the field.
        LayoutFragment bottomFragment = new LayoutFragment();
        bottomFragment.setPageIds(pageName, pageID);
        final String pageID2 = pageID;
        // The bottom bar's layout work is HandMainActivityBottomLayoutCallback's; a switch dispatches its action on this page.
        final HandMainActivityBottomLayoutCallback bottomLayout = new HandMainActivityBottomLayoutCallback(this, object);
        bottomFragment.setCallback(new LayoutFragment.Callback() {
            @Override
            public LinearLayout.LayoutParams getItemLayoutParams(int position, int length) {
                return bottomLayout.getItemLayoutParams(position, length);
            }

            // A switch dispatches its args as an action for this page; function is not used.
            @Override
            public void onSwitchChanged(CompoundButton buttonView, String function, String args) {
                dispatchAction(args, pageID2, "");
            }

            @Override
            public void onRootReady(ViewGroup layoutRoot, String layoutJsonData) throws ClassNotFoundException,
                    IllegalAccessException, NoSuchMethodException, InvocationTargetException {
                bottomLayout.onRootReady(layoutRoot, layoutJsonData);
            }
        });
        bottomFragment.setArguments(bundle);

        return bottomFragment;
    }

    /**
     * 직접메뉴 스크롤 이동
     */
    public static void scrollMainMenu(int position) {
        MainMenuFragment.scrollMove(position);
    }

    /**
     * Sets up a single floating button from the item: title as content description, the first name
     * in "image" as icon, fixed normal and pressed colors, and a click that runs function with
     * args. A missing key stops the setup where it fails; the return is true in that case too,
     * because Integer.parseInt("1") > 0 always holds.
     */
    private boolean setupFloatingButton(JSONObject object, FloatingActionButton floatingActionButton) {
        try {
            boolean result = false;
            // Integer.parseInt("1") > 0 is true, so the size passed is 1.
            int buttonSize = Integer.parseInt("1") > 0 ? 1 : 0;
            floatingActionButton
                    .getClass()
                    .getMethod("setButtonSize", int.class)
                    .invoke(floatingActionButton, buttonSize);
            try {
                floatingActionButton.setContentDescription(object.getString("title"));
                String function = object.getString("function");
                String arg = object.getString("args");
                String url = object.getString("image").split(",").length > 0 ? object.getString("image").split(",")[Integer.parseInt("0")] : "";
                floatingActionButton.setImageDrawable(CachingUtil.getDrawable(this, url));
                floatingActionButton.setColorNormal(Color.parseColor("#FF8c8279"));
                floatingActionButton.setColorPressed(Color.parseColor("#FF625b54"));
                floatingActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchMenuFunction(function, arg);
                    }
                });
            } catch (JSONException jsonException) {
            }
            return Integer.parseInt("1") > 0 ? true : result;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Fills a floating menu from the item's "child" array: a child for which checkAccess is true
     * is skipped, and every other becomes a labeled button whose label and body run its function
     * and close the menu. "title" holds the "closed,open" texts for the menu button's description.
     */
    private boolean setupFloatingMenu(JSONObject object, final FloatingActionMenu floatingActionMenu) {
        try {
            boolean result = Integer.parseInt("1") > 0;
            String url = "";
            JSONArray jsonArray = object.optJSONArray("child");
            // The arrays are sized for every child; skipped children leave null slots.
            FloatingActionButton[] arrayOfFloatingActionButton = new FloatingActionButton[((Integer) jsonArray
                    .getClass()
                    .getMethod("length")
                    .invoke(jsonArray)).intValue()];
            String[] actions = new String[((Integer) jsonArray
                    .getClass()
                    .getMethod("length")
                    .invoke(jsonArray)).intValue()];
            String title1 = "";
            String title2 = "";
            try {
                String[] titleStr = object.getString("title").split(",");
                if (titleStr.length > 0) {
                    title1 = titleStr[Integer.parseInt("0")];
                    if (titleStr.length > Integer.parseInt("1")) {
                        title2 = titleStr[Integer.parseInt("1")];
                        // The description is set only when both titles are present, for example
                        // "Open,Close".
                        floatingActionMenu.setMenuButtonContentDescription(title1);
                    }
                }
            } catch (JSONException jsonException) {
            }
            final String closedTitle = title1;
            final String openedTitle = title2;
            // The menu closes on a touch outside it.
            floatingActionMenu.getClass().getMethod("setClosedOnTouchOutside", boolean.class).invoke(floatingActionMenu, Integer.parseInt("1") > 0);
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, R.style.MenuButtonsStyle);
            floatingActionMenu.getClass().getMethod("setOnMenuButtonClickListener", View.OnClickListener.class).invoke(floatingActionMenu, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    floatingActionMenu.toggle(true);
                    // switch the menu button description between its two titles
                    floatingActionMenu.setMenuButtonContentDescription(
                            closedTitle.equals(String.valueOf(v.getContentDescription())) ? openedTitle : closedTitle);
                }
            });

            for (int i = 0; i < ((Integer) jsonArray.getClass().getMethod("length").invoke(jsonArray)).intValue(); i++) {
                try {
                    String version = jsonArray.getJSONObject(i).getString("version");
                    // checkAccess with the child's "version" returning true skips that child.
                    if (AppUtil.checkAccess(this, null, version)) {
                        continue;
                    }
                    arrayOfFloatingActionButton[i] = new FloatingActionButton(contextThemeWrapper);
                    arrayOfFloatingActionButton[i].setButtonSize(Integer.parseInt("1") > 0 ? 1 : 0);
                    arrayOfFloatingActionButton[i].setLabelText(jsonArray.getJSONObject(i).getString("title"));
                    actions[i] = jsonArray.getJSONObject(i).getString("title");
                    arrayOfFloatingActionButton[i].setContentDescription(actions[i]);
                    if (i == arrayOfFloatingActionButton.length - Integer.parseInt("1") && jsonArray.getJSONObject(i).getString("title").contains("보내기")) {
                        arrayOfFloatingActionButton[i].setColorNormal(Color.parseColor("#f79400"));
                        arrayOfFloatingActionButton[i].setColorPressed(Color.parseColor("#ac6700"));
                    }
                    arrayOfFloatingActionButton[i].setColorNormal(Color.parseColor("#ffffffff"));
                    arrayOfFloatingActionButton[i].setColorPressed(Color.parseColor("#ffffffff"));
                    floatingActionMenu.addMenuButton(arrayOfFloatingActionButton[i]);
                    final String function = jsonArray.getJSONObject(i).getString("function");
                    final String arg = jsonArray.getJSONObject(i).getString("args");
                    String[] images = jsonArray.getJSONObject(i).getString("image").split(",");
                    // an empty image list keeps the previous button's icon
                    if (images.length > Integer.parseInt("0")) {
                        url = images[Integer.parseInt("0")];
                    }
                    // Label and button run the same action and then toggle the menu closed with
                    // animation.
                    arrayOfFloatingActionButton[i].getLabelTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dispatchMenuFunction(function, arg);
                            floatingActionMenu.toggle(true);
                        }
                    });
                    arrayOfFloatingActionButton[i].setImageDrawable(CachingUtil.getDrawable(this, url));
                    arrayOfFloatingActionButton[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dispatchMenuFunction(function, arg);
                            floatingActionMenu.toggle(true);
                        }
                    });
                } catch (JSONException jsonException) {
                }
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Runs a quick-menu action. "runScript" needs args "callback,script" and calls onPairCommand
     * with the two parts; fewer than two parts do nothing. "move" dispatches args as a page
     * action. Other functions are ignored.
     */
    final void dispatchMenuFunction(String function, String arg) {
        LogHelper.logInfoWithTag(TAG, "onClick - function[" + function + "] arg[" + arg + "]");
        if (function.equals("runScript")) {
            String[] args = arg.split(",");
            if (args.length < 2)
                return;

            String areaId = args[Integer.parseInt("0")];
            String pageId = args[Integer.parseInt("1")];
            onPairCommand(areaId, pageId);
        } else if (function.equals("move")) {
            dispatchAction(arg, "", "");
        }
    }

    /**
     * Closes the drawer on the side its layout params name, without animation, since
     * Integer.parseInt("0") > 1 is false; does nothing before bindViews has found the views.
     */
    private void closeDrawer() {
        try {
            if (this.drawerView != null && this.drawerLayout != null) {
                DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) this.drawerView
                        .getClass()
                        .getMethod("getLayoutParams")
                        .invoke(this.drawerView);
                this.drawerLayout
                        .getClass()
                        .getMethod("closeDrawer", int.class, boolean.class)
                        .invoke(this.drawerLayout,
                                params.gravity, Integer.parseInt("0") > 1);
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private void refreshAccount() {
        getCommonApplication().refresh();
    }

    /**
     * Reads the notice JSON between the first "<b>" and "</b>", stores in "expireTimeSave" the
     * current time plus ExpireTerm hours as the DateUtils year-month-day followed by a two-digit
     * hour, and then shows the notice unless the user has hid that notice number.
     */
    final void checkNoticeExpiry(String noticeData) {
        // position right after the opening "<b>"
        int startPos = noticeData.indexOf("<b>") + 3;
        int endPos = noticeData.indexOf("</b>");

        if(startPos > 0 && endPos > 0) {
            String jsonNotice = noticeData.substring(startPos, endPos);
            String[] noticeArray = parseNoticeJson(jsonNotice);

            int amari = 0;
            try {
                // A missing or non-numeric ExpireTerm counts as 0 hours; a failed JSON parse
                // leaves the slot null, which also ends here.
                amari = Integer.parseInt(noticeArray[8]);
            } catch (NumberFormatException e) {
            }

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            int curr_hour = calendar.get(Calendar.HOUR_OF_DAY);
            int curr_min = calendar.get(Calendar.MINUTE);


            // Calendar is lenient, so overflowing hours roll into the next day: 22:00 with
            // ExpireTerm 3 becomes 01 the next day.
            curr_hour = curr_hour + amari;
            calendar.set(year, month, day, curr_hour, curr_min);

            StringBuilder reTime = new StringBuilder();
            reTime.append(DateUtils.formatYearMonthDay(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)));
            reTime.append(DateUtils.padLeft(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), 2, "0"));

            savePreference("expireTimeSave", reTime.toString());

            // An empty notice number shows nothing.
            if (!noticeArray[0].equals("")) {
                // loadPreference returns "0" for a missing key, so a first notice matches a saved
                // number only if its own number is "0", and a missing date reads as 0.
                String oldNoticeNo = loadPreference("noticeNoSave");
                String oldStartDate = loadPreference("noticeNoSaveDate");
                if (noticeArray[0].equals(oldNoticeNo)) {
                    // without a saved date the notice stays hidden; otherwise it stays hidden until that date has passed
                    if (TextUtils.isEmpty(oldStartDate)) {
                        return;
                    }
                    // Dates are compared as the digits of DateUtils.formatDate: a saved date not
                    // before now keeps the notice hidden.
                    String nowStr = DateUtils.formatDate(new Date(System.currentTimeMillis()));
                    long now = Long.valueOf(nowStr);
                    long start = Long.valueOf(oldStartDate);

                    if (start >= now) {
                        return;
                    }
                }

                // Reached for a new notice, or for one whose hide date has passed.
                showNotice(noticeArray);
            }
        }
    }

    /**
     * Shows a notice. The title comes from NoticeGb "1", "2" or "3" and is empty otherwise.
     * PopupBtn is a comma list of "x|label|action" specs with spaces removed; only the first two
     * become buttons. A notice starting with "http" is an image loaded before the dialog, one
     * starting with "html:" an HTML dialog, and anything else plain text.
     */
    private void showNotice(String[] noticeArray) {
        String noticeGb = noticeArray[3].equals("1") ? "서비스 업그레이드" : noticeArray[3].equals("2") ? "서비스 점검" : noticeArray[3].equals("3") ? "이벤트안내" : "";

        String notice = noticeArray[4];

        String[] adBtn = noticeArray[7].split(",");

        String buttonText0 = null;
        String buttonText1 = null;

        DialogInterface.OnClickListener listener0 = null;
        DialogInterface.OnClickListener listener1 = null;

        for(int i = 0; i < adBtn.length; i++) {
            // The second part is the label and the third the action code read by AlertBtn0 and
            // AlertBtn1, as in "b|Update|3".
            String[] btn = adBtn[i].replaceAll(" ", "").split("\\|");
            if(i == 0) {
                buttonText0 = btn[1];
                listener0 = new AlertBtn0(btn, noticeArray);
            } else if(i == 1) {
                buttonText1 = btn[1];
                listener1 = new AlertBtn1(btn, noticeArray);
            }
        }

        if(notice.indexOf("http") == 0) {

            // Glide caches the source image on disk; the dialog opens from NoticeImageTarget once
            // the image is ready.
            Target taget = Glide.with(context)
                    .load(notice)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .fitCenter()
                    .into(new NoticeImageTarget(noticeGb, notice, buttonText0, buttonText1, listener0, listener1));
            return;

        } else if(notice.indexOf("html:") == 0) {
            showConfirmDialog(noticeGb, notice,  buttonText0, buttonText1, listener0, listener1, unnamed.AccountInfo.ContentType.HTML);
            return;

        }

        showDialogWithButtons(noticeGb, notice,  buttonText0, buttonText1, listener0, listener1);

    }

    /**
     * Copies the notice fields in a fixed order into nine slots; the first missing key stops the
     * copy, leaving that slot and every later one null.
     */
    private String[] parseNoticeJson(String jsonString) {
        String[] notice = new String[9];

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            notice[0] = jsonObject.getString("noticeNo");
            notice[1] = jsonObject.getString("StartDt");
            notice[2] = jsonObject.getString("EndDt");
            notice[3] = jsonObject.getString("NoticeGb");
            notice[4] = jsonObject.getString("Notice");
            notice[5] = jsonObject.getString("PageGb");
            notice[6] = jsonObject.getString("Url");
            notice[7] = jsonObject.getString("PopupBtn");
            notice[8] = jsonObject.getString("ExpireTerm");
        } catch (JSONException e) {
        }

        return notice;
    }

    /**
     * Handles a notice button's action code: "1" only closes, "2" opens the notice's Url, "3"
     * opens the app's store page, "4" hides this notice with no end (an empty saved date), "5"
     * saves today's date, and "6" saves the date seven days ahead; checkNoticeExpiry shows the
     * notice again once the saved date is before the current one.
     */
    final void handleNoticeAction(String action, String[] noticeArray) {
        try {
            if (action.equals("1")) {

            } else if (action.equals("2")) {
                // The link comes from the Url field in slot 6; "0" means the fixed page C061470.
                String pageGb = noticeArray[6];
                if(pageGb.equals("0")) {
                    pageGb = "C061470";
                } else {
                    // Values accepted by isSolnorenUrl skip unescaping and splitting and are opened
                    // exactly as given.
                    if(isSolnorenUrl(pageGb) == false) {

                        // Non-solnoren http links are handed to an external viewer instead of an
                        // in-app page.
                        if(pageGb.indexOf("http") == 0) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (pageGb != null) {
                                Uri uri = Uri.parse(pageGb);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                            return;
                        }

                        // "&amp;" is decoded first, so "&amp;lt;" ends up as "<".
                        pageGb = pageGb.replaceAll("&amp;","&");
                        // After unescaping, text before the first '&' is the page id and the rest
                        // its query: "P1&a=1" opens P1 with "a=1".
                        pageGb = pageGb.replaceAll("&lt;","<");
                        pageGb = pageGb.replaceAll("&gt;",">");
                        pageGb = pageGb.replaceAll("&quot;","\"");
                        pageGb = pageGb.replaceAll("&apos;","'");
                        pageGb = pageGb.replaceAll("&nbsp;"," ");

                        int pos = pageGb.indexOf("&");
                        if(pos > -1) {
                            String noticeStr = pageGb.substring(0, pos);
                            String linkStr = pageGb.substring(pos + 1);

                            startPageWithAuthCheck(noticeStr, null, linkStr, null);
                            return;
                        }
                    }
                }

                // Reached for "0", for URLs on the app's own host, and for other text without '&'.
                startPageWithAuthCheck(pageGb, null, null, null);

            } else if (action.equals("3")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing of this app's package through the market scheme.
                Uri uri = Uri.parse("market://details?id=com.solnoren.liivtalk");
                intent.setData(uri);
                startActivity(intent);

            } else if (action.equals("4")) {
                // Matches checkNoticeExpiry: an empty date keeps the notice hidden with no end.
                savePreference("noticeNoSave", noticeArray[0]);
                savePreference("noticeNoSaveDate", "");
            } else if (action.equals("5")) {
                Date nowDate = new Date(System.currentTimeMillis());
                savePreference("noticeNoSave", noticeArray[0]);
                savePreference("noticeNoSaveDate", DateUtils.formatDate(nowDate));
                return;

            } else if (action.equals("6")) {
                Date nowDate = new Date(System.currentTimeMillis());
                savePreference("noticeNoSave", noticeArray[0]);
                // addDaysCompact moves the formatted date seven days forward.
                String date = DateUtils.addDaysCompact(DateUtils.formatDate(nowDate), 7);
                savePreference("noticeNoSaveDate", date);
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    /**
     * Requests notice data: app and phone type, the three version numbers and the request time as
     * yyyyMMddHHmm are posted over https to a fixed path on the application's host. Version
     * "BA1.2.3" gives 1, 2 and 3; fewer than three dotted parts or non-numeric parts throw. A
     * failed request becomes NetworkErrorException and an empty body a RuntimeException.
     */
    final String fetchNoticeData() throws Exception {
        String appVer = getAppVersionName();
        if(appVer == null || "".equals(appVer)) {
            throw new RuntimeException("버전 정보를 확인할 수 없습니다.");
        }

        String[] verStr = appVer.split("\\.");
        int appVer1 = Integer.parseInt(verStr[0].replace("BA", ""));
        int appVer2 = Integer.parseInt(verStr[1]);
        int appVer3 = Integer.parseInt(verStr[2]);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        String rqTime = dateFormat.format(Calendar.getInstance().getTime());

        String result;
        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("AppGb", "D");
            data.put("PhoneGb", "2");
            data.put("AppVer1", "" + appVer1);
            data.put("AppVer2", "" + appVer2);
            data.put("AppVer3", "" + appVer3);
            data.put("RqTime", rqTime);

            List postValues = UrlParamUtil.mapToPairs(data);

            String NOTICE_URL = String.format("%s%s/mquics?asfilecode=706358", "https://", this.getCommonApplication().getHostName());
            LogHelper.logDebugWithTag(TAG, "notice_url: " + NOTICE_URL);
            // The response code listener does nothing; only the body returned by executePost is
            // checked.
            result = CookieHttpClient.getInstance(this).executePost(NOTICE_URL, postValues, new UrlResponseListener() {
                @Override
                public void onResponse(int responseCode) {

                }
            });
        } catch(Exception ex) {
            throw new NetworkErrorException(getString(R.string.network_error_1));
        }

        LogHelper.logTraceWithTag(TAG, result);
        if(result == null || "".equals(result)) {
            throw new RuntimeException("응답값이 존재하지 않습니다.");
        }

        return result;
    }

    /**
     * Each notice button keeps its split spec and the parsed notice, so a click can act on both.
     */
    private class AlertBtn0 implements DialogInterface.OnClickListener {
        String[] btn = null;
        String[] noticeArray = null;

        public AlertBtn0(String[] btn, String[] noticeArray) {
            this.btn = btn;
            this.noticeArray = noticeArray;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // action code of the button
            String action = btn[2];

            // The third '|' part of the spec is the action code.
            handleNoticeAction(action, noticeArray);

        }
    }

    private class AlertBtn1 implements DialogInterface.OnClickListener {
        String[] btn;
        String[] noticeArray = null;

        public AlertBtn1(String[] btn, String[] noticeArray) {
            this.btn = btn;
            this.noticeArray = noticeArray;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // action code of the button
            String action = btn[2];

            handleNoticeAction(action, noticeArray);
        }
    }

    // shows the notice dialog once the notice image has been loaded
    private class NoticeImageTarget extends SimpleTarget<GlideDrawable> {
        /**
         * Values copied from showNotice so the dialog can open once the image load finishes.
         */
        private final String title;
        private final String imageUrl;
        private final String buttonText0;
        private final String buttonText1;
        private final DialogInterface.OnClickListener listener0;
        private final DialogInterface.OnClickListener listener1;

        NoticeImageTarget(String title, String imageUrl, String buttonText0, String buttonText1,
                          DialogInterface.OnClickListener listener0, DialogInterface.OnClickListener listener1) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.buttonText0 = buttonText0;
            this.buttonText1 = buttonText1;
            this.listener0 = listener0;
            this.listener1 = listener1;
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            // The dialog gets the image URL as its body; the loaded resource itself is not passed
            // on.
            showDialogWithButtons(title, imageUrl, buttonText0, buttonText1, listener0, listener1);
        }
    }

    /**
     * Opens a page, and when it is already in the stack marks the request for refresh:
     * request_refresh true and both clear flags false, which loadHybridWebPage reads to pop back
     * to that page and reload it.
     */
    private void openWithRefresh(String pageInfo, Bundle params, String animation, Bundle optional) {
        try {
            boolean history_clear = false;
            boolean current_clear = false;

            if(isInStack(pageInfo) == true) {
                if(optional == null) {
                    optional = new Bundle();
                }
                optional.putBoolean("request_refresh", true);
                optional.putBoolean("history_clear", history_clear);
                optional.putBoolean("current_clear", current_clear);
            }

            startPageWithAuthCheck(pageInfo, params, animation, optional);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Dialog shown by the show* overrides; each new dialog takes this reference.
     */
    private unnamed.AccountInfo dialog2;

    /**
     * Lets the tooltip show once; showTooltip and saveTooltipHideState set it false, and nothing
     * in this class sets it true again.
     */
    private boolean pendingRefresh = true;

    /**
     * Text of the last dialog requested, compared by setKeyIfChanged.
     */
    private String lastKey;

    /**
     * A startPage request saved while the messenger user, the contacts or the SendBird connection
     * is set up; the device form, the contacts result and the first SendBird connect replay it
     * with these five values.
     */
    private String channelCode = null;

    private Bundle channelArgs = null;

    private String channelId = null;

    private Bundle channelExtras = null;

    private boolean pendingFlag2 = false;

    /**
     * Reports a PIN check to the web page kept in Secure. For a deregistration only a resultCode
     * of "0000" is logged. Otherwise a pinCertNo in msg.servicedata is sent as an OK callback
     * carrying {"pinCertNo": ...} to Secure.liivMoneyCallbackId and the stored web view and id are
     * cleared; without a pinCertNo nothing is sent and they stay set.
     */
    private void sendPinCertResult(JSONObject jsonObject, boolean isDereg) {

        String pinCertNo = null;
        boolean isSuccess = false;
        try {
            if (jsonObject.has("msg")) {
                JSONObject msg = jsonObject.getJSONObject("msg");

                if (msg.has("servicedata")) {
                    JSONObject serviceData = msg.getJSONObject("servicedata");
                    if (isDereg) {

                        if (serviceData.has("resultCode") && serviceData.getString("resultCode").equals("0000")) {
                            isSuccess = true;
                        }
                    } else {
                        if (serviceData.has("pinCertNo")) {
                            pinCertNo = serviceData.getString("pinCertNo");
                            isSuccess = true;

                        }
                    }

                }
            }
        } catch (JSONException e) {
            pinCertNo = null;
            isSuccess = false;
        }

        if (isSuccess) {
            if (isDereg) {
                LogHelper.logInfoWithTag(TAG, "checkPwdSuccess isDereg " );
            } else {
                WebinterfaceResult result;
                if (pinCertNo != null) {
                    JSONObject jsonObjectMsg = new JSONObject();
                    try {
                        jsonObjectMsg.put("pinCertNo", pinCertNo);
                    } catch (JSONException ignored) {
                    }

                    result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, jsonObjectMsg);
                    Secure.liivMoneyWebview.loadUrl("javascript:" + result.toSuccessCallbackString(Secure.liivMoneyCallbackId));
                } else {
                    result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, "error");
                    Secure.liivMoneyWebview.loadUrl("javascript:" + result.toErrorCallbackString(Secure.liivMoneyCallbackId));
                }
                Secure.liivMoneyWebview = null;
                Secure.liivMoneyCallbackId = null;
            }
        }
    }

    // Returns true only when the same key is requested again while the dialog is showing.
    private boolean setKeyIfChanged(String newKey)
    {
        // The key counts as repeated only while a dialog is on screen; lastKey is updated even
        // when true is returned.
        boolean isSameKey = TextUtils.equals(lastKey, newKey);
        if (dialog2 == null || !dialog2.isShowing())
        {
            isSameKey = false;
        }

        lastKey = newKey;
        return isSameKey;
    }

    /**
     * Makes sure the messenger user is connected. On the first try two stored longs are reset to
     * 0; when already connected the saved startPage request runs at once, otherwise connectUser
     * starts with reason "first" and the SENDBIRD_CONNECT event replays the request.
     */
    private void checkSyncFriendList(boolean firstTry) {

        if (firstTry) {
            MessengerPrefs.getInstance().setLongC(this, 0L);
            MessengerPrefs.getInstance().setLongD(context, 0L);
        }

        LogHelper.logDebugWithTag(TAG, "[checkSyncFriendList] SendbirdManager isConnected : " + SendbirdManager.getInstance().isConnected());

        if (SendbirdManager.getInstance().isConnected()) {
            if (firstTry) {
                hideProgressBar();

                startPage(channelCode, channelArgs, channelId, channelExtras, pendingFlag2);
            }
        } else {
            SendbirdManager.getInstance().connectUser(FriendListManager.getInstance().getMyUser(), firstTry ? "first" : null);
        }
    }

    /**
     * Builds header cards from the page info JSON, in which each top-level key maps to an object
     * with "title", "image" and "contents". An entry is kept only when every comma-separated image
     * is in the cache; the list is sorted, and an empty result or any parse error leaves null.
     * Visible chat lists are updated in every case.
     */
    private void makeChatMainObject(String responseBody, String imgStatus) {
        if (chatListHeaderItems == null) {
            chatListHeaderItems = new ArrayList<>();
        } else {
            chatListHeaderItems.clear();;
        }

        try {
            JSONObject rootObject = new JSONObject(responseBody);

            Iterator<String> keys = rootObject.keys();

            while(keys.hasNext()) {
                String key = keys.next().toString();
                JSONObject childObject = rootObject.getJSONObject(key);

                String title = childObject.getString("title");
                String image = childObject.getString("image");
                JSONArray contents = childObject.getJSONArray("contents");

                // 루프 돌면서 이제 조건에 따라 Load 된 녀석만 계산 하자
                boolean isImgLoaded = true;
                // For "a.png, b.png" with b.png not cached the entry is skipped; names are trimmed
                // before the lookup.
                for (String element : image.split(","))
                {
                    byte[] imgData= CachingUtil.LoadBinaryResource(context, element.trim());
                    if (imgData == null)
                    {
                        isImgLoaded = false;
                        break;
                    }
                }
                // LOAD 가 되어 있을경우만 데이터 추가해 준다.
                if ( isImgLoaded) {
                    VHChatListHeaderAdapter.ChatMainChildItem newData =
                            new VHChatListHeaderAdapter.ChatMainChildItem(key,
                            title,
                            image,
                            contents,
                            childObject);
                    chatListHeaderItems.add(newData);
                }
            }

            // 사이즈가 없으면 null 처리하자
            if (chatListHeaderItems.size() == 0) {
                chatListHeaderItems = null;
            } else {
                Collections.sort(chatListHeaderItems);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // 에러 발생하면 일단 비워버리자 잘못된 파싱된 데이터는 화면에 보여주지 않음
            chatListHeaderItems = null;
            LogHelper.logError(TAG, "___ makeChatMainObject for( JSONException )", e);
        } catch (Exception e) {
            e.printStackTrace();
            // 에러 발생하면 일단 비워버리자 잘못된 파싱된 데이터는 화면에 보여주지 않음
            chatListHeaderItems = null;
            LogHelper.logError(TAG, "___ makeChatMainObject for( Exception )", e);
        }

        updateChatListFragments();
    }

    private void updateChatListFragments()
    {
        // Fragment List get
        java.util.List<Fragment> fragmentList = fragmentManager.getFragments();
        // Only visible chat lists are updated; hidden ones keep their old header.
        for(Fragment fragment : fragmentList)
        {
            if(fragment.isVisible() && fragment instanceof ChatListFragment)
            {
                ChatListFragment chatListFragment = (ChatListFragment) fragment;
                chatListFragment.setAdapterHeaderInfo(chatListHeaderItems);
            }
        }
    }

    /**
     * Appends the code in brackets to the page-loading failure text, "[MML0002]" for example, and
     * shows it on the UI thread, so it can be called from any thread.
     */
    public final void showErrorMessage(String content) {
        content = context.getString(R.string.fail_page_loading) + " ["
                + content + "]";
        final String finalContent = content;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                showAlertDialog(finalContent);
            }
        });
    }

    private void subscribeOnMainThread() {
        // Events are delivered on the main thread to onEventReceived. The subscription is kept in
        // disposables.
        disposables.add(
                RxBus.getInstance().getEvents().observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new HandMainActivityEventConsumer(this),
                        HandMainActivityErrorConsumer.INSTANCE));
    }

    // Stores when the tooltip may show again and which tooltip was closed, then hides it.
    final void saveTooltipHideState() {
        // Hide hours 0 or -2 save "0", a date that never hides; -1 saves the current time plus a
        // fixed 1094004736 ms; n saves now plus n hours. The tooltip then fades out over 1000 ms.
        pendingRefresh = false;
        LayoutFragment bottomFragment = this.bottomFragment;
        if (bottomFragment != null) {
            savePreference("tooltipHideDate",
                    bottomFragment.getHideHours() != 0 && this.bottomFragment.getHideHours() != -2
                    ? DateUtils.formatDate(this.bottomFragment.getHideHours() == -1
                    ? new Date(System.currentTimeMillis() + 1094004736L)
                    : new Date(System.currentTimeMillis()
                    + this.bottomFragment.getHideHours() * 60 * 60 * 1000)) : "0");
            savePreference("tooltipId", this.bottomFragment.getTooltipId());
        }
        hideTooltipAfter(1000L);
    }

    private void showPendingNotification() {
        // Shows the notification text kept in AppData once, with id 99, then clears both fields;
        // an empty message means nothing to show.
        String title = getAppData().getNotificationTitle();
        String message = getAppData().getNotificationMessage();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            NotificationHelper2 notificationHelper = NotificationHelper2.getInstance(this);
            Intent intent = new Intent();
            notificationHelper.showNotification(title, message, intent, Integer.parseInt("99"), "99");
        } catch (ReflectiveOperationException e) {
            throw rethrow$(e);
        }
        getAppData().setNotificationTitle(null);
        getAppData().setNotificationMessage(null);
    }

    /**
     * Main-thread handler of RxBus events, reached through deliverEvent.
     */
    private void onEventReceived(Event event) {
        Timber.d("setEvents code " + event.getCode());

        switch (event.getCode()) {
            case SENDBIRD_CONNECT:
                Event<EventCodes.EventData> connectEvent = event;
                EventCodes.EventData data = connectEvent.getData();
                // Reason "first" marks the connect started by checkSyncFriendList(true), which
                // showed a progress bar.
                if ("first".equals(data.getReason()))
                    hideProgressBar();

                SendbirdManager.getInstance().loadBlockedUsers();
                SendBird.setAutoBackgroundDetection(true);

                // A failed connect shows the SendBird error and returns home; nothing else runs.
                if (data.getError() != null) {
                    SendbirdManager.showSendBirdError(this, data.getError());
                    navigateToHome();
                    return;
                }

                if (data.getUser() != null) {
                    Timber.d("SENDBIRD_CONNECT RxBusBehavior userId: " + data.getUser().getUserId() + " " + data.getReason());
                } else {
                    Timber.d("SENDBIRD_CONNECT RxBusBehavior reconnect ");
                }

                // The page request saved before the first connect is replayed only for that
                // reason, not on reconnects.
                if ("first".equals(data.getReason())) {
                    startPage(channelCode, channelArgs, channelId, channelExtras, pendingFlag2);
                }
                ContactManager.getInstance().asyncContactList(null, 500, false, false);
                sendMauConnect();
                Timber.d("UserManager.getInstance().isCompanyUser() %s ", FriendListManager.getInstance().isCompanyUser());
                // Company users fetch the company user list, kept in disposables; other users have
                // their room repository cleared. diffDays is only logged.
                if (FriendListManager.getInstance().isCompanyUser()) {
                    long installTime = MessengerPrefs.getInstance().getInstallTime(this);
                    long currentTime = System.currentTimeMillis();
                    long diffDays = (currentTime - installTime) / (1000 * 60 * 60 * 24);
                    Timber.d("diffDays %d", diffDays);

                    disposables.add(KBRequester.getInstance().getCompanyUsers(this, false));
                } else {
                    RoomRepository.getInstance().clear(this);
                }
                break;
            case CONTACT_UPDATE:
                // The event data is a ContactSyncResult; its update flag is only logged.
                boolean update = ((ContactManager.ContactSyncResult) event.getData()).update;
                LogHelper.logDebugWithTag(TAG, "CONTACT_UPDATE update " + update);
                User user = SendbirdManager.getInstance().getMyUser2();
                if (user != null) {
                    // The user's profile URL, "sm" status message and original profile URL are
                    // copied into MessengerPrefs, with "" for any missing value.
                    if (user.getProfileUrl() == null) {
                        MessengerPrefs.getInstance().setProfileUrl(getApplicationContext(), "");
                    } else {
                        MessengerPrefs.getInstance().setProfileUrl(getApplicationContext(), user.getProfileUrl());
                    }

                    if (user.getMetaData() != null && user.getMetaData("sm") != null) {
                        MessengerPrefs.getInstance().setStatusMessage(getApplicationContext(), user.getMetaData("sm"));
                    } else {
                        MessengerPrefs.getInstance().setStatusMessage(getApplicationContext(), "");
                    }

                    // The original profile URL is copied only when the profile URL is set.
                    if (!TextUtils.isEmpty(user.getProfileUrl())) {
                        MessengerPrefs.getInstance().setOriginalProfileUrl(getApplicationContext(), user.getOriginalProfileUrl());
                    } else {
                        MessengerPrefs.getInstance().setOriginalProfileUrl(getApplicationContext(), "");
                    }
                }
                break;
            case REFRESH_CHANNEL:
                // A channel refresh brings the header back and hides the exit panel, which also
                // sets the badge to 0.
                if (headerToolbar != null) {
                    headerToolbar.applyVisibility(View.VISIBLE);
                }
                showExitChannelButton(false);
                break;
            case CONTACT_LIST_REFRESH:
                ContactManager.getInstance().asyncContactList(null, 500, false, false);
                break;
            case SENDBIRD_ERROR:
                // Any progress bar is removed before the confirm dialog; its button returns home.
                Throwable throwable2 = (Throwable) event.getData();
                String msg2 = getString(R.string.msg_sendbird_connect_error);
                if (isProgressShowing())
                    hideProgressBar();

                showConfirmDialog(msg2, getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    navigateToHome();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Click handler body: asks listeners to refresh the channel.
     */
    private static void postRefreshEvent(View view) {
        RxBus.getInstance().post(new Event<>(EventCodes.EventCode.REFRESH_CHANNEL));
    }

    @Override
    public void showDialogWithButtons(String title, String body, String button2, String button1, DialogInterface.OnClickListener listener2, DialogInterface.OnClickListener listener3) {
        // Each dialog method skips a request whose text is already on screen and otherwise puts a
        // new dialog in dialog2.
        if (setKeyIfChanged(body)) {
            return;
        }

        dialog2 = unnamed.AccountInfo.create(context, title, body);
        dialog2.setButtons(button2, listener2, button1, listener3);
        dialog2.show();
    }

    @Override
    public void showDialog(String message, String button2, String button1, DialogInterface.OnClickListener listener2, DialogInterface.OnClickListener listener3) {
        if (setKeyIfChanged(message)) {
            return;
        }

        dialog2 = unnamed.AccountInfo.create(context, null, message);
        dialog2.setButtons(button2, listener2, button1, listener3);
        dialog2.show();
    }

    @Override
    public void showConfirmDialog(String title, String message, String button, DialogInterface.OnClickListener listener) {
        if (setKeyIfChanged(message)) {
            return;
        }

        dialog2 = unnamed.AccountInfo.create(context, title, message);
        dialog2.setButton(button, listener);
        dialog2.show();
    }

    @Override
    public void showCancelableDialog(String message, String button2, DialogInterface.OnClickListener listener, boolean cancelable) {
        if (setKeyIfChanged(message))
            return;

        dialog2 = unnamed.AccountInfo.create(context, null, message);
        dialog2.setButton(button2, listener);
        dialog2.setCancelable(cancelable);
        dialog2.show();
    }

    @Override
    public void showConfirmMessage(String message) {
        if (setKeyIfChanged(message))
            return;

        dialog2 = unnamed.AccountInfo.create(context, null, message);
        dialog2.setButton(getString(R.string.confirm), null);
        dialog2.show();
    }

    /**
     * Filters a page request before the superclass opens it. In order: the drawer closes; without
     * a network only a message is shown; page C049428 checks storage permissions; without a
     * messenger user but with a valid token the request is saved and the device form opens;
     * C061985 and C061997 may redirect; company-only pages stop other users; C061985 reloads or
     * pops back; C049350 without a channel list opens the contacts page first.
     */
    @Override
    public void startPage(String pageId, Bundle bundle, String s, Bundle param, boolean backActionFlag) {
        Bundle pageExtras = param;
        closeDrawer();
        if (!DeviceInfo.isNetworkReachable(this)) {
            showConfirmMessage(getString(R.string.network_error_2));
            return;
        }

        // The channel noted by FirebaseMessagingService is forgotten for every page except
        // C061997.
        if (!TextUtils.equals("C061997", pageId)) {
            FirebaseMessagingService.currentChannelUrl = null;
        }

        PageCallbacks pageCallback = findActiveFragment();
        if (pageCallback != null && TextUtils.equals("C049428", pageCallback.getPageId())) {
            // On page C049428 the first ungranted storage permission requests all of them with
            // code 256 and stops here.
            String[] storagePermissions = AppPaths.getStoragePermissions();
            for (String permission : storagePermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) == 0)
                    continue;

                onBatchEvent(256, new SelectionListener() {
                    // A denied permission stops here; once all are granted (onCancel) the same call runs again.
                    @Override
                    public void onSelected(String result) {
                    }

                    @Override
                    public void onCancel() {
                        startPage(pageId, bundle, s, param, backActionFlag);
                    }
                }, storagePermissions);
                return;
            }
        }

        // The request resumes after the device form result and the first SendBird connect, through
        // checkSyncFriendList.
        if (FriendListManager.getInstance().getMyUser() == null && AppPaths.isTokenValid(this)) {
            FriendListManager.getInstance().reset(this);

            HandMainActivity.this.channelCode = pageId;
            HandMainActivity.this.channelArgs = bundle;
            HandMainActivity.this.channelId = s;
            HandMainActivity.this.channelExtras = param;
            HandMainActivity.this.pendingFlag2 = backActionFlag;

            MessengerNavigator.openDeviceFormPage(this, AppPaths.getToken(this), "");
            return;
        }

        // Leaving a chat for C061985 after coming from the total-menu main opens C049347 instead,
        // once, clearing the flag.
        if (TotalMenuMessengerMainFragment.isFromTotalMenuMain &&
                pageCallback instanceof ChatUserFragment &&
                TextUtils.equals(pageId, "C061985")) {
            TotalMenuMessengerMainFragment.isFromTotalMenuMain = false;
            startPage("C049347", bundle, s, param, backActionFlag);
            return;

        } else if (TextUtils.equals(pageId, "C061997")) {
            // C061997 without params is dropped; with an empty channel URL the app returns home.
            if (param == null)
                return;

            String channelUrl = param.getString("BK_channelUrl");
            if (TextUtils.isEmpty(channelUrl)) {
                navigateToHome();
                return;
            }
        }

        // 회사 사용자 처리
        if (TextUtils.equals("C049821", pageId) && !FriendListManager.getInstance().isCompanyUser() ||
                TextUtils.equals("C054666", pageId) && !FriendListManager.getInstance().isCompanyUser()) {
            // Java precedence reads the test as (C049821 and not a company user) or (C054666 and
            // not a company user). Confirm opens C049439; cancel only dismisses.
            showDialog(getString(R.string.msg_only_company_member_content),
                    getString(R.string.cancel),
                    getString(R.string.confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    },

                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                            onBundleEvent("C049439", null);
                        }
                    }
            );
            return;
        }

        // The native page being left is told before the new page starts.
        if (pageCallback != null && pageCallback instanceof MsgNativePageFragmentBase) {
            ((MsgNativePageFragmentBase) pageCallback).onStartPage();
        }

        if (TextUtils.equals("C061985", pageId)) {
            if (isInStack(pageId)) {
                // Coming from one of these pages: go back to the page already in the stack
                if (TextUtils.equals(pageCallback.getPageId(), "C061997") ||
                        TextUtils.equals(pageCallback.getPageId(), "C056529") ||
                        TextUtils.equals(pageCallback.getPageId(), "C056526") ||
                        TextUtils.equals(pageCallback.getPageId(), "C062006") ||
                        TextUtils.equals(pageCallback.getPageId(), "C058858") ||
                        TextUtils.equals(pageCallback.getPageId(), "C061484") ||
                        TextUtils.equals(pageCallback.getPageId(), "C101235") ||
                        TextUtils.equals(pageCallback.getPageId(), "C103305") ||
                        TextUtils.equals(pageCallback.getPageId(), "C103301")) {
                    // Coming from one of these pages, the C061985 entry already in the stack is
                    // shown again instead of a new one being added.
                    popBackStackToPage("C061985", true);
                    return;
                }
                // The refresh flags go into the caller's bundle when there is one;
                // loadHybridWebPage then pops back to the page and reloads it.
                if (param == null)
                    pageExtras = new Bundle();

                pageExtras.putBoolean("request_refresh", true);
                pageExtras.putBoolean("history_clear", false);
                pageExtras.putBoolean("current_clear", false);
            }
        } else if (TextUtils.equals("C049580", pageId)) {
            // The chat menu receives the notice id of the chat being left.
            PageCallbacks pageCallbacks = findActiveFragment();
            if (pageCallbacks instanceof ChatUserFragment)
                this.chatFragment.setChannelNoticeId(((ChatUserFragment) pageCallbacks).getChannelNoticeId());
        } else if (TextUtils.equals("C049350", pageId) && (getSendbirdManager().getChannelListInfo() == null || getSendbirdManager().getChannelListInfo().size() == 0)) {
            // With no channel list yet the request is saved and the contacts page opens; its
            // result in onPostLogin replays the request.
            HandMainActivity.this.channelCode = pageId;
            HandMainActivity.this.channelArgs = bundle;
            HandMainActivity.this.channelId = s;
            HandMainActivity.this.channelExtras = param;
            HandMainActivity.this.pendingFlag2 = backActionFlag;

            MessengerNavigator.openContactsPage(HandMainActivity.this);
            return;
        }

        // pageExtras may be the new bundle made for the refresh flags.
        super.startPage(pageId, bundle, s, pageExtras, backActionFlag);
    }

    /**
     * Asks before leaving a channel, only while the unread badge is shown; confirm posts
     * EXIT_CHANNEL.
     */
    private void showExitDialog(View view) {
        String title = getString(R.string.exit_chat_room);
        String message = getString(R.string.channel_leave_warning_desc);

        if (badgeCountView.getVisibility() == View.VISIBLE) {
            String cancel = getResources().getString(R.string.cancel);
            String confirm = getResources().getString(R.string.confirm);
            showDialogWithButtons(title, message, cancel, confirm, (dialog, which) -> onExitChannelCancel(dialog, which), (dialog, which) -> onExitChannelConfirm(dialog, which));
        }
    }

    private static void onExitChannelConfirm(DialogInterface dialog, int which) {
        RxBus.getInstance().post(new Event<>(EventCodes.EventCode.EXIT_CHANNEL));
        dialog.dismiss();
    }

    @Override
    protected void handleNavigation(String referrer, Bundle navigationData) {
        // A push's "push_data" JSON gives the action in "args" and its extra in "p"; an empty
        // value or invalid JSON does nothing.
        String bundleData = navigationData.getString("push_data");
        if (TextUtils.isEmpty(bundleData)) return;
        try {
            LogHelper.logDebugWithTag(TAG, "bundleData: " + bundleData);
            JSONObject jsonObject = new JSONObject(bundleData);
            String bundle = jsonObject.optString("args");
            String bundleObject = jsonObject.optString("p");
            dispatchAction(bundle, "", bundleObject);
        } catch (JSONException je) {
        }
    }

    @Override
    public void navigateToHome() {
        // Clears the send-lock request and opens the page named by AppUtil.getChannelName,
        // refreshing it when it is already in the stack.
        LogHelper.logDebugWithTag(TAG, "goHome");
        setSendLockRequested(false);
        openWithRefresh(AppUtil.getChannelName(this), null, null, null);
    }

    @Override
    public void handleServiceResult(BaseFragment fragment, String pageTitle, String tag) {
        replaceContainerFragment(fragment, pageTitle, tag);
    }

    /**
     * Handles the response the application holds for a finished request; msg.servicedata and
     * msg.common must both exist. The result bundle then picks one branch: SSO login, FIDO
     * deregistration, PIN check, voice key and deep link after C049414, contacts result, auto
     * login after C054706, device form, or a raw notification page. Results that do not return
     * early reach the active page's restoreState.
     */
    @Override
    public void onPostLogin(Bundle result) {
        LogHelper.logTraceWithTag(TAG, "request refrashNetworkReceive");
        JSONObject response = getCommonApplication().getResponseData();
        JSONObject servsobj = null;
        JSONObject commobj = null;
        try {
            JSONObject msgobj = (JSONObject) response.get("msg");
            if (msgobj.has("servicedata")) {
                servsobj = JsonHelper.getNestedObjectByDotPath(response, "msg.servicedata");
                if (msgobj.has("common")) {
                    commobj = JsonHelper.getNestedObjectByDotPath(response, "msg.common");
                }
            } else {
                commobj = JsonHelper.getNestedObjectByDotPath(response, "msg.common");
            }
        } catch (JSONException e) {
        }

        // A response without both parts is not handled at all, not even by the active page.
        if (servsobj == null || commobj == null) {
            return;
        }

        String page_type = result.getString("PAGE_TYPE");
        if ("SSO_LOG_IN".equals(page_type)) {
            // A successful SSO status saves the user, starts the session and opens dest_page_id.
            if (result.getBoolean("has_response")) {
                try {
                    String strStatus = commobj.getString("status");
                    if (strStatus.equalsIgnoreCase("S")) {
                        LogHelper.logDebugWithTag(TAG, "SSO Login Success");
                        getCommonApplication().saveUserInfo(this, servsobj);
                        getCommonApplication().startSession();
                        handleSsoLaunch(result, true);
                    }
                } catch (JSONException je) {
                }
            }
            return;
        }

        if (MessengerNavigator.isFilteredPageResult(result)) {
            // The deregistration flag is consumed here, so it answers one result.
            if (FidoManager.isDeReg) {
                FidoManager.isDeReg = false;
                sendPinCertResult(response, true);
                return;
            }
        }
        if (MessengerNavigator.isConditionalPageResult(result)) {
            sendPinCertResult(response, false);
            return;
        }

        // With a deep link pending, a result code of "S001" stores voice key "3" before the link
        // runs.
        if ("C049414".equals(result.getString("page_id", ""))) {
            if (!TextUtils.isEmpty(CertLoginHelper.sessionKey)) {
                try {
                    String responseCode = servsobj.optString("처리결과");
                    if (TextUtils.equals("S001", responseCode)) {
                        PreferenceStore.getInstance(this).putValue(PreferenceStore.VoiceKeyType.VOICE_KEY, "3");
                    }
                } catch (Exception e) {
                }
                handlePendingDeepLink();
                return;
            }
        }


        if (MessengerNavigator.isContactsPageResult(result)) {

            try {
                // Bots and main-menu tags from the contacts result are parsed, failures ignored,
                // and the saved page request is replayed.
                JSONArray jsonBotlist = servsobj.optJSONArray("botList");
                FriendListManager.getInstance().parseBots(jsonBotlist);
                ChatConstants.parseMainMenuTags(servsobj.optJSONArray("bannerList"));
            } catch (Exception ex) {
            }
            startPage(channelCode, channelArgs, channelId, channelExtras, pendingFlag2);
            return;
        }
        if ("C054706".equals(result.getString("page_id", ""))) {
            if (!TextUtils.isEmpty(CertLoginHelper.sessionKey)) {
                try {
                    String user_key = servsobj.optString("userKey");
                    String errcode = servsobj.optString("ERR_CODE");
                    String errurl = servsobj.optString("ERR_URL");
                    String errcustlinktxt = servsobj.optString("ERR_LNKTXT");
                    String errcustLinkImgUrl = servsobj.optString("ERR_LNKIMGURL");
                    String errcustlinkurl = servsobj.optString("ERR_LNKURL");

                    // The user key is masked in the log.
                    LogHelper.logDebugWithTag(TAG, "[AUTO_LOG_IN] user_key : " + (TextUtils.isEmpty(user_key) ? "" : "****"));
                    CertLoginHelper.started = false;

                    // A failed auto login resets LOGIN.CFG to "PN" and USER_KEY to "" and shows
                    // the error; with ERR_LNKURL the error dialog also gets the link text, image
                    // and URL. Confirm resets both values again and returns home.
                    if (!TextUtils.isEmpty(errcode)) {
                        LogHelper.logDebugWithTag(TAG, "[AUTO_LOG_IN] 자동 로그인 실패");

                        PreferenceStore.getInstance(getActivity2()).putString("LOGIN.CFG", "PN");
                        PreferenceStore.getInstance(getActivity2()).putString("USER_KEY", "");
                        String errmsg = servsobj.optString("ERR_MSG").trim();
                        if (errmsg != null) {

                            if(TextUtils.isEmpty(errcustlinkurl)) {
                                showErrorCodeDialog(errcode, errmsg, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        PreferenceStore.getInstance(getActivity2()).putString("LOGIN.CFG", "PN");
                                        PreferenceStore.getInstance(getActivity2()).putString("USER_KEY", "");
                                        navigateToHome();
                                    }
                                });
                            }
                            else{
                                Bundle bundle = new Bundle();
                                bundle.putString("errCode",errcode);
                                bundle.putString("errUrl",errurl);
                                bundle.putString("errMSG",errmsg);
                                bundle.putString("errcustlinktxt",errcustlinktxt);
                                bundle.putString("errcustlinkimgurl",errcustLinkImgUrl);
                                bundle.putString("errcustlinkurl",errcustlinkurl);


                                showBundleErrorDialog(bundle,getString(R.string.confirm),new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        PreferenceStore.getInstance(getActivity2()).putString("LOGIN.CFG", "PN");
                                        PreferenceStore.getInstance(getActivity2()).putString("USER_KEY", "");
                                        navigateToHome();
                                    }
                                });
                            }

                        }
                    } else {
                        // A successful auto login saves the user, starts the session, refreshes
                        // the login state and runs the pending deep link.
                        String strStatus = commobj.getString("status");
                        if (strStatus.equalsIgnoreCase("S")) {
                            CommonApplication appContext = (CommonApplication) getApplicationContext();
                            appContext.saveUserInfo(this, servsobj);
                            appContext.startSession();
                            CommonApplication.refreshLoginState();
                            handlePendingDeepLink();
                        }
                    }
                } catch (JSONException je) {
                }
                return;
            }
        }

        if (MessengerNavigator.isDeviceFormPageResult(result)) {
            // The result is used only when showErrorDialog returns true. A user with a talk id
            // stores EMAILAUTH and starts the first sync under a non-cancelable progress bar;
            // without a talk id an error dialog is shown.
            if (MessengerNavigator.showErrorDialog(this, result, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            })) {
                if (servsobj == null) return;

                FriendListManager.getInstance().saveMyUser(this, servsobj);
                FriendListManager.getInstance().parseBots(servsobj.optJSONArray("botList"));
                if ((FriendListManager.getInstance().getMyUser() != null)
                        && !TextUtils.isEmpty(FriendListManager.getInstance().getMyUser().getTalkId())) {
                    PreferenceStore.getInstance(getActivity2()).putString("EMAILAUTH",
                            FriendListManager.getInstance().isCompanyUser() ? "true" : "false");
                    showProgressBarNotCancelable();
                    checkSyncFriendList(true);
                } else {
                    showConfirmDialog(null, getString(R.string.msg_error_no_talkid), getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
            return;
        }

        if (MessengerNavigator.isRawPageResult(result)) {
            // A result meant for the noti screen only goes on to the active fragment
            if (TextUtils.isEmpty(callbackId2)
                    || !ChatNotiFragment.class.getSimpleName().equals(callbackId2)) {
                if (response != null) {
                    // Notification types 3 and 4 answer the web OK at once; other types set
                    // NBManager.isIgnoreHybridRefresh instead.
                    if (notiType == 3 || notiType == 4) {
                        sendWebInterfaceResult(true);
                    } else {
                        NBManager.isIgnoreHybridRefresh = true;
                    }
                    LogHelper.logDebug("GetNotiMessage: [" + notiType + " " + lastTag + "] [" + lastPath + "] " + response.toString());

                    // A chatbot target (lastTag "BK_BOT") of type 5 or more receives the
                    // notification as a bot message.
                    if (notiType >= 5 && "BK_BOT".equals(lastTag)) {
                        ChatBotResMessage msg = null;
                        if (response.has("msg")) {
                            JSONObject tmpmsg = response.optJSONObject("msg");
                            if (tmpmsg.has("servicedata")) {
                                JSONObject servdata = tmpmsg.optJSONObject("servicedata");
                                if (servdata.has("notiMsg")) {
                                    servdata = servdata.optJSONObject("notiMsg");
                                    try {
                                        tmpmsg.put("servicedata", servdata);
                                    } catch (JSONException je) {
                                    }
                                    // With a "notiMsg" it replaces servicedata, and the message id
                                    // is made by appending "1" to the current milliseconds:
                                    // 1700000000000 becomes 17000000000001.
                                    msg = new ChatBotResMessage(Long.parseLong("" + System.currentTimeMillis() + "1"), System.currentTimeMillis(), response);
                                }
                            }
                        }
                        if (msg == null) msg = new ChatBotResMessage(response);
                        List<Fragment> fragments = fragmentManager.getFragments();
                        Iterator<Fragment> fiter = fragments.iterator();
                        // The first ChatBotFragment gets the message. A non-empty lastPath chains
                        // handleJsonMessage with lastQuery for the next send; otherwise the web is
                        // answered OK. Without a chatbot fragment the web is still answered OK.
                        while (fiter.hasNext()) {
                            Fragment fragment = fiter.next();
                            if (fragment instanceof ChatBotFragment) {
                                ChatBotFragment botfr = (ChatBotFragment) fragment;
                                botfr.appendMessage(msg);
                                botfr.setCompleteLiivMoney();
                                lastTag = "";
                                if (lastPath != null && lastPath.length() > 0) {
                                    handleJsonMessage(lastQuery, lastPath, callbackId2);
                                } else {
                                    sendWebInterfaceResult(true);
                                }
                                return;
                            }
                        }
                        sendWebInterfaceResult(true);
                        return;
                    } else {
                        // Other types go to handleChatBotMessage with notiType as the position.
                        ChatBotResMessage msg = new ChatBotResMessage(response);
                        LogHelper.logDebug("GetNotiMessage: " + msg.mainArrayType);
                        handleChatBotMessage(msg, notiType, false);
                        sendWebInterfaceResult(true);
                    }
                } else {
                    sendWebInterfaceResult(false);
                }
            }
        }

        // Raw results also fall through to here after the handling above.
        PageCallbacks fragment = findActiveFragment();
        if (fragment != null) {
            LogHelper.logTiming(context, "HandMainActivity updateContents");
            fragment.restoreState(result);
            LogHelper.logTiming(context, "HandMainActivity updateContents complete");
        }
    }

    @Override
    public void onBundleReceived(Bundle bundle) {
        // Opens a link page, or keeps the bundle for onResume while fragments cannot change.
        if (!isFragmentAvailable()) {
            deferredLinkBundle = bundle;
            hideProgressBar();
            return;
        }

        loadLinkPage(bundle.getString("url"), bundle.getString("page_id"), bundle);
    }

    public void onBundleRestored(Bundle bundle) {
        // Reopens a page from a restored bundle, or keeps it for onResume while fragments cannot
        // change. With the skip-auth flag set the page goes through the auth-checked start,
        // otherwise the container loads "url" for "page_id".
        if (!isFragmentAvailable()) {
            deferredPageBundle = bundle;
            hideProgressBar();
            return;
        }

        String url = bundle.getString("url");
        String pageId = bundle.getString("page_id");
        if ("C049347".equals(pageId)) {
            isBackPressed = true;
        }
        String currentPage = getTopFragmentPageId();
        // When the page is already on top, the current top is pushed on the container stack.
        if (pageId.equals(currentPage)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            pushContainerFragmentStack(transaction, getTopFragmentPageId());
        }
        LogHelper.logFormatted(TAG, "currentPage...%s, pageId...%s", currentPage, pageId);

        if (isSkipAuthFlag()) {
            startPageWithAuthCheck(pageId, null, null, null);
        } else {
            containerFragment.loadPage(url, pageId, false, null, bundle);
        }
    }

    @Override
    protected void onMenuAction(String pageId, boolean isCommonMenu, View v) {
        // Rebuilds the chrome for a page and tells the native page; the same page twice in a row
        // does nothing. The active native page is told first, otherwise the native fragment that
        // holds pageId.
        if (TextUtils.equals(currentPageId, pageId)) return;
        currentPageId = pageId;
        LogHelper.logTiming(context, "HandMainActivity makeMergedLayout begin");

        makeMergedLayout(pageId, isCommonMenu);

        PageCallbacks activeFragment = findActiveFragment();
        PageCallbacks fragment1 = findFragmentByPageId(pageId);

        if ((activeFragment != null) && (activeFragment instanceof MsgNativePageFragmentBase)) {
            hideKeyboardFromFocus();
            MsgNativePageFragmentBase msgNativePageFragmentBase = (MsgNativePageFragmentBase) activeFragment;
            msgNativePageFragmentBase.onUpdateActivity(pageId, isCommonMenu, v);
        } else if ((fragment1 != null) && (fragment1 instanceof MsgNativePageFragmentBase)) {
            final PageCallbacks fragment2 = findFragmentByPageId(pageId);
            if (fragment2 != null) {
                MsgNativePageFragmentBase msgNativePageFragmentBase = (MsgNativePageFragmentBase) fragment2;
                msgNativePageFragmentBase.onUpdateActivity(pageId, isCommonMenu, v);
            } else {
                MsgNativePageFragmentBase msgNativePageFragmentBase = (MsgNativePageFragmentBase) activeFragment;
                msgNativePageFragmentBase.onUpdateActivity(pageId, isCommonMenu, v);
            }
        }
        LogHelper.logTiming(context, "HandMainActivity onUpdateAcitivity end");
    }

    @Override
    public void onAfterLogin() {
        // Closes the drawer if it is open; a null listener keeps the current one. Several callers
        // use it only to close the drawer.
        setDrawerCallback(null);
    }

    @Override
    public void requestCertLogin(Bundle bundle) {
        // Kept for handlePendingDeepLink and the "fromCertLogin" intent.
        pendingBundle2 = bundle;
        super.requestCertLogin(bundle);
    }

    public void handleIncomingBundle(Bundle intentBundle) {
        // Handles extras from an external launch, using a nested "bundle" entry when present. With
        // "externalCal", "execkakao" opens or refreshes pageId with "param", "execliivtalk" opens
        // pageId when the "auth" value of the param JSON is a key of app_link.json, and otherwise
        // cmd "move_to" with id "web" passes the decoded externalUrl to handleUrlScheme. Without
        // it, a push target goes to handleNavigation and shared text or files open the sending
        // pages.
        try {
            Bundle bundle = intentBundle;
            LogHelper.logDebugWithTag(TAG, "processExternLauncher");
            externalLaunchPending = false;
            // the launcher may wrap the real extras in a nested "bundle" entry
            if ((Boolean) intentBundle.getClass().getMethod("containsKey", new Class[]{
                    String.class
            }).invoke(intentBundle, new Object[]{
                    "bundle"
            })) {
                bundle = (Bundle) intentBundle.getClass().getMethod("getBundle", new Class[]{
                        String.class
                }).invoke(intentBundle, new Object[]{
                        "bundle"
                });
            }
            // Bundle.getBoolean gives false for a missing key, so a plain launch takes the push or
            // share path.
            boolean externalCal = (Boolean) bundle.getClass().getMethod("getBoolean", new Class[]{
                    String.class
            }).invoke(bundle, new Object[]{
                    "externalCal"
            });

            if (externalCal) {
                boolean execKakao = (Boolean) bundle.getClass().getMethod("getBoolean", new Class[]{
                        String.class
                }).invoke(bundle, new Object[]{
                        "execkakao"
                });
                if (execKakao) {
                    String param = (String) bundle.getClass().getMethod("getString", new Class[]{
                            String.class
                    }).invoke(bundle, new Object[]{
                            "param"
                    });
                    String pageId = (String) bundle.getClass().getMethod("getString", new Class[]{
                            String.class
                    }).invoke(bundle, new Object[]{
                            "pageId"
                    });
                    // A page already shown is refreshed with the loading view instead of being
                    // started again.
                    String currentPageId = getCurrentPageId();
                    LogHelper.logFormatted(TAG, "pageId...%s....currentPageId....%s", pageId, currentPageId);
                    if ((Boolean) currentPageId.getClass().getMethod("equals", new Class[]{
                            Object.class
                    }).invoke(currentPageId, new Object[]{
                            pageId
                    })) {
                        updatePageWithLoading(pageId, null, param, null);
                    } else {
                        startPageWithAuthCheck(pageId, null, param, null);
                    }
                } else {
                    boolean execLiivTalk = (Boolean) bundle.getClass().getMethod("getBoolean", new Class[]{
                            String.class
                    }).invoke(bundle, new Object[]{
                            "execliivtalk"
                    });
                    if (execLiivTalk) {
                        try {
                            JSONObject jsonObject = new JSONObject(
                                    bundle.getString("param"));
                            String auth = jsonObject.optString("auth");
                            if (hasAppLinkKey(auth)) {
                                startPageWithAuthCheck(
                                        bundle.getString("pageId"), null, "", bundle);
                            }
                        } catch (JSONException e) {
                        }
                    } else {
                        try {
                            String id = (bundle.getString("id"));
                            LogHelper.logDebugWithTag(TAG, id);
                            if (StringFormatUtils.isBlankOrUnmatched(id)) {
                                return;
                            }
                            String cmd = (bundle.getString("cmd"));
                            if ("move_to".equals(cmd)) {
                                // A missing externalUrl or pageId throws inside this try and is
                                // only logged.
                                String externalUrl = URLDecoder.decode(
                                        (bundle.getString("externalUrl")), "utf-8");
                                String pageId = (URLDecoder.decode(
                                        (bundle.getString("pageId")), "utf-8"));
                                LogHelper.logDebugWithTag(TAG, "externalDecodeUrl: "
                                        + externalUrl);

                                if ("web".equals(id)) {
                                    String currentPageId = getCurrentPageId();
                                    // Skipped when the page is already shown, except C062006,
                                    // which is always handled.
                                    if (!currentPageId.equals(pageId) ||
                                            TextUtils.equals(pageId, "C062006")) {
                                        handleUrlScheme(externalUrl);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            LogHelper.logError(TAG, "external launcher error ", e);
                        }

                    }

                }
            } else {
                String checkPush = (String) bundle.getClass().getMethod("getString", new Class[]{
                        String.class
                }).invoke(bundle, new Object[]{
                        "pushTargetUrl"
                });
                if (!StringFormatUtils.isBlankOrUnmatched(checkPush)) {
                    // A push target is handled as a navigation push through handleNavigation.
                    handleNavigation("com.solnoren.liivtalk.push", bundle);
                } else {
                    String sharedText = (String) bundle.getClass().getMethod("getString", new Class[]{
                            String.class
                    }).invoke(bundle, new Object[]{
                            Intent.EXTRA_TEXT
                    });
                    if (!((Boolean) Class.forName("android.text.TextUtils").getMethod("isEmpty", new Class[]{
                            CharSequence.class
                    }).invoke(null, new Object[]{
                            sharedText
                    }))) {
                        Bundle sendBundle = new Bundle();
                        String text = "";
                        if ((Boolean) bundle.getClass().getMethod("containsKey", new Class[]{
                                String.class
                        }).invoke(bundle, new Object[]{
                                Intent.EXTRA_TEXT
                        })) {
                            text = (String) bundle.getClass().getMethod("getString", new Class[]{
                                    String.class
                            }).invoke(bundle, new Object[]{
                                    Intent.EXTRA_TEXT
                            });
                            if (!((Boolean) Class.forName("android.text.TextUtils").getMethod("isEmpty", new Class[]{
                                    CharSequence.class
                            }).invoke(null, new Object[]{
                                    text
                            }))) {
                                try {
                                    // Shared text is URL-decoded, so "a%20b" and "a+b" both become
                                    // "a b".
                                    text = (URLDecoder.decode(text, "utf-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.getClass().getMethod("printStackTrace", new Class[]{}).invoke(e, new Object[]{});
                                }
                            }
                        }
                        String subject = "";
                        if ((Boolean) bundle.getClass().getMethod("containsKey", new Class[]{
                                String.class
                        }).invoke(bundle, new Object[]{
                                Intent.EXTRA_SUBJECT
                        })) {
                            subject = (String) bundle.getClass().getMethod("getString", new Class[]{
                                    String.class
                            }).invoke(bundle, new Object[]{
                                    Intent.EXTRA_SUBJECT
                            });
                        }

                        if ((Boolean) bundle.getClass().getMethod("containsKey", new Class[]{
                                String.class
                        }).invoke(bundle, new Object[]{
                                "originalUrl"
                        })) {
                            String originalUrl = (String) bundle.getClass().getMethod("getString", new Class[]{
                                    String.class
                            }).invoke(bundle, new Object[]{
                                    "originalUrl"
                            });
                            sendBundle.getClass().getMethod("putString", new Class[]{
                                    String.class, String.class
                            }).invoke(sendBundle, new Object[]{
                                    "originalUrl", originalUrl
                            });

                        }
                        String pageId;
                        // Subject "open_invite" sends the text as callBackString to C049601; any
                        // other share sends it as EXTRA_TEXT to C056598. An "originalUrl" is
                        // copied in both cases.
                        if (subject != null && (Boolean) subject.getClass().getMethod("equals", new Class[]{
                                Object.class
                        }).invoke(subject, new Object[]{
                                "open_invite"
                        })) {
                            sendBundle.getClass().getMethod("putString", new Class[]{
                                    String.class, String.class
                            }).invoke(sendBundle, new Object[]{
                                    "callBackString", text
                            });
                            pageId = "C049601";
                        } else {
                            sendBundle.getClass().getMethod("putString", new Class[]{
                                    String.class, String.class
                            }).invoke(sendBundle, new Object[]{
                                    Intent.EXTRA_TEXT, text
                            });
                            pageId = "C056598";
                        }
                        getActivity2().startPageWithAuthCheck(pageId, null, null, sendBundle);
                    } else if ((Boolean) bundle.getClass().getMethod("containsKey", new Class[]{
                            String.class
                    }).invoke(bundle, new Object[]{
                            Intent.EXTRA_STREAM
                    })) {
                        Bundle sendBundle = new Bundle();
                        String action = (String) bundle.getClass().getMethod("getString", new Class[]{
                                String.class
                        }).invoke(bundle, new Object[]{
                                "action"
                        });
                        // A single stream becomes a video model when the URI text contains
                        // "video", an image model when it contains "images", and null otherwise.
                        if ((Boolean) Class.forName("android.text.TextUtils").getMethod("equals", new Class[]{
                                CharSequence.class, CharSequence.class
                        }).invoke(null, new Object[]{
                                Intent.ACTION_SEND, action
                        })) {
                            Uri uri = (Uri) bundle.getClass().getMethod("get", new Class[]{
                                    String.class
                            }).invoke(bundle, new Object[]{
                                    Intent.EXTRA_STREAM
                            });
                            FileModel storeFile;
                            if (uri != null) {
                                String dataPath = CommonUtil.getDataPath(this, uri,
                                        "", null);
                                String fileType;
                                String uriText = (String) uri.getClass().getMethod("toString", new Class[]{}).invoke(uri, new Object[]{});
                                if ((Boolean) uriText.getClass().getMethod("contains", new Class[]{
                                        CharSequence.class
                                }).invoke(uriText, new Object[]{
                                        "video"
                                })) {
                                    storeFile = FileModelMapper.createVideoModel(this,
                                            dataPath);
                                    fileType = "FILE_VIDEO";
                                    storeFile.setCustumType(fileType);
                                } else {
                                    String uriText2 = (String) uri.getClass().getMethod("toString", new Class[]{}).invoke(uri, new Object[]{});
                                    if (!(Boolean) uriText2.getClass().getMethod("contains", new Class[]{
                                            CharSequence.class
                                    }).invoke(uriText2, new Object[]{
                                            "images"
                                    })) {
                                        storeFile = null;
                                    } else {
                                        storeFile = new FileModel(dataPath);
                                        fileType = "FILE_IMAGE";
                                        storeFile.setCustumType(fileType);
                                    }
                                }
                            } else {
                                storeFile = null;
                            }
                            sendBundle.getClass().getMethod("putSerializable", new Class[]{
                                    String.class, Serializable.class
                            }).invoke(sendBundle, new Object[]{
                                    Intent.EXTRA_STREAM, storeFile
                            });
                        } else if ((Boolean) Class.forName("android.text.TextUtils").getMethod("equals", new Class[]{
                                CharSequence.class, CharSequence.class
                        }).invoke(null, new Object[]{
                                Intent.ACTION_SEND_MULTIPLE,
                                (bundle.getClass().getMethod("getString", new Class[]{
                                        String.class
                                }).invoke(bundle, new Object[]{
                                        "action"
                                }))
                        })) {
                            // With several streams each one becomes a FileModel, typed only when
                            // its URI text contains "video" or "images".
                            ArrayList<Uri> uriArray = (ArrayList<Uri>) bundle.getClass().getMethod("get", new Class[]{
                                    String.class
                            }).invoke(bundle, new Object[]{
                                    Intent.EXTRA_STREAM
                            });
                            ArrayList<FileModel> storedFiles = new ArrayList<FileModel>();
                            Iterator<Uri> i = (Iterator<Uri>) uriArray.getClass().getMethod("iterator", new Class[]{}).invoke(uriArray, new Object[]{});
                            while ((Boolean) i.getClass().getMethod("hasNext", new Class[]{}).invoke(i, new Object[]{})) {
                                Uri uri = (Uri) i.getClass().getMethod("next", new Class[]{}).invoke(i, new Object[]{});
                                String dataPath = CommonUtil.getDataPath(this, uri,
                                        "", null);
                                FileModel fileModel = new FileModel(dataPath);
                                String fileType;
                                String uriText = (String) uri.getClass().getMethod("toString", new Class[]{}).invoke(uri, new Object[]{});
                                if ((Boolean) uriText.getClass().getMethod("contains", new Class[]{
                                        CharSequence.class
                                }).invoke(uriText, new Object[]{
                                        "video"
                                })) {
                                    fileType = "FILE_VIDEO";
                                    fileModel.setCustumType(fileType);
                                } else {
                                    String uriText2 = (String) uri.getClass().getMethod("toString", new Class[]{}).invoke(uri, new Object[]{});
                                    if ((Boolean) uriText2.getClass().getMethod("contains", new Class[]{
                                            CharSequence.class
                                    }).invoke(uriText2, new Object[]{
                                            "images"
                                    })) {
                                        fileType = "FILE_IMAGE";
                                        fileModel.setCustumType(fileType);
                                    }
                                }
                                storedFiles.getClass().getMethod("add", new Class[]{
                                        Object.class
                                }).invoke(storedFiles, new Object[]{fileModel});
                            }
                            sendBundle.getClass().getMethod("putSerializable", new Class[]{
                                    String.class, Serializable.class
                            }).invoke(sendBundle, new Object[]{
                                    Intent.EXTRA_STREAM, storedFiles
                            });
                        }
                        String sendAction = (String) bundle.getClass().getMethod("getString", new Class[]{
                                String.class
                        }).invoke(bundle, new Object[]{
                                "action"
                        });
                        sendBundle.getClass().getMethod("putString", new Class[]{
                                String.class, String.class
                        }).invoke(sendBundle, new Object[]{
                                "action", sendAction
                        });
                        // The send page opens for a result with the files and the original action.
                        getActivity2().startPageForResult("C056598",
                                null,
                                null, sendBundle);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void onPageNavigated(String pageId) {
        try {
            // Opens the drawer menu for pageId. While the drawer is closed, a tracked page with a
            // false flag and a current cached version opens with the cached menu and tells the
            // native page; anything else loads the menu page again. An open drawer is closed
            // instead.
            LogHelper.logDebugWithTag(TAG, "openMenu");
            if (isDrawerOpen() != true) {
                if ((Boolean) tabLoadedMap.getClass().getMethod("containsKey", new Class[]{
                        Object.class
                }).invoke(tabLoadedMap, new Object[]{
                        pageId
                })) {
                    Boolean cachLoaded = (Boolean) tabLoadedMap.getClass().getMethod("get", new Class[]{
                            Object.class
                    }).invoke(tabLoadedMap, new Object[]{
                            pageId
                    });
                    if (((Boolean) cachLoaded.getClass().getMethod("booleanValue", new Class[]{}).invoke(cachLoaded, new Object[]{})) == false) {
                        Vector<String> otherArray = new Vector<String>();
                        if (CachingUtil.CheckVersion(this, pageId, otherArray)) {
                            drawerLayout.getClass().getMethod("openDrawer", new Class[]{
                                    View.class
                            }).invoke(drawerLayout, new Object[]{
                                    drawerView
                            });
                            PageCallbacks fragment = findActiveFragment();
                            if (fragment != null && fragment instanceof MsgNativePageFragmentBase) {
                                ((MsgNativePageFragmentBase) fragment).onStartPage();
                            }
                            return;
                        }
                    }
                }
                startPageWithMenuContainer(pageId,
                        null, null, null);
            } else {
                onAfterLogin();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onBackground() {
        try {
            // Only when ReflectiveConfig.enabledTertiary is on, the cover is hidden and no
            // keyboard is up does initChatLicense run, 500 ms later on the main thread.
            if (ReflectiveConfig.enabledTertiary) {
                if (((Integer) backSurface.getClass().getMethod("getVisibility", new Class[]{}).invoke(backSurface, new Object[]{})).intValue() == RelativeLayout.GONE) {
                    if (contentLayout.isKeyboardShown()) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    CommonApplication application = CommonApplication.getInstance();
                                    if (application != null)
                                        application.initChatLicense(HandMainActivity.this);
                                }
                            }, 500);

                        }
                    });
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onForeground() {
        try {
            if (ReflectiveConfig.enabledTertiary) {
                // With the cover showing, the quick-menu container comes back and the cover goes
                // away, fading unless the right quick button is shown or the page has a cached
                // object.
                if (((Integer) backSurface.getClass().getMethod("getVisibility", new Class[]{}).invoke(backSurface, new Object[]{})).intValue() != RelativeLayout.GONE) {
                    try {
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                boolean hasCachingOb = false;
                                PageCallbacks fragment = findActiveFragment();
                                if (fragment != null && fragment instanceof MsgNativePageFragmentBase) {
                                    hasCachingOb = ((MsgNativePageFragmentBase) fragment).hasCachingOb();
                                }
                                setFloatingButtonVisibility(true);
                                if (!isFric()) {
                                    setFloatingButtonAnimation(hasCachingOb, true);
                                } else {
                                    setFloatingButtonAnimation(hasCachingOb, false);
                                }
                            }
                        });
                    } catch (Exception e) {
                    }

                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void onPageResult(String pageId, Bundle bundle) {
        try {
            // Reloads the menus of the current drawer fragment, redraws them and opens the drawer;
            // pageId and bundle are not used.
            contentController.loadMenus();
            View menuView = contentController.getView();
            menuView.getClass().getMethod("invalidate", new Class[]{}).invoke(menuView, new Object[]{});
            drawerLayout.getClass().getMethod("openDrawer", new Class[]{
                    View.class
            }).invoke(drawerLayout, new Object[]{
                    drawerView
            });
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onScriptEvent(String type, String value) {
        try {
            String tag = TAG;
            StringBuilder builder = new StringBuilder();
            StringBuilder withPrefix = (StringBuilder) builder.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(builder, new Object[]{
                    "functionSelf ( "
            });
            StringBuilder withType = (StringBuilder) withPrefix.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withPrefix, new Object[]{
                    type
            });
            StringBuilder withSuffix = (StringBuilder) withType.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withType, new Object[]{
                    " )"
            });
            String message = (String) withSuffix.getClass().getMethod("toString", new Class[]{}).invoke(withSuffix, new Object[]{});
            // Forwarded only to a native page's funcitonSelf; web pages get nothing.
            PageCallbacks fragment = findActiveFragment();
            if (fragment != null && fragment instanceof MsgNativePageFragmentBase) {
                ((MsgNativePageFragmentBase) fragment).funcitonSelf(type, value);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void onPairCommand(String callback, String script) {
        try {
            if (!(Boolean) Class.forName("android.text.TextUtils").getMethod("isEmpty", new Class[]{
                    CharSequence.class
            }).invoke(null, new Object[]{
                    callback
            }) && (Boolean) Class.forName("android.text.TextUtils").getMethod("isEmpty", new Class[]{
                    CharSequence.class
            }).invoke(null, new Object[]{
                    script
            })) {
                if ((Boolean) Class.forName("android.text.TextUtils").getMethod("isEmpty", new Class[]{
                        CharSequence.class
                }).invoke(null, new Object[]{
                        PushSetting.PushSetting_aIndex
                }) == false) {
                    // The pending index is moved into MessengerPrefs and cleared, so it is saved
                    // once.
                    MessengerPrefs.getInstance().setStringA(this, PushSetting.PushSetting_aIndex);
                    PushSetting.PushSetting_aIndex = null;
                }
                WebView wv = containerFragment.getWebView();
                StringBuilder builder = new StringBuilder();
                StringBuilder withScheme = (StringBuilder) builder.getClass().getMethod("append", new Class[]{
                        String.class
                }).invoke(builder, new Object[]{
                        "javascript:"
                });
                StringBuilder withCallback = (StringBuilder) withScheme.getClass().getMethod("append", new Class[]{
                        String.class
                }).invoke(withScheme, new Object[]{
                        callback
                });
                StringBuilder withCall = (StringBuilder) withCallback.getClass().getMethod("append", new Class[]{
                        String.class
                }).invoke(withCallback, new Object[]{
                        "();"
                });
                String uu = (String) withCall.getClass().getMethod("toString", new Class[]{}).invoke(withCall, new Object[]{});
                wv.getClass().getMethod("loadUrl", new Class[]{
                        String.class
                }).invoke(wv, new Object[]{
                        uu
                });
                return;
            }
            StringBuilder builder = new StringBuilder();
            StringBuilder withScheme = (StringBuilder) builder.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(builder, new Object[]{
                    "javascript:"
            });
            StringBuilder withCallback = (StringBuilder) withScheme.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withScheme, new Object[]{
                    callback
            });
            StringBuilder withOpen = (StringBuilder) withCallback.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withCallback, new Object[]{
                    "('"
            });
            StringBuilder withScript = (StringBuilder) withOpen.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withOpen, new Object[]{
                    escapeJsString(script)
            });
            StringBuilder withClose = (StringBuilder) withScript.getClass().getMethod("append", new Class[]{
                    String.class
            }).invoke(withScript, new Object[]{
                    "');"
            });
            String uu = (String) withClose.getClass().getMethod("toString", new Class[]{}).invoke(withClose, new Object[]{});
            // currentPage is the superclass's record of the page shown.
            String mode = currentPage.getPageMode();
            if (!(Boolean) Class.forName("android.text.TextUtils").getMethod("equals", new Class[]{
                    CharSequence.class, CharSequence.class
            }).invoke(null, new Object[]{
                    mode, "N"
            })) {
                WebView wv = containerFragment.getWebView();
                wv.getClass().getMethod("loadUrl", new Class[]{
                        String.class
                }).invoke(wv, new Object[]{
                        uu
                });
            } else {
                if ((Boolean) Class.forName("android.text.TextUtils").getMethod("equals", new Class[]{
                        CharSequence.class, CharSequence.class
                }).invoke(null, new Object[]{
                        callback, "native_submit"
                })) {
                    onBundleEvent(
                            (String) script.getClass().getMethod("replace", new Class[]{
                                    CharSequence.class, CharSequence.class
                            }).invoke(script, new Object[]{
                                    "page=", ""
                            }), null);
                }
            }
            LogHelper.logDebugWithTag(TAG, (uu));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '_' || c == '-' || c == '.' || c == ',' || c == ':') {
                out.append(c);
            } else {
                out.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        return out.toString();
    }

    /**
     * Share or select menu dialog, taken from dialog3 once it is shown; isOverlayShowing and
     * dismissSendNotificationDialog use it.
     */
    private BaseDialog activeDialog;

    /**
     * Dialog built by applyBuilderCancelable or applyBuilderDismissable; only one is shown at a
     * time because both return while it is visible.
     */
    private BaseDialog dialog3;

    public void logAfterLoadNative(String msg) {
        LogHelper.logTiming(context, new StringBuilder().append(TAG).append(" afterLoadNative : ").append(msg).toString());
    }

    public boolean isDrawerOpen() {
        // isDrawerVisible counts a partly open drawer as open.
        return drawerLayout.isDrawerVisible(drawerView);
    }

    public void closeDrawerIfOpen() {
        if (isDrawerOpen()) {
            drawerLayout.closeDrawer(drawerView);
        }
    }

    /**
     * If APP_AUTH_FLAG is 'y' (in any case), registers a ContentObserver on the contacts
     */
    protected void onInitHook() {
        // Registration failures are ignored; the observer hears about changes under every contact
        // URI because descendants are included.
        String appAuthFlag = PreferenceStore.getInstance(getBaseContext()).getString("APP_AUTH_FLAG");
        if (!TextUtils.isEmpty(appAuthFlag) && appAuthFlag.toLowerCase().equals("y")) {
            contactObserver = new ContactSyncObserver();
            try {
                getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver);
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * Up to Android 7.0, shows the confirm dialog when installing apps from unknown sources is allowed
     */
    protected void checkUnknownSourcesSetting() {
        // A non-zero install_non_market_apps value counts as allowed; a missing value reads as 0.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            ContentResolver contentResolver = getContentResolver();
            boolean isUnknownSourceSettingsOn =
                    Settings.Secure.getInt(contentResolver, "install_non_market_apps", 0) != 0;

            if (isUnknownSourceSettingsOn) {
                showUnknownSourceDialog();
            }
        }
    }

    /**
     * Adds the menu fragment for the given position and makes it the current content
     *
     * @param position
     * @param fragmentTransaction
     */
    public void showMenuFragment(int position, FragmentTransaction fragmentTransaction) {
        // Each call creates a new fragment and adds it to menu_frame, so callers call it only
        // while the field is null; the positions match showDrawerFragment's numbers.
        switch (position) {
            case 0:
                mainFragment = new TotalMenuMessengerMainFragment();
                mainFragment.setInitialFlag(false);
                fragmentTransaction.add(R.id.menu_frame, mainFragment, TotalMenuMessengerMainFragment.class.getSimpleName());
                contentController = mainFragment;
                break;
            case 1:
                chatFragment = new TotalMenuMessengerChatFragment();
                chatFragment.setInitialFlag(false);
                fragmentTransaction.add(R.id.menu_frame, chatFragment, TotalMenuMessengerChatFragment.class.getSimpleName());
                contentController = chatFragment;
                break;
            case 2:
                chatBotFragment = new TotalMenuMessengerChatBotFragment();
                chatBotFragment.setInitialFlag(false);
                fragmentTransaction.add(R.id.menu_frame, chatBotFragment, TotalMenuMessengerChatBotFragment.class.getSimpleName());
                contentController = chatBotFragment;
                break;
            case 3:
                noticeFragment = new TotalMenuMessengerNoticeFragment();
                noticeFragment.setInitialFlag(false);
                fragmentTransaction.add(R.id.menu_frame, noticeFragment, TotalMenuMessengerNoticeFragment.class.getSimpleName());
                contentController = noticeFragment;
                break;
            case 4:
                busyShopFragment = new TotalMenuMessengerBusyShopFragment();
                busyShopFragment.setInitialFlag(false);
                fragmentTransaction.add(R.id.menu_frame, busyShopFragment, TotalMenuMessengerBusyShopFragment.class.getSimpleName());
                contentController = busyShopFragment;
                break;
            case 5:
                decreeNotiFragment = new TotalMenuMessengerDecreeNotiFragment();
                decreeNotiFragment.setInitialFlag(false);
                fragmentTransaction.add(R.id.menu_frame, decreeNotiFragment, TotalMenuMessengerBusyShopFragment.class.getSimpleName());
                contentController = decreeNotiFragment;
                break;
            case 6:
                wiseNetNotiFragment = new TotalMenuMessengerWiseNetNotiFragment();
                wiseNetNotiFragment.setInitialFlag(false);
                fragmentTransaction.add(R.id.menu_frame, wiseNetNotiFragment, TotalMenuMessengerWiseNetNotiFragment.class.getSimpleName());
                contentController = wiseNetNotiFragment;
                break;
            case 7:
                loanManagementNotiFragment = new TotalMenuMessengerLoanManagementNotiFragment();
                loanManagementNotiFragment.setInitialFlag(false);
                fragmentTransaction.add(R.id.menu_frame, loanManagementNotiFragment, TotalMenuMessengerLoanManagementNotiFragment.class.getSimpleName());
                contentController = loanManagementNotiFragment;
                break;
            case 8:
                itsmNotiFragment = new TotalMenuMessengerItsmNotiFragment();
                itsmNotiFragment.setInitialFlag(false);
                fragmentTransaction.add(R.id.menu_frame, itsmNotiFragment, TotalMenuMessengerItsmNotiFragment.class.getSimpleName());
                contentController = itsmNotiFragment;
                break;
            case 9:
                workNotiFragment = new TotalMenuMessengerWorkNotiFragment();
                workNotiFragment.setInitialFlag(false);
                fragmentTransaction.add(R.id.menu_frame, workNotiFragment, TotalMenuMessengerWorkNotiFragment.class.getSimpleName());
                contentController = workNotiFragment;
                break;
        }
    }

    /**
     * 공유메뉴 팝업
     */
    public void showShareMenuDialog(boolean duplicated, String filePath, boolean isNotSameName, String callbackId) {
        // Both company membership and policy B are needed here, while showSelectMenuDialog needs
        // only one. The chat room, friends and company entries appear only when duplicated;
        // KakaoTalk and SMS always appear. reset closes a builder dialog already shown, and the
        // menu cannot be canceled.
        boolean isCompanyMember = FriendListManager.getInstance().isCompanyUser()
                && MessengerPrefs.getInstance().isNotiPolicyB(this);
        callbackId2 = callbackId;

        reset();
        ArrayList<MenuItemModel> menuItemModels = new ArrayList<MenuItemModel>();
        if (duplicated) {
            MenuItemModel personalGroup = new MenuItemModel(getString(R.string.select_in_chat_room), R.drawable.btn_talk_nor);
            menuItemModels.add(personalGroup);
            MenuItemModel superGroup = new MenuItemModel(getString(R.string.select_in_friends), R.drawable.btn_friend_nor);
            menuItemModels.add(superGroup);
            if (isCompanyMember) {
                MenuItemModel companyGroup = new MenuItemModel(getString(R.string.select_in_company), R.drawable.btn_company_nor);
                menuItemModels.add(companyGroup);
            }
        }

        MenuItemModel otherApps = new MenuItemModel(getString(R.string.send_to_kakatalk), R.drawable.btn_kakao_nor);
        menuItemModels.add(otherApps);
        MenuItemModel sms = new MenuItemModel(getString(R.string.send_to_sms), R.drawable.btn_sms_nor);
        menuItemModels.add(sms);

        MenuItemListDialogBuilder builder = new MenuItemListDialogBuilder(this, isNotSameName, menuItemModels,
                new HandMainActivityShareMenuCallback(this, filePath, duplicated, isCompanyMember));
        applyBuilderCancelable(builder, false);
        activeDialog = dialog3;
    }

    /**
     * Selection menu popup (chat room, friends and, where allowed, company)
     */
    public void showSelectMenuDialog(String filePath, boolean duplicated, String callbackId) {
        // Either company membership or policy B adds the company entry; the dialog cannot be
        // canceled.
        boolean isCompanyMember = FriendListManager.getInstance().isCompanyUser()
                || MessengerPrefs.getInstance().isNotiPolicyB(this);
        callbackId2 = callbackId;

        reset();
        ArrayList<MenuItemModel> menuItemModels = new ArrayList<MenuItemModel>();
        MenuItemModel personalGroup = new MenuItemModel(getString(R.string.select_in_chat_room), R.drawable.btn_talk_nor);
        menuItemModels.add(personalGroup);
        MenuItemModel superGroup = new MenuItemModel(getString(R.string.select_in_friends), R.drawable.btn_friend_nor);
        menuItemModels.add(superGroup);
        if (isCompanyMember) {
            MenuItemModel companyGroup = new MenuItemModel(getString(R.string.select_in_company), R.drawable.btn_company_nor);
            menuItemModels.add(companyGroup);
        }
        MenuItemListDialogBuilder builder = new MenuItemListDialogBuilder(this, duplicated, menuItemModels,
                new HandMainActivitySelectMenuCallback(this, filePath));
        applyBuilderCancelable(builder, false);
        activeDialog = dialog3;
    }

    public void handleSharedText(String sharedItemData, String notiKey, String callbackId) {
        // Starts a channel notification: the first element of the JSON array becomes the query of
        // a raw page of type 5, and its result arrives in onPostLogin with lastTag as the target.
        callbackId2 = callbackId;
        lastTag = notiKey;
        lastPath = "";
        String url = buildQueryParams(sharedItemData, 0);
        if (!TextUtils.isEmpty(url)) {
            notiType = 5;
            MessengerNavigator.openRawPage(getActivity2(), url);
        }
    }

    private ChatBotResMessage chatBotMessage;

    /**
     * 채널 전송 정보를 보관하고 생성된 경로로 화면을 이동한다.
     * @param callbackId 웹인터페이스 콜백ID
     */
    public void handleShowMessage(String targetUrl, String pushData, String channelPath, String callbackId){
        // lastQuery is kept only with a channel path, so the result in onPostLogin chains
        // handleJsonMessage for the list send.
        this.callbackId2 = callbackId;
        this.lastTag = pushData;
        this.lastPath = channelPath;

        if (channelPath != null && channelPath.length() > 0) {
            lastQuery = targetUrl;
        }

        String path = buildQueryParams(targetUrl, 0);

        if (!TextUtils.isEmpty(path)) {
            notiType = 5;
            // 전달된 URL을 화면이동한다.
            MessengerNavigator.openRawPage(getActivity2(), path);
        }
    }

    public void handleJsonMessage(String targetUrl, String pushData, String callbackId){
        // Opens a raw page for the last element of the JSON array (index 2 of three); a single
        // element, an empty array or invalid JSON uses index 0. The type 6 result sends to the
        // channels in lastPath.
        this.callbackId2 = callbackId;
        this.lastPath = pushData;
        int position = 0;

        try {
            JSONArray jsonArray = new JSONArray(targetUrl);
            if (jsonArray.length() > 1) {
                position = jsonArray.length() - 1;
            }
        } catch (JSONException e) {
        }

        String path = buildQueryParams(targetUrl, position);
        if (!TextUtils.isEmpty(path)) {
            notiType = 6;
            // 전달된 URL을 화면이동한다.
            MessengerNavigator.openRawPage(getActivity2(), path);
        }
    }

    public void dismissSendNotificationDialog() {
        // Only the share or select menu dialog is dismissed.
        if (activeDialog != null && activeDialog.isShowing()) {
            LogHelper.logDebug("dismissSendNotificationMenuDialog");
            activeDialog.dismiss();
        }
    }

    /**
     * 웹인터페이스콜백 결과 전달
     * @param isOk 성공/실패 여부
     */
    public void sendWebInterfaceResult(boolean isOk) {
        // Does nothing without a pending id; with one, the id is cleared even when loading the
        // answer fails. The answer goes to the second web fragment's WebView.
        if (callbackId2 != null) {
            try {
                LogHelper.logDebug("sendResultToWebInterface");
                String callbackString;
                if (isOk) {
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.OK, "").toSuccessCallbackString(callbackId2);
                    hybridFragment.getWebView().loadUrl("javascript:" + callbackString);
                } else {
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.ERROR, "").toErrorCallbackString(callbackId2);
                    hybridFragment.getWebView().loadUrl("javascript:" + callbackString);
                }
            } catch (Exception ex) {}
            callbackId2 = null;
        }
    }

    public void sendWebInterfaceResultTo(HybridWebFragment hybridWebView, boolean isOk) {
        // Same answer, loaded into the given web fragment.
        if (callbackId2 != null) {
            try {
                LogHelper.logDebug("sendResultToWebInterface");
                String callbackString;
                if (isOk) {
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.OK, "").toSuccessCallbackString(callbackId2);
                    hybridWebView.getWebView().loadUrl("javascript:" + callbackString);
                } else {
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.ERROR, "").toErrorCallbackString(callbackId2);
                    hybridWebView.getWebView().loadUrl("javascript:" + callbackString);
                }
            } catch (Exception ex) {}
            callbackId2 = null;
        }
    }

    public void sendWebInterfaceResultWithMessage(HybridWebFragment hybridWebView, boolean isOk, String message) {
        // A success carries message; a failure carries "".
        if (callbackId2 != null) {
            try {
                LogHelper.logDebug("sendResultToWebInterface");
                String callbackString;
                if (isOk) {
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.OK, message).toSuccessCallbackString(callbackId2);
                    hybridWebView.getWebView().loadUrl("javascript:" + callbackString);
                } else {
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.ERROR, "").toErrorCallbackString(callbackId2);
                    hybridWebView.getWebView().loadUrl("javascript:" + callbackString);
                }
            } catch (Exception ex) {}
            callbackId2 = null;
        }
    }

    public void handleUriPageAction(Uri uri, int position) {
        // Rebuilds the URI's query from its parameter names, with values decoded by
        // getQueryParameter, appends sendMethod when position is 0 or more, and opens the page
        // named by "page". "?page=P&x=1" with position 2 gives "page=P&x=1&sendMethod=2".
        String query = uri.getQueryParameter("page");

        Set<String> names = uri.getQueryParameterNames();
        String delimiter = "";
        for (String name : names) {
            if (!TextUtils.isEmpty(delimiter)) {
                delimiter = delimiter + "&";
            }
            delimiter = delimiter + name + "=" + uri.getQueryParameter(name);
        }

        if (position >= 0) {
            delimiter = delimiter + "&sendMethod=" + position;
        }

        MessengerNavigator.openScreenA(getActivity2(), query, delimiter);
    }

    /**
     * 챗봇메시지처리
     */
    public void handleChatBotMessage(ChatBotResMessage chatbotMsg, int pos, boolean mdmSuccess){
        // 전달한 chatBot msg유지
        this.chatBotMessage = chatbotMsg;

        if (chatbotMsg != null) {
            Bundle parameter;

            switch (pos) {
                case 0:     // 채팅목록 선택
                    if (TextUtils.isEmpty(chatbotMsg.rawNotiMsgStr)) {
                        LogHelper.logDebug(getString(R.string.not_receive_notification_message));
                    } else {
                        parameter = ChooseChatListFragment.makeRequestDataCallBackString("forSendNoti", mdmSuccess);
                        onBundleUpdate("C056598", parameter);
                    }
                    break;
                case 1:     // 개인친구 선택
                    if (TextUtils.isEmpty(chatbotMsg.rawNotiMsgStr)) {
                        LogHelper.logDebug(getString(R.string.not_receive_notification_message));
                    } else {
                        parameter = ChooseFriendFragment.makeRequestDataCallBackString("forSendNoti", true, mdmSuccess);
                        onBundleUpdate("C049601", parameter);
                    }
                    break;
                case 2:     // 단체친구 선택
                    if (TextUtils.isEmpty(chatbotMsg.rawNotiMsgStr)) {
                        LogHelper.logDebug(getString(R.string.not_receive_notification_message));
                    } else {
                        parameter = ChooseCompanyFragment.makeRequestDataCallBackString("forSendNoti", true, mdmSuccess);
                        onBundleUpdate("C049821", parameter);
                    }
                    break;
                case 3:     // 카카오 발송
                    // 링크주소, 링크텍스트, 이미지, 메시지가 모두 없으면 전송하지 않음
                    if (!TextUtils.isEmpty(chatbotMsg.kakaoWebLinkUrl)
                            || !TextUtils.isEmpty(chatbotMsg.kakaoWebLinkTxt)
                            || chatbotMsg.kakaoNotiImgContents != null
                            || !TextUtils.isEmpty(chatbotMsg.message)) {

                        String imgUrl = "";
                        String imgWidth = "";
                        String imgHeight = "";
                        if (chatbotMsg.kakaoNotiImgContents != null) {
                            imgUrl = chatbotMsg.kakaoNotiImgContents.imgUrl;
                            imgWidth = chatbotMsg.kakaoNotiImgContents.imgWidth;
                            imgHeight = chatbotMsg.kakaoNotiImgContents.imgHeight;
                        }

                        sendKakaoLink(chatbotMsg.kakaoWebLinkUrl, chatbotMsg.kakaoWebLinkTxt
                                , chatbotMsg.kakaoMessage, imgUrl, imgWidth, imgHeight
                                , chatbotMsg.kakaoBtnName, chatbotMsg.kakaoParams);
                    } else {
                        LogHelper.logDebug(getString(R.string.not_receive_notification_message));
                    }
                    return;
                case 4:     // SMS 발송
                    if (!TextUtils.isEmpty(chatbotMsg.smsMsg)) {
                        shareTextBySms(chatbotMsg.smsMsg);
                    } else {
                        LogHelper.logDebug(getString(R.string.not_receive_notification_message));
                    }
                    return;
                case 5:
                    JSONObject data = new JSONObject();

                    try {
                        data.put("channelIds", lastTag);
                        sendChannelPush(data, null);
                    } catch (JSONException ignored) {}

                    lastTag = "";
                    return;
                case 6:
                    JSONObject data2 = new JSONObject();

                    try {
                        String path = lastPath;
                        if (!TextUtils.isEmpty(path) && path.length() > 0 && path.endsWith("/")) {
                            notiType = 2;
                            path = lastPath.substring(0, lastPath.length()-1);
                        }
                        data2.put("channelIds", path);
                        sendToChannelList(data2, null);
                    } catch (JSONException ignored) {}

                    lastTag = "";
                    lastPath = "";
                    return;
                default:
                    return;
            }
            reset();
        }
    }

    public void appendSendMoneyNotification(String code, String data) {
        String message;

        try {
            JSONArray list = new JSONArray(data);
            if (list.length() == 0) {
                return;
            }
            JSONObject item = list.optJSONObject(0);
            if (item == null) {
                return;
            }
            String name = item.optString("rcvName");
            String amount = item.optString("strRegAmt");
            if ("2".equals(code)) {
                message = name + "에게 " + amount + "원 보내기 취소해줘";
            } else {
                message = name + "에게 " + amount + "원 보내줘";
            }
        } catch (JSONException ex) {
            LogHelper.logDebugWithTag(TAG, "actionSendMoneyBotNotification:" + ex.getMessage());
            return;
        }

        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ChatBotFragment) {
                ((ChatBotFragment) fragment).appendMessageWithSendMoney(message);
                break;
            }
        }
    }

    public void sendChannelPush(JSONObject data, StateListener listener) {
        if (!TextUtils.isEmpty(chatBotMessage.rawNotiMsgStr)) {

            String messageTitle;
            String pushMessage;

            messageTitle = chatBotMessage.rawNotiMsgStr;
            pushMessage = chatBotMessage.pushMsg;

            try {
                MessageSyncRelay.connectAndSync(this, this, data, pushMessage, messageTitle,
                        new HandMainActivityChannelSyncListener(this, listener));
            } catch (ReflectiveOperationException e) {
                throw rethrow$(e);
            }
        }
    }

    public void sendToChannelList(JSONObject data, StateListener listener) {
        boolean isWhiteListEnabled = (notiType == 2) ? true : false;
        if (!TextUtils.isEmpty(chatBotMessage.rawNotiMsgStr)) {
            String channelIds = data.optString("channelIds");
            List<String> channelIdList = CommonUtil.splitToList(channelIds);
            if (channelIdList.size() < 1) {
                showConfirmMessage(getString(R.string.msg_error_not_current_available));
                return;
            }

            List<String> channelList = new ArrayList<>();
            for (String channelId : channelIdList) {
                channelList.add(channelId);
            }

            String title = chatBotMessage.rawNotiMsgStr;
            String message = chatBotMessage.pushMsg;

            showSelectionDialog(channelList, message, title, isWhiteListEnabled, listener, true);
        }
    }

	public void showListSelectDialog(List<String> items, String title, String message, boolean cancelable,
			ListSelectCallback callback, boolean unusedOption) {
		if (items.size() < 1) {
			showMessage(getString(R.string.msg_error_not_current_available));
			return;
		}
		ArrayList<String> itemList = new ArrayList<>();
		for (String item : items) {
			itemList.add(item);
		}
		ListSelectDialog.show(this, cancelable, this, title, message, itemList,
				position -> callback.onItemSelected(position));
	}

	public void replaceContainerFragment(final Fragment fragment, String pageId, String title) {
		this.closeDrawer();
		if (!this.isFragmentAvailable()) {
			// 현재 사용할수 없는 상태인 경우 pending 상태로 만든다.
			this.pendingFragment = fragment;
			this.pendingName = pageId;
			this.pageTitle = title;
			return;
		}

		// the menu is refreshed unless the container web fragment itself is shown
		boolean onAuth = true;
		if (fragment.getClass() == HybridWebFragment.class) {
			onAuth = false;
		}

		FragmentTransaction transaction = this.pendingTransaction != null ? this.pendingTransaction : this.fragmentManager.beginTransaction();
		final Fragment current = (Fragment) this.findActiveFragment();
		if (current != null) {
			LogHelper.logFormatted(TAG, "replaceFragment.. current..%s", new Object[]{current.getClass().getSimpleName()});
			String backStackName;

			if (current.getClass() == HybridWebFragment.class) {
				transaction.hide(current);

				if (fragment.getClass() == HybridWebFragment.class) {
					this.setSkipAuthFlag(false);
					transaction.show(fragment);
				} else if (fragment.getClass() == HybridWebFragment2.class) {
					this.setSkipAuthFlag(true);
					transaction.show(fragment);
				} else {
					this.setSkipAuthFlag(false);
					transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
				}

				if (title != null) {
					backStackName = title;
				} else if (fragment.getClass() == HybridWebFragment.class) {
					backStackName = ((HybridWebFragment) fragment).getReturnPageId();
				} else {
					backStackName = ((PageCallbacks) current).getPageId();
				}
			} else if (current.getClass() == HybridWebFragment2.class) {
				if (fragment.getClass() == HybridWebFragment2.class) {
					this.setSkipAuthFlag(true);
					if (title != null) {
						backStackName = title;
					} else {
						backStackName = ((HybridWebFragment2) fragment).getReturnPageId();
					}
				} else if (fragment.getClass() == HybridWebFragment.class) {
					this.setSkipAuthFlag(false);
					transaction.hide(current);
					transaction.show(fragment);
					if (title != null) {
						backStackName = title;
					} else {
						backStackName = ((PageCallbacks) current).getPageId();
					}
				} else {
					this.setSkipAuthFlag(false);
					transaction.hide(current);
					transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
					if (title != null) {
						backStackName = title;
					} else {
						backStackName = ((PageCallbacks) current).getPageId();
					}
				}
			} else {
				if (fragment.getClass() == HybridWebFragment2.class) {
					Drawable whiteBackground = ContextCompat.getDrawable(this.context, R.drawable.drawable_white);
					transaction.hide(current);
					this.setSkipAuthFlag(true);
					DrawableUtil.setBackgroundDrawableCompat(this.context, fragment.getView(), whiteBackground);
					transaction.show(fragment);
				} else if (fragment.getClass() == HybridWebFragment.class) {
					transaction.hide(current);
					this.setSkipAuthFlag(false);
					transaction.show(fragment);
				} else {
					transaction.hide(current);
					this.setSkipAuthFlag(false);
					transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
				}
				if (title != null) {
					backStackName = title;
				} else {
					backStackName = ((PageCallbacks) current).getPageId();
				}
			}

			this.pushContainerFragmentStack(transaction, backStackName);
		} else {
			this.setSkipAuthFlag(false);
			transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
		}

		transaction.commitAllowingStateLoss();
		this.fragmentManager.executePendingTransactions();

		if (this.pendingTransaction != null) {
			this.pendingTransaction = null;
		}

		if (onAuth) {
			LogHelper.logTiming(this.context, "HandMainActivity replaceContainerFragment onUpdateAcitivity begin");
			this.onMenuAction(pageId, this.isSkipAuthFlag(), this.headerLeftView);
		}

		dumpBackStack("replace");
		this.logAfterLoadNative(pageId);
	}

	public void movePager() {
		MainMenuFragment.pagerMove();
	}

	public void setBackgroundImage(String title) {
		LogHelper.logDebugWithTag(TAG, new StringBuilder().append("setBackgroundImage - title : ").append(title).toString());

		if (!title.startsWith("{")) {
			return;
		}

		// the image name is the first '|'-separated entry between '{' and '}'
		String color;
		try{
			color = title.substring(title.indexOf('{') + 1, title.indexOf('}'));
		}catch (StringIndexOutOfBoundsException e){
			return;
		}

		final String[] colorList = color.split("\\|");
		if(colorList[0] == null || colorList[0].length() == 0){
			colorList[0] = "t_normal";
		}
		final Drawable background = CachingUtil.getDrawable(this, String.format("%s.png", colorList[0]));

		LogHelper.logDebugWithTag(TAG, new StringBuilder().append("setBackgroundImage - drawble : ").append(background).toString());

		if(background != null){
			RelativeLayout layout = (RelativeLayout)findViewById(R.id.main_frame);

			if (Build.VERSION.SDK_INT < 16 ) {
				layout.setBackgroundDrawable(background);
			}
			else {
				layout.setBackground(background);
			}
		}
	}

	public void showConfirmDialog(final String title, final String message, final String okText, final String cancelText, final DialogInterface.OnClickListener onOkListener, final DialogInterface.OnClickListener onCancelListener, final unnamed.AccountInfo.DialogOptions options) {
		if (this.setKeyIfChanged(message)) return;
		this.dialog2 = unnamed.AccountInfo.createDialog(this.context, title, message, options);
		this.dialog2.setButtons(okText, onOkListener, cancelText, onCancelListener);
		this.dialog2.show();
	}

	public void showLoadingView(String title){
		headerLeftView.setVisibility(View.VISIBLE);
	}

	public boolean isAppInstalled(String fileName){
		return AppUtil.deleteFile(this.context, fileName);
	}

	public boolean canOpenUrl(String fileName, String fileType){
		return AppUtil.saveWebViewImage(this.context, containerFragment.getWebView(), fileName, fileType);
	}

	public void setDrawerCallback(final DrawerLayout.DrawerListener listener) {
		if (listener != null) {
			this.drawerLayout.setDrawerListener(listener);
		}

		if (this.isDrawerOpen()) {
			this.drawerLayout.closeDrawers();
		}
	}

	public void runBackgroundTask(){
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(final Void... params) {
				CommonApplication.getInstance().onApplicationRetrive();
				return null;
			}
		}.execute();
	}

	public boolean isServiceHostUrl(String address) {
		boolean bRet = false;
		try {
			final URL url = new URL(address);
			final String host = url.getHost();
			if (host != null) {
				bRet = host.endsWith(".bank.example");
			}
		} catch (final MalformedURLException e) {
		}
		return bRet;
	}

	
	public boolean savePreference(String name, String value){
		boolean bRet = false;
		try{
			SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
			editor.putString(name, value);
			editor.commit();
			bRet = true;
		}catch(Exception e){
			bRet = false;
		}
		return bRet;
	}

	public String loadPreference(String tag){
		String sRet = "";
		try{
			SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
			if(pref != null){
				sRet = pref.getString(tag, "0");
			}
		}catch(Exception e){
			sRet = "";
		}
		return sRet;
	}

	public BaseDialog getDialog(){
		return this.dialog3;
	}

	public void loadHybridWebPage(final String url_host, final String pageName, final Bundle param) {
		String returnPageId = null;

		if (currentPage != null && currentPage.getExtras() != null) {
			if (currentPage.getExtras().getBoolean("history_clear", false)) {
				returnPageId = AppUtil.getChannelName(this);
				this.popBackStackToPage(returnPageId, false);
			} else if (currentPage.getExtras().getBoolean("request_refresh", false)) {
				isBackPressed = true;
				this.popBackStackToPage(pageName, false);
				if (isSkipAuthFlag()) {
					hybridFragment.loadPage(url_host, pageName, false, null, param);
				} else {
					LogHelper.logTiming(this.context, "HandMainActivity loadHybridWebPage onUpdateAcitivity begin 1");
					this.onMenuAction(pageName, this.isSkipAuthFlag(), null);
					containerFragment.loadPage(url_host, pageName, false, null, param);
				}
				return;
			} else if (currentPage.getExtras().getBoolean("current_clear", false)) {
				returnPageId = this.getHistoryBackPageId(1);
				if (returnPageId != null) {
					this.popBackStackToPage(returnPageId, false);
				}
			}
		}

		if (isSkipAuthFlag()) {
			hybridFragment.loadPage(url_host, pageName, false, returnPageId, param);
		} else {
			LogHelper.logTiming(this.context, "HandMainActivity loadHybridWebPage onUpdateAcitivity begin 2");
			this.onMenuAction(pageName, this.isSkipAuthFlag(), null);
			containerFragment.loadPage(url_host, pageName, false, returnPageId, param);
		}
	}

	public TotalMenuMessengerNoticeFragment getNoticeFragment(){
		return this.noticeFragment;
	}

	public TotalMenuMessengerBusyShopFragment getBusyShopFragment(){
		return this.busyShopFragment;
	}

	public TotalMenuMessengerDecreeNotiFragment getDecreeNoticeFragment(){
		return this.decreeNotiFragment;
	}

    private long contactSyncTime = 0L;

    public TotalMenuMessengerWiseNetNotiFragment getWiseNetNotiFragment() {
        return wiseNetNotiFragment;
    }

    public TotalMenuMessengerLoanManagementNotiFragment getLoanManagementNotiFragment() {
        return loanManagementNotiFragment;
    }

    public TotalMenuMessengerWorkNotiFragment getWorkNotiFragment() {
        return workNotiFragment;
    }

    public TotalMenuMessengerItsmNotiFragment getItsmNotiFragment() {
        return itsmNotiFragment;
    }

    public long getContactSyncTime() {
        return contactSyncTime;
    }

    /**
     * Any nonzero value from getContactSyncTime means this was called. The value is a flag, not a
     * timestamp.
     */
    public void markContactsSynced() {
        contactSyncTime = 1L;
    }

    public void refreshBottomBadges() {
        LayoutFragment bottomFragment = this.bottomFragment;
        if (bottomFragment != null) {
            bottomFragment.refreshBadges();
        }
    }

    public void refreshHeaderBadges() {
        ToolbarController headerToolbar = this.headerToolbar;
        if (headerToolbar != null) {
            headerToolbar.refreshBadges();
        }
    }

    public boolean hasAppLinkKey(String key) {
        try {
            byte[] jsonContent = CachingUtil.LoadBinaryResource(this, "app_link.json");
            if (jsonContent != null) {
                JSONObject keyCount = new JSONObject(new String(jsonContent));
                return keyCount.has(key);
            }
        } catch (Exception e) {
            LogHelper.logError(TAG, "Exception", e);
        }
        return Integer.parseInt("0") > 1;
    }

    public ToolbarController getHeaderToolbar() {
        return headerToolbar;
    }

    /**
     * Lookup errors are swallowed. Several visible ChatListFragment instances cause only one
     * display, because showTooltip clears pendingRefresh the first time it displays.
     */
    // ChatListFragment calls this a second after it resumes: the bottom bar's tooltip for the chat
    // list shows once.
    public void showSearchButton() {
        refreshTooltipForChatList();
    }

    public void refreshTooltipForChatList() {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f.isVisible() && f instanceof ChatListFragment) {
                    showTooltip(Integer.parseInt("1") > 0);
                }
            }
        } catch (Exception ignore) {
            // ignore
        }

    }

    public void showTooltip(boolean forceShow) {
        if (bottomFragment == null) {
            return;
        }
        if (!pendingRefresh) {
            return;
        }
        if (bottomFragment.getState() == (Integer.parseInt("-1") > 0 ? 0 : -1)) {
            return;
        }
        if (bottomFragment.getType().equals("text") && !bottomFragment.isAlwaysShow()) {
            return;
        }
        String hideDate = loadPreference("tooltipHideDate");
        String tooltipHideId = loadPreference("tooltipId");
        if (tooltipHideId == null) {
            tooltipHideId = "";
        }
        String newId = bottomFragment.getTooltipId();
        // A tooltip the user hid stays hidden until its hide date has passed
        if (tooltipHideId.equals(newId)) {
            if (!TextUtils.isEmpty(hideDate)) {
                String todayDate = DateUtils.formatShort(new Date(System.currentTimeMillis()));
                Long todayTime = Long.valueOf(todayDate);
                Long hideTime = Long.valueOf(hideDate);
                if (hideTime.longValue() >= todayTime.longValue()) {
                    return;
                }
            }
        }
        CommonApplication.trackEvent(bottomFragment.getTrackingKey());
        pendingRefresh = false;
        Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        if (bottomFragment.getType().equals("text")) {
            this.tooltipText.setText(bottomFragment.getText());
            this.tooltipText.setVisibility(View.VISIBLE);
            this.tooltipArrow.setVisibility(View.VISIBLE);
            this.tooltipImage.setVisibility(View.GONE);
            this.tooltipText.startAnimation(anim);
            this.tooltipArrow.startAnimation(anim);
            ObjectAnimator animationFloat = ObjectAnimator.ofFloat(this.tooltipText, "rotationY", 360.0f, 0.0f).setDuration(1000L);
            animationFloat.start();
            ObjectAnimator animationFloat2 = ObjectAnimator.ofFloat(this.tooltipArrow, "rotationY", 360.0f, 0.0f).setDuration(1000L);
            animationFloat2.start();
            this.tooltipText.setX(bottomFragment.getTextX());
            this.tooltipText.getLayoutParams().width = bottomFragment.getTextWidth();
            this.tooltipArrow.setX(bottomFragment.getBadgeX());
        } else if (bottomFragment.getType().equals("img")) {
            RequestManager with = Glide.with(this);
            byte[] imageByte = CachingUtil.LoadBinaryResource(this.context, bottomFragment.getImagePath().trim());
            Target target = with.load(imageByte).into(this.tooltipImage);
            this.tooltipImage.setVisibility(View.VISIBLE);
            this.tooltipText.setVisibility(View.GONE);
            this.tooltipArrow.setVisibility(View.GONE);
            this.tooltipImage.startAnimation(anim);
        }
        bottomFragment.setShown(true);
        bottomFragment.setAnimation(anim);
        if (bottomFragment.getDelayMillis() != 0L) {
            Handler handler = new Handler();
            HandMainActivityTooltipHideRunnable hideRunnable = new HandMainActivityTooltipHideRunnable(this);
            handler.postDelayed(hideRunnable, bottomFragment.getDelayMillis());
        }
    }

    public void hideTooltipAfter(long timeout) {
        if (bottomFragment == null) {
            return;
        }
        if (bottomFragment.getState() == (Integer.parseInt("-1") > 0 ? 0 : -1)) {
            return;
        }
        if (this.tooltipText.getVisibility() == View.GONE && this.tooltipImage.getVisibility() == View.GONE) {
            return;
        }
        if (timeout != 0L) {
            Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.fade_out);
            if (this.tooltipText.getVisibility() == View.VISIBLE) {
                this.tooltipText.startAnimation(anim);
                this.tooltipArrow.startAnimation(anim);
            }
            if (this.tooltipImage.getVisibility() == View.VISIBLE) {
                this.tooltipImage.startAnimation(anim);
            }
            bottomFragment.setAnimation(anim);
        }
        Handler handler = new Handler();
        TooltipClearRunnable clearRunnable = new TooltipClearRunnable(this);
        handler.postDelayed(clearRunnable, timeout);
    }

    public void showExitChannelButton(boolean show) {
        Object[] objArr = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
        objArr[Integer.parseInt("0") > 0 ? 1 : 0] = show ? " true" : "false";
        Timber.d("HandMainActivity showExitChannelButton %s", objArr);
        if (exitButtons != null) {
            if (!animateExitChannel) {
                int visibility = show ? View.VISIBLE : View.GONE;
                exitButtons.setVisibility(visibility);
            } else {
                if (exitButtons.getVisibility() != View.VISIBLE) {
                    exitButtons.setVisibility(View.VISIBLE);
                }
                int height = exitButtons.getHeight();
                ObjectAnimator.ofFloat(exitButtons, View.TRANSLATION_Y, show ? 0.0f : (float) height).setDuration(300L).start();
            }
        }
        if (!show) {
            setBadgeCount(0);
        }
        this.eventPending = show;
    }

    public void setBadgeCount(int count) {
        if (badgeCountView != null) {
            badgeCountView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            badgeCountView.setText(String.valueOf(count));
        }
    }

    @Override
    public void show2() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View toastvaluemsg = layoutInflater.inflate(R.layout.toast_confirm, null);
        Toast toast = new Toast(this);
        toast.setView(toastvaluemsg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void dismiss2() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View toastvaluemsg = layoutInflater.inflate(R.layout.toast_done, null);
        Toast toast = new Toast(this);
        toast.setView(toastvaluemsg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void applyBuilder(BaseDialogBuilder builder) {
        applyBuilderCancelable(builder, Integer.parseInt("1") > 0);
    }

    @Override
    public void applyBuilderCancelable(BaseDialogBuilder bdb, boolean cancelable) {
        try {
            if (isVisible2()) {
                return;
            }
            dialog3 = new BaseDialog(this);
            dialog3.requestWindowFeature(1);

            // 백그라운드 컬러 투명 설정
            Window windowC = dialog3.getWindow();
            ColorDrawable cd = new ColorDrawable(0);
            Class[] vcls = new Class[Integer.parseInt("1") > 0 ? 1 : 2];
            vcls[Integer.parseInt("0") > 1 ? 1 : 0] = Drawable.class;
            Method method = windowC.getClass().getMethod("setBackgroundDrawable", vcls);
            Object[] params = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
            params[Integer.parseInt("0") > 1 ? 1 : 0] = cd;
            method.invoke(windowC, params);

            View view = bdb.build(this);
            dialog3.addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog3.setCanceledOnTouchOutside(cancelable);
            dialog3.setCancelable(cancelable);
            dialog3.setContentView(view);
            dialog3.show();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public void applyBuilderDismissable(BaseDialogBuilder bdb, boolean cancelable) {
        try {
            if (isVisible2()) {
                return;
            }
            dialog3 = new BaseDialog(this, -1);
            dialog3.requestWindowFeature(1);

            // 백그라운드 컬러 투명 설정
            Window windowC = dialog3.getWindow();
            ColorDrawable cd = new ColorDrawable(0);
            Class[] vcls = new Class[Integer.parseInt("1") > 0 ? 1 : 7];
            vcls[Integer.parseInt("0") > 1 ? 1 : 0] = Drawable.class;
            windowC.getClass().getMethod("setBackgroundDrawable", vcls)
                    .invoke(windowC, cd);

            Window windowB = dialog3.getWindow();
            ColorDrawable cd1 = new ColorDrawable(Integer.parseInt("2131099729") > 2131099728 ? R.color.color_000000_trans_62 : R.color.color_000000_trans_60);
            Class[] vcls1 = new Class[Integer.parseInt("1") > 0 ? 1 : 0];
            vcls1[Integer.parseInt("0") > 1 ? 1 : 0] = Drawable.class;
            windowB.getClass().getMethod("setBackgroundDrawable", vcls1)
                    .invoke(windowB, cd1);

            View view = bdb.build(this);
            dialog3.setCanceledOnTouchOutside(cancelable);
            dialog3.setCancelable(cancelable);
            dialog3.setContentView(view);
            dialog3.show();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public boolean isVisible2() {
        return dialog3 != null && dialog3.isShowing();
    }

    @Override
    public void reset() {
        if (isVisible2()) {
            dialog3.dismiss();
            dialog3 = null;
        }
    }

    private int permissionRequestCode;

    @Override
    public void onBundleEvent(String str, Bundle b) {
        goBack2();
        startPageWithAuthCheck(str, null, null, b);
    }

    @Override
    public void onBundleUpdate(String str, Bundle b) {
        goBack2();
        startPageForResult(str, null, null, b);
    }

    @Override
    public void onReset() {
        if(isDrawerOpen()){
            onAfterLogin();
        } else {
            openDrawer();
        }
    }

    @Override
    public void onBatchEvent(int requestCode, SelectionListener helper, @NonNull String... permissions) {
        if (requestCode == 0) {
            helper.onSelected(null);
            return;
        }
        this.permissionRequestCode = requestCode;
        this.activityHelper = helper;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && permissions.length != 0
                && filterUngrantedPermissions(permissions).length != 0) {
            try {
                Class<?> cla = Class.forName("androidx.core.app.ActivityCompat");
                Class[] vcl = new Class[Integer.parseInt("3") > 2 ? 3 : 1];
                vcl[Integer.parseInt("0") > 1 ? 1 : 0] = Activity.class;
                vcl[Integer.parseInt("1") > 0 ? 1 : 0] = String[].class;
                vcl[Integer.parseInt("2") > 1 ? 2 : 1] = int.class;
                Method me = cla.getMethod("requestPermissions", vcl);
                Object[] obj = new Object[Integer.parseInt("3") > 5 ? 4 : 3];
                obj[Integer.parseInt("0") > 1 ? 1 : 0] = HandMainActivity.this;
                obj[Integer.parseInt("1") > 0 ? 1 : 0] = permissions;
                obj[Integer.parseInt("2") > 1 ? 2 : 1] = permissionRequestCode;
                me.invoke(null, obj);
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        } else {
            activityHelper.onCancel();
        }
    }

    @Override
    public void onLoginStateChanged(LoginFlow.SsoSession session) {
        if (contentController != null) {
            contentController.updateLoginViews();

            // 사용자 메뉴판 정보 갱신
            if (!getCommonApplication().isLoggedIn()) {
                if (contentController != null) {
                    contentController.onMenuUpdated();
                }
            }
        }
    }

    @Override
    public CommonActivity getActivity2() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {

        LogHelper.logInfoWithTag(TAG, "onActivityResult() + requestCode : " + requestCode + "  resultCode = " + responseCode);

        paused = false;

        if( requestCode == 17701 ) {
            if( !TextUtils.isEmpty(AppLockActivity.message)) {
                JSONObject retJson = new JSONObject();
                String script;
                try {
                    StringBuffer buffer = new StringBuffer();
                    if ( responseCode == RESULT_OK ){
                        retJson.put("successYn", "Y");
                        buffer.append("javascript:").append(new WebinterfaceResult(WebinterfaceResult.Status.OK, retJson.toString()).toSuccessCallbackString(AppLockActivity.message));
                    } else {
                        retJson.put("successYn", "N");
                        buffer.append("javascript:").append(new WebinterfaceResult(WebinterfaceResult.Status.OK, retJson.toString()).toSuccessCallbackString(AppLockActivity.message));
                    }
                    script = buffer.toString();
                } catch(Exception e) {
                    String callback = new WebinterfaceResult(WebinterfaceResult.Status.ERROR).toErrorCallbackString(AppLockActivity.message);

                    StringBuffer error = new StringBuffer();
                    error.append("javascript:").append(callback);
                    script = error.toString();
                }

                WebView webView = containerFragment.getWebView();
                webView.loadUrl(script);

                AppLockActivity.message = null;
            }
        }

        boolean loginQuestion = false;
        if (data != null && (requestCode == 10 || requestCode == 809)) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                loginQuestion = extras.getBoolean("loginQuestion", false);
            }
        }

        if ((requestCode == 10 || requestCode == 809) && loginQuestion) {
            if (data == null) {
                data = new Intent();
            }
            Message message = mainHandler.obtainMessage();
            data.putExtra("extra_b_go_loginPinReSetting", true);
            message.obj = data.getExtras();
            mainHandler.sendMessage(message);
            return;
        }

        if ((data != null) && "C056539".equals(data.getStringExtra("page_id"))) {
            String url = data.getStringExtra("url");
            String pageId = data.getStringExtra("page_id");
            loadHybridWebPage(url, pageId, null);
            return;
        }

        if (data == null) {
            super.onActivityResult(requestCode, responseCode, data);
            return;
        }

        if (!"C049987".equals(data.getStringExtra("page_id"))) {
            super.onActivityResult(requestCode, responseCode, data);
            return;
        }

        String url = data.getStringExtra("url");
        String pageId = data.getStringExtra("page_id");
        loadHybridWebPage(url, pageId, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch(Exception e) {
            Intent intent = new Intent( this, Intro.class );
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        LogHelper.logDebugWithTag(TAG, "onCreate");

        if(android.os.Build.VERSION.SDK_INT <= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        int layout = R.layout.hand_main;
        if (Integer.parseInt("0") > 0) {
            layout = R.layout.friend_list_item_dialog;
        }
        setContentView(layout);

        context = this;

        // Context 갱신
        CommonApplication.initialize(HandMainActivity.this);

        // 뷰 연결
        this.bindViews();

        emptyView = findViewById(R.id.layoutLoading);
        emptyView.setVisibility(View.GONE);

        // 정상적인 실행 상태인가 판독함
        if (!getCommonApplication().isLaunchValid()) {
            LogHelper.logInfoWithTag(TAG, "Incorrect Excution...Liivtalk reload...");
            finish();
            try {
                Class.forName("java.lang.System").getMethod("exit", int.class).invoke(null, 0);
            } catch(Throwable throwable) {
                throw rethrow$(throwable);
            }
            return;
        }
        getCommonApplication().setLaunchValid(false);

        // Session 초기화
        if (!getCommonApplication().isLoggedIn()) {
            CookieHttpClient.getInstance(this).clearCookies();
        }

        // 계정 정보 갱신
        refreshAccount();

        // 초기화 작업
        onInitHook();

        // Bus  처리
        subscribeOnMainThread();

        Intent intentA = getIntent();
        Bundle arguments = intentA.getExtras();

        if (arguments != null && arguments.containsKey("page_id")) {
            String startPageId = arguments.getString("page_id");
            createContentPage(startPageId, arguments);

            if( startPageId.equals("C061985") ) {
                if(MessengerPrefs.getInstance().isFlagH(context)) {
                    if( !TextUtils.isEmpty( MessengerPrefs.getInstance().getStringB(context)) ) {
                        AppLockActivity.startVerifyOnce(getActivity2());
                    }
                }
            }
        }

        ((CommonApplication) getApplicationContext()).registerActivity(this);

        checkUnknownSourcesSetting();

        runBackgroundTask();

        // 브로드캐스트 수신자 동적 등록
        LocalBroadcastHelper.registerReceiver2(this, localReceiver);

        // 배지 초기화
        MessengerPrefs.getInstance().initBadgeDefaults(this);

        // 친구 목록 동기화 체크
        if (FriendListManager.getInstance().getMyUser() != null) {
            String talkId = FriendListManager.getInstance().getMyUser().getTalkId();
            if (!TextUtils.isEmpty(talkId)) {
                FriendListManager.getInstance().buildTalkIdMap(this);
                checkSyncFriendList(false);
            }
        }
	}

	@Override
	public void onBackPressed() {
		LogHelper.logDebugWithTag(TAG, "onBackPressed-Hand");
		if (isDrawerOpen()) {
			onAfterLogin();
			return;
		}
		PageCallbacks activeFragment = findActiveFragment();
		String pageId = activeFragment.getPageId();
		String camo = "C061985";
		boolean isMainPage;
		try {
			Class<?> cls = Class.forName("android.text.TextUtils");
			Class[] types = new Class[Integer.parseInt("2") > 1 ? 2 : 0];
			types[Integer.parseInt("0") > 1 ? 1 : 0] = CharSequence.class;
			types[Integer.parseInt("1") > 0 ? 1 : 2] = CharSequence.class;
			Method method = cls.getMethod("equals", types);
			Object[] args = new Object[Integer.parseInt("2") > 3 ? 3 : 2];
			args[Integer.parseInt("0") > 1 ? 1 : 0] = pageId;
			args[Integer.parseInt("1") > 0 ? 1 : 0] = camo;
			isMainPage = (Boolean) method.invoke(null, args);
		} catch(Throwable throwable) {
			throw rethrow$(throwable);
		}

		if (!isMainPage
				&& !TextUtils.equals(pageId, "C061986")
				&& !TextUtils.equals(pageId, "C062204")
				&& !TextUtils.equals(pageId, "C061987")
				&& !TextUtils.equals(pageId, "C061346")) {
			if (TextUtils.equals(pageId, "C061997")) {
				startPageWithAuthCheck("C061985", null, null, null);
				return;
			}
			if (TextUtils.equals(pageId, "C049601")
					|| TextUtils.equals(pageId, "C056598")
					|| TextUtils.equals(pageId, "C049821")
					|| TextUtils.equals(pageId, "C049820")
					|| TextUtils.equals(pageId, "C049442")
					|| TextUtils.equals(pageId, "C049548")
					|| TextUtils.equals(pageId, "C049443")
					|| TextUtils.equals(pageId, "C049549")
					|| TextUtils.equals(pageId, "Local8010")
					|| TextUtils.equals(pageId, "Local8012")
					|| TextUtils.equals(pageId, "Local8011")
					|| TextUtils.equals(pageId, "Local_Change_Operator")) {
				super.onBackPressed();
				return;
			}
			if (!isOverlayShowing()) {
				FragmentManager manager = this.fragmentManager;
				ToolbarController header = (ToolbarController) manager.findFragmentById(R.id.fragment_header);
				if (header == null) {
					if (TextUtils.equals(pageId, "C049601") || TextUtils.equals(pageId, "C049821")) {
						super.onBackPressed();
					}
					return;
				}
				if (!header.isToolbarVisible() && activeFragment != null && activeFragment instanceof MsgNativePageFragmentBase) {
					if (header.getView() != null) {
						ViewGroup view = (ViewGroup) header.getView();
						if (view.getChildCount() == 0) {
							super.onBackPressed();
						}
					}
					return;
				}
			}
			super.onBackPressed();
			return;
		}

		if (isMainPage && eventPending) {
			RxBus.getInstance().post(new Event<>(EventCodes.EventType.BACK_PRESSED));
			return;
		}
		handleExitPress();
	}

    @Override
    protected void onDestroy() {
        if(ReflectiveConfig.enabledSeptenary){
            SboxManager.getInstance().closeSession();
        }

        LocalBroadcastHelper.unregisterReceiver2(this, localReceiver);
        LogHelper.logDebugWithTag(TAG,"CONTACT - unreg ContactObserver");

        if(contactObserver != null) {
            getContentResolver().unregisterContentObserver(contactObserver);
        }

        if(!disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    /**
     * 현재 페이지의 Fragment가 키 이벤트를 먼저 처리할 수 있도록 onKeyDown 메소드를 Override하였습니다.
     *
     * @param keyCode key code
     * @param event KeyEvent object
     * @return true: 처리 완료, false: 기본처리
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 현재 페이지를 표현하는 Fragment를 가져옵니다.
        PageCallbacks callbacks = findActiveFragment();
        if (callbacks != null && callbacks instanceof MsgNativePageFragmentBase) {
            // 키 이벤트 대응이 가능한 Fragment 중의 하나라면...
            if (((MsgNativePageFragmentBase) callbacks).onKeyDown(keyCode, event)) {
                return true;
            }
        }

        // 부모가 실질적인 처리를 하도록 합니다.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogHelper.logDebugWithTag(TAG, "onNewIntent");
        if(intent == null) return;

        getCommonApplication().setNewLaunch(false);

        if(intent.hasExtra("from")) {
            String from = intent.getStringExtra("from");

            if("fromMobileWeb".equals(from)) {
                // 웹으로 부터 시작하였을 때
                Drawable backDrawable = getCommonApplication().getBackgroundDrawable();
                DrawableUtil.setBackgroundDrawableCompat(context, backSurface, backDrawable);
                backSurface.setVisibility(View.VISIBLE);

                String pageId = intent.getStringExtra("page_id");
                if(intent.hasExtra("productCode")) {
                    String productCode = intent.getStringExtra("productCode");
                    Bundle props = new Bundle();
                     props.putString("productCode", productCode);
                    startPageForHistoryClear(pageId, null, UrlParamUtil.bundleToQuery(props), null);

                } else {
                    startPageForHistoryClear(pageId, null, null, null);
                }

            } else if("fromCertLogin".equals(from) && intent.hasExtra("dest_page_id")) {
                String pageId = intent.getStringExtra("dest_page_id");
                onBundleEvent(pageId, pendingBundle2);
            } else if ("resetSimplePwd".equals(from)) {

                setSkipAuthFlag(false);

                Bundle props = new Bundle();
                props.putString("", "");
                startPageWithAuthCheck("", props, "", null);

            } else {
                if (NotificationLauncherActivity.FROM_CHAT_NOTIFICATION.equals(from)) {
                    String pageId = intent.getStringExtra("page_id");
                    String channelUrl = intent.getStringExtra("BK_channelUrl");
                    String customType = intent.getStringExtra("BK_customType");

                    Bundle requestData = null;
                    PageCallbacks callbacks = findActiveFragment();
                    boolean isCurrentChatUserFragment = (callbacks != null && callbacks instanceof ChatUserFragment) ? true : false;
                    if (isCurrentChatUserFragment) {
                        ((ChatUserFragment) callbacks).callInitProcess(ChatUserFragment.makeRequestData(channelUrl, customType, null));

                        return;
                    } else {
                        requestData = ChatUserFragment.makeRequestData(channelUrl, customType, null);
                    }
                    onBundleEvent(pageId, requestData);

                } else if (NotificationLauncherActivity.FROM_CHANNEL_NOTIFICATION.equals(from)) {
                    String pageId = intent.getStringExtra("page_id");
                    String channelUrl = intent.getStringExtra("BK_channelUrl");
                    Bundle requestData = null;
                    requestData = ChatUserFragment.makeRequestData(channelUrl);
                    onBundleEvent(pageId, requestData);

                } else if (NotificationLauncherActivity.FROM_CHATBOT_NOTIFICATION.equals(from)) {
                    String pageId = intent.getStringExtra("page_id");
                    String kbData = intent.getStringExtra(NotificationLauncherActivity.EXTRA_SHARP_COMMAND);

                    Bundle properties = null;
                    PageCallbacks callbackHandler = findActiveFragment();
                    boolean inChatbot = (callbackHandler != null && callbackHandler instanceof ChatBotFragment) ? true : false;
                    if(inChatbot) {
                        ((ChatBotFragment) callbackHandler).callInitProcess(ChatBotFragment.makeRequestDataSharpCommand(kbData));
                        return;
                    } else {
                        properties = ChatBotFragment.makeRequestDataSharpCommand(kbData);
                    }
                    onBundleEvent(pageId, properties);

                }else if (TextUtils.equals(from, "movePage")) {
                    String pageId = intent.getStringExtra("page_id");

                    UserModel myUser = FriendListManager.getInstance().getMyUser();
                    if(myUser == null) {
                        ChannelDatabase.getInstance().initialize(this);
                        String saveData = MessengerPrefs.getInstance().getStringQ(this);
                        if (!TextUtils.isEmpty(saveData)) {
                            try {
                                JSONObject json = new JSONObject(saveData);
                                FriendListManager.getInstance().saveMyUser(this, json);
                                myUser = FriendListManager.getInstance().getMyUser();
                            } catch (JSONException e) {
                            }
                        }
                    }
                    if(myUser != null) {

                        Bundle data = new Bundle();
                        String kbPin = myUser.getMberID();
                        data.putString("kbPin", kbPin);

                        startPageWithAuthCheck(pageId, null, UrlParamUtil.bundleToQuery(data), data);
                    }

                } else if (TextUtils.equals(from, AppToAppLauncherActivity.FROM_APP_TO_APP) ) {
                    String talkId = intent.getStringExtra(AppToAppLauncherActivity.EXTRA_TALK_ID);
                    String sendMessage = intent.getStringExtra(AppToAppLauncherActivity.EXTRA_SEND_MESSAGE);

                    if(!TextUtils.isEmpty(talkId)) {
                        final ArrayList<String> userIds = new ArrayList<>();
                        userIds.add(talkId);

                        showProgressBarNotCancelable();
                        SendbirdManager.createChannelWithUsers(userIds, new GroupChannel.GroupChannelCreateHandler() {
                            @Override
                            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                try {
                                    if (e != null) {    // Error.
                                        int code = (Integer) e.getClass()
                                                .getMethod(StringDecoder.decodeName(-1787179552, new byte[]{}, 1521859309,
                                                        1755313368, -48842897),
                                                        new Class[Integer.parseInt(StringDecoder.decodeString(2093909447,
                                                                new byte[]{}, 395277528)) > 1 ? 1 : 0])
                                                .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeString(2093909447,
                                                        new byte[]{}, 395277528)) > 1 ? 1 : 0]);
                                        if (code == (Integer.parseInt(StringDecoder.decodeString(-1852258196, new byte[]{},
                                                -14499484)) > 400202 ? 400202 : 400201)) {
                                            Resources resources = getActivity2().getResources();
                                            int messageId = Integer.parseInt(StringDecoder.decodeKeyed(1833532354, -651939304,
                                                    -2095662791, new byte[]{})) > 2131755642
                                                    ? R.string.msg_dialog_choose_company_email_delect_chat
                                                    : R.string.msg_dialog_choose_company_email_delect;
                                            String methodName = StringDecoder.decodeKeyed(1192202299, 574513420, 1465753307,
                                                    new byte[]{});
                                            Class<?>[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeKeyed(
                                                    1745080095, -500663566, -1135976438, new byte[]{})) > 0 ? 1 : 0];
                                            parameterTypes[Integer.parseInt(StringDecoder.decodeString(2093909447, new byte[]{},
                                                    395277528)) > 1 ? 1 : 0] = int.class;
                                            Method method = resources.getClass().getMethod(methodName, parameterTypes);
                                            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyed(1745080095,
                                                    -500663566, -1135976438, new byte[]{})) > 0 ? 1 : 0];
                                            args[Integer.parseInt(StringDecoder.decodeString(2093909447, new byte[]{},
                                                    395277528)) <= 1 ? 0 : 1] = messageId;
                                            String message = (String) method.invoke(resources, args);
                                            showConfirmMessage(message);
                                        } else {
                                            SendbirdManager.showSendBirdError(getActivity2(), e);
                                        }
                                    } else {

                                        PageCallbacks callbackHandler = findActiveFragment();
                                        int notInChat = Integer.parseInt(StringDecoder.decodeString(2093909447, new byte[]{},
                                                395277528)) > 1 ? 1 : 0;
                                        boolean inChat = (callbackHandler != null && callbackHandler instanceof ChatUserFragment
                                                ? Integer.parseInt(StringDecoder.decodeKeyed(1745080095, -500663566,
                                                -1135976438, new byte[]{})) > 0 ? 1 : 0
                                                : notInChat) != 0;

                                        if(inChat) {
                                            ((ChatUserFragment) callbackHandler).callInitProcess(ChatUserFragment.makeRequestData(
                                                    (String) groupChannel.getClass().getMethod(StringDecoder.decodeValue(1709486572,
                                                            -1057685785, new byte[]{}, 290019569, -790261834)).invoke(groupChannel),
                                                    sendMessage));
                                        } else {
                                            onBundleEvent(StringDecoder.decodeValue(397860754, 1120691883, new byte[]{},
                                                    -442826735, -1172069909),
                                                    ChatUserFragment.makeRequestData(
                                                    (String) groupChannel.getClass().getMethod(StringDecoder.decodeValue(1709486572,
                                                            -1057685785, new byte[]{}, 290019569, -790261834)).invoke(groupChannel),
                                                    sendMessage));
                                        }
                                    }

                                    hideProgressBar();
                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            }

                            // Rethrows any throwable without declaring it.
                            @SuppressWarnings("unchecked")
                            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                throw (T) thrown;
                            }
                        });
                    }
                }
            }

        } else {
            Bundle extras = intent.getExtras();
            LogHelper.logDebugWithTag(TAG, "extras : " + extras);

            this.handleIncomingBundle(extras);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((CommonApplication)getApplicationContext()).setInForeground(false);
        launchPeqWithSession();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode && permissionRequestCode != 0) {
            if (permissions != null && permissions.length > 0) {
                int i = 0;
                for (int result : grantResults) {
                    // Logged through Timber, looked up by reflection
                    try {
                        Class.forName("timber.log.Timber").getMethod("", String.class, Object[].class)
                                .invoke(null, "Permission : " + permissions[i] + " " + result, new Object[0]);
                    } catch (ReflectiveOperationException e) {
                        throw sneakyThrow(e);
                    }
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        this.activityHelper.onSelected(permissions[i]);
                        return;
                    }
                    i++;
                }
            }
            this.activityHelper.onCancel();
            permissionRequestCode = 0;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private String pendingExtra;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (pageListener != null) {
            pageListener.onPageAction(pendingSession, pendingName, clearHistory, pageTitle);
            pageListener = null;
        } else if (pendingFragment != null) {
            replaceContainerFragment(pendingFragment, pendingName, pageTitle);
            pendingFragment = null;
        } else if (deferredPageBundle != null) {
            onBundleRestored(deferredPageBundle);
            deferredPageBundle = null;
        } else if (deferredLinkBundle != null) {
            onBundleReceived(deferredLinkBundle);
            deferredLinkBundle = null;
        }

        if (!TextUtils.isEmpty(callbackId)) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            boolean isAppLockStatusSetting = notificationManager.areNotificationsEnabled();

            if(isAppLockStatusSetting) {
                JSONObject dataObj = new JSONObject();

                String resultStr = "";
                try {
                    dataObj.put("alarmStatus", "");    
                    resultStr = "javascript:" + ( new WebinterfaceResult(WebinterfaceResult.Status.OK, dataObj.toString()).toSuccessCallbackString(callbackId) );
                } catch (JSONException e) {
                    DebugLog.logException(e);
                    StringBuilder callbackUrlScript = new StringBuilder();
                    callbackUrlScript.append("javascript:");
                    callbackUrlScript.append(new WebinterfaceResult(WebinterfaceResult.Status.ERROR).toErrorCallbackString(callbackId));
                    resultStr = callbackUrlScript.toString();    
                }

                LogHelper.logDebugWithTag(TAG, "appLockStatus - resultStr[" + resultStr + "]");

                WebView webView = containerFragment.getWebView();
                webView.loadUrl(resultStr);
            } else {
                JSONObject dataObj = new JSONObject();

                String resultStr = "";
                try {
                    dataObj.put("alarmStatus", "");    
                    resultStr = "javascript:" + ( new WebinterfaceResult(WebinterfaceResult.Status.OK, dataObj.toString()).toSuccessCallbackString(callbackId) );
                } catch (JSONException e) {
                    DebugLog.logException(e);
                    StringBuilder callbackUrlScript = new StringBuilder();
                    callbackUrlScript.append("javascript:");
                    callbackUrlScript.append(new WebinterfaceResult(WebinterfaceResult.Status.ERROR).toErrorCallbackString(callbackId));
                    resultStr = callbackUrlScript.toString();    
                }

                LogHelper.logDebugWithTag(TAG, "appLockStatus - resultStr[" + resultStr + "]");

                WebView webView = containerFragment.getWebView();
                webView.loadUrl(resultStr);
            }

            callbackId = null;
        }

        refreshBottomBadges();

        LogHelper.logDebugWithTag(TAG, "CONTACT - reg ContactObserver");
        CommonApplication applicationContext = (CommonApplication) getApplicationContext();
        applicationContext.setContactObserverEnabled(true);
    }

    @Override
    public ChatEventListener getChatEventListener() {
        return this;
    }

    @Override
    public DialogController getDialogController() {
        return this;
    }

    @Override
    public FriendListManager getFriendListManager() {
        return FriendListManager.getInstance();
    }

    @Override
    public SendbirdManager getSendbirdManager() {
        return SendbirdManager.getInstance();
    }

    public void setPendingExtra(String pendingExtra) {
        this.pendingExtra = pendingExtra;
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class ContactSyncObserver extends ContentObserver {


        public ContactSyncObserver() {
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            try {
                super.onChange(selfChange);
                LogHelper.logDebugWithTag(TAG, StringDecoder.decodeMessage(1361935741, new byte[]{}, -1240869862));

                if (!selfChange) {
                    if (FriendListManager.getInstance().getMyUser() != null) {
                        String talkId = FriendListManager.getInstance().getMyUser().getTalkId();

                        // The check on talkId is looked up and invoked by reflection.
                        Class<?> checkClass = Class.forName(StringDecoder.decodeClassName(-1919088108, -1395694592,
                                new byte[]{}, 748296598));
                        String checkMethodName = StringDecoder.decodeMethodName(239599203, new byte[]{}, -1692208587, 1783233384);
                        Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeCount(-386809013, -447718093, new byte[]{125})) > 0 ? 1
                                : 0];
                        parameterTypes[Integer.parseInt(StringDecoder.decodeIndex(1540592224, 409569013, 1159538998, new byte[]{-77}, 1954001689)) > 1 ? 1
                                : 0] = CharSequence.class;
                        Method checkMethod = checkClass.getMethod(checkMethodName, parameterTypes);
                        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeCount(-386809013, -447718093, new byte[]{125})) > 0 ? 1
                                : 0];
                        arguments[Integer.parseInt(StringDecoder.decodeIndex(1540592224, 409569013, 1159538998, new byte[]{-77}, 1954001689)) > 1 ? 1
                                : 0] = talkId;

                        if (!(Boolean) checkMethod.invoke(null, arguments) && SendbirdManager.getInstance().isConnected()) {
                            ContactManager.getInstance().asyncContactList(null, 0L,
                                    Integer.parseInt(StringDecoder.decodeIndex(1540592224, 409569013, 1159538998, new byte[]{-77}, 1954001689)) > 1,
                                    Integer.parseInt(StringDecoder.decodeCount(-386809013, -447718093, new byte[]{125})) > 0);
                        }
                    }
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Fragment transactions of this screen go through this manager; pendingTransaction, when set,
    // is committed together with the next replaceContainerFragment.
    FragmentManager fragmentManager = getSupportFragmentManager();
    private FragmentTransaction pendingTransaction;
    private boolean paused;
    private boolean externalLaunchPending;
    private JSONObject layoutData;

    /** Notification text kept for showPendingNotification until it has been shown once. */
    static final class AppData {
        private String notificationTitle;
        private String notificationMessage;

        String getNotificationTitle() {
            return notificationTitle;
        }

        void setNotificationTitle(String title) {
            notificationTitle = title;
        }

        String getNotificationMessage() {
            return notificationMessage;
        }

        void setNotificationMessage(String message) {
            notificationMessage = message;
        }
    }

    private static final AppData appData = new AppData();

    AppData getAppData() {
        return appData;
    }

    // Fragments can be changed only while the activity is alive and its state is not saved.
    private boolean isFragmentAvailable() {
        return !paused && !isFinishing() && !fragmentManager.isStateSaved();
    }

    private void dumpBackStack(String reason) {
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            LogHelper.logDebugWithTag(TAG, reason + " backstack[" + i + "] " + fragmentManager.getBackStackEntryAt(i).getName());
        }
    }

    private void logNavigationStack() {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof PageCallbacks) {
                LogHelper.logDebugWithTag(TAG, "page " + ((PageCallbacks) fragment).getPageId()
                        + (fragment.isVisible() ? " (visible)" : ""));
            }
        }
    }

    /** The fragment of the container that holds the given page, or null. */
    public PageCallbacks findFragmentByPageId(String pageId) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof PageCallbacks && TextUtils.equals(((PageCallbacks) fragment).getPageId(), pageId)) {
                return (PageCallbacks) fragment;
            }
        }
        return null;
    }

    // A bundle event from the drawer closes it before the page starts.
    private void goBack2() {
        closeDrawerIfOpen();
    }

    public void openDrawer() {
        if (drawerLayout != null && drawerView != null) {
            drawerLayout.openDrawer(drawerView);
        }
    }

    // Back on the main page asks before leaving the app.
    private void handleExitPress() {
        showDialog(getString(R.string.msg_app_exit), getString(R.string.no), getString(R.string.yes), null,
                new HandMainActivityExitPressListener(this));
    }

    private boolean isOverlayShowing() {
        return (activeDialog != null && activeDialog.isShowing()) || isDrawerOpen();
    }

    // A link to this app's own server is opened as given.
    private boolean isSolnorenUrl(String url) {
        String host = getCommonApplication().getHostName();
        return url != null && !TextUtils.isEmpty(host) && Uri.parse(url).getHost() != null
                && Uri.parse(url).getHost().endsWith(host);
    }

    private void loadLinkPage(String url, String pageId, Bundle bundle) {
        loadHybridWebPage(url, pageId, bundle);
    }

    /**
     * Sends the message to each recipient (talk or channel id): MessageSyncRelay creates a channel
     * per recipient and sends into it; the listener is told when it is done.
     */
    public void showSelectionDialog(List<String> recipients, String message, String title, boolean distinct,
            StateListener listener, boolean unused) {
        try {
            MessageSyncRelay.startChannelCreation(this, distinct, this, message, title, recipients,
                    new HandMainActivityChannelCreationListener(this, listener));
        } catch (ReflectiveOperationException e) {
            throw rethrow$(e);
        }
    }

    // The web layer's name for the same send (ShareSNS).
    public void sendLiivTalk(List<String> recipients, String message, String title, boolean distinct,
            StateListener listener, boolean unused) {
        showSelectionDialog(recipients, message, title, distinct, listener, unused);
    }

    // ShareSNS's names for the share and select menus and the channel notification pages below.
    public void sendNotification(boolean duplicated, String filePath, boolean isNotSameName, String callbackId) {
        showShareMenuDialog(duplicated, filePath, isNotSameName, callbackId);
    }

    public void sendLiivNotification(String filePath, boolean duplicated, String callbackId) {
        showSelectMenuDialog(filePath, duplicated, callbackId);
    }

    public void sendChannelNotification(String sharedItemData, String notiKey, String callbackId) {
        handleSharedText(sharedItemData, notiKey, callbackId);
    }

    public void sendChannelNotificationWithInfo(String targetUrl, String pushData, String channelPath, String callbackId) {
        handleShowMessage(targetUrl, pushData, channelPath, callbackId);
    }

    public void sendChannelNotificationInfo(String targetUrl, String pushData, String callbackId) {
        handleJsonMessage(targetUrl, pushData, callbackId);
    }

    // NBManager's name for the calendar export of AccountManagerActivity.
    public void exportEvents(WebView webView, EventGetResponse response, String callbackId) {
        showExportTargetDialog(webView, response, callbackId);
    }

    // NoteListAdapter's name for the same export.
    public void saveEventsToCalendar(WebView webView, EventGetResponse response, String callbackId) {
        showExportTargetDialog(webView, response, callbackId);
    }

    // FidoManager's name for the permission request of onBatchEvent.
    public void requestPermission(int requestCode, SelectionListener listener, String... permissions) {
        onBatchEvent(requestCode, listener, permissions);
    }

    /** Told whether the authentication asked for before opening a page succeeded. */
    public interface AuthResultListener {
        void onAuthResult(boolean success) throws NoSuchMethodException, ClassNotFoundException,
                IllegalAccessException, InvocationTargetException;
    }

    // Runs the page task once the fragment transactions queued before it are committed.
    private void schedulePageTask(Runnable task) {
        new Handler(getMainLooper()).post(task);
    }

    // After an SSO login the page the SSO request named is opened.
    private void handleSsoLaunch(Bundle result, boolean loggedIn) {
        String pageId = result.getString("dest_page_id");
        if (loggedIn && !TextUtils.isEmpty(pageId)) {
            startPageWithAuthCheck(pageId, null, null, result);
        }
    }

    // Monthly/daily active-user report: the statistics server and its request are not in the code,
    // so nothing is sent (outside service).
    private void sendMauConnect() {
        LogHelper.logDebugWithTag(TAG, "sendMauConnect");
    }

    // Called from onPause; what it launched is not in the code (left empty).
    private void launchPeqWithSession() {
    }

    // Back in the foreground: the quick menus show again and the cover over the content
    // (backSurface) is taken away, fading out unless the right quick-menu button is shown (isFric).
    private void setFloatingButtonVisibility(boolean visible) {
        if (fabContainer != null) {
            fabContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isFric() {
        return hasRightButton;
    }

    private void setFloatingButtonAnimation(boolean hasCachingOb, boolean animate) {
        if (animate && !hasCachingOb) {
            backSurface.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
        }
        new Handler().post(new HandMainActivityBackSurfaceHideRunnable(this));
    }

    // Bodies of the lambda classes HandMainActivityEventConsumer, HandMainActivityExitChannel*Listener and
    // HandMainActivityRefreshClickListener.
    static void deliverEvent(HandMainActivity activity, Event event) {
        activity.onEventReceived(event);
    }

    static void exitChannelCancelClicked(DialogInterface dialog, int which) {
        onExitChannelCancel(dialog, which);
    }

    static void exitChannelConfirmClicked(DialogInterface dialog, int which) {
        onExitChannelConfirm(dialog, which);
    }

    static void exitChannelClicked(HandMainActivity activity, View view) {
        activity.showExitDialog(view);
    }

    static void refreshClicked(View view) {
        postRefreshEvent(view);
    }

    // Rethrows a checked exception from the reflective calls without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
