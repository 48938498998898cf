/*
 * Runs after a connection attempt and hides the screen's progress indicator. It then either
 * reports the error to the metadata handler with a null map, or asks the manager to fetch the
 * channel's metadata. That fetch receives the same screen context and handler, so the result
 * reaches the original caller.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import unnamed.ChatScreenContext;

public class ProviderConnectionCallback
        implements SendbirdManager.$ConnectionCallback {
    final BaseChannel.MetaDataHandler metaDataHandler;
    final GroupChannel groupChannel;
    final ChatScreenContext provider;
    final SendbirdManager sendbirdManager;

    ProviderConnectionCallback(SendbirdManager manager, ChatScreenContext provider, BaseChannel.MetaDataHandler handler,
                               GroupChannel channel) {
        this.sendbirdManager = manager;
        this.provider = provider;
        this.metaDataHandler = handler;
        this.groupChannel = channel;
    }

    @Override
    public void callback(SendBirdException e) {
        // Hidden on both paths, before the branch is chosen.
        this.provider.getGphManager().hideProgress();
        if (e != null) {
            this.metaDataHandler.onResult(null, e);
        } else {
            this.sendbirdManager.getChannelMetaData(this.provider, this.groupChannel, this.metaDataHandler);
        }
    }
}
