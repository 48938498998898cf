/*
 * Builds menu item lists and tag lists as lists of strings from const_.S1, and holds the shared
 * key, type, action and flag constants. getMessageMenu and getFileMenu branch first on whether
 * ChannelModel calls the channel a privacy channel. They then branch on message class (UserMessage
 * or FileMessage), on whether the sender's user id equals the local user's talk id from
 * FriendListManager, and on survival seconds. Each call returns a new ArrayList, so callers may
 * change it.
 */
package unnamed;

import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.SearchTagModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;
import com.stealien.const_;

import java.util.ArrayList;

public class ChatMessageUtils {
    public static final String OPEN_SETTING_KEY = "OpenSetting";
    public static final String GROUP_SETTING_KEY = "groupSetting";
    public static final String INVITE_KEY = "invite";
    public static final String FROM_PAGE_ID_KEY = "fromPageId";


    public static final int CODE_A = 4354;
    public static final int CODE_B = 4660;
    public static final int CODE_C = 25377;
    public static final int CODE_D = 29473;
    public static final int CODE_E = 33569;
    public static final int CODE_F = 29474;

    public static final int MENU_ID_1 = 256;
    public static final int MENU_ID_2 = 257;
    public static final int MENU_ID_3 = 258;
    public static final int MENU_ID_4 = 259;
    public static final int MENU_ID_5 = 260;
    public static final int MENU_ID_6 = 261;
    public static final int MENU_ID_7 = 262;
    public static final int MENU_ID_8 = 263;

    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;

    public static final String CONTACT_TYPE = "CONTACT";
    public static final String URL_TYPE = "URL";
    public static final String FILE_IMAGE_TYPE = "FILE_IMAGE";
    public static final String FILE_VIDEO_TYPE = "FILE_VIDEO";
    public static final String TEXT_TYPE = "TEXT";
    public static final String STICKER_TYPE = "STICKER";
    public static final String FILE_TYPE = "FILE";
    public static final String LIIVTALK_TYPE = "LIIVTALK";
    public static final String VOTE_TYPE = "VOTE";
    public static final String CLOSED_VOTE_TYPE = "CLOSED_VOTE";
    public static final String LIIVTALK_PLUS_TYPE = "LIIVTALK_PLUS";
    public static final String USER_NOTI_MSG_TYPE = "USER_NOTI_MSG";
    public static final String AUTO_EVENT_MESSAGE_TYPE = "SENDBIRD:AUTO_EVENT_MESSAGE";
    public static final String REPLY_TEXT_TYPE = "REPLY_TEXT";

    public static final String MODIFY_ACTION = "MODIFY";
    public static final String DELETE_ACTION = "DELETE";
    public static final String NOTICE_ACTION = "NOTICE";
    public static final String SHARE_ACTION = "SHARE";
    public static final String COPY_ACTION = "COPY";
    public static final String SAVE_ACTION = "SAVE";
    public static final String TO_ME_ACTION = "TOME";
    public static final String TIMER_INFO_TYPE = "TIMER_INFO";
    public static final String REPLY_ACTION = "REPLY";

    public static final boolean ENABLED_A = true;
    public static final boolean ENABLED_B = true;
    public static final int FLAG_FIVE = 5;
    /**
     * Each FLAG_BIT value is a distinct power of two, so several can be OR-ed into one int and
     * tested with AND, e.g. 2 | 8 = 10.
     */
    public static final int FLAG_BIT_1 = 1;
    public static final int FLAG_BIT_2 = 2;
    public static final int FLAG_BIT_4 = 4;
    public static final int FLAG_BIT_8 = 8;
    public static final int FLAG_BIT_16 = 16;

    // Unicode code points of emoji
    public static final int[] EMOJI_CODE_POINTS = {128077, 128076, 128522, 128515, 128525, 128557};

    /**
     * Five strings, in a new list on each call.
     */
    @Deprecated
    public static ArrayList<String> getLegacyTags() {
        ArrayList<String> list = new ArrayList<>();
        list.add(const_.S1(1264));
        list.add(const_.S1(1265));
        list.add(const_.S1(1266));
        list.add(const_.S1(1267));
        list.add(const_.S1(1268));
        return list;
    }

    /**
     * isMyMessage gates the edit item and the final lastItem, while the sender check against the
     * local talk id gates the owner and timed items. Example: a privacy channel, an own
     * UserMessage whose custom type is outside the three excluded ones, survival 30 s and
     * isMyMessage true give editItem, ownerItem, timedItem, lastItem.
     */
    public static ArrayList<String> getMessageMenu(GroupChannel channel, BaseMessage baseMessage, boolean isMyMessage) {
        ArrayList<String> list = new ArrayList<>();
        boolean privacyChannel = ChannelModel.isPrivacyChannel(channel);
        // The three shared items are resolved once up front so both channel branches reuse the
        // same strings.
        String lastItem = const_.S1(1269);
        String editItem = const_.S1(1270);
        String ownerItem = const_.S1(1271);
        if (privacyChannel) {
            boolean isUserMessage = baseMessage instanceof UserMessage;
            String timedItem = const_.S1(1272);
            // In a privacy channel a non-UserMessage gets at most the owner and timed items and
            // never lastItem. Only a FileMessage sent by the local user qualifies; anything else
            // returns empty.
            if (!isUserMessage) {
                if (baseMessage instanceof FileMessage && TextUtils.equals(((FileMessage) baseMessage).getSender().getUserId(),
                        FriendListManager.getInstance().getMyUser().getTalkId())) {
                    list.add(ownerItem);
                    // Timed item only for a positive survival time; both returns here end the
                    // method before lastItem.
                    if (baseMessage.getMessageSurvivalSeconds() > 0) {
                        list.add(timedItem);
                        return list;
                    }
                }
                return list;
            }
            UserMessage userMessage = (UserMessage) baseMessage;
            if (TextUtils.equals(userMessage.getSender().getUserId(), FriendListManager.getInstance().getMyUser().getTalkId())) {
                // Edit is withheld for the three excluded custom types and when isMyMessage is
                // false, even if the sender id matches.
                if (!TextUtils.equals(userMessage.getCustomType(), const_.S1(1273))
                        && !TextUtils.equals(userMessage.getCustomType(), const_.S1(1274))
                        && !TextUtils.equals(userMessage.getCustomType(), const_.S1(1275)) && isMyMessage) {
                    list.add(editItem);
                }
                list.add(ownerItem);
                if (baseMessage.getMessageSurvivalSeconds() > 0) {
                    list.add(timedItem);
                }
            }
            // A UserMessage from someone else with isMyMessage true still falls through and gets
            // lastItem alone.
            if (!isMyMessage) {
                return list;
            }
        } else {
            // Messages whose custom type matches this string take a short path. A UserMessage gets
            // userItem, plus editItem when it was sent by the local user and isMyMessage is true;
            // any other class returns empty.
            boolean matchesCustomType = TextUtils.equals(baseMessage.getCustomType(), const_.S1(1276));
            String userItem = const_.S1(1277);
            if (matchesCustomType) {
                if (baseMessage instanceof UserMessage) {
                    UserMessage userMessage = (UserMessage) baseMessage;
                    list.add(userItem);
                    if (TextUtils.equals(userMessage.getSender().getUserId(), FriendListManager.getInstance().getMyUser().getTalkId()) && isMyMessage) {
                        list.add(editItem);
                        return list;
                    }
                }
                return list;
            }
            // In this branch every message starts with this item and also gets the two fixed items
            // added below, whatever its class.
            list.add(const_.S1(1278));
            // A FileMessage skips the edit, userItem and owner items.
            boolean isUserMessage = baseMessage instanceof UserMessage;
            if (isUserMessage) {
                if (TextUtils.equals(((UserMessage) baseMessage).getSender().getUserId(), FriendListManager.getInstance().getMyUser().getTalkId())) {
                    if (isMyMessage) {
                        list.add(editItem);
                    }
                    list.add(userItem);
                    // Owner item only while every other member is still unread: with 5 members, 4
                    // unread matches 5 - 1.
                    if (channel.getUnreadMemberCount(baseMessage) == channel.getMemberCount() - 1) {
                        list.add(ownerItem);
                    }
                } else {
                    list.add(userItem);
                }
            }
            list.add(const_.S1(1279));
            list.add(const_.S1(1280));
            // lastItem is appended only for a UserMessage with isMyMessage true.
            if (!isUserMessage || !isMyMessage) {
                return list;
            }
        }
        list.add(lastItem);
        return list;
    }

    /**
     * Two fixed strings, in a new list on each call.
     */
    public static ArrayList<String> getDefaultTags() {
        ArrayList<String> list = new ArrayList<>();
        list.add(const_.S1(1281));
        list.add(const_.S1(1282));
        return list;
    }

    /**
     * In a privacy channel only a FileMessage or UserMessage sent by the local user gets
     * ownerItem, then timedItem when survival seconds are above 0; other messages get an empty
     * list. Non-privacy channels get two fixed items regardless of the message.
     */
    public static ArrayList<String> getFileMenu(GroupChannel channel, BaseMessage baseMessage, boolean isMyMessage) {
        ArrayList<String> list = new ArrayList<>();
        if (ChannelModel.isPrivacyChannel(channel)) {
            boolean isFileMessage = baseMessage instanceof FileMessage;
            String timedItem = const_.S1(1283);
            String ownerItem = const_.S1(1284);
            if (isFileMessage) {
                if (!TextUtils.equals(((FileMessage) baseMessage).getSender().getUserId(), FriendListManager.getInstance().getMyUser().getTalkId())) {
                    return list;
                }
                list.add(ownerItem);
                // Zero or negative survival seconds means no timer item.
                if (baseMessage.getMessageSurvivalSeconds() <= 0) {
                    return list;
                }
            } else {
                if (!(baseMessage instanceof UserMessage) || !TextUtils.equals(((UserMessage) baseMessage).getSender()
                        .getUserId(), FriendListManager.getInstance().getMyUser().getTalkId())) {
                    return list;
                }
                list.add(ownerItem);
                if (baseMessage.getMessageSurvivalSeconds() <= 0) {
                    return list;
                }
            }
            list.add(timedItem);
        } else {
            list.add(const_.S1(1285));
            list.add(const_.S1(1286));
        }
        return list;
    }

    /**
     * Delegates to the MessengerPrefs singleton; nothing is cached here.
     */
    public static ArrayList<SearchTagModel> getSearchTags() {
        return MessengerPrefs.getInstance().getSearchTags();
    }


}
