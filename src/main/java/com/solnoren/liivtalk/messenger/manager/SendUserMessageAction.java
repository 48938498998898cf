/*
 * Passes a group channel, prepared user message params and a send handler, all captured at
 * construction, to SendbirdManager.sendUserMessageWithParams each time the action runs.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessageParams;

import io.reactivex.functions.Action;

public final class SendUserMessageAction implements Action {
    private final GroupChannel channel;
    /**
     * Held by reference, so changes made to the params object after construction still show when
     * run is called.
     */
    private final UserMessageParams params;
    private final BaseChannel.SendUserMessageHandler sendHandler;

    public SendUserMessageAction(GroupChannel groupChannel, UserMessageParams userMessageParams, BaseChannel.SendUserMessageHandler sendUserMessageHandler) {
        this.channel = groupChannel;
        this.params = userMessageParams;
        this.sendHandler = sendUserMessageHandler;
    }

    @Override
    public final void run() {
        // Takes no stream input; each run uses the same three values.
        SendbirdManager.sendUserMessageWithParams(this.channel, this.params, this.sendHandler);
    }
}
