/*
 * Relays the result of a SendBird remove-operators request to
 * ChangeOperatorFragment.onRemoveOperatorsResult; unlike the add counterpart, it carries no user
 * list, only the exception.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.SendBirdException;
import com.sendbird.android.handlers.RemoveOperatorsHandler;

public final class RemoveOperatorsResultHandler implements RemoveOperatorsHandler {
    private final ChangeOperatorFragment listener;

    public RemoveOperatorsResultHandler(ChangeOperatorFragment listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(SendBirdException sendBirdException) {
        listener.onRemoveOperatorsResult(sendBirdException);
    }
}
