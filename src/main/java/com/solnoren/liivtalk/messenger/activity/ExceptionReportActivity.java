/*
 * Shows the text passed in the "error" extra in a single TextView.
 */
package com.solnoren.liivtalk.messenger.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

public class ExceptionReportActivity extends Activity {

    private TextView messageView;
    private String errorMessage = "";

    private void displayError() {
        Bundle b = getIntent().getExtras();
        errorMessage = b.getString("error");
        messageView.setText(errorMessage);
    }

    private void bindViews() {
        messageView = (TextView) findViewById(R.id.tviMessage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception_report);
        // This must run before displayError, which writes into messageView and would otherwise hit
        // a null view.
        bindViews();
        displayError();
    }
}
