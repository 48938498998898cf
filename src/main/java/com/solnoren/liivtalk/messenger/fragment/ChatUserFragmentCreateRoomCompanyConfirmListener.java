package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Listener passed second to the company-only prompt.
 */
public class ChatUserFragmentCreateRoomCompanyConfirmListener implements DialogInterface.OnClickListener {
    final ChatUserFragmentCreateRoomMenuCallback menuCallback;

    ChatUserFragmentCreateRoomCompanyConfirmListener(ChatUserFragmentCreateRoomMenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismiss first, then raise the bundle event with a null bundle.
        dialog.dismiss();
        this.menuCallback.fragment.onBundleEvent("C049439", null);
    }
}
