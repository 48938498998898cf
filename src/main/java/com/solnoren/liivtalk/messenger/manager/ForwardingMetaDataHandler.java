/*
 * Relays a metadata result and any error, unchanged, to the wrapped handler given at construction.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;

import java.util.Map;

public class ForwardingMetaDataHandler
        implements BaseChannel.MetaDataHandler {
    final BaseChannel.MetaDataHandler metaDataHandler;
    final SendbirdManager sendbirdManager;

    ForwardingMetaDataHandler(SendbirdManager manager, BaseChannel.MetaDataHandler handler) {
        this.sendbirdManager = manager;
        this.metaDataHandler = handler;
    }

    @Override
    public void onResult(Map<String, String> map, SendBirdException e) {
        // There is no null check here, so the wrapped handler must be non-null or this call throws
        // NullPointerException.
        this.metaDataHandler.onResult(map, e);
    }
}
