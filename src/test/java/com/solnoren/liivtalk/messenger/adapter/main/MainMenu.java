package com.solnoren.liivtalk.messenger.adapter.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.MainMenuFragment;
import com.solnoren.liivtalk.messenger.view.main.MainMenuViewPager;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.MainScreen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;

/**
 * The main menu (MainMenuFragment) on the main screen. Nothing in the tree creates the menu: the main screen only
 * calls its statics (movePager, scrollMainMenu), and the adapters cast their context to HandMainActivity. So the
 * test is its host: the main screen as its activity, dialog controller and event listener (initController), the
 * menu entries as layout data (updateContents), then added to the screen and resumed. The screen's window cannot be
 * laid out (KBRelativeLayout.onMeasure -> DeviceInfo.&lt;clinit&gt;, hidden values); it is attached by then, so the
 * menu's own view is measured and laid out by hand.
 */
final class MainMenu {

    final HandMainActivity main;
    final MainMenuFragment menu;
    final MainMenuViewPager pager;

    private MainMenu(HandMainActivity main, MainMenuFragment menu) {
        this.main = main;
        this.menu = menu;
        this.pager = menu.getView().findViewById(R.id.viewPager);
    }

    static JSONObject entry(String title, String name) throws Exception {
        return new JSONObject().put("image", "").put("title", title).put("type", "").put("args", "")
                .put("function", "").put("version", "1").put("name", name);
    }

    /** The menu with these entries on a new main screen, resumed and laid out. */
    static MainMenu open(JSONObject... entries) throws Exception {
        ActivityController<HandMainActivity> controller = MainScreen.create();
        HandMainActivity main = controller.get();
        MainMenuFragment menu = new MainMenuFragment();
        menu.initController(main, main, main);
        Bundle data = new Bundle();
        data.putString("generate_layout_root_data", new JSONObject().put("child", new JSONArray(entries)).toString());
        menu.updateContents(data);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        controller.start();
        try {
            controller.resume().visible();
        } catch (Throwable stop) {
            // the screen's manifest check stops in LogHelper.logTiming (hidden method name)
        }
        settle();
        MainMenu opened = new MainMenu(main, menu);
        opened.layout();
        return opened;
    }

    /** Runs the main looper; the screen's own layout pass stops in KBRelativeLayout (DeviceInfo's hidden values). */
    static void settle() {
        try {
            MainScreen.idle();
        } catch (Throwable stop) {
            // the window is attached before its measure stops
        }
    }

    void layout() {
        View root = menu.getView();
        root.forceLayout();
        pager.forceLayout();
        MainScreen.layout(root, 1080, 1920);
    }

    /** The list page (page 1). */
    View listPage() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            RecyclerView list = page.findViewById(R.id.recyclerView);
            if (list != null && list.getAdapter() instanceof MainMenuListAdapter) {
                return page;
            }
        }
        return null;
    }

    RecyclerView list() {
        return listPage().findViewById(R.id.recyclerView);
    }

    View row(int position) {
        RecyclerView list = list();
        list.forceLayout();
        MainScreen.layout(list, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A tap; a route to a page stops in the main screen (onBundleEvent -> goBack2 -> isDrawerOpen: drawerLayout is
     * null, since bindViews stops on a hidden value before it binds it; startPage: DeviceInfo's hidden values).
     */
    static Throwable tap(View view) {
        try {
            view.performClick();
            return null;
        } catch (Throwable stop) {
            return stop;
        }
    }

    /** Whether the stop came inside the main screen's method of that name (HandMainActivity or CommonActivity). */
    static boolean reached(Throwable stop, String method) {
        for (Throwable t = stop; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getMethodName().equals(method) && (frame.getClassName().equals(HandMainActivity.class.getName())
                        || frame.getClassName().equals(CommonActivity.class.getName()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
