package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import unnamed.ChatMessageCache;

public class ChatUserFragmentUserMessageUpdateHandler implements BaseChannel.UpdateUserMessageHandler {
    final ChatUserFragment fragment;

    ChatUserFragmentUserMessageUpdateHandler(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdated(UserMessage message, SendBirdException e) {
        if (e != null) {
            SendbirdManager.showSendBirdError(this.fragment.getContext(), e);
            return;
        }
        ChatMessageCache.updateMessage(this.fragment.getContext(), message.getChannelUrl(), message);
        this.fragment.adapter.updateMessage(message);
    }
}
