/*
 * Wraps a Sendbird GroupChannel for the friend list, keeping the live channel in a transient field
 * alongside its serialized bytes and URL. When the channel field is null but bytes exist,
 * getOrUnBoxingChannel rebuilds the channel and caches it. Every other accessor goes through that
 * method and falls back to "", 0 or null when neither the channel nor the bytes are present.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;

import java.util.List;

public class GroupModel extends FriendModel {
    private transient GroupChannel channel;
    private byte[] channelData;
    private String channelUrl;

    public GroupModel(GroupChannel channel) {
        updateInfo(channel);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof GroupModel) {
            // Equality compares names only, so two groups with the same name but different
            // channels count as equal.
            return ((GroupModel) object).getName().equals(getName());
        } else {
            return super.equals(object);
        }
    }

    public String getChannelUrl() {
        return getOrUnBoxingChannel() == null ? "" : channelUrl;
    }

    public GroupChannel getOrUnBoxingChannel() {
        if (this.channel == null) {
            if (this.channelData == null) {
                return null;
            }
            // Built from the bytes saved in updateInfo and cached, so later calls skip the
            // rebuild.
            this.channel = (GroupChannel) GroupChannel.buildFromSerializedData(this.channelData);
        }
        return this.channel;
    }

    public int getUserCount() {
        return getOrUnBoxingChannel() == null ? 0 : this.channel.getMemberCount();
    }

    public List<Member> getUserList() {
        return getOrUnBoxingChannel() == null ? null : this.channel.getMembers();
    }

    public ChannelModel toChannelModel() {
        return getOrUnBoxingChannel() == null ? null : new ChannelModel(this.channel);
    }

    public void updateInfo(GroupChannel groupChannel) {
        this.channel = groupChannel;
        // A serialized copy is kept so the channel can be restored when the transient field is
        // empty.
        this.channelData = groupChannel.serialize();
        this.channelUrl = groupChannel.getUrl();
    }
}
