/*
 * Drives the total-menu panel of a WiseNet notice channel: it shows the current user's name and
 * profile image, an alarm toggle kept in MessengerPrefs, exit and clear buttons with titled
 * confirmation dialogs, and a close button. Confirmed exit and clear requests go through
 * updatePage under page id C061485 with delTargetCd 04, and restoreState branches on the returned
 * PAGE_TYPE. On success EXIT only navigates to C061985, and CLEAR only updates the local channel
 * cache and refreshes the active ChatNotiFragment. The static channelUrl is shared by all
 * instances, and loadMenus needs the views that onCreateView looks up.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatWiseNetNotiFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.view.HandMainActivity;

import org.json.JSONObject;

import unnamed.ChannelDatabase;
import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.MessengerPrefs;
import unnamed.ThumbnailLoader;
import unnamed.TotalMenuFragment;
import unnamed.UrlParamUtil;
import unnamed.JsonHelper;

/**
 * WiseNet공지사항 전체메뉴 화면을 보여주기 위한 Fragment
 */
public class TotalMenuMessengerWiseNetNotiFragment extends TotalMenuFragment implements ChatScreenContext, View.OnClickListener{
    public static final String TAG = "TotalMenuMessengerWiseNetNotiFragment";

    private TextView tvName;
    private ImageView ivProfile;
    private DialogController dialogController;
    private CommonActivity activity;

    /**
     * Static and shared by all instances; empty until a setChannelUrl overload is called.
     */
    private static String channelUrl = "";
    private static ChatWiseNetNotiFragment mChatWiseNetNotiFragment;

    public static void setChannelUrl(ChatNotiFragment fragment, String channel) {
        channelUrl = channel;
    }

    /**
     * This overload records the fragment as well as the channel; the ChatNotiFragment overload
     * sets only the channel.
     */
    public static void setChannelUrl(ChatWiseNetNotiFragment fragment, String channel) {
        mChatWiseNetNotiFragment = fragment;
        channelUrl = channel;
    }

    @Override
    public void loadMenus() {
        UserModel myInfo = FriendListManager.getInstance().getMyUser();
        // tvName and ivProfile are assigned in onCreateView, so loadMenus must run after it.
        tvName.setText(myInfo.getName());
        String profileUrl = myInfo.getProfileImage();
        // The profile image loads as a circle thumbnail, with img_profilebace passed as the
        // default drawable.
        ThumbnailLoader.tryLoadCircleThumbnail(getActivity2(), ivProfile, profileUrl, R.drawable.img_profilebace);
    }

    @Override
    public void updateLoginViews() {
    }

    @Override
    public void restoreState(Bundle state) {
        try {
            // Nothing happens without has_response; a null state or missing data ends in the catch
            // block and is only logged.
            if (state.getBoolean("has_response")) {
                JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(getActivity2().getCommonApplication().getLastResponse(), "msg.servicedata");
                String resCd = servicedata.optString("resCd");
                String pagetype = state.getString("PAGE_TYPE");
                // Any resCd other than 0000 is ignored, since this menu sends no toggle request
                // that would need rolling back.
                if ("0000".equals(resCd)) {
                    if ("EXIT".equals(pagetype)) {
                        // Unlike the notice menu, exit makes no Sendbird leave call here before
                        // navigating.
                        getActivity2().startPageWithAuthCheck("C061985", null, null, null);
                    } else if ("CLEAR".equals(pagetype)) {
                        // Clear updates only the local channel data with an empty value; no
                        // server-side history reset is made here.
                        ChannelDatabase.getInstance().updateChannelData(getContext(), null, channelUrl, "");

                        // Requires the active fragment to be a ChatNotiFragment; any other type
                        // throws a ClassCastException, which the catch below logs.
                        ChatNotiFragment chatNotiFragment = (ChatNotiFragment) activity.findActiveFragment();
                        chatNotiFragment.initDataFromCache();
                    }
                }
            }
        } catch(Exception e) {
            DebugLog.logInfoTagged(TAG, e.getMessage());
        }
    }

    @Override
    public String getPageId() {
        return "C061485";
    }

    @Override
    public void onClick(View v) {
        // Declared outside the switch so both dialog cases can fill and pass them.
        DialogInterface.OnClickListener cancelListener = null;
        DialogInterface.OnClickListener confirmListener = null;
        switch (v.getId()) {
            case R.id.btnAlarm:
                ImageButton imgButton = (ImageButton) v;
                // Flips the selected state and saves it, e.g. unselected becomes selected and
                // setFlagR gets true; onCreateView restores it from the same preference.
                boolean isSelected = !imgButton.isSelected();
                imgButton.setSelected(isSelected);
                MessengerPrefs.getInstance().setFlagR(activity, isSelected);
                break;
            case R.id.btnClose:
                HandMainActivity fMainActivity = (HandMainActivity) getActivity2();
                if (fMainActivity != null) {
                    fMainActivity.onAfterLogin();
                }
                break;
            case R.id.btnNBOut:
                String message = getString(R.string.warning_exit_chat_wise_net_noti);
                cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                confirmListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Bundle params = new Bundle();
                        params.putString("delType", "0");
                        // delTargetCd 04 here, against 01 in the notice menu; QAction 807425 is
                        // shared with it.
                        params.putString("delTargetCd", "04");
                        params.putString("QAction", "807425");
                        params.putString("PAGE_TYPE", "EXIT");
                        params.putString("TARGET_PAGE", "TotalMenuMessengerWiseNetNotiFragment");
                        params.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                        getActivity2().updatePage("C061485", UrlParamUtil.bundleToQuery(params), params);
                    }
                };
                // Cancel only dismisses; confirm dismisses and sends the EXIT request.
                dialogController.showDialogWithButtons(getString(R.string.exit_chat_room),
                        message,
                        getString(R.string.cancel),
                        getString(R.string.confirm),
                        cancelListener,
                        confirmListener);
                break;
            case R.id.btnSetting:
                // Reuses the message variable declared in the btnNBOut case; one switch block
                // shares a single scope, and it is assigned here before use.
                message = getString(R.string.msg_clear_chat_wise_net_noti);
                cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                confirmListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Bundle params = new Bundle();
                        params.putString("delType", "0");
                        params.putString("delTargetCd", "04");
                        params.putString("QAction", "807425");
                        // Identical to the exit request apart from PAGE_TYPE CLEAR.
                        params.putString("PAGE_TYPE", "CLEAR");
                        params.putString("TARGET_PAGE", "TotalMenuMessengerWiseNetNotiFragment");
                        params.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
                        getActivity2().updatePage("C061485", UrlParamUtil.bundleToQuery(params), params);
                    }
                };
                dialogController.showDialogWithButtons(getString(R.string.msg_clear_decree_title),
                        message,
                        getString(R.string.cancel),
                        getString(R.string.confirm),
                        cancelListener,
                        confirmListener);
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        activity = getActivity2();
        // dialogController stays null unless the activity implements DialogController; the exit
        // and clear clicks depend on it.
        if (activity instanceof DialogController) {
            dialogController = (DialogController) activity;
        }

        View view = inflater.inflate(R.layout.fragment_total_menu_messenger_wise_net_noti, container, false);

        ImageButton btnAlarm = view.findViewById(R.id.btnAlarm);
        btnAlarm.setOnClickListener(this);
        // The alarm button's initial state comes from the saved preference flag.
        btnAlarm.setSelected(MessengerPrefs.getInstance().isFlagR(activity));

        ImageButton btnNBOut = view.findViewById(R.id.btnNBOut);
        btnNBOut.setOnClickListener(this);

        ImageButton btnSetting = view.findViewById(R.id.btnSetting);
        btnSetting.setOnClickListener(this);

        Button btnClose = view.findViewById(R.id.btnClose);

        AccessibilityManager accessibilityManager = (AccessibilityManager)getActivity2().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The close button responds only while touch exploration is on; otherwise its listener is
        // removed.
        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
            btnClose.setOnClickListener(this);
        } else {
            btnClose.setOnClickListener(null);
        }

        tvName = view.findViewById(R.id.tvName);
        ivProfile = view.findViewById(R.id.ivProfile);
        return view;
    }

    @Override
    public ChatEventListener getChatEventListener() {
        return null;
    }

    @Override
    public DialogController getDialogController() {
        // Returns null even though the dialogController field is set; that field is used only
        // inside this fragment.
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
}
