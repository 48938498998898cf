package com.solnoren.liivtalk.view;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import io.reactivex.functions.Consumer;

public final class HandMainActivityEventConsumer implements Consumer {
    private final HandMainActivity activity;
    public HandMainActivityEventConsumer(HandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        HandMainActivity.deliverEvent(this.activity, (Event) value);
    }
}
