package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import unnamed.ChatMessageCache;

/**
 * Background edit result handler.
 */
public class ChatUserFragmentReplyUpdateHandler implements BaseChannel.UpdateUserMessageHandler {
    final ChatUserFragment fragment;

    ChatUserFragmentReplyUpdateHandler(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdated(UserMessage message, SendBirdException e) {
        if (e == null) {
            ChatMessageCache.updateMessage(this.fragment.getContext(), message.getChannelUrl(), message);
        }
    }
}
