package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;

import io.reactivex.functions.Function;

import java.util.List;

public final class SendFileMessageFunction implements Function {
    private final SendbirdFileManager fileManager;
    /**
     * The list is kept by reference, not copied, so later changes to it show in each apply.
     */
    private final List list;
    private final GroupChannel channel;

    public SendFileMessageFunction(SendbirdFileManager sendbirdFileManager, List list, GroupChannel groupChannel) {
        this.fileManager = sendbirdFileManager;
        this.list = list;
        this.channel = groupChannel;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Items must be SendFileMessageInfo or this cast throws.
        return this.fileManager.sendFileMessageInfo(this.list, this.channel, (SendbirdFileManager.SendFileMessageInfo) obj);
    }
}
