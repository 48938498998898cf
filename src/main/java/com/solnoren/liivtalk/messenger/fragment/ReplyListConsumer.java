/*
 * RxJava Consumer that casts each item to List and passes it to onReplyListLoaded on the
 * ChatUserFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ReplyListConsumer implements Consumer {
    private final ChatUserFragment fragment;

    public ReplyListConsumer(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object messages) throws Exception {
        fragment.onReplyListLoaded((List) messages);
    }
}
