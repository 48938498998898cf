package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;

import io.reactivex.functions.Function;

import java.util.List;

public final class SendFilelistMessageFunction implements Function {
    private final SendbirdFileManager fileManager;
    private final String first;
    private final String second;
    private final GroupChannel channel;
    /**
     * Held by reference; the caller's list is not copied.
     */
    private final List list;

    public SendFilelistMessageFunction(SendbirdFileManager sendbirdFileManager, String str, String str2, GroupChannel groupChannel, List groupChannelPreviewList) {
        this.fileManager = sendbirdFileManager;
        this.first = str;
        this.second = str2;
        this.channel = groupChannel;
        this.list = groupChannelPreviewList;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // first and second go out in constructor order, and the stream item, which must be a List,
        // goes last.
        return this.fileManager.sendFilelistMessageInfos(this.first, this.second, this.channel, this.list, (List) obj);
    }
}
