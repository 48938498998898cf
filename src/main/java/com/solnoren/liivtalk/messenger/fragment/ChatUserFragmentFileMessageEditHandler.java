package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.FileMessage;
import com.sendbird.android.SendBirdException;

import unnamed.ChatMessageCache;

/**
 * Result handler for editing a file message.
 */
public class ChatUserFragmentFileMessageEditHandler implements BaseChannel.UpdateFileMessageHandler {
    final ChatUserFragment fragment;

    ChatUserFragmentFileMessageEditHandler(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdated(FileMessage message, SendBirdException e) {
        // On error, neither the cache nor the adapter is touched.
        if (e != null) {
            SendbirdManager.showSendBirdError(this.fragment.getContext(), e);
            return;
        }
        // The local cache is updated before the visible list so both hold the edited message.
        ChatMessageCache.updateMessage(this.fragment.getContext(), message.getChannelUrl(), message);
        this.fragment.adapter.updateMessage(message);
    }
}
