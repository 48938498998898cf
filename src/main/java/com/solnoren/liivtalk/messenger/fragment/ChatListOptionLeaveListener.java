/*
 * Dialog click listener that passes the ChannelModel captured at construction, plus the dialog and
 * button index, to ChatListPopupItemCallback.onLeaveConfirmed.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;

public final class ChatListOptionLeaveListener implements DialogInterface.OnClickListener {
    private final ChatListPopupItemCallback listener;
    /**
     * The channel this confirmation applies to; it is final, so each channel needs its own
     * listener.
     */
    private final ChannelModel model;

    public ChatListOptionLeaveListener(ChatListPopupItemCallback listener, ChannelModel model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.onLeaveConfirmed(model, dialog, which);
    }
}
