/*
 * Holds no state and hands each dialog click, with its dialog and button index, to the fragment
 * class's static dismissLeaveWarning.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import android.content.DialogInterface;

public final class LeaveWarningDismissListener
        implements DialogInterface.OnClickListener {
    /**
     * A single shared instance is enough because the listener keeps no fields.
     */
    public static final LeaveWarningDismissListener INSTANCE = new LeaveWarningDismissListener();

    private LeaveWarningDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TotalMenuMessengerChatFragment.dismissLeaveWarning(dialog, which);
    }
}
