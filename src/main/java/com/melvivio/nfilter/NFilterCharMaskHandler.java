/*
 * Masks the most recently typed character. On message 100 it swaps the last character of the top
 * layout's edit text for a bullet and puts the cursor back at the end. Every message, including
 * 100, is then passed to the base Handler.
 */
package com.melvivio.nfilter;

import android.os.Handler;
import android.os.Message;

final class NFilterCharMaskHandler
extends Handler {
    private NFilterChar host;

    NFilterCharMaskHandler(NFilterChar host) {
        this.host = host;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 100) {
            try {
                if (host.topLayout._editText.getText().length() != 0) {
                    String text = host.topLayout._editText.getText().toString();
                    // The non-zero length check keeps length - 1 from going negative. For example,
                    // "ab" becomes "a" and then "a•".
                    StringBuilder stringBuilder = new StringBuilder(text.substring(0, text.length() - 1));
                    stringBuilder.append(Character.toString('\u2022'));
                    text = stringBuilder.toString();
                    host.topLayout._editText.setText(text);
                    // setText moves the cursor, so it is placed after the new last character
                    // again.
                    host.topLayout._editText.setSelection(text.length());
                }
            }
            catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }
        }
        super.handleMessage(message);
    }
}
