/*
 * Completes the update-metadata step of saving a notice, mirroring the create case. It hides
 * progress on the originating screen context, then forwards the updated map and any error to the
 * caller's handler.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;

import java.util.Map;

public class NoticeUpdateMetaDataHandler
        implements BaseChannel.MetaDataHandler {
    final NoticeUpdateHandler updateHandler;

    NoticeUpdateMetaDataHandler(NoticeUpdateHandler updateHandler) {
        this.updateHandler = updateHandler;
    }

    @Override
    public void onResult(Map<String, String> map, SendBirdException e) {
        this.updateHandler.noticeHandler.provider.getGphManager().hideProgress();
        this.updateHandler.noticeHandler.metaDataHandler.onResult(map, e);
    }
}
