/*
 * ObservableOnSubscribe that passes its captured ChannelModel and the emitter of each new
 * subscription to leaveChannelEmitter on the captured ChatListFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class LeaveSubscriber implements ObservableOnSubscribe {
    private final ChatListFragment fragment;
    private final ChannelModel model;

    public LeaveSubscriber(ChatListFragment fragment, ChannelModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    /**
     * RxJava calls this once per subscriber, so every subscription gets its own emitter but shares
     * the same model.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        fragment.leaveChannelEmitter(model, emitter);
    }
}
