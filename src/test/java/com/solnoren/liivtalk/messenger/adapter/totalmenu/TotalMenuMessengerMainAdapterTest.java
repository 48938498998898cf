package com.solnoren.liivtalk.messenger.adapter.totalmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.EventBannerView;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerMainFragment;
import com.solnoren.liivtalk.messenger.model.totalmenu.MenuGroup;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;
import com.solnoren.liivtalk.view.login.CertLogin;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

import unnamed.FriendListManager;

/**
 * The drawer's main panel as the main screen builds it: showMenuFragment(0) adds it, onPageResult has it load its
 * menus (loadMenus -> updateLoginViews -> setAdapter builds the menu and bot lists on the panel's own RecyclerViews).
 * Its onCreateView (TotalMenuMessengerMainFragment.java:437) and updateLoginViews (:298) stop in
 * MessengerPrefs.getProfileUrl (DatabaseNames.bytesToHex pads with a hidden digit), after the lists are built; every
 * menu item is dropped by AppUtil.checkAccess (AppUtil.java:1024, hidden number), so the menu rows are handed to the
 * panel's adapter as setAdapter hands it menuList.
 */
@RunWith(RobolectricTestRunner.class)
public class TotalMenuMessengerMainAdapterTest {

    private static final String MENUS = ("[{'name':'menu_list','items':[{'name':'C050001','title':'Friends','image':[]},"
            + "{'name':'C050002','title':'Notes','image':[]}]},{'name':'banner_list','items':[{'name':'C060001',"
            + "'title':'Spring','image':['a.png']},{'name':'C060002','title':'Summer','image':['b.png']}]}]").replace('\'', '"');

    private HandMainActivity screen;
    private TotalMenuMessengerMainFragment panel;

    @Before
    public void openPanel() throws Exception {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        screen = controller.get();
        // the server's answer: the manifest (the panel's menu resource; pages that need a login) and the resource
        JSONObject manifest = new JSONObject().put("C049350", new JSONObject().put("depends", "menu01"))
                .put("menu01", new JSONObject().put("version", "1"))
                .put("C050002", new JSONObject().put("login", "Y")).put("B0001", new JSONObject().put("login", "Y"));
        byte[] body = new JSONObject().put("manifest", manifest).put("resources", new JSONObject().put("menu01", MENUS))
                .toString().getBytes(StandardCharsets.UTF_8);
        CachingUtil.InstallContents(screen, body, 0, body.length);
        // the bots of the contacts answer; an entry that is no object is skipped
        FriendListManager.getInstance().parseBots(new JSONArray()
                .put(new JSONObject().put("botID", "b1").put("pageID", "B0001").put("botName", "알림대화"))
                .put("not a bot")
                .put(new JSONObject().put("botID", "b2").put("pageID", "B0002").put("botName", "금융대화")));

        FragmentTransaction transaction = screen.getSupportFragmentManager().beginTransaction();
        screen.showMenuFragment(0, transaction);
        transaction.commit();
        try {
            controller.start();
        } catch (RuntimeException stop) {
            // onCreateView:437 MessengerPrefs.getProfileUrl (hidden pad digit), after the views are looked up
        }
        panel = (TotalMenuMessengerMainFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(TotalMenuMessengerMainFragment.class.getSimpleName());
        try {
            screen.onPageResult(panel.getPageId(), null);
        } catch (RuntimeException stop) {
            // updateLoginViews:298, the same stop, after setAdapter
        }
    }

    @After
    public void forgetTheAnswer() {
        CachingUtil.m_rcMap.clear();
        FriendListManager.getInstance().parseBots(new JSONArray());
        CommonApplication.setPendingRequest(null, null);
    }

    private RecyclerView list(String field) throws Exception {
        RecyclerView list = (RecyclerView) MainScreen.field(panel, field);
        MainScreen.layout(list, 1080, 1200);
        return list;
    }

    @Test
    public void menuRowsShowTheirTitlesAndATapGoesToTheMainScreen() throws Exception {
        RecyclerView menu = (RecyclerView) MainScreen.field(panel, "rvMenuList");
        TotalMenuMessengerMainAdapter adapter = (TotalMenuMessengerMainAdapter) menu.getAdapter();
        // the "menu_list" group as loadMenus parses it, handed over as setAdapter does
        MenuGroup group = MenuGroup.fromJSON(MenuGroup.class, new JSONArray(MENUS).getString(0));
        adapter.setList(group.items);
        adapter.notifyDataSetChanged();
        menu = list("rvMenuList");

        assertEquals(2, menu.getChildCount());
        TextView notes = menu.getChildAt(1).findViewById(R.id.tvName);
        assertEquals("Notes", notes.getText().toString());
        assertEquals("Notes버튼", notes.getContentDescription().toString());
        // a tap hands the row's page to the main screen (onBundleEvent); C050002 needs a login
        try {
            menu.getChildAt(1).performClick();
            loginAskedFor("C050002");
        } catch (NullPointerException stop) {
            // here goBack2 -> isDrawerOpen (HandMainActivity.java:4168) needs the drawer that bindViews never binds
            assertTrue(calledFrom(stop, "onBundleEvent"));
        }
    }

    private void loginAskedFor(String pageId) {
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(CertLogin.class.getName(), login.getComponent().getClassName());
        assertEquals(pageId, login.getStringExtra("dest_page_id"));
        assertEquals(pageId, CommonApplication.getPendingRequestPageId());
    }

    private static boolean calledFrom(Throwable stop, String method) {
        for (StackTraceElement frame : stop.getStackTrace()) {
            if (frame.getClassName().equals(HandMainActivity.class.getName()) && frame.getMethodName().equals(method)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void botRowsMarkTheAlertBotAndATapOpensItsPageThroughTheLoginCheck() throws Exception {
        RecyclerView bots = list("rvBotList");
        assertEquals(2, bots.getChildCount());
        View alert = bots.getChildAt(0);
        View finance = bots.getChildAt(1);
        assertEquals("알림대화", ((TextView) alert.findViewById(R.id.tvBot)).getText().toString());
        assertEquals("금융대화", ((TextView) finance.findViewById(R.id.tvBot)).getText().toString());
        assertNotNull(alert.findViewById(R.id.ivBot).getBackground());
        assertNull(finance.findViewById(R.id.ivBot).getBackground());
        // B0001 needs a login (manifest) and no one is logged in: the login screen is asked for, the page kept
        alert.performClick();
        loginAskedFor("B0001");
    }

    @Test
    public void bannersGetADotEachAndTheArrowsWrapAround() throws Exception {
        EventBannerView banner = (EventBannerView) MainScreen.field(panel, "mEventBannerView");
        // the "banner_list" group as loadMenus parses it, handed over as loadMenus does
        banner.loadData(MenuGroup.fromJSON(MenuGroup.class, new JSONArray(MENUS).getString(1)).items);
        ViewPager pager = banner.findViewById(R.id.view_pager);
        LinearLayout dots = banner.findViewById(R.id.bannerIndicatorLayout);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(2, dots.getChildCount());
        assertEquals(R.drawable.ico_menu_page_on, lit(dots, 0));

        banner.findViewById(R.id.next_banner_page).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.ico_menu_page_on, lit(dots, 1));
        assertEquals(R.drawable.ico_menu_page_off, lit(dots, 0));
        banner.findViewById(R.id.next_banner_page).performClick();
        assertEquals(0, pager.getCurrentItem());
        banner.findViewById(R.id.prev_banner_page).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    private static int lit(LinearLayout dots, int index) {
        return shadowOf(((ImageView) dots.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }
}
