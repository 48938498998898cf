/*
 * Relays the outcome of setting a group channel's push trigger option to the chat controller,
 * passing along the requested push state and the SendBird exception given to the callback.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class ChatPushOptionHandler
        implements GroupChannel.GroupChannelSetMyPushTriggerOptionHandler {
    /**
     * Push state requested when the handler was built, so the callback can report which change it
     * answers.
     */
    private final boolean pushOn;

    private final TotalMenuMessengerChatFragment.TotalMenuMessengerChatFragmentControllerChat owner;

    public ChatPushOptionHandler(TotalMenuMessengerChatFragment.TotalMenuMessengerChatFragmentControllerChat owner, boolean pushOn) {
        this.owner = owner;
        this.pushOn = pushOn;
    }

    @Override
    public final void onResult(SendBirdException exception) {
        owner.onPushOptionResult(pushOn, exception);
    }
}
