/*
 * Represents one chat list row, either a Sendbird message held in a MessageDataWrapper or a row
 * built from a time or a title, and stores an integer item content type on ItemModel. For
 * non-admin messages, getChatType derives that code from the message class, custom type, data
 * payload, parent id and whether the sender is the current user. Admin messages go through
 * setAdmin instead, which parses their JSON data into AdminChat and maps its type string to a
 * fixed code. update replaces the wrapped message and reruns the same derivation, which keeps
 * createdAt and the type tied to the current message.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.solnoren.liivtalk.messenger.model.base.BaseModel;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.BaseMessageData;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.UserMessage;

import java.io.Serializable;
import java.util.ArrayList;

import timber.log.Timber;

import unnamed.DebugLog;
import unnamed.DateFormatUtil;
import unnamed.FriendListManager;
import unnamed.MessageDataWrapper;

public class ChatModel extends ItemModel implements Serializable {

    /**
     * Null when the row is built from a time or a title; only the message constructors set it, and
     * update replaces its content in place.
     */
    private MessageDataWrapper sendBirdMessage;

    /**
     * Only setAdmin fills this, by parsing an admin message's data; it stays null for other
     * messages and for admin messages with empty data.
     */
    private AdminChat adminChat;
    /**
     * The (int, String) constructor leaves this at 0, and update resets it from each new message.
     */
    private long createdAt = 0;
    private Bitmap bitmap = null;
    /**
     * Only the (String, long) constructor sets this, and it also copies the same time into
     * createdAt.
     */
    private long autoMessageTs;

    public ChatModel(long time) {
        this(4, time);
    }

    public ChatModel(int type, long time) {
        super();
        setItemContentType(type);
        createdAt = time;
        setContentTitle(DateFormatUtil.formatNormalizedDate(time));
    }

    public ChatModel(int type, String timestamp) {
        super();
        setItemContentType(type);
        setContentTitle(timestamp);
    }

    public ChatModel(BaseMessage message) {
        this(new MessageDataWrapper(message));
    }

    public ChatModel(MessageDataWrapper message) {
        this.sendBirdMessage = message;
        // Admin messages start as Integer.MIN_VALUE, and only setAdmin narrows them to a known
        // code, so an admin message it does not recognize keeps MIN_VALUE, which
        // checkDisplayChatMessage treats as not displayable.
        if (message.getBaseMessage() instanceof AdminMessage) {
            setItemContentType(Integer.MIN_VALUE);
            setAdmin(message.getBaseMessage());
        } else {
            setItemContentType(getChatType(message.getBaseMessage()));
        }
        createdAt = message.getBaseMessage().getCreatedAt();
    }

    public ChatModel(String contentTitle, long time) {
        super();
        setItemContentType(8192);
        setContentTitle(contentTitle);
        this.autoMessageTs = time;
        createdAt = time;
    }

    // Item content type of a message; 1 is added for own messages, 2 for others
    private int getChatType(BaseMessage baseModel) {

        String userId = "";
        // This is the fallback code for a message of any other class and for a file message with
        // no recognized custom type.
        int priority = 0x02000000;

        if (baseModel.getSender() != null) {
            userId = baseModel.getSender().getUserId();
        }

        // System messages are checked before the message class, so even a UserMessage or
        // FileMessage reported as a system message gets 0xA0000000 plus 1 or 2; that literal is
        // above Integer.MAX_VALUE, so the result is a negative int.
        if (MessageDataWrapper.isSystemMessage(baseModel)){
            priority = 0xA0000000;
        }else if (baseModel instanceof UserMessage) {
            UserMessage baseMessage = (UserMessage) baseModel;
            // 0x01000000 survives only when the data is non-empty, checkMinVier rejects it and
            // there is no parent message; for example, such a message from another user returns
            // 0x01000002.
            int chatType = 0x01000000;

            // A group-code sender switches the fallback from 0x02000000 to 0x1000, the same code
            // that the LIIVTALK custom types get.
            if (FriendListManager.getInstance().isGroupCode(userId)) {
                priority = 0x1000;
            }

            // With empty or accepted data, the custom type picks the code, and an empty or
            // unlisted custom type keeps priority. For example, empty data with custom type "URL"
            // sent by the current user gives 64 + 1 = 65, and from anyone else 66.
            if (TextUtils.isEmpty(baseMessage.getData()) || BaseMessageData.checkMinVier(baseMessage.getData())) {
                chatType = priority;
                if (!TextUtils.isEmpty(baseMessage.getCustomType())) {
                    if (TextUtils.equals(baseMessage.getCustomType(), "CONTACT")) {
                        chatType = 32;
                    } else if (TextUtils.equals(baseMessage.getCustomType(), "URL")) {
                        chatType = 64;
                    } else if (TextUtils.equals(baseMessage.getCustomType(), "STICKER")) {
                        chatType = 128;
                    } else if (TextUtils.equals(baseMessage.getCustomType(), "TEXT")) {
                        chatType = 16;
                    } else if (TextUtils.equals(baseMessage.getCustomType(), "LIIVTALK") ||
                            TextUtils.equals(baseMessage.getCustomType(), "LIIVTALK_PLUS")) {
                        chatType = 0x1000;
                    } else if (TextUtils.equals(baseMessage.getCustomType(), "VOTE")) {
                        chatType = 352;
                    } else if (TextUtils.equals(baseMessage.getCustomType(), "USER_NOTI_MSG")) {
                        chatType = 0x4000;
                    } else if (TextUtils.equals(baseMessage.getCustomType(), "REPLY_TEXT")) {
                        chatType = 0x8000;
                    }
                }
            }

            // A positive parent message id overrides every code chosen above, so a reply of any
            // custom type from another user returns 0x10002.
            if (baseModel.getParentMessageId() > 0) {
                chatType = 0x10000;
            }

            // message 상태는 항상 제일 마지막에 .
            if (FriendListManager.getInstance().getMyTalkId().equals(userId)) {
                // This branch returns here, so the sender step at the end of the method is not
                // applied a second time.
                return chatType + 1;
            } else {
                return chatType + 2;
            }

        } else if (baseModel instanceof FileMessage) {
            FileMessage baseMessage = (FileMessage) baseModel;

            // Non-empty data that checkMinVier rejects gives 0x01000000 and skips the custom type;
            // otherwise FILE_IMAGE, FILE_VIDEO and FILE give 256, 512 and 1024, so a FILE_VIDEO
            // from the current user yields 513.
            if (!TextUtils.isEmpty(baseMessage.getData()) && !BaseMessageData.checkMinVier(baseMessage.getData())) {
                priority = 0x01000000;
            } else if (!TextUtils.isEmpty(baseMessage.getCustomType())) {
                if (TextUtils.equals(baseMessage.getCustomType(), "FILE_IMAGE")) {
                    //이미지
                    priority = 256;
                } else if (TextUtils.equals(baseMessage.getCustomType(), "FILE_VIDEO")) {
                    //비디오
                    priority = 512;
                } else if (TextUtils.equals(baseMessage.getCustomType(), "FILE")) {
                    //파일
                    priority = 1024;
                }
            }
        }
        else if(baseModel instanceof BusyShopMessage) {
            // This value is returned as is, without the sender adjustment; this class's getSender
            // always returns null.
            return 18;
        }

        // message 상태는 항상 제일 마지막에 .
        if (FriendListManager.getInstance().getMyTalkId().equals(userId)) {
            priority = priority + 1;
        } else {
            priority = priority + 2;
        }
        return priority;
    }

    /**
     * Needs a model built from a message, since it reads sendBirdMessage without a null check.
     * User, file and BusyShop messages always show; any other message needs a parsed adminChat and
     * one of the five codes that setAdmin assigns for named types, so MIN_VALUE rows return false.
     */
    public boolean checkDisplayChatMessage() {
        if (sendBirdMessage.getBaseMessage() instanceof UserMessage) {
            return true;
        } else if (sendBirdMessage.getBaseMessage() instanceof FileMessage) {
            return true;
        } else if (sendBirdMessage.getBaseMessage() instanceof BusyShopMessage) {
            return true;
        } else if (adminChat == null) {
            return false;
        } else if (getItemContentType() == 0x10000000 ||
                getItemContentType() == 0x20000000 ||
                getItemContentType() == 0x50000000 ||
                getItemContentType() == 0x40000000 ||
                getItemContentType() == 0x60000000) {
            return true;
        } else {
            return false;
        }
    }

    public AdminChat getAdminChat() {
        return adminChat;
    }

    public long getAutoMessageTs() {
        return autoMessageTs;
    }

    public BaseMessage getBaseMessage() {
        if (this.sendBirdMessage != null) {
            return this.sendBirdMessage.getBaseMessage();
        } else {
            return null;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public MessageDataWrapper getSendbirdMessage() {
        return sendBirdMessage;
    }

    void setAdmin(@NonNull BaseMessage baseMessage) {

        String data = baseMessage.getData();

        // With empty data the method returns before touching adminChat or the content type, so
        // both keep their earlier values: MIN_VALUE from the constructor, or the previous code
        // after update.
        if (data.isEmpty()) {
            return;
        }

        // If fromJSON yields null, the type checks below are skipped and the content type stays as
        // it was.
        adminChat = AdminChat.fromJSON(AdminChat.class, data);

        Timber.d("adminChat " + adminChat);
        if (adminChat != null) {
            DebugLog.logDebugTagged(ChatModel.class.getSimpleName(), "adminChat.getType " + adminChat.getType());
            if (TextUtils.equals("USER_JOIN", adminChat.getType())) {
                setItemContentType(0x10000000);
            } else if (TextUtils.equals("USER_LEAVE", adminChat.getType())) {
                setItemContentType(0x20000000);
            } else if (TextUtils.equals("CHANNEL_CHANGE", adminChat.getType()) || TextUtils.equals("USER_SCREENSHOT", adminChat.getType())) {
                setItemContentType(0x40000000);
            } else if (TextUtils.equals("FRIEND_JOIN", adminChat.getType())) {
                // Only FRIEND_JOIN overwrites adminChat.message, using the admin message's own
                // text and replacing anything parsed from the data.
                adminChat.message = baseMessage.getMessage();
                setItemContentType(0x50000000);
            } else if (TextUtils.equals("CHANNEL_CREATE", adminChat.getType())) {
                setItemContentType(0x60000000);
            } else {
                // Unrecognized admin types map to Integer.MIN_VALUE, which checkDisplayChatMessage
                // rejects.
                setItemContentType(Integer.MIN_VALUE);
            }
        }
    }

    public void setBitmap(Bitmap temp) {
        bitmap = temp;
    }

    /**
     * Needs sendBirdMessage to be non-null; it swaps in the new message, then recomputes createdAt
     * and the content type the same way the message constructor does.
     */
    public void update(BaseMessage message) {
        sendBirdMessage.setBaseMessage(message);
        createdAt = message.getCreatedAt();
        if (message instanceof AdminMessage) {
            setAdmin(message);
        } else {
            setItemContentType(getChatType(message));
        }
    }

    /**
     * Gson shape for an admin payload that carries user, requester and a list of changed
     * properties; the getters scan changeItems for particular keys.
     */
    public class AdminUserChat extends BaseModel {

        @SerializedName("user")
        public UserItem userItem;

        @SerializedName("requester")
        public UserItem requesterItem;

        @SerializedName("changes")
        public ArrayList<ChangeItem> changeItems;

        @SerializedName("type")
        public String type;

        public UserItem geRequestItem() {
            return requesterItem;
        }

        /**
         * The last change whose key is exactly "cover_url" wins; with no such change or no list,
         * the result is "".
         */
        public String getChangeCoverItem() {
            String value = "";
            if (changeItems != null && changeItems.size() != 0) {
                for (ChangeItem item : changeItems) {
                    if ("cover_url".equals(item.key)) {
                        value = item.new_item;
                    }
                }
            }
            return value;
        }

        public int getChangeTimeItem() {
            int time = -1;
            if (changeItems != null && changeItems.size() != 0) {
                for (ChangeItem item : changeItems) {
                    // The test asks whether the key is a substring of "message_survival_seconds",
                    // so the exact key matches and so does any shorter piece of it. The last match
                    // wins and -1 means none, while a non-numeric new value makes Integer.parseInt
                    // throw NumberFormatException.
                    if ("message_survival_seconds".contains(item.key)) {
                        time = Integer.parseInt(item.new_item);
                    }
                }
            }
            return time;
        }

        /**
         * Returns the key of the last change in the list, or null when the list is empty.
         */
        public String getItemType() {
            String type = null;
            for (ChangeItem item : changeItems) {
                type = item.key;
            }
            return type;
        }

        /**
         * The result is null when there are no changes. A positive time is formatted by
         * MessageDataWrapper.formatSeconds, while 0 and the -1 no-match value both give the fixed
         * Korean label.
         */
        public String getStringTimeItem() {
            String timemsg = null;
            if (changeItems != null && changeItems.size() != 0) {
                int time = getChangeTimeItem();
                if (time > 0) {
                    timemsg = MessageDataWrapper.formatSeconds(time);
                } else {
                    timemsg = "설정안함";
                }
            }
            return timemsg;
        }

        public String getType() {
            if (type == null) {
                return "";
            } else {
                return type;
            }
        }

        public UserItem getUserItem() {
            return userItem;
        }
    }

    public class UserItem {

        @SerializedName("profile_url")
        public String profile_url;

        @SerializedName("user_id")
        public String user_id;

        @SerializedName("nickname")
        public String nickname;

    }

    public class ChangeItem {

        @SerializedName("key")
        public String key;

        /**
         * The JSON key "new" is a Java keyword, so the field is named new_item and SerializedName
         * maps it back to that key.
         */
        @SerializedName("new")
        public String new_item;

        @SerializedName("old")
        public String old_item;

    }

    /**
     * Gson shape for a parsed admin message whose getters replace a null field with "", a new
     * ChatUserModel or a new empty list. Those substitutes are not stored, so changes made to them
     * are lost, and a later call returns a fresh one.
     */
    public class AdminChat extends BaseModel {

        @SerializedName("requester")
        private ChatUserModel requester;

        @SerializedName("inviter")
        private ChatUserModel inviter;

        @SerializedName("channel_name")
        private String channel_name;

        private ArrayList<ChatUserModel> users;

        private String type;
        private String message;

        public String getChannel_name() {
            return this.channel_name == null ? "" : this.channel_name;
        }

        public ChatUserModel getInviter() {
            return this.inviter == null ? new ChatUserModel() : this.inviter;
        }

        public String getMessage() {
            return message;
        }

        public ChatUserModel getRequester() {
            return this.requester == null ? new ChatUserModel() : this.requester;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public ArrayList<ChatUserModel> getUsers() {
            return this.users == null ? new ArrayList<ChatUserModel>() : this.users;
        }

        public void setInviter(ChatUserModel inviter) {
            this.inviter = inviter;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUsers(ArrayList<ChatUserModel> users) {
            this.users = users;
        }
    }

    public class ChatUserModel extends BaseModel {

        @SerializedName("user_id")
        private String userId;

        private String nickname;

        public String getNickname(boolean isName) {

            // Without a user id, the raw nickname is returned (null becomes "") and isName is
            // ignored.
            if(TextUtils.isEmpty(userId)) {
                return (this.nickname == null  ? "" :  this.nickname);
            }
            else {
                // Passes the flag, the id and the raw nickname to
                // FriendListManager.resolveUserName, and maps a null result to "".
                String resolvedName = FriendListManager.getInstance().resolveUserName(isName, this.userId, this.nickname);
                return resolvedName == null ? "" : resolvedName;
            }

        }

        public String getUserId() {
            return userId == null ? "" :  userId;
        }
    }

}
