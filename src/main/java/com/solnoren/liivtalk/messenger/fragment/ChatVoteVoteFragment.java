/*
 * Shows one chat vote and lets the user vote, re-vote, close, delete or preview it. Each choice is
 * stored as a meta-array value on the chat message: the item text is the key and voter talk IDs
 * are the values. initProcess reads the VoteData and takes the message from the application's
 * current chat, then setData builds one VoteItemViewLayout per item. onSendBirdConnected looks up
 * the GroupChannel and registers a handler that redraws when the message changes. Button actions
 * update the message metadata through currentGroupChannel and return the updated vote JSON to the
 * caller. They share mBaseMessage, currentGroupChannel, mTempMap, mPrevSelectedItem and mIsMyVote.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VoteData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.view.TitleBarView;
import com.solnoren.liivtalk.messenger.view.VoteItemViewLayout;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatMessageCache;
import unnamed.DebugLog;
import unnamed.StringFormatUtils;

/**
 * 채팅 투표 Fragment
 */
public class ChatVoteVoteFragment extends MsgNativePageFragmentBase {

	/**
	 * Also serves as the identifier for the SendBird channel handler, so addChannelHandler in
	 * setSendbirdHandler and removeChannelHandler in onDestroyView refer to the same registration.
	 */
	private static final String logTag = ChatVoteVoteFragment.class.getSimpleName();
	/**
	 * These bundle keys must match the literal keys written by makeRequestDatas and read in
	 * initProcess.
	 */
	private final static String BK_channelModel = "BK_channelModel";
	private final static String BK_voteData = "BK_voteData";
	private final static String BK_isPreview = "BK_isPreview";

	private TitleBarView mTitleBarView;
	private TextView mTvVoteCategory;
	private TextView mTvVoteTitle;
	private TextView mTvVoteDesc;
	private LinearLayout mLayoutVoteItemList;
	private LinearLayout mLayoutVoteButton;
	private LinearLayout mLayoutVoteRegister;
	private LinearLayout mLayoutVoteDelete;

	private Button mBtnVote;
	private Button mBtnVoteAgain;
	private Button mBtnVoteFinish;
	private Button mBtnVoteRegister;
	private Button mBtnVoteDelete;

	/**
	 * Row views in the same order as mVoteItems, so row i shows mVoteItems[i]. setData refills it,
	 * and voteAgain indexes it by item position.
	 */
	private ArrayList<VoteItemViewLayout> mVoteItemInputLayoutList = new ArrayList<>();

	/**
	 * Total votes across all item keys, taken in vote() and compared with the channel member count
	 * to detect the final vote.
	 */
	private int mVoteCount;
	private VoteData mVoteData;
	/**
	 * Parsed from the "vote_items" field of the vote data. It is replaced by a copy sorted by vote
	 * count once the vote has finished, and it is null if the field is missing.
	 */
	private JSONArray mVoteItems = new JSONArray();

	/**
	 * Set true by setData when the user's talk ID appears under any item. It is cleared only by
	 * voteAgain and voteReset.
	 */
	private boolean mIsMyVote = false;
	private boolean mIsAnonymous;
	private BaseMessage mBaseMessage;

	/**
	 * Filled asynchronously by getSendbirdConnection and voteDelete, so it may still be null right
	 * after either is called.
	 */
	private GroupChannel currentGroupChannel;

	/**
	 * Text of the item the user voted for earlier. It is empty when there is none, and voteAgain
	 * uses it as the key to remove.
	 */
	private String mPrevSelectedItem = "";
	/**
	 * Meta-array map sent to the add and remove calls. vote() and voteAgain reuse an existing map
	 * when present, so entries put by earlier calls stay in it and are sent again.
	 */
	private Map<String, List<String>> mTempMap;

	boolean mIsPreview = false;
	boolean mIsMsgUpdated = false;
	/**
	 * Set by voteAgain so that the next vote click removes one from the counted votes.
	 */
	boolean mIsVoteAgain = false;

	/**
	 * Shared by the title-bar back image and all buttons; it dispatches on the view id.
	 */
	private OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			JSONObject jsonObject;
			switch (v.getId()) {
				case R.id.iv_title_bar_left:
					// After a live message update outside preview, leaving returns the refreshed
					// vote data to the caller; otherwise the page just resets.
					if (mIsMsgUpdated && ! mIsPreview) {
						processFinishResult();
					} else {
						onReset();
					}
					break;

				case R.id.layout_btn_vote:
					vote(mIsVoteAgain);
					break;

				case R.id.btn_vote_again:
					voteAgain();
					break;

				case R.id.btn_vote_finish:
					voteFinish();
					break;

				case R.id.btn_vote_register:
					// The preview's register button returns the unchanged vote data as JSON; a
					// parse failure is silently ignored.
					try {
						jsonObject = new JSONObject(mVoteData.toJson());
						apiController.finishWithResult("Local5000", jsonObject);
					} catch (JSONException e) {}
					break;

				case R.id.btn_vote_delete:
					voteDelete();
					break;
			}
		}
	};

	/**
	 * Gives single selection: setData and voteAgain set each row's id to its index, so the clicked
	 * id picks the one row to select. For example, clicking id 2 selects the third row and clears
	 * every other row.
	 */
	private OnClickListener onVoteItemClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			VoteItemViewLayout voteItemViewLayout;

			int index;
			int voteItemIndex = v.getId();

			for (index = 0; index < mVoteItemInputLayoutList.size(); index++) {
				voteItemViewLayout = mVoteItemInputLayoutList.get(index);
				if (index == voteItemIndex) {
					voteItemViewLayout.setLayoutContentDescription((index + 1) + "번째 항목 " + voteItemViewLayout.getItemText() + "선택됨");
					voteItemViewLayout.setSelected(true);
					voteItemViewLayout.setImageCheck(true);

				} else {
					voteItemViewLayout.setLayoutContentDescription((index + 1) + "번째 항목 " + voteItemViewLayout.getItemText() + "선택 버튼");
					voteItemViewLayout.setSelected(false);
					voteItemViewLayout.setImageCheck(false);
				}
			}

			// optString returns an empty string when the index is out of range.
			DebugLog.logDebugTagged(logTag, "투표 항목 클릭" + " ( " + mVoteItems.optString(voteItemIndex) + " )");
		}
    };

	/**
	 * When no channel is cached, it starts an async lookup and returns the current value at once,
	 * which is null until the callback stores the channel. When a channel exists, it triggers a
	 * refresh whose result is ignored and returns that channel.
	 */
	private GroupChannel getSendbirdConnection() {
		if (currentGroupChannel == null) {
			// Requires mBaseMessage to be non-null, because its channel URL identifies the
			// channel.
			sendbirdManager.getChannelAsync(mBaseMessage.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
				@Override
				public void onResult(GroupChannel groupChannel, SendBirdException e) {
					if (e != null) {
						SendbirdManager.showSendBirdError(getContext(), e);
						return;
					}

					DebugLog.logInfoTagged(logTag, "[onSendBirdConnected] channel url ( " + groupChannel.getUrl() + " )");

					currentGroupChannel = groupChannel;
				}
			});

		} else {
			currentGroupChannel.refresh(new GroupChannel.GroupChannelRefreshHandler() {
				@Override
				public void onResult(SendBirdException e) {
				}
			});

		}

		return currentGroupChannel;
	}

	/**
	 * Packs the arguments that initProcess reads under the same keys as the BK_ constants.
	 */
	public static Bundle makeRequestDatas(ChannelModel channelModel, VoteData voteData, boolean isPreview) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("BK_channelModel", channelModel);
		bundle.putSerializable("BK_voteData", voteData);
		bundle.putBoolean("BK_isPreview", isPreview);

		return bundle;
	}

	public static Bundle makeRequestDatas(ChannelModel channelModel, ChatModel chatModel, VoteData voteData, boolean isPreview) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("BK_channelModel", channelModel);
		bundle.putSerializable("BK_voteData", voteData);
		bundle.putBoolean("BK_isPreview", isPreview);

		return bundle;
	}

	/**
	 * Serializes the current message with Gson into the "baseMessage" field of the data JSON. It
	 * then copies in the displayed title (including any anonymity prefix and non-breaking spaces
	 * added by setData) and the current items, and finishes with that result.
	 */
	private void processFinishResult() {
		if (mVoteData != null && mBaseMessage != null) {
			try {
				JSONObject jsonObject = new JSONObject(mVoteData.getData());
				jsonObject.put("baseMessage", new Gson().toJson(mBaseMessage));

				mVoteData.setData(jsonObject.toString());
				mVoteData.setTitle(mTvVoteTitle.getText().toString());
				mVoteData.setItems(mVoteItems);

				finishWithResultAndCode("Local5001", new JSONObject(mVoteData.toJson()), "C061997");

			} catch (JSONException e) {}

		} else {
			DebugLog.logDebugTagged(logTag, "[processFinishResult] null");
			onReset();
		}
	}

	/**
	 * Visibility rules: preview shows only the register area. A finished vote hides the vote
	 * buttons and shows delete only to the vote maker. An open vote shows finish only to the
	 * maker, and shows either vote or re-vote depending on whether the user has already voted.
	 */
	private void setButton(boolean isPreview, boolean isFinishedMeta, String voteMakerId) {
		if (isPreview) {
			mLayoutVoteRegister.setVisibility(View.VISIBLE);
			mLayoutVoteButton.setVisibility(View.GONE);

		} else {
			if (isFinishedMeta) {
				mLayoutVoteButton.setVisibility(View.GONE);
				if (TextUtils.equals(voteMakerId, userManager.getMyTalkId())) {
					mLayoutVoteDelete.setVisibility(View.VISIBLE);

				} else {
					mLayoutVoteDelete.setVisibility(View.GONE);
				}

			} else {
				mLayoutVoteButton.setVisibility(View.VISIBLE);

				if (TextUtils.equals(voteMakerId, userManager.getMyTalkId())) {
					mBtnVoteFinish.setVisibility(View.VISIBLE);

				} else {
					mBtnVoteFinish.setVisibility(View.GONE);
				}

				if (mIsMyVote) {
					mBtnVote.setVisibility(View.GONE);
					mBtnVoteAgain.setVisibility(View.VISIBLE);

				} else {
					mBtnVote.setVisibility(View.VISIBLE);
					mBtnVoteAgain.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Reads voteMaker, vote_items, voteDesc and isAnonymous from the data JSON and fills the
	 * header. In preview it builds plain rows. Otherwise it finds the user's previous choice from
	 * the message metadata, builds rows with counts and listeners, and finally sets the buttons.
	 */
	private void setData(boolean isPreview) {
		int index;
		String voteDesc;
		String title;
		String voteMakerId;
		VoteItemViewLayout voteItemViewLayout;
		boolean isFinishedMeta = sendbirdManager.hasFinishedMeta(mBaseMessage);

		try {
			if (mVoteData == null) {
				return;
			}
			JSONObject jsonObject = new JSONObject(mVoteData.getData());

			voteMakerId = jsonObject.optString("voteMaker");
			mVoteItems = jsonObject.optJSONArray("vote_items");

			voteDesc = jsonObject.optString("voteDesc");
			mIsAnonymous = jsonObject.optBoolean("isAnonymous");

			if (mIsAnonymous) {
				title = "[익명] " + mVoteData.getTitle();

			} else {
				title = mVoteData.getTitle();
			}

			// Non-breaking spaces stop the TextView from wrapping the title between words.
			mTvVoteTitle.setText(title.replace(" ", "\u00a0"));
			mTvVoteDesc.setText(voteDesc);

			// Preview rows show only item text: no counts, ids or click listeners are set.
			if (isPreview) { // 투표 미리보기
				mTvVoteCategory.setText("진행중인 투표");
				mLayoutVoteItemList.removeAllViews();
				mVoteItemInputLayoutList.clear();

				for (index = 0; index < mVoteItems.length(); index ++) {
					String voteItem = mVoteItems.optString(index);

					voteItemViewLayout = new VoteItemViewLayout(getContext());
					voteItemViewLayout.setText(voteItem);
					voteItemViewLayout.setLayoutContentDescription((index + 1) + "번째 항목 " + voteItem);
					mLayoutVoteItemList.addView(voteItemViewLayout); // 뷰 추가
					mVoteItemInputLayoutList.add(voteItemViewLayout); // 벨리데이션, 레퍼런스를 위해 추가
				}

			} else {
				// A live vote needs the message to read counts, so without it the page shows a
				// retry toast and resets.
				if (mBaseMessage == null) {
					Toast.makeText(getContext(), "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
					onReset();
					return;
				}

				if (isFinishedMeta) {
					mTvVoteCategory.setText("마감된 투표");
					//sorting
					mVoteItems = sortDescVote();

				} else {
					mTvVoteCategory.setText("진행중인 투표");
				}

				// Returning here skips setButton, so the buttons keep whatever visibility they
				// already had.
				if (mVoteItems == null || mVoteItems.length() == 0) {
					return;
				}

				// If the user's ID is under several keys, the last item in list order becomes
				// mPrevSelectedItem.
				for (index = 0; index < mVoteItems.length(); index ++) {
					List<String> values = sendbirdManager.getMetaValues(mBaseMessage, mVoteItems.optString(index));
					if (values != null) {
						for (String userId : values) {
							DebugLog.logDebugTagged(logTag, " item ( " + mVoteItems.optString(index) + " )  userId ( " + userId + " )");
							if (TextUtils.equals(userManager.getMyTalkId(), userId)) {
								mPrevSelectedItem = mVoteItems.optString(index);
								mIsMyVote = true;
							}
						}
					}
				}

				mLayoutVoteItemList.removeAllViews();
				mVoteItemInputLayoutList.clear();
				VoteItemViewLayout voteItemLayout;

				for (index = 0; index < mVoteItems.length(); index ++) {
					String voteItem = mVoteItems.optString(index);

					DebugLog.logDebugTagged(logTag, "vote item ( " + index + " ) " + voteItem);

					voteItemLayout = new VoteItemViewLayout(getContext());
					voteItemLayout.setText(voteItem);
					voteItemLayout.setVoteCountVisibility(View.VISIBLE);
					// Items that can no longer be picked drop the "select button" wording from
					// their accessibility description.
					if (isFinishedMeta || mIsMyVote) {
						voteItemLayout.setLayoutContentDescription((index + 1) + "번째 항목 " + voteItem);

					} else {
						voteItemLayout.setLayoutContentDescription((index + 1) + "번째 항목 " + voteItem + " 선택 버튼");
					}
					voteItemLayout.setCountText(String.valueOf(sendbirdManager.countMetaValues(mBaseMessage, voteItem)));

					// The id must equal the row index for onVoteItemClickListener to match rows.
					voteItemLayout.setId(index);
					// In anonymous votes the count is not clickable; otherwise it opens the voter
					// list for that item through a "Local5003" bundle event.
					if (mIsAnonymous) {
						voteItemLayout.setCountOnClickListener(null);

					} else {
						voteItemLayout.setCountOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View view) {
								// The channel may not have been fetched yet, in which case the
								// voter list cannot be built.
								if (currentGroupChannel == null) {
									Toast.makeText(attachedContext, "투표자 목록으로 이동할 수 없습니다.", Toast.LENGTH_SHORT).show();
									return;
								}

								Bundle bundle = ChatVoteMemberFragment.makeRequestDatas(new ChannelModel(currentGroupChannel), new ChatModel(mBaseMessage), voteItem);
								apiController.onBundleEvent("Local5003", bundle);
							}
						});
					}

					// The user's earlier choice is drawn selected and is never clickable. Other
					// rows accept clicks only while the vote is open and the user has not voted.
					if (TextUtils.equals(voteItem, mPrevSelectedItem)) {
						voteItemLayout.setSelected(true);
						voteItemLayout.setSelectDrawable(true);
						voteItemLayout.setOnClickListener(null);

					} else {
						if (isFinishedMeta || mIsMyVote) {
							voteItemLayout.setOnClickListener(null);

						} else {
							voteItemLayout.setOnClickListener(onVoteItemClickListener);
						}
					}

					mLayoutVoteItemList.addView(voteItemLayout);
					mVoteItemInputLayoutList.add(voteItemLayout);
				}
			}

			setButton(isPreview, isFinishedMeta, voteMakerId);

		} catch (JSONException e) {}
	}

	/**
	 * Only onMessageUpdated acts; every other callback is empty. isBindChannelHandler records that
	 * a handler was registered.
	 */
	private void setSendbirdHandler() {
		isBindChannelHandler = true;
		SendBird.addChannelHandler(logTag, new SendBird.ChannelHandler() {
			@Override
			public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
			}

			@Override
			public void onMessageUpdated(BaseChannel channel, BaseMessage message) {
				if (getContext() == null) {
					return;
				}

				DebugLog.logInfoTagged("setSendbirdHandler", "onMessageUpdated");
				// The cache is updated for every updated message on any channel, before filtering
				// down to the displayed one.
				ChatMessageCache.updateMessage(getContext(), channel.getUrl(), message);
				// Only an update to the displayed message replaces mBaseMessage and redraws. It
				// also marks the page so that back returns the refreshed data.
				if (mBaseMessage == null || message.getMessageId() != mBaseMessage.getMessageId()) {
					return;
				}
				mBaseMessage = message;
				mIsMsgUpdated = true;

				setData(false);
			}

			@Override
			public void onMessageDeleted(BaseChannel channel, long msgId) {
			}

			@Override
			public void onReadReceiptUpdated(GroupChannel channel) {
			}

			@Override
			public void onTypingStatusUpdated(GroupChannel channel) {
			}

			@Override
			public void onMetaDataCreated(BaseChannel baseChannel, Map<String, String> metaData) {
				onMetaDataUpdated(baseChannel, metaData);
			}

			@Override
			public void onMetaDataUpdated(BaseChannel baseChannel, Map<String, String> metaData) {
			}

			@Override
			public void onChannelChanged(BaseChannel baseChannel) {
			}
		});
	}

	/**
	 * Pairs each item with its meta-value count and sorts the pairs in descending count order.
	 * Collections.sort is stable, so tied items keep their original order. Only the item texts are
	 * returned; a JSONException leaves whatever has been built so far.
	 */
	private JSONArray sortDescVote() {
		int index;
		JSONArray tempArray = new JSONArray();
		JSONObject tempObj;
		List<JSONObject> list = new ArrayList<>();

		try {
			for (index = 0; index < mVoteItems.length(); index ++) {
				String key = mVoteItems.optString(index);
				tempObj = new JSONObject();
				tempObj.put("vote_item", key);
				tempObj.put("vote_count", sendbirdManager.countMetaValues(mBaseMessage, key));
				list.add(tempObj);
			}

			Collections.sort(list, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject o1, JSONObject o2) {
					if (o1 != null && o2 != null) {
						Integer o1Number = (Integer) o1.opt("vote_count");
						Integer o2Number = (Integer) o2.opt("vote_count");
						return o2Number.compareTo(o1Number);
					} else {
						DebugLog.logInfoTagged("ERROR", " param o1 or o2 is a null");
						return 0;
					}
				}
			});

			for (index = 0; index < list.size(); index ++) {
				tempObj = list.get(index);
				tempArray.put(tempObj.optString("vote_item"));
			}
		} catch (JSONException e) {}

		return tempArray;
	}

	/**
	 * Takes the text of the selected row (the last selected row if several are selected). It
	 * requires a channel, builds updated vote data, optionally removes the user's earlier choice,
	 * then adds the user's ID under the new item and finishes with the result.
	 */
	private void vote(boolean isVoteAgain) {
		VoteData tempVoteData = new VoteData();
		VoteItemViewLayout voteItemViewLayout;
		JSONObject jsonObject;
		int index;
		String voteItem = "";

		for (index = 0; index < mVoteItemInputLayoutList.size(); index ++) {
			voteItemViewLayout = mVoteItemInputLayoutList.get(index);

			String itemText = voteItemViewLayout.getItemText();
			if (voteItemViewLayout.isSelected()) {
				voteItem = itemText;
			}
		}

		if (TextUtils.isEmpty(voteItem)) {
			Toast.makeText(getContext(), "투표할 항목을 선택해 주세요.", Toast.LENGTH_SHORT).show();
			return;
		}

		// getSendbirdConnection may start a lookup and still return null, so the second check asks
		// the user to retry.
		if (currentGroupChannel == null) {
			currentGroupChannel = getSendbirdConnection();
		}
		if (currentGroupChannel == null) {
			Toast.makeText(getContext(), "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
			return;
		}

		tempVoteData.setTitle(mTvVoteTitle.getText().toString());
		tempVoteData.setItems(mVoteItems);

		// During a re-vote the user's old vote is still in the total, so one is removed. For
		// example, 4 stored votes count as 3.
		mVoteCount = sendbirdManager.countMetaForKeys(mBaseMessage, mVoteItems);
		if (isVoteAgain) {
			mVoteCount--;
		}

		try {
			jsonObject = new JSONObject(mVoteData.getData());

			jsonObject.put("messageId", mBaseMessage.getMessageId());
			jsonObject.put("isNotice", jsonObject.optBoolean("isNotice"));

			// Detects the last outstanding voter. With 5 members and 4 existing votes from others,
			// this vote is the fifth. The custom type becomes "VOTE" and mTempMap is seeded with
			// an empty "isFinished" key; on a first vote the add call below sends that key
			// together with the vote.
			if (mVoteCount == (currentGroupChannel.getMemberCount() - 1) && ! mIsMyVote) { // 최대 투표 가능 (마지막 투표를 진행하는 경우, 기존 마감된 meta 값을 추가하기 위해 mTempMap에 추가)
				tempVoteData.setCustomType("VOTE");
				mTempMap = new HashMap<>();
				mTempMap.put("isFinished", new ArrayList<String>());

			} else {
				jsonObject.put("isVoting", true);
			}

			// voteMaker is overwritten with the current user's ID.
			jsonObject.put("voteMaker", userManager.getMyTalkId());
			jsonObject.put("vote_items", mVoteItems);
			jsonObject.put("voteDesc", mTvVoteDesc.getText().toString());

			DebugLog.logDebugTagged(logTag, "[vote] voteData ( " + tempVoteData.toJson() + " )");

			// For a re-vote, this remove request and the add request below are sent back to back;
			// the add does not wait for this callback.
			if (isVoteAgain && mBaseMessage != null) {
				if (mTempMap == null) { // 최대 투표 가능 (마지막 투표를 진행하는 경우, 기존 마감된 meta 값을 추가하기 위해 mTempMap에 add 시켜주기 위해 remove를 먼저 호출하는 경우 mTempMap에 값을 add시킨다)
					mTempMap = new HashMap<>();
				}

				mTempMap.put(mPrevSelectedItem, Arrays.asList(userManager.getMyTalkId()));
				dialogController.showProgressBar(false);
				currentGroupChannel.removeMessageMetaArrayValues(mBaseMessage, mTempMap, new BaseChannel.MessageMetaArrayHandler() {
					@Override
					public void onResult(BaseMessage baseMessage, SendBirdException e) {
						dialogController.hideProgressBar();
						if (e != null) {
							// Errors with this specific code are not shown to the user.
							if (e.getCode() != SendbirdManager.SDB_NET_ERR_EX.ERR_VOTE_METAREMOVE_ERROR.getCode()) {
								SendbirdManager.showSendBirdError(getContext(), e);
							}
							return;
						}

						DebugLog.logDebugTagged(logTag, "투표 항목 제거  ( " + mPrevSelectedItem + " )");
						// The cache and mBaseMessage are replaced only when the old cached copy
						// was removed.
						if (ChatMessageCache.removeMessage(getContext(), baseMessage)) {
							ChatMessageCache.updateMessage(getContext(), currentGroupChannel.getUrl(), baseMessage); // 변경된 baseMessage 업데이트
							mBaseMessage = baseMessage;
						}

					}
				});
			}

			if (mBaseMessage != null) {
				// A re-vote starts a new map, so the add sends only the new choice and not the key
				// removed above.
				if (mTempMap == null || isVoteAgain) {
					mTempMap = new HashMap<>();
				}
				mTempMap.put(voteItem, Arrays.asList(userManager.getMyTalkId()));

				dialogController.showProgressBar(false);
				currentGroupChannel.addMessageMetaArrayValues(mBaseMessage, mTempMap, new BaseChannel.MessageMetaArrayHandler() {
					@Override
					public void onResult(final BaseMessage baseMessage, SendBirdException e) {
						dialogController.hideProgressBar();
						if (e != null) {
							if (e.getCode() != SendbirdManager.SDB_NET_ERR_EX.ERR_VOTE_METAREMOVE_ERROR.getCode()) {
								SendbirdManager.showSendBirdError(getContext(), e);
							}
							return;
						}

						// After a successful add, the returned message is stored in the cache and
						// embedded as a Gson string in the result, so the caller gets the updated
						// counts.
						if (ChatMessageCache.removeMessage(getContext(), baseMessage)) {
							ChatMessageCache.updateMessage(getContext(), currentGroupChannel.getUrl(), baseMessage);
						}

						try {
							String baseMessageStr = new Gson().toJson(baseMessage);
							jsonObject.put("baseMessage", baseMessageStr);

							tempVoteData.setTitle(mTvVoteTitle.getText().toString());
							tempVoteData.setItems(mVoteItems);
							tempVoteData.setData(jsonObject.toString());

							DebugLog.logDebugTagged(logTag, "[vote] voteData ( " + tempVoteData.toJson() + " )");

							finishWithResult("Local5001", new JSONObject(tempVoteData.toJson()));

						} catch (JSONException e1) {
						}
					}
				});
			}

		} catch (JSONException e) {}
	}

	/**
	 * Turns a cast vote back into an open choice. It swaps the buttons, removes the user's ID from
	 * the previous item remotely, and redraws every row as selectable. The previous item's count
	 * is shown one lower because that vote is being withdrawn.
	 */
	private void voteAgain() {
		VoteItemViewLayout voteItemViewLayout;
		int index;

		// Without a channel it starts a lookup (when a message exists) and asks the user to retry
		// instead of changing any state.
		if (currentGroupChannel == null) {
			if (mBaseMessage != null) {
				getSendbirdConnection();
			}
			Toast.makeText(getContext(), "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
			return;
		}

		mBtnVoteAgain.setVisibility(View.GONE);
		mBtnVote.setVisibility(View.VISIBLE);

		mIsVoteAgain = true;
		mIsMyVote = false;

		if (mVoteItems == null) {
			return;
		}

		if (mBaseMessage != null) {
			// Any entries left in mTempMap from earlier calls are sent with this remove as well.
			if (mTempMap == null) {
				mTempMap = new HashMap<>();
			}
			mTempMap.put(mPrevSelectedItem, Arrays.asList(userManager.getMyTalkId()));
			dialogController.showProgressBar(false);
			currentGroupChannel.removeMessageMetaArrayValues(mBaseMessage, mTempMap, new BaseChannel.MessageMetaArrayHandler() {
				@Override
				public void onResult(BaseMessage baseMessage, SendBirdException e) {
					dialogController.hideProgressBar();
					if (e != null) {
						SendbirdManager.showSendBirdError(getContext(), e);
						return;
					}

					DebugLog.logDebugTagged(logTag, "투표 항목 제거  ( " + mPrevSelectedItem + " )");
					if (ChatMessageCache.removeMessage(getContext(), baseMessage)) {
						ChatMessageCache.updateMessage(getContext(), currentGroupChannel.getUrl(), baseMessage); // 변경된 baseMessage 업데이트
						mBaseMessage = baseMessage;
					}
				}
			});
		}

		// Relies on mVoteItemInputLayoutList holding at least as many rows as mVoteItems, as built
		// by setData.
		for (index = 0; index < mVoteItems.length(); index ++) {
			String voteItem = mVoteItems.optString(index);

			DebugLog.logDebugTagged(logTag, "vote item ( " + index + " ) " + voteItem);

			voteItemViewLayout = mVoteItemInputLayoutList.get(index);
			voteItemViewLayout.setText(voteItem);

			voteItemViewLayout.setVoteCountVisibility(View.VISIBLE);
			voteItemViewLayout.setLayoutContentDescription((index + 1) + "번째 항목 " + voteItem + " 선택 버튼");
			if (TextUtils.equals(voteItem, mPrevSelectedItem)) {
				// For example, if the previous item holds 3 votes including the user's, it shows
				// 2.
				voteItemViewLayout.setCountText(String.valueOf(sendbirdManager.countMetaValues(mBaseMessage, voteItem) - 1)); // 재투표로 기존에 선택되었던 것은 현재 선택되지 않았으므로 - 1

			} else {
				voteItemViewLayout.setCountText(String.valueOf(sendbirdManager.countMetaValues(mBaseMessage, voteItem)));
			}
			voteItemViewLayout.setId(index);
			voteItemViewLayout.setSelected(false);
			voteItemViewLayout.setOnClickListener(onVoteItemClickListener);
			if (mIsAnonymous) {
				voteItemViewLayout.setCountOnClickListener(null);

			} else {
				voteItemViewLayout.setCountOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						if (currentGroupChannel == null) {
							Toast.makeText(attachedContext, "투표자 목록으로 이동할 수 없습니다.", Toast.LENGTH_SHORT).show();
							return;
						}

						Bundle bundle = ChatVoteMemberFragment.makeRequestDatas(new ChannelModel(currentGroupChannel), new ChatModel(mBaseMessage), voteItem);
						apiController.onBundleEvent("Local5003", bundle);
					}
				});
			}
		}
	}

	/**
	 * When no channel is cached, it fetches one and calls itself again so that the confirmation
	 * dialog appears once the channel exists. On confirmation it deletes the message and removes
	 * it from the cache on success.
	 */
	private void voteDelete() {
		if (currentGroupChannel == null) { // 투표 삭제 다이얼로그를 다시 호출해주는 경우
			sendbirdManager.getChannelAsync(mBaseMessage.getChannelUrl(), new GroupChannel.GroupChannelGetHandler() {
				@Override
				public void onResult(GroupChannel groupChannel, SendBirdException e) {
					if (e != null) {
						SendbirdManager.showSendBirdError(getContext(), e);
						return;
					}

					DebugLog.logInfoTagged(logTag, "[onSendBirdConnected] channel url ( " + groupChannel.getUrl() + " )");

					currentGroupChannel = groupChannel;
					voteDelete();
				}
			});

		} else {
			dialogController.showDialogWithButtons("투표 삭제", "투표를 삭제하시겠습니까?", "아니요", "예",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (mBaseMessage != null) {
								dialogController.showProgressBar(false);
								currentGroupChannel.deleteMessage(mBaseMessage, new BaseChannel.DeleteMessageHandler() {
									@Override
									public void onResult(SendBirdException e) {
										dialogController.hideProgressBar();
										if (e != null) {
											DebugLog.logDebugTagged(logTag, "sendbird error ( " + e.getMessage() + " )");
											sendbirdManager.showSendBirdError(getContext(), e);

										} else {
											ChatMessageCache.deleteMessage(getContext(), mBaseMessage.getChannelUrl(), mBaseMessage.getMessageId());
											DebugLog.logDebugTagged(logTag, "투표가 삭제되었습니다.");
										}

										// Runs after both success and failure, returning an empty
										// JSON result either way.
										finishWithResultAndCode("Local5001", new JSONObject(), "C061997");
									}
								});
							}
						}
					});
		}
	}

	/**
	 * Closes the vote by adding an "isFinished" meta value of "true". It then embeds the returned
	 * message in the data JSON and finishes with that result.
	 */
	private void voteFinish() {
		VoteData tempVoteData;
		JSONObject jsonObject;

		try {
			tempVoteData = new VoteData();
			tempVoteData.setTitle(mTvVoteTitle.getText().toString());
			tempVoteData.setItems(mVoteItems);
			tempVoteData.setCustomType("VOTE");

			jsonObject = new JSONObject(mVoteData.getData());

			jsonObject.put("messageId", mBaseMessage.getMessageId());
			jsonObject.put("isNotice", jsonObject.optBoolean("isNotice"));
			jsonObject.put("voteMaker", userManager.getMyTalkId());
			jsonObject.put("voteDesc", mTvVoteDesc.getText().toString());

			tempVoteData.setData(jsonObject.toString());

			DebugLog.logDebugTagged(logTag, "투표 종료 voteData ( " + tempVoteData.toJson() + " )");

			if (mBaseMessage != null) {
				// Without a channel it starts a lookup and asks the user to retry.
				if (currentGroupChannel == null) {
					getSendbirdConnection();
					Toast.makeText(getContext(), "다시 시도해주세요.", Toast.LENGTH_SHORT).show();
					return;
				}
				// A new map ensures that only the finish marker is sent, not vote entries left
				// from earlier calls.
				mTempMap = new HashMap<>();
				mTempMap.put("isFinished", Arrays.asList("true")); // 투표 종료
				dialogController.showProgressBar(false);
				currentGroupChannel.addMessageMetaArrayValues(mBaseMessage, mTempMap, new BaseChannel.MessageMetaArrayHandler() {
					@Override
					public void onResult(final BaseMessage baseMessage, SendBirdException e) {
						dialogController.hideProgressBar();
						if (e != null) {
							SendbirdManager.showSendBirdError(getContext(), e);
							return;
						}

						if (ChatMessageCache.removeMessage(getContext(), baseMessage)) {
							ChatMessageCache.updateMessage(getContext(), currentGroupChannel.getUrl(), baseMessage);
						}

						try {
							String baseMessageStr = new Gson().toJson(baseMessage);
							jsonObject.put("baseMessage", baseMessageStr);

							tempVoteData.setTitle(mTvVoteTitle.getText().toString());
							tempVoteData.setItems(mVoteItems);
							tempVoteData.setData(jsonObject.toString());

							DebugLog.logDebugTagged(logTag, "[vote] voteData ( " + tempVoteData.toJson() + " )");

							finishWithResult("Local5001", new JSONObject(tempVoteData.toJson()));

						} catch (JSONException e1) {}
					}
				});
			}
		} catch (JSONException e) {}
	}

	/**
	 * Clears every vote by deleting the meta-array key of each item and then recreating those keys
	 * empty. On success it clears the user's previous choice and redraws from the returned
	 * message.
	 */
	private void voteReset() {
		if (currentGroupChannel == null || mBaseMessage == null) {
			return;
		}

		DebugLog.logDebugTagged(logTag, "voteReset items ( " + mVoteItems.toString() + " )");
		dialogController.showProgressBar(false);
		currentGroupChannel.deleteMessageMetaArrayKeys(mBaseMessage, StringFormatUtils.jsonArrayToList(mVoteItems), new BaseChannel.MessageMetaArrayHandler() {
			@Override
			public void onResult(BaseMessage baseMessage, SendBirdException e) {
				if (e != null) {
					DebugLog.logDebugTagged(logTag, "voteReset error ( " + e.getMessage() + " )");
					dialogController.hideProgressBar();
					SendbirdManager.showSendBirdError(getContext(), e);

				} else {
					// Recreation is nested inside the delete callback, so it runs only after the
					// delete succeeds. The progress bar is hidden on every path.
					currentGroupChannel.createMessageMetaArrayKeys(mBaseMessage, StringFormatUtils.jsonArrayToList(mVoteItems), new BaseChannel.MessageMetaArrayHandler() {
						@Override
						public void onResult(BaseMessage baseMessage, SendBirdException e) {
							dialogController.hideProgressBar();
							if (e != null) {
								DebugLog.logDebugTagged(logTag, "voteReset error ( " + e.getMessage() + " )");
								SendbirdManager.showSendBirdError(getContext(), e);
								return;
							}

							mPrevSelectedItem = "";
							mIsMyVote = false;

							mBaseMessage = baseMessage;
							setData(false);

							Toast.makeText(attachedContext, "투표가 초기화 됐습니다", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
	}

	/**
	 * The message comes from the application's current chat, not from the bundle. setData runs
	 * with the preview flag read from the arguments.
	 */
	@Override
	protected void initProcess(Bundle args) {
		if (args != null) {
			mIsPreview = args.getBoolean(BK_isPreview);
			mVoteData = (VoteData) args.getSerializable(BK_voteData);

			ChatModel chatModel = CommonApplication.getInstance().getCurrentChat();
			if (chatModel != null) {
				mBaseMessage = chatModel.getBaseMessage();
			}

			checkSendBirdConnection();
			setData(mIsPreview);
		}
	}

	/**
	 * Binds the views and sends title-bar back and all button clicks to onClickListener, which
	 * dispatches on view ids.
	 */
	public void initView(View rootView) {
		mTitleBarView = (TitleBarView) rootView.findViewById(R.id.layout_title_bar);

		mTvVoteCategory = (TextView) rootView.findViewById(R.id.tv_vote_category);
		mTvVoteTitle = (TextView) rootView.findViewById(R.id.tv_vote_title);
		mTvVoteDesc = (TextView) rootView.findViewById(R.id.tv_vote_desc);

		mLayoutVoteItemList = (LinearLayout) rootView.findViewById(R.id.layout_vote_item_list);

		mLayoutVoteButton = (LinearLayout) rootView.findViewById(R.id.layout_vote_button);
		mLayoutVoteRegister = (LinearLayout) rootView.findViewById(R.id.layout_vote_register);
		mLayoutVoteDelete = (LinearLayout) rootView.findViewById(R.id.layout_vote_delete);

		// The vote button's id is layout_btn_vote, which is the id matched in the click switch.
		mBtnVote = (Button) rootView.findViewById(R.id.layout_btn_vote);
		mBtnVoteAgain = (Button) rootView.findViewById(R.id.btn_vote_again);
		mBtnVoteFinish = (Button) rootView.findViewById(R.id.btn_vote_finish);

		mBtnVoteRegister = (Button) rootView.findViewById(R.id.btn_vote_register);
		mBtnVoteDelete = (Button) rootView.findViewById(R.id.btn_vote_delete);

		mTitleBarView.setTitle("투표");
		mTitleBarView.setTitleBarLeftImage(
				getContext().getResources().getDrawable(R.drawable.selector_btn_top_back),
				onClickListener
		);
		mTitleBarView.setLeftImageDescription(getContext().getResources().getString(R.string.vote_title_bar_back));

		mBtnVote.setOnClickListener(onClickListener);
		mBtnVoteAgain.setOnClickListener(onClickListener);
		mBtnVoteFinish.setOnClickListener(onClickListener);

		mBtnVoteRegister.setOnClickListener(onClickListener);
		mBtnVoteDelete.setOnClickListener(onClickListener);
	}


	// back 키 처리
	@Override
	public boolean canPop(FragmentManager fm) {
		// Uses the same rule as the title-bar back button. Returning true keeps the default pop
		// from running, because processFinishResult already handles leaving the page.
		if (mIsMsgUpdated && ! mIsPreview) {
			processFinishResult();
			return true;
		} else {
			return super.canPop(fm);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_vote_vote, container, false);
		initView(rootView);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregisters the handler added in setSendbirdHandler, which uses the same logTag
		// identifier.
		SendBird.removeChannelHandler(logTag);
	}

	@Override
	protected void onSendBirdConnected() {
		// Without a message there is no channel URL to look up.
		if (mBaseMessage == null) {
			return;
		}

		// The result may be null until the async lookup completes; the update handler is
		// registered either way.
		currentGroupChannel = getSendbirdConnection();
		setSendbirdHandler();
	}
}
