/*
 * RxJava Action whose run passes the long time captured at construction to onReplyItemFound on the
 * captured ChatUserFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Action;

public final class ReplyClickAction implements Action {
    private final ChatUserFragment fragment;
    private final long time;

    public ReplyClickAction(ChatUserFragment fragment, long time) {
        this.fragment = fragment;
        this.time = time;
    }

    @Override
    public final void run() throws Exception {
        fragment.onReplyItemFound(time);
    }
}
