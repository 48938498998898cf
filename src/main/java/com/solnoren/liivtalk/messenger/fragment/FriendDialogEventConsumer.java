/*
 * RxJava Consumer that casts each item to a bus Event and passes it to onEvent on the
 * ChooseFriendDialogFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import io.reactivex.functions.Consumer;

public final class FriendDialogEventConsumer implements Consumer {
    private final ChooseFriendDialogFragment fragment;

    public FriendDialogEventConsumer(ChooseFriendDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object event) throws Exception {
        fragment.onEvent((Event) event);
    }
}
