package com.solnoren.liivtalk.messenger.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the password reset dialog. It only dismisses alertDialog, and the keypad stays
 * open.
 */
public class LiivTalkKeypadActivity$6$1 implements DialogInterface.OnClickListener {
final LiivTalkKeypadActivity$6 parent;

LiivTalkKeypadActivity$6$1(LiivTalkKeypadActivity$6 parent) {
  this.parent = parent;
}

@Override
public void onClick(DialogInterface dialog, int which) {
  ((LiivTalkKeypadActivity)this.parent.keypad).alertDialog.dismiss();
}
}
