package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import unnamed.ChatMessageCache;

/**
 * Background edit result handler.
 */
public class ChatUserFragment$5 implements BaseChannel.UpdateUserMessageHandler {
    final /* synthetic */ ChatUserFragment this$0;

    ChatUserFragment$5(ChatUserFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onUpdated(UserMessage message, SendBirdException e) {
        if (e == null) {
            ChatMessageCache.updateMessage(this.this$0.getContext(), message.getChannelUrl(), message);
        }
    }
}
