/*
 * Stateless dialog callback shared through a single instance; each press goes to the chat list
 * adapter's static leave-warning cancel handler, so it holds no adapter reference.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.DialogInterface;

public final class ChatListLeaveWarningStaticListener implements android.content.DialogInterface.OnClickListener {
   public static final ChatListLeaveWarningStaticListener INSTANCE;

   static {
      INSTANCE = new ChatListLeaveWarningStaticListener();
   }

   private ChatListLeaveWarningStaticListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ChatListAdapter.onLeaveWarningCancel(dialog, which);
   }
}
