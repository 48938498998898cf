/*
 * Bridges SendBird's leave-channel callback into an RxJava stream by passing the ObservableEmitter
 * and ChannelModel captured at construction, plus the SendBirdException, to the static
 * ChatListFragment.onLeaveResult.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import io.reactivex.ObservableEmitter;

public final class LeaveResultHandler implements GroupChannel.GroupChannelLeaveHandler {
    private final ObservableEmitter emitter;
    /**
     * The channel being left; the callback itself carries only the exception, so this is the only
     * link back to it.
     */
    private final ChannelModel model;

    public LeaveResultHandler(ObservableEmitter emitter, ChannelModel model) {
        this.emitter = emitter;
        this.model = model;
    }

    @Override
    public final void onResult(SendBirdException sendBirdException) {
        ChatListFragment.onLeaveResult(emitter, model, sendBirdException);
    }
}
