package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.solnoren.liivtalk.view.HandMainActivity;

import unnamed.DialogController;

/**
 * Confirm button for this dialog. It dismisses the dialog, resets the activity's dialog state,
 * then raises the bundle event with an empty bundle.
 */
public class ChatUserFragment$40$2 implements DialogInterface.OnClickListener {
    final ChatUserFragment$40 outer;

    ChatUserFragment$40$2(ChatUserFragment$40 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((DialogController) this.outer.this$0.getActivity()).reset();
        ((HandMainActivity) this.outer.this$0.getActivity2()).onBundleEvent("C062204", new Bundle());
    }
}
