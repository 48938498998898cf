/*
 * Cancel-button handler for the password reset dialog.
 */
package com.solnoren.liivtalk.messenger.activity;

import android.content.DialogInterface;

public class LiivTalkKeypadActivityPwdResetCancelListener implements DialogInterface.OnClickListener {
final LiivTalkKeypadActivityPwdResetClickListener parent;

LiivTalkKeypadActivityPwdResetCancelListener(LiivTalkKeypadActivityPwdResetClickListener parent) {
  this.parent = parent;
}

@Override
public void onClick(DialogInterface dialog, int which) {
  // Dismisses the dialog stored in the keypad's alertDialog field rather than the dialog argument,
  // reaching the keypad through the parent click listener.
  this.parent.keypad.alertDialog.dismiss();
}
}
