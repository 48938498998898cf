package com.solnoren.liivtalk.messenger.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

/**
 * Shows the terms of one kind, chosen by the TERMS_TYPE extra, with a close button. Opened from a
 * chat notice when the user has not agreed to sharing notices yet.
 */
public class TermsActivity extends Activity {
    public static final String TERMS_TYPE = "terms_type";
    /** Terms for sharing a notice message. */
    public static final String MSG_PALVM = "MSG_PALVM";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        String type = getIntent().getStringExtra(TERMS_TYPE);
        if (!MSG_PALVM.equals(type)) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_terms_title)).setText(R.string.terms_msg_palvm_title);
        ((TextView) findViewById(R.id.tv_terms_content)).setText(R.string.terms_msg_palvm_content);
        findViewById(R.id.btn_terms_close).setOnClickListener(v -> finish());
    }
}
