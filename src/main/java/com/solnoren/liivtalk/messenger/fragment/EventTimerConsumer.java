/*
 * RxJava Consumer that passes the PendingMessageHolder and Event captured at construction,
 * together with each Long item it receives, to ChatUserFragment.onDelayedFetch.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import io.reactivex.functions.Consumer;

import unnamed.EventCodes;

public final class EventTimerConsumer implements Consumer {
    private final ChatUserFragment fragment;
    /**
     * Only the reference is fixed at construction; later changes inside the holder object are
     * still visible when the consumer runs.
     */
    private final EventCodes.PendingMessageHolder eventCode;
    private final Event event;

    public EventTimerConsumer(ChatUserFragment fragment, EventCodes.PendingMessageHolder eventCode, Event event) {
        this.fragment = fragment;
        this.eventCode = eventCode;
        this.event = event;
    }

    @Override
    public final void accept(Object tick) throws Exception {
        // The item is cast to Long, so anything other than a Long or null throws
        // ClassCastException.
        fragment.onDelayedFetch(eventCode, event, (Long) tick);
    }
}
