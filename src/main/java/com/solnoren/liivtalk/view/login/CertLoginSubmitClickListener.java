package com.solnoren.liivtalk.view.login;

import android.view.View;

/**
 * Starts the login flow on the owning login screen when its view is clicked.
 */
public class CertLoginSubmitClickListener implements View.OnClickListener {
    final CertLogin login;

    CertLoginSubmitClickListener(CertLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.startLoginFlow();
    }
}
