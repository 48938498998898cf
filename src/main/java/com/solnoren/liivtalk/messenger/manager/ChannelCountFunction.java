package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Function;

public final class ChannelCountFunction implements Function {
    private final int maxSeconds;

    public ChannelCountFunction(int maxSeconds) {
        this.maxSeconds = maxSeconds;
    }

    @Override
    public final Object apply(Object tick) {
        // Items must be Long; maxSeconds stays fixed for every item.
        return SendbirdManager.toChannelCount(this.maxSeconds, (Long) tick);
    }
}
