/*
 * Dialog click listener that forwards the dialog and the pressed button index to
 * onBannedAlertClick on the ChatUserFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public final class BannedAlertListener implements DialogInterface.OnClickListener {
    private final ChatUserFragment fragment;

    public BannedAlertListener(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.onBannedAlertClick(dialog, which);
    }
}
