package com.solnoren.liivtalk.view;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import io.reactivex.functions.Consumer;

public final class _$$Lambda$Intro$IoOLFGmx8y__dwJ7QojQEnPSfRY implements Consumer {
    private final Intro f$0;
    public _$$Lambda$Intro$IoOLFGmx8y__dwJ7QojQEnPSfRY(Intro intro) {
        this.f$0 = intro;
    }

    @Override
    public final void accept(Object value) {
        Intro._lambda$IoOLFGmx8y__dwJ7QojQEnPSfRY(this.f$0, (Event) value);
    }
}
