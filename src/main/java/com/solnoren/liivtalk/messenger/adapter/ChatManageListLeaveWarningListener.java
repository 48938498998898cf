/*
 * Dialog click callback for the manage-list screen: it captures an adapter and a group channel,
 * then forwards each button press, with the dialog and button index, to that adapter's
 * leave-warning confirm handler.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.DialogInterface;

import com.sendbird.android.GroupChannel;

public final class ChatManageListLeaveWarningListener implements android.content.DialogInterface.OnClickListener {
   private final ChatManageListAdapter adapter;

   private final GroupChannel channel;

   public ChatManageListLeaveWarningListener(ChatManageListAdapter adapter, GroupChannel channel) {
      this.adapter = adapter;
      this.channel = channel;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      adapter.onLeaveWarningConfirm(this.channel, dialog, which);
   }
}
