/*
 * Completion callback for the channel that ChatListFragment creates after a "Local111111"
 * group-setting response. It hides the progress bar on every outcome. On failure it shows the
 * SendBird error and stops. On success it caches the channel in the manager and opens the room
 * page with the channel's URL and custom type.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import unnamed.DebugLog;

class ChatListCreateChannelHandler implements GroupChannel.GroupChannelCreateHandler {
	final ChatListFragment chatListFragment;

	ChatListCreateChannelHandler(ChatListFragment fragment) {
		chatListFragment = fragment;
	}

	@Override
	public void onResult(GroupChannel groupChannel, SendBirdException e) {
		chatListFragment.dialogController.hideProgressBar();
		if (e != null) {
			SendbirdManager.showSendBirdError(chatListFragment.attachedContext, e);
			return;
		}

		DebugLog.logDebugTagged(ChatListFragment.logTag, "onResult");
		chatListFragment.sendbirdManager.updateChannel(groupChannel);
		chatListFragment.getActivity2().startPageWithAuthCheck("C061997", null, null, ChatUserFragment.makeRequestData(groupChannel.getUrl(), groupChannel.getCustomType(), null));
	}
}
