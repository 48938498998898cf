/*
 * Finishes an emoji tab download. For each model of the tab at mEmojiCurrentPos, it loads a
 * drawable and caches it in EmojiManager under the model's keyword. It then refreshes that page
 * and clears the download button, progress bar and downloading flag. mEmojiCurrentPos must still
 * hold the position set by a download click when this runs.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.messenger.EmojiModel;

import unnamed.DrawableUtil;
import unnamed.EmojiManager;

public class EmojiLoadRunnable implements Runnable {
    final ChatBaseFragment fragment;

    EmojiLoadRunnable(ChatBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        for (EmojiModel emojiModel : EmojiManager.getInstance().getModels(fragment.mEmojiCurrentPos)) {
            Drawable drawable;
            // The defaults image is preferred. Otherwise the first entry of value is used, so
            // value must be non-empty when defaults is empty.
            if (!TextUtils.isEmpty(emojiModel.defaults)) {
                drawable = DrawableUtil.loadDrawable(fragment.getContext(), emojiModel.defaults);
            } else {
                drawable = DrawableUtil.loadDrawable(fragment.getContext(), emojiModel.value.get(0));
            }
            EmojiManager.getInstance().putDrawable(emojiModel.getKeyWord(), drawable);
        }

        // Must run before the reset below, since it reads the same position the loop used.
        fragment.emojiView.setPageAdapterUpdate(fragment.mEmojiCurrentPos);
        fragment.emojiView.setViewDownloadBtn(false);
        fragment.emojiView.setProgressBar(false);
        fragment.setDownloadEmoji(false);
        // No emoji page download pending any more
        fragment.mEmojiCurrentPos = -9999;
    }
}
