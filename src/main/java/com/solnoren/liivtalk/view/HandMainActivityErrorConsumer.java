package com.solnoren.liivtalk.view;

import io.reactivex.functions.Consumer;

public final class HandMainActivityErrorConsumer implements Consumer {
    public static final HandMainActivityErrorConsumer INSTANCE = new HandMainActivityErrorConsumer();

    private HandMainActivityErrorConsumer() {
    }

    @Override
    public final void accept(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
