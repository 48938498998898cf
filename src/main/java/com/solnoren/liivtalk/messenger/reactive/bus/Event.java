/*
 * A bus event that pairs an EventCode with an optional payload of type T. The one-argument
 * constructor leaves the payload null, and this class never sets name.
 */
package com.solnoren.liivtalk.messenger.reactive.bus;

import android.util.Pair;

import unnamed.EventCodes.EventCode;

public class Event<T> {
    protected String name;
    protected Pair<EventCode, T> event;

    public Event(EventCode code) {
        event = Pair.create(code, null);
    }

    public Event(EventCode code, T data) {
        event = Pair.create(code, data);
    }

    public EventCode getCode() {
        return event.first;
    }

    public T getData() {
        return event.second;
    }
}
