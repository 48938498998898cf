package unnamed;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

/**
 * Told when a message forwarded to a new room (SendbirdManager.sendUserMessageToNewChannel /
 * sendFileMessageToNewChannel) was sent or failed: both kinds of send report to onCompleted.
 */
public abstract class ForwardCompletionHandler<T extends BaseMessage>
        implements BaseChannel.SendUserMessageHandler, BaseChannel.SendFileMessageHandler {

    public abstract void onCompleted(T message, SendBirdException e);

    @Override
    @SuppressWarnings("unchecked")
    public void onSent(UserMessage message, SendBirdException e) {
        onCompleted((T) message, e);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSent(FileMessage message, SendBirdException e) {
        onCompleted((T) message, e);
    }
}
