package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.FileMessage;
import com.sendbird.android.SendBirdException;

import unnamed.ChatMessageCache;

public class ChatUserFragmentFileMessageUpdateHandler implements BaseChannel.UpdateFileMessageHandler {
    final ChatUserFragment fragment;

    ChatUserFragmentFileMessageUpdateHandler(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdated(FileMessage message, SendBirdException e) {
        if (e != null) {
            SendbirdManager.showSendBirdError(this.fragment.getContext(), e);
            return;
        }
        ChatMessageCache.updateMessage(this.fragment.getContext(), message.getChannelUrl(), message);
        this.fragment.adapter.updateMessage(message);
    }
}
