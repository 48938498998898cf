package unnamed;

import android.content.Context;

import com.sendbird.android.BaseMessage;

import java.util.List;

/** The chat list's view of the local message cache (ChatMessageCache): the newest cached message of a room. */
public class MessageCache {

    private static final MessageCache INSTANCE = new MessageCache();

    public static MessageCache getInstance() {
        return INSTANCE;
    }

    /** The cached message of channelUrl with the latest creation time, or null when none is cached. */
    public BaseMessage getLastMessage(Context context, String channelUrl) {
        BaseMessage last = null;
        List<BaseMessage> messages = ChatMessageCache.loadLatestMessages(context, channelUrl);
        if (messages != null) {
            for (BaseMessage message : messages) {
                if (message != null && (last == null || message.getCreatedAt() > last.getCreatedAt())) {
                    last = message;
                }
            }
        }
        return last;
    }
}
