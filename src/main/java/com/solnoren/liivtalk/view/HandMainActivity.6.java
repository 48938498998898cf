package com.solnoren.liivtalk.view;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.fab.FloatingActionButton;
import com.solnoren.liivtalk.fab.FloatingActionMenu;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.MainMenuFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.LogHelper;
import unnamed.AppUtil;
import unnamed.ToolbarController;
import unnamed.BottomFragment;

public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {

    public static final String TAG;
    private DrawerLayout drawerLayout;
    private View drawerView;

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

            // Each icon is fetched once here so the listener below compares against the same
            // instances.
            final Drawable drawable1 = CachingUtil.getDrawable(this, iconUrl1);
            final Drawable drawable2 = CachingUtil.getDrawable(this, iconUrl2);
            menu.getClass().getMethod("getMenuIconView").invoke(menu).getClass().getMethod("setImageDrawable", Drawable.class).invoke(menu.getClass().getMethod("getMenuIconView").invoke(menu), drawable1);

            scaleInX.getClass().getMethod("addListener",
                    Animator.AnimatorListener.class).invoke(scaleInX, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // alternate between the two menu icons
                    ImageView iconView = menu.getMenuIconView();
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
            // Scale-in starts only after scale-out ends. That is 50 ms out, then 150 ms in, for
            // 200 ms in all.
            inWithBuilder.getClass().getMethod("after",
                    Animator.class).invoke(inWithBuilder,
                    scaleOutX);

            OvershootInterpolator interpolator = new OvershootInterpolator(2);
            // The overshoot interpolator is set on the whole set, so it applies to all four scale
            // animators.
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

    private ToolbarController createLayoutFragment(String pageID, String pageName, JSONObject object
            , final String actionBar1, final String actionBar2) {
        try {
            // Callers get null for a null object and must check for it.
            if (object == null)
                return null;

            // The field is replaced on every non-null call. A null object returns early and keeps
            // the previous value.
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

            // Right button dispatches actionBar1 and centre button dispatches actionBar2, both
            // with this page id and an empty third argument.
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
     * Unlike createLayoutFragment, failures here propagate as checked exceptions to the caller.
     */
    private BottomFragment createLayoutPage(String pageID, String pageName, JSONObject object) throws Exception {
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

        BottomFragment bottomFragment = new BottomFragment();
        bottomFragment.setPageIds(pageName, pageID);
        bottomFragment.setCallback(new BottomFragment.Callback() {
            @Override
            public void onAction(String actionName, String pageID) {
                // The page id comes from the callback, not from the id this page was built with.
                dispatchAction(actionName, pageID, "");
            }
        });
        bottomFragment.setArguments(bundle);

        return bottomFragment;
    }

    /**
     * 직접메뉴 스크롤 이동
     */
    public static void scrollMainMenu(int position) {
        // Static, so callers need no activity instance. The scroll is handled entirely by
        // MainMenuFragment.
        MainMenuFragment.scrollMove(position);
    }

    private boolean setupFloatingButton(JSONObject object, FloatingActionButton floatingActionButton) {
        try {
            boolean result = false;
            // The size is always 1.
            int buttonSize = Integer.parseInt("1") > 0 ? 1 : 0;
            floatingActionButton
                    .getClass()
                    .getMethod("setButtonSize", int.class)
                    .invoke(floatingActionButton, buttonSize);
            // A missing key among title, function, args or image ends the setup silently. Steps
            // already applied stay, so a missing "function" leaves the title set but no image,
            // colours or click listener.
            try {
                floatingActionButton.setContentDescription(object.getString("title"));
                String function = object.getString("function");
                String arg = object.getString("args");
                // "image" holds a comma-separated list and only its first entry is used, e.g.
                // "a.png,b.png" gives "a.png".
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
            // This always returns true, whether or not the JSON keys were present.
            return Integer.parseInt("1") > 0 ? true : result;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private boolean setupFloatingMenu(JSONObject object, final FloatingActionMenu floatingActionMenu) {
        try {
            // result is always true.
            boolean result = Integer.parseInt("1") > 0;
            String url = "";
            JSONArray jsonArray = object.optJSONArray("child");
            // The button and action arrays share the child count as their size. The object must
            // carry a "child" array, since its length is read with no null check.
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
                // "title" is "closed,opened", e.g. "Menu,Close" gives closedTitle "Menu" and
                // openedTitle "Close". The content description is set only when both parts exist.
                // A single part leaves openedTitle empty.
                String[] titleStr = object.getString("title").split(",");
                if (titleStr.length > 0) {
                    title1 = titleStr[Integer.parseInt("0")];
                    if (titleStr.length > Integer.parseInt("1")) {
                        title2 = titleStr[Integer.parseInt("1")];
                        floatingActionMenu.setMenuButtonContentDescription(title1);
                    }
                }
            } catch (JSONException jsonException) {
            }
            final String closedTitle = title1;
            final String openedTitle = title2;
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

            // Slots stay indexed by child position. Skipped or failed children leave null entries
            // in both arrays.
            for (int i = 0; i < ((Integer) jsonArray.getClass().getMethod("length").invoke(jsonArray)).intValue(); i++) {
                try {
                    String version = jsonArray.getJSONObject(i).getString("version");
                    // A child whose version makes checkAccess return true gets no button.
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
                    // The button is added to the menu before its image and listeners are set. A
                    // JSON error below leaves an added button without a click handler.
                    floatingActionMenu.addMenuButton(arrayOfFloatingActionButton[i]);
                    final String function = jsonArray.getJSONObject(i).getString("function");
                    final String arg = jsonArray.getJSONObject(i).getString("args");
                    String[] images = jsonArray.getJSONObject(i).getString("image").split(",");
                    // an empty image list keeps the previous button's icon
                    if (images.length > Integer.parseInt("0")) {
                        url = images[Integer.parseInt("0")];
                    }
                    // The label and the button do the same thing: run the child's function, then
                    // close the menu with animation.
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

    final void dispatchMenuFunction(String function, String arg) {
        LogHelper.logInfoWithTag(TAG, "onClick - function[" + function + "] arg[" + arg + "]");
        // function must be non-null. Values other than runScript and move are ignored.
        if (function.equals("runScript")) {
            // arg is "areaId,pageId", e.g. "A1,P2" calls onPairCommand("A1", "P2"). Fewer than two
            // parts does nothing, and extra parts are ignored.
            String[] args = arg.split(",");
            if (args.length < 2)
                return;

            String areaId = args[Integer.parseInt("0")];
            String pageId = args[Integer.parseInt("1")];
            onPairCommand(areaId, pageId);
        } else if (function.equals("move")) {
            // For move, arg is passed whole as the action name with empty page id and extra.
            dispatchAction(arg, "", "");
        }
    }

    private void closeDrawer() {
        try {
            // This does nothing until both the drawer layout and the drawer view are set.
            if (this.drawerView != null && this.drawerLayout != null) {
                DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) this.drawerView
                        .getClass()
                        .getMethod("getLayoutParams")
                        .invoke(this.drawerView);
                // The drawer closes on the side given by the drawer view's layout gravity. The
                // second argument evaluates to false, so it closes without animation.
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
}
