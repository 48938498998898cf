package com.solnoren.liivtalk.messenger.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solnoren.liivtalk.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Dialog-style screen that asks before a chat notice is shared. Its extras are the notice text
 * ("message"), a preview line ("preview"), attachment urls ("attach_url") and links
 * ("title_url_0", "title_url_1" … each {"title","url"}). Confirm hands the text and links to the
 * system share sheet; cancel just closes.
 */
public class ShareAlertDialogActivity extends Activity {

    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String shareText = buildShareText(getIntent().getExtras());
        if (TextUtils.isEmpty(shareText)) {
            finish();
            return;
        }
        alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.share_alert_title)
                .setMessage(shareText)
                .setNegativeButton(R.string.cancel, (dialog, which) -> finish())
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(send, getString(R.string.share_alert_title)));
                    finish();
                })
                .setOnCancelListener(dialog -> finish())
                .show();
    }

    /** The notice text, then the preview, the attachment urls and each "title url" line. */
    static String buildShareText(Bundle extras) {
        if (extras == null) return null;
        StringBuilder text = new StringBuilder();
        appendLine(text, extras.getString("message"));
        appendLine(text, extras.getString("preview"));
        ArrayList<String> attachUrls = extras.getStringArrayList("attach_url");
        if (attachUrls != null) {
            for (String url : attachUrls) appendLine(text, url);
        }
        for (int i = 0; extras.containsKey("title_url_" + i); i++) {
            try {
                JSONObject link = new JSONObject(extras.getString("title_url_" + i));
                appendLine(text, (link.optString("title") + " " + link.optString("url")).trim());
            } catch (JSONException e) {
                // a malformed link is left out
            }
        }
        return text.toString();
    }

    private static void appendLine(StringBuilder text, String line) {
        if (TextUtils.isEmpty(line)) return;
        if (text.length() > 0) text.append('\n');
        text.append(line);
    }
}
