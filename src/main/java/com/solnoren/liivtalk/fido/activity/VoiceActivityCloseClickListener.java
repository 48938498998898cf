package com.solnoren.liivtalk.fido.activity;

import android.view.View;

public class VoiceActivityCloseClickListener implements View.OnClickListener {
   final VoiceActivity activity;

   VoiceActivityCloseClickListener(VoiceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.cancelAuthenticationIdentify();
      this.activity.finish();
   }
}
