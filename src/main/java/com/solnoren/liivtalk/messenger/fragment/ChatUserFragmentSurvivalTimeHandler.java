package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import timber.log.Timber;

/**
 * Result of updating the channel's message survival time.
 */
public class ChatUserFragmentSurvivalTimeHandler implements GroupChannel.GroupChannelUpdateHandler {
    final ChatUserFragment fragment;

    ChatUserFragmentSurvivalTimeHandler(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(GroupChannel groupChannel, SendBirdException e) {
        // A failure is only logged. Nothing is shown to the user.
        if (e != null) {
            Timber.d("groupChannel updateSurvivalTime : " + e.getMessage());
            return;
        }
        Timber.d("groupChannel updateSurvivalTime : " + groupChannel.getMessageSurvivalSeconds());
    }
}
