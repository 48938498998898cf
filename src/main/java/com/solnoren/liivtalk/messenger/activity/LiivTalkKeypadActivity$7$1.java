package com.solnoren.liivtalk.messenger.activity;

import android.content.DialogInterface;

/**
 * Only button of the password guide dialog. It closes that dialog and nothing else.
 */
public class LiivTalkKeypadActivity$7$1 implements DialogInterface.OnClickListener {
final LiivTalkKeypadActivity$7 parent;

LiivTalkKeypadActivity$7$1(LiivTalkKeypadActivity$7 parent) {
  this.parent = parent;
}

@Override
public void onClick(DialogInterface dialog, int which) {
  dialog.dismiss();
}
}
