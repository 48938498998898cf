package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.UserMessage;

/** A text or link message to forward through ShareProxyActivity. */
public class LinkMessageSendable implements ShareProxyActivity.Sendable {
    private final UserMessage message;

    public LinkMessageSendable(UserMessage message) {
        this.message = message;
    }

    @Override
    public BaseMessage getMessage() {
        return message;
    }
}
