package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.solnoren.liivtalk.view.HandMainActivity;

import unnamed.DialogController;

/**
 * Confirm button for the company-only dialog. It dismisses the dialog, resets the activity's
 * dialog state, then raises the bundle event with an empty bundle.
 */
public class ChatUserFragment$39$2 implements DialogInterface.OnClickListener {
    final ChatUserFragment$39 outer;

    ChatUserFragment$39$2(ChatUserFragment$39 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((DialogController) this.outer.fragment.getActivity()).reset();
        ((HandMainActivity) this.outer.fragment.getActivity2()).onBundleEvent("C062204", new Bundle());
    }
}
