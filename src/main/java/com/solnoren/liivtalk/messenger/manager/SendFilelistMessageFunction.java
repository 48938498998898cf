/*
 * Maps each List item to the result of sendFilelistMessageInfos, an instance call on the
 * SendbirdFileManager given at construction rather than a static SendbirdManager method.
 */
package com.solnoren.liivtalk.messenger.manager;

import com.sendbird.android.GroupChannel;

import io.reactivex.functions.Function;

import java.util.List;

public final class SendFilelistMessageFunction implements Function {
    private final SendbirdFileManager fileManager;
    /**
     * This and curUrl are fixed at construction and passed unchanged to every apply call.
     */
    private final String customType;
    private final String curUrl;
    private final GroupChannel channel;
    /**
     * Kept by reference, not copied here, so changes to the list show in later apply calls.
     */
    private final List thumbnailSizes;

    public SendFilelistMessageFunction(SendbirdFileManager sendbirdFileManager, String customType, String curUrl, GroupChannel groupChannel, List thumbnailSizes) {
        this.fileManager = sendbirdFileManager;
        this.customType = customType;
        this.curUrl = curUrl;
        this.channel = groupChannel;
        this.thumbnailSizes = thumbnailSizes;
    }

    /**
     * Declaring throws Exception lets RxJava turn a failure in the file manager into an error
     * signal on the stream.
     */
    @Override
    public final Object apply(Object resizeFiles) throws Exception {
        // customType and curUrl go out in constructor order, and the stream item, which must be a List,
        // goes last.
        return this.fileManager.sendFilelistMessageInfos(this.customType, this.curUrl, this.channel, this.thumbnailSizes, (List) resizeFiles);
    }
}
