/*
 * Stateless singleton dialog click listener that forwards the dialog and button index of each
 * click to the static BanUserFragment.onCancelClick.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BanUserFragment.onCancelClick(dialog, which);
    }
}
