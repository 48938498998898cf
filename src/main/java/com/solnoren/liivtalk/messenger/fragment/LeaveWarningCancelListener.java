/*
 * Stateless singleton dialog click listener that forwards the dialog and button index to the
 * static ChatListFragment.dismissLeaveWarning.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public final class LeaveWarningCancelListener implements DialogInterface.OnClickListener {
    public static final LeaveWarningCancelListener INSTANCE = new LeaveWarningCancelListener();

    private LeaveWarningCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatListFragment.dismissLeaveWarning(dialog, which);
    }
}
