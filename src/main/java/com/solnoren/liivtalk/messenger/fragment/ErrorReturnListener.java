/*
 * Dialog click listener that forwards the dialog and button index to onErrorReturnClick on the
 * ChatUserFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public final class ErrorReturnListener implements DialogInterface.OnClickListener {
    private final ChatUserFragment fragment;

    public ErrorReturnListener(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.onErrorReturnClick(dialog, which);
    }
}
