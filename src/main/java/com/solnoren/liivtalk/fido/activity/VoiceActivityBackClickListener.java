package com.solnoren.liivtalk.fido.activity;

import android.view.View;

import unnamed.StringDecoder;

public class VoiceActivityBackClickListener implements View.OnClickListener {
   final VoiceActivity activity;

   VoiceActivityBackClickListener(VoiceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.cancelAuthenticationIdentify();
      if (this.activity.mVoiceMode == (Integer.parseInt(StringDecoder.decodeBytesKeyC(1289211331, -228935790, new byte[]{(byte)-112})) <= 4 ? 3 : 4)) {
         this.activity.setResult(VoiceActivity.resultCodeBack);
      }
      this.activity.finish();
   }
}
