/*
 * Confirm button for the no-match search dialog. It resets the search field, clears the adapter's
 * keyword and redraws the list before dismissing.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatDecreeNotiFragmentNoResultConfirmListener implements DialogInterface.OnClickListener {
   final ChatDecreeNotiFragmentSearchCallback callback;

   ChatDecreeNotiFragmentNoResultConfirmListener(ChatDecreeNotiFragmentSearchCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.callback.fragment.searchView.setInitSearchEditText();
      this.callback.fragment.adapter.setSearchKeyword("");
      this.callback.fragment.adapter.notifyDataSetChanged();
      dialog.dismiss();
   }
}
