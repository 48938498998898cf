/*
 * Passes the stored manager to SendbirdManager.cleanupManager when run; built like ManagerAction,
 * only the target method differs.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Action;

public final class ManagerCleanupAction implements Action {
    private final SendbirdManager manager;

    public ManagerCleanupAction(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final void run() {
        SendbirdManager.cleanupManager(this.manager);
    }
}
