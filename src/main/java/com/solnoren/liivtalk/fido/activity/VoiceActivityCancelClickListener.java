package com.solnoren.liivtalk.fido.activity;

import android.view.View;

public class VoiceActivityCancelClickListener implements View.OnClickListener {
    final VoiceActivity activity;

    VoiceActivityCancelClickListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cancelAuthenticationIdentify();
        this.activity.setResult(VoiceActivity.resultCodeCancel);
        this.activity.finish();
    }
}
