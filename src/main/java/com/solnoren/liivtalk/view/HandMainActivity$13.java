package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

public class HandMainActivity$13 implements DialogInterface.OnClickListener {
   final HandMainActivity this$0;

   HandMainActivity$13(HandMainActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.this$0.exitApp();
   }
}
