package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Function;

public final class ChannelCountFunction implements Function {
    private final int count;

    public ChannelCountFunction(int i) {
        this.count = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Items must be Long; count stays fixed for every item.
        return SendbirdManager.toChannelCount(this.count, (Long) obj);
    }
}
