// Stand-in for the Sendbird chat SDK's message list request: how many messages before and after a point, which
// types and custom type and senders, whether the point itself is included and the list is newest first, and what
// each message carries (meta arrays, reactions, replies, parent text, thread info).
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MessageListParams {
    final int previousResultSize;
    final int nextResultSize;
    final BaseChannel.MessageTypeFilter messageType;
    final String customType;
    final List<String> senderUserIds;
    final boolean inclusive;
    final boolean reverse;
    final boolean includeMetaArray;
    final boolean includeReactions;
    final boolean includeReplies;
    final boolean includeParentMessageText;
    final boolean includeThreadInfo;

    public MessageListParams(int previousResultSize, int nextResultSize, BaseChannel.MessageTypeFilter messageType,
                             String customType, Collection<String> senderUserIds, boolean inclusive, boolean reverse,
                             boolean includeMetaArray, boolean includeReactions, boolean includeReplies,
                             boolean includeParentMessageText, boolean includeThreadInfo) {
        this.previousResultSize = previousResultSize;
        this.nextResultSize = nextResultSize;
        this.messageType = messageType == null ? BaseChannel.MessageTypeFilter.ALL : messageType;
        this.customType = customType;
        this.senderUserIds = senderUserIds == null ? null : new ArrayList<>(senderUserIds);
        this.inclusive = inclusive;
        this.reverse = reverse;
        this.includeMetaArray = includeMetaArray;
        this.includeReactions = includeReactions;
        this.includeReplies = includeReplies;
        this.includeParentMessageText = includeParentMessageText;
        this.includeThreadInfo = includeThreadInfo;
    }
}
