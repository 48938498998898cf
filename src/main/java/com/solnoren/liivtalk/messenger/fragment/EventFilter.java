/*
 * RxJava Predicate whose test result is exactly the boolean that isEventVisible on the captured
 * ChatUserFragment returns for the item cast to Event.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import io.reactivex.functions.Predicate;

public final class EventFilter implements Predicate {
    private final ChatUserFragment fragment;

    public EventFilter(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        return fragment.isEventVisible((Event) obj);
    }
}
