/*
 * Stateless singleton RxJava Function that casts each item to Event and returns the result of the
 * static ChatUserFragment.flatMapOnMainThread unchanged.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import io.reactivex.functions.Function;

public final class EventMapper implements Function {
    public static final EventMapper INSTANCE = new EventMapper();

    private EventMapper() {
    }

    @Override
    public final Object apply(Object event) throws Exception {
        return ChatUserFragment.flatMapOnMainThread((Event) event);
    }
}
