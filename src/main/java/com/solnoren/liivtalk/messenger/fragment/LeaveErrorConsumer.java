/*
 * RxJava Consumer that casts each received value to Throwable and passes it to onLeaveError on the
 * captured ChatListFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class LeaveErrorConsumer implements Consumer {
    private final ChatListFragment fragment;

    public LeaveErrorConsumer(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object error) throws Exception {
        fragment.onLeaveError((Throwable) error);
    }
}
