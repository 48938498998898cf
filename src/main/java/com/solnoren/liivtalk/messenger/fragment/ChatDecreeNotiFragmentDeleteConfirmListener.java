/*
 * Confirm button handler for deleting one notice. On click it dismisses the dialog and sends the
 * same delete request as the confirm handler in ChatDecreeNotiFragment.onMessageDismissed. The
 * position given at construction picks the row's pushId and pushLc from the fragment's
 * viewTypePushInfoList and is sent as itemIndex, so the CLEAR reply handled in restoreState
 * removes that same row.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.solnoren.liivtalk.messenger.model.messenger.ViewTypePushInfo;

import unnamed.FriendListManager;
import unnamed.UrlParamUtil;

public class ChatDecreeNotiFragmentDeleteConfirmListener implements DialogInterface.OnClickListener {
   final ChatDecreeNotiFragment fragment;
   final int position;

   ChatDecreeNotiFragmentDeleteConfirmListener(ChatDecreeNotiFragment fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      Bundle bundle = new Bundle();
      bundle.putString("delType", "1");
      bundle.putString("delTargetCd", "03");
      bundle.putString("QAction", "807425");
      ViewTypePushInfo info = this.fragment.viewTypePushInfoList.get(this.position);
      bundle.putString("pushId", info.getPushId());
      bundle.putString("pushLc", info.getPushLc());
      bundle.putString("itemIndex", "" + this.position);
      bundle.putString("TARGET_PAGE", "CLEAR");
      bundle.putString("kbPin", FriendListManager.getInstance().getMyUser().getMberID());
      this.fragment.getActivity2().updatePage("C058858", UrlParamUtil.bundleToQuery(bundle), bundle);
   }
}
