/*
 * Stateless singleton dialog click listener that forwards the dialog and button index to the
 * static ChatListFragment.dismissMaxPinWarning.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public final class MaxPinWarningListener implements DialogInterface.OnClickListener {
    public static final MaxPinWarningListener INSTANCE = new MaxPinWarningListener();

    private MaxPinWarningListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatListFragment.dismissMaxPinWarning(dialog, which);
    }
}
