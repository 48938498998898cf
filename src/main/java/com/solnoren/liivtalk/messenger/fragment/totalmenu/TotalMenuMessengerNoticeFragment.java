/*
 * Drives the total-menu panel of a notice chat channel: a marketing-push toggle, exit and
 * clear-history buttons with confirmation dialogs, a notification-message link and a close button.
 * The toggle and the confirm buttons each fill a Bundle with a QAction code, a PAGE_TYPE and this
 * fragment's name, then pass it to updatePage under page id C056527. restoreState reads
 * msg.servicedata from the application's last response and branches on the same PAGE_TYPE values:
 * EXIT leaves the Sendbird channel, CLEAR resets its history and local cache, and BENEFIT_INFO_YN
 * stores the push setting. The static channelUrl must be set through setChannelUrl before exit or
 * clear can act on a channel. totalMenuOpen needs the view from onCreateView, and it uses
 * mIsMarketingPushRecv to stop its own setChecked call from sending a request.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import org.json.JSONObject;

import unnamed.ChannelDatabase;
import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.PreferenceStore;
import unnamed.TotalMenuFragment;
import unnamed.UrlParamUtil;

/**
 * 공지사항 전체메뉴 화면을 보여주기 위한 Fragment
 */
public class TotalMenuMessengerNoticeFragment extends TotalMenuFragment implements ChatScreenContext, CompoundButton.OnCheckedChangeListener, View.OnClickListener{
    public static final String TAG = "TotalMenuMessengerNoticeFragment";

    /**
     * Static, so every instance shares one channel; it starts empty and is read by the leave,
     * reset and local-cache calls in restoreState.
     */
    static String channelUrl = "";
    // 마케팅푸시수신여부
    private String marketingPushRecvYn;
    /**
     * One-shot skip flag: totalMenuOpen sets it when its setChecked will flip the toggle, and
     * onCheckedChanged clears it and returns without sending a request.
     */
    private boolean mIsMarketingPushRecv;
    public ToggleButton tbMarketingPushRecvYn;
    private DialogController dialogController;
    CommonActivity activity;

    /**
     * Stores only the channel id; later restoreState callbacks read it from the static field.
     */
    public static void setChannelUrl(ChatNotiFragment fragment, String channel) {
        channelUrl = channel;
    }

    @Override
    public void loadMenus() {
    }

    @Override
    public void restoreState(Bundle state) {
        try {
            // Nothing happens unless the state Bundle carries has_response true; a null state
            // throws here and ends in the catch block below.
            if (state.getBoolean("has_response")) {
                JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(getActivity2().getCommonApplication().getLastResponse(), "msg.servicedata");
                // optString returns an empty string for absent keys, so a missing resCd takes the
                // failure branch.
                String resCd = servicedata.optString("resCd");
                String pushRecvYn = servicedata.optString("pushRecvYn");
                String resMsg = servicedata.optString("resMsg");
                String pagetype = state.getString("PAGE_TYPE");
                if ("0000".equals(resCd)) {
                    if ("EXIT".equals(pagetype)) {
                        // EXIT: navigation to page C061985 happens only after Sendbird reports a
                        // successful leave; on error the error is shown and the menu stays open.
                        SendbirdManager.getInstance().leaveChannelById(channelUrl, new GroupChannel.GroupChannelLeaveHandler() {
                            @Override
                            public void onResult(SendBirdException e) {
                                if (e != null) {
                                    SendbirdManager.showSendBirdError(getActivity2(), e);
                                    return;
                                }
                                getActivity2().startPageWithAuthCheck("C061985", null, null, null);
                            }
                        });
                    } else if ("CLEAR".equals(pagetype)) {
                        // CLEAR runs three steps in sequence (fetch channel, reset my history,
                        // update local data), and each step starts only if the previous callback
                        // returned no exception.
                        SendbirdManager.getInstance().getChannelAsync(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                            @Override
                            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                if (e != null) {
                                    SendbirdManager.showSendBirdError(getContext(), e);
                                    return;
                                }
                                groupChannel.resetMyHistory(new GroupChannel.GroupChannelResetMyHistoryHandler() {
                                    @Override
                                    public void onResult(SendBirdException e) {
                                        if (e != null) {
                                            SendbirdManager.showSendBirdError(getContext(), e);
                                            return;
                                        }
                                        // Writes an empty value for this channel into the local
                                        // channel database so the cached view agrees with the
                                        // reset history.
                                        ChannelDatabase.getInstance().updateChannelData(getContext(), null, channelUrl, "");

                                        // The cast requires the activity's active fragment to be a
                                        // ChatNotiFragment; this runs in an async callback, so
                                        // restoreState's try block does not catch exceptions here.
                                        ChatNotiFragment chatNotiFragment = (ChatNotiFragment) activity.findActiveFragment();
                                        chatNotiFragment.initDataFromCache();
                                    }
                                });
                            }
                        });
                    } else if ("BENEFIT_INFO_YN".equals(pagetype)) {
                        // The server-confirmed value goes both to the application and to the local
                        // field, which the failure branch below rolls back to.
                        getActivity2().getCommonApplication().setMarketingPushRecvYn(pushRecvYn);
                        marketingPushRecvYn = pushRecvYn;
                        if ("Y".equals(pushRecvYn)) {
                            tbMarketingPushRecvYn.setChecked(true);
                            // Fixed 20-character config strings; the two differ only in their
                            // first character, 1 for Y and 0 for N.
                            PreferenceStore.getInstance(getActivity()).putString("CIF.CFG", "11110000000000000000");
                        } else {
                            tbMarketingPushRecvYn.setChecked(false);
                            PreferenceStore.getInstance(getActivity()).putString("CIF.CFG", "01110000000000000000");
                        }
                        // Shows the server's resMsg with a single confirm button that just
                        // dismisses.
                        dialogController.showConfirmDialog(null, resMsg, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    // On failure, the toggle goes back to the last cached value, set by
                    // totalMenuOpen or by the last successful request.
                    if ("BENEFIT_INFO_YN".equals(pagetype)) {
                        if ("Y".equals(marketingPushRecvYn)) {
                            tbMarketingPushRecvYn.setChecked(true);
                        } else {
                            tbMarketingPushRecvYn.setChecked(false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions in the synchronous part are only logged by message; the user sees no
            // feedback.
            DebugLog.logInfoTagged(TAG, e.getMessage());
        }
    }

    @Override
    public String getPageId() {
        // The same id is used by every updatePage call below, so requests go back through this
        // page.
        return "C056527";
    }

    /**
     * Non-static inner class, so an instance needs an enclosing fragment; it wraps one view with
     * show and hide, and subclasses build the upper menu from a GroupChannel.
     */
    abstract public class TotalMenuMessengerChatFragmentController {

        protected View view;

        public TotalMenuMessengerChatFragmentController(View view) {
            this.view = view;
        }

        void hide() {
            this.view.setVisibility(View.GONE);
        }

        void show() {
            this.view.setVisibility(View.VISIBLE);
        }

        abstract void genUpperMenu(GroupChannel groupChannel);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reacts only to the benefit toggle. Example: cached value N with the toggle checked,
        // totalMenuOpen sets the flag and calls setChecked(false), this listener runs, clears the
        // flag and returns with no request.
        if (buttonView.getId() == R.id.benefit_info_noti) {
            if (mIsMarketingPushRecv) {
                mIsMarketingPushRecv = false;
                return;
            }
            // notiType 1 and QAction 807426 with PAGE_TYPE BENEFIT_INFO_YN; the same params go
            // both as a query string and as the Bundle, and pushRecvYn follows the new checked
            // state.
            Bundle params = new Bundle();
            params.putString("notiType", "1");
            params.putString("pushRecvYn", isChecked ? "Y" : "N");
            params.putString("QAction", "807426");
            params.putString("PAGE_TYPE", "BENEFIT_INFO_YN");
            params.putString("TARGET_PAGE", "TotalMenuMessengerNoticeFragment");
            getActivity2().updatePage("C056527", UrlParamUtil.bundleToQuery(params), params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                // The null check covers only a missing activity; an activity that is not a
                // HandMainActivity fails at the cast.
                HandMainActivity fMainActivity = (HandMainActivity) getActivity2();
                if (fMainActivity != null) {
                    fMainActivity.onAfterLogin();
                }
                break;
            case R.id.btnNBOut:
                // Cancel only dismisses; confirm sends QAction 807425 with PAGE_TYPE EXIT,
                // delTargetCd 01 and the current user's member id.
                dialogController.showDialog(getString(R.string.warning_exit_chat_noti_room), getString(R.string.cancel),
                        getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle params = new Bundle();
                                params.putString("delType", "0");
                                params.putString("delTargetCd", "01");
                                params.putString("QAction", "807425");
                                params.putString("PAGE_TYPE", "EXIT");
                                params.putString("TARGET_PAGE", "TotalMenuMessengerNoticeFragment");
                                params.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                                getActivity2().updatePage("C056527", UrlParamUtil.bundleToQuery(params), params);
                            }
                        });
                break;
            case R.id.btnSetting:
                // Same request as exit apart from PAGE_TYPE CLEAR, so restoreState clears history
                // instead of leaving.
                dialogController.showDialog(getString(R.string.msg_clear_chat_noti_room_content), getString(R.string.cancel),
                        getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle params = new Bundle();
                                params.putString("delType", "0");
                                params.putString("delTargetCd", "01");
                                params.putString("QAction", "807425");
                                params.putString("PAGE_TYPE", "CLEAR");
                                params.putString("TARGET_PAGE", "TotalMenuMessengerNoticeFragment");
                                params.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                                getActivity2().updatePage("C056527", UrlParamUtil.bundleToQuery(params), params);
                            }
                        });
                break;
            case R.id.tvAllimMessage:
                // Opens page C062006 through the activity's auth-checked navigation.
                getActivity2().startPageWithAuthCheck("C062006", null, null, null);
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity2();
        // dialogController stays null unless the activity implements DialogController, and the
        // exit and clear clicks depend on it.
        if (activity instanceof DialogController) {
            dialogController = (DialogController) activity;
        }

        View view = inflater.inflate(R.layout.fragment_total_menu_messenger_notice, container, false);

        tbMarketingPushRecvYn = view.findViewById(R.id.benefit_info_noti);
        // The listener is attached here, so totalMenuOpen, which reads and sets this toggle, must
        // run after onCreateView.
        tbMarketingPushRecvYn.setOnCheckedChangeListener(this);

        TextView tvAllimMessage = view.findViewById(R.id.tvAllimMessage);
        tvAllimMessage.setOnClickListener(this);

        ImageButton btnNBOut = view.findViewById(R.id.btnNBOut);
        btnNBOut.setOnClickListener(this);

        ImageButton btnSetting = view.findViewById(R.id.btnSetting);
        btnSetting.setOnClickListener(this);

        Button btnClose = view.findViewById(R.id.btnClose);

        AccessibilityManager accessibilityManager = (AccessibilityManager)getActivity2().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The close button gets a click handler only while touch exploration is on; otherwise its
        // listener is removed and taps do nothing here.
        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
            btnClose.setOnClickListener(this);
        } else {
            btnClose.setOnClickListener(null);
        }

        return view;
    }

    @Override
    public ChatEventListener getChatEventListener() {
        // All four ChatScreenContext accessors return null in this fragment.
        return null;
    }

    @Override
    public DialogController getDialogController() {
        return null;
    }

    @Override
    public FriendListManager getFriendListManager() {
        return null;
    }

    @Override
    public SendbirdManager getSendbirdManager() {
        return null;
    }

    public void totalMenuOpen() {
        // 저장된 혜택알람수신여부를 토글버튼 상태로 설정한다.
        marketingPushRecvYn = getActivity2().getCommonApplication().getMarketingPushRecvYn();
        //	저장된 수신여부와 토글버튼 상태가 다르면 setChecked로 호출되는 onCheckedChanged 요청을 건너뛴다
        boolean isMarketingPushRecvYn = !TextUtils.isEmpty(marketingPushRecvYn) && !"N".equals(marketingPushRecvYn);
        // Example: cached Y with the toggle unchecked, the states differ, so the flag is set and
        // the next setChecked(true) fires one listener call, which consumes it. With matching
        // states setChecked changes nothing, no callback fires, and the flag stays false.
        if (isMarketingPushRecvYn == tbMarketingPushRecvYn.isChecked()) {
            mIsMarketingPushRecv = false;
        } else {
            mIsMarketingPushRecv = true;
        }
        // Only the exact value Y checks the toggle; empty, N or anything else leaves it unchecked.
        if ("Y".equals(marketingPushRecvYn)) {
            tbMarketingPushRecvYn.setChecked(true);
        } else {
            tbMarketingPushRecvYn.setChecked(false);
        }
    }
}
