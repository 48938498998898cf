package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

public class HandMainActivity$36$1
  implements DialogInterface.OnClickListener
{
  final HandMainActivity$36 this$1;
  
  HandMainActivity$36$1(HandMainActivity$36 listener)
  {
    this.this$1 = listener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.this$1.activity.exitApp();
  }
}
