/*
 * Dialog click listener that forwards the dialog and button index to onSendBirdExceptionConfirm on
 * the ChatUserFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public final class SendBirdErrorDialogListener implements DialogInterface.OnClickListener {
    private final ChatUserFragment fragment;

    public SendBirdErrorDialogListener(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.onSendBirdExceptionConfirm(dialog, which);
    }
}
