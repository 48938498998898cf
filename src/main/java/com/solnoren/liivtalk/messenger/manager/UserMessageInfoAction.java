/*
 * Passes the stored SendbirdManager.UserMessageInfo to SendbirdManager.runUserMessageInfoAction
 * each time the action runs; it holds no manager.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Action;

public final class UserMessageInfoAction implements Action {
    private final SendbirdManager.UserMessageInfo info;

    public UserMessageInfoAction(SendbirdManager.UserMessageInfo userMessageInfo) {
        this.info = userMessageInfo;
    }

    @Override
    public final void run() {
        SendbirdManager.runUserMessageInfoAction(this.info);
    }
}
