package com.solnoren.liivtalk.messenger.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;

import timber.log.Timber;

/**
 * Hands a chat message to another app through the system chooser: the text of a text message, or
 * the address of a file message.
 */
public class DeeplinkSender {
    public static final String ACTION_SHARE = Intent.ACTION_SEND;

    private final Fragment fragment;

    private DeeplinkSender(Fragment fragment) {
        this.fragment = fragment;
    }

    public static DeeplinkSender from(Fragment fragment) {
        return new DeeplinkSender(fragment);
    }

    /** Nothing is sent for a message without text or address, or when no app takes it. */
    public void to(BaseMessage message, String action) {
        if (message == null || fragment.getActivity() == null) {
            return;
        }
        String text = message instanceof FileMessage ? ((FileMessage) message).getUrl() : message.getMessage();
        if (text == null || text.isEmpty()) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            fragment.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            Timber.d("no app to share with: %s", e.getMessage());
        }
    }
}
