/*
 * RxJava Function that maps each Long item, together with the time captured at construction, to
 * what onReplyClickLoad on the captured ChatUserFragment returns.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Function;

public final class ReplyTimerMapper implements Function {
    private final ChatUserFragment fragment;
    private final long time;

    public ReplyTimerMapper(ChatUserFragment fragment, long time) {
        this.fragment = fragment;
        this.time = time;
    }

    @Override
    public final Object apply(Object tick) throws Exception {
        return fragment.onReplyClickLoad(time, (Long) tick);
    }
}
