/*
 * Routes a click on its view to the owning login screen's back-press handling through the held
 * reference.
 */
package com.solnoren.liivtalk.view.login;

import android.view.View;

public class CertLoginBackClickListener implements View.OnClickListener {
    final CertLogin login;

    CertLoginBackClickListener(CertLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.onBackPressed();
    }
}
