/*
 * Handles the choice made in the item list that ChatListFragment opens for its "rButton2" toolbar
 * button, turning the row index into a page event or a local update on that fragment. One row
 * depends on company membership: non-members get a cancel/confirm dialog built from two listeners
 * that keep a back reference to this object.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import unnamed.ItemCallback;
import unnamed.FriendListManager;

class ChatListChooseItemListener implements ItemCallback {
	final ChatListFragment chatListFragment;

	ChatListChooseItemListener(ChatListFragment fragment) {
		chatListFragment = fragment;
	}

	@Override
	public void onItemSelected(int which, ItemModel item) {
		// which is the zero-based row of the chosen item. Indexes outside 0 to 4 skip the switch
		// and go straight to the reset.
		switch (which) {
			case 0:
				chatListFragment.onBundleEvent("C049820", null);
				break;

			case 1:
				// Company users go straight to the event through apiController. Others see a
				// prompt whose confirm button fires a different event through
				// ChatListCompanyConfirmListener.
				if (!FriendListManager.getInstance().isCompanyUser()) {
					chatListFragment.showDialog(chatListFragment.getString(R.string.msg_only_company_member_content), chatListFragment.getString(R.string.cancel), chatListFragment.getString(R.string.confirm), new ChatListCancelClickListener(this), new ChatListCompanyConfirmListener(this));
				} else {
					chatListFragment.apiController.onBundleEvent("C049821", null);
				}
				break;

			case 2:
				chatListFragment.onBundleUpdate("Local111111", null);
				break;

			case 3:
				chatListFragment.onBundleEvent("C054585", null);
				break;

			case 4:
				chatListFragment.onBundleEvent("C054666", null);
				break;
		}
		chatListFragment.reset();
	}
}
