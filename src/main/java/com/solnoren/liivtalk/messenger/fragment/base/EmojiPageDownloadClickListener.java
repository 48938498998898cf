/*
 * Download-button handler set by EmojiPageDownloadCallback. A tap on btnDownload passes the
 * missing items to MessengerNavigator.uploadFiles and marks the fragment as downloading. Other ids
 * are ignored.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import android.view.View;

import com.solnoren.liivtalk.R;

import java.util.ArrayList;

import unnamed.MessengerNavigator;

public class EmojiPageDownloadClickListener implements View.OnClickListener {
    final EmojiPageDownloadCallback parent;
    final ArrayList reqImageData;

    EmojiPageDownloadClickListener(EmojiPageDownloadCallback parent, ArrayList reqImageData) {
        this.parent = parent;
        this.reqImageData = reqImageData;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDownload) {
            MessengerNavigator.uploadFiles(parent.fragment.getActivity2(), reqImageData, null);
            // Set to 1 to match the page the callback refreshes, so EmojiLoadRunnable later loads
            // and refreshes page 1.
            parent.fragment.mEmojiCurrentPos = 1;
            parent.fragment.emojiView.setViewDownloadBtn(true);
            parent.fragment.setDownloadEmoji(true);
        }
    }
}
