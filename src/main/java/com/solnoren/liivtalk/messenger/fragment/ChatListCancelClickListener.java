/*
 * Cancel-button listener whose click only dismisses the dialog. ChatListChooseItemListener passes
 * it as the negative choice of its company-member prompt.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

class ChatListCancelClickListener implements DialogInterface.OnClickListener {
	final ChatListChooseItemListener listener;

	ChatListCancelClickListener(ChatListChooseItemListener o) {
		listener = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
