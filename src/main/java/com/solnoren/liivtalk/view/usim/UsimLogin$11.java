package com.solnoren.liivtalk.view.usim;

import android.view.View;

public class UsimLogin$11 implements android.view.View.OnClickListener
{
    final UsimLogin this$0;

    UsimLogin$11(final UsimLogin login) {

        this$0 = login;
    }

    @Override
    public void onClick(final View view) {
        this$0.onResetConfirmed();
    }
}
