/*
 * Single shared, stateless dialog callback whose every press is passed, with the dialog and button
 * index, to the manage-list adapter's static leave-warning cancel handler.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.DialogInterface;

public final class ChatManageListLeaveWarningStaticListener implements android.content.DialogInterface.OnClickListener {
   public static final ChatManageListLeaveWarningStaticListener INSTANCE;

   static {
      INSTANCE = new ChatManageListLeaveWarningStaticListener();
   }

   private ChatManageListLeaveWarningStaticListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ChatManageListAdapter.onLeaveWarningCancel(dialog, which);
   }
}
