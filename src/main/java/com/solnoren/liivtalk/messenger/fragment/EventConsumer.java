/*
 * RxJava Consumer that casts each item to a bus Event and delivers it to onEventReceived on the
 * ChatUserFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import io.reactivex.functions.Consumer;

public final class EventConsumer implements Consumer {
    private final ChatUserFragment fragment;

    public EventConsumer(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object event) throws Exception {
        // An item that is not an Event throws ClassCastException here.
        fragment.onEventReceived((Event) event);
    }
}
