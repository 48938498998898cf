package com.solnoren.liivtalk.view.push;

import android.content.DialogInterface;

class PushMsgActivityCloseClickListener implements DialogInterface.OnClickListener {
  final PushMsgActivity activity;

  PushMsgActivityCloseClickListener(PushMsgActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.activity.finish();
    dialog.dismiss();
  }
}
