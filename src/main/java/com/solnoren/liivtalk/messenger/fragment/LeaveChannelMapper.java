/*
 * RxJava Function that casts each item to ChannelModel and returns the value createLeaveObservable
 * on the captured ChatListFragment builds for it.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;

import io.reactivex.functions.Function;

public final class LeaveChannelMapper implements Function {
    private final ChatListFragment fragment;

    public LeaveChannelMapper(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object channel) throws Exception {
        return fragment.createLeaveObservable((ChannelModel) channel);
    }
}
