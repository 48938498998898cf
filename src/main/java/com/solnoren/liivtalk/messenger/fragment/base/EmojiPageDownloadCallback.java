/*
 * Same flow as EmojiItemDownloadCallback, fixed to page 1. When complete, it hides the download
 * button and refreshes page 1. Otherwise it shows the button over an empty page and installs an
 * EmojiPageDownloadClickListener holding the missing items.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import java.util.ArrayList;

import unnamed.EmojiManager;

public class EmojiPageDownloadCallback implements EmojiManager.EmojiDownloadCallback {
    final ChatBaseFragment fragment;

    EmojiPageDownloadCallback(ChatBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemsReady(final ArrayList<String> reqImageData, boolean isComplet) {
        if (isComplet) {
            fragment.emojiView.setViewDownloadBtn(false);
            fragment.emojiView.setPageAdapterUpdate(1);
        } else {
            fragment.emojiView.setViewDownloadBtn(true);
            fragment.emojiView.setPageAdapterUpdate(new ArrayList<>());
            fragment.emojiView.setDownloadClickLinster(new EmojiPageDownloadClickListener(this, reqImageData));
        }
    }
}
