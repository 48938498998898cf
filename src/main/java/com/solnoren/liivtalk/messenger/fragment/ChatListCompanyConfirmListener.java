/*
 * Confirm-button listener for the company-member prompt. It dismisses the dialog, then fires its
 * page event on the fragment reached through the stored ChatListChooseItemListener.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

class ChatListCompanyConfirmListener implements DialogInterface.OnClickListener {
	final ChatListChooseItemListener listener;

	ChatListCompanyConfirmListener(ChatListChooseItemListener o) {
		listener = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		listener.chatListFragment.onBundleEvent("C049439", null);
	}
}
