/*
 * Confirm-button handler for the password guide dialog; pressing it only dismisses the dialog it
 * receives and changes no other state.
 */
package com.solnoren.liivtalk.messenger.activity;

import android.content.DialogInterface;

public class LiivTalkKeypadActivityPwdGuideConfirmListener implements DialogInterface.OnClickListener {
final LiivTalkKeypadActivityPwdGuideClickListener parent;

LiivTalkKeypadActivityPwdGuideConfirmListener(LiivTalkKeypadActivityPwdGuideClickListener parent) {
  this.parent = parent;
}

@Override
public void onClick(DialogInterface dialog, int which) {
  dialog.dismiss();
}
}
