package com.solnoren.liivtalk.view;

import com.solnoren.liivtalk.messenger.reactive.bus.Event;

import io.reactivex.functions.Consumer;

public final class IntroEventConsumer implements Consumer {
    private final Intro intro;
    public IntroEventConsumer(Intro intro) {
        this.intro = intro;
    }

    @Override
    public final void accept(Object value) {
        Intro.deliverChatEvent(this.intro, (Event) value);
    }
}
