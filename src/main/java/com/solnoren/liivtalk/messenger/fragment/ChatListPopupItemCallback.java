/*
 * Acts on the long-press menu ChatListFragment builds for one room, choosing by the item's key
 * rather than its row. It holds the pressed channel and, when showPopupMenu found a friend among a
 * direct room's other members, that member as a UserModel. Leaving goes through a confirm dialog
 * and the fragment's leaveChannel. Pinning and favorites change the channel model, and remit
 * starts verification.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.GroupChannel;

import unnamed.ItemCallback;
import unnamed.FriendListManager;

class ChatListPopupItemCallback implements ItemCallback {
	final ChatListFragment chatListFragment;
	final UserModel userModel;
	final ItemModel itemModel;
	final ChannelModel channelModel;

	ChatListPopupItemCallback(ChatListFragment fragment, UserModel model, ItemModel item, ChannelModel channel) {
		chatListFragment = fragment;
		userModel = model;
		itemModel = item;
		channelModel = channel;
	}

	@Override
	public void onItemSelected(int which, ItemModel item) {
		// Keys not matched here do nothing beyond the final dialog reset.
		switch (item.getItemKey()) {
			case "exit": {
				String title = chatListFragment.getString(R.string.exit_chat_room);
				String message = chatListFragment.getString(R.string.channel_leave_warning_desc);
				String negativeButton = chatListFragment.getResources().getString(R.string.cancel);
				String positiveButton = chatListFragment.getResources().getString(R.string.confirm);
				chatListFragment.showDialogWithButtons(title, message, negativeButton, positiveButton, ChatListOptionCancelListener.INSTANCE, new ChatListOptionLeaveListener(this, channelModel));
				break;
			}

			case "remit":
				// Verification uses, in this order: the friend member's ids and nickname; a
				// checkRealName of the pressed item once the fragment knows a user type; otherwise
				// the current user's own ids with an empty name.
				if (userModel != null) {
					chatListFragment.realNameCheckManager.handleVerifyRequest(userModel.getMberID(), userModel.getTalkId(), userModel.getNickName());
				} else if (chatListFragment.myUserType != null && chatListFragment.myUserType.length() != 0) {
					chatListFragment.checkRealName(itemModel);
				} else {
					UserModel myUser = FriendListManager.getInstance().getMyUser();
					chatListFragment.realNameCheckManager.handleVerifyRequest(myUser.getMberID(), myUser.getTalkId(), "");
				}
				break;

			case "pin":
				// Pinning is refused once the manager already counts MAX_PIN pinned channels; with
				// 5 pinned the warning shows and nothing changes. A pin is stored as the current
				// time, and npin clears it by setting 0.
				if (SendbirdManager.getInstance().getPinnedCount() >= chatListFragment.MAX_PIN) {
					chatListFragment.showMaxPinWarning();
				} else {
					channelModel.setPinAt(System.currentTimeMillis());
					chatListFragment.notifyChatListAdapter();
				}
				break;

			case "npin":
				channelModel.setPinAt(0);
				chatListFragment.notifyChatListAdapter();
				break;

			case "favorite":
			case "nfavorite":
				// Both keys toggle. The current like state, not the key, decides whether the
				// fetched channel is liked or unliked.
				if (channelModel.isLike(chatListFragment.attachedContext, channelModel.getGroupChannel())) {
					chatListFragment.sendbirdManager.getChannelAsync(channelModel.getChannelUrl(), new ChatListUnlikeHandler(this));
				} else {
					chatListFragment.sendbirdManager.getChannelAsync(channelModel.getChannelUrl(), new ChatListLikeHandler(this));
				}
				break;
		}

		chatListFragment.dialogController.reset();
	}

	static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	public void onLeaveConfirmed(ChannelModel channelModel, DialogInterface dialog1, int which1) {
		// Leaves only if the channel is still in the manager's cache. The dialog is dismissed
		// either way.
		GroupChannel groupChannel = chatListFragment.sendbirdManager.getCachedChannel(channelModel.getChannelUrl());
		if (groupChannel != null) {
			chatListFragment.leaveChannel(groupChannel);
		}

		dialog1.dismiss();
	}
}
