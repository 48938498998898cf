/*
 * Download-button handler installed by EmojiItemDownloadCallback when a tab's emoji are
 * incomplete. A tap passes the missing items to MessengerNavigator.uploadFiles, records the tab
 * position in mEmojiCurrentPos and marks the fragment as downloading. EmojiLoadRunnable later
 * reads that position and resets it.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import android.view.View;

import com.solnoren.liivtalk.R;

import java.util.ArrayList;

import unnamed.MessengerNavigator;

public class EmojiDownloadClickListener implements View.OnClickListener {
    final EmojiItemDownloadCallback callback;
    final ArrayList reqImageData;

    EmojiDownloadClickListener(EmojiItemDownloadCallback callback, ArrayList reqImageData) {
        this.callback = callback;
        this.reqImageData = reqImageData;
    }

    @Override
    public void onClick(View v) {
        // Taps on any other view id are ignored.
        if (v.getId() == R.id.btnDownload) {
            MessengerNavigator.uploadFiles(callback.parent.fragment.getActivity2(), reqImageData, null);
            callback.parent.fragment.mEmojiCurrentPos = callback.position;
            callback.parent.fragment.emojiView.setViewDownloadBtn(true);
            callback.parent.fragment.setDownloadEmoji(true);
        }
    }
}
