/*
 * Handles the result of saving a notice to the channel, then writes the notice metadata. It checks
 * that the channel data contains the record held in the manager's noticeJson. It then updates the
 * metadata if an earlier notice value exists, or creates it otherwise. The follow-up handlers hide
 * progress and report to the caller.
 */
package com.solnoren.liivtalk.messenger.manager;

import android.text.TextUtils;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import java.util.Map;

public class NoticeUpdateHandler
        implements GroupChannel.GroupChannelUpdateHandler {
    final Map map;
    final Map newMap;
    final NoticeMetaDataHandler noticeHandler;

    NoticeUpdateHandler(NoticeMetaDataHandler noticeHandler, Map map, Map newMap) {
        this.noticeHandler = noticeHandler;
        this.map = map;
        this.newMap = newMap;
    }

    @Override
    public void onResult(GroupChannel channel, SendBirdException e) {
        if (e != null) {
            // On error the originally fetched metadata map is returned, not null, and progress is
            // not hidden here.
            this.noticeHandler.metaDataHandler.onResult(this.map, e);
        } else {
            Map oldMap = this.map;
            String notice;
            // A null earlier map counts as having no existing notice, which leads to
            // createMetaData.
            if (oldMap != null) {
                notice = (String) oldMap.get("notice");
            } else {
                notice = null;
            }

            // Meta data is only written when the channel data holds the new notice
            if (!channel.getData().contains(this.noticeHandler.sendbirdManager.noticeJson.toString())) {
                // In this branch only progress is hidden; the caller's handler is never called.
                this.noticeHandler.provider.getGphManager().hideProgress();
            } else if (!TextUtils.isEmpty(notice)) {
                channel.updateMetaData(this.newMap, new NoticeUpdateMetaDataHandler(this));
            } else {
                channel.createMetaData(this.newMap, new NoticeCreateMetaDataHandler(this));
            }
        }

    }
}
