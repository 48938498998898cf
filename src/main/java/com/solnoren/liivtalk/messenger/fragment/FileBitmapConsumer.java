/*
 * RxJava Consumer that pairs the Bitmap captured at construction with each FileMessage it receives
 * and passes both to ChatUserFragment.onFileSentWithBitmap.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.graphics.Bitmap;

import com.sendbird.android.FileMessage;

import io.reactivex.functions.Consumer;

public final class FileBitmapConsumer implements Consumer {
    private final ChatUserFragment fragment;
    /**
     * The same Bitmap is passed for every item this consumer accepts.
     */
    private final Bitmap bitmap;

    public FileBitmapConsumer(ChatUserFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void accept(Object message) throws Exception {
        fragment.onFileSentWithBitmap(bitmap, (FileMessage) message);
    }
}
