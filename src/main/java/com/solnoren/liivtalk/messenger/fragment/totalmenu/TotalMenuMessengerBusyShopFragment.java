/*
 * Side menu screen for a BusyShop chat room that shows the user's name and profile image, toggles
 * the alarm preference, and offers exit and clear actions. Exit and clear each confirm through a
 * dialog, then send the same request through updatePage on page code C056530, differing only in
 * PAGE_TYPE. restoreState reads the server result and, on code "0000", either moves to another
 * page or clears and reloads the cached channel. The channel to clear comes from the static
 * channelUrl, so setChannelUrl must be called before a clear. onCreateView binds the name and
 * profile views that loadMenus fills in, so it has to run first.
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
import com.solnoren.liivtalk.messenger.fragment.ChatBusyShopFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;

import org.json.JSONObject;

import unnamed.ChannelDatabase;
import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.ImageLoaderUtil;
import unnamed.JsonHelper;
import unnamed.MessengerPrefs;
import unnamed.TotalMenuFragment;
import unnamed.UrlParamUtil;

/**
 * BusyShop 채팅방의 전체 메뉴 화면
 *
 * @see com.solnoren.liivtalk.messenger.fragment.ChatBusyShopFragment
 * @see com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment
 *
 */
public class
TotalMenuMessengerBusyShopFragment extends TotalMenuFragment implements ChatScreenContext, View.OnClickListener {
    /**
     * Used as the log tag when restoreState swallows an exception.
     */
    public static final String TAG = TotalMenuMessengerBusyShopFragment.class.getSimpleName();

    /**
     * setChannelUrl로 전달받은 BusyShop 채팅 프래그먼트
     */
    private static ChatBusyShopFragment chatBusyShopFragment;
    /**
     * 대화 내용 정리 시 사용할 채널 URL
     */
    private static String channelUrl = "";

    private CommonActivity hostActivity;
    private DialogController dialogController;

    private ImageView ivProfile;
    private TextView tvName;

    /**
     * 채팅 프래그먼트와 채널 URL 저장
     *
     * @param activity
     * @param url 채널 URL
     * @see #channelUrl
     */
    public static void setChannelUrl(ChatBusyShopFragment activity, String url) {
        // Static fields, so the last call from any chat fragment decides which channel a later
        // clear affects.
        chatBusyShopFragment = activity;
        channelUrl = url;
    }

    /**
     * 채널 URL만 저장
     *
     * @param activity
     * @param url 채널 URL
     */
    public static void setChannelUrl(ChatNotiFragment activity, String url) {
        // This overload leaves chatBusyShopFragment unchanged.
        channelUrl = url;
    }

    // 사용자 이름과 프로필 이미지 표시
    @Override
    public void loadMenus() {
        FriendListManager userManager = FriendListManager.getInstance();
        // Requires a current user; a null user would fail at getName.
        UserModel user = userManager.getMyUser();
        tvName.setText(user.getName());
        String profileImage = user.getProfileImage();

        // The image is loaded into the circular profile view, with R.drawable.profile_detail
        // passed as the drawable argument.
        ImageLoaderUtil.tryLoadCircleThumbnail(getActivity2(),
                ivProfile, profileImage, R.drawable.profile_detail);
    }

    @Override
    public void updateLoginViews() {
    }

    /**
     * 서버 응답이 성공이면 PAGE_TYPE에 따라 화면 이동 또는 대화 목록 갱신
     *
     * @param dataSet 응답 여부와 PAGE_TYPE을 담은 데이터
     */
    @Override
    public void restoreState(Bundle dataSet) {
        // Any exception in the block below, such as missing response data or an active fragment of
        // another type, is logged and ignored.
        try {
            if (dataSet.getBoolean("has_response")) {
                JSONObject data = getActivity2().getCommonApplication().getResponseData();
                // Reads the nested "msg.servicedata" object from the response that the application
                // holds.
                JSONObject joMetaEntries = JsonHelper.getNestedObjectByDotPath(data, "msg.servicedata");
                String resCd = joMetaEntries.optString("resCd");
                String pageType = dataSet.getString("PAGE_TYPE");

                // Only result code "0000" triggers an action; any other code is ignored without a
                // message.
                if ("0000".equals(resCd)) {
                    if ("EXIT".equals(pageType)) {
                        getActivity2().startPageWithAuthCheck("C061985", null, null, null);
                    } else if ("CLEAR".equals(pageType)) {
                        // Updates the cached row for channelUrl with an empty value, then asks the
                        // active fragment, which is cast to ChatNotiFragment, to reload from the
                        // cache.
                        ChannelDatabase.getInstance().updateChannelData(getContext(), null, channelUrl, "");
                        ((ChatNotiFragment)hostActivity.findActiveFragment()).initDataFromCache();
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.logInfoTagged(TAG, e.getMessage());
        }
    }

    /**
     * 이 화면의 페이지 코드
     */
    @Override
    public String getPageId() { return "C056530"; }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 알림 온오프 버튼
            case R.id.btnAlarm:
                // 선택 상태 토글
                ImageButton btnAlarm = (ImageButton)v;
                // The button's selected state holds the on or off value; it is flipped, then saved
                // so that onCreateView can restore it next time.
                boolean selectedBtnAlarm = !btnAlarm.isSelected();
                btnAlarm.setSelected(selectedBtnAlarm);
                MessengerPrefs.getInstance().setFlagP(hostActivity, selectedBtnAlarm);
                break;
            // 채팅방 나가기 버튼
            case R.id.btnNBOut:
                // 채팅방 나가기 서비스 요청
                dialogController.showDialogWithButtons(getString(R.string.exit_chat_room),
                        getString(R.string.warning_exit_chat_busyshop),
                        getString(R.string.cancel),
                        getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Apart from PAGE_TYPE, these arguments match the clear request
                                // exactly; PAGE_TYPE is the value restoreState branches on, and
                                // kbPin carries the current user's member ID.
                                Bundle args = new Bundle();

                                args.putString("delType", "0");
                                args.putString("delTargetCd", "02");
                                args.putString("QAction", "807425");
                                args.putString("PAGE_TYPE", "EXIT");
                                args.putString("TARGET_PAGE", TotalMenuMessengerBusyShopFragment.class.getSimpleName());
                                args.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());

                                // The same bundle is sent twice, once as a query string built by
                                // bundleToQuery and once as extras.
                                getActivity2().updatePage("C056530", UrlParamUtil.bundleToQuery(args), args);
                            }
                        });
                break;
            // 대화 내용 정리 버튼
            case R.id.btnSetting:
                dialogController.showDialogWithButtons(getString(R.string.msg_clear_busyshop_title),
                        getString(R.string.msg_clear_chat_busyshop_content),
                        getString(R.string.cancel),
                        getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Same request as the exit action, with PAGE_TYPE set to "CLEAR"
                                // so that restoreState resets the channel instead of leaving the
                                // room.
                                Bundle args = new Bundle();

                                args.putString("delType", "0");
                                args.putString("delTargetCd", "02");
                                args.putString("QAction", "807425");
                                args.putString("PAGE_TYPE", "CLEAR");
                                args.putString("TARGET_PAGE", TotalMenuMessengerBusyShopFragment.class.getSimpleName());
                                args.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());

                                getActivity2().updatePage("C056530", UrlParamUtil.bundleToQuery(args), args);
                            }
                        });
                break;
            // 사이드바 닫기 버튼
            case R.id.btnClose:
                // The cast assumes the host is a HandMainActivity; the null check only covers a
                // fragment that has no host yet.
                HandMainActivity activity = (HandMainActivity)getActivity2();

                if (activity != null) {
                    activity.onAfterLogin();
                }
                break;
        }
    }

    /**
     * 레이아웃 초기화 및 버튼 리스너 등록
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // dialogController is set only when the host implements DialogController; otherwise it
        // stays null, and the exit and clear buttons rely on it.
        hostActivity = getActivity2();

        if (hostActivity instanceof DialogController) {
            dialogController = (DialogController)hostActivity;
        }

        View v = inflater.inflate(R.layout.fragment_total_menu_messenger_busyshop,
                container, false);
        ImageButton btnAlarm = (ImageButton)v.findViewById(R.id.btnAlarm);
        btnAlarm.setOnClickListener(this);
        // Restores the toggle from the saved preference so the button matches what the last tap
        // stored.
        btnAlarm.setSelected(MessengerPrefs.getInstance().isFlagP(hostActivity));
        ImageButton btnExit = (ImageButton)v.findViewById(R.id.btnNBOut);
        btnExit.setOnClickListener(this);
        ImageButton btnSetting = (ImageButton)v.findViewById(R.id.btnSetting);
        btnSetting.setOnClickListener(this);
        Button btnClose = (Button)v.findViewById(R.id.btnClose);
        AccessibilityManager accessibilityManager = (AccessibilityManager)
                getActivity2().getSystemService(Context.ACCESSIBILITY_SERVICE);

        // 접근성 터치 탐색이 켜져 있을 때만 닫기 버튼 동작
        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
            btnClose.setOnClickListener(this);
        } else {
            // Removes any listener, so the close button does nothing unless touch exploration is
            // on.
            btnClose.setOnClickListener(null);
        }

        tvName = (TextView)v.findViewById(R.id.tvName);
        ivProfile = (ImageView)v.findViewById(R.id.ivProfile);

        return v;
    }

    /**
     * All four ChatScreenContext getters on this screen return null, so callers get no controllers
     * from it.
     */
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

    /**
     * Wraps a view that subclasses fill with a top menu for a GroupChannel through genUpperMenu;
     * hide and show switch it between GONE and VISIBLE, and as a non-static inner class it needs
     * an enclosing fragment instance.
     */
    public abstract class TotalMenuMessengerChatFragmentController {
        protected View view;

        public TotalMenuMessengerChatFragmentController(View v) {
            view = v;
        }

        abstract void genUpperMenu(GroupChannel channel);

        void hide() {
            view.setVisibility(View.GONE);
        }

        void show() {
            view.setVisibility(View.VISIBLE);
        }
    }
}
