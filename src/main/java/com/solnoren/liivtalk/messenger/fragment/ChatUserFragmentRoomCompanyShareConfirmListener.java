package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.solnoren.liivtalk.view.HandMainActivity;

import unnamed.DialogController;

/**
 * Confirm button for the company-only dialog. It dismisses the dialog, resets the activity's
 * dialog state, then raises the bundle event with an empty bundle.
 */
public class ChatUserFragmentRoomCompanyShareConfirmListener implements DialogInterface.OnClickListener {
    final ChatUserFragmentRoomCompanyShareCallback shareCallback;

    ChatUserFragmentRoomCompanyShareConfirmListener(ChatUserFragmentRoomCompanyShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((DialogController) this.shareCallback.fragment.getActivity()).reset();
        ((HandMainActivity) this.shareCallback.fragment.getActivity2()).onBundleEvent("C062204", new Bundle());
    }
}
