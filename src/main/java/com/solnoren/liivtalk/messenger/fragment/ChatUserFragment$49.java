package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import unnamed.ChatMessageCache;

/**
 * Result handler for editing a user message.
 */
public class ChatUserFragment$49 implements BaseChannel.UpdateUserMessageHandler {
    final /* synthetic */ ChatUserFragment this$0;

    ChatUserFragment$49(ChatUserFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onUpdated(UserMessage message, SendBirdException e) {
        // On error, neither the cache nor the adapter is touched.
        if (e != null) {
            SendbirdManager.showSendBirdError(this.this$0.getContext(), e);
            return;
        }
        // The local cache is updated before the visible list so both hold the edited message.
        ChatMessageCache.updateMessage(this.this$0.getContext(), message.getChannelUrl(), message);
        this.this$0.adapter.updateMessage(message);
    }
}
