/*
 * Dialog click callback that forwards each button press, together with the group channel captured
 * at construction, to the chat list adapter's leave-warning confirm handler.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.DialogInterface;

import com.sendbird.android.GroupChannel;

public final class ChatListLeaveWarningListener implements android.content.DialogInterface.OnClickListener {
   private final ChatListAdapter adapter;

   private final GroupChannel channel;

   public ChatListLeaveWarningListener(ChatListAdapter adapter, GroupChannel channel) {
      this.adapter = adapter;
      this.channel = channel;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      adapter.onLeaveWarningConfirm(this.channel, dialog, which);
   }
}
