package unnamed;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

/**
 * The result of an update of a user or file message, handed to onResult as the message type the
 * caller asked for.
 */
public abstract class ChannelOperationHandler<T extends BaseMessage>
        implements BaseChannel.UpdateUserMessageHandler, BaseChannel.UpdateFileMessageHandler {

    public abstract void onResult(T message, SendBirdException e);

    @SuppressWarnings("unchecked")
    @Override
    public void onUpdated(UserMessage message, SendBirdException e) {
        onResult((T) message, e);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onUpdated(FileMessage message, SendBirdException e) {
        onResult((T) message, e);
    }
}
