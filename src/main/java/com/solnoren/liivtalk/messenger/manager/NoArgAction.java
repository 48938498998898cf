/*
 * Calls SendbirdManager.runNoArg on each run; holds no state and is shared through INSTANCE.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Action;

public final class NoArgAction implements Action {
    public static final NoArgAction INSTANCE = new NoArgAction();
    private NoArgAction() {}

    @Override
    public final void run() {
        SendbirdManager.runNoArg();
    }
}
