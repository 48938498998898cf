/*
 * Builds the messenger "total menu" screen: a profile header, home and close buttons, a vertical
 * menu list, a horizontal bot list, an event banner and one randomly chosen tag. onCreateView must
 * run first, because it binds the views, takes the controllers from the hosting activity and
 * records the starting profile URL. loadMenus then reads a cached JSON resource named by the
 * manifest for this page's id and sorts its groups by name into the top-menu map, the menu list
 * and the banner list. It then calls updateLoginViews to apply them to the views. Clicks are
 * routed through the activity's ChatEventListener as bundle events keyed by page ids, or through
 * handleMenuClick for catalog items.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.adapter.totalmenu.TotalMenuBotListAdapter;
import com.solnoren.liivtalk.messenger.adapter.totalmenu.TotalMenuMessengerMainAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.fragment.EditProfileFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.totalmenu.MenuGroup;
import com.solnoren.liivtalk.messenger.model.totalmenu.MenuItem;
import com.solnoren.liivtalk.view.HandMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ChatConstants;
import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.CatalogItem;
import unnamed.AppUtil;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.DrawableUtil;
import unnamed.FriendListManager;
import unnamed.MessengerPrefs;
import unnamed.ProfileImageLoader;
import unnamed.StringFormatUtils;
import unnamed.TotalMenuFragment;
import unnamed.UrlParamUtil;

public class TotalMenuMessengerMainFragment extends TotalMenuFragment implements ChatScreenContext {
    private static final String TAG = TotalMenuMessengerMainFragment.class.getSimpleName();
    public static boolean isFromTotalMenuMain = false;
    private CommonActivity activity;
    /**
     * Filled by loadMenus and keyed by item title; null until a "top_menu_list" group is loaded,
     * and read for the "home", "close" and "setting" keys.
     */
    Map<String, MenuItem> topMenuList;
    /**
     * Raw list holding the MenuItem entries of the "menu_list" group; null until loadMenus finds
     * that group, and updateLoginViews builds the adapters only once it is set.
     */
    private ArrayList menuList;
    private ArrayList<MenuItem> bottomBannerList;
    private Button btnHome;
    private Button btnClose;
    private ImageView ivProfile;
    private RelativeLayout relWrapperProfile;
    private TextView tvName;
    private TextView tvDescription;
    private RecyclerView rvMenuList;
    private RecyclerView rvBotList;
    private TotalMenuMessengerMainAdapter messengerMainAdapter;
    private TotalMenuBotListAdapter botListAdapter;
    private EventBannerView mEventBannerView;
    /**
     * Profile URL recorded in onCreateView; updateLoginViews reloads the image only when the
     * stored URL no longer matches it.
     */
    private String defailtProfileUrl;
    private DialogController dialogController;
    /**
     * Set only when the hosting activity implements ChatEventListener; otherwise it stays null and
     * the click handlers here still call it.
     */
    ChatEventListener apiController;
    private SendbirdManager sendbirdManager;
    private FriendListManager userManager;
    private List<MainMenuTagModel> totalMenuTags;
    private TextView btnRandomTag;
    private LinearLayout linRandomTag;

    /**
     * A HandMainActivity host gets the cover image string unchanged. Any other host gets the menu
     * flags added, so "page?id=1" becomes "page?id=1&menuMove=Y&loadMenuContent=Y". If
     * isBlankOrUnmatched flags the cover image, the link is just the two flags with no leading
     * ampersand.
     */
    private void openItemLink(CatalogItem menu) {
        if(activity instanceof HandMainActivity)
            activity.startPageForHistoryClear(menu.title, null, menu.coverImage, null);
        else {
            String link = !StringFormatUtils.isBlankOrUnmatched(menu.coverImage) ?
                    menu.coverImage + "&menuMove=Y&loadMenuContent=Y": "menuMove=Y&loadMenuContent=Y";
            activity.startPageForHistoryClear(menu.title, null, link, null);
        }

    }

    /**
     * Branches on AppUtil.isTestBuild applied to the title. When it is true, the item opens as an
     * in-app page, with the author as the page id and the parameters taken from the title.
     * Otherwise the title is treated as a URL and opened in a browser after the user confirms.
     */
    private void openLink(final CatalogItem menu) {
        if(AppUtil.isTestBuild(menu.title)) {
            String pageId = menu.author;
            String link = menu.title;
            String params = UrlParamUtil.extractValue(link);

            // Stops without opening anything when the title fails the StringFormatUtils check.
            if(StringFormatUtils.isBlankOrUnmatched(link))
                return;

            activity.openPage(params, pageId);

        } else {
            // Ask before leaving the app for an external browser
            String content = String.format(getString(R.string.kb_web_link_start), menu.author);
            activity.showDialog(content, getString(R.string.confirm), getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The title itself is the URI; CATEGORY_BROWSABLE limits the match to
                            // activities that accept browsable links.
                            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(menu.title));
                            in.addCategory(Intent.CATEGORY_BROWSABLE);
                            startActivity(in);
                            dialog.dismiss();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Joins the item's image names with commas and no trailing separator, so ["a","b"] gives "a,b"
     * and an empty array gives "". DrawableUtil.setBackgroundFromString consumes this joined form.
     */
    private String getImageList(MenuItem menuItem) {
        StringBuffer buf = new StringBuffer();
        for (String imageName : menuItem.image) {
            if (buf.length() > 0) {
                buf.append(",");
            }
            buf.append(imageName);
        }
        return buf.toString();
    }

    /**
     * Creates fresh adapters on every call, and updateLoginViews calls it each time menuList is
     * set, so each refresh replaces the previous adapters and their listeners. A menu click sends
     * the item's name as a bundle event. A bot click opens that bot's page through the activity's
     * auth-checked start.
     */
    private void setAdapter() {
        messengerMainAdapter = new TotalMenuMessengerMainAdapter(getContext(), this);
        messengerMainAdapter.setResourceId(R.layout.itemview_totalmenu_messenger_main);
        messengerMainAdapter.setOnItemClickListener(new IItemSelectedListener() {
            @Override
            public void onSelected(ItemInterface model, int position) {
                if (model instanceof MenuItem) {
                    MenuItem menuItem = (MenuItem) model;
                    apiController.onBundleEvent(menuItem.name, null);
                }
            }
        });

        rvMenuList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvMenuList.setAdapter(messengerMainAdapter);

        messengerMainAdapter.setList(menuList);

        botListAdapter = new TotalMenuBotListAdapter(getContext(), this);
        botListAdapter.setResourceId(R.layout.itemview_bot_list);
        botListAdapter.setOnItemClickListener(new IItemSelectedListener() {
            @Override
            public void onSelected(ItemInterface model, int position) {
                if(model instanceof BotModel) {
                    BotModel botModel = (BotModel)model;
                    activity.startPageWithAuthCheck(botModel.getPageID(), null, null, null);
                }
            }
        });

        // Bots are read from the FriendListManager singleton at call time, so the list shows
        // whatever it holds when the views are refreshed.
        ArrayList<BotModel> botList = FriendListManager.getInstance().getBots();
        rvBotList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvBotList.setAdapter(botListAdapter);
        botListAdapter.setList(botList);


    }

    /**
     * The manifest's depends value for getPageId names the cached resource, which is decoded as a
     * JSON array of groups. Each group is parsed in its own try block, so one bad group is logged
     * while the rest still load. An unparsable array is logged and nothing from it is used.
     */
    @Override
    public void loadMenus() {
        // 메뉴 리스트 로딩
        String depends = CachingUtil.GetManifestValue(this.getPageId(), CachingUtil.STRING_DEPENDS);
        if (!TextUtils.isEmpty(depends)) {
            byte[] menuContent = CachingUtil.LoadBinaryResource(getActivity(), depends);
            if (menuContent != null) {
                try {
                    JSONArray menuGroupList = new JSONArray(new String(menuContent));
                    int groupLength = menuGroupList.length();
                    for(int idx = 0; idx < groupLength; idx++) {
                        try {
                            MenuGroup menuGroup = MenuGroup.fromJSON(MenuGroup.class, menuGroupList.getString(idx));
                            // Only the three named groups are handled and any other group is
                            // ignored. A later group with the same name replaces the collection
                            // built from an earlier one.
                            if(TextUtils.equals("top_menu_list", menuGroup.name)) {
                                topMenuList = new HashMap<>();
                                for (MenuItem menu : menuGroup.items) {
                                    // Items for which checkAccess returns true are skipped and
                                    // never shown.
                                    if (AppUtil.checkAccess(getActivity(), menu.display, menu.version))
                                        continue;
                                    // Items sharing a title overwrite each other, so only the last
                                    // one survives under that key.
                                    topMenuList.put(menu.title, menu);
                                }
                            } else if(TextUtils.equals("menu_list", menuGroup.name)) {
                                menuList = new ArrayList<>();
                                for(MenuItem menu : menuGroup.items) {
                                    if(AppUtil.checkAccess(getActivity(), menu.display, menu.version))
                                        continue;
                                    menuList.add(menu);
                                }
                            } else if(TextUtils.equals("banner_list", menuGroup.name)) {
                                bottomBannerList = new ArrayList<>();
                                for(MenuItem menu : menuGroup.items) {
                                    if (AppUtil.checkAccess(getActivity(), menu.display, menu.version))
                                        continue;
                                    bottomBannerList.add(menu);
                                }
                                // The banner view is fed here as soon as its group is parsed,
                                // while the other two groups are applied later by
                                // updateLoginViews.
                                mEventBannerView.loadData(bottomBannerList);
                            }
                        } catch(Exception e) {
                            DebugLog.logException(e);
                        }
                    }
                } catch(JSONException e) {
                    DebugLog.logException(e);
                }
            }
        }
        // Runs even when no resource or menu was found, so the profile header is still filled in.
        updateLoginViews();

        totalMenuTags = ChatConstants.getMainMenuTags();
        randomTag();
    }

    /**
     * Returns early when the fragment is detached, since the resource and preference calls below
     * need a context.
     */
    @Override
    public void updateLoginViews() {
        if (null == getContext()) {
            return;
        }
        // Both buttons are hidden first, so a key missing from the top menu leaves its button
        // hidden across repeated refreshes.
        btnHome.setVisibility(View.GONE);
        btnClose.setVisibility(View.GONE);
        if (topMenuList != null) {
            if (topMenuList.containsKey("home")) {
                btnHome.setVisibility(View.VISIBLE);
                DrawableUtil.setBackgroundFromString(getContext(), btnHome, getImageList(topMenuList.get("home")));
                btnHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up "home" again at click time, so a reloaded map is used without
                        // rebinding the listener.
                        apiController.onBundleEvent(topMenuList.get("home").name,null);
                    }
                });
            }

            if (topMenuList.containsKey("close")) {
                btnClose.setVisibility(View.VISIBLE);
                DrawableUtil.setBackgroundFromString(getContext(), btnClose, getImageList(topMenuList.get("close")));
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button resets the listener instead of sending a bundle event.
                        apiController.onReset();
                    }
                });
            }
        }

        if (menuList != null) {
            setAdapter();
        }

        String profileUrl = MessengerPrefs.getInstance().getProfileUrl(getContext());
        String description = MessengerPrefs.getInstance().getProfileDescription(getContext());

        UserModel myInfor = userManager.getMyUser();

        // Name, description and image are updated only when the current user is known; otherwise
        // the header keeps what onCreateView set.
        if (myInfor != null) {
            tvName.setText(TextUtils.isEmpty(myInfor.getName()) ? "" : myInfor.getName());
            tvName.setContentDescription(!TextUtils.isEmpty(myInfor.getName()) ? myInfor.getName() : "");
            // An empty stored description falls back to the default profile text.
            if (TextUtils.isEmpty(description)) {
                tvDescription.setText(getString(R.string.total_menu_default_profile));
            } else {
                tvDescription.setText(description);
            }
            tvDescription.setTextColor(getResources().getColor(R.color.color_444444));
            // Depends on onCreateView having set defailtProfileUrl. The circle thumbnail is
            // reloaded only if the stored URL has changed since then, because that URL was already
            // loaded at view creation.
            if (!defailtProfileUrl.equals(profileUrl)) {
                ProfileImageLoader.tryLoadCircleThumbnail(getActivity2(),ivProfile,profileUrl,R.drawable.profile_detail);
            }
        }
    }

    @Override
    public void onMenuUpdated() {
        // Refreshes the views before hiding the progress bar, so the updated menu is in place when
        // the bar disappears.
        updateLoginViews();
        activity.hideProgressBar();
    }

    @Override
    public void handleMenuClick(CatalogItem menu) {
        if ("member".equals(menu.publisher)) {
            String name = menu.title;
            String birthDate = menu.brand;
            String profileImage = menu.coverUrl;
            // The member page always receives an empty gender.
            String gender = "";

            getActivity2().goMemberPage(name,birthDate,gender,profileImage, true);
        }
        else if ("web".equals(menu.publisher))
        {
            ((HandMainActivity)getActivity2()).closeDrawerIfOpen();
            openLink(menu);
        }
        else if ("app".equals(menu.publisher))
        {
            getActivity2().moveToApp(menu.url,menu.modifiedDate, menu.author,menu.thumbnail);
        }
        else if ("login".equals(menu.publisher)) {
            openWithBundle(menu);
        }
        else if ("home".equals(menu.title)) {
            // Navigates home only when the current page differs from the channel name; already on
            // it, the drawer is just closed.
            if(!getActivity2().getCurrentPageId().equals(AppUtil.getChannelName(getActivity()))) {
                getActivity2().navigateToHome();
            } else {
                ((HandMainActivity)getActivity2()).closeDrawerIfOpen();
            }

        }
        else if(menu.title.equals("C049408"))
        {
            // Logout gets an empty next page id and the dialog flag "1".
            Bundle navParams = new Bundle();
            navParams.putString("nextPageId", "");
            navParams.putString("logoutDialogFlag", "1");
            getActivity2().processLogout2(navParams);
        }
        else {
            openItemLink(menu);
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public String getPageId() {
        // Also keys the manifest lookup in loadMenus that finds the menu resource.
        return "C049350";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captures the host and its optional DialogController and ChatEventListener roles once;
        // the getters below return these references.
        activity = getActivity2();
        if (activity instanceof DialogController) {
            dialogController = (DialogController) activity;
        }
        if (activity instanceof ChatEventListener) {
            apiController = (ChatEventListener) activity;
        }
        userManager = FriendListManager.getInstance();
        sendbirdManager = SendbirdManager.getInstance();

        View view = inflater.inflate(R.layout.fragment_total_menu_messenger_main, container, false);
        btnHome = view.findViewById(R.id.btnHome);
        btnClose = view.findViewById(R.id.btnClose);

        ivProfile = view.findViewById(R.id.ivProfile);
        relWrapperProfile = view.findViewById(R.id.wrapperProfile);
        relWrapperProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the top menu is loaded with a "setting" entry.
                MenuItem setting = topMenuList != null ? topMenuList.get("setting") : null;
                if (setting != null) {
                    apiController.onBundleEvent(setting.name, null);
                }
            }
        });

        tvName = view.findViewById(R.id.tvName);
        tvDescription = view.findViewById(R.id.tvDescription);
        rvMenuList = view.findViewById(R.id.rvMenuList);
        rvBotList = view.findViewById(R.id.rvBotList);
        tvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens page "C049548" with request data built from the user held at click time.
                apiController.onBundleEvent("C049548", EditProfileFragment.makeRequestData(userManager.getMyUser()));
            }
        });

        btnRandomTag = view.findViewById(R.id.btnRandomTag);
        linRandomTag = view.findViewById(R.id.linRandomTag);
        linRandomTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set only by randomTag, so taps before a tag is chosen do nothing.
                if (v.getTag() instanceof MainMenuTagModel) {
                    MainMenuTagModel model = (MainMenuTagModel) v.getTag();
                    apiController.onBundleEvent(model.getRuleAction(),
                            ChatBotFragment.makeRequestDataSharpCommand(model.getRuleName()));
                }
            }
        });
        mEventBannerView = view.findViewById(R.id.view_banner);
        // This baseline URL is what updateLoginViews compares against before reloading the image.
        defailtProfileUrl = MessengerPrefs.getInstance().getProfileUrl(getContext());
        ProfileImageLoader.tryLoadCircleThumbnail(getActivity2(), ivProfile, defailtProfileUrl, R.drawable.profile_detail);
        return view;
    }

    /**
     * Null before onCreateView runs or when the host does not implement ChatEventListener.
     */
    @Override
    public ChatEventListener getChatEventListener() {
        return apiController;
    }

    @Override
    public DialogController getDialogController() {
        // Null before onCreateView runs or when the host does not implement DialogController.
        return dialogController;
    }

    @Override
    public FriendListManager getFriendListManager() {
        return userManager;
    }

    @Override
    public SendbirdManager getSendbirdManager() {
        return sendbirdManager;
    }

    /**
     * Uses the current time in milliseconds modulo the list size as the index, so with 4 tags a
     * time ending in ...1003 picks index 3. A non-null list must hold at least one tag, and the
     * views come from onCreateView. The chosen model is stored as the row's tag for its click
     * handler.
     */
    public void randomTag() {
        if (this.totalMenuTags != null) {
            // Pick a tag using the current time as the index source
            int random = (int) (System.currentTimeMillis() % this.totalMenuTags.size());
            MainMenuTagModel model = this.totalMenuTags.get(random);
            linRandomTag.setTag(model);
            // The button shows the rule id, while the click uses the rule action and rule name of
            // the same model.
            btnRandomTag.setText(model.getRuleID());
        }
    }

    /**
     * Loads every requested URL in the same WebView and returns true to mark it handled. The
     * private constructor lets only this fragment create it.
     */
    public class WebViewClientClass extends WebViewClient {
        private WebViewClientClass() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
