/*
 * Receives EmojiManager.fetchItemDownloads results for one tab position. When complete, a non-zero
 * position hides the download button and refreshes that page. When incomplete, a non-zero position
 * shows the button over an empty page. Position 0 never touches the button or page here.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import java.util.ArrayList;

import unnamed.EmojiManager;

public class EmojiItemDownloadCallback implements EmojiManager.EmojiDownloadCallback{
    final EmojiItemSelectedListener parent;
    final int position;

    EmojiItemDownloadCallback(EmojiItemSelectedListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onItemsReady(final ArrayList<String> reqImageData, boolean isComplet) {
        if (isComplet) {
            if (position != 0) {
                parent.fragment.emojiView.setViewDownloadBtn(false);
                parent.fragment.emojiView.setPageAdapterUpdate(position);
            }
        } else {
            if (position != 0) {
                parent.fragment.emojiView.setViewDownloadBtn(true);
                parent.fragment.emojiView.setPageAdapterUpdate(new ArrayList<>());
            }
            // Set for every position, including 0, replacing any earlier listener, so the button
            // always downloads the most recently checked tab's missing items.
            parent.fragment.emojiView.setDownloadClickLinster(new EmojiDownloadClickListener(this, reqImageData));
        }
    }
}
