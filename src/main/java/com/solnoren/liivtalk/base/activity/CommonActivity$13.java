package com.solnoren.liivtalk.base.activity;

public class CommonActivity$13 implements Runnable {
   final CommonActivity this$0;
   final int val$type;
   final int val$kind;
   final String val$msg;

   CommonActivity$13(CommonActivity activity, int type, int kind, String msg) {
      this.this$0 = activity;
      this.val$type = type;
      this.val$kind = kind;
      this.val$msg = msg;
   }

   @Override
   public void run() {
      if (this.this$0.dialog != null) {
         this.this$0.dialog.showMessage(this.val$type, this.val$kind, this.val$msg);
      }
   }
}
