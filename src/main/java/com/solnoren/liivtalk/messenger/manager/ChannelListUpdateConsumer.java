/*
 * Delivers each stream item to the stored manager's onGroupChannelListInfo instance method.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Consumer;

public final class ChannelListUpdateConsumer implements Consumer {
    private final SendbirdManager manager;

    public ChannelListUpdateConsumer(SendbirdManager sendbirdManager) {
        this.manager = sendbirdManager;
    }

    @Override
    public final void accept(Object info) {
        // An item that is not a SendbirdManager.GroupChannelListInfo throws ClassCastException
        // here.
        this.manager.onGroupChannelListInfo((SendbirdManager.GroupChannelListInfo) info);
    }
}
