package com.solnoren.liivtalk.fido.activity;

import android.view.View;

import unnamed.StringDecoder;

public class VoiceActivity$4 implements View.OnClickListener {
   final VoiceActivity this$0;

   VoiceActivity$4(VoiceActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onClick(View view) {
      this.this$0.cancelAuthenticationIdentify();
      if (this.this$0.mVoiceMode == (Integer.parseInt(StringDecoder.decodeBytesKeyC(1289211331, -228935790, new byte[]{(byte)-112})) <= 4 ? 3 : 4)) {
         this.this$0.setResult(VoiceActivity.resultCodeBack);
      }
      this.this$0.finish();
   }
}
