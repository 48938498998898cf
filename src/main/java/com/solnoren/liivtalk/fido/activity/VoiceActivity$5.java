package com.solnoren.liivtalk.fido.activity;

import android.view.View;

public class VoiceActivity$5 implements View.OnClickListener {
    final VoiceActivity this$0;

    VoiceActivity$5(VoiceActivity paramVoiceActivity) {
        this.this$0 = paramVoiceActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.this$0.cancelAuthenticationIdentify();
        this.this$0.setResult(VoiceActivity.resultCodeCancel);
        this.this$0.finish();
    }
}
