/*
 * Stateless singleton RxJava Consumer that casts each value to Throwable and passes it to the
 * static ChatUserFragment.replyClickErrorHandler.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class ReplyErrorConsumer implements Consumer {
    public static final ReplyErrorConsumer INSTANCE = new ReplyErrorConsumer();

    private ReplyErrorConsumer() {
    }

    @Override
    public final void accept(Object error) throws Exception {
        ChatUserFragment.replyClickErrorHandler((Throwable) error);
    }
}
