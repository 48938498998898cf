/*
 * Dialog click listener that passes the GroupChannel captured at construction, plus the dialog and
 * button index, to ChatListFragment.onLeaveWarningConfirmed.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

import com.sendbird.android.GroupChannel;

public final class LeaveWarningConfirmListener implements DialogInterface.OnClickListener {
    private final ChatListFragment fragment;
    /**
     * Fixed per listener, so the confirmation always refers to the channel the warning was built
     * for.
     */
    private final GroupChannel channel;

    public LeaveWarningConfirmListener(ChatListFragment fragment, GroupChannel channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.onLeaveWarningConfirmed(channel, dialog, which);
    }
}
