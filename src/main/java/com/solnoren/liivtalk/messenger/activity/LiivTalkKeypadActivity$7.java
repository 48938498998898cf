package com.solnoren.liivtalk.messenger.activity;

import android.view.View;

import com.solnoren.liivtalk.R;

/**
 * Shows the password guide in a one-button dialog. The keypad state is not changed.
 */
public class LiivTalkKeypadActivity$7 implements View.OnClickListener {
    final LiivTalkKeypadActivity keypad;

    LiivTalkKeypadActivity$7(LiivTalkKeypadActivity activity) {
        this.keypad = activity;
    }

    @Override
    public void onClick(View view) {
        this.keypad.showConfirmDialog(
                this.keypad.getString(R.string.msg_pwd_guide_title),
                this.keypad.getString(R.string.msg_pwd_guide_desc),
                this.keypad.getString(R.string.confirm),
                new LiivTalkKeypadActivity$7$1(this)
        );
    }
}
