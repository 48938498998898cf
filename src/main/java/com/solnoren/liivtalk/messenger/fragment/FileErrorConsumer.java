/*
 * RxJava Consumer that casts each received value to Throwable and passes it to onFileSendError on
 * the ChatUserFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class FileErrorConsumer implements Consumer {
    private final ChatUserFragment fragment;

    public FileErrorConsumer(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object error) throws Exception {
        fragment.onFileSendError((Throwable) error);
    }
}
