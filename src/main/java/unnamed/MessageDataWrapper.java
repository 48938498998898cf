package unnamed;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.CustomBaseData;

import java.io.Serializable;

/**
 * A chat message as the chat screen holds it: the Sendbird message with the row's own state (how it is
 * identified while unsent, its send state as this device sees it, its laid-out line count), and the
 * message's text as the channel shows it (decrypted in a privacy channel). The message cache and the
 * database hand out the same class under the name MessageRecord.
 */
public class MessageDataWrapper implements Serializable {

    /** How an unsent message is found again (by message id once the server gave one, else by request id),
     * and the send state a row shows (OWN: being sent again from this device). */
    public enum IdentifierType {
        OWN, BY_MESSAGE_ID, BY_REQUEST_ID, PENDING, FAILED, SUCCEEDED
    }

    public static final int FLAG_TRUE = 1;
    public static final int FLAG_FALSE = 0;
    public static final int READ_STATUS_READ = 1;

    private BaseMessage baseMessage;
    private final long storedId;
    private final String storedValue;
    private IdentifierType identifierType;
    private int lineCount;

    public MessageDataWrapper(BaseMessage message) {
        this(message, message.getMessageId(), null);
    }

    /** A message read back from the database with the row's id and the extra column the query read. */
    public MessageDataWrapper(BaseMessage message, long storedId, String storedValue) {
        this.baseMessage = message;
        this.storedId = storedId;
        this.storedValue = storedValue;
        this.identifierType = getIdentifierType(message);
    }

    public BaseMessage getBaseMessage() {
        return baseMessage;
    }

    public BaseMessage getChatMessage() {
        return baseMessage;
    }

    public BaseMessage getMessage() {
        return baseMessage;
    }

    public void setBaseMessage(BaseMessage message) {
        this.baseMessage = message;
        this.identifierType = getIdentifierType(message);
    }

    public long getCreatedAt() {
        return baseMessage.getCreatedAt();
    }

    public String getRequestId() {
        return baseMessage.getRequestId();
    }

    public long getStoredId() {
        return storedId;
    }

    public String getStoredValue() {
        return storedValue;
    }

    public void setIdentifierType(IdentifierType type) {
        this.identifierType = type;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public int getLineCount() {
        return lineCount;
    }

    public BaseMessage.RequestState getState() {
        return baseMessage.getRequestState();
    }

    /** PENDING while a resend from this device runs, else the message's own request state. */
    public IdentifierType getSendState() {
        if (identifierType == IdentifierType.OWN) {
            return IdentifierType.PENDING;
        }
        BaseMessage.RequestState state = baseMessage.getRequestState();
        if (state == BaseMessage.RequestState.FAILED) {
            return IdentifierType.FAILED;
        }
        if (state == BaseMessage.RequestState.PENDING) {
            return IdentifierType.PENDING;
        }
        return IdentifierType.SUCCEEDED;
    }

    /** The data field of the message (link preview, contact, sticker payloads are JSON there). */
    public String getData() {
        return baseMessage.getData();
    }

    public String getMessageData() {
        return baseMessage.getData();
    }

    public String getStickerJson() {
        return baseMessage.getData();
    }

    /** The text as the channel shows it: a privacy channel's text is decrypted. */
    public String getMessageText(GroupChannel channel) {
        if (baseMessage instanceof UserMessage) {
            return PrivacyMessageHelper.getInstance().decryptMessage(channel, (UserMessage) baseMessage);
        }
        return baseMessage.getMessage();
    }

    public String getDisplayText(GroupChannel channel) {
        return getMessageText(channel);
    }

    /** The payload of the data field as the channel reads it (a bot's message body). */
    public String getRawMessage(GroupChannel channel) {
        return CustomBaseData.getRawData(channel, baseMessage.getData());
    }

    /** The text of the message a reply answers. */
    public String getReplyText(GroupChannel channel) {
        if (baseMessage instanceof UserMessage) {
            String parent = ((UserMessage) baseMessage).getParentMessageText();
            return parent != null ? parent : "";
        }
        return "";
    }

    @Override
    public String toString() {
        return describe(baseMessage);
    }

    /** A message with no server id yet is found by its request id. */
    public static IdentifierType getIdentifierType(BaseMessage message) {
        return message.getMessageId() > 0 ? IdentifierType.BY_MESSAGE_ID : IdentifierType.BY_REQUEST_ID;
    }

    public static String getIdentifier(BaseMessage message) {
        return message.getRequestId();
    }

    public static String getRequestId(BaseMessage message) {
        return message.getRequestId();
    }

    public static String extractRequestId(BaseMessage message) {
        return message.getRequestId();
    }

    public static String getStoredMessageId(BaseMessage message) {
        return message.getRequestId();
    }

    /** A message whose sending failed: kept flagged in the database until it is sent again. */
    public static boolean isFlagged(BaseMessage message) {
        return message.getRequestState() == BaseMessage.RequestState.FAILED;
    }

    /** A message that was deleted: the server keeps it with its text emptied. */
    public static boolean isDeleted(BaseMessage message) {
        return message.getMessageId() > 0 && message.getUpdatedAt() > 0 && isEmpty(message.getMessage())
                && isEmpty(message.getData());
    }

    public static boolean isSystemMessage(BaseMessage message) {
        return isDeleted(message);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String describe(BaseMessage message) {
        if (message == null) {
            return "null";
        }
        return message.getClass().getSimpleName() + "{id=" + message.getMessageId() + ", requestId="
                + message.getRequestId() + ", customType=" + message.getCustomType() + ", state="
                + message.getRequestState() + "}";
    }

    /** A duration as the timer menus show it, in its largest whole unit: 30초, 5분, 1시간, 7일. */
    public static String formatSeconds(int seconds) {
        if (seconds >= 86400 && seconds % 86400 == 0) {
            return seconds / 86400 + "\uc77c";
        }
        if (seconds >= 3600 && seconds % 3600 == 0) {
            return seconds / 3600 + "\uc2dc\uac04";
        }
        if (seconds >= 60 && seconds % 60 == 0) {
            return seconds / 60 + "\ubd84";
        }
        return seconds + "\ucd08";
    }

    public static String formatTimer(int seconds) {
        return formatSeconds(seconds);
    }

    public static String formatSurvivalTime(int seconds) {
        return formatSeconds(seconds);
    }
}
