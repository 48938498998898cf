/*
 * RxJava Consumer that casts each received value to Throwable and passes it to onImageListError on
 * the captured ChatUserFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class ImageListErrorConsumer implements Consumer {
    private final ChatUserFragment fragment;

    public ImageListErrorConsumer(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object error) throws Exception {
        fragment.onImageListError((Throwable) error);
    }
}
