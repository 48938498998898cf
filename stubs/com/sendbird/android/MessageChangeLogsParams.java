// Stand-in for the Sendbird chat SDK's message change log request: what each changed message carries (meta arrays,
// reactions, replies, parent text, thread info).
package com.sendbird.android;

public class MessageChangeLogsParams {
    final boolean includeMetaArray;
    final boolean includeReactions;
    final boolean includeReplies;
    final boolean includeParentMessageText;
    final boolean includeThreadInfo;

    public MessageChangeLogsParams(boolean includeMetaArray, boolean includeReactions, boolean includeReplies,
                                   boolean includeParentMessageText, boolean includeThreadInfo) {
        this.includeMetaArray = includeMetaArray;
        this.includeReactions = includeReactions;
        this.includeReplies = includeReplies;
        this.includeParentMessageText = includeParentMessageText;
        this.includeThreadInfo = includeThreadInfo;
    }
}
