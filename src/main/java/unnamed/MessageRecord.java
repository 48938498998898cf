package unnamed;

import com.sendbird.android.BaseMessage;

/** MessageDataWrapper under the name that the message database uses for the rows it reads back. */
public class MessageRecord extends MessageDataWrapper {

    public MessageRecord(BaseMessage message, long storedId, String storedValue) {
        super(message, storedId, storedValue);
    }
}
