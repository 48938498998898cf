package com.solnoren.liivtalk.messenger.adapter;

import android.content.DialogInterface;

/**
 * Stateless handler, so one shared INSTANCE is enough. The private constructor prevents other
 * instances, and clicks go to the static ChatListAdapter method.
 */
public final class ChatListLeaveWarningStaticListener implements android.content.DialogInterface.OnClickListener {
   public static final ChatListLeaveWarningStaticListener INSTANCE;

   static {
      ChatListLeaveWarningStaticListener listener = new ChatListLeaveWarningStaticListener();
      INSTANCE = listener;
   }

   private ChatListLeaveWarningStaticListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int n) {
      ChatListAdapter._lambda$showLeaveWarning$0(dialog, n);
   }
}
