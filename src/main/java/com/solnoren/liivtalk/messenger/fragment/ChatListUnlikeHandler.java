/*
 * Callback for the channel fetch behind the unfavorite action. When the GroupChannel arrives, the
 * cached ChannelModel for its URL is marked not liked and the like-cancel toast is shown. An
 * error, a null channel or an uncached URL ends it silently.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

class ChatListUnlikeHandler implements GroupChannel.GroupChannelGetHandler {
	final ChatListPopupItemCallback popupCallback;

	ChatListUnlikeHandler(ChatListPopupItemCallback o) {
		popupCallback = o;
	}

	@Override
	public void onResult(GroupChannel groupChannel, SendBirdException e) {
		if (e != null || groupChannel == null) {
			return;
		}
		ChannelModel channelModel = popupCallback.chatListFragment.sendbirdManager.getChannelInfo(groupChannel.getUrl());
		if (channelModel != null) {
			channelModel.setNonLike(popupCallback.chatListFragment.attachedContext, groupChannel);
			popupCallback.chatListFragment.likeShowToast(false);
		}
	}
}
