package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

public class HandMainActivityExitPressListener implements DialogInterface.OnClickListener {
   final HandMainActivity activity;

   HandMainActivityExitPressListener(HandMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.exitApp();
   }
}
