/*
 * Fragment for a loan-management notification chat's settings screen: it shows the user's name and
 * round profile image, and has an alarm toggle, exit, clear-history and close controls. Exit and
 * clear each ask for confirmation in a dialog, then request page C101211 with a bundle whose
 * PAGE_TYPE marks the action. When the activity passes the response back through restoreState,
 * result code "0000" opens page C061985 for EXIT, or empties the cached data of the static
 * channelUrl and reloads the active ChatNotiFragment for CLEAR. onCreateView must run first,
 * because it sets the views and dialogController that the other methods read.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import org.json.JSONObject;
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

import unnamed.ChannelDatabase;
import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.JsonHelper;
import unnamed.MessengerPrefs;
import unnamed.ThumbnailLoader;
import unnamed.TotalMenuFragment;
import unnamed.UrlParamUtil;

public class TotalMenuMessengerLoanManagementNotiFragment extends TotalMenuFragment implements ChatScreenContext, View.OnClickListener {

	public final static String TAG = TotalMenuMessengerLoanManagementNotiFragment.class.getSimpleName();

	/**
	 * Static, so one value is shared by every instance; it stays empty until setChannelUrl is
	 * called, and only the CLEAR path reads it.
	 */
	private static String channelUrl = "";

	/**
	 * The fragment argument is not used; only the URL is stored.
	 */
	public static void setChannelUrl(ChatNotiFragment frag, String channelUrl) {
		TotalMenuMessengerLoanManagementNotiFragment.channelUrl = channelUrl;
	}

	private CommonActivity commonActivity;
	private DialogController dialogController;

	private TextView tvName;
	private ImageView ivProfile;

	@Override
	public void loadMenus() {

		// Relies on tvName and ivProfile having been set in onCreateView.
		UserModel umm = FriendListManager.getInstance().getMyUser();

		tvName.setText(umm.getName());

		String profileUrl = umm.getProfileImage();
		// profile_detail is the drawable resource handed to the loader together with the URL.
		ThumbnailLoader.tryLoadCircleThumbnail(getActivity2(), ivProfile, profileUrl, R.drawable.profile_detail);
	}

	@Override
	public void updateLoginViews() {
	}

	@Override
	public ChatEventListener getChatEventListener() {
		// All four ChatScreenContext getters return null, so this screen supplies no chat
		// collaborators through the interface.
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

	@Override
	public void restoreState(Bundle requestBundle) {

		// Any exception here is logged and swallowed, e.g. a null bundle or a missing
		// "msg.servicedata" object.
		try {
			Bundle params = requestBundle;
			// When has_response is false, nothing happens.
			boolean hasResponse = params.getBoolean("has_response");

			if (hasResponse) {

				JSONObject resultData = getActivity2().getCommonApplication().getResponseData();

				String code = JsonHelper.getNestedObjectByDotPath(resultData, "msg.servicedata").optString("resCd");
				String pageType = params.getString("PAGE_TYPE");

				// Any code other than "0000" is ignored. PAGE_TYPE is the value the confirm
				// listener put in the request; tapping btnSetting and confirming sends "CLEAR",
				// which leads to the channel wipe below.
				if ("0000".equals(code)) {
					if ("EXIT".equals(pageType)) {
						getActivity2().startPageWithAuthCheck("C061985", null, null, null);
					} else if ("CLEAR".equals(pageType)) {
						// sendbird 채팅방 내용 삭제.
						ChannelDatabase.getInstance().updateChannelData(getContext(), null, channelUrl, ""); // 데이터 지우기.

						// The cast expects the active fragment to be a ChatNotiFragment; if it is
						// not, the exception is caught and logged, after the cached data has
						// already been emptied.
						ChatNotiFragment frag = (ChatNotiFragment) commonActivity.findActiveFragment();
						frag.initDataFromCache(); // UI 로드.
					}
				}
			}
		} catch (Exception e) {
			DebugLog.logInfoTagged(TAG, e.getMessage());
		}
	}

	@Override
	public String getPageId() {
		return "C101211";
	}

	@Override
	public void onClick(View v) {
		// These locals are reused by both dialog cases below.
		DialogInterface.OnClickListener confirmListener;
		String notiStringContent;
		String titleStringText;
		String cancelText;
		String confirmText;

		switch (v.getId()) {
			case R.id.btnAlarm:
				ImageButton btnAl = (ImageButton) v;
				// Flips the button's selected state first, then saves the new state as the stored
				// flag.
				btnAl.setSelected(!btnAl.isSelected());
				MessengerPrefs prefs = MessengerPrefs.getInstance();

				prefs.setFlagS(commonActivity, btnAl.isSelected());
				break;
			case R.id.btnClose:
				HandMainActivity mainActivity = (HandMainActivity) getActivity2();
				if (mainActivity != null) {
					// Close hands control to the main activity's post-login handling.
					mainActivity.onAfterLogin();
				}
				break;
			case R.id.btnNBOut:
				notiStringContent = getString(R.string.warning_exit_chat_loan_management_noti);
				titleStringText = getString(R.string.exit_chat_room);
				cancelText = getString(R.string.cancel);
				confirmText = getString(R.string.confirm);

				// Cancel only dismisses the dialog; no request is sent.
				DialogInterface.OnClickListener cancelLis2 = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				};

				confirmListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						Bundle bundle = new Bundle();

						// This bundle matches the one in the CLEAR case except for PAGE_TYPE. That
						// value comes back through restoreState to choose the follow-up action.
						bundle.putString("delType", "0");
						bundle.putString("delTargetCd", "06");
						bundle.putString("QAction", "807425");
						bundle.putString("PAGE_TYPE", "EXIT");
						bundle.putString("TARGET_PAGE", "TotalMenuMessengerLoanManagementNotiFragment");
						bundle.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());

						// The same bundle is sent twice: converted to a query string and passed as
						// is.
						getActivity2().updatePage("C101211", UrlParamUtil.bundleToQuery(bundle), bundle);
					}
				};
				dialogController.showDialogWithButtons(titleStringText, notiStringContent, cancelText, confirmText, cancelLis2, confirmListener);
				break;
			case R.id.btnSetting:
				notiStringContent = getString(R.string.msg_clear_chat_loan_management_noti);
				titleStringText = getString(R.string.msg_clear_decree_title);
				cancelText = getString(R.string.cancel);
				confirmText = getString(R.string.confirm);

				DialogInterface.OnClickListener cancelLis3 = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				};

				// Confirming sends the clear request; the history is wiped only after restoreState
				// sees a "0000" reply.
				confirmListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						Bundle bundle = new Bundle();

						bundle.putString("delType", "0");
						bundle.putString("delTargetCd", "06");
						bundle.putString("QAction", "807425");
						bundle.putString("PAGE_TYPE", "CLEAR");
						bundle.putString("TARGET_PAGE", "TotalMenuMessengerLoanManagementNotiFragment");
						bundle.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());

						getActivity2().updatePage("C101211", UrlParamUtil.bundleToQuery(bundle), bundle);

					}
				};
				dialogController.showDialogWithButtons(titleStringText, notiStringContent, cancelText, confirmText, cancelLis3, confirmListener);
				break;
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		commonActivity = getActivity2();
		// dialogController is set only when the hosting activity implements DialogController.
		if (commonActivity instanceof DialogController) {
			dialogController = (DialogController) commonActivity;
		}

		View rootView = inflater.inflate(R.layout.fragment_total_menu_messenger_lnbz_noti, container, false);

		ImageButton btnAl = rootView.findViewById(R.id.btnAlarm);
		btnAl.setOnClickListener(this);

		MessengerPrefs prefs = MessengerPrefs.getInstance();
		// The button starts from the stored flag, so the toggle in onClick works on the saved
		// value.
		boolean alarmFlag = prefs.isFlagS(commonActivity);
		btnAl.setSelected(alarmFlag);

		ImageButton btnOut = rootView.findViewById(R.id.btnNBOut);
		btnOut.setOnClickListener(this);

		ImageButton btnSendSetting = rootView.findViewById(R.id.btnSetting);
		btnSendSetting.setOnClickListener(this);

		Button btnBack = rootView.findViewById(R.id.btnClose);
		AccessibilityManager am = (AccessibilityManager) getActivity2().getSystemService(Context.ACCESSIBILITY_SERVICE);
		//talk back 기능 실행 시
		if (am.isEnabled() && am.isTouchExplorationEnabled()) {
			btnBack.setOnClickListener(this);
		} else {
			btnBack.setOnClickListener(null);
		}

		// These views are kept for loadMenus.
		tvName = rootView.findViewById(R.id.tvName);
		ivProfile = rootView.findViewById(R.id.ivProfile);
		return rootView;
	}
}
