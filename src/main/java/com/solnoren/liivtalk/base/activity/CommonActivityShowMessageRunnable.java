package com.solnoren.liivtalk.base.activity;

public class CommonActivityShowMessageRunnable implements Runnable {
   final CommonActivity activity;
   final int type;
   final int kind;
   final String msg;

   CommonActivityShowMessageRunnable(CommonActivity activity, int type, int kind, String msg) {
      this.activity = activity;
      this.type = type;
      this.kind = kind;
      this.msg = msg;
   }

   @Override
   public void run() {
      if (this.activity.dialog != null) {
         this.activity.dialog.showMessage(this.type, this.kind, this.msg);
      }
   }
}
