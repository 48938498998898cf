/*
 * Hosts a two-page MainMenuViewPager driven by a MainMenuPagerAdapter, and acts as a
 * ChatScreenContext that hands out the controllers given to initController. The pager and adapter
 * sit in static fields, so the static move methods act on whichever instance last ran onCreateView
 * and need that to have happened. Selecting a page is passed to the adapter and reported to the
 * drawer listener. updateContents parses layout JSON into the list shared with the adapter, and
 * the first onResume tells the adapter that the menu list changed.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.adapter.main.MainMenuPagerAdapter;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuModel;
import com.solnoren.liivtalk.messenger.view.main.MainMenuViewPager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.MainMenuDrawerListener;

public class MainMenuFragment extends Fragment implements ChatScreenContext {

    private static final String TAG = MainMenuFragment.class.getSimpleName();
    /**
     * Passed to the adapter as its page count and used for the offscreen limit below.
     */
    private static final int PAGE_COUNT = 2;

    private Context context;
    private View rootView;
    /**
     * Static, so every instance and the static helpers share the pager created by the latest
     * onCreateView.
     */
    private static MainMenuViewPager viewPager;
    private static MainMenuPagerAdapter adapter;

    private MainMenuDrawerListener mainMenuDrawerListener;

    private CommonActivity hostActivity;
    private DialogController dialogController;
    private FriendListManager userManager;
    private ChatEventListener apiController;

    /**
     * The same list object is handed to the adapter in setAdapter; updateContents clears and
     * refills it in place instead of replacing it.
     */
    private ArrayList<MainMenuModel> list = new ArrayList<>();
    /**
     * Limits setData to the first resume, so later resumes do not call setMenuListChange again.
     */
    private boolean isFirstResume = true;

    /**
     * Must be called before the ChatScreenContext getters are used, or they return null; the
     * friend list manager comes from its singleton.
     */
    public void initController(CommonActivity activity, DialogController dialogController,
                               ChatEventListener apiController) {
        hostActivity = activity;
        this.dialogController = dialogController;
        this.apiController = apiController;
        userManager = FriendListManager.getInstance();
    }

    @Override
    public CommonActivity getActivity2() {
        return hostActivity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having already set the static viewPager, which the fragment
        // lifecycle runs before onActivityCreated.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                adapter.setPageSelectPos(position);
                if (mainMenuDrawerListener != null) {
                    // Reports state 1 only for page 1; page 0, or any other position, reports 0.
                    mainMenuDrawerListener.onStateChanged(position == 1 ? 1 : 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();

        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_main_menu, container, false);

        viewPager = (MainMenuViewPager) rootView.findViewById(R.id.viewPager);
        setAdapter();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isFirstResume) {
            setData();
            isFirstResume = false;
        }
    }

    private void setAdapter() {
        adapter = new MainMenuPagerAdapter(context, PAGE_COUNT, this.list, this);
        viewPager.setAdapter(adapter);
        // A limit of 3 is larger than the two pages, so both pages are kept alive while swiping.
        viewPager.setOffscreenPageLimit(PAGE_COUNT + 1);
    }

    private void setData() {
        // The adapter is normally already set by onCreateView; this rebuilds it only when it is
        // missing.
        if (adapter == null) {
            setAdapter();
        }
        adapter.setMenuListChange();
    }

    public void setMainMenuDrawerListener(MainMenuDrawerListener mainMenuDrawerListener) {
        this.mainMenuDrawerListener = mainMenuDrawerListener;
    }

    /**
     * Reads a JSON object whose "child" array holds objects with seven string keys; when the
     * bundle has no such string, the existing list is left unchanged.
     */
    public void updateContents(Bundle gnbData) {
        String gnbDate = gnbData.getString("generate_layout_root_data");
        if (gnbDate == null) {
            return;
        }

        // The list is cleared before parsing, so a JSONException partway through leaves only the
        // items parsed before the bad entry.
        list.clear();

        try {
            JSONObject object = new JSONObject(gnbDate);
            JSONArray array = object.getJSONArray("child");

            // Any entry missing one of the seven keys makes getString throw, which ends the loop
            // at that entry.
            for (int i = 0; i < array.length(); i++) {
                object = array.getJSONObject(i);

                String image = object.getString("image");
                String title = object.getString("title");
                String type = object.getString("type");
                String args = object.getString("args");
                String function = object.getString("function");
                String version = object.getString("version");
                String name = object.getString("name");
                MainMenuModel data = new MainMenuModel(image, title, type, args, function, version, name);

                list.add(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ChatEventListener getChatEventListener() {
        return apiController;
    }

    @Override
    public DialogController getDialogController() {
        return dialogController;
    }

    @Override
    public FriendListManager getFriendListManager() {
        return userManager;
    }

    @Override
    public SendbirdManager getSendbirdManager() {
        return SendbirdManager.getInstance();
    }

    /**
     * Static and backed by the shared pager, so it needs an instance that has already created its
     * view.
     */
    public static void goFirstPagerMove() {
        viewPager.setCurrentItem(0, true);
    }

    public static void pagerMove() {
        viewPager.setCurrentItem(1, true);
    }

    /**
     * Delegates to the shared adapter, which exists only after setAdapter has run.
     */
    public static void scrollMove(int position) {
        adapter.listScrollMove(position);
    }
}
