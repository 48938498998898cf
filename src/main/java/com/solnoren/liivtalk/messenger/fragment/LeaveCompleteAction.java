/*
 * RxJava Action whose run calls onLeaveComplete on the ChatListFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Action;

public final class LeaveCompleteAction implements Action {
    private final ChatListFragment fragment;

    public LeaveCompleteAction(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() throws Exception {
        fragment.onLeaveComplete();
    }
}
