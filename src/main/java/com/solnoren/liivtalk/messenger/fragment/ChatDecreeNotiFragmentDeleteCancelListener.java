/*
 * Dismisses the dialog it is attached to and does nothing else, leaving the notice list unchanged.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatDecreeNotiFragmentDeleteCancelListener implements DialogInterface.OnClickListener {
   final ChatDecreeNotiFragment fragment;

   ChatDecreeNotiFragmentDeleteCancelListener(ChatDecreeNotiFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
