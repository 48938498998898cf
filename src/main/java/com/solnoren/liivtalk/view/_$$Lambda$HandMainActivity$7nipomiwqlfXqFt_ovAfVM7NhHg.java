package com.solnoren.liivtalk.view;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$HandMainActivity$7nipomiwqlfXqFt_ovAfVM7NhHg implements Consumer {
    private final HandMainActivity f$0;
    public _$$Lambda$HandMainActivity$7nipomiwqlfXqFt_ovAfVM7NhHg(HandMainActivity handMainActivity) {
        this.f$0 = handMainActivity;
    }

    @Override
    public final void accept(Object value) {
        HandMainActivity._lambda$7nipomiwqlfXqFt_ovAfVM7NhHg(this.f$0, (Event) value);
    }
}
