package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Function;

public final class WaitTimeoutFunction implements Function {
    private final int maxSeconds;

    public WaitTimeoutFunction(int maxSeconds) {
        this.maxSeconds = maxSeconds;
    }

    @Override
    public final Object apply(Object tick) {
        // Items must be Long; maxSeconds stays fixed for every item.
        return SendbirdManager.errorIfWaitTimedOut(this.maxSeconds, (Long) tick);
    }
}
