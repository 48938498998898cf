/*
 * Forwards each Throwable, with an int array, to SendbirdManager.onObserverError.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class IntArrayThrowableConsumer implements Consumer {
    /**
     * Held by reference and not copied here, so its owner and onObserverError see one array.
     */
    private final int[] state;

    public IntArrayThrowableConsumer(int[] state) {
        this.state = state;
    }

    @Override
    public final void accept(Object throwable) {
        SendbirdManager.onObserverError(this.state, (Throwable) throwable);
    }
}
