package com.solnoren.liivtalk.view.login;

import android.view.View;

public class CertLogin$10 implements View.OnClickListener {
    final CertLogin login;

    CertLogin$10(CertLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.onBackPressed();
    }
}
