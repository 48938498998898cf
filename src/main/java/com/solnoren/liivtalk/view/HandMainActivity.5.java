package com.solnoren.liivtalk.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import androidx.fragment.app.FragmentTransaction;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.fab.FloatingActionButton;
import com.solnoren.liivtalk.fab.FloatingActionMenu;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.BottomFragment;
import unnamed.DebugLog;
import unnamed.LogHelper;
import unnamed.PageCallbacks;
import unnamed.ToolbarController;

/**
 * Lays out a page's header, bottom bar and floating quick menus from JSON page descriptions.
 */
public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener{
    public static final String TAG;
    BottomFragment bottomFragment;
    View bottomBarView;
    View bottomButtonLayout;

    private FloatingActionMenu mainFabMenu;
    private FloatingActionMenu quickMenuRight;
    private FloatingActionButton leftFab, chatFab;

    private boolean isRefreshing = false, isFirstLaunch = false, isDrawerLocked = false, isTabsVisible = false;

    ToolbarController dataLoader;

    /**
     * Builds the header and bottom fragments from the "child" array of json and places them in
     * fragment_header and fragment_bottom. A null json or a missing child array leaves both null,
     * so only the title fallback and an empty commit run.
     */
    private void createHeaderBottomFragment(String pageId, String pageName, JSONObject json, String bottomUrl) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            ToolbarController header = null;
            BottomFragment bottom = null;

            if (json != null) {
                try {
                    JSONArray data = json.optJSONArray("child");
                    if (data != null) {
                        String bottomName = "bottom";
                        // The whole child array is searched as text, so "bottom_2nd" anywhere in
                        // it, even nested inside a header, switches the match to bottom_2nd and
                        // plain "bottom" items are then ignored.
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
                                        // A failing header child is logged and skipped, so the
                                        // remaining children are still checked.
                                        try {
                                            JSONObject innerItem = array.getJSONObject(arrayIndex);
                                            String tmp = innerItem.optString("args", "");
                                            if (!TextUtils.isEmpty(tmp)) {
                                                // Codes are tested in this order and only the first
                                                // one found in args opens a drawer, so args holding
                                                // two codes opens just one.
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
                                    // With display 0 the header stays null, so the app name title
                                    // is set below and fragment_header is not replaced, keeping
                                    // whatever header was already there.
                                    PageCallbacks fragment = findActiveFragment();
                                    if (fragment != null && fragment instanceof MsgNativePageFragmentBase) {
                                        hideKeyboardFromFocus();
                                        ((MsgNativePageFragmentBase) fragment).setHeaderFragment(pageId, pageName, item, bottomUrl, textColor);
                                    }
                                    continue;
                                }

                                // If several header items exist, each one creates a fragment but
                                // only the last is placed; dataLoader also keeps that last one.
                                dataLoader = createLayoutFragment(pageId, pageName, item, bottomUrl, textColor);
                                header = dataLoader;
                                continue;
                            }

                            // When several items match, the last one becomes the bottom fragment.
                            if (bottomName.equals(name)) {
                                bottom = createLayoutPage(pageId, pageName, item);
                                bottomFragment = bottom;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure here stops the loop, but any header or bottom built so far is
                    // still committed below.
                    showErrorMessage("CHBF0001");
                    LogHelper.logError(TAG, "___ createHeaderBottomFragment Exception", e);
                }
            }

            if (header != null) {
                showLoadingView(pageId);
            } else {
                setTitle(R.string.app_name);
                Window window = getWindow();
                // Any exception from these reflective calls, including a missing method, reaches
                // the outer catch and is thrown on through rethrow$.
                View view = (View)window.getClass().getMethod("getDecorView").invoke(window);
                // Tells accessibility services the window changed, so the new title is announced
                // when no header fragment is shown.
                view.getClass().getMethod("sendAccessibilityEvent", int.class).invoke(view, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            }

            // The bottom bar is only ever made visible here; when no bottom item is found it keeps
            // its current visibility.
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
            // Commits even after the activity state was saved, so the change can be lost on
            // restore. Executing pending transactions right after attaches the fragments before
            // this method returns. The commit runs even when nothing was replaced.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();

        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Rebuilds the left and right quick controls from the entries named l_bottom and r_bottom;
     * type "button" sets up a single button and any other type a menu.
     */
    final void createQuickMenu(JSONArray data) {
        try {
            // A null list returns before anything is reset, so menus from an earlier call stay as
            // they were.
            if (data == null) {
                return;
            }

            // Flags are reset so the visibility below reflects only this list; an item that is
            // absent or fails leaves its control hidden.
            isDrawerLocked = false;
            isRefreshing = false;
            isFirstLaunch = false;
            isTabsVisible = false;

            mainFabMenu = findViewById(R.id.quick_menu_left);
            quickMenuRight = findViewById(R.id.quick_menu_right);

            leftFab = findViewById(R.id.left_fab);
            chatFab = findViewById(R.id.right_fab);

            // Earlier buttons are removed first so repeated calls don't stack them, and both menus
            // stay hidden until the loop decides.
            mainFabMenu.getClass().getMethod("removeAllMenuButtons").invoke(mainFabMenu);
            mainFabMenu.getClass().getMethod("setVisibility", int.class).invoke(mainFabMenu, View.GONE);
            quickMenuRight.getClass().getMethod("removeAllMenuButtons").invoke(quickMenuRight);
            quickMenuRight.getClass().getMethod("setVisibility", int.class).invoke(quickMenuRight, View.GONE);

            for(int j = 0, length= (Integer) data.getClass().getMethod("length").invoke(data); j < length; j++) {
                try {
                    JSONObject obj = data.getJSONObject(j);

                    final String name = obj.optString("name");
                    final String type = obj.optString("type");
                    final String image = obj.optString("image");

                    String dayImageUrl = "";
                    String nightImageUrl = "";

                    if ("l_bottom".equals(name)) {
                        if ("button".equals(type)) {
                            // isRefreshing and isFirstLaunch record whether the left and right
                            // single buttons were set up; isDrawerLocked and isTabsVisible record
                            // the same for the left and right menus.
                            isRefreshing = setupFloatingButton(obj, leftFab);
                        } else {
                            isDrawerLocked = setupFloatingMenu(obj, mainFabMenu);

                            // Image holds "day,night": "a.png,b.png" gives day "a.png" and night
                            // "b.png", while "a.png" gives night "". Split always returns at least
                            // one element, even for an empty string, and any parts after the
                            // second are ignored.
                            String img[] = image.split(",");
                            if (img.length > 0) {
                                dayImageUrl = img[0];
                                nightImageUrl = img.length > 1 ? img[1] : "";
                            }

                            animateMenuIconSwap(mainFabMenu, dayImageUrl, nightImageUrl);
                        }
                    } else if ("r_bottom".equals(name)) {
                        String img[] = image.split(",");
                        if (img.length > 0) {
                            dayImageUrl = img[0];
                            nightImageUrl = img.length > 1 ? img[1] : "";
                        }

                        if ("button".equals(type)) {
                            isFirstLaunch = setupFloatingButton(obj, chatFab);
                        } else {
                            isTabsVisible = setupFloatingMenu(obj, quickMenuRight);

                            animateMenuIconSwap(quickMenuRight, dayImageUrl, nightImageUrl);

                            // Transparent normal and pressed colors leave only the icon image
                            // visible, and the icon is then sized to px_248 in both width and
                            // height.
                            quickMenuRight.setMenuButtonColorNormal(getResources().getColor(R.Color2.transparent));
                            quickMenuRight.setMenuButtonColorPressed(getResources().getColor(R.Color2.transparent));

                            ViewGroup.LayoutParams params = quickMenuRight.getMenuIconView().getLayoutParams();
                            params.width = (int) getResources().getDimension(R.dimen.px_248);
                            params.height = (int) getResources().getDimension(R.dimen.px_248);

                            quickMenuRight.getMenuIconView().setLayoutParams(params);
                        }
                    }

                } catch (JSONException e) {
                    // A bad item is skipped and the loop goes on; flags set by earlier items keep
                    // their values.
                    showErrorMessage("CQMF0002");
                    LogHelper.logDebugWithTag(TAG, "___ createQuickMenuFrameLayout JSONException");
                } catch (Exception e) {
                    showErrorMessage("CQMF0001");
                    LogHelper.logDebugWithTag(TAG, "___ createQuickMenuFrameLayout Exception");
                }
            }

            // Each control ends up either VISIBLE or GONE, depending on whether its item was set
            // up in this call.
            if (isDrawerLocked) {
                mainFabMenu.getClass().getMethod("setVisibility", int.class).invoke(mainFabMenu, View.VISIBLE);
            } else {
                mainFabMenu.getClass().getMethod("setVisibility", int.class).invoke(mainFabMenu, View.GONE);
            }

            if (isTabsVisible) {
                quickMenuRight.getClass().getMethod("setVisibility", int.class).invoke(quickMenuRight, View.VISIBLE);
            } else {
                quickMenuRight.getClass().getMethod("setVisibility", int.class).invoke(quickMenuRight, View.GONE);
            }

            if (isRefreshing) {
                leftFab.getClass().getMethod("setVisibility", int.class).invoke(leftFab, View.VISIBLE);
            } else {
                leftFab.getClass().getMethod("setVisibility", int.class).invoke(leftFab, View.GONE);
            }

            if (isFirstLaunch) {
                chatFab.getClass().getMethod("setVisibility", int.class).invoke(chatFab, View.VISIBLE);
            } else {
                chatFab.getClass().getMethod("setVisibility", int.class).invoke(chatFab, View.GONE);
            }
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * The fields stay null until createQuickMenu has run with a non-null list, hence the checks.
     */
    private void hideQuickMenus() {
        try {
            if (mainFabMenu != null) {
                mainFabMenu.getClass().getMethod("setVisibility", int.class).invoke(mainFabMenu, View.GONE);
            }
            if (quickMenuRight != null) {
                quickMenuRight.getClass().getMethod("setVisibility", int.class).invoke(quickMenuRight, View.GONE);
            }
            if (leftFab != null) {
                leftFab.getClass().getMethod("setVisibility", int.class).invoke(leftFab, View.GONE);
            }
            if (chatFab != null) {
                chatFab.getClass().getMethod("setVisibility", int.class).invoke(chatFab, View.GONE);
            }
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

}
