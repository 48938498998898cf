package com.solnoren.liivtalk.view;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.dialog.MenuItemListDialogBuilder;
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
import com.solnoren.liivtalk.messenger.model.messenger.MenuItemModel;
import java.util.ArrayList;
import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.TotalMenuFragment;
import unnamed.MessengerPrefs;
import unnamed.PreferenceStore;
import unnamed.FriendListManager;

/**
 * This activity holds the navigation drawer and the total-menu fragments placed in menu_frame. It
 * builds the share and select menu dialogs and receives application events through
 * AppEventListener.
 */
public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {

    public static final String TAG = HandMainActivity.class.getSimpleName();

    private DrawerLayout drawerLayout;
    private View drawerView;

    int notiType;

    Context context = null;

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

    private String callbackId2;
    private BaseDialog activeDialog;
    private BaseDialog dialog3;
    private String lastTag = "";
    private String lastPath = "";

    /**
     * Observer registered on contacts changes
     */
    ContentObserver contactObserver = null;

    public void logAfterLoadNative(String msg) {
        // This logs, for example, "HandMainActivity afterLoadNative : ready", because TAG is the
        // simple class name.
        LogHelper.log(context, new StringBuilder().append(TAG).append(" afterLoadNative : ").append(msg).toString());
    }

    public boolean isDrawerOpen() {
        // isDrawerVisible is true even while the drawer is only partly shown, for example
        // mid-swipe, so a half-open drawer is closed too.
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
    @Override
    protected void onInitHook() {
        String appAuthFlag = PreferenceStore.getInstance(getBaseContext()).getString("APP_AUTH_FLAG");
        // The flag matches "y" or "Y", since it is lowercased before comparing; a null or empty
        // flag skips registration and leaves contactObserver null.
        if (!TextUtils.isEmpty(appAuthFlag) && appAuthFlag.toLowerCase().equals("y")) {
            // The field is assigned before registering, so it is non-null even when the
            // registration below throws.
            contactObserver = new ContactSyncObserver();
            try {
                // Passing true also reports changes to URIs below the contacts URI, such as single
                // contacts. Any exception here is swallowed, so startup goes on without contact
                // updates.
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
        // The secure setting is read only on API 24 and below. A missing setting defaults to 0 and
        // counts as off; any nonzero value counts as on.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            ContentResolver contentResolver = getContentResolver();
            boolean isUnknownSourceSettingsOn =
                    Settings.Secure.getInt(contentResolver, "install_non_market_apps", 0) != 0;

            if (isUnknownSourceSettingsOn) {
                showConfirmDialog();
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
        // Positions 0 to 9 each build a fresh fragment, replace the stored field and make it
        // contentController. Position 8 is the ITSM fragment and 9 the work fragment. Any other
        // position adds nothing and keeps the previous contentController.
        switch (position) {
            case 0:
                mainFragment = new TotalMenuMessengerMainFragment();
                mainFragment.setInitialFlag(false);
                // The fragment is only added to the transaction; it shows up only after the caller
                // commits it.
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
        // In this dialog the company entry needs both the company user check and policy B to hold.
        boolean isCompanyMember = FriendListManager.getInstance().isCompanyUser()
                && MessengerPrefs.getInstance().isNotiPolicyB(this);
        // Each dialog overwrites the stored callback id, so only the most recent one is kept.
        callbackId2 = callbackId;

        reset();
        ArrayList<MenuItemModel> menuItemModels = new ArrayList<MenuItemModel>();
        // This decides the list layout. Duplicated with a company member gives 5 entries, with the
        // external app at index 3 and SMS at 4. Not duplicated gives 2 entries, with the external
        // app at 0 and SMS at 1.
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
                new ShareMenuListener(this, filePath, duplicated, isCompanyMember));
        applyBuilderCancelable(builder, false);
        activeDialog = dialog3;
    }

    /**
     * Selection menu popup (chat room, friends and, where allowed, company)
     */
    public void showSelectMenuDialog(String filePath, boolean duplicated, String callbackId) {
        // Here either condition is enough to add the company entry, so the list has 2 or 3
        // entries.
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
                new SelectMenuListener(this, filePath));
        applyBuilderCancelable(builder, false);
        activeDialog = dialog3;
    }

    public void handleSharedText(String sharedItemData, String notiKey, String callbackId) {
        callbackId2 = callbackId;
        // lastPath is cleared because a text share carries no file path.
        lastTag = notiKey;
        lastPath = "";
        String url = buildQueryParams(sharedItemData, 0);
        // The page opens, and notiType changes, only when buildQueryParams returns a non-empty
        // URL. The callback id and tag are stored even when nothing opens.
        if (!TextUtils.isEmpty(url)) {
            notiType = 5;
            MessengerNavigator.openRawPage(getActivity2(), url);
        }
    }

}
