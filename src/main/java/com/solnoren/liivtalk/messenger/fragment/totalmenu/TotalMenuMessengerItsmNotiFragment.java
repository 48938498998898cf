/*
 * Shows the side menu for the Itsm notice chat: the user's name and profile, an alarm toggle, and
 * exit and clear actions that sit behind a confirmation dialog. Confirming either action reloads
 * this page id with a request bundle whose PAGE_TYPE is EXIT or CLEAR. restoreState then reads the
 * reply from the application's last response and acts on that PAGE_TYPE. Clearing resets the
 * channel registered through the static setChannelUrl and reloads whichever chat fragment the host
 * reports as active. The static channel URL is shared by all instances.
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

import org.json.JSONObject;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.view.HandMainActivity;

import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.ChannelDatabase;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.MessengerPrefs;
import unnamed.ProfileImageLoader;
import unnamed.TotalMenuFragment;
import unnamed.UrlParamUtil;

public class TotalMenuMessengerItsmNotiFragment extends TotalMenuFragment implements ChatScreenContext, View.OnClickListener {

	private DialogController dialogController;

	private CommonActivity hostActivity;

	private TextView tvName;
	private ImageView ivProfile;

	/**
	 * Static and shared; set by setChannelUrl and passed to the channel database after a
	 * successful CLEAR.
	 */
	private static String channelUrl = "";

	public static final String TAG = TotalMenuMessengerItsmNotiFragment.class.getSimpleName();

	/**
	 * The fragment argument is not stored; only the URL is kept.
	 */
	public static void setChannelUrl(ChatNotiFragment fragment, final String channelUrl) {
		TotalMenuMessengerItsmNotiFragment.channelUrl = channelUrl;
	}

	@Override
	public void loadMenus() {
		UserModel myUser = FriendListManager.getInstance().getMyUser();
		tvName.setText(myUser.getName());
		String profileImageUrl = myUser.getProfileImage();
		// 톡톡 프로필 이미지 셋팅
		ProfileImageLoader.tryLoadCircleThumbnail(
				getActivity2(), ivProfile, profileImageUrl, R.drawable.profile_detail);
	}

	@Override
	public void updateLoginViews() {
	}

	@Override
	public void restoreState(Bundle savedState) {
		//퇴장하기 or 채팅초기화 결과
		try {
			// Acts only when the saved state marks a reply; a null bundle, a reply without
			// "msg.servicedata" or any other exception is caught below and only logged.
			if (savedState.getBoolean("has_response")) {
				JSONObject response = getActivity2().getCommonApplication().getLastResponse();
				JSONObject serviceData =
						JsonHelper.getNestedObjectByDotPath(response, "msg.servicedata");
				// optString gives an empty string when resCd is absent, which fails the "0000"
				// check, so nothing happens.
				String resCd = serviceData.optString("resCd"); //가능 : 0000
				final String pageType = savedState.getString("PAGE_TYPE"); // "EXIT", "CLEAR"

				if ("0000".equals(resCd)) {// CASE 1. 가능
					if ("EXIT".equals(pageType)) {
						// After a successful exit, moves to page C061985 through the host's
						// auth-checked page start.
						getActivity2().startPageWithAuthCheck("C061985", null, null, null);
					}//endof exit
					else if ("CLEAR".equals(pageType)) {
						// 채팅초기화: 채널메타정보 및 글목록 비워주기
						ChannelDatabase.getInstance().updateChannelData(getContext(), null, channelUrl, "");
						// The chat to reload is taken from the host's active fragment when the
						// reply arrives. If that fragment is not a ChatNotiFragment or is null,
						// the exception lands in the catch after the channel data has already been
						// reset.
						ChatNotiFragment fragment = ((ChatNotiFragment)hostActivity.findActiveFragment());
						fragment.initDataFromCache();
					}//endof clear
				}
			}
		}
		catch (Exception e) {
			DebugLog.logInfoTagged(TAG, e.getMessage());
		}
	}

	@Override
	public String getPageId() {
		// Also the target of the exit and clear requests in onClick, so the reply comes back to
		// this page.
		return "C103302";
	}

	/**************************************************************************************************************************
	 *
	 * for CLEAR / EXIT
	 *
	 **************************************************************************************************************************/
	@Override
	public void onClick(View v) {
		// Defaults shared by the dialog cases; only btnSetting replaces the header title, and
		// btnClose and btnAlarm use none of them.
		String message = null;
		DialogController dc = dialogController;
		String headerTitle = this.getString(R.string.exit_chat_room); // setBtnTitle : btnNBOut
		String cancelBtnText = this.getString(R.string.cancel);
		String confirmBtnText = this.getString(R.string.confirm);

		DialogInterface.OnClickListener cancelBtnClickListener = null;
		DialogInterface.OnClickListener confirmBtnClickListener = null;

		switch(v.getId()) {
			case R.id.btnClose: { // close
				// Reached only when touch exploration set the back listener; casting a null host
				// yields null, which the check skips.
				HandMainActivity handMainActivity = ((HandMainActivity)getActivity2());
				if(handMainActivity != null) {
					handMainActivity.onAfterLogin();
				}
			} break;
			case R.id.btnAlarm: {
				ImageButton btnAlarm = ((ImageButton)v);
				// Flips the button first and then saves its new state, so the stored alarm setting
				// follows the visible toggle; onCreateView seeds it from the same preference.
				btnAlarm.setSelected(!btnAlarm.isSelected());
				MessengerPrefs.getInstance().setItsmNotiAlarm(hostActivity, btnAlarm.isSelected());
			} break;
			case R.id.btnNBOut: {
				message = this.getString(R.string.warning_exit_chat_itsm_noti);

				// Events
				cancelBtnClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dlg, int which) {
						dlg.dismiss();
					}
				};
				confirmBtnClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dlg, int which) {
						dlg.dismiss();

						// Request for the exit, with delTargetCd "07". The CLEAR request below
						// differs only in PAGE_TYPE and is sent both as a query string and as the
						// bundle itself.
						Bundle rqmap = new Bundle();
						rqmap.putString("delType", "0");
						rqmap.putString("delTargetCd", "07");
						rqmap.putString("QAction", "807425");
						rqmap.putString("PAGE_TYPE", "EXIT");
						rqmap.putString("TARGET_PAGE", "TotalMenuMessengerItsmNotiFragment");
						rqmap.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());

						// Reloads this page with the request; restoreState handles the outcome.
						getActivity2().updatePage("C103302", UrlParamUtil.bundleToQuery(rqmap), rqmap);
					}
				};

				dc.showDialogWithButtons(headerTitle, message,
						cancelBtnText, confirmBtnText, cancelBtnClickListener, confirmBtnClickListener);

			} break;
			case R.id.btnSetting: {
				message = this.getString(R.string.msg_clear_chat_itsm_noti);
				// Clear has its own message and reuses the decree clear title string.
				headerTitle = getString(R.string.msg_clear_decree_title); // setBtnTitle : btnSetting

				// Events
				cancelBtnClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dlg, int which) {
						dlg.dismiss();
					}
				};
				confirmBtnClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dlg, int which) {
						dlg.dismiss();

						Bundle rqmap = new Bundle();
						rqmap.putString("delType", "0");
						rqmap.putString("delTargetCd", "07");
						rqmap.putString("QAction", "807425");
						rqmap.putString("PAGE_TYPE", "CLEAR");
						rqmap.putString("TARGET_PAGE", "TotalMenuMessengerItsmNotiFragment");
						rqmap.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());

						// Same target page as the exit, so restoreState tells the two apart only
						// by PAGE_TYPE.
						getActivity2().updatePage("C103302", UrlParamUtil.bundleToQuery(rqmap), rqmap);
					}
				};

				dc.showDialogWithButtons(headerTitle, message,
						cancelBtnText, confirmBtnText, cancelBtnClickListener, confirmBtnClickListener);

			} break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		hostActivity = getActivity2();

		// dialogController stays null when the host does not implement the interface.
		if (hostActivity instanceof DialogController)
			dialogController = (DialogController)hostActivity;

		View fragView = inflater.inflate(R.layout.fragment_total_menu_messenger_itsm_noti, container, false);
		
		ImageButton btnAlarm = fragView.findViewById(R.id.btnAlarm);
		btnAlarm.setOnClickListener(this);
		// The initial selection comes from the stored Itsm alarm preference, so the toggle starts
		// in step with it.
		btnAlarm.setSelected(MessengerPrefs.getInstance().isItsmNotiAlarm(hostActivity));
		
		ImageButton btnNBOut = fragView.findViewById(R.id.btnNBOut);
		btnNBOut.setOnClickListener(this);
		
		
		ImageButton btnSetting = fragView.findViewById(R.id.btnSetting);
		btnSetting.setOnClickListener(this);
		
		Button btnBack = fragView.findViewById(R.id.btnClose);

		AccessibilityManager accessibilityManager = (AccessibilityManager)getActivity2().getSystemService(Context.ACCESSIBILITY_SERVICE);
		// Taps on the back button are handled only with touch exploration on; otherwise its
		// listener is cleared.
		if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
			btnBack.setOnClickListener(this);
		}
		else {
			btnBack.setOnClickListener(null);
		}
		tvName = fragView.findViewById(R.id.tvName);
		ivProfile = (ImageView)fragView.findViewById(R.id.ivProfile);
		return fragView;
	}

	/**
	 * Every ChatScreenContext accessor in this class returns null, so callers get no components
	 * through this screen; onClick uses the private dialogController directly.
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
}
