/*
 * Receives the result of a SendBird GroupChannel lookup and passes the message captured at
 * construction, the channel and the exception to ChatUserFragment.onReplyMessageSent.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class ChannelGetHandler implements GroupChannel.GroupChannelGetHandler {
    private final ChatUserFragment fragment;
    /**
     * Held here so the message is still at hand when the lookup answers, since the SendBird
     * callback carries only the channel and the exception.
     */
    private final BaseMessage message;

    public ChannelGetHandler(ChatUserFragment fragment, BaseMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void onResult(GroupChannel groupChannel, SendBirdException sendBirdException) {
        fragment.onReplyMessageSent(message, groupChannel, sendBirdException);
    }
}
