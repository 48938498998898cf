/*
 * Holds per-channel metadata (channel URL, load timestamp, oldest message timestamp and log
 * token), and its toString prints all four values.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import com.solnoren.liivtalk.messenger.model.base.BaseModel;

public class DBChannelMetaModel extends BaseModel {
    public String channelUrl;
    public long loadTimeStamp;
    /**
     * Starts at Long.MAX_VALUE, above any real timestamp, until a value is assigned.
     */
    public long oldestMsgTimeStamp = Long.MAX_VALUE;
    public String logToken;

    @Override
    public String toString() {
        return "DBChannelMetaModel{" +
                "channelUrl='" + channelUrl + '\'' +
                ", loadTimeStamp=" + loadTimeStamp +
                ", oldestMsgTimeStamp=" + oldestMsgTimeStamp +
                ", logToken='" + logToken + '\'' +
                '}';
    }
}
