/*
 * Lets the user choose a calendar to export an event into, through two dialogs in a row.
 * showExportTargetDialog stores the WebView, event response and key, then offers a local or a
 * Google target. The local path queries visible calendars at once. The Google path first opens the
 * system account chooser, and onActivityResult then queries the calendars of the chosen account.
 * Both paths end in showCalendarDialog, whose selection passes the chosen record and the stored
 * fields to an EventCheckTask, so showExportTargetDialog must run before any calendar is picked.
 */
package com.solnoren.liivtalk.messenger.activity;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarHelper;
import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.DialogController;
import unnamed.EventCheckTask;
import unnamed.ItemCallback;
import unnamed.ItemRecord;

public abstract class AccountManagerActivity extends CommonActivity
    implements ChatEventListener, DialogController, ChatScreenContext {
    /**
     * Only a result that comes back with this code reaches handleAccountResult, so any other
     * activity this screen starts for a result needs a different code.
     */
    protected static final int accountRequestCode = 17897;

    /** 選択時に参照するカレンダー一覧 */
    List<ItemRecord> calendars;
    /**
     * Stays null until the chooser returns an account, so getAccountInfo returns null before then.
     */
    private AccountInfo accountInfo;

    /**
     * These three are overwritten on every showExportTargetDialog call and handed unchanged to
     * EventCheckTask when a calendar is picked.
     */
    private WebView webView;
    private EventGetResponse eventResponse;
    private String calendarKey;

    private ItemModel localItem;

    private ItemModel googleItem;

    /**
     * Built on the first showExportTargetDialog call and reused afterwards; content types 1 and 2
     * on its items select the local or Google path.
     */
    private List<ItemModel> calendarItems;

    /** スキーマ／カレンダー一覧ダイアログ。 */
    private void showCalendarDialog(List<ItemRecord> calendars) {
        // A null or empty result shows a notice and opens no dialog, and the calendars field keeps
        // its earlier value.
        if (calendars == null || calendars.size() == 0) {
            // ノーティス
            showConfirmMessage(getString(R.string.export_event_not_exist_calendar));
            return;
        }

        // 選択時に参照するため保持
        this.calendars = calendars;

        List<ItemModel> itemLists = new ArrayList<ItemModel>();
        int size = this.calendars.size();
        for (int i = 0; i < size; i++) {
            ItemModel model = new ItemModel();
            model.setContentTitle(this.calendars.get(i).author);
            // The content type holds the record's index, e.g. the third calendar gets 2, and the
            // callback uses it to fetch that same record back.
            model.setItemContentType(i);
            itemLists.add(model);
        }

        ItemListDialogBuilder dlg = new ItemListDialogBuilder(this, itemLists,
            getString(R.string.export_event_caluser_title), new ItemCallback() {
            public void onItemSelected(int position, ItemModel item) {
                reset();
                exportToCalendar(AccountManagerActivity.this.calendars.get(item.getItemContentType()));
            }
        }, getString(R.string.cancel), new ItemListDialogBuilder.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                reset();
            }
        });

        applyBuilder(dlg);
    }

    /**
     * カレンダー選択後処理。
     */
    final void exportToCalendar(ItemRecord calendar) {
        // If showExportTargetDialog has never run, the key, WebView and response passed here are
        // still null.
        final EventCheckTask task = new EventCheckTask(this, calendarKey, webView, calendar, eventResponse);
        task.execute();
    }

    /**
     * AccountManagerアカウントのカレンダー一覧で使用する。
     */
    public static class AccountInfo {
        /** アカウント種別 */
        public String accountType;

        /** アカウント名 */
        public String authAccount;
    }

    /** ローカルカレンダー一覧を表示 */
    final void showLocalCalendarList() {
        // ローカルカレンダースキーマ
        List<ItemRecord> calendars
            = CalendarHelper.queryVisibleCalendars(this);
        showCalendarDialog(calendars);
    }

    /** Googleアカウント選択画面を開く */
    final void showGoogleCalendarList() {
        // Null makes startAccountPicker fall back to its default account type.
        startAccountPicker(null);
    }

    /**
     * AccountManagerでアカウントを選択。
     */
    protected void startAccountPicker(String[] accountTypes) {
        String types[] = accountTypes;
        // With no types given, the chooser lists only Google accounts.
        if (accountTypes == null) {
            types = new String[] { "com.google" };
        }

        Intent intent = null;
        // From M the seven-argument overload is used; between ICE_CREAM_SANDWICH and M the older
        // eight-argument form with alwaysPromptForAccount set to true. On anything older the
        // intent stays null, nothing launches and no calendar dialog follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = AccountManager.newChooseAccountIntent(
                null, null, types, null, null, null, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            intent = AccountManager.newChooseAccountIntent(
                null, null, types, true, null, null, null, null);
        }

        if (intent != null) {
            startActivityForResult(intent, accountRequestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // super runs first for every result; a cancelled chooser or a different request code stops
        // here with no dialog.
        if (requestCode == accountRequestCode && resultCode == RESULT_OK) {
            handleAccountResult(data);
        }
    }

    private void handleAccountResult(android.content.Intent data) {
        accountInfo = new AccountInfo();
        // Type and name come from the chooser's standard result extras.
        accountInfo.accountType = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
        accountInfo.authAccount = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        showCalendarsForAccount(accountInfo);
    }

    /**
     * エクスポート先選択ダイアログ。
     */
    public void showExportTargetDialog(WebView webView, EventGetResponse response, String key) {
        eventResponse = response;
        calendarKey = key;
        this.webView = webView;

        // Only the first call builds the items, but the stored fields above are refreshed on every
        // call.
        if (calendarItems == null) {
            localItem = new ItemModel();
            localItem.setContentTitle(getString(R.string.export_event_caluser_local));
            localItem.setItemContentType(1);
            googleItem = new ItemModel();
            googleItem.setContentTitle(getString(R.string.export_event_caluser_google));
            googleItem.setItemContentType(2);

            calendarItems = new ArrayList<ItemModel>();

            calendarItems.add(localItem);
            calendarItems.add(googleItem);
        }

        ItemListDialogBuilder dlg = new ItemListDialogBuilder(this, calendarItems,
            getString(R.string.export_event_caluser_title), new ItemCallback() {
            public void onItemSelected(int position, ItemModel item) {
                reset();
                // 1 and 2 match the content types given to localItem and googleItem.
                if (item.getItemContentType() == 1) {
                    showLocalCalendarList();
                } else if (item.getItemContentType() == 2) {
                    showGoogleCalendarList();
                }
            }
        }, getString(R.string.cancel), new ItemListDialogBuilder.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                reset();
            }
        });

        applyBuilder(dlg);
    }

    /**
     * AccountManagerアカウントのカレンダー一覧で使用する。
     */
    protected void showCalendarsForAccount(AccountInfo accountInfo) {
        // 選択アカウントのカレンダー一覧
        List<ItemRecord> calendars
            = CalendarHelper.queryCalendarsByAccount(
            this, accountInfo.authAccount, accountInfo.accountType, accountInfo.authAccount);

        showCalendarDialog(calendars);
    }

    protected AccountInfo getAccountInfo() {
        return accountInfo;
    }
}
