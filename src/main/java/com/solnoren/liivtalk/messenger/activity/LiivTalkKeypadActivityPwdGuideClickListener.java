/*
 * Click listener that opens the keypad's password guide as a one-button dialog whose button only
 * dismisses it.
 */
package com.solnoren.liivtalk.messenger.activity;

import android.view.View;

import com.solnoren.liivtalk.R;

public class LiivTalkKeypadActivityPwdGuideClickListener implements View.OnClickListener {
    final LiivTalkKeypadActivity keypad;

    LiivTalkKeypadActivityPwdGuideClickListener(LiivTalkKeypadActivity activity) {
        this.keypad = activity;
    }

    @Override
    public void onClick(View view) {
        // Title, description and button label are string resources resolved through the keypad
        // activity.
        this.keypad.showConfirmDialog(
                this.keypad.getString(R.string.msg_pwd_guide_title),
                this.keypad.getString(R.string.msg_pwd_guide_desc),
                this.keypad.getString(R.string.confirm),
                new LiivTalkKeypadActivityPwdGuideConfirmListener(this)
        );
    }
}
