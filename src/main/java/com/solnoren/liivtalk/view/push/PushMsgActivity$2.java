package com.solnoren.liivtalk.view.push;

import android.content.DialogInterface;

class PushMsgActivity$2 implements DialogInterface.OnClickListener {
  final PushMsgActivity this$0;

  PushMsgActivity$2(PushMsgActivity paramPushMsgActivity) {
    this.this$0 = paramPushMsgActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    this.this$0.finish();
    paramDialogInterface.dismiss();
  }
}
