/*
 * Dialog click listener that forwards the dialog and button index to onConfirmClick on the
 * BanUserFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final BanUserFragment fragment;

    public ConfirmClickListener(BanUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.onConfirmClick(dialog, which);
    }
}
