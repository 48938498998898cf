package com.solnoren.liivtalk.fido.activity;

import android.view.View;

public class VoiceActivity$2 implements View.OnClickListener {
   final VoiceActivity this$0;

   VoiceActivity$2(VoiceActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onClick(View view) {
      this.this$0.cancelAuthenticationIdentify();
      this.this$0.finish();
   }
}
