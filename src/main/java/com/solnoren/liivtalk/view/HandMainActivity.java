package com.solnoren.liivtalk.view;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.KBRelativeLayout;
import com.solnoren.liivtalk.fab.FloatingActionButton;
import com.solnoren.liivtalk.fab.FloatingActionMenu;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialog;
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
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.receiver.local.LocalBroadcastReceiver;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Vector;
import unnamed.AccountInfo;
import unnamed.BaseWebFragment;
import unnamed.BottomFragment;
import unnamed.HybridWebFragment;
import unnamed.IntentCallback;
import unnamed.LogHelper;
import unnamed.PageCallbacks;
import unnamed.PopupController;
import unnamed.SelectionListener;
import unnamed.StringDecoder;
import unnamed.ToolbarController;
import unnamed.TotalMenuFragment;

public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {

    public interface ReflectiveCallback {
        void onResult2(boolean success) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
                InvocationTargetException;
    }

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
    public static final String TAG;

    private AccountInfo accountInfo;
    private int tabIndex;

    View bottomBarView;
    View bottomButtonLayout;
    View headerLeftView;
    View headerRightView;

    private View emptyView;
    private TextView exitCancelView;
    private TextView titleView;

    private boolean isDrawerLocked;

    private SelectionListener activityHelper;

    HybridWebFragment containerFragment;
    BottomFragment bottomFragment;
    ToolbarController dataLoader;

    private FloatingActionMenu mainFabMenu;
    private FloatingActionMenu quickMenuRight;

    private FloatingActionButton leftFab;
    private FloatingActionButton chatFab;
    private View fabContainer;

    TextView badgeText;
    View badgeView;
    ImageView backButton;

    private boolean isTabsVisible;
    private boolean isRefreshing;
    private boolean isFirstLaunch;
    private boolean eventPending;

    KBRelativeLayout contentLayout;
    RelativeLayout backSurface;

    private String callbackId2;

    private DrawerLayout drawerLayout;

    private TotalMenuFragment contentController;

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

    private View drawerView;
    private float drawerSlideOffset;

    private BaseWebFragment hybridFragment;

    private String pageTitle;
    private boolean pageChanged;
    private String currentPageTitle;
    private ViewGroup fragmentContainer;
    View overlayView;
    FrameLayout dimLayout;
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

    private PopupController popupController;
    private String popupPageId;

    Context context = null;

    boolean animateExitChannel = true;

    boolean isBackPressed = false;

    public HashMap<String, Boolean> tabLoadedMap = new HashMap<>();

    private BaseWebFragment.WebViewListener pageListener = null;

    private Fragment pendingFragment = null;
    private Bundle deferredPageBundle = null;
    private Bundle deferredLinkBundle = null;

    private String lastTag = "";
    private String lastPath = "";
    private String lastQuery = "";

    ContentObserver contactObserver = null;

    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 로컬 브로드캐스트 껍데기 (이벤트 발생시 브로드캐스트로 전송 받은 인텐트를 라우팅한다.)
     */
    private LocalBroadcastReceiver localReceiver = new LocalBroadcastReceiver() {
        @Override
        public void onIntentReady(Intent intent, String id) throws ClassNotFoundException, IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            String expectedId = StringDecoder.decodeBytesKeyJ(-1668686046, -1384899432,
                    new byte[]{}, -737885831,
                    -1329270029);
            // 비교 메서드는 이름을 런타임에 복호화하여 리플렉션으로 호출한다.
            Class<?> clazz = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -41746483, -1587151957));
            String methodName = StringDecoder.decodeBytesKeyE(-1001104837, new byte[]{}, -1249212196, -1470305915);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -16592792, 134777042, -874032547,
                    -513956612)) > 1 ? 2 : 1];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(941546023, 1992521028, -45961376, 1616067802, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-785530977, new byte[]{}, 1800936617, 769231499)) > 0 ? 1 : 0] = CharSequence.class;
            Method method = clazz.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -16592792, 134777042, -874032547,
                    -513956612)) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyL(941546023, 1992521028, -45961376, 1616067802, new byte[]{})) > 1 ? 1 : 0] = expectedId;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-785530977, new byte[]{}, 1800936617, 769231499)) > 0 ? 1 : 0] = id;
            if ((Boolean) method.invoke(null, args)) {
                HandMainActivity.this.onAfterLogin();
            }

            String tag = HandMainActivity.TAG;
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

    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        private int lastState = -1;

        @Override
        public void onDrawerClosed(View view) {
            LogHelper.logDebugWithTag(TAG,
                    StringDecoder.decodeBytesKeyL(1754233974, 1269346511, 663434531, 1085582441,
                    new byte[]{}));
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
                InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decodeBytesKeyA(new byte[]{}, 497595849, 1199110817));
                if ((Boolean) imm.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1724487327, -1281220166, -106617993, 704073476),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-119821501, 404266099, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(imm,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-119821501, 404266099, new byte[]{})) <= 1 ? 0 : 1])) {
                    hideKeyboardFromFocus();
                }
                if (contentController != null && contentController == noticeFragment) {
                    noticeFragment.totalMenuOpen();
                }
            } catch (Throwable undeclared) {
                throw rethrowUnchecked(undeclared);
            }
        }

        @Override
        public void onDrawerSlide(View view, float slideOffset) {
            drawerSlideOffset = slideOffset;
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            try {
                LogHelper.logDebugWithTag(TAG,
                        StringDecoder.decodeBytesKeyQ(new byte[]{}, -1492007375, 393421815, 806721266));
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
                    boolean isSameVersion = CachingUtil.CheckVersion(HandMainActivity.this, contentController.getPageId(), new Vector<>());
                    HashMap<String, Boolean> loadedMap = tabLoadedMap;
                    String pageId = contentController.getPageId();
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
                            View menuView = drawerView;
                            menuView.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyE(1650792369,
                                    new byte[]{}, -784251008, 797087778))
                                    .invoke(menuView);
                            if (lastState != newState) {
                                contentController.reloadPage();
                            }
                            lastState = newState;
                            return;
                        }
                    }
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
    BaseWebFragment.WebViewListener contentListener = new BaseWebFragment.WebViewListener() {
        @Override
        public void onPageEvent(BaseWebFragment v, String url, boolean isLoad, String message) {

            BaseWebFragment session = v;

            String currentLeftMenu = contentController.getPageId();

            if (isLoad) {
                if (session.getWebView().getContentHeight() == 0) {
                    return;
                }

                boolean isLoadingPage = message.contains("!loading!");

                if (isLoadingPage) {
                    return;
                }

                if (tabLoadedMap.containsKey(currentLeftMenu)) {
                    tabLoadedMap.put(currentLeftMenu, false);
                }

                dataLoader.onPageLoaded(url);
            } else {
                if ((url.contains("path=") && url.contains("#")) || url.contains("spot/search/centain")) {

                } else {
                    if (!url.contains("file")) {
                        containerFragment.setIsVisitedAsUnvisited();
                    }
                }

                dataLoader.onPageStarted(url);
            }
        }

        @Override
        public void onViewShown(WebView view) {
        }

        @Override
        public void onViewHidden(WebView view) {
        }
    };

    BaseWebFragment.WebViewListener fragmentListener = new BaseWebFragment.WebViewListener() {
        @Override
        public void onPageEvent(BaseWebFragment fragment, String url, boolean isLoad, String message) {
            HandMainActivity.this.contentListener.onPageEvent(fragment, url, isLoad, message);
        }

        @Override
        public void onViewShown(WebView view) {
        }

        @Override
        public void onViewHidden(WebView view) {
        }
    };

    private String currentPageId = null;
}
