/*
 * RxJava Consumer that casts each item to List and passes it to onImageListSent on the
 * ChatUserFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ImageListConsumer implements Consumer {
    private final ChatUserFragment fragment;

    public ImageListConsumer(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object messages) throws Exception {
        fragment.onImageListSent((List) messages);
    }
}
