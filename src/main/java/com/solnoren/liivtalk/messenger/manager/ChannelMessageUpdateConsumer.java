/*
 * Hands each stream item, cast to SendbirdManager.GroupChannelInfo, to the stored manager's
 * onGroupChannelInfo instance method.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class ChannelMessageUpdateConsumer implements Consumer {
    private final SendbirdManager manager;

    public ChannelMessageUpdateConsumer(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final void accept(Object info) {
        // A non-null item of another type fails the cast with ClassCastException.
        this.manager.onGroupChannelInfo((SendbirdManager.GroupChannelInfo) info);
    }
}
