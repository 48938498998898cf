/*
 * Opens the send-date registration dialog for one message, with the date and text fixed when the
 * listener is built, and ignores clicks on deleted messages. The adapter's contextProvider must be
 * a ChatUserFragment, or the cast throws ClassCastException.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.view.View;

import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;

public class SendDateClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final boolean isMsgDelete;
    final String date;
    final String msg;

    SendDateClickListener(ChatMessageAdapter adapter, boolean isMsgDelete, String date, String msg) {
        this.adapter = adapter;
        this.isMsgDelete = isMsgDelete;
        this.date = date;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        if (isMsgDelete)
            return;

        ((ChatUserFragment)adapter.contextProvider).showSendDateRegDialog(date, msg);
    }
}
