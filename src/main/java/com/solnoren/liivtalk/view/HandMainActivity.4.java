package com.solnoren.liivtalk.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.KBRelativeLayout;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.adapter.VHChatListHeaderAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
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
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.BottomFragment;
import unnamed.ByteArrayCodec;
import unnamed.ChatEvent;
import unnamed.EventCodes;
import unnamed.LogHelper;
import unnamed.PageCallbacks;
import unnamed.RxBus;
import unnamed.StringFormatUtils;
import unnamed.ToolbarController;
import unnamed.TotalMenuFragment;

/**
 * Activity that builds a page from cached layout JSON and switches the fragments shown inside the
 * side drawer.
 */
public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {
    public static final String TAG;

    Context context = null;

    ImageView backButton;
    View badgeView;
    KBRelativeLayout contentLayout;
    View headerLeftView;
    View bottomBarView;
    View bottomButtonLayout;
    TextView badgeText;
    View emptyView;
    public ArrayList<VHChatListHeaderAdapter.ChatMainChildItem> chatListHeaderItems = null;


    private DrawerLayout drawerLayout;
    private ViewGroup fragmentContainer;
    private View drawerView;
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

    BottomFragment bottomFragment;
    private String currentPageTitle;
    private boolean eventPending;

    /**
     * @param forceTitle true 이면 layout 의 title 로 currentPageTitle 을 바꾸지 않는다.
     */
    private void makeMergedLayout(String pageId, boolean forceTitle) {

        // Builds the page for pageId. Only page C061985 shows the header's left view, the bottom
        // bar and the bottom buttons; every other page hides them.
        LogHelper.logDebugWithTag(TAG, "<JYH> makeMergedLayout {");

         fragmentContainer.setVisibility(View.GONE);
        logNavigationStack();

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
            // A pending event is posted only when the new page is not C061985.
            if (eventPending) {
                RxBus.getInstance().post(new Event<>(EventCodes.EventType.PENDING));
            }
            // hide pending message
            if(badgeText.getVisibility() == View.VISIBLE) {
                bottomFragment.setActive(false);
                badgeText.setVisibility(View.GONE);
                badgeView.setVisibility(View.GONE);
            }
            //hide back button
            if(backButton.getVisibility() == View.VISIBLE) {
                bottomFragment.setActive(false);
                backButton.setVisibility(View.GONE);
            }
        }

        hideQuickMenus();

        //make header to initial position
        headerLeftView.setX(0);

        // 화면 title 을 layout 의 title 과 currentPageTitle 을 사용하여 만든다.
        String title = CachingUtil.GetManifestValue(pageId, CachingUtil.STRING_TITLE);

        // Bracketed titles: for "[Chat]Room" the text between the brackets, "Chat", becomes
        // currentPageTitle unless forceTitle is set. When that text fails isBlankOrUnmatched, the
        // brackets are rebuilt from currentPageTitle around the remaining title.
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

        String layoutName = findLayoutKey(pageId, forceTitle);
        // With no layout key the method ends here, before the header is cleared, so the previous
        // header fragment stays in place.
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
        byte[] layoutData = null;
        // layoutData and layout are reassigned for each include, so the error logs below show the
        // last resource read, not always the base frame.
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
                // The length is read once, and put() replaces an entry at the same index, so the
                // loop covers exactly the original entries. An included layout that itself has
                // "include" children is not expanded.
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
            new Handler().post(new LoggingUncaughtExceptionRunnable(childArray) {
                public void runSafely() {
                }
            });

            // Runs only when the base frame and every include parsed. On any failure the matching
            // error code is shown and the method still goes on to the chat header and background
            // steps.
            createHeaderBottomFragment(pageId, layoutName, frameJson, title);
        } catch (UnsupportedEncodingException e) {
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
                // The "-info" resource is decoded with the platform default charset. If it is
                // missing or anything fails, the header items are reset to null and the lists
                // refreshed, so no stale header stays visible.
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

        setBackgroundImage(title);

        LogHelper.logDebugWithTag(TAG, "<JYH> makeMergedLayout }");
        emptyView.setVisibility(View.GONE);
        PageCallbacks currentPage =
                findActiveFragment();
        // Pages whose active fragment implements ChatEvent get FLAG_SECURE, which keeps the window
        // out of screenshots and non-secure displays. On API 19 and below the flag is neither set
        // nor cleared.
        if(Build.VERSION.SDK_INT> 19){
            if(currentPage != null && (currentPage instanceof ChatEvent)) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        if(currentPage instanceof ChatBotFragment) {
            ((ChatBotFragment) currentPage).checkCompleteLiiveMoney();
        } else if(currentPage instanceof ChatUserFragment) {
            ((ChatUserFragment) currentPage).checkCompleteLiiveMoney();
        }

        LogHelper.logTiming(context, "HandMainActivity makeMergedLayout end");
    }

    /**
     * Shows the drawer menu for screenId. The previously shown menu is hidden in the same
     * transaction, so only one menu is visible after commit.
     */
    private void showDrawerFragment(final String screenId, final String arrow) {
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (contentController != null) {
            fragmentTransaction.hide(contentController);

        }
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) drawerView.getLayoutParams();
        // Each screen id maps to one menu index from 0 to 9 and one cached fragment, which is
        // created only while its field is null. The main menu opens from the left; all others open
        // from the right. An unknown id keeps the previous contentController and gravity, so the
        // menu that was just hidden is shown again.
        if(TextUtils.equals(screenId, "C049350")) { // main menu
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

        // An arrow of "left" or "right" overrides the screen's side; any other value keeps it.
        if(TextUtils.equals("left", arrow)) {
            params.gravity = Gravity.LEFT;
        } else if(TextUtils.equals("right", arrow)) {
            params.gravity = Gravity.RIGHT;
        }

        // The params are applied before closeDrawer so the drawer is closed, without animation, on
        // the side just chosen.
        drawerView.setLayoutParams(params);
        drawerLayout.closeDrawer(params.gravity, false);

        fragmentTransaction.show(contentController);
        // commit() is asynchronous and throws if called after the activity state has been saved.
        fragmentTransaction.commit();
    }

}
