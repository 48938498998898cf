package unnamed;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;

import java.util.List;

/**
 * The codes and payloads of the events that the messenger posts on RxBus, PublishEventBus and
 * MessengerEventBus (Event carries an EventCode and a payload).
 *
 * The code is one enum, EventCode; its constants are the names that the receivers switch on.
 * Senders and receivers name that one enum under several type names (Code, EventType, Kind,
 * Type, Contact, ...) and some codes under a second constant name (a sender posts CONNECTED,
 * the receivers switch on SENDBIRD_CONNECT). Those type names are the interfaces below, and
 * Code holds the second names, each pointing at the one constant, so a posted event reaches
 * the receivers that wait for it.
 */
public final class EventCodes {

    private EventCodes() {}

    /** Any event code, with the names that senders and filters use for the codes. */
    public interface Code {
        EventCode SENDBIRD_CONNECTED = EventCode.SENDBIRD_CONNECT;
        EventCode CONNECTED = EventCode.SENDBIRD_CONNECT;
        EventCode SENDBIRD_CONNECT_FAILED = EventCode.SENDBIRD_CONNECT_FAILED;
        EventCode CONNECT_FAILED = EventCode.SENDBIRD_CONNECT_FAILED;
        EventCode RECONNECTED = EventCode.SENDBIRD_RECONNECTED;
        EventCode RECONNECTING = EventCode.RESEND_RETRYING;
        EventCode SENDBIRD_ERROR = EventCode.SENDBIRD_ERROR;
        EventCode CHANNEL_LIST_UPDATED = EventCode.CHANNEL_LIST_COMPLETE;
        EventCode CHANNEL_MESSAGES = EventCode.CHANNEL_MESSAGE_UPDATE;
        EventCode MESSAGE_SENT = EventCode.FILE_SEND_FAILED;
        EventCode SENT = EventCode.FILE_SEND_FAILED;
        EventCode UPDATE = EventCode.FILE_SEND_FAILED;
        EventCode RESENT = EventCode.FILE_SEND_ERROR;
        EventCode RETRY = EventCode.FILE_SEND_ERROR;
        EventCode CONTACT_UPDATE = EventCode.CONTACT_UPDATE;
        EventCode SYNC_RESULT = EventCode.CONTACT_UPDATE;
        EventCode OPERATOR_CHANGED = EventCode.CHANNEL_REFRESH;
        EventCode TIMER_SET = EventCode.CHANNEL_SET_SURVIVAL_TIME;
        EventCode SET_TIMER = EventCode.CHANNEL_SET_SURVIVAL_TIME;
        EventCode CLOSE_ROOM = EventCode.CLOSE_ROOM;
        EventCode EDIT_COMPLETE = EventCode.EDIT_COMPLETE;
        EventCode UNREAD_COUNT_UPDATED = EventCode.UNREAD_COUNT_UPDATED;
        EventCode MESSAGES_READ = EventCode.MESSAGES_READ;
        EventCode REACTION_UPDATED = EventCode.REACTION_UPDATED;
        EventCode PENDING = EventCode.PENDING;
        EventCode BACK_PRESSED = EventCode.BACK_PRESSED;
    }

    public interface EventType extends Code {}

    public interface Kind extends EventType {}

    public interface Type extends Code {}

    public interface Contact extends Code {}

    public interface ContactEvents extends Code {}

    public interface ChannelEvents extends Code {}

    public interface SECRET_ROOM extends Code {}

    public interface TimerEvents extends Code {}

    public interface Reaction extends Code {}

    public interface FileEventType extends Code {}

    public enum EventCode implements Kind {
        SENDBIRD_CONNECT, SENDBIRD_CONNECT_FAILED, SENDBIRD_RECONNECTED, RESEND_RETRYING, SENDBIRD_ERROR,
        SENDBIRD_EXCEPTION, CHANNEL_LIST_COMPLETE, CHANNEL_MESSAGE_UPDATE, CHANNEL_UPDATED, CHANNEL_REFRESH,
        REFRESH_CHANNEL, LEAVE_CHANNELS, FILE_SEND_FAILED, FILE_SEND_ERROR, CONTACT_UPDATE,
        CONTACT_LIST_REFRESH, CHANNEL_SET_SURVIVAL_TIME, CLOSE_ROOM, EDIT_COMPLETE, MOVE_LIST,
        UNREAD_COUNT_UPDATED, MESSAGES_READ, REACTION_UPDATED, SCROLL_STATE_CHANGED, POP_FRAGMENT, PENDING,
        BACK_PRESSED, push_isUpdate;

        /** The main screen's exit-mode confirm: the chat list leaves the rooms picked for leaving. */
        public static final EventCode EXIT_CHANNEL = LEAVE_CHANNELS;
    }

    /** The connect result: the user, the error of a failed connect, and the reason text. */
    public static class EventData {
        private final User user;
        private final SendBirdException error;
        private final String reason;

        public EventData(User user, SendBirdException error, String reason) {
            this.user = user;
            this.error = error;
            this.reason = reason;
        }

        public User getUser() {
            return user;
        }

        public SendBirdException getError() {
            return error;
        }

        public SendBirdException getException() {
            return error;
        }

        public String getReason() {
            return reason;
        }
    }

    public static class $ConnectResult extends EventData {
        public $ConnectResult(User user, SendBirdException error, String reason) {
            super(user, error, reason);
        }
    }

    public static class ConnectInfo extends $ConnectResult {
        public ConnectInfo(User user, SendBirdException error) {
            super(user, error, null);
        }

        public ConnectInfo(User user, SendBirdException error, String reason) {
            super(user, error, reason);
        }
    }

    /** A message of a channel with the error of its send, if it failed. */
    public static class PendingMessageHolder {
        private final String channelUrl;
        private final BaseMessage message;
        private final SendBirdException error;

        public PendingMessageHolder(String channelUrl, BaseMessage message, SendBirdException error) {
            this.channelUrl = channelUrl;
            this.message = message;
            this.error = error;
        }

        public String getChannelUrl() {
            return channelUrl;
        }

        public BaseMessage getMessage() {
            return message;
        }

        public SendBirdException getError() {
            return error;
        }
    }

    public static class FileTransferData extends PendingMessageHolder {
        public FileTransferData(String channelUrl, BaseMessage message, SendBirdException error) {
            super(channelUrl, message, error);
        }
    }

    public static class SendResult extends FileTransferData {
        public SendResult(String channelUrl, BaseMessage message, SendBirdException error) {
            super(channelUrl, message, error);
        }
    }

    public static class FileSendResult extends FileTransferData {
        public FileSendResult(String channelUrl, BaseMessage message, SendBirdException error) {
            super(channelUrl, message, error);
        }
    }

    /** Messages of one channel that changed, with what kind of change and the read state. */
    public static class ChannelMessageData {
        private final ChannelEvent.Kind type;
        private final GroupChannel channel;
        private final List<BaseMessage> messages;
        private final List<Long> messageIds;
        private final int readState;

        public ChannelMessageData(ChannelEvent.Kind type, GroupChannel channel, List<BaseMessage> messages,
                                  List<Long> messageIds, int readState) {
            this.type = type;
            this.channel = channel;
            this.messages = messages;
            this.messageIds = messageIds;
            this.readState = readState;
        }

        public ChannelEvent.Kind getType() {
            return type;
        }

        public GroupChannel getChannel() {
            return channel;
        }

        public List<BaseMessage> getMessages() {
            return messages;
        }

        public List<Long> getMessageIds() {
            return messageIds;
        }

        public int getReadState() {
            return readState;
        }
    }

    public static class ChannelEvent extends ChannelMessageData {

        /**
         * The receiver switches on the constants; the sender names them RECEIVE_PREV, RECEIVE_NEXT,
         * CHANNEL_UPDATED, MESSAGE_BY_ID, CHANGE_LOG and RECEIVE_END.
         */
        public enum Kind {
            MESSAGE_ITEM_CHANGED, MESSAGES_UPDATED, VIEW_CHAT, CH_RECEIVE_PREV, CH_RECEIVE_NEXT, CH_CHANGED;

            public static final Kind RECEIVE_PREV = CH_RECEIVE_PREV;
            public static final Kind RECEIVE_NEXT = CH_RECEIVE_NEXT;
            public static final Kind CHANNEL_UPDATED = CH_CHANGED;
            public static final Kind MESSAGE_BY_ID = MESSAGE_ITEM_CHANGED;
            public static final Kind CHANGE_LOG = MESSAGES_UPDATED;
            public static final Kind RECEIVE_END = VIEW_CHAT;
        }

        public ChannelEvent(Kind type, GroupChannel channel, List<BaseMessage> messages, List<Long> messageIds,
                            int readState) {
            super(type, channel, messages, messageIds, readState);
        }
    }
}
