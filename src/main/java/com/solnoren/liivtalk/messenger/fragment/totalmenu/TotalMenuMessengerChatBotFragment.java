/*
 * Shows the chat bot's side menu: the user's name, profile thumbnail, last-connect time, a
 * notification toggle and a row of tags, and routes button taps to the host activity. onCreateView
 * takes the dialog controller and event listener from the host activity when it implements them,
 * gets the singleton managers and builds the tag view. loadMenus and onMenuUpdated then call
 * updateLoginViews to fill the header. A static lastConnectTime caches the last value shown, so
 * the header is redrawn only when the stored time changes. Tag picks go out as a local broadcast,
 * and exit, account and close taps become host events or page changes.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.messenger.view.SharpTagView;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.webinterface.NBManager;

import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.LocalBroadcastHelper;
import unnamed.MainMenuTagListener;
import unnamed.MessengerPrefs;
import unnamed.ProfileImageLoader;
import unnamed.TotalMenuFragment;
import unnamed.DateFormatUtil;

public class TotalMenuMessengerChatBotFragment extends TotalMenuFragment implements ChatScreenContext, View.OnClickListener, MainMenuTagListener {

	private CommonActivity hostActivity;
	private ImageButton btnChatNoti;

	private TextView tvLastConnectInfo;
	private TextView tvLastConnectInfoTitle;

	private TextView tvAllimMessage;
	private TextView tvTalkTalkName;
	private FriendListManager userManager;
	private MessengerPrefs preferenceManager;
	private ImageView tvTtProfile;

	private ChatEventListener apiController;
	private DialogController dialogController;

	public static boolean fromChatBotToNotiBot = false;
	/**
	 * 마지막 로그인한 시간.
	 */
	private static long lastConnectTime;
	private SendbirdManager sendbirdManager;
	/**
	 * Tag strip built in onCreateView from the main-menu tags stored in MessengerPrefs at that
	 * moment; each choice comes back through onMainMenuTagSelected.
	 */
	private SharpTagView sharpTagView;

	@Override
	public void onMainMenuTagSelected(MainMenuTagModel menuTag) {
		// Sends the chosen tag as JSON under the "tag" extra of a local "sharpTagSelected"
		// broadcast, so any receiver registered for that action gets it without holding this
		// fragment.
		Intent intent =  new Intent("sharpTagSelected");
		intent.putExtra("tag", menuTag.toJson());
		LocalBroadcastHelper.sendBroadcast2(getContext(), intent);
	}

	@Override
	public void loadMenus() {
		updateLoginViews();
	}

	/**
	 * Layout container that the tag strip is added to at full width and wrapped height.
	 */
	private ViewGroup wrapperSharpTagChatBot;

	@Override
	public void updateLoginViews() {
		// Redraws only when the stored last-connect time differs from the static cache. For
		// example, cache 1000 and stored 1000 skips every view update, while stored 2000 refreshes
		// and the cache becomes 2000. Name, profile image and the notification button sit inside
		// this check too, so they refresh only on a change.
		if (lastConnectTime != preferenceManager.getLastConnectTime(getContext())) {

			if (preferenceManager.isFirstConnect(getContext())) {
				// Clearing the first-connect flag makes the welcome title a one-time case; later
				// changes show the "last connect" title with the formatted time instead.
				preferenceManager.setFirstConnect(getContext(), false);
				tvLastConnectInfoTitle.setText(getString(R.string.msg_tt_welcome));
				tvLastConnectInfo.setVisibility(View.INVISIBLE);
			} else {
				tvLastConnectInfoTitle.setText(getString(R.string.msg_last_connect));
				tvLastConnectInfo.setVisibility(View.VISIBLE);
				tvLastConnectInfo.setText(DateFormatUtil.formatTime((preferenceManager.getLastConnectTime(getContext()))));
			}

			// Caches the value just shown so repeated calls from loadMenus and onMenuUpdated do
			// nothing until the stored time changes.
			lastConnectTime = preferenceManager.getLastConnectTime(getContext());

			tvTalkTalkName.setText(userManager.getMyUser().getName());
			// 톡톡 프로필 이미지 셋팅
			ProfileImageLoader.tryLoadCircleThumbnail(
					getActivity2(), tvTtProfile, userManager.getMyUser().getProfileImage(), R.drawable.profile_detail);
			btnChatNoti.setSelected(preferenceManager.isChatBotNotiEnabled(getContext()));
		}
	}

	@Override
	public void onMenuUpdated() {
		updateLoginViews(); // 톡톡알리미 유무 갱신.
		// Hides the host's progress bar after the refresh call, whether or not the check in
		// updateLoginViews let it redraw.
		hostActivity.hideProgressBar();
	}

	@Override
	public String getPageId() {
		// Page id this screen reports to the page framework.
		return "C054587";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.btnSetAccount: {
				apiController.onBundleEvent("C049434", null);
				// Sets a static flag on NBManager once the account event has been sent.
				NBManager.isCloseWebViewHybridByForce = true;
			}
			break;

			case R.id.btnOut: { // 채팅방 나가기
				dialogController.showDialogWithButtons(
						getString(R.string.exit_chat_room),
						getString(R.string.warning_exit_chat_bot_room),
						getString(R.string.cancel), getString(R.string.confirm),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dlg, int which) {
								dlg.dismiss();
							}
						},
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dlg, int which) {
								dlg.dismiss();
								// The flag from the main total-menu fragment picks which event the
								// exit sends and is reset here, so it applies to one exit only.
								if (TotalMenuMessengerMainFragment.isFromTotalMenuMain == true) {
								    TotalMenuMessengerMainFragment.isFromTotalMenuMain = false;
									apiController.onBundleEvent("C049347", null);
								} else
									apiController.onBundleEvent("C061985", null);

								// Runs after either event, so the application-level exit handling
								// happens on both paths.
								getActivity2().getCommonApplication().onChatRoomExit();
							}
						});
            }
            break;

            case R.id.btnClose: { // close
            	// Reached only when touch exploration set the back listener in onCreateView;
            	// casting a null host yields null, which the check skips.
            	HandMainActivity handMainActivity = ((HandMainActivity)getActivity2());
            	if(handMainActivity != null) {
					handMainActivity.onAfterLogin();
				}
            }
            break;

            case R.id.btnChatNoti: {
            	// The new state is the inverse of the stored preference, not of the button, so the
            	// button is brought back in line with the preference.
            	boolean isSelecte = !preferenceManager.isChatBotNotiEnabled(getContext());
                preferenceManager.setChatBotNotiEnabled(getContext(), isSelecte);
				btnChatNoti.setSelected(isSelecte);

				// The confirmation text follows the button state just set, so it matches the value
				// saved above.
				dialogController.showConfirmMessage(
						btnChatNoti.isSelected() ?
						getString(R.string.msg_chatbot_noti_on):
						getString(R.string.msg_chatbot_noti_off));
            }
            break;
        }
    }

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		hostActivity = getActivity2();

		// dialogController and apiController stay null when the host does not implement the
		// matching interface.
		if (hostActivity instanceof DialogController)
			dialogController = (DialogController)hostActivity;

		if (hostActivity instanceof ChatEventListener)
			apiController = (ChatEventListener)hostActivity;

		userManager = FriendListManager.getInstance();
		sendbirdManager = SendbirdManager.getInstance();
		preferenceManager = MessengerPrefs.getInstance();
		// A new view has not been filled yet, so the next updateLoginViews must refresh it.
		lastConnectTime = Long.MIN_VALUE;

		View fragView = inflater.inflate(R.layout.fragment_total_menu_messenger_chatbot, container, false);
		btnChatNoti = fragView.findViewById(R.id.btnChatNoti);
		tvLastConnectInfo = fragView.findViewById(R.id.tvLastConnectInfo);
		tvLastConnectInfoTitle = fragView.findViewById(R.id.tvLastConnectInfoTitle);
		tvAllimMessage = fragView.findViewById(R.id.tvAllimMessage);
		tvTalkTalkName = fragView.findViewById(R.id.tvTalkTalkName);
		tvTtProfile = fragView.findViewById(R.id.tvTtProfile);
		wrapperSharpTagChatBot = fragView.findViewById(R.id.wrapperSharpTagChatBot);
		sharpTagView = new SharpTagView(getContext());
		sharpTagView.setTagChooseCallback(this);
		sharpTagView.setMainMenuList(MessengerPrefs.getInstance().getMainMenuTags());
		wrapperSharpTagChatBot.addView(sharpTagView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		fragView.findViewById(R.id.btnOut).setOnClickListener(this);
		fragView.findViewById(R.id.btnChatNoti).setOnClickListener(this);
		fragView.findViewById(R.id.btnSetAccount).setOnClickListener(this);
		
		Button btnBack = fragView.findViewById(R.id.btnClose);
		
		AccessibilityManager accessibilityManager = (AccessibilityManager)getActivity2().getSystemService(Context.ACCESSIBILITY_SERVICE);
		// The back button handles taps only when an accessibility service with touch exploration
		// is on. Otherwise its listener is cleared and the btnClose case in onClick is not
		// reached.
		if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
			btnBack.setOnClickListener(this);
		}
		else {
			btnBack.setOnClickListener(null);
		}
		return fragView;
	}

	/**
	 * These getters hand out what onCreateView gathered, so they return null before the view is
	 * created.
	 */
	@Override
	public ChatEventListener getChatEventListener() {
		return apiController;
	}

	@Override
	public DialogController getDialogController() {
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
}
