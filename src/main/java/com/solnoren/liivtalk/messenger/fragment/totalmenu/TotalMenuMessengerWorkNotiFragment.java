/*
 * Shows a total-menu panel for the work-notification chat: the user's name and circular profile
 * thumbnail, an alarm toggle, and buttons to leave or clear the room. onCreateView wires the
 * buttons, caches the activity and its dialog controller, and must run before loadMenus, which
 * fills the name and image views. Leaving and clearing each ask for confirmation, then send a
 * request for page C103306 whose PAGE_TYPE tells restoreState what to do once a response exists.
 * The target channel comes from a static URL that setChannelUrl sets and every instance shares.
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
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.view.HandMainActivity;

import org.json.JSONObject;

import unnamed.ChatEventListener;
import unnamed.ChannelDatabase;
import unnamed.ChatScreenContext;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.MessengerPrefs;
import unnamed.ProfileImageUtil;
import unnamed.TotalMenuFragment;
import unnamed.UrlParamUtil;

public class TotalMenuMessengerWorkNotiFragment extends TotalMenuFragment implements ChatScreenContext, View.OnClickListener {
    public final static String TAG = "TotalMenuMessengerWorkNotiFragment";

    /**
     * Cached in onCreateView; restoreState casts its active fragment to ChatNotiFragment.
     */
    private CommonActivity activity;
    /**
     * Set only when the host activity implements DialogController; the leave and clear buttons
     * call it without a null check, so they need such a host.
     */
    private DialogController dialogController;

    private TextView tvName;
    private ImageView ivProfile;

    /**
     * Static, so one value is shared by all instances; it stays empty until setChannelUrl runs,
     * and the CLEAR branch writes to whichever URL was set last.
     */
    private static String channelUrl = "";

    /**
     * Sets the channel URL that the CLEAR branch of restoreState passes to the channel database.
     */
    public static void setChannelUrl(ChatNotiFragment fragment, String channelUrl) {
        TotalMenuMessengerWorkNotiFragment.channelUrl = channelUrl;
    }

    @Override
    public void loadMenus() {
        // Writes to views bound in onCreateView, so this must run after the view is created.
        FriendListManager manager = FriendListManager.getInstance();
        UserModel myUser = manager.getMyUser();

        tvName.setText(myUser.getName());

        String imageUrl = myUser.getProfileImage();
        ProfileImageUtil.tryLoadCircleThumbnail(getActivity2(), ivProfile, imageUrl, R.drawable.profile_detail);
    }

    @Override
    public void updateLoginViews() {

    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Any exception, such as a null bundle or an active fragment that is not a
        // ChatNotiFragment, is logged under TAG and otherwise ignored.
        try {
            // Nothing happens unless the saved flag is true.
            boolean hasResponse = savedInstanceState.getBoolean("has_response");

            if (hasResponse) {
                // The server reply is read from the application object, not the bundle; its
                // msg.servicedata object holds the result code.
                JSONObject resJson = getActivity2().getCommonApplication().getResponseJson();

                String scopePath = "msg.servicedata";
                JSONObject scopeObject = JsonHelper.getNestedObjectByDotPath(resJson, scopePath);

                String resultCode = scopeObject.optString("resCd");
                String pageType = savedInstanceState.getString("PAGE_TYPE");

                // Only resCd "0000" acts; PAGE_TYPE holds the value the confirm buttons in onClick
                // sent, so "EXIT" opens page C061985 through startPageWithAuthCheck and "CLEAR"
                // resets the channel.
                if ("0000".equals(resultCode)) {
                    if ("EXIT".equals(pageType)) {
                        getActivity2().startPageWithAuthCheck("C061985", null, null, null);
                    } else if ("CLEAR".equals(pageType)) {
                        // Example: with channelUrl set to a room's URL and PAGE_TYPE "CLEAR", that
                        // room's stored data is replaced with an empty string, then the active
                        // ChatNotiFragment reloads from that cache.
                        ChannelDatabase.getInstance().updateChannelData(getContext(), null, channelUrl, "");
                        ChatNotiFragment chatNotiFragment = (ChatNotiFragment) activity.findActiveFragment();
                        chatNotiFragment.initDataFromCache();
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.logInfoTagged(TAG, e.getMessage());
        }
    }

    @Override
    public String getPageId() {
        // Same page id that the leave and clear requests are sent to.
        return "C103306";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAlarm:
                // The button's selected state mirrors the stored flag: a selected button becomes
                // unselected and false is saved, and the reverse.
                ImageButton btnAlarm = (ImageButton) v;
                boolean isOn = btnAlarm.isSelected();
                btnAlarm.setSelected(!isOn);

                MessengerPrefs.getInstance().setFlagT(activity, !isOn);

                break;

            case R.id.btnNBOut:
                // Leave confirmation; the first listener only dismisses, the second sends the
                // delete request.
                dialogController.showDialogWithButtons(
                        getString(R.string.exit_chat_room),
                        getString(R.string.warning_exit_chat_work_noti),
                        getString(R.string.cancel),
                        getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // The fields go both as a bundle and as a query string built by
                                // bundleToQuery; PAGE_TYPE "EXIT" is what restoreState later
                                // checks, and kbPin carries the current user's member ID.
                                Bundle params = new Bundle();

                                params.putString("delType", "0");
                                params.putString("delTargetCd", "08");
                                params.putString("QAction", "807425");
                                params.putString("PAGE_TYPE", "EXIT");
                                params.putString("TARGET_PAGE", TAG);
                                params.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());

                                getActivity2().updatePage("C103306", UrlParamUtil.bundleToQuery(params), params);
                            }
                        }
                );
                break;

            case R.id.btnSetting:
                // Same request as leaving, differing only in the dialog texts and PAGE_TYPE
                // "CLEAR", which makes restoreState reset the channel instead of opening another
                // page.
                dialogController.showDialogWithButtons(
                        getString(R.string.msg_clear_decree_title),
                        getString(R.string.msg_clear_chat_work_noti),
                        getString(R.string.cancel),
                        getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                Bundle params = new Bundle();

                                params.putString("delType", "0");
                                params.putString("delTargetCd", "08");
                                params.putString("QAction", "807425");
                                params.putString("PAGE_TYPE", "CLEAR");
                                params.putString("TARGET_PAGE", TAG);
                                params.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());

                                getActivity2().updatePage("C103306", UrlParamUtil.bundleToQuery(params), params);
                            }
                        }
                );
                break;
                
            case R.id.btnClose:
                // The host must be a HandMainActivity for this cast; when no activity is attached
                // the click does nothing.
                HandMainActivity activity = (HandMainActivity) getActivity2();
                if (activity != null) {
                    activity.onAfterLogin();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached for the click handlers and restoreState.
        activity = getActivity2();

        if (activity instanceof DialogController) {
            dialogController = (DialogController) activity;
        }

        View rootView = inflater.inflate(R.layout.fragment_total_menu_messenger_work_noti, container, false);

        ImageButton btnAlarm = (ImageButton) rootView.findViewById(R.id.btnAlarm);
        btnAlarm.setOnClickListener(this);
        // The initial toggle state is read from the stored flag, so it matches what earlier clicks
        // saved.
        btnAlarm.setSelected(MessengerPrefs.getInstance().isFlagT(activity));

        ImageButton btnNBOut = (ImageButton) rootView.findViewById(R.id.btnNBOut);
        btnNBOut.setOnClickListener(this);

        ImageButton btnSetting = (ImageButton) rootView.findViewById(R.id.btnSetting);
        btnSetting.setOnClickListener(this);

        Button ivClose = (Button) rootView.findViewById(R.id.btnClose);

        // The close button only reacts to clicks while touch exploration is on
        AccessibilityManager am = (AccessibilityManager) getActivity2().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am.isEnabled() && am.isTouchExplorationEnabled()) {
            ivClose.setOnClickListener(this);
        } else {
            ivClose.setOnClickListener(null);
        }

        // Bound here so loadMenus has views to fill.
        tvName = (TextView) rootView.findViewById(R.id.tvName);
        ivProfile = (ImageView) rootView.findViewById(R.id.ivProfile);

        return rootView;
    }

    @Override
    public ChatEventListener getChatEventListener() {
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
}
