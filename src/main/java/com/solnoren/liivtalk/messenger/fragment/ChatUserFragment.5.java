package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.adapter.ChatMessageAdapter;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBirdException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.ReflectiveConfig;
import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.BtmButtonListener;
import unnamed.SearchCallback;
import unnamed.PreferenceStore;
import unnamed.FriendListManager;
import unnamed.ByteConverter;
import unnamed.SboxManager;
import unnamed.EmojiManager;
import unnamed.IntentUtils;
import unnamed.JsonHelper;
import unnamed.MessageMenuListener;
import unnamed.StateListener;
import unnamed.DebugLog;
import unnamed.MessageEventListener;
import unnamed.ChatMessageListener;
import unnamed.ChatScreenContext;
import unnamed.CommonUtil;

public class ChatUserFragment extends ChatBaseFragment implements ChatMessageListener, MessageEventListener, MessageMenuListener, BtmButtonListener {

	private static final String TAG = ChatUserFragment.class.getSimpleName();
	private String channelNoticeId = null;
	protected ChatMessageAdapter adapter;

	// Returns null when no channel URL is set
	public String getChannelUrl(){
		if(!TextUtils.isEmpty(channelUrl)){
			return channelUrl;
		}
		return null;
	}

	//단체초대 처리
	@Override
	protected void chooseFriendListForChat(String requesId, final JSONObject jsonObject) {
		String channelUrls = jsonObject.optString("channelIds");

		dialogController.showProgressBar(false);

		// The ids under "channelIds" are sent as user ids to invite into the current channel. The
		// progress bar is hidden on every result, success or failure.
		currentGroupChannel.inviteWithUserIds(CommonUtil.splitToList(channelUrls), new GroupChannel.GroupChannelInviteHandler() {
			@Override
			public void onResult(SendBirdException e) {
				dialogController.hideProgressBar();
				if(e != null) {
					SendbirdManager.showSendBirdError(getActivity2(), e);
				}
			}
		});

	}

	@Override
	protected void chooseFriendListForShareResult(String requesId, JSONObject jsonObject) {

		if (TextUtils.equals(requesId, "C049601")) {

			String callBackString = jsonObject.optString("callBackString", "");
			// "forSendNoti" is handled only by HandMainActivity. It returns in every case, so it
			// never reaches the share path below.
			if (callBackString.contains("forSendNoti")) {
				final CommonActivity activity = getActivity2();
				if (activity instanceof HandMainActivity) {
					((HandMainActivity) activity).sendToChannelList(jsonObject, new StateListener() {
						@Override
						public void onChanged(boolean result) {
							setScrollEnd();
						}
					});
				}
				return;
			}
			if (callBackString.contains("forAtCmd")) {
				String liiv_id = "";
				String userType = "";
				String user_name = "";

				String choiceUser = jsonObject.optString("chooseUserModel");
				// The value is hex-encoded JSON. When both models are present, the organization
				// model is read last, so its values win.
				if (choiceUser != null && choiceUser.length() > 0) {
					try {
						UserModel userModel = UserModel.fromJSON(UserModel.class, new String(ByteConverter.hexToBytes(choiceUser)));
						lastSelUserModel = userModel;
						liiv_id = userModel.getMberID();
						user_name = userModel.getName();
						userType = userModel.getTalkId(); //talkId를 userType 대신 사용
					} catch (Exception e) {
					}
				}
				String choiceOrg = jsonObject.optString("chooseOrgModel");
				if (choiceOrg != null && choiceOrg.length() > 0) {
					try {
						OrganizationUserModel userModel = UserModel.fromJSON(OrganizationUserModel.class, new String(ByteConverter.hexToBytes(choiceOrg)));
						lastSelUserModel = userModel;
						liiv_id = userModel.getLoginID();
						user_name = userModel.getName();
						userType = userModel.getTalkID();  //talkId를 userType 대신 사용
					} catch (Exception e) {
					}
				}
				realNameCheckManager.requestRealNameCheck(liiv_id, userType, user_name);
				return;
			}
		}
		// Only requests without a fromPageId are shared to channels. An empty channel list shows
		// an error instead.
		if (TextUtils.isEmpty(jsonObject.optString("fromPageId"))) {
			dialogController.showProgressBar(false);

			List<String> ids = CommonUtil.splitToList(jsonObject.optString("channelIds"));
			if(ids.size()<1){
				dialogController.showConfirmMessage(getString(R.string.msg_error_not_current_available));
				return;
			}
			ArrayList<String> channelList = new ArrayList<>();
			for(String id : ids){
				channelList.add(id);
			}

			shareFriend(channelList, jsonObject.optString("callBackString"));

			dialogController.show2();
		}
	}



	@Override
	public void onBtmButtonSelected(ChatBotResMessage.BtmBtnArrayContents btmBtnArrayContents) {
		if (btmBtnArrayContents != null && !TextUtils.isEmpty(btmBtnArrayContents.btmBtnActType)) {
			String data = btmBtnArrayContents.btmBtnCtnt;

			handleActionButton(btmBtnArrayContents.btmBtnActType, data, null, "");
		}

	}

	@Override
	public void onButtonClicked(int messageType, ChatBotBaseMessage message, ChatBotResMessage.BtnArrayContents btnArrayContents) {
		if (btnArrayContents != null && !TextUtils.isEmpty(btnArrayContents.btnActType)) {
			String data = btnArrayContents.btnCtnt;
			handleActionButton(btnArrayContents.btnActType, data, message, "");
		}
	}

	@Override
	public void onButtonLongClicked(int messageType, ChatBotBaseMessage message, ChatBotResMessage.BtnArrayContents btnArrayContents) {
		if (btnArrayContents != null && !TextUtils.isEmpty(btnArrayContents.btnActType)) {
			String data = btnArrayContents.btnCtnt;
			handleActionButton(btnArrayContents.btnActType, data, message, "");
		}
	}

	@Override
	public void onMainButtonClicked(int messageType, ChatBotBaseMessage message, ChatBotResMessage.MainBtnArrayContents mainBtnArrayContents) {

		if(mainBtnArrayContents == null || TextUtils.isEmpty(mainBtnArrayContents.mainBtnActType)){
			return;
		}

		// Action type "5" means joining a chat room.
		if(mainBtnArrayContents.mainBtnActType != null && mainBtnArrayContents.mainBtnActType.equalsIgnoreCase("5")){
			//JoinChatRoom
			Uri uri = Uri.parse(mainBtnArrayContents.mainBtnCtnt);

			if("talk".equalsIgnoreCase(uri.getScheme()) && "room".equalsIgnoreCase(uri.getHost())){

				String talkid = uri.getQueryParameter("id");
				byte[] idBytes;
				try {
					// Decoding only checks the id. The original Base64 text, not the decoded
					// bytes, is what createOneChat receives. A missing id also ends up in this
					// catch.
					idBytes = Base64.decode(talkid, Base64.NO_WRAP);
				}catch (Exception e){
					Timber.d("Error base64 :" +e.getMessage());
					Toast.makeText(attachedContext, getString(R.string.comment_warning_incorrect_talkid), Toast.LENGTH_SHORT).show();
					return;
				}
				if(idBytes == null || idBytes.length == 0){
					Toast.makeText(attachedContext, getString(R.string.comment_warning_empty_talkid), Toast.LENGTH_SHORT).show();
					return;
				}

				String masterType = uri.getQueryParameter("op");
				// Assumes a main button always comes from a ChatBotResMessage; any other message
				// type fails this cast.
				String pushMsg = ((ChatBotResMessage)message).pushMsg;

				Timber.d("urlJoin " +uri.getScheme() + " " + uri.getHost() + " " + uri.getPath());

				// With no op parameter the user picks the room type: index 1 makes a privacy room,
				// index 2 a company room, and index 0 neither.
				if(masterType == null){
					String title = getResources().getString(R.string.open_create_chat_room_title);
					ItemListDialogBuilder builder = new ItemListDialogBuilder(
							(ChatScreenContext)getActivity2(), R.array.msg_room_create_reply,
							new ItemListDialogBuilder.ItemListener() {
								@Override
								public void onSelectItem(int index) {
									createOneChat(talkid, message.getMessageId(), pushMsg, index == 1, index==2);
								}
							}, title);
					builder.setDialogLayout(LayoutInflater.from(attachedContext).inflate(R.layout.dialog_item_list_bottom,null));
					applyBuilder(builder);
				}else{
					// After trimming and uppercasing, only empty, "C", "OS" and "OSC" are
					// accepted. Any other value stops here with a toast.
					masterType = masterType.toUpperCase().trim();
					if(!TextUtils.isEmpty(masterType) && !"C".equals(masterType) && !"OS".equals(masterType) && !"OSC".equals(masterType)){
						Toast.makeText(attachedContext, getString(R.string.comment_warning_unknown_room_type), Toast.LENGTH_SHORT).show();
						return;
					}
					// Company room types need a company user. Anyone else gets a notice, and no
					// room is created.
					if(!TextUtils.isEmpty(masterType) && "C".equals(masterType) || "OSC".equals(masterType)){
						if(!FriendListManager.getInstance().isCompanyUser()){
							showDialog(getString(R.string.msg_only_company_member_content)
									, getString(R.string.cancel), getString(R.string.confirm)
									, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							}
									, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							});
							return;
						}
					}
					// The privacy and company flags both come from the op string itself.
					createOneChat(talkid, message.getMessageId(), pushMsg, ChannelModel.isPrivacyChannel(masterType), ChannelModel.isCompanyChannel(masterType));
				}
				return;
			}

		}
		handleActionButton(mainBtnArrayContents.mainBtnActType, mainBtnArrayContents.mainBtnCtnt, message, mainBtnArrayContents.auth);
	}

	protected void displayTyping(List<Member> list) {
		if (list.size() > 0) {
			mCurrentEventText.setVisibility(View.VISIBLE);

			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < list.size(); i++) {
				if (i > 0) sb.append(", ");
				// A member that resolves to neither a UserModel nor a TreeNode holding an
				// OrganizationUserModel adds no name.
				ItemInterface itemInterface = userManager.resolveItem(mContext, isCompanyChannel(), list.get(i));
				if (itemInterface instanceof UserModel) {
					sb.append(((UserModel) itemInterface).getName());
				} else if (itemInterface instanceof TreeNode) {
					TreeNode node = (TreeNode) itemInterface;
					if(node.getContent() != null && (node.getContent() instanceof OrganizationUserModel)) {
						sb.append(((OrganizationUserModel) (node.getContent())).getName());
					}
				}
			}
			// An empty member list, or one with no resolvable names, hides the typing text.
			if (sb.length() > 0) {
				sb.append("님이 입력 중입니다.");
				mCurrentEventText.setText(sb.toString());
				return;
			}
		}

		mCurrentEventText.setVisibility(View.GONE);
	}

	@Override
	protected void doResume() {
		super.doResume();
		DebugLog.logInfoTagged(TAG, "doResume");

		// Notifications for this channel are cleared first, then it is recorded as the open
		// channel.
		FirebaseMessagingService.cancelChannelNotification(getActivity2(), channelUrl);
		FirebaseMessagingService.currentChannelUrl = channelUrl;

		checkSendBirdConnection();
	}

	/*
	 * SendBird Event MessageHandler 재정의
	 * */
	@Override
	protected void extraEvent(Event event) {
		Timber.d("setEvents code " + event.getCode());
		switch (event.getCode()) {
			case CHANNEL_UPDATED:
				GroupChannel channel = (GroupChannel) event.getData();
				// Only updates for the open channel matter. The channel is refreshed before the
				// adapter redraws, and the redraw happens only if the refresh succeeds.
				if (channel != null && channel.getUrl().equals(channelUrl)) {
					if (adapter != null) {
						channel.refresh(e -> {
							if (e == null) {
								adapter.notifyDataSetChanged();
							}
						});
					}
				}
				break;
		}
	}

	@Override
	protected void filePickerResult(String requestId, JSONObject data) {
		try {
			// Expects a List<String> under "file_selected_list". Each path is sent as its own
			// "FILE" message.
			List<String> contentsList = (List<String>) data.get("file_selected_list");

			// The network is checked only when files were chosen. An empty list sends nothing.
			if (!contentsList.isEmpty()) {
				if (!isNetworkAvailable(getActivity())) {
					showConfirmMessage(getString(R.string.network_error_2));
					return;
				}
			}

			for (String path : contentsList) {
				FileModel fileModel = new FileModel(path);
				sendFileMessage(fileModel, "FILE");
			}
		} catch (JSONException e) {
			DebugLog.logException(e);
		}
	}

	@Override
	public void restoreState(Bundle args) {
		// If checkQueryFriendList consumes args, no other result handling runs.
		if (checkQueryFriendList(args)) {
			return;
		}
		if (MessengerNavigator.isLoginPageResult(args)) {
			// Organization sync is switched off before the tree is rebuilt from
			// msg.servicedata.entpList.
			CompanyListFragment.requestSync = false; //조직도 Sync 기능 OFF
			if (MessengerNavigator.showErrorDialog(getActivity2(), args, null)) {
				JSONObject resData = getActivity2().getCommonApplication().getResponseData();
				try {
					resData = JsonHelper.getNestedObjectByDotPath(resData, "msg.servicedata");
					JSONArray entpList = resData.getJSONArray("entpList");
					if (entpList != null) {
						userManager.fetchOrganizationTree(getActivity2(), entpList, new FriendListManager.FinishedListener() {
							@Override
							public void finish(int status) {
								if (adapter != null) {
									adapter.notifyDataSetChanged();
								}
							}
						}, dialogController);
					}
				} catch (JSONException e) {
					DebugLog.logException(e);
				}
			}
		} else if (realNameCheckManager.isRealNameCheckResult(args)) {
			if (MessengerNavigator.showErrorDialog(getActivity2(), args, null)) {
				JSONObject resData = getActivity2().getCommonApplication().getResponseData();
				try {
					if (resData.has("msg")) {
						JSONObject res = resData.optJSONObject("msg");
						if (res.has("servicedata")) {
							JSONObject servicedata = res.optJSONObject("servicedata");
							String inviteID = servicedata.optString("recvLiivID");

							// Only a result addressed to the current user changes myUserType.
							// Results for other users go to handleOtherUserResult.
							if (FriendListManager.getInstance().getMyUser().getMberID().equals(inviteID)) {

								myUserType = servicedata.optString("recvUserType");
								// "1" is the only value treated as verified. Anything else clears
								// myUserType, and the @ button is clicked again only on success.
								if(!"1".equals(myUserType)){
									myUserType = "";
									realNameCheckManager.onRealNameNotVerified();
								} else {
									btnAt.performClick();
								}
							}else{
								realNameCheckManager.handleOtherUserResult(resData);
							}
						}
					}
				} catch (Exception exception) {
				}
			}
		} else if (MessengerNavigator.isUploadFilesResult(args)) {
			// The result is passed to the base class only while an emoji download is pending and
			// no emoji path is set. Otherwise it is handled here and the path is cleared.
			if (isDownloadEmoji() && TextUtils.isEmpty(EmojiManager.getInstance().getCurrentPath())) {
				DebugLog.logInfoTagged(TAG, "updateContents --> send ChatBaseFragment");
				setDownloadEmoji(false);
				super.restoreState(args);
			} else {
				DebugLog.logInfoTagged(TAG, "updateContents consume in ChatUserFragment");
				adapter.notifyDataSetChanged();
				EmojiManager.getInstance().setCurrentPath("");
			}
		} else if (MessengerNavigator.isNumberedPageResult(args)) {
			dialogController.reset();

			JSONObject resData = getActivity2().getCommonApplication().getResponseData();

			try {
				if (resData.has("msg")) {
					JSONObject msg = resData.optJSONObject("msg");

					if (msg.has("servicedata")) {
						JSONObject servicedata = msg.getJSONObject("servicedata");
						if (servicedata.has("data")) {
							String data = servicedata.getString("data");
							int which = args.getInt("which");
							data = String.format(attachedContext.getString(R.string.msg_open_chat_invite_content), userManager.getMyUser().getName()) + data;

							// Without the company option, later choices shift by one
							boolean isCompany = userManager.isCompanyUser() && MessengerPrefs.getInstance().isNotiPolicyB(getContext());
							// Non-company example: picking index 1 becomes 2 and opens "C056598",
							// and index 2 becomes 3 and shares to other apps.
							if (!isCompany && which >= 1) {
								which++;
							}

							switch (which) {
								case 0:
									apiController.startPageWithAuthCheck("C049601", null, null, ChooseChatListFragment.makeRequestDataCallBackString(data, true, ""));
									break;
								case 1:
									apiController.startPageWithAuthCheck("C049821", null, null, ChooseChatListFragment.makeRequestDataCallBackString(data, true, ""));
									break;
								case 2:
									apiController.startPageWithAuthCheck("C056598", null, null, ChooseChatListFragment.makeRequestDataCallBackString(data));
									break;
								case 3:
									IntentUtils.shareToOtherApps(mContext, "open_invite", data);
									break;
								default:
									break;
							}
							dialogController.reset();

						}
					}
				}
			} catch (JSONException e) {
			}
		}

		// This check and the next are separate ifs, so they run even when one of the branches
		// above has already handled args.
		if (MessengerNavigator.isChatRoomResult(args)) {
			LogHelper.markEnd("requestSysmmetricHashData");

			if (MessengerNavigator.showErrorDialog(getActivity2(), args, null)) {
				JSONObject responseData = getActivity2().getCommonApplication().getResponseData();
				try {
					JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(responseData, "msg.servicedata");

					String resKey = servicedata.optString("resKey");
					String resData = servicedata.optString("resData");
					Timber.d("SBOX_LOG create symmetric key(hash) " + resData);
					// A key is stored only when both resKey and resData are present. If either is
					// empty, no room key is set.
					if(!TextUtils.isEmpty(resKey) && !TextUtils.isEmpty(resData)){
						SboxManager.getInstance().setChannel(resKey, resData);

						updateMessageSymmetricChatRoom(resKey);
					}else{
						showErrorAndReturn(R.string.secret_key_create_error);
					}
				} catch (Exception e) {
					DebugLog.logException(e);
					showErrorAndReturn(R.string.secret_key_get_error);
				}
			} else if (!args.getBoolean("has_response")) {
				showErrorAndReturn(R.string.secret_key_get_error);
			}

		}

		if (MessengerNavigator.isChatRoomEncodedResult(args)) {
			LogHelper.markEnd("requestSysmmetricHashData");

			if (MessengerNavigator.showErrorDialog(getActivity2(), args, null)) {
				JSONObject responseData = getActivity2().getCommonApplication().getResponseData();
				try {
					JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(responseData, "msg.servicedata");

					// Every key in resList is stored before the connection continues. Without
					// resList, joining counts as failed.
					if(servicedata.has("resList")) {

						JSONArray keys = servicedata.optJSONArray("resList");
						int count = keys.length();
						for (int i = 0; i < count; i++) {
							JSONObject key = keys.getJSONObject(i);
							String resKey = key.optString("resKey");
							String resData = key.optString("resData");
							Timber.d("SBOX_LOG search symmetric key(hash) " + resData);
							if (resKey != null && resData != null) {
								SboxManager.getInstance().setChannel(resKey, resData);
							}
						}
						processAfterSendBirdConnected();
						return;
					}
					showErrorAndReturn(R.string.secret_key_join_error);
					// With ReflectiveConfig enabled, some server error codes also remove the chat
					// room.
					if (ReflectiveConfig.ENABLED) {
						String errcode = servicedata.optString("ERR_CODE");
						if (!TextUtils.isEmpty(errcode) && TextUtils.equals("CAQLL1009", errcode) || TextUtils.equals("UBFA1100", errcode)) {
							removeMessageSymmetricChatRoom();
						}
					}
					return;
				} catch (Exception e) {
					DebugLog.logException(e);
				}
			} else if (args.getBoolean("has_response")) {
				return;
			}
			showErrorAndReturn(R.string.secret_key_get_error);
		}

	}

	protected JSONObject dateJsonObject(String message) {
		try {
			// Collect the characters of the message that can belong to a date
			String dateText = "";
			// Date characters are gathered from the whole message in order, even when they are not
			// next to each other.
			for (int x = 0; x < message.length(); x++) {
				String dumText = message.substring(x, x + 1);
				if (isDateCharacter(dumText)) {
					dateText += dumText;
				}
			}
			if (!checkDate(dateText.replaceAll(" ", ""))) {
				return null;
			}

			String senderName = PreferenceStore.getInstance(getActivity()).getString("userName");
			// If the gathered characters were not contiguous, the joined text is not found and
			// null is returned. The search uses the text with spaces, while checkDate gets it
			// without them.
			int dateIndex = message.indexOf(dateText);

			DebugLog.logDebugTagged(TAG, "date_start_location: " + dateIndex);

			if (dateIndex >= 0) {
				JSONObject jsonObject = new JSONObject();
				try {
					// dateLocation and dateLength are stored as strings, not numbers.
					jsonObject.put("dateStr", getDate(dateText));
					jsonObject.put("dateLocation", "" + dateIndex);
					jsonObject.put("dateLength", "" + dateText.length());
					jsonObject.put("senderName", senderName);
				} catch (JSONException e) {
				}
				DebugLog.logDebugTagged("shj", "dateJsonObject:" + jsonObject.toString());
				return jsonObject;
			} else {
				return null;
			}

		} catch (Exception exception) {
			return null;
		}
	}

	public String getChannelNoticeId() {
		return channelNoticeId;
	}

	@Override
	protected ArrayList defineAtDataSource() {
		// With no channel, or in broadcast and partners channels, there is nothing to mention.
		if(currentGroupChannel == null || ChannelModel.isBroadcastChannel(currentGroupChannel) || ChannelModel.isPartnersGroupChannel(currentGroupChannel)){
			return new ArrayList();
		}
		return SendbirdManager.toFriendModels(getContext(), ChannelModel.isCompanyChannel(currentGroupChannel), currentGroupChannel.getMembers());
	}

	@Override
	protected ArrayList definePriceDataSource() {
		// With no channel, the base data source is skipped and an empty list is returned.
		if(currentGroupChannel == null){
			return new ArrayList();
		}
		return super.definePriceDataSource();
	}

	@Override
	protected SearchCallback defineSearchCallBack(){
		// All search callbacks do nothing in this fragment.
		return new SearchCallback() {
			@Override
			public void onSearched(String key, int positionId) {

			}

			@Override
			public void onSearchUpdated(int pageId, String key, int positionId, int max) {

			}

			@Override
			public void onSearchClosed() {

			}
		};
	}

	@Override
	protected ArrayList defineSharpDataSource(){
		// Menu tags are offered only once a channel is loaded.
		if(currentGroupChannel != null) {
			return MessengerPrefs.getInstance().getMessengerMenuTags();
		}
		return new ArrayList();
	}
}
