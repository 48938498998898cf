/*
 * RxJava Consumer that passes each item, uncast, to onLeaveNext on the ChatListFragment captured
 * at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

public final class LeaveNextConsumer implements Consumer {
    private final ChatListFragment fragment;

    public LeaveNextConsumer(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object groupChannel) throws Exception {
        fragment.onLeaveNext(groupChannel);
    }
}
