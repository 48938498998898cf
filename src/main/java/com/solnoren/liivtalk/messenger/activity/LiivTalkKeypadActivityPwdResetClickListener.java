/*
 * Click listener that asks for confirmation of a password reset in a two-button dialog.
 */
package com.solnoren.liivtalk.messenger.activity;

import android.view.View;

import com.solnoren.liivtalk.R;

public class LiivTalkKeypadActivityPwdResetClickListener implements View.OnClickListener {
final LiivTalkKeypadActivity keypad;

LiivTalkKeypadActivityPwdResetClickListener(LiivTalkKeypadActivity activity) {
  this.keypad = activity;
}

@Override
public void onClick(View view) {
  // Cancel comes before confirm in both labels and listeners; each listener gets this object so it
  // can reach the keypad and its alertDialog.
  this.keypad.showDialogWithButtons(
    this.keypad.getString(R.string.msg_pwd_reset_title), this.keypad.getString(R.string.msg_pwd_reset_content), 
    this.keypad.getString(R.string.cancel), this.keypad.getString(R.string.confirm), new LiivTalkKeypadActivityPwdResetCancelListener(this), 
    new LiivTalkKeypadActivityPwdResetConfirmListener(this));
}
}
