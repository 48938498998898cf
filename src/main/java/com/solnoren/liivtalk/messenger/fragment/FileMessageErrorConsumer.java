/*
 * RxJava Consumer that casts each received value to Throwable and passes it to
 * onFileSentWithBitmapError on the captured ChatUserFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class FileMessageErrorConsumer implements Consumer {
    private final ChatUserFragment fragment;

    public FileMessageErrorConsumer(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object error) throws Exception {
        fragment.onFileSentWithBitmapError((Throwable) error);
    }
}
