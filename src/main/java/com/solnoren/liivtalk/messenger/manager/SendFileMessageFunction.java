package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;

import io.reactivex.functions.Function;

import java.util.List;

public final class SendFileMessageFunction implements Function {
    private final SendbirdFileManager fileManager;
    /**
     * The sizes list is kept by reference, not copied, so later changes to it show in each apply.
     */
    private final List thumbnailSizes;
    private final GroupChannel channel;

    public SendFileMessageFunction(SendbirdFileManager sendbirdFileManager, List thumbnailSizes, GroupChannel groupChannel) {
        this.fileManager = sendbirdFileManager;
        this.thumbnailSizes = thumbnailSizes;
        this.channel = groupChannel;
    }

    @Override
    public final Object apply(Object info) throws Exception {
        // Items must be SendFileMessageInfo or this cast throws.
        return this.fileManager.sendFileMessageInfo(this.thumbnailSizes, this.channel, (SendbirdFileManager.SendFileMessageInfo) info);
    }
}
