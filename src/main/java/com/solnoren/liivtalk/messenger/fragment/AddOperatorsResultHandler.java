/*
 * Relays the result of a SendBird add-operators request to
 * ChangeOperatorFragment.onAddOperatorsResult, together with the user list captured at
 * construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.SendBirdException;
import com.sendbird.android.handlers.AddOperatorsHandler;

import java.util.List;

public final class AddOperatorsResultHandler implements AddOperatorsHandler {
    private final ChangeOperatorFragment listener;
    /**
     * Raw list kept unchanged so the callback can report which users the request covered, since
     * the SendBird callback itself only carries the exception.
     */
    private final List users;

    public AddOperatorsResultHandler(ChangeOperatorFragment listener, List users) {
        this.listener = listener;
        this.users = users;
    }

    @Override
    public final void onResult(SendBirdException sendBirdException) {
        listener.onAddOperatorsResult(users, sendBirdException);
    }
}
