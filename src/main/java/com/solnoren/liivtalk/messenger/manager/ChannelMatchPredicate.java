/*
 * Keeps a stream item when SendbirdManager.matchesChannel accepts it against the group channel
 * fixed at construction.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;

import io.reactivex.functions.Predicate;

public final class ChannelMatchPredicate implements Predicate {
    private final GroupChannel channel;

    public ChannelMatchPredicate(GroupChannel groupChannel) {
        this.channel = groupChannel;
    }

    @Override
    public final boolean test(Object tick) {
        // The item goes on uncast, so its type is left to matchesChannel.
        return SendbirdManager.matchesChannel(this.channel, tick);
    }
}
