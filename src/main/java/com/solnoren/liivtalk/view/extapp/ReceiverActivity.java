package com.solnoren.liivtalk.view.extapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * Trampoline to an outside app (ETCManager: scan app, SSO app launch). The intent it is started with
 * (action and extras set by ETCManager) is handed on to the app that handles that action, and that
 * app's answer goes back to the caller as this activity's result.
 */
public class ReceiverActivity extends Activity {

    static final int RQ_EXTERNAL_APP = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent forward = new Intent(getIntent());
        forward.setComponent(null);
        try {
            startActivityForResult(forward, RQ_EXTERNAL_APP);
        } catch (ActivityNotFoundException | SecurityException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RQ_EXTERNAL_APP) {
            setResult(resultCode, data);
            finish();
        }
    }
}
