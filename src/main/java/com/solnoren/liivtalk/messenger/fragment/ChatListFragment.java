/*
 * Shows the user's SendBird group channels as a list with a header row and keeps it matched to
 * SendbirdManager's cached channel list. Connection callbacks load channels, while RxBus events
 * and a registered SendBird channel handler update the cache. Each change ends in
 * notifyChatListAdapter, which copies the cache into the adapter. An edit mode lets the user leave
 * several selected rooms through an RxJava chain that calls back into the leave methods here and
 * counts down selectCount. Long-press menus, the create-room menu and a remittance flow (verify
 * the real name, then open a popup page) are also handled here.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flk.libpush.util.SharedPreference;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.adapter.ChatListAdapter;
import com.solnoren.liivtalk.messenger.adapter.VHChatListHeaderAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingCreateModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.solnoren.liivtalk.messenger.reactive.ContactManager;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.webinterface.NBManager;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.ChatItemListener;
import unnamed.DebugLog;
import unnamed.DeviceInfo;
import unnamed.EventCodes;
import unnamed.FriendListManager;
import unnamed.ItemCallback;
import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.AppPaths;
import unnamed.PreferenceStore;
import unnamed.ResultCallback;
import unnamed.ChatScreenContext;
import unnamed.RxBus;
import unnamed.ToolbarController;
import unnamed.UrlParamUtil;
import unnamed.VerifyDialogController;
import unnamed.ChannelDatabase;

public class ChatListFragment extends MsgNativePageFragmentBase implements IItemSelectedListener {

	/**
	 * Also the key under which the SendBird channel handler is added and later removed in
	 * onDestroyView, so both calls must use the same value.
	 */
	static String logTag = "ChatListFragment";

	/**
	 * Created in initProcess with iRealNameCheckListener as its result callback. restoreState
	 * checks it for null before use.
	 */
	VerifyDialogController realNameCheckManager;

	/**
	 * Read by sendLiivMoney and restoreState as the item the remittance concerns.
	 */
	private ItemModel mItemModel;

	private ChatListAdapter chatListAdapter;
	private RecyclerView recyclerView;
	private LinearLayoutManager mLayoutManager;
	private LinearLayout wrapperNoChatDescription;
	/**
	 * Receiver user type taken from a verify response about the current user. "1" leads to
	 * checkRealName and any other value is reset to empty. A non-empty value changes the remit
	 * path in ChatListPopupItemCallback.
	 */
	String myUserType = "";

	/**
	 * Limit on pinned channels (5), checked by the popup pin action and inserted into the max-pin
	 * warning text.
	 */
	int MAX_PIN = 5;
	/**
	 * Number of rows selected in edit mode. leave_channels reuses it as the number of leaves still
	 * outstanding, counted down on each success.
	 */
	int selectCount = 0;

	/**
	 * Adapter item listener. A tap opens the room page, but only for a channel with a non-empty
	 * URL. A long press opens the room menu.
	 */
	private ChatItemListener iSelectedItemListener = new ChatItemListener() {
		@Override
		public void onItemClick(ItemInterface item) {
			((HandMainActivity) getActivity2()).hideTooltipAfter(0);
			ChannelModel channelModel = (ChannelModel) item;
			if (!TextUtils.isEmpty(channelModel.getChannelUrl())) {
				DebugLog.logInfoTagged(logTag, "channelUrl : " + channelModel.getChannelUrl());
				apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData(channelModel.getChannelUrl(), channelModel.getGroupChannel().getCustomType(), null));
			}
		}

		@Override
		public void onItemLongClick(int type, ItemModel item) {
			showPopupMenu(item);
		}
	};

	int drawablePos = -1;


	/**
	 * Receives the create-room menu choice shown for the "rButton2" toolbar button.
	 */
	private ItemCallback iChooseItemClickListener = new ChatListChooseItemListener(this);

	/**
	 * Guard against starting a second channel load while one is pending. It is set in
	 * onSendBirdConnected and cleared when a load reports imported or when CHANNEL_LIST_COMPLETE
	 * arrives.
	 */
	private boolean isReqSb = false;

	private boolean isReqSb() {
		return isReqSb;
	}

	private void setReqSb(boolean reqSb) {
		isReqSb = reqSb;
	}

	/**
	 * Results from VerifyDialogController. A JSON result and a plain real name both lead to
	 * sendLiivMoney. onComplete fires a page event and sets the flag that forces the hybrid web
	 * view closed. Results that are not ok are only logged.
	 */
	private ResultCallback iRealNameCheckListener = new ResultCallback() {
		@Override
		public void onJsonResult(boolean isOk, JSONObject serviceData) {
			DebugLog.logDebugTagged(logTag, "[onRealNameMemberResult] isOk ( " + isOk +
				" ) serviceData ( " + serviceData + " )");

			if (isOk) {
				sendLiivMoney(serviceData);
			}
		}

		@Override
		public void onStringResult(boolean isOk, String realName) {
			DebugLog.logDebugTagged(logTag, "[onRealNameNonmemberResult] isOk ( " + isOk +
				" ) realName ( " + realName + " )");

			if (isOk) {
				sendLiivMoney(realName);
			}
		}

		@Override
		public void onComplete(boolean isOk) {
			DebugLog.logDebugTagged(logTag, "[onMoveRegistAccountResult] isOk ( " + isOk);
			if (isOk) {
				onBundleEvent("C049430", null);
				NBManager.isCloseWebViewHybridByForce = true;
			}
		}
	};

	/**
	 * Leaves edit mode: clears every selection flag and the count, hides the exit controls, then
	 * redraws all rows.
	 */
	private void edit_complete() {
		for (ChannelModel model : chatListAdapter.getList()) {
			model.setSelected(false);
		}
		selectCount = 0;

		chatListAdapter.setExitVisible(false);
		chatListAdapter.notifyDataSetChanged();
	}


	/**
	 * Returns the given list unchanged; every adapter fill in this class passes through it.
	 */
	private ArrayList<ChannelModel> getChatList(ArrayList<ChannelModel> channelList) {
		return channelList;
	}

	/**
	 * Builds the current date as year.month.day without zero padding. The month is shifted by one
	 * because Calendar months start at 0, so month index 2, day 9 ends in ".3.9".
	 */
	public static String getDate() {
		GregorianCalendar cal = new GregorianCalendar();
		return cal.get(Calendar.YEAR) + "." + (cal.get(Calendar.MONTH) + 1) + "." + cal.get(Calendar.DATE);
	}

	/**
	 * An operator of a group channel with two or more members cannot leave directly and sees the
	 * operator warning instead. In every other case the leave runs at once.
	 */
	final void leaveChannel(GroupChannel groupChannel) {
		if (ChannelModel.isGroupChannel(groupChannel)) {
			if (groupChannel.getMemberCount() >= 2) {
				if (Member.Role.OPERATOR == groupChannel.getMyRole()) {
					showLeaveWarning(groupChannel);
					return;
				}
			}
		}
		dialogController.showProgressBar(false);
		// On success the list is rebuilt from the manager. The empty-state text is shown only when
		// no channel remains, and the list is made visible either way.
		sendbirdManager.leaveChannel(groupChannel, new GroupChannel.GroupChannelLeaveHandler() {
			@Override
			public void onResult(SendBirdException e) {
				dialogController.hideProgressBar();
				if (e != null) {
					SendbirdManager.showSendBirdError(attachedContext, e);
					return;
				}
				ArrayList<ChannelModel> channelList = sendbirdManager.getChannelListInfo();
				chatListAdapter.setList(getChatList(channelList));
				chatListAdapter.notifyDataSetChanged();

				if (channelList.size() < 1) {
					wrapperNoChatDescription.setVisibility(View.VISIBLE);
				} else {
					wrapperNoChatDescription.setVisibility(View.GONE);
				}
				recyclerView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Collects the rows flagged as selected. With none selected nothing happens. Otherwise
	 * selectCount is reset to the number of rooms, so onLeaveComplete can tell whether every leave
	 * succeeded.
	 */
	@SuppressLint("CheckResult")
	private void leave_channels() {
		List<ChannelModel> channelList = new ArrayList<>();
		ArrayList<ChannelModel> modelList = chatListAdapter.getList();
		for (ChannelModel model : modelList) {
			if (model.isSelected()) {
				channelList.add(model);
			}
		}

		if (channelList.size() > 0) {
			selectCount = channelList.size();

			dialogController.showProgressBar(false);

			// Each selected room becomes its own leave Observable on the io scheduler through
			// LeaveChannelMapper. Results are observed on the main thread so the handlers can
			// touch views.
			Observable.fromIterable(channelList)
				.subscribeOn(Schedulers.io())
				.flatMap(new LeaveChannelMapper(this))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LeaveNextConsumer(this),
					new LeaveErrorConsumer(this),
					new LeaveCompleteAction(this));
		}
	}

	/**
	 * Wraps one room's leave in an Observable created from a LeaveSubscriber bound to this
	 * fragment and that room.
	 */
	public ObservableSource<ChannelModel> createLeaveObservable(ChannelModel channelModel) throws Exception {
		return Observable.create(new LeaveSubscriber(this, channelModel));
	}

	/**
	 * Called once for each room that was left. When the count reaches 0, onLeaveComplete refreshes
	 * the list.
	 */
	public void onLeaveNext(Object groupChannel) throws Exception {
		selectCount--;
		Timber.d("leaveChannel : (%d)", selectCount);
	}

	/**
	 * An error ends the merged chain without the refresh in onLeaveComplete, so the old rows stay
	 * and no EDIT_COMPLETE is posted.
	 */
	public void onLeaveError(Throwable throwable) throws Exception {
		Timber.d("leaveChannel onError %s" + throwable.getMessage());
		dialogController.hideProgressBar();
	}

	/**
	 * Runs after every inner leave has completed. It refreshes only when no success is missing: 3
	 * selected rooms and 3 onNext calls leave selectCount at 0. It then rebuilds the list, toggles
	 * the empty text and posts EDIT_COMPLETE, which extraEvent turns into edit_complete.
	 */
	public void onLeaveComplete() throws Exception {
		Timber.d("leaveChannel complete count = %d", selectCount);
		if (selectCount <= 0) {
			dialogController.hideProgressBar();
			ArrayList<ChannelModel> channelList = sendbirdManager.getChannelListInfo();
			chatListAdapter.setList(getChatList(channelList));
			chatListAdapter.notifyDataSetChanged();

			if (channelList.size() < 1) {
				wrapperNoChatDescription.setVisibility(View.VISIBLE);
			} else {
				wrapperNoChatDescription.setVisibility(View.GONE);
			}
			recyclerView.setVisibility(View.VISIBLE);
			RxBus.getInstance().post(new Event<>(EventCodes.EventType.EDIT_COMPLETE));
		}
	}

	/**
	 * Starts the SendBird leave for one room and hands the emitter and room to LeaveResultHandler
	 * for the outcome.
	 */
	public void leaveChannelEmitter(ChannelModel channelModel, ObservableEmitter<ChannelModel> emitter) throws Exception {
		sendbirdManager.leaveChannel(channelModel.getGroupChannel(), new LeaveResultHandler(emitter, channelModel));
	}

	/**
	 * Turns one leave result into stream signals. Success emits the room and completes. Failure
	 * emits the error, which ends the whole flatMap chain and reaches onLeaveError.
	 */
	static void onLeaveResult(ObservableEmitter<ChannelModel> emitter, ChannelModel channelModel, SendBirdException e) {
			if (e != null) {
				emitter.onError(e);
				Timber.d("leaveChannel flatmap error = %s", e.getMessage());
			} else {
				Timber.d("leaveChannel flatmap next = %s", channelModel);
				emitter.onNext(channelModel);
				emitter.onComplete();
			}
	}

	/**
	 * Chooses the like or like-cancel message from resources by the flag and shows it as a short
	 * toast.
	 */
	final void likeShowToast(boolean isLike) {
		Context context = this.getActivity2();
		Resources resources = context.getResources();
		String likeOk = resources.getString(R.string.profile_like_ok);
		String unlike = resources.getString(R.string.profile_like_cancel);

		String strLike = isLike == true ? likeOk : unlike;

		Toast.makeText(this.getActivity2(), strLike, Toast.LENGTH_SHORT).show();
	}


	/**
	 * Takes a copy of the manager's channel list, clears each model's searched flag, and gives the
	 * copy to the adapter for a full redraw. The optional listener runs afterwards; the
	 * no-argument overload passes null.
	 */
	@SuppressLint("CheckResult")
	private void notifyChatListAdapter(ILoadCacheCompleteListener listener) {

		LogHelper.logTiming(CommonApplication.getInstance(), "ChatList notifyChatListAdapter begin : ");

		ArrayList<ChannelModel> channelModels = sendbirdManager.getChannelListCopy();

		for (ChannelModel model : channelModels) {
			model.setIsSearched(false);
		}
		chatListAdapter.setList(getChatList(channelModels));
		chatListAdapter.notifyDataSetChanged();

		LogHelper.logTiming(CommonApplication.getInstance(), "ChatList notifyChatListAdapter end : ");

		if (listener != null) {
			listener.onLoadComplete();
		}
	}

	/**
	 * Handles RxBus events delivered by the base class. Codes not listed here are ignored.
	 */
	@Override
	protected void extraEvent(Event event) {
		Timber.d("setEvents code " + event.getCode());
		switch (event.getCode()) {
			case CHANNEL_LIST_COMPLETE:
				setReqSb(false);
				// A finished list load releases the isReqSb guard. With no channels it shows the
				// empty text; otherwise it hides the text and refreshes the unread count before
				// the redraw.
				if (sendbirdManager.getChannelCount() == 0) {
					wrapperNoChatDescription.setVisibility(View.VISIBLE);
				} else {
					wrapperNoChatDescription.setVisibility(View.GONE);
					sendbirdManager.updateUnreadCount(attachedContext, null);
				}

				notifyChatListAdapter();

				break;

			case CHANNEL_REFRESH: {
				// The event data is a GroupChannel. It is refreshed from the server, and the
				// result comes back through LeaveChannelRefreshHandler.
				GroupChannel groupChannel = (GroupChannel) event.getData();
				if (groupChannel != null) {
					groupChannel.refresh(new LeaveChannelRefreshHandler(this, groupChannel));
				}

				break;
			}

			case CONTACT_UPDATE: {
				// The sync result is only logged. The activity, if still attached, is then marked
				// as contact-synced.
				ContactManager.ContactSyncResult contactSyncResult = (ContactManager.ContactSyncResult) event.getData();
				Timber.d("CONTACT_UPDATE update %s", contactSyncResult.update);

				HandMainActivity activity = (HandMainActivity) getActivity2();
				if (activity != null) {
					activity.markContactsSynced();
				}
				break;
			}

			case LEAVE_CHANNELS:
				leave_channels();
				break;

			case EDIT_COMPLETE:
				edit_complete();
				break;

			// Data 0 scrolls to the first row and 1 to the last. Other values do nothing, and
			// nothing happens before the adapter exists.
			case MOVE_LIST: {
				// move list
				int moveType = (Integer) event.getData();
				if(chatListAdapter==null){
					break;
				}

				if (moveType == 0) {
					recyclerView.scrollToPosition(0);
				} else if (moveType == 1) {
					recyclerView.scrollToPosition(chatListAdapter.getItemCount() - 1);
				}
				break;
			}

			default:
				break;
		}
	}

	/**
	 * Only a successful refresh updates the cached channel; this call does not redraw the list
	 * itself.
	 */
	public void onChannelRefreshed(GroupChannel groupChannel, SendBirdException e) {
		if (e == null) {
			sendbirdManager.updateChannel(groupChannel);
		}
	}

	/**
	 * Registers the channel handler first, then loads channels unless isReqSb shows a load already
	 * pending. Friend change logs are requested only when the activity has no contact sync time.
	 */
	@Override
	protected void onSendBirdConnected() {
		LogHelper.logTiming(CommonApplication.getInstance(), "ChatList onSendBirdConnected begin");

		onSendBirdUserInfoUpdated();

		if(isReqSb()) {
			return;
		}
		setReqSb(true);

		if (getActivity2() instanceof HandMainActivity) {
			final HandMainActivity activity = (HandMainActivity) getActivity2();
			final long contactSyncTime = activity.getContactSyncTime();
			// A contact sync time of 0 means no sync was recorded; only then are friend change logs
			// fetched.
			if (contactSyncTime == 0) {
				ContactManager.getInstance().getFriendChangeLogs(MessengerPrefs.getInstance().getStringH(activity));
			}
		}

		// The guard is released only when the callback reports imported. Every callback redraws
		// from the cache, including one with an error.
		sendbirdManager.loadMyGroupChannels(new SendbirdManager.OnChannelListUpdateHandler() {
			@Override
			public void onChannelListUpdate(boolean imported, SendBirdException e) {
				if(imported) {
					setReqSb(false);
				}
				notifyChatListAdapter();
			}
		});

	}

	/**
	 * Reloads without checking or setting isReqSb, so every reconnect starts a fresh load.
	 */
	@Override
	protected void onSendBirdReConnected() {
		sendbirdManager.loadMyGroupChannels(new SendbirdManager.OnChannelListUpdateHandler() {
			@Override
			public void onChannelListUpdate(boolean imported, SendBirdException e) {
				if(imported) {
					setReqSb(false);
				}
				notifyChatListAdapter();
			}
		});
	}

	/**
	 * Adds the SendBird channel handler under logTag. SendBird keeps handlers by identifier, so
	 * calling this again replaces the earlier handler instead of adding a second one.
	 */
	@Override
	protected void onSendBirdUserInfoUpdated() {
		LogHelper.logTiming(CommonApplication.getInstance(), "ChatList onSendBirdUserInfoUpdated begin");

		DebugLog.logInfoTagged(logTag, "onSendBirdUserInfoUpdated");
		SendBird.addChannelHandler(logTag, new SendBird.ChannelHandler() {
			@Override
			public void onMessageReceived(BaseChannel channel, BaseMessage baseMessage) {
				DebugLog.logInfoTagged(logTag, "onMessageReceived == just recieved event");
			}

			@Override
			public void onUserLeft(GroupChannel channel, User user) {
				// Ignored while the adapter list is null, for private-type channels, and when the
				// current user is the one leaving. Otherwise the cached channel is updated so the
				// row shows the new members.
				if (chatListAdapter.getList() == null) {
					return;
				}

				if (sendbirdManager.isPrivateType(channel.getCustomType())) {
					return;
				}

				// 나를 제외한 다른 유저가 나가는 시점만 이벤트를 받도록 설정
				String curUser = SendBird.getCurrentUser().getUserId();
				if (curUser.equals(user.getUserId())) {
					return;
				}

				sendbirdManager.updateChannel(channel);
				notifyChatListAdapter();
			}

			@Override
			public void onUserJoined(GroupChannel channel, User user) {
				DebugLog.logInfoTagged(logTag, "onUserJoined == ");
				if (chatListAdapter.getList() == null) {
					return;
				}

				if (sendbirdManager.isPrivateType(channel.getCustomType())) {
					return;
				}

				// Only channels already cached, whose last message exists and is not an
				// AdminMessage, update the list. For example, a cached channel whose last message
				// is an AdminMessage is left as it is.
				if (!sendbirdManager.isChannelCached(channel.getUrl())) {
					return;
				}

				if (channel.getLastMessage() == null) {
					return;
				}
				if (channel.getLastMessage() instanceof AdminMessage) {
					return;
				}
				sendbirdManager.updateChannel(channel);
				notifyChatListAdapter();
			}

			@Override
			public void onChannelDeleted(String channelUrl, BaseChannel.ChannelType type) {
				if (chatListAdapter.getList() == null) {
					return;
				}

				sendbirdManager.removeChannel(channelUrl);
				notifyChatListAdapter();
			}

			@Override
			public void onChannelChanged(BaseChannel baseChannel) {
				// Acts only while the active page is "C061985", the same id onUpdateActivity
				// checks. A change then updates the cache and hides the empty text once the
				// manager holds at least one channel.
				String pageId = getActivity2().findActiveFragment().getPageId();
				if (!pageId.equals("C061985")) {
					return;
				}

				if (chatListAdapter.getList() == null) {
					return;
				}
				Timber.d("chatList == onChannelChanged");
				if (baseChannel instanceof GroupChannel) {
					GroupChannel groupChannel = (GroupChannel) baseChannel;
					if (sendbirdManager.isPrivateType(groupChannel.getCustomType())) {
						return;
					}
					sendbirdManager.updateChannel(groupChannel);
					if (wrapperNoChatDescription.getVisibility() == View.VISIBLE) {
						if (sendbirdManager.getChannelCount() > 0) {
							wrapperNoChatDescription.setVisibility(View.GONE);
						}
					}

					notifyChatListAdapter();
				}
			}
		});
	}

	/**
	 * Reacts only to this list's page id. It clears FirebaseMessagingService's current channel
	 * URL, redraws, and re-checks the SendBird connection.
	 */
	@Override
	public void onUpdateActivity(String activityId, boolean active, View fragmentView) {
		super.onUpdateActivity(activityId, active, fragmentView);

		if (!"C061985".equals(activityId)) {
			return;
		}

		DebugLog.logInfoTagged(logTag, "onUpdateActivity");
		FirebaseMessagingService.currentChannelUrl = null;


		notifyChatListAdapter();
		checkSendBirdConnection();
	}

	/**
	 * Hides any progress bar left by a pending load or leave before the base class handles the
	 * failure.
	 */
	@Override
	protected void onSendBirdConnectFailed(SendBirdException e) {
		dialogController.hideProgressBar();
		super.onSendBirdConnectFailed(e);
	}

	@Override
	@Nullable
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_chat_list, container, false);

		recyclerView = view.findViewById(R.id.recyclerView);
		wrapperNoChatDescription = view.findViewById(R.id.wrapperNoChatDescription);

		// Touching the list background hides the tooltip without consuming the touch, because
		// onTouch returns false.
		view.findViewById(R.id.recyclerViewBg).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				((HandMainActivity) getActivity2()).hideTooltipAfter(0);
				return false;
			}
		});

		view.findViewById(R.id.btnNoChatDescription).setOnClickListener(this);

		// setAdapter uses recyclerView, so it must run after the findViewById calls.
		setAdapter();

		return view;
	}


	/**
	 * Dispatches toolbar buttons by name. rButton3 opens chat search, rButton2 the create-room
	 * menu, rButton1 toggles edit mode, and delete_complete posts EDIT_COMPLETE to end it.
	 */
	@Override
	public void funcitonSelf(String button, String menuId) {
		ToolbarController toolbarController = ((HandMainActivity) getActivity2()).getHeaderToolbar();
		if (TextUtils.equals("rButton3", button)) {
			// 검색버튼 선택 시
			apiController.onBundleEvent("Local8010", SearchChatListFragment.makeDeliveryData(1));
		} else if (TextUtils.equals("rButton2", button)) {
			ItemListDialogBuilder builder = new ItemListDialogBuilder(this, R.array.msg_room_create, iChooseItemClickListener, getResources().getString(R.string.open_create_chat_room_title));
			View dialogView = LayoutInflater.from(attachedContext).inflate(R.layout.dialog_item_list_bottom, null);

			builder.setDialogLayout(dialogView);

			applyBuilder(builder);
		} else if (TextUtils.equals("rButton1", button)) {
			if (chatListAdapter != null) {
				toolbarController.applyVisibility(View.GONE);

				// Flips the adapter's exit mode and shows the activity's exit button. The toolbar
				// is hidden while this mode is on.
				chatListAdapter.setExitVisible(!chatListAdapter.getExitVisible());
				chatListAdapter.notifyDataSetChanged();

				((HandMainActivity) getActivity2()).showExitChannelButton(true);
			}
		} else if (TextUtils.equals("delete_complete", button)) {
			if (chatListAdapter != null) {
				RxBus.getInstance().post(new Event<>(EventCodes.EventType.EDIT_COMPLETE));
			}
		}
	}

	@Override
	protected void doResume() {
		super.doResume();

		DebugLog.logInfoTagged(logTag, "doResume");
	}

	/**
	 * The verify controller receives this fragment's dialog controller and iRealNameCheckListener,
	 * so its results come back to sendLiivMoney.
	 */
	@Override
	protected void initProcess(Bundle savedInstanceState) {
		DebugLog.logInfoTagged(logTag, "initProcess");

		checkSendBirdConnection();

		realNameCheckManager = VerifyDialogController.createInstance(getActivity2(), (ChatScreenContext) attachedContext, dialogController, iRealNameCheckListener);
	}

	/**
	 * Exceptions from the progress-mode reset and the pager repaint are caught so the rest of
	 * resume still runs. The search button appears after a one-second delay.
	 */
	@Override
	public void onResume() {
		super.onResume();

		try {
			if (getActivity2().isProgressMode()) {
				getActivity2().setProgressMode(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		chatListAdapter.notifyDataSetChanged();
		try {
			chatListAdapter.repaintViewPager();
		} catch (Exception e) {
		}

		DebugLog.logDebugTagged(logTag, "onResume");

		// The Handler is created here and bound to the current thread's looper. runOnUiThread then
		// makes sure showSearchButton runs on the UI thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				((HandMainActivity) getActivity2()).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 검색버튼 표시
						((HandMainActivity) getActivity2()).showSearchButton();
					}
				});
			}
		}, 1000L);
	}

	@Override
	public void onPause() {
		super.onPause();

		DebugLog.logDebugTagged(logTag, "onPause");
		try {
			chatListAdapter.onPause();
		} catch (Exception e) {
		}
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();

		Timber.d("onDestroyView");

		// Removes the handler added in onSendBirdUserInfoUpdated under the same key, so channel
		// callbacks stop reaching views that no longer exist.
		SendBird.removeChannelHandler(logTag);
	}


	/**
	 * Stable ids are enabled and the item animator is off. A ChannelModel with no channel and
	 * content type 0 is added as the header row before the first fill from the cache.
	 */
	private void setAdapter() {
		chatListAdapter = new ChatListAdapter(getActivity(), this, iSelectedItemListener);
		chatListAdapter.setHasStableIds(true);
		chatListAdapter.setOnItemClickListener(this);

		// header item
		ChannelModel model = new ChannelModel(null);
		model.setItemContentType(0);
		chatListAdapter.addHeader(model);

		chatListAdapter.setHeaderResource(R.layout.itemview_chat_list_header);
		chatListAdapter.setResourceId(R.layout.itemview_chat_list);

		mLayoutManager = new LinearLayoutManager(attachedContext);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setItemAnimator(null);

		recyclerView.setAdapter(chatListAdapter);

		notifyChatListAdapter();
	}

	public void setAdapterHeaderInfo(ArrayList<VHChatListHeaderAdapter.ChatMainChildItem> headerInfoList) {
		chatListAdapter.setHeaderInfo(headerInfoList);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		SendbirdManager.getInstance().getChannelListInfoLoad();
	}

	/**
	 * Callback run after notifyChatListAdapter has pushed the cached list into the adapter.
	 */
	public interface ILoadCacheCompleteListener {
		void onLoadComplete();
	}

	/**
	 * Confirming the operator warning opens the operator change page for this channel, passing
	 * this list's page id "C061985".
	 */
	public void onLeaveWarningConfirmed(GroupChannel groupChannel, DialogInterface dialog, int which) {
		dialog.dismiss();
		apiController.onBundleEvent("Local_Change_Operator", ChangeOperatorFragment.makeRequestData(groupChannel, "C061985"));
	}

	static void dismissLeaveWarning(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	private void showLeaveWarning(GroupChannel groupChannel) {
		dialogController.hideProgressBar();
		dialogController.showDialog(getActivity2().getString(R.string.operator_leave_warning), getActivity2().getString(R.string.cancel), getActivity2().getString(R.string.confirm), LeaveWarningCancelListener.INSTANCE,
			new LeaveWarningConfirmListener(this, groupChannel));
	}

	public void showPushAgreeDialog() {
		// Asks only when nothing is stored under "CIF.CFG". positiveListener records false and
		// negativeListener records true through processServicePushAgree.
		String filteredTokenValue = PreferenceStore.getInstance(attachedContext).getString("CIF.CFG");
		if (TextUtils.isEmpty(filteredTokenValue)) {
			DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					processServicePushAgree(false);
					dialog.dismiss();
				}
			};

			DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					processServicePushAgree(true);
					dialog.dismiss();
				}
			};

			showDialogWithButtons("", getString(R.string.benefit_push_content), getString(R.string.cancel), getString(R.string.confirm), positiveListener, negativeListener);
		}
	}

	/**
	 * Packs the device id, both push tokens and the Y/N choice into a bundle with the action code.
	 * It then updates this page with that bundle, both as a query string and as the bundle itself.
	 */
	private void processServicePushAgree(final boolean true_false) {
		Bundle bundle = new Bundle();
		bundle.putString("deviceUniqueId", DeviceInfo.getSettingsLowerCase(attachedContext));
		bundle.putString("pushMsgPerRecvYnCtnt", "");
		bundle.putString("userid", AppPaths.getToken(attachedContext));
		bundle.putString("단말푸쉬토큰내용", PreferenceStore.getInstance(attachedContext).getValue(PreferenceStore.VoiceKeyType.PUSH_TOKEN));
		bundle.putString("전용단말푸쉬토큰내용", SharedPreference.getSharedPreference(attachedContext, "REGID"));
		// true maps to "Y" and false to "N".
		bundle.putString("푸쉬동의구분", true_false == true ? "Y" : "N");
		bundle.putString("KB푸쉬앱ID", "YOUR_PUSH_APP_ID");
		bundle.putString("푸쉬메시지수신여부내용", PreferenceStore.getInstance(attachedContext).getString("CIF.CFG"));

		bundle.putString("QAction", "810248");

		getActivity2().updatePage("C061985", UrlParamUtil.bundleToQuery(bundle), bundle);
	}

	/**
	 * Returns early for a friend-list query result. For a verify result, the response's receiver
	 * id is compared with the current user's member id. If they match, user type "1" goes to
	 * checkRealName and any other type goes to account registration. If they differ, the real-name
	 * dialog is shown from the response. Missing keys or exceptions end quietly.
	 */
	@Override
	public void restoreState(Bundle savedInstanceState) {
		if (checkQueryFriendList(savedInstanceState)) {
			return;
		}

		// The response JSON is read from the application only after showErrorDialog returns true.
		if (realNameCheckManager != null && realNameCheckManager.isVerifyBundle(savedInstanceState)) {
			// handle getting real name
			if (MessengerNavigator.showErrorDialog(getActivity2(), savedInstanceState, null)) {
				JSONObject response = getActivity2().getCommonApplication().getResponseJson();
				try {
					if (response.has("msg")) {
						JSONObject msg = response.optJSONObject("msg");
						if (msg.has("servicedata")) {
							JSONObject serviceData = msg.optJSONObject("servicedata");
							String recvID = serviceData.optString("recvLiivID");
							boolean isMyLiivId = FriendListManager.getInstance().getMyUser().getMberID().equals(recvID);
							if (isMyLiivId) {
								myUserType = serviceData.optString("recvUserType");
								if ("1".equals(myUserType)) {
									checkRealName(mItemModel);
								} else {
									myUserType = "";
									realNameCheckManager.showRegisterAccountDialog();
								}
							} else {
								//친구의 수취계좌번호 조회 콜백 처리
								realNameCheckManager.tryShowRealNameDialog(response);
							}
						}
					}
				} catch (Exception e) {
				}
			}
			return;
		}

		if (checkQueryFriendList(savedInstanceState)) {
			return;
		}
	}

	/**
	 * Takes the member id, talk id and name from the item according to its concrete type; a
	 * ContactModel supplies only a name. Any other type, and a null field, pass empty strings. A
	 * null item does nothing.
	 */
	public void checkRealName(ItemModel item) {
		if (item != null) {
			String mberID = "";
			String name = "";
			String talkId = "";
			if (item instanceof UserModel) {
				UserModel member = (UserModel) item;
				mberID = member.getMberID();
				name = member.getName();
				talkId = member.getTalkId();

				// fall back to the stored user when the member ID is missing
				if (mberID == null || mberID.length() == 0) {
					// A UserModel without a member id is looked up in the local database by its
					// talk id. The id stays empty if no user is found.
					UserModel forceGetUser = ChannelDatabase.getInstance().getUser(attachedContext, "userId", member.getTalkId());
					if (forceGetUser != null) {
						mberID = forceGetUser.getMberID();
					}
				}
			} else if (item instanceof OrganizationUserModel) {
				OrganizationUserModel member = (OrganizationUserModel) item;
				mberID = member.getLoginID();
				name = member.getName();
				talkId = member.getTalkID();
			} else if (item instanceof ContactModel) {
				ContactModel member = (ContactModel) item;
				name = member.getName();
			}

			realNameCheckManager.handleVerifyRequest(mberID, talkId, name);
		}
	}

	/**
	 * Builds the remittance popup query. The receiver name, the profile image URLs and the target
	 * fields are URL-encoded here.
	 */
	private void sendLiivMoney(JSONObject serviceData) {
		String recvNm = serviceData.optString("recvUserNm");
		String talkId = serviceData.optString("talkId");
		String isEnterprise = "0";

		ChannelModel model = (ChannelModel) mItemModel;
		// In a company channel with a non-empty talk id, the enterprise flag becomes "1" and the
		// talk id gets a trailing "/" (talk id abc becomes abc/).
		if (model != null && ChannelModel.isCompanyChannel(model.getGroupChannel()) && !TextUtils.isEmpty(talkId)) {
			isEnterprise = "1";
			talkId = talkId + "/";
		}

		UserModel target = null;
		String profileImageUrl = "";
		try {
			// Only a UserModel item supplies a profile image. Otherwise imgUrl stays empty and the
			// short query is built.
			if (mItemModel instanceof UserModel) {
				target = (UserModel) mItemModel;
				profileImageUrl = URLEncoder.encode(target.getProfileImage(), "utf-8");
			}
			recvNm = URLEncoder.encode(recvNm, "utf-8");
		} catch (UnsupportedEncodingException e) {
		}

		String encodedQuery = null;
		// Without a UserModel target only the service fields are included. With one, the long
		// query adds the target's name, phone, bank, account and profile fields, each passed
		// through encodeParam.
		if (target == null) {
			encodedQuery = String.format("page=%s&recvLiivID=%s&talkId=%s&recvSendAmt=%s&recvUserType=%s&recvUserNm=%s&chUrl=%s&imgUrl=%s&recvName=%s&orgChartEnterYn=%s",
				"C065527",
				serviceData.optString("recvLiivID"),
				talkId,
				"",
				serviceData.optString("recvUserType"),
				recvNm,
				"",
				profileImageUrl,
				serviceData.optString("recvName"),
				isEnterprise
			);
		} else {
			String oporUrl = "";
			String orgUrl = "";
			try {
				orgUrl = URLEncoder.encode(target.getProfileImage(), "utf-8");
				oporUrl = URLEncoder.encode(target.getProfileOriginImage(), "utf-8");
			} catch (UnsupportedEncodingException e) {
			}

			encodedQuery = String.format("page=%s&recvLiivID=%s&talkId=%s&recvSendAmt=%s&recvUserType=%s&recvUserNm=%s&chUrl=%s&imgUrl=%s&recvName=%s&orgChartEnterYn=%s&수취인명=%s&수취인휴대폰번호=%s&은행명=%s&은행코드=%s&수취인계좌번호=%s&수취인계좌번호_마스킹=%s&수취인톡ID=%s&송금상세구분=%s&profileImage=%s&profileOriginImage=%s&profileMessage=%s&companyGb=%s&name=%s&phoneNumber=%s&nickName=%s&mberID=%s&talkId=%s",
				"C065527",
				serviceData.optString("recvLiivID"),
				talkId,
				"",
				serviceData.optString("recvUserType"),
				recvNm,
				"",
				profileImageUrl,
				serviceData.optString("recvName"),
				isEnterprise,
				encodeParam(target.getName()),
				encodeParam(target.getPhoneNumber()),
				encodeParam(target.getAccountName()),
				encodeParam(target.getBankCode()),
				encodeParam(target.getAccountNumber()),
				encodeParam(target.getAccountNumberMasking()),
				encodeParam(target.getTalkId()),
				encodeParam(target.getRemittanceType()),
				orgUrl,
				oporUrl,
				encodeParam(target.getProfileMessage()),
				encodeParam(target.getCompanyGb()),
				encodeParam(target.getName()),
				encodeParam(target.getPhoneNumber()),
				encodeParam(target.getNickName()),
				encodeParam(target.getMberID()),
				encodeParam(target.getTalkId())
			);
		}

		DebugLog.logDebug("___ ChatListFragment.sendLiivMoney() " + encodedQuery);

		// Opens the query as a popup page. openWebViewWithClose strips the "/mquics?" prefix again
		// before parsing.
		startPopupAction("/mquics?" + encodedQuery);
	}

	/**
	 * Wraps a verified real name as type "3" service data so the same query builder can be used.
	 * Fields such as recvLiivID come out empty because optString returns "" for missing keys.
	 */
	private void sendLiivMoney(String realName) {
		final JSONObject serviceData = new JSONObject();
		try {
			serviceData.put("recvUserType", "3");
			serviceData.put("recvUserNm", realName);
		} catch (JSONException e) {
		}
		sendLiivMoney(serviceData);
	}

	/**
	 * Marks a popup as open and passes on both the full URL and its query part. Any exception,
	 * such as an unparsable URL, ends the action without opening a page.
	 */
	public void startPopupAction(final String queryString) {
		((HandMainActivity) getActivity2()).hideTooltipAfter(0);
		DebugLog.logDebug("startPopupAction: " + queryString);

		try {
			Uri uri = Uri.parse(queryString);
			String urlParams = uri.getQuery();
			Bundle newBundle = new Bundle();
			newBundle.putString("url", queryString);
			newBundle.putString("params", urlParams);
			getActivity2().getCommonApplication().setPopupOpen(true);
			openWebViewWithClose(newBundle);
		} catch (Exception ee) {
		}
	}

	/**
	 * Parses the query into a bundle and removes "page" from it to use as the target page id. That
	 * page then starts with the remaining parameters and the URL-decoded query, with the skip-auth
	 * flag set first.
	 */
	private void openWebViewWithClose(Bundle bundle) throws Exception {
		String urlTarget = bundle.getString("url");
		Bundle tempQueryBundle = CachingUtil.getQueryValue(urlTarget.replace("/mquics?", ""));
		bundle.remove("url");
		String page = tempQueryBundle.getString("page");
		tempQueryBundle.remove("page");
		String queryParam = bundle.getString("params");
		String query = URLDecoder.decode(queryParam, "utf-8");
		getActivity2().setSkipAuthFlag(true);
		getActivity2().setLastPageId(queryParam);
		getActivity2().startPageWithAuthCheck(page, tempQueryBundle, query, null);
	}

	/**
	 * Only "Local111111", the update sent by the create-room menu, is handled here. A non-empty
	 * groupSetting is parsed and, if valid, a channel is created behind a progress bar that
	 * ChatListCreateChannelHandler hides. Other codes go to the base class.
	 */
	@Override
	public void onServerResponse(final String eventCode, final JSONObject data) {
		if (TextUtils.equals(eventCode, "Local111111")) {
			String groupSetting = data.optString("groupSetting");
			if (!TextUtils.isEmpty(groupSetting)) {
				ChatGroupSettingCreateModel model = ChatGroupSettingCreateModel.fromJSON(ChatGroupSettingLocalModel.class, data.optString("groupSetting"));
				if (model != null) {
					dialogController.showProgressBar(false);
					sendbirdManager.createOpenChannel(model, new ChatListCreateChannelHandler(this));
				}
			}
		} else {
			super.onServerResponse(eventCode, data);
		}
	}

	/**
	 * Keeps selectCount in step with row toggles and never lets it go below 0 (deselecting at
	 * count 0 leaves 0). The count is shown as the activity's badge.
	 */
	@Override
	public void onSelected(ItemInterface item, int pos) {
		if (item instanceof ChannelModel) {
			ChannelModel channel = (ChannelModel) item;
			if (channel.isSelected()) {
				selectCount++;
			} else {
				selectCount = selectCount > 0 ? selectCount - 1 : 0;
			}
		}

		setSelectedCount(selectCount);
		chatListAdapter.notifyDataSetChanged();
	}

	private void setSelectedCount(int count) {
		HandMainActivity activity = (HandMainActivity) getActivity2();
		activity.setBadgeCount(count);
	}

	static void dismissMaxPinWarning(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * The warning text is formatted with MAX_PIN, and any progress bar is hidden before it shows.
	 */
	final void showMaxPinWarning() {
		String warning = attachedContext.getString(R.string.max_pin_warning, MAX_PIN);
		dialogController.hideProgressBar();
		dialogController.showConfirmDialog(null, warning, getString(R.string.confirm), MaxPinWarningListener.INSTANCE);
	}

	@Override
	public void onClick(final View view) {
		if (view.getId() == R.id.btnNoChatDescription) {
			((HandMainActivity) getActivity2()).hideTooltipAfter(0);
			apiController.onBundleEvent("C049820", null);
		}
	}

	/**
	 * Builds the long-press menu. Channels of custom type OC, I, U or US get only a pin toggle.
	 * Other channels get remit when distinct, a favorite toggle when allowed, and a pin toggle.
	 * Exit and cancel always end the list.
	 */
	private void showPopupMenu(ItemModel item) {
		ArrayList<ItemModel> itemList = new ArrayList<>();
		UserModel userModel = null;
		ChannelModel channelModel = (ChannelModel) item;
		GroupChannel groupChannel = channelModel.getGroupChannel();
		final String customType = groupChannel.getCustomType();
		if (customType.equals("OC")
			|| customType.equals("I")
			|| customType.equals("U")
			|| customType.equals("US")) {
			if (channelModel.hasPinAt()) {
				itemList.add(new ItemModel(getResources().getString(R.string.popup_menu_chatlist_pin_cancel).split(":")));
			} else {
				itemList.add(new ItemModel(getResources().getString(R.string.popup_menu_chatlist_pin).split(":")));
			}

		} else {
			boolean likeMenuAdd = false;
			// 송금은 그룹채널이 아닌 DIRECT 채널인 경우
			if (channelModel.getGroupChannel().isDistinct()) {
				itemList.add(new ItemModel(getResources().getString(R.string.popup_menu_chatlist_remit).split(":")));
				List<Member> listMember = channelModel.getGroupChannel().getMembers();
				// Each friend among the other members becomes userModel, and the first non-friend
				// stops the scan with likeMenuAdd false. Favorite is offered only when there is at
				// least one other member and all of them are friends.
				for (int idx = 0; idx < listMember.size(); idx++) {

					Member member = listMember.get(idx);
					if (!TextUtils.equals(member.getUserId(), userManager.getMyTalkId())) {
						likeMenuAdd = ChannelDatabase.getInstance().isFriendById(attachedContext, member.getUserId());
						if (likeMenuAdd) {
							userModel = new UserModel(member);
						} else {
							break;
						}
					}
				}
			} else {
				likeMenuAdd = true;
			}

			if (likeMenuAdd) {
				if (channelModel.isLike(attachedContext, channelModel.getGroupChannel())) {
					itemList.add(new ItemModel(getResources().getString(R.string.popup_menu_chatlist_favorite_cancel).split(":")));
				} else {
					itemList.add(new ItemModel(getResources().getString(R.string.popup_menu_chatlist_favorite).split(":")));
				}
			}

			if (channelModel.hasPinAt()) {
				itemList.add(new ItemModel(getResources().getString(R.string.popup_menu_chatlist_pin_cancel).split(":")));
			} else {
				itemList.add(new ItemModel(getResources().getString(R.string.popup_menu_chatlist_pin).split(":")));
			}
		}

		itemList.add(new ItemModel(getResources().getString(R.string.popup_menu_chatlist_exit).split(":")));
		itemList.add(new ItemModel(getResources().getString(R.string.popup_menu_chatlist_cancel).split(":")));

		ItemCallback iClickListener = new ChatListPopupItemCallback(this, userModel, item, channelModel);

		ItemListDialogBuilder builder = new ItemListDialogBuilder((ChatScreenContext) attachedContext, itemList, iClickListener, channelModel.getTitle());
		View dialogView = LayoutInflater.from(attachedContext).inflate(R.layout.dialog_item_list_bottom, null);
		builder.setDialogLayout(dialogView);

		dialogController.applyBuilder(builder);
	}


	public void notifyChatListAdapter() {
		notifyChatListAdapter(null);
	}

	/**
	 * Does nothing before the adapter exists. Otherwise the redraw is posted with zero delay to a
	 * later loop pass and then run on the UI thread.
	 */
	public void notifyDataSetChangedChatListAdapter() {
		if(chatListAdapter == null) {
			return;
		}

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				((HandMainActivity) getActivity2()).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						notifyChatListAdapter();
					}
				});
			}
		}, 0);
	}
}
