/*
 * Calls SendbirdManager.runManagerAction with the manager captured at construction each time it
 * runs; it takes no input from the stream.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Action;

public final class ManagerAction implements Action {
    private final SendbirdManager manager;

    public ManagerAction(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final void run() {
        SendbirdManager.runManagerAction(this.manager);
    }
}
