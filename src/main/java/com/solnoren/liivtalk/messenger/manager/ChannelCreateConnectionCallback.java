/*
 * Runs when a connection attempt finishes. On failure it reports the error with a null channel,
 * but only if a create handler was given. On success it creates a group channel from the stored
 * user ID list, passing isP2p as the distinct flag.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.List;

public final class ChannelCreateConnectionCallback
        implements SendbirdManager.$ConnectionCallback {
    final boolean isP2p;
    final GroupChannel.GroupChannelCreateHandler handler;
    final List realList;

    ChannelCreateConnectionCallback(GroupChannel.GroupChannelCreateHandler handler, List realList, boolean isP2p) {
        this.handler = handler;
        this.realList = realList;
        this.isP2p = isP2p;
    }

    @Override
    public void callback(SendBirdException e) {
        if(e != null) {
            if(this.handler != null) {
                this.handler.onResult(null, e);
            }
        } else {
            // The four empty strings fill the remaining channel fields. The handler is passed on
            // even when it is null.
            GroupChannel.createChannelWithUserIds(this.realList, this.isP2p, "", "", "", "", this.handler);
        }

    }
}
