package com.solnoren.liivtalk.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerMainFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.reactive.ContactManager;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.solnoren.liivtalk.messenger.search.KBRequester;
import com.solnoren.liivtalk.messenger.search.room.RoomRepository;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import unnamed.AccountInfo;
import unnamed.AppPaths;
import unnamed.ChatConstants2;
import unnamed.DeviceInfo;
import unnamed.EventCodes;
import unnamed.FriendListManager;
import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.PageCallbacks;
import unnamed.RxBus;
import unnamed.ToolbarController;

/**
 * Messenger host activity. It reacts to bus events from the chat connection and contact sync,
 * shows its own dialogs, and filters or redirects page requests before passing them to the
 * superclass.
 */
public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {
    public static final String TAG;
    Context context = null;
    AccountInfo dialog2;
    ToolbarController dataLoader;

    private TextView badgeCountView;
    private TotalMenuMessengerChatFragment chatFragment;
    private String channelCode;
    private Bundle channelArgs;
    private String channelId;
    private Bundle channelExtras;
    private boolean pendingFlag2;
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Dispatches on the event code; codes not listed are ignored.
     */
    private void onEventReceived(Event event) {
        Timber.d("setEvents code " + event.getCode());

        switch (event.getCode()) {
            case SENDBIRD_CONNECT:
                Event<EventCodes.EventData> connectEvent = event;
                EventCodes.EventData data = connectEvent.getData();
                // Only the first connect hides the progress bar.
                if ("first".equals(data.getReason()))
                    hideProgressBar();

                SendbirdManager.getInstance().loadBlockedUsers();
                SendBird.setAutoBackgroundDetection(true);

                // Blocked users are loaded and background detection is enabled even when the
                // connect failed. The error path then leaves before the parked page, contact sync
                // or company query can run.
                if (data.getError() != null) {
                    SendbirdManager.showSendBirdError(this, data.getError());
                    navigateToHome();
                    return;
                }

                if (data.getUser() != null) {
                    Timber.d("SENDBIRD_CONNECT RxBusBehavior userId: " + data.getUser().getUserId() + " " + data.getReason());
                } else {
                    Timber.d("SENDBIRD_CONNECT RxBusBehavior reconnect ");
                }

                // Only the first connect replays the page request parked in channelCode,
                // channelArgs, channelId, channelExtras and pendingFlag2. Reconnects must not
                // reopen it.
                if ("first".equals(data.getReason())) {
                    startPage(channelCode, channelArgs, channelId, channelExtras, pendingFlag2);
                }
                ContactManager.getInstance().asyncContactList(null, 500, false, false);
                sendMauConnect();
                Timber.d("UserManager.getInstance().isCompanyUser() %s ", FriendListManager.getInstance().isCompanyUser());
                if (FriendListManager.getInstance().isCompanyUser()) {
                    long installTime = MessengerPrefs.getInstance().getInstallTime(this);
                    long currentTime = System.currentTimeMillis();
                    // Integer division truncates to whole days. For example, 3 days and 5 hours is
                    // (259,200,000 + 18,000,000) / 86,400,000 = 3. The divisor 86,400,000 fits in
                    // an int.
                    long diffDays = (currentTime - installTime) / (1000 * 60 * 60 * 24);
                    Timber.d("diffDays %d", diffDays);

                    // The subscription is kept in disposables so it can be disposed with the rest.
                    disposables.add(KBRequester.getInstance().getCompanyUsers(this, false));
                } else {
                    RoomRepository.getInstance().clear(this);
                }
                break;
            case CONTACT_SYNC_DONE:
                boolean update = ((ContactManager.ContactSyncResult) event.getData()).update;
                LogHelper.d(TAG, "CONTACT_UPDATE update " + update);
                User user = SendbirdManager.getInstance().getCurrentUser();
                if (user != null) {
                    // A null profile URL is stored as an empty string, so the prefs never receive
                    // null here.
                    if (user.getProfileUrl() == null) {
                        MessengerPrefs.getInstance().setProfileUrl(getApplicationContext(), "");
                    } else {
                        MessengerPrefs.getInstance().setProfileUrl(getApplicationContext(), user.getProfileUrl());
                    }

                    // A status message is stored only when metadata exists and has an "sm" entry;
                    // otherwise it is cleared.
                    if (user.getMetaData() != null && user.getMetaData("sm") != null) {
                        MessengerPrefs.getInstance().setStatusMessage(getApplicationContext(), user.getMetaData("sm"));
                    } else {
                        MessengerPrefs.getInstance().setStatusMessage(getApplicationContext(), "");
                    }

                    // The original profile URL is stored only when the profile URL is non-empty;
                    // otherwise it is cleared.
                    if (!TextUtils.isEmpty(user.getProfileUrl())) {
                        MessengerPrefs.getInstance().setOriginalProfileUrl(getApplicationContext(), user.getOriginalProfileUrl());
                    } else {
                        MessengerPrefs.getInstance().setOriginalProfileUrl(getApplicationContext(), "");
                    }
                }
                break;
            case REFRESH_CHANNEL:
                if (dataLoader != null) {
                    dataLoader.applyVisibility(View.VISIBLE);
                }
                showExitChannelButton(false);
                break;
            case CONTACT_LIST_REFRESH:
                ContactManager.getInstance().asyncContactList(null, 500, false, false);
                break;
            case SENDBIRD_ERROR:
                // The data for this code must be a Throwable or the cast throws.
                Throwable throwable2 = (Throwable) event.getData();
                String msg2 = getString(R.string.msg_sendbird_connect_error);
                if (isProgressShowing())
                    hideProgressBar();

                // Confirming the connection error dismisses the dialog and goes home.
                showMessageDialog(msg2, getString(R.string.confirm), (dialog, which) -> {
                    dialog.dismiss();
                    navigateToHome();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Takes a View so it can serve as a click handler. The posted REFRESH_CHANNEL is handled in
     * onEventReceived.
     */
    private static void postRefreshEvent(View view) {
        RxBus.getInstance().post(new Event<>(EventCodes.EventCode.REFRESH_CHANNEL));
    }

    @Override
    public void showDialogWithButtons(String title, String body, String button2, String button1, DialogInterface.OnClickListener listener2, DialogInterface.OnClickListener listener3) {
        if (setKeyIfChanged(body)) {
            return;
        }

        // dialog2 keeps only the most recent dialog and is built with the context field. All five
        // show methods skip showing when setKeyIfChanged returns true for the text.
        dialog2 = AccountInfo.create(context, title, body);
        dialog2.setButtons(button2, listener2, button1, listener3);
        dialog2.show();
    }

    @Override
    public void showDialog(String message, String button2, String button1, DialogInterface.OnClickListener listener2, DialogInterface.OnClickListener listener3) {
        if (setKeyIfChanged(message)) {
            return;
        }

        dialog2 = AccountInfo.create(context, null, message);
        dialog2.setButtons(button2, listener2, button1, listener3);
        dialog2.show();
    }

    @Override
    public void showConfirmDialog(String title, String message, String button, DialogInterface.OnClickListener listener) {
        if (setKeyIfChanged(message)) {
            return;
        }

        dialog2 = AccountInfo.create(context, title, message);
        dialog2.setButton(button, listener);
        dialog2.show();
    }

    @Override
    public void showCancelableDialog(String message, String button2, DialogInterface.OnClickListener listener, boolean cancelable) {
        if (setKeyIfChanged(message))
            return;

        dialog2 = AccountInfo.create(context, null, message);
        dialog2.setButton(button2, listener);
        dialog2.setCancelable(cancelable);
        dialog2.show();
    }

    @Override
    public void showConfirmMessage(String message) {
        if (setKeyIfChanged(message))
            return;

        dialog2 = AccountInfo.create(context, null, message);
        dialog2.setButton(getString(R.string.confirm), null);
        dialog2.show();
    }


    @Override
    public void startPage(String pageId, Bundle bundle, String s, Bundle param, boolean backActionFlag) {
        Bundle pageExtras = param;
        closeDrawer();
        // The network check comes first, so when offline no state changes and only a message is
        // shown.
        if (!DeviceInfo.isNetworkReachable(this)) {
            showConfirmMessage(getString(R.string.network_error_2));
            return;
        }

        // The static current channel URL is cleared for every page except C061997.
        if (!TextUtils.equals("C061997", pageId)) {
            FirebaseMessagingService.currentChannelUrl = null;
        }

        // When the active page is C049428, every storage permission must be granted before any
        // navigation. The first missing one requests the whole array under code 256 with a retry
        // of this same call, then returns, so at most one request is made per call.
        PageCallbacks pageCallback = findActiveFragment();
        if (pageCallback != null && TextUtils.equals("C049428", pageCallback.getPageId())) {
            String[] storagePermissions = AppPaths.getStoragePermissions();
            for (String permission : storagePermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) == 0)
                    continue;

                onBatchEvent(256, () -> startPage(pageId, bundle, s, param, backActionFlag), storagePermissions);
                return;
            }
        }

        // No user is loaded yet but a token is valid: reset the friend list, park the request in
        // the channel fields and open the device form. The parked request is replayed by
        // onEventReceived when a SENDBIRD_CONNECT with reason "first" arrives.
        if (FriendListManager.getInstance().getMyUser() == null && AppPaths.isTokenValid(this)) {
            FriendListManager.getInstance().reset(this);

            HandMainActivity.this.channelCode = pageId;
            HandMainActivity.this.channelArgs = bundle;
            HandMainActivity.this.channelId = s;
            HandMainActivity.this.channelExtras = param;
            HandMainActivity.this.pendingFlag2 = backActionFlag;

            MessengerNavigator.openDeviceFormPage(this, AppPaths.getToken(this), "");
            return;
        }

        if (TotalMenuMessengerMainFragment.isFromTotalMenuMain &&
                pageCallback instanceof ChatUserFragment &&
                TextUtils.equals(pageId, "C061985")) {
            // The one-shot flag is cleared before the redirect, so the recursive call does not
            // redirect again.
            TotalMenuMessengerMainFragment.isFromTotalMenuMain = false;
            startPage("C049347", bundle, s, param, backActionFlag);
            return;

        } else if (TextUtils.equals(pageId, "C061997")) {
            // C061997 needs BK_channelUrl in param. A null param silently does nothing, while a
            // missing or empty URL goes home.
            if (param == null)
                return;

            String str = param.getString("BK_channelUrl");
            if (TextUtils.isEmpty(str)) {
                navigateToHome();
                return;
            }
        }

        // 회사 사용자 처리
        if (TextUtils.equals("C049821", pageId) && !FriendListManager.getInstance().isCompanyUser() ||
                TextUtils.equals("C054666", pageId) && !FriendListManager.getInstance().isCompanyUser()) {
            // Cancel only dismisses. Confirm dismisses and opens the company registration page.
            showDialog(getString(R.string.msg_only_company_member_content),
                    getString(R.string.cancel),
                    getString(R.string.confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    },

                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                            MessengerNavigator.openRegisterCompanyPage(HandMainActivity.this, "");
                        }
                    }
            );
            return;
        }

        // The current native page is told before any navigation that gets this far.
        if (pageCallback != null && pageCallback instanceof MsgNativePageFragmentBase) {
            ((MsgNativePageFragmentBase) pageCallback).onStartPage();
        }

        if (TextUtils.equals("C061985", pageId)) {
            // C061985 is already in the stack. From the listed pages it is popped back to instead
            // of being opened again. From any other page it is reopened with refresh requested and
            // nothing cleared.
            if (isInStack(pageId)) {
                // Coming from one of these pages: go back to the page already in the stack
                if (TextUtils.equals(pageCallback.getPageId(), "C061997") ||
                        TextUtils.equals(pageCallback.getPageId(), "C056529") ||
                        TextUtils.equals(pageCallback.getPageId(), "C056526") ||
                        TextUtils.equals(pageCallback.getPageId(), "C062006") ||
                        TextUtils.equals(pageCallback.getPageId(), "C058858") ||
                        TextUtils.equals(pageCallback.getPageId(), "C061484") ||
                        TextUtils.equals(pageCallback.getPageId(), "C101235") ||
                        TextUtils.equals(pageCallback.getPageId(), "C103305") ||
                        TextUtils.equals(pageCallback.getPageId(), "C103301")) {
                    popBackStackToPage("C061985", true);
                    return;
                }
                // With a null param a fresh Bundle is made. Otherwise the caller's Bundle itself
                // receives these three flags.
                if (param == null)
                    pageExtras = new Bundle();

                pageExtras.putBoolean("request_refresh", true);
                pageExtras.putBoolean("history_clear", false);
                pageExtras.putBoolean("current_clear", false);
            }
        } else if (TextUtils.equals("C049580", pageId)) {
            PageCallbacks pageCallbacks = findActiveFragment();
            if (pageCallbacks instanceof ChatUserFragment)
                this.chatFragment.setChannelNoticeId(((ChatUserFragment) pageCallbacks).getChannelNoticeId());
        } else if (TextUtils.equals("C049350", pageId) && (ChatConstants2.getChannelList() == null || ChatConstants2.getChannelList().size() == 0)) {
            HandMainActivity.this.channelCode = pageId;
            HandMainActivity.this.channelArgs = bundle;
            HandMainActivity.this.channelId = s;
            HandMainActivity.this.channelExtras = param;
            HandMainActivity.this.pendingFlag2 = backActionFlag;

            MessengerNavigator.openContactsPage(HandMainActivity.this);
            return;
        }

        // pageExtras differs from param only when the C061985 branch replaced or filled it.
        super.startPage(pageId, bundle, s, pageExtras, backActionFlag);
    }

    private void showExitDialog(View view) {
        String title = getString(R.string.exit_chat_room);
        String message = getString(R.string.channel_leave_warning_desc);

        // The exit dialog appears only while badgeCountView is visible; otherwise the call does
        // nothing.
        if (badgeCountView.getVisibility() == View.VISIBLE) {
            String cancel = getResources().getString(R.string.cancel);
            String confirm = getResources().getString(R.string.confirm);
            showDialogWithButtons(title, message, cancel, confirm, (dialog, which) -> onInstallPromptConfirm(dialog, which), (dialog, which) -> onExitChannelConfirm(dialog, which));
        }
    }

    /**
     * EXIT_CHANNEL is posted before the dialog is dismissed.
     */
    private static void onExitChannelConfirm(DialogInterface dialog, int which) {
        RxBus.getInstance().post(new Event<>(EventCodes.EventCode.EXIT_CHANNEL));
        dialog.dismiss();
    }
}
