package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

/**
 * Listener that closes its dialog and then raises the same bundle event as
 * ChatUserFragmentCreateRoomCompanyConfirmListener, with a null bundle.
 */
public class ChatUserFragmentCompanyConfirmListener implements DialogInterface.OnClickListener {
    final ChatUserFragment fragment;

    ChatUserFragmentCompanyConfirmListener(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.onBundleEvent("C049439", null);
    }
}
