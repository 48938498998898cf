/*
 * Passes a dialog button click, with the dialog and button index, to the owning chat fragment's
 * onLeaveWarningConfirmed handler.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import android.content.DialogInterface;

public final class LeaveWarningConfirmListener
        implements DialogInterface.OnClickListener {
    private final TotalMenuMessengerChatFragment owner;

    public LeaveWarningConfirmListener(TotalMenuMessengerChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.onLeaveWarningConfirmed(dialog, which);
    }
}
