package com.solnoren.liivtalk.view.login;

import android.view.View;

public class CertLogin$8 implements View.OnClickListener {
    final CertLogin login;

    CertLogin$8(CertLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.startLoginFlow();
    }
}
