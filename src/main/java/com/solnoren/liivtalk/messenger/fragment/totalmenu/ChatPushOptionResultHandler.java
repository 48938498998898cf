/*
 * Carries a push-on flag into SendBird's push-trigger callback and hands it, with the callback's
 * exception argument, to the owning controller's onPushOptionResult.
 */
package com.solnoren.liivtalk.messenger.fragment.totalmenu;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

public final class ChatPushOptionResultHandler
        implements GroupChannel.GroupChannelSetMyPushTriggerOptionHandler {

    /**
     * Fixed at construction; tells the controller which push state the finished request was trying
     * to apply.
     */
    private final boolean pushOn;
    private final TotalMenuMessengerChatFragment.TotalMenuMessengerChatFragmentControllerChat owner;

    public ChatPushOptionResultHandler(TotalMenuMessengerChatFragment.TotalMenuMessengerChatFragmentControllerChat owner, boolean pushOn) {
        this.owner = owner;
        this.pushOn = pushOn;
    }

    @Override
    public final void onResult(SendBirdException exception) {
        owner.onPushOptionResult(pushOn, exception);
    }
}
