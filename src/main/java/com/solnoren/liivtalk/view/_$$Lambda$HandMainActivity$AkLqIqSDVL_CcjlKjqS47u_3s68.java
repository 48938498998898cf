package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

public final class _$$Lambda$HandMainActivity$AkLqIqSDVL_CcjlKjqS47u_3s68 implements DialogInterface.OnClickListener {
    public static final _$$Lambda$HandMainActivity$AkLqIqSDVL_CcjlKjqS47u_3s68 INSTANCE = new _$$Lambda$HandMainActivity$AkLqIqSDVL_CcjlKjqS47u_3s68();

    private _$$Lambda$HandMainActivity$AkLqIqSDVL_CcjlKjqS47u_3s68() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HandMainActivity._lambda$AkLqIqSDVL_CcjlKjqS47u_3s68(dialogInterface, i);
    }
}
