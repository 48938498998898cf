/*
 * Lets the user pick friends, contacts, groups or a bot from a searchable list, then either opens
 * or creates a Sendbird chat channel, invites the picks into an existing channel, or hands the
 * picks back through a JSON request. The main list adapter shows every candidate, and the
 * horizontal adapter holds the current picks; onSelected and refreshAdapter keep the two in step.
 * initProcess reads the launch bundle and then builds both lists, either at once or after a
 * contact sync that arrives as a CONTACT_UPDATE event. On confirm, onClick gathers talk ids from
 * the picks into selectedUserIds, which createChannel, groupMakeChannel and onServerResponse then
 * share. For secret channels, a symmetric hash is stored on the created channel before the chat
 * page opens.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.adapter.ChatMemberListAdapter;
import com.solnoren.liivtalk.messenger.adapter.ChooseFriendListAdapter;
import com.solnoren.liivtalk.messenger.adapter.HorizontalFriendListAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ContactModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.GroupModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.model.messenger.holder.FavoriteHolderModel;
import com.solnoren.liivtalk.messenger.model.notemessagedata.NoteMember;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingCreateModel;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.solnoren.liivtalk.messenger.reactive.ContactManager;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.messenger.view.RecyclerViewIndexLayout;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserListQuery;
import com.sendbird.android.shadow.com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.AppPaths;
import unnamed.ByteConverter;
import unnamed.ContactListListener;
import unnamed.DebugLog;
import unnamed.EventCodes;
import unnamed.FriendListManager;
import unnamed.ItemClickListener;
import unnamed.ItemSearcher;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.ReflectiveConfig;
import unnamed.SimpleTextWatcher;
import unnamed.SizedLabel;
import unnamed.SboxManager;
import unnamed.ViewResizeAnimation;

/**
 * Both list adapters are given this fragment as their IItemSelectedListener, so every tap in the
 * main list or the selection strip lands in onSelected.
 */
public class ChooseFriendFragment extends MsgNativePageFragmentBase implements IItemSelectedListener {
	/**
	 * Keys for launch bundles and outgoing JSON. BK_userId is stored under the string "BK_talkId",
	 * and the array-list callback is written to JSON under the same BK_callBackString key as the
	 * string callback.
	 */
	public static final String ORIGINAL_NOTE_JSON_STRING = "original_note_json_string";
	public static final String BK_memberList = "BK_memberList";
	public static final String BK_currentChatType = "BK_currentChatType";
	public static final String BK_userId = "BK_talkId";
	public static final String BK_callBackString = "callBackString";
	public static final String BK_callBackString_inviteUser = "callBackString_inviteUser";
	public static final String BK_ChannelUrl_inviteUser = "channelUrl_inviteUser";
	public static final String BK_callBackArrayList = "callBackArrayList";
	public static final String BK_closeWebViewMode = "isCloseWebViewMode";
	public static final String BK_firendSearchTy = "BK_firendSearchTy";
	public static final String BK_subject = "BK_subject";
	public static final String BK_isSingleMode = "isSingleMode";
	public static final String CHOOSE_USER_MODEL = "chooseUserModel";
	public static final String CHOOSE_CHANNEL_IDS = "channelIds";

	/**
	 * Values for BK_firendSearchTy. initProcess reads the value with a default of 0. Search type 1
	 * hides the header counters, shows the alphabet index bar and the animated confirm bar, and
	 * copies the first picked user's details into the outgoing JSON.
	 */
	public static final int BK_TY_FIREND_SEARCH_LIIV_SEND = 1;
	public static final int BK_TY_FIREND_SEARCH_ADDRESS_BOOK = 2;
	public static final int BK_TY_FIREND_SEARCH_NOT_DEFAULT = 0;
	public static final int BK_TY_FIREND_SEARCH_LATELY_LIST = 3;


	/**
	 * One-element array, so the anonymous TextWatcher can update it. It holds the last query text,
	 * so the searcher only runs when the text really changes. It starts as null, and
	 * String.equals(null) is false, so the first text event always triggers a search.
	 */
	private final String[] preInputData = {null};
	RecyclerViewIndexLayout llRecyclerViewIndexBg;
	TextView tvIndexText;
	private TextView tvSubText;
	private TextView tvSubCountText;
	private RecyclerView horizontalRecyclerView;
	private LinearLayout recyclerViewBg;
	private LinearLayout btnDialogConfirmBg;
	private Button btnDialogConfirm;
	private EditText etSearch;
	private ImageButton btnDelete;
	private ImageView ivNext;
	private LinearLayout wrapperNoSearch;
	private ImageButton btnCloseRight, btnCloseLeft;
	RecyclerView recyclerView;
	private FrameLayout flRecyclerViewBg;
	/**
	 * Parcelable member list from the launch bundle. Null means no existing chat is being
	 * extended, and setFriendList then skips the member filtering.
	 */
	protected ArrayList<? extends ItemInterface> currentChatMembers;
	private HorizontalFriendListAdapter horizontalAdapter;
	ChooseFriendListAdapter adapter;
	private ItemSearcher hangleSearchUtil;
	private JSONObject intentJsonObject;
	private String callBackString;
	private String callBackString_inviteUser;
	private String channelUrl_inviteUser;
	private ArrayList<String> callBackArrayList;
	private boolean closeWebViewMode;
	/**
	 * Rebuilt from scratch on each confirm tap. The P2P invite path replaces it with the merged
	 * member list, and the create callbacks set it to null, so onServerResponse treats null as no
	 * pending group creation.
	 */
	private List<String> selectedUserIds;
	private List<UserModel> selectedUserModels;
	/**
	 * Used only as a seen-set while onClick walks the picks, so a talk id that appears both
	 * directly and inside a group is added once.
	 */
	private Map<String, String> checkDuplicateUserIdMap;
	/**
	 * Set in initProcess when no string, invite or array-list callback was passed. userCheckIds
	 * then creates a channel instead of returning the ids.
	 */
	private boolean isCreateChannel = false;
	private String subject = null;
	private boolean isSingleMode;
	private int iFirendSearchTy = 0;
	/**
	 * Full height of the index bar, measured once after layout. showExpandAnimation shrinks the
	 * bar by the confirm bar's height from this value and later restores it.
	 */
	private int iIndexBgHeight = 0;
	private String pageId = "";
	private boolean isSecret = false;
	private boolean isBot = false;
	private boolean isNote = false;
	private boolean isOpen = false;
	private boolean currentChatType = false;
	private String currentChatUserId = null;
	/**
	 * Static, so the value is shared by every instance of this fragment. createChannel and
	 * groupMakeChannel set it. restoreState and both symmetric-hash methods read it, so those
	 * paths need a channel to have been created first.
	 */
	private static GroupChannel createGroupChannel;
	/**
	 * Builds the main list, then the selection strip, and pushes every strip entry back through
	 * refreshAdapter so the main list shows the same picks. Last, a fresh searcher is seeded with
	 * the items for the current channel mode and search type.
	 */
	private void afterInitProcess() {
		setAdapter();
		setHorizontalAdapter();
		for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
			refreshAdapter(horizontalAdapter.getAt(i, UserModel.class));
		}
		initHangleSearchUtil(userManager.getItemsForType(CommonApplication.getAppContext(), isCreateChannel, iFirendSearchTy));
	}
	/**
	 * Receives search results from ItemSearcher. A null result is ignored. An empty result with a
	 * non-empty query swaps the list for the no-result view. Otherwise the list comes back, and
	 * the confirm bar shows only while something is picked.
	 */
	private ContactListListener iSearchableCallBack = new ContactListListener() {
		@Override
		public void onContactsLoaded(List<SizedLabel> sizedLabelList) {
			if(sizedLabelList == null){
				return;
			}

			if (sizedLabelList.size() < 1 && !etSearch.getText().toString().isEmpty()) {
				recyclerView.setVisibility(View.GONE);
				recyclerViewBg.setVisibility(View.GONE);
				flRecyclerViewBg.setVisibility(View.GONE);
				wrapperNoSearch.setVisibility(View.VISIBLE);
			} else {
				flRecyclerViewBg.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.VISIBLE);
				recyclerViewBg.setVisibility(View.VISIBLE);
				if (horizontalAdapter.getItemCount() == 0) {
					btnDialogConfirmBg.setVisibility(View.GONE);
				} else {
					btnDialogConfirmBg.setVisibility(View.VISIBLE);
				}
				wrapperNoSearch.setVisibility(View.GONE);

				// An empty query means the search was cleared. The full list is rebuilt and each
				// strip pick is re-applied, because setFriendList produces fresh items whose
				// selection flags would otherwise be lost.
				if (etSearch.getText().toString().isEmpty()) {
					adapter.clear();
					setFriendList();
					for(int i = 0 ; i < horizontalAdapter.getItemCount() ; i++) {
						refreshAdapter(horizontalAdapter.getAt(i, UserModel.class));
					}
					adapter.notifyDataSetChanged();

				} else {
					// Search type 1 groups the results by model type. Every other type groups them
					// into favorites and friends.
					if (iFirendSearchTy == BK_TY_FIREND_SEARCH_LIIV_SEND) {
						adapter.clear();
						if (adapter != null) {
							adapter.setList(userManager.groupByModelType(CommonApplication.getAppContext(), sizedLabelList));
						}
					}else {
						if (adapter != null) {
							adapter.setList(userManager.groupFavoriteAndFriends(CommonApplication.getAppContext(), sizedLabelList));
						}
					}

					if(adapter != null){
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	};

	/**
	 * Each call makes a new searcher that reports to iSearchableCallBack, replacing any earlier
	 * one, and seeds it with the given items.
	 */
	private void initHangleSearchUtil(ArrayList<ItemInterface> list) {
		hangleSearchUtil = new ItemSearcher(iSearchableCallBack);
		hangleSearchUtil.setItems(list);
	}

	/**
	 * Chooses how the candidate list is built. With no member list and no current chat user, the
	 * full list is shown. With a current chat user and no member list, that user's entry is
	 * dropped. With a member list and currentChatType set, the full list is shown. With a member
	 * list and currentChatType clear, existing members are filtered out and the friend header
	 * count is recalculated.
	 */
	final void setFriendList() {
		ArrayList<ItemModel> list;
		if (currentChatMembers == null) {
			if(TextUtils.isEmpty(currentChatUserId)) {
				list = userManager.buildSelectableItems(CommonApplication.getAppContext(), isCreateChannel, isBot, iFirendSearchTy, null);
				if (adapter != null) {
					adapter.setList(list);
				}
				// Only search type 1 shows the alphabet index. The height is read in a posted
				// runnable because the bar has no measured height until the next layout pass, and
				// it is read only once while iIndexBgHeight is still 0.
				if(iFirendSearchTy == BK_TY_FIREND_SEARCH_LIIV_SEND) {
					llRecyclerViewIndexBg.setData(list, indexItemlistener);
					if(iIndexBgHeight == 0) {
						new Handler().post(new Runnable() {
							@Override
							public void run() {
								iIndexBgHeight = llRecyclerViewIndexBg.getHeight();
							}
						});
					}
				}
			}else{
				// Only the first UserModel whose talk id equals currentChatUserId is removed. Talk
				// ids are compared with equals on the item's id, so each UserModel must carry a
				// non-null talk id.
				list = userManager.buildSelectableItems(CommonApplication.getAppContext(), isCreateChannel, isBot, iFirendSearchTy, null);
				int i = 0;
				for(i = 0 ; i < list.size() ; i++) {
					ItemModel m = list.get(i);
					if(m instanceof UserModel && ((UserModel) m).getTalkId().equals(currentChatUserId)) {
						list.remove(i);
						break;
					}
				}
				if (adapter != null) {
					adapter.setList(list);
				}
			}
		}else {
			// When currentChatType is set, members are not filtered here. extraEvent later marks
			// them as selected instead.
			if (currentChatType) {
				if (adapter != null) {
					adapter.setList(userManager.buildSelectableItems(CommonApplication.getAppContext(), isCreateChannel, isBot, iFirendSearchTy, null));
				}
			}else {
				// Talk ids of the current members are handed to buildSelectableItems as the
				// already-selected list.
				ArrayList<String> selectedList = new ArrayList<>();
				if(currentChatMembers != null) {
					for(int i = 0 ; i < currentChatMembers.size() -1; i++) {
						if(currentChatMembers.get(i) instanceof UserModel) {
							selectedList.add(((UserModel)currentChatMembers.get(i)).getTalkId());
						}
					}
				}
				list = userManager.buildSelectableItems(CommonApplication.getAppContext(), isCreateChannel, isBot, iFirendSearchTy, selectedList);
				int count = 0;
				// Removes every UserModel whose talk id matches a member, stepping i back after
				// each removal so the next item is not skipped. count ends as the number of users
				// left. For example, 5 users with 2 already members gives count 3.
				for(int i = 0 ; i < list.size() ; i++) {
					if (list.get(i) instanceof UserModel) {
						count++;
						for (int j = 0; j < currentChatMembers.size(); j++) {
							if (currentChatMembers.get(j) instanceof UserModel) {
								if( (( (UserModel)list.get(i)).getTalkId()).equals((( (UserModel)currentChatMembers.get(j)).getTalkId()) )){
									list.remove(i);
									i--;
									count--;
									break;
								}
							}
						}
					}
				}
				// A category item (content type 1) whose title contains the friend string is
				// retitled with friend_format and the count left after filtering, so the header
				// matches the filtered list.
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i) instanceof ItemModel) {
						if (list.get(i).getItemContentType() == 1 && list.get(i).getContentTitle().contains(getString(R.string.friend))) {
							list.get(i).setContentTitle(attachedContext.getString(R.string.friend_format, count));
						}
					}
				}
				if (adapter != null) {
					adapter.setList(list);
				}
			}
		}
	}

	/**
	 * Each call makes a new adapter and attaches it to the vertical list, so earlier list state is
	 * dropped. It uses two item layouts (friend row and category header) plus a footer. The list
	 * is filled through setFriendList before single mode is applied.
	 */
	private void setAdapter() {
		adapter = new ChooseFriendListAdapter(getActivity(),this);
		adapter.setResourceIds(new int[]{R.layout.itemview_friend_list, R.layout.itemview_common_category});
		adapter.setFooterResource(R.layout.itemview_friend_list_footer);
		adapter.setOnItemClickListener(this);
		recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
		recyclerView.setAdapter(adapter);
		setFriendList();
		adapter.setSingleMode(isSingleMode);
	}

	/**
	 * The selection strip scrolls sideways, shows a delete button on each pick, and reports taps
	 * to onSelected like the main list does.
	 */
	private void setHorizontalAdapter() {
		horizontalAdapter = new HorizontalFriendListAdapter(getActivity(),this);
		horizontalAdapter.setResourceId(R.layout.itemview_friend_list_img_horizin);
		horizontalAdapter.setOnItemClickListener( this );
		horizontalAdapter.setBtnDeleteVisible(true);
		LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(getActivity());
		linearLayoutManagerHorizontal.setOrientation(RecyclerView.HORIZONTAL);
		horizontalRecyclerView.setLayoutManager(linearLayoutManagerHorizontal);
		horizontalRecyclerView.setAdapter(horizontalAdapter);
		horizontalAdapter.setSingleMode(isSingleMode);
	}

	/**
	 * Animates the confirm bar's height from aFrom to aTo and the index bar's height from aBFrom
	 * to aBTo together. The start is posted so it runs after the current layout. At duration plus
	 * 50 ms, a second runnable forces the end state. For example, at density 3, dim is 189 px: an
	 * expanding call runs the confirm bar 0→189 and the index bar H→H−189.
	 */
	private void showExpandAnimation(View llBg, int aFrom, int aTo, View bgRecy, int aBFrom, int aBTo, long duration) {
		llRecyclerViewIndexBg.showLayout();
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				ViewResizeAnimation anim = new ViewResizeAnimation(llBg, aFrom, aTo, ViewResizeAnimation.TYPE_HEIGHT);
				anim.setDuration(duration);
				anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						if(aFrom == 0){
							llBg.setVisibility(View.VISIBLE);
						}
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						if(aTo == 0){
							llBg.setVisibility(View.GONE);
						}
					}
					@Override
					public void onAnimationRepeat(Animation animation) { }
				});
				ViewResizeAnimation anim1 = new ViewResizeAnimation(bgRecy, aBFrom, aBTo, ViewResizeAnimation.TYPE_HEIGHT);
				anim1.setDuration(duration);

				bgRecy.startAnimation(anim1);
				llBg.startAnimation(anim);

			}
		});

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Converts 63 dp into pixels for the current screen, which is the confirm bar's
				// expanded height used throughout this class.
				int dim = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63f , attachedContext.getResources().getDisplayMetrics());
				// Visibility settles only when the listener has not already done so. Collapsing
				// restores the full index height, and expanding leaves room for the confirm bar.
				if(aTo == 0 && llBg.getVisibility() == View.VISIBLE) {
					llBg.setVisibility(View.GONE);
					bgRecy.getLayoutParams().height = iIndexBgHeight;
				}else if(aFrom == 0 && llBg.getVisibility() == View.GONE){
					llBg.setVisibility(View.VISIBLE);
					bgRecy.getLayoutParams().height = iIndexBgHeight - dim;
				}
			}
		}, duration +50);
	}

	/**
	 * Handles taps on the two close buttons, on the confirm button and both header counters, and
	 * on the clear-search button. The close paths cast the context to HandMainActivity, so this
	 * fragment must be hosted by that activity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnCloseRight:
			case R.id.btnClose:
				// In bot mode the keyboard is hidden first, and the close event fires 300 ms
				// later.
				if(isBot) {
					hideKeyboard();
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							apiController.onBundleEvent("C061985", null);
						}
					}, 300);
				}else {
					if (closeWebViewMode) {
						((HandMainActivity) getContext()).closeWebView();
					} else {
						((HandMainActivity) getContext()).onBackPressed();
					}
				}
				break;
			case R.id.tvSubText:
			case R.id.tvSubCountText:
			case R.id.btnDialogConfirm:
				//사용자 선타 걀과를 받기 위함
				String strChannelIds = "";
				selectedUserIds = new ArrayList<>();
				selectedUserModels = new ArrayList<>();
				checkDuplicateUserIdMap = new HashMap<>();
				String favoriteContactName="";

				//talkId 없이 유저를 선택했을 경우
				List<String> talkIdNullUserName = new ArrayList<>();

				//hashmap 중복을 제거하기 위함
				for (Object entry : horizontalAdapter.getList()) {
					if (entry instanceof UserModel) {
						UserModel user = (UserModel) entry;
						String talkId = user.getTalkId();
						String userName = user.getName();
						// Holds the name of the last UserModel walked, or stays empty if none was.
						// sendUserName uses it for the single-pick case.
						favoriteContactName = userName;
						if (!checkDuplicateUserIdMap.containsKey(talkId)) {
							if(!TextUtils.isEmpty(talkId)) {
								strChannelIds += talkId + ",";
								selectedUserIds.add(talkId);
								selectedUserModels.add(user);
								checkDuplicateUserIdMap.put(talkId, talkId);
							}else{
								talkIdNullUserName.add(user.getNickName());
							}
						}
					} else if (entry instanceof GroupModel) {
						List<? extends User> usersList = ((GroupModel) entry).getUserList();
						for (User myUser : usersList) {
							String talkId = myUser.getUserId();
							if (checkDuplicateUserIdMap.containsKey(talkId)) {
								continue;
							}
							if(!TextUtils.isEmpty(talkId)) {
								strChannelIds += talkId + ",";
								selectedUserIds.add(talkId);
								checkDuplicateUserIdMap.put(talkId, talkId);
							}else{
								talkIdNullUserName.add(myUser.getNickname());
							}
						}
					} else if ( entry instanceof ContactModel) {
						ContactModel user = (ContactModel) entry;
						String userName = user.getName();
						talkIdNullUserName.add(userName);
					} else if ( entry instanceof FavoriteModel) {
						FavoriteModel favorite = (FavoriteModel) entry;
						//즐겨찾기 친구
						if (favorite.getDataModel() instanceof UserModel) {
							UserModel user = (UserModel) favorite.getDataModel();
							String talkId = user.getTalkId();
							if (checkDuplicateUserIdMap.containsKey(talkId)) {
								continue;
							}
							if(!TextUtils.isEmpty(talkId)) {
								strChannelIds += talkId + ",";
								selectedUserIds.add(talkId);
								selectedUserModels.add(user);
								checkDuplicateUserIdMap.put(talkId, talkId);
							}else{
								talkIdNullUserName.add(user.getNickName());
							}
						} else if (favorite.getDataModel() instanceof GroupModel) {
							List<? extends User> usersList = ((GroupModel) favorite.getDataModel()).getUserList();
							for (User myUser : usersList) {
								String talkId = myUser.getUserId();
								if (checkDuplicateUserIdMap.containsKey(talkId)) {
									continue;
								}
								if(!TextUtils.isEmpty(talkId)) {
									strChannelIds += talkId + ",";
									selectedUserIds.add(talkId);
									checkDuplicateUserIdMap.put(talkId, talkId);
								}else{
									talkIdNullUserName.add(myUser.getNickname());
								}
							}
						} else if (favorite.getDataModel() instanceof BotModel) {
							getActivity2().startPageWithAuthCheck("C062006", null, null, null);
							return;
						}

					}
				}
				// With exactly one pick while extending a chat, a pick that is already a member is
				// rejected with a message. For a pick without a talk id, search type 1 sends the
				// name back and other types show a notice. Otherwise, note mode builds the note
				// JSON and all other modes go to userCheckIds.
				if(horizontalAdapter.getItemCount()==1){
					if (currentChatType && currentChatMembers != null) {
						UserModel selectUserModel =  horizontalAdapter.getAt( 0, UserModel.class );
						for ( int j = 0; j < currentChatMembers.size(); j++ ) {
							if ( currentChatMembers.get( j ) instanceof UserModel) {
								if ((selectUserModel.getTalkId()).equals(((UserModel) currentChatMembers.get(j)).getTalkId())) {
									dialogController.showConfirmMessage("현재 대화 중인 친구만 선택되어 있습니다.\n 단체 채팅방에 초대하실 친구를 선택해 주세요.");
									return;
								}
							}
						}
					}
					if(talkIdNullUserName.size() != 0){
						if(iFirendSearchTy == BK_TY_FIREND_SEARCH_LIIV_SEND){
							sendUserName(favoriteContactName);
						}else{
							String dialogStr = getActivity2().getResources().getString(R.string.msg_dialog_choose_company_email_delect);
							dialogController.showConfirmMessage(dialogStr);
						}
					}else{
						if( isNote ){
							makeSelectUserDataToJsonString();
						}else{
							userCheckIds(strChannelIds);
						}
					}
				}else {
					// With several picks, any without a talk id trigger a confirm dialog that
					// names the first one and counts the rest. Confirming goes on with only the
					// ids collected so far.
					if( talkIdNullUserName.size() != 0 ){
						userTalkIdNull(talkIdNullUserName.get(0),talkIdNullUserName.size(),strChannelIds,null);
					}else{
						if( isNote ){
							makeSelectUserDataToJsonString();
						}else{
							userCheckIds(strChannelIds);
						}
					}
				}

				break;
			case R.id.btnDelete:
				// Clearing the text fires the TextWatcher, which runs an empty search and so
				// restores the full list.
				etSearch.setText("");
				break;
			default:
				break;
		}
	}


	/**
	 * Starts a fresh intentJsonObject. The type, the name (under the channel-ids key) and the
	 * callback are added only when the name is non-empty. The request is sent only when
	 * callBackString is set. A JSON failure is logged and the api controller is reset.
	 */
	private void sendUserName(String name) {
		try {
			intentJsonObject = new JSONObject();
			if (!TextUtils.isEmpty(name)) {
				intentJsonObject.put( BK_firendSearchTy, iFirendSearchTy );
				intentJsonObject.put( CHOOSE_CHANNEL_IDS, name );
				if (!TextUtils.isEmpty(callBackString)) {
					intentJsonObject.put(BK_callBackString, callBackString);
				}
			}
			if (!TextUtils.isEmpty(callBackString)) {
				if (horizontalAdapter != null && horizontalAdapter.getItemCount() > 0) {
					if( iFirendSearchTy == BK_TY_FIREND_SEARCH_LIIV_SEND ){
						setSelectFriendInfo(horizontalAdapter.getList());
					}
				}
				apiController.sendJsonRequest("C049601", intentJsonObject);
			}
		} catch (JSONException e) {
			DebugLog.logException(e);
			apiController.onReset();
		}
	}

	/**
	 * Builds the lists once Sendbird user info is ready.
	 */
	@Override
	protected void onSendBirdUserInfoUpdated() {
		afterInitProcess();
	}

	@Override
	protected void onSendBirdConnected() {

	}

	/**
	 * A failed Sendbird connection hides the progress bar, shows the error and leaves for the home
	 * screen.
	 */
	@Override
	protected void onSendBirdConnectFailed(SendBirdException e) {
		dialogController.hideProgressBar();
		SendbirdManager.showSendBirdError(getActivity2(), e);
		getActivity2().navigateToHome();
	}

	@Override
	protected void extraEvent(Event event) {
		// After a contact sync, both lists are rebuilt from scratch. markContactsSynced resets the
		// time that initProcess compares against its 5-minute threshold.
		if(event.getCode() == EventCodes.Code.CONTACT_UPDATE) {
			Timber.d("CONTACT_UPDATE success " + ((ContactManager.ContactSyncResult) event.getData()).success);
			HandMainActivity mainActivity = (HandMainActivity)getActivity2();
			if (mainActivity != null) {
				mainActivity.markContactsSynced();
			}
			setAdapter();
			afterInitProcess();
			// When extending a chat with a known member list, every main-list user whose talk id
			// matches a member is flagged and passed through onSelected, so the strip starts out
			// showing the current members.
			if(currentChatType && currentChatMembers != null) {
				setFriendList();
				for(int i = 0 ; i < adapter.getList().size() ; i++) {
					ItemModel itemModel = (ItemModel) adapter.getAt(i);
					if(itemModel instanceof UserModel) {
						UserModel userModel = (UserModel)itemModel;
						for (int j = 0; j < currentChatMembers.size(); j++) {
							if (currentChatMembers.get(j) instanceof UserModel) {
								if (( userModel.getTalkId()).equals(( (UserModel)currentChatMembers.get(j)).getTalkId())) {
									itemModel.setSelected(true);
									onSelected(itemModel,i);
									break;
								}
							}
						}

					}
				}
			}
		}
	}

	/**
	 * checkQueryFriendList may consume the bundle first. A plain chat-room result carries one
	 * channel URL (resKey) and hash (resData), which are stored and then written to the created
	 * channel. An encoded result carries a list of such pairs, which are stored before the created
	 * channel opens.
	 */
	@Override
	public void restoreState(Bundle bundle) {

		if (checkQueryFriendList(bundle)) {
			return;
		}

		if (MessengerNavigator.isChatRoomResult(bundle)) {
			LogHelper.markEnd("requestSysmmetricHashData");
			// The response is read only when showErrorDialog returns true for this bundle.
			if (MessengerNavigator.showErrorDialog(getActivity2(), bundle, null)) {
				JSONObject resultBundleObj = getActivity2().getCommonApplication().getResponseJson();
				try {
					JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(resultBundleObj, "msg.servicedata");
					String channelUrl = servicedata.optString("resKey");
					String hash = servicedata.optString("resData");
					// When either value is empty, only the key-creation error toast is shown, and
					// no hash is written to the channel.
					if (TextUtils.isEmpty(channelUrl) || TextUtils.isEmpty(hash)) {
						Toast.makeText(getActivity2(), getActivity2().getString(R.string.secret_key_create_error), Toast.LENGTH_LONG).show();
					} else {
						Timber.d("SBOX_LOG create symmetric key(hash)");
						SboxManager.getInstance().setChannel(channelUrl, hash);
						updateMessageSymmetricChatRoom(channelUrl);
					}

				} catch (Exception e) {
					DebugLog.logException(e);
					Toast.makeText(getActivity2(), getActivity2().getString(R.string.secret_key_create_error), Toast.LENGTH_LONG).show();
				}
			}
		}
		if (MessengerNavigator.isChatRoomEncodedResult(bundle)) {
			LogHelper.markEnd("requestSysmmetricHashData");
			if (MessengerNavigator.showErrorDialog(getActivity2(), bundle, null)) {
				JSONObject resultBundleObj = getActivity2().getCommonApplication().getResponseJson();
				try {
					JSONObject servicedata = JsonHelper.getNestedObjectByDotPath(resultBundleObj, "msg.servicedata");
					if (servicedata.has("resList")) {
						JSONArray jay = servicedata.optJSONArray("resList");
						int jayLeng = jay.length();
						for (int i = 0; i < jayLeng; i++) {
							JSONObject object = jay.getJSONObject(i);
							String resKey = object.optString("resKey");
							String resData = object.optString("resData");
							if (resKey != null && resData != null) {
								Timber.d("SBOX_LOG search symmetric key(hash)");
								SboxManager.getInstance().setChannel(resKey, resData);
							}
						}
						// Opens the channel held in createGroupChannel, so this result is only
						// meaningful after a create flow has set it.
						apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData(createGroupChannel.getUrl(), createGroupChannel.getCustomType(), true));
					}else{
						if(ReflectiveConfig.sdkFlagHigh){
							String errMsg = servicedata.optString("ERR_CODE");
							// When the flag is on, either of the two listed error codes triggers
							// removal of the channel's hash.
							if(!TextUtils.isEmpty(errMsg) && TextUtils.equals("CAQLL1009",errMsg) || TextUtils.equals("UBFA1100",errMsg)){
								removeMessageSymmetricChatRoom();
							}
						}
					}
				} catch (Exception e) {
					Toast.makeText(getActivity2(), getActivity2().getString(R.string.secret_key_get_error), Toast.LENGTH_LONG).show();
					DebugLog.logException(e);
				}

			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		// Binds every view and wires the click listeners, the search watcher and the list touch
		// handler. Selections stored in userManager are cleared, so each opening starts with
		// nothing picked, and the confirm bar starts hidden.
		View rootView = inflater.inflate(R.layout.fragment_choose_friend, container, false);
		llRecyclerViewIndexBg = (RecyclerViewIndexLayout) rootView.findViewById(R.id.llRecyclerViewIndexBg);
		llRecyclerViewIndexBg.setModelType( 1 );
		llIndexTextBg = (LinearLayout) rootView.findViewById(R.id.llIndexTextBg);
		tvIndexText = (TextView) rootView.findViewById(R.id.tvIndexText);
		tvSubText = (TextView) rootView.findViewById(R.id.tvSubText);
		tvSubCountText = (TextView) rootView.findViewById(R.id.tvSubCountText);
		horizontalRecyclerView = (RecyclerView) rootView.findViewById(R.id.horizontalRecyclerView);
		flRecyclerViewBg = (FrameLayout) rootView.findViewById(R.id.flRecyclerViewBg);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
		recyclerViewBg = (LinearLayout) rootView.findViewById(R.id.recyclerViewBg);
		btnDialogConfirmBg = (LinearLayout) rootView.findViewById(R.id.btnDialogConfirmBg);
		btnDialogConfirm = (Button) rootView.findViewById(R.id.btnDialogConfirm);
		etSearch = (EditText) rootView.findViewById(R.id.etSearch);
		btnDelete = (ImageButton) rootView.findViewById(R.id.btnDelete);
		wrapperNoSearch = (LinearLayout) rootView.findViewById(R.id.wrapperNoSearch);
		ivNext = (ImageView) rootView.findViewById(R.id.ivNext);
		btnCloseRight = (ImageButton) rootView.findViewById(R.id.btnCloseRight);
		btnCloseLeft = (ImageButton) rootView.findViewById(R.id.btnClose);

		btnDialogConfirm.setOnClickListener(this);
		tvSubCountText.setOnClickListener(this);
		// View.findViewById matches the view's own id, so this call returns tvSubText itself.
		tvSubText.findViewById(R.id.tvSubText).setOnClickListener(this);
		btnCloseLeft.setOnClickListener(this);
		btnCloseRight.setOnClickListener(this);
		rootView.findViewById(R.id.btnDelete).setOnClickListener(this);
		etSearch.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					btnDelete.setVisibility(View.VISIBLE);
				} else {
					btnDelete.setVisibility(View.GONE);
				}
				// Searches only when the text differs from the previous value and a searcher
				// exists. Text changes before afterInitProcess runs show or hide the clear button,
				// but do not search.
				if (!s.toString().equals(preInputData[0]) && hangleSearchUtil != null) {
					hangleSearchUtil.searchAsync(s.toString());
				}
				preInputData[0] = s.toString();
			}
		});
		recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// For search type 1 with no query, a touch on the list reveals the index bar.
				// Returning false lets the touch go on to scroll the list.
				if (iFirendSearchTy == BK_TY_FIREND_SEARCH_LIIV_SEND && TextUtils.isEmpty(etSearch.getText().toString())) {
					llRecyclerViewIndexBg.showLayout();
				}
				return false;
			}
		});
		userManager.clearAllItemSelections(getContext());
		recyclerView.setVisibility(View.VISIBLE);
		recyclerViewBg.setVisibility(View.VISIBLE);
		btnDialogConfirmBg.setVisibility(View.GONE);
		flRecyclerViewBg.setVisibility(View.VISIBLE);

		return rootView;
	}

	/**
	 * Reads the launch bundle into fields and decides the mode before any list is built. isSecret
	 * comes from the page id or, failing that, the channel custom type. With no bundle, every
	 * callback is null, so isBot and isCreateChannel both become true.
	 */
	@Override
	protected void initProcess(Bundle intentBundle) {

		pageId = getPageId();
		isSecret = TextUtils.equals(pageId, "C054585");
		if (intentBundle != null) {
			callBackString = intentBundle.getString(ChooseFriendFragment.BK_callBackString, "");
			callBackString_inviteUser = intentBundle.getString(ChooseFriendFragment.BK_callBackString_inviteUser, "");
			channelUrl_inviteUser = intentBundle.getString(ChooseFriendFragment.BK_ChannelUrl_inviteUser, "");
			callBackArrayList = intentBundle.getStringArrayList(ChooseFriendFragment.BK_callBackArrayList);
			isSingleMode = intentBundle.getBoolean(BK_isSingleMode, false);
			closeWebViewMode = intentBundle.getBoolean(BK_closeWebViewMode, false);
			iFirendSearchTy = intentBundle.getInt( BK_firendSearchTy, 0 );
			// Search type 1 swaps the left close button for the right one, hides the counters, and
			// loads the recent-transfer list in the background.
			if ( iFirendSearchTy == BK_TY_FIREND_SEARCH_LIIV_SEND ) {
				if ( iFirendSearchTy == BK_TY_FIREND_SEARCH_LIIV_SEND ) {
					tvSubCountText.setVisibility( View.GONE );
					tvSubText.setVisibility( View.GONE );
					ivNext.setVisibility( View.GONE );
					btnCloseRight.setVisibility( View.VISIBLE );
					btnCloseLeft.setVisibility( View.GONE );
				}
				LoadMyLatelyUsedList();
			}

			isNote = intentBundle.getBoolean( "isNote", false );
			if (intentBundle.containsKey(Intent.EXTRA_SUBJECT)) {
				subject = intentBundle.getString(Intent.EXTRA_SUBJECT);
			}
			isOpen = intentBundle.getBoolean( "open_is_open",false);
			currentChatMembers = intentBundle.getParcelableArrayList(BK_memberList);
			currentChatType = intentBundle.getBoolean(BK_currentChatType, false);
			currentChatUserId = intentBundle.getString(BK_userId);
			if(!isSecret) {
				isSecret = ChannelModel.isPrivacyChannel(intentBundle.getString("BK_customType", null));
			}
		} else {
			callBackString = null;
			callBackString_inviteUser = null;
			channelUrl_inviteUser = null;
			callBackArrayList = null;
			isSingleMode = false;
			closeWebViewMode = false;
		}

		// isBot needs all four inputs empty. isCreateChannel ignores the invite channel URL. A
		// bundle from makeRequestDataCallBackString_inviteUser makes both false, and an empty
		// bundle makes both true, since getString returns "" for the string keys.
		isBot = TextUtils.isEmpty(callBackString)
				&& TextUtils.isEmpty(callBackString_inviteUser)
				&& TextUtils.isEmpty(channelUrl_inviteUser)
				&& callBackArrayList == null;
		if (TextUtils.isEmpty(callBackString) && TextUtils.isEmpty(callBackString_inviteUser) && callBackArrayList == null) {
			isCreateChannel = true;
		}


		// The search and done keys are consumed. An empty query only shows a warning, because the
		// search itself runs from the TextWatcher.
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
					if (TextUtils.isEmpty(textView.getText().toString())) {
						dialogController.showConfirmMessage(getString(R.string.msg_error_input_search_keyword));
					}
					handled = true;
				}
				return handled;
			}
		});
		// Example: a sync 2 minutes ago gives 120000 ms, below 300000, so the lists are built now.
		// Otherwise, the CONTACT_UPDATE event handled in extraEvent builds them. Hosts other than
		// HandMainActivity always build at once.
		if(getActivity2() instanceof HandMainActivity) {
			HandMainActivity mainActivity = (HandMainActivity) getActivity2();
			long now = System.currentTimeMillis();
			long theTime = now - mainActivity.getContactSyncTime();
			// refresh contacts first when the last sync is five minutes old or more
			if (theTime >= 300000L) {
				ContactManager.getInstance().getFriendChangeLogs(MessengerPrefs.getInstance().getStringH(mainActivity));
			}else{
				setAdapter();
				afterInitProcess();
			}
		}else{
			setAdapter();
			afterInitProcess();
		}
	}

	/**
	 * The loaded text comes back through myLateCallBack.
	 */
	public void LoadMyLatelyUsedList(){
		getActivity2().postBackgroundCallback(myLateCallBack,false);
	}

	/**
	 * Parses the recent-transfer text on the UI thread. On success, the main list is rebuilt so it
	 * includes the recent entries.
	 */
	public CommonActivity.BackgroundCallback myLateCallBack = new CommonActivity.BackgroundCallback(){
		@Override
		public void onResult(final String text){
			getActivity2().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					boolean isSuccess = FriendListManager.getInstance().loadRecentTransfers(attachedContext,text);
					if(isSuccess){
						try {
							setFriendList();
							if (adapter != null){
								adapter.notifyDataSetChanged();
							}
						}catch (Exception e){}
					}
				}
			});
		}
	};

	/**
	 * Turning the cache off and back on drops any stale bitmap, so the returned bitmap reflects
	 * the current list. Returns null before the view exists.
	 */
	public Bitmap getRecyclerViewDrawingCache() {
		if (recyclerView == null) return null;
		recyclerView.setDrawingCacheEnabled(false);
		recyclerView.setDrawingCacheEnabled(true);
		return recyclerView.getDrawingCache();
	}

	/**
	 * Scrolls the main list back to the top. The layout manager set in setAdapter must already be
	 * in place.
	 */
	public void initListItemPosition( ) {
		LinearLayoutManager linearLayoutManagerVertical = (LinearLayoutManager) recyclerView.getLayoutManager();
		linearLayoutManagerVertical.scrollToPositionWithOffset(0, 0);
	}

	/**
	 * Click and long-click behave the same. The index letter shows in an overlay, and 10 ms later
	 * the list scrolls so the tapped section sits 20 px from the top. removeMessages(0) cancels
	 * the pending hide on the shared handler, so each tap restarts the three-second timer.
	 */
	private ItemClickListener indexItemlistener = new ItemClickListener() {
		@Override
		public void onItemLongClick(ItemInterface model, int position, String key) {
			llRecyclerViewIndexBg.showLayout();
			llIndexTextBg.setVisibility(View.VISIBLE);
			tvIndexText.setText(key);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					LinearLayoutManager linearLayoutManagerVertical = (LinearLayoutManager) recyclerView.getLayoutManager();
					linearLayoutManagerVertical.scrollToPositionWithOffset(position, 20);
				}
			}, 10);
			isllIndexTextHandler = true;
			if (isllIndexTextHandler) {
				mllIndexTextHandler.removeMessages(0);
			}
			mllIndexTextHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					isllIndexTextHandler = false;
					llIndexTextBg.setVisibility(View.GONE);
				}
			}, 3000);
		}

		@Override
		public void onItemClick(ItemInterface model, int position, String key) {
			llRecyclerViewIndexBg.showLayout();
			llIndexTextBg.setVisibility(View.VISIBLE);
			tvIndexText.setText(key);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					LinearLayoutManager linearLayoutManagerVertical = (LinearLayoutManager) recyclerView.getLayoutManager();
					linearLayoutManagerVertical.scrollToPositionWithOffset(position, 20);
				}
			}, 10);

			isllIndexTextHandler = true;
			if (isllIndexTextHandler) {
				mllIndexTextHandler.removeMessages(0);
			}
			mllIndexTextHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					isllIndexTextHandler = false;
					llIndexTextBg.setVisibility(View.GONE);
				}
			}, 3000);
		}
	};

	/**
	 * Overlay showing the tapped index letter, the handler that hides it, and a flag that is true
	 * while a hide is pending.
	 */
	LinearLayout llIndexTextBg;
	Handler mllIndexTextHandler = new Handler();
	boolean isllIndexTextHandler = false;

	/**
	 * Returns true only when it actually cleared a non-empty query, and false when the view is
	 * missing or already empty.
	 */
	public boolean initSearchEditText() {
		if (etSearch == null) return false;
		if (!TextUtils.isEmpty(etSearch.getText().toString())) {
			etSearch.setText("");
			return true;
		}
		return false;
	}

	/**
	 * Bot mode and web-view mode handle the back step themselves and return true. All other modes
	 * defer to the base class.
	 */
	@Override
	public boolean canPop(FragmentManager fragmentManager) {

		if(isBot) {
			apiController.onBundleEvent("C061985", null);
			return true;
		}else if (closeWebViewMode){
			((HandMainActivity) getContext()).closeWebView();
			return  true;
		} else {
			return super.canPop(fragmentManager);
		}

	}


	/**
	 * Runs on every tap in either list, after the adapter has flipped the model's selected flag.
	 * Open mode caps picks at 10: with 10 already in the strip, a newly selected item is flipped
	 * back and a message is shown.
	 */
	@Override
	public void onSelected(ItemInterface model, int position) {
		if(isOpen && model instanceof ItemModel){
			ItemModel model1 = (ItemModel) model;
			if(horizontalAdapter.getItemCount() > 9 && model1.isSelected()){
				model1.setSelected(!model1.isSelected());
				showConfirmMessage("최대10명까지 선택가능합니다");
				return;
			}
		}
		// Re-setting the same flag leaves the user as it was, and refreshAdapter then adds it to
		// or removes it from the strip.
		if (model instanceof UserModel) {
			UserModel friendModel = (UserModel) model;
			friendModel.setSelected(friendModel.isSelected());
			refreshAdapter(friendModel);
		} else if (model instanceof FavoriteModel && ((FavoriteModel) model).getDataModel() instanceof UserModel) {
			FavoriteModel favoriteModel = (FavoriteModel) model;
			favoriteModel.getDataModel().setSelected(favoriteModel.isSelected());
			UserModel friendModel = (UserModel) favoriteModel.getDataModel();
			refreshAdapter(friendModel);
		} else if (model instanceof ContactModel) {

			// Selecting a contact first removes any bot pick, so a contact never sits beside a
			// bot.
			ContactModel contactItem = (ContactModel) model;
			if (contactItem.isSelected()) {
				botCheckClear();
				horizontalAdapter.appendItem( contactItem );
			} else {
				horizontalAdapter.removeItem( contactItem );
			}
		}else if(model instanceof ContactModel){
			ContactModel contactItem = (ContactModel) model;
			String phoneNumber = contactItem.getPhoneNumber();
			if(contactItem.isSelected()){
				botCheckClear();
				horizontalAdapter.clear();
				horizontalAdapter.notifyDataSetChanged();
				for(int i = 0 ; i < adapter.getList().size(); i++) {
					ItemModel selector = (ItemModel) adapter.getList().get(i);
					if (selector instanceof  ContactModel) {
						if (!(TextUtils.equals(((ContactModel) selector).getPhoneNumber(), phoneNumber))) {
							if (selector.isSelected()){
								selector.setSelected(false);
							}
						}
					} else {
						if (selector.isSelected()){
							selector.setSelected(false);
						}
					}
				}
				horizontalAdapter.appendItem( contactItem );
			}else{
				for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
					ItemInterface deleteModel =  horizontalAdapter.getAt( i );
					if ( deleteModel instanceof ContactModel && TextUtils.equals(((ContactModel) deleteModel).getPhoneNumber(), phoneNumber)) {
						horizontalAdapter.getList().remove(i);
						horizontalAdapter.notifyDataSetChanged();
					}
				}
			}
		}else if (model instanceof FavoriteModel   ) {
			FavoriteModel favoriteModel = (FavoriteModel) model;
			// A bot pick is exclusive. Selecting it empties the strip and clears the flags on
			// every main-list item, including users and groups inside favorite holders.
			// Deselecting it removes the strip entry with the same phone number.
			if (favoriteModel.getDataModel() instanceof BotModel ) {
				//봇 리스트
				favoriteModel.getDataModel().setSelected(favoriteModel.isSelected());
				BotModel  botModel = (BotModel) favoriteModel.getDataModel();
				String utPhoneNumber = botModel.getPhoneNumber();
				if(favoriteModel.isSelected()){
					horizontalAdapter.clear();
					horizontalAdapter.notifyDataSetChanged();
					for(int i = 0 ; i < adapter.getList().size(); i++) {
						ItemModel selector = (ItemModel) adapter.getList().get(i);
						if (selector.isSelected()){
							selector.setSelected(false);
						}
						if(selector instanceof FavoriteHolderModel){
							FavoriteHolderModel holder = (FavoriteHolderModel) selector;
							for(FavoriteModel holderModel : holder.dataSource){
								if(holderModel.getDataModel() instanceof UserModel){
									UserModel userModel = (UserModel) holderModel.getDataModel();
									if(userModel.isSelected()) {
										userModel.setSelected(false);
									}
								}else if(holderModel.getDataModel() instanceof  GroupModel){
									GroupModel userModel = (GroupModel) holderModel.getDataModel();
									if(userModel.isSelected()) {
										userModel.setSelected(false);
									}
								}
							}
						}
					}
					horizontalAdapter.appendItem( favoriteModel );
				}else{
					for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
						ItemInterface deleteModel =  horizontalAdapter.getAt( i );
						if ( deleteModel instanceof FavoriteModel ) {
							if( ((FavoriteModel) deleteModel).getDataModel() instanceof  BotModel) {
								FavoriteModel dropModel = (FavoriteModel) deleteModel;
								if (TextUtils.equals(((BotModel) dropModel.getDataModel()).getPhoneNumber(), utPhoneNumber)) {
									horizontalAdapter.getList().remove(i);
									horizontalAdapter.notifyDataSetChanged();
								}
							}
						}
					}
				}

			} else if( favoriteModel.getDataModel() instanceof GroupModel ){
				favoriteModel.getDataModel().setSelected(favoriteModel.isSelected());
				GroupModel  groupModel = (GroupModel) favoriteModel.getDataModel();
				// A group favorite is matched by channel URL. Deselecting removes the strip entry
				// with that URL, and selecting drops any bot pick before appending.
				String  utPhoneNumber = groupModel.toChannelModel().getChannelUrl();
				if(!favoriteModel.isSelected()){
					for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
						ItemInterface deleteModel =  horizontalAdapter.getAt( i );
						if ( deleteModel instanceof FavoriteModel ) {
							if( ((FavoriteModel) deleteModel).getDataModel() instanceof  GroupModel) {
								FavoriteModel dropModel = (FavoriteModel) deleteModel;
								if (TextUtils.equals(((GroupModel) dropModel.getDataModel()).getChannelUrl(), utPhoneNumber)) {
									horizontalAdapter.getList().remove(i);
									horizontalAdapter.notifyDataSetChanged();
								}
							}
						}
					}
				}else{
					botCheckClear();
					horizontalAdapter.appendItem( model );
				}
			}
		}

		// Example: 3 picks under a type other than 1 show "(3)" and a spoken description. Under
		// type 1 the confirm bar expands instead, and only while it is hidden. An empty strip
		// hides the counter and, under type 1, collapses the bar.
		if ( horizontalAdapter.getItemCount() > 0 ) {
			if ( iFirendSearchTy != BK_TY_FIREND_SEARCH_LIIV_SEND ) {
				horizontalRecyclerView.setVisibility(View.VISIBLE);
				tvSubCountText.setVisibility( View.VISIBLE );
				tvSubCountText.setText( "(" + horizontalAdapter.getItemCount() + ")" );
				tvSubCountText.setContentDescription( horizontalAdapter.getItemCount() + getResources().getString( R.string.choose_selected_item_dst ) );
			} else {
				if( btnDialogConfirmBg.getVisibility() == View.GONE) {
					int dim = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63f , attachedContext.getResources().getDisplayMetrics());
					showExpandAnimation(btnDialogConfirmBg, 0, dim, llRecyclerViewIndexBg, iIndexBgHeight, iIndexBgHeight - dim, 300);
				}
			}
		} else {
			horizontalRecyclerView.setVisibility(View.GONE);
			tvSubCountText.setVisibility( View.GONE );
			if( iFirendSearchTy == BK_TY_FIREND_SEARCH_LIIV_SEND ) {
				int dim = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 63f , attachedContext.getResources().getDisplayMetrics());
				showExpandAnimation(btnDialogConfirmBg, dim, 0, llRecyclerViewIndexBg, iIndexBgHeight - dim, iIndexBgHeight, 300);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Finds the strip entry matching uModel by talk id (users), phone number (contacts) or channel
	 * URL (groups). A selected model is appended after any bot pick is cleared. A deselected one
	 * has its matching entry removed, with contacts removed by phone number.
	 */
	private void refreshAdapter(ItemModel uModel) {
		List<?> entries = horizontalAdapter.getList();
		FriendModel modelPrepare = null;
		if (entries != null) {
			for (Object entry : entries) {
				if (entry instanceof UserModel) {
					UserModel item = (UserModel) entry;
					if (TextUtils.equals(((UserModel) uModel).getTalkId(), item.getTalkId())) {
						modelPrepare = item;
						break;
					}
				} else if (entry instanceof ContactModel) {
					ContactModel item =  (ContactModel) entry;
					if (TextUtils.equals(((ContactModel) uModel).getPhoneNumber(), item.getPhoneNumber())) {
						modelPrepare = item;
						break;
					}
				} else if (entry instanceof GroupModel) {
					GroupModel item = (GroupModel) entry;
					if (TextUtils.equals(((GroupModel) uModel).getChannelUrl(),item.getChannelUrl())) {
						modelPrepare = item;
						break;
					}
				}
			}
		}
		if (uModel.isSelected()) {
			botCheckClear();
			horizontalAdapter.appendItem( uModel );
		} else {
			if (modelPrepare instanceof ContactModel) {
				String utPhoneNumber = ((ContactModel) modelPrepare).getPhoneNumber();
				for (int i = 0; i < horizontalAdapter.getItemCount(); i++) {
					ItemInterface deleteModel =  horizontalAdapter.getAt( i );
					if (deleteModel instanceof ContactModel && TextUtils.equals(((ContactModel) deleteModel).getPhoneNumber(), utPhoneNumber)) {
						horizontalAdapter.removeItem(i);
					}
				}
			} else if (modelPrepare instanceof UserModel) {
				if (modelPrepare != null) horizontalAdapter.removeItem(modelPrepare);
			} else if (modelPrepare instanceof GroupModel) {
				if (modelPrepare != null) horizontalAdapter.removeItem(modelPrepare);
			}
		}
		// Mirrors the strip onto the main list. In single mode, search type 1 uses the contact
		// variant for models with no talk id, and every other case keeps only this model selected.
		// In multi mode, only this item's state is updated.
		if(isSingleMode){
			if(iFirendSearchTy == BK_TY_FIREND_SEARCH_LIIV_SEND){
				if(((UserModel) uModel).getTalkId() == null || ((UserModel) uModel).getTalkId().equals("")){
					adapter.selectedContactItemOnlyOne(uModel);
				}else {
					adapter.selectedItemOnlyOne(uModel);
				}
			}else {
				adapter.selectedItemOnlyOne(uModel);
			}

		}else{
			adapter.selectedItem(uModel);

		}
	}
	/**
	 * An empty id string only shows the no-friend message. Otherwise the trailing comma is cut, so
	 * "A,B," becomes "A,B". The subject is sent only with a string callback. The first picked
	 * user's JSON is encoded with bytesToHex and added as well.
	 */
	private void userCheckIds(String strChannelIds){
		try {
			intentJsonObject = new JSONObject();
			if(TextUtils.isEmpty(strChannelIds)){
				dialogController.showConfirmMessage(getString(R.string.msg_error_create_channel_with_no_friend));
				return;
			}
			strChannelIds = strChannelIds.substring(0, strChannelIds.length()-1);
			intentJsonObject.put(CHOOSE_CHANNEL_IDS, strChannelIds);
			if (!TextUtils.isEmpty(callBackString)) {
				intentJsonObject.put(BK_callBackString, callBackString);
				if (subject != null && subject.length() > 0) {
					intentJsonObject.put(BK_subject, subject);
				}
			}else if(callBackArrayList != null) {
				intentJsonObject.put(BK_callBackString, callBackArrayList);
			}

			if(selectedUserModels != null && selectedUserModels.size() > 0){
				String serializable = selectedUserModels.get(0).toJson();
				intentJsonObject.put(CHOOSE_USER_MODEL, ByteConverter.bytesToHex(serializable.getBytes()));
			}

			// Three outcomes: creating a channel, inviting into channelUrl_inviteUser, or
			// returning the ids through request C049601, which is sent only when a string or
			// array-list callback exists.
			if(isCreateChannel) {
				createChannel();
			}else if (!TextUtils.isEmpty(callBackString_inviteUser)) {

				sendbirdManager.getChannelAsync(channelUrl_inviteUser,
						new GroupChannel.GroupChannelGetHandler() {
							@Override
							public void onResult(GroupChannel channel, SendBirdException e) {

								// Inviting into a 1:1 channel instead starts a new group. The
								// existing members plus the picks become selectedUserIds, and the
								// group-settings page opens, whose result arrives in
								// onServerResponse. Any other channel type sends the invite
								// request tagged with fromPageId.
								if(ChannelModel.isP2PChannel(channel)) {
									//1:1 채팅방
									List<Member> members = channel.getMembers();
									List<String> memberString = new ArrayList<>();
									for (User m : members) {
										memberString.add(m.getUserId());
									}

									for (String m : selectedUserIds) {
										memberString.add(m);
									}
									selectedUserIds = null;
									selectedUserIds = memberString;

									ArrayList<ItemInterface> users = new ArrayList<>();
									for(int i = 0 ; i < horizontalAdapter.getItemCount() ; i++) {
										users.add(horizontalAdapter.getAt(i));
									}
									String channelName = ChannelModel.makeGroupTitleByName(users);
									apiController.onBundleUpdate("Local2309", ChatGroupSettingFragment.makeRequestData(true, channelName));
								}else{
									try {
										intentJsonObject.put("fromPageId", ChatMemberListAdapter.class.getSimpleName());
										apiController.sendJsonRequest("C049820" , intentJsonObject);
									}catch (JSONException jsone){

									}
								}

							}
						});
			} else {
				if (!TextUtils.isEmpty(callBackString)) {
					if (horizontalAdapter != null && horizontalAdapter.getItemCount() > 0) {
						if( iFirendSearchTy == BK_TY_FIREND_SEARCH_LIIV_SEND ){
							setSelectFriendInfo(horizontalAdapter.getList());
						}
					}
					apiController.sendJsonRequest("C049601", intentJsonObject);
				} else if (callBackArrayList != null) {
					apiController.sendJsonRequest("C049601", intentJsonObject);
				}
			}
		} catch (JSONException e) {
			DebugLog.logException( e );
			apiController.onReset();
		}
	}

	/**
	 * Asks whether to go on without picks that lack a talk id. Example: 3 such picks with the
	 * first named N give a count string formatted with 2. Confirming either re-runs
	 * groupMakeChannel with createModel or continues userCheckIds with the remaining ids.
	 */
	private void userTalkIdNull( String utName , int countPlus ,String strChannelIds,ChatGroupSettingCreateModel createModel ){
		String dialogStr = getActivity2().getResources().getString(R.string.msg_dialog_choose_company_email_delect_invite_friend);
		if(isBot){
			dialogStr = getActivity2().getResources().getString(R.string.msg_dialog_choose_company_email_delect_chat_friend);
		}
		String count = "";
		if( (countPlus-1) > 0 ) {
			count = String.format( getActivity2().getResources().getString( R.string.msg_dialog_choose_company_count ), countPlus-1 );
		}
		dialogStr = String.format( dialogStr, utName,count,utName,count );
		String dialogNegative = getActivity2().getResources().getString(R.string.msg_dialog_cancel);
		String dialogPositive = getActivity2().getResources().getString(R.string.msg_dialog_confirm);
		DialogInterface.OnClickListener leftClick = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		DialogInterface.OnClickListener rightClick = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(createModel != null) {
					groupMakeChannel(createModel);
				}else{
					userCheckIds(strChannelIds);
				}
				dialog.dismiss();
			}
		};

		dialogController.showDialog(dialogStr,dialogNegative,dialogPositive,leftClick,rightClick);
	}

	/**
	 * One id creates a 1:1 channel directly with an empty name and image. A secret channel goes
	 * through the symmetric-hash request, and any other channel opens at once. With several ids,
	 * the group-settings page opens and selectedUserIds is kept for onServerResponse.
	 */
	private void createChannel(){

		if(selectedUserIds.size() == 1) {
			dialogController.showProgressBar(false);
			sendbirdManager.createChannel("", "", isSecret, false, selectedUserIds, false, new GroupChannel.GroupChannelCreateHandler() {
				@Override
				public void onResult(GroupChannel groupChannel, SendBirdException e) {
					selectedUserIds = null;
					dialogController.hideProgressBar();
					if (e != null) {
						// Error code 400201 gets its own message. Every other error goes to the
						// shared Sendbird error display.
						if(e.getCode() == 400201){
							String message = getActivity2().getResources().getString(R.string.msg_dialog_choose_company_email_delect_friend);
							dialogController.showConfirmMessage(message);
						}else {
							SendbirdManager.showSendBirdError(getActivity2(), e);
						}
						return;
					}
					createGroupChannel = groupChannel;
					if(isSecret) {
						processRequestChannelSymmetricHashData(createGroupChannel);
					}else {
						apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData(groupChannel.getUrl(), groupChannel.getCustomType(),true));
					}
				}
			});
		}else{
			ArrayList<ItemInterface> users = new ArrayList<>();
			for(int i = 0 ; i < horizontalAdapter.getItemCount() ; i++) {
				users.add(horizontalAdapter.getAt(i));
			}
			String channelName = ChannelModel.makeGroupTitleByName(users);
			apiController.onBundleUpdate("Local2309", ChatGroupSettingFragment.makeRequestData(true, channelName));
		}
	}

	/**
	 * Creates the group with the name, image and title setting from the group-settings page. On
	 * success it clears the pending ids, stores the channel and either requests a hash (secret) or
	 * opens the chat.
	 */
	private void groupMakeChannel(ChatGroupSettingCreateModel createModel){

		sendbirdManager.createChannel(createModel.channelName,createModel.imageInfo,isSecret,false,selectedUserIds,createModel.initRoomTitle,
				new GroupChannel.GroupChannelCreateHandler() {
					@Override
					public void onResult(GroupChannel groupChannel, SendBirdException e) {
						dialogController.hideProgressBar();
						if (e != null) {
							// On error 400201 the ids are checked against Sendbird. If every id
							// exists, creation is retried through userCheckIds, given a trailing
							// comma because that method cuts one.
							if(e.getCode() == 400201){
								List<String> userIdList = selectedUserIds;
								SendBird.createUserListQuery(userIdList).next(new UserListQuery.UserListQueryResultHandler() {
									@Override
									public void onResult(List<User> users, SendBirdException e) {
										if (e != null) {
											SendbirdManager.showSendBirdError(getActivity2(), e);
											return;
										}else{
											if (users != null) {
												if (users.size() == selectedUserIds.size()) {
													String uIdsStr="";
													for(int i =0 ;i < selectedUserIds.size();i++){
														String pickId = selectedUserIds.get(i).toString();
														uIdsStr+=pickId+",";
													}
													userCheckIds(uIdsStr);

												}else {
													// Example: ids [A, B, C] with only A and C found
													// give pickIds "A,C,". B is dropped from
													// selectedUserIds, and its nickname from the main
													// list opens the confirm dialog, whose confirm calls
													// groupMakeChannel again.
													List<String> contactList = new ArrayList<>();
													List<String> userList = new ArrayList<>();
													userList.addAll(selectedUserIds);
													String pickIds = "";
													for(int j=0; j < selectedUserIds.size(); j++){
														String pickId = selectedUserIds.get(j).toString();
														boolean isExistId = false;
														for(User user : users) {
															if(TextUtils.equals(pickId,user.getUserId())) {
																isExistId = true;
																pickIds+=pickId+",";
																break;
															}
														}

														if(!isExistId){
															userList.remove(pickId);
															for(int jj=0; jj < adapter.getList().size() ;jj++){
																ItemInterface irem = adapter.getAt(jj);
																if(irem instanceof  UserModel){
																	UserModel userModel = (UserModel) irem;
																	if(TextUtils.equals(pickId,userModel.getTalkId())){
																		contactList.add(userModel.getNickName());
																	}
																}else if (irem instanceof GroupModel) {
																	GroupModel userModel = (GroupModel) irem;
																	List<? extends User> userListInModel = userModel.getUserList();
																	for(User userInModel : userListInModel) {
																		if(TextUtils.equals(pickId, userInModel.getUserId())) {
																			contactList.add(userInModel.getNickname());
																		}
																	}
																} else if (irem instanceof FavoriteModel) {
																	FavoriteModel favoriteModel = (FavoriteModel) irem;
																	if (favoriteModel.getDataModel() instanceof UserModel) {
																		UserModel dataModel = (UserModel) favoriteModel.getDataModel();
																		if(TextUtils.equals(pickId,dataModel.getTalkId())) {
																			contactList.add(dataModel.getNickName());
																		}
																	} else if (favoriteModel.getDataModel() instanceof BotModel) {
																		getActivity2().startPageWithAuthCheck("C062006", null, null, null);
																		return;
																	}
																}
															}
														}
													}

													// With no nickname found for the missing ids, the
													// original create error is shown instead.
													if(contactList.size() > 0) {
														selectedUserIds.clear();
														selectedUserIds.addAll(userList);
														String name = contactList.get(0).toString();
														userTalkIdNull(name,contactList.size(),pickIds,createModel);
													}else{
														SendbirdManager.showSendBirdError(getActivity2(), e);
													}
												}
											}
										}
									}
								});
							}else {
								SendbirdManager.showSendBirdError(getActivity2(), e);
							}
							return;
						}
						selectedUserIds = null;
						createGroupChannel = groupChannel;
						if(isSecret) {
							processRequestChannelSymmetricHashData(groupChannel);
						}else {
							getActivity2().startPageWithAuthCheck("C061997", null, null, ChatUserFragment.makeRequestData(groupChannel.getUrl(), groupChannel.getCustomType(),null));
						}
					}
		});
	}


	/**
	 * The group-settings result is used only while ids are pending. Its groupSetting JSON becomes
	 * a create model, the progress bar shows, and groupMakeChannel runs. Every other response goes
	 * to the base class.
	 */
	@Override
	public void onServerResponse(String requestPageId, JSONObject bundle) {
		if(TextUtils.equals(requestPageId,"Local2309") && selectedUserIds != null){
			String strPlusModel = bundle.optString("groupSetting");
			if(!TextUtils.isEmpty(strPlusModel)){
				ChatGroupSettingCreateModel crateModel = ChatGroupSettingCreateModel.fromJSON(ChatGroupSettingLocalModel.class,bundle.optString("groupSetting"));
				if(crateModel != null){
					dialogController.showProgressBar(false);
					groupMakeChannel(crateModel);
				}
			}
		}else {
			super.onServerResponse(requestPageId, bundle);
		}
	}

	/**
	 * Each builder fills only the keys initProcess reads for one launch mode. Omitted keys fall
	 * back to their defaults there.
	 */
	public static Bundle makeRequestDataCallBackString(String callBackStr) {
		Bundle bundle = new Bundle();
		bundle.putString(BK_callBackString, callBackStr);
		return bundle;
	}
	public static Bundle makeRequestDataCallBackArrayList(ArrayList<String> callBackList) {
		Bundle bundle = new Bundle();
		bundle.putStringArrayList(BK_callBackArrayList, callBackList);
		return bundle;
	}

	/**
	 * Keeps the last member whose id differs from this user's own talk id. setFriendList later
	 * hides that user. Example: members [me, X] store X. The own talk id must be non-null, since
	 * equals is called on it.
	 */
	public static Bundle makeRequestDataCallBackString(String callBackStr, List<Member> members) {
		Bundle bundle = new Bundle();
		bundle.putString(BK_callBackString, callBackStr);
		if(members != null) {
			String talkId = null;
			for (int i = 0; i < members.size(); i++) {
				Member item = members.get(i);
				if (item != null && item.getUserId() != null) {
					String myId = FriendListManager.getInstance().getMyTalkId();
					if(!myId.equals(item.getUserId())){
						talkId = item.getUserId();
					}
				}
			}
			if(talkId != null) {
				bundle.putString(BK_userId, talkId);
			}
		}
		return bundle;
	}

	public static Bundle makeRequestDataCallBackString(String callBackStr, boolean isSingleMode) {
		Bundle bundle = new Bundle();
		bundle.putString(BK_callBackString, callBackStr);
		bundle.putBoolean(BK_isSingleMode, isSingleMode);
		return bundle;
	}


	public static Bundle makeRequestDataCallBackString(String callBackStr, boolean isSingleMode, int iFirendTy) {
		Bundle bundle = new Bundle();
		bundle.putString(BK_callBackString, callBackStr);
		bundle.putBoolean(BK_isSingleMode, isSingleMode);
		bundle.putInt( BK_firendSearchTy, iFirendTy );
		return bundle;
	}
	public static Bundle makeRequestDataCallBackString(String callBackStr, boolean isSingleMode, boolean isCloseWebViewMode) {
		Bundle bundle = new Bundle();
		bundle.putString(BK_callBackString, callBackStr);
		bundle.putBoolean(BK_isSingleMode, isSingleMode);
		bundle.putBoolean(BK_closeWebViewMode, isCloseWebViewMode);
		return bundle;
	}
	public static Bundle makeRequestDataCallBackString_inviteUser(String callBackStr, String channelUrl) {
		Bundle bundle = new Bundle();
		bundle.putString(BK_callBackString_inviteUser, callBackStr);
		bundle.putString(BK_ChannelUrl_inviteUser, channelUrl);
		return bundle;
	}

	/**
	 * Used when extending an existing chat. currentType and the member list drive the filtering in
	 * setFriendList and the pre-selection in extraEvent.
	 */
	public static Bundle makeRequestDataCallBackString_inviteUser(String callBackStr, String channelUrl,
	                                                              boolean currentType, ArrayList currentChatMembers) {
		Bundle bundle = new Bundle();
		bundle.putString(BK_callBackString_inviteUser, callBackStr);
		bundle.putString(BK_ChannelUrl_inviteUser, channelUrl);

		bundle.putBoolean(BK_currentChatType, currentType);
		bundle.putParcelableArrayList(BK_memberList, currentChatMembers);
		return bundle;
	}

	/**
	 * Note mode: on confirm the picks go back as note-member JSON instead of channel ids.
	 */
	public static Bundle makeRequestDataIsNote(boolean isNote, String callBackString) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("isNote", isNote);
		bundle.putString(BK_callBackString, callBackString);
		return bundle;
	}

	/**
	 * Only directly picked users are sent, not members of picked groups. Gson writes the note
	 * members as text, which is re-parsed into an org.json array, wrapped with a type marker, and
	 * sent as a string inside the callback object.
	 */
	private void makeSelectUserDataToJsonString(){
		List<UserModel> userModels = selectedUserModels;
		if ( userModels == null || userModels.size() == 0 ) {
			dialogController.showConfirmMessage(getString(R.string.msg_error_create_channel_with_no_friend));
			return;
		}

		List<NoteMember> noteMembers = new ArrayList<>();
		for ( UserModel userModel : userModels ) noteMembers.add( new NoteMember(userModel) );

		String jsonList = new Gson().toJson( noteMembers );
		try {
			JSONArray jsonArray = new JSONArray( jsonList );
			JSONObject jsonObject = new JSONObject();
			JSONObject sendObject = new JSONObject();
			jsonObject.put("frndCoDstic", "M");
			jsonObject.put("frndList", jsonArray);

			sendObject.put(BK_callBackString, callBackString);
			sendObject.put(ORIGINAL_NOTE_JSON_STRING, jsonObject.toString());
			DebugLog.logDebugTagged("SKO LOG", jsonObject.toString());
			apiController.sendJsonRequest("C049601", sendObject);

		} catch (JSONException e) {
		}
	}



	/**
	 * Copies the first UserModel in the list into intentJsonObject under a fixed set of keys. Some
	 * values appear under two keys. Non-user entries are skipped. intentJsonObject must already
	 * exist, because the guard returns only when both inputs are null.
	 */
	private void setSelectFriendInfo(List list ){
		try {
			if(list == null && intentJsonObject == null){
				return;
			}
			if(list != null ){
				if( list.size() > 0 ){
					for ( Object entry : list ) {
						if ( entry instanceof UserModel ) {
							UserModel user = (UserModel) entry;
							intentJsonObject.put( "수취인명", user.getName() );
							intentJsonObject.put( "수취인휴대폰번호", user.getPhoneNumber() );
							intentJsonObject.put( "은행명", user.getAccountName() );
							intentJsonObject.put( "은행코드", user.getBankCode() );
							intentJsonObject.put( "수취인계좌번호", user.getAccountNumber() );
							intentJsonObject.put( "수취인계좌번호_마스킹", user.getAccountNumberMasking() );
							intentJsonObject.put( "수취인톡ID", user.getTalkId() );
							intentJsonObject.put( "송금상세구분", user.getRemittanceType() );
							intentJsonObject.put( "profileImage", user.getProfileImage() );
							intentJsonObject.put( "profileOriginImage", user.getProfileOriginImage() );
							intentJsonObject.put( "profileMessage", user.getProfileMessage() );
							intentJsonObject.put( "companyGb",user.getCompanyGb()  );
							intentJsonObject.put( "name", user.getName() );
							intentJsonObject.put( "phoneNumber", user.getPhoneNumber() );
							intentJsonObject.put( "nickName", user.getNickName() );
							intentJsonObject.put( "mberID", user.getMberID() );
							intentJsonObject.put( "talkId", user.getTalkId() );
							intentJsonObject.put( "firendSearchTy", iFirendSearchTy );
							break;
						}
					}
				}
			}

		} catch (JSONException e) {
		}
	}

	/**
	 * Selecting a bot clears the strip first, and every other append calls this method first, so a
	 * bot entry never sits beside other picks. When one is found, the strip is emptied and
	 * contacts are unflagged up to the first favorite holder. That holder and the bot are then
	 * unflagged and the list redrawn.
	 */
	private void botCheckClear(){
		if(horizontalAdapter != null) {
			for (int j = 0; j < horizontalAdapter.getItemCount(); j++) {
				ItemInterface uItem = horizontalAdapter.getAt(j);
				if(uItem instanceof FavoriteModel){
					FavoriteModel  botModel = (FavoriteModel) uItem;
					if (botModel.getDataModel() instanceof BotModel) {
						horizontalAdapter.clear();
						horizontalAdapter.notifyDataSetChanged();
						for (int i = 0; i < adapter.getList().size(); i++) {
							ItemModel selector = (ItemModel) adapter.getList().get(i);
							if (selector instanceof FavoriteHolderModel) {
								selector.setSelected(false);
								FavoriteModel setFavorite = (FavoriteModel) botModel;
								FriendModel setFriend = setFavorite.getDataModel();
								if(setFriend instanceof  BotModel){
									((BotModel) setFriend).setSelected(false);
									adapter.notifyDataSetChanged();
									return;
								}
							}else if (selector instanceof ContactModel){
								((ContactModel) selector).setSelected(false);
							}
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Removes the hash from the created channel. On success it opens the chat room again through
	 * MessengerNavigator, starting the timing mark that restoreState ends.
	 */
	public void removeMessageSymmetricChatRoom(){
		LogHelper.markStart("removeMessageSymmetricChatRoom");
		dialogController.showProgressBar(false);
		sendbirdManager.removeSymmetricHash(createGroupChannel, new GroupChannel.GroupChannelUpdateHandler() {
			@Override
			public void onResult(GroupChannel channel, SendBirdException e) {
				dialogController.hideProgressBar();
				LogHelper.markEnd("removeMessageSymmetricChatRoom");
				if (e != null) {
					SendbirdManager.showSendBirdError(attachedContext, e);
					return;
				}else{
					LogHelper.markStart("requestSysmmetricHashData");
					MessengerNavigator.openChatRoom(getActivity2(), AppPaths.getToken(attachedContext), channel.getUrl());
				}
			}
		});
	}

	/**
	 * Writes the given hash to the created channel, then opens it as a chat through event C061997.
	 * Errors only show the Sendbird error display.
	 */
	public void updateMessageSymmetricChatRoom(String token){
		LogHelper.markStart("updateMessageSymmetricChatRoom");
		dialogController.showProgressBar(false);
		sendbirdManager.setSymmetricHash(createGroupChannel, token, new GroupChannel.GroupChannelUpdateHandler() {
			@Override
			public void onResult(GroupChannel channel, SendBirdException e) {
				dialogController.hideProgressBar();
				LogHelper.markEnd("updateMessageSymmetricChatRoom");
				if (e != null) {
					SendbirdManager.showSendBirdError(attachedContext, e);
					return;
				}else{
					apiController.onBundleEvent("C061997", ChatUserFragment.makeRequestData(channel.getUrl(), channel.getCustomType(),true));
				}
			}
		});
	}
}
