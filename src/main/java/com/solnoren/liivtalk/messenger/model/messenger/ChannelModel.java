/*
 * Wraps a Sendbird GroupChannel in a list item that holds a display title, cover image URL, sort
 * timestamp and pin time. It also holds the static rules that sort channels into kinds by their
 * custom type string, distinct flag and member count. The constructors copy values out of the
 * channel when the item is built. getTitle instead recomputes the title from SendbirdManager's
 * cached channel on each call, so the stored title is only a fallback. Titles come from
 * getChatTitle, which tries fixed notice types, the local channel setting from ChatMessageCache,
 * member names from FriendListManager and then getGroupChannelRoomTitle. The setCovImage overloads
 * fill an ImageView from presets, URLs or letter avatars, and the like methods read and write
 * favourites in ChannelDatabase.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.common.base.Joiner;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.base.TreeNode;
import com.solnoren.liivtalk.messenger.model.pageresult.ChatGroupSettingLocalModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.User;

import java.net.URLDecoder;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import unnamed.CircleImageHelper;
import unnamed.ChatMessageCache;
import unnamed.PreferenceStore;
import unnamed.AppPaths;
import unnamed.ChatConstants;
import unnamed.FriendListManager;
import unnamed.DebugLog;
import unnamed.DateFormatUtil;
import unnamed.CommonUtil;
import unnamed.SizedLabel;
import unnamed.ChannelDatabase;

/**
 * Serves as both an ItemModel list row and a SizedLabel. The SizedLabel pair of ints is stored in
 * startIndex and endIndex rather than in real dimensions.
 */
public class ChannelModel  extends ItemModel implements SizedLabel {
    private static final String TAG = "ChannelModel";
    /**
     * The channel URL is this item's identity: equals compares only this field, getTitle looks the
     * channel up by it, and isLike and setNonLike use it for group channels.
     */
    private String  channelUrl;
    private String  title;
    private String  coverUrl;
    private String  customType;
    private int     memberCount;
    /**
     * Raw channel data string copied from GroupChannel.getData(); it stays null when the item is
     * built from plain values.
     */
    private String  mData;
    /**
     * Set only by the favoriteYn constructor; every other constructor leaves it null.
     */
    private String  favoriteYn;
    /**
     * Marked transient, so Java serialization skips it and a deserialized item has a null channel.
     * Code that must keep working then relies on channelUrl and the copied fields.
     */
    private transient GroupChannel groupChannel;
    /**
     * Sort timestamp: the last message time, or a fallback described in the constructor. For
     * privacy channels it is raised to the user's last read time.
     */
    private long    createAt;
    /**
     * Zero means not pinned, since hasPinAt tests for a value greater than zero.
     */
    private long    pinAt;
    /**
     * These two ints are written by setSize(width, height) and read back by getWidth and
     * getHeight2, in that order.
     */
    private int startIndex;
    private int endIndex;
    /**
     * Plain flag for search results. This class only reads and writes it; it never acts on it.
     */
    private boolean isSearched = false;


    /**
     * Any cover or setting image string that starts with this prefix is treated as a preset. The
     * sixteen type constants below map in order to the sixteen drawables in setCovImage: type1 to
     * index 0, up to type16 to index 15.
     */
    public static final String PRESET_PROTOCOL =   "preset";
    public static final String PRESET_TYPE1 =   "preset://type1";
    public static final String PRESET_TYPE2 =   "preset://type2";
    public static final String PRESET_TYPE3 =   "preset://type3";
    public static final String PRESET_TYPE4 =   "preset://type4";
    public static final String PRESET_TYPE5 =   "preset://type5";
    public static final String PRESET_TYPE6 =   "preset://type6";
    public static final String PRESET_TYPE7 =   "preset://type7";
    public static final String PRESET_TYPE8 =   "preset://type8";
    public static final String PRESET_TYPE9 =   "preset://type9";
    public static final String PRESET_TYPE10 =   "preset://type10";
    public static final String PRESET_TYPE11 =   "preset://type11";
    public static final String PRESET_TYPE12 =   "preset://type12";
    public static final String PRESET_TYPE13 =   "preset://type13";
    public static final String PRESET_TYPE14 =   "preset://type14";
    public static final String PRESET_TYPE15 =   "preset://type15";
    public static final String PRESET_TYPE16 =   "preset://type16";

    /**
     * Marks a locally stored binary image. setCovImage then loads a thumbnail from the setting's
     * fileDatas instead of from a URL.
     */
    public static final String LOCAL_BINARY_TYPE =     "local://binary";
    /**
     * These three fields are filled only by the nine-argument constructor and are otherwise null.
     */
    private String  nDisplayYN;
    private String time;
    private String content;


    /**
     * A null channel returns at once and leaves every field at its default: null strings, zero
     * counts and zero timestamps. Callers of getTitle or equals on such an item get null values
     * back.
     */
    public ChannelModel(GroupChannel groupChannel) {
        if(groupChannel == null) {
            return;
        }
        this.channelUrl     = groupChannel.getUrl();
        this.memberCount    = groupChannel.getMemberCount();
        this.groupChannel   = groupChannel;

        long createdAt;

        /**
         * 채널의 마지막 메시지가 없는 경우 cache 된 메시지 확인 후 설정한다.
         */
        if(groupChannel.getLastMessage() == null) {


            // Falls back to the newest message stored in ChannelDatabase for this URL. A channel
            // whose last message the server does not report can still sort by real activity.
            BaseMessage cachedLastMessage = ChannelDatabase.getInstance().loadLatestMessage(CommonApplication.getContext(), this.channelUrl);
            if(cachedLastMessage != null) {
                createdAt = cachedLastMessage.getCreatedAt();
                Timber.d("cachedLastMessage " + this.channelUrl);

            } else {
                // With no message at all, the channel's creation time is used as the sort time.
                createdAt = groupChannel.getCreatedAt();

                String str = String .valueOf(createdAt);

                // Only a value of exactly 16 decimal digits is divided by 1000. For example,
                // 1700000000000000 becomes 1700000000000 (13 digits); values of any other length
                // are kept as they are.
                if(str.length() == 16)
                    createdAt = createdAt / 1000;
            }
            this.createAt = createdAt;

        } else {
            // When the server reports a last message, its creation time wins, and the cache lookup
            // is skipped entirely.
            createdAt = groupChannel.getLastMessage().getCreatedAt();
            this.createAt = createdAt;
        }

        /**
         * PrivateChannel의 경우 내가 마지막에 읽은 시간과 비교하여 더 늦은 시간을 설정한다.
         */
        if(isPrivacyChannel(groupChannel)) {
            // Math.max keeps the later of the two. If the last message time is 1000 and my last
            // read is 1500, createAt becomes 1500; with 2000 and 1500 it stays 2000.
            createdAt = Math.max(groupChannel.getMyLastRead(), createdAt);
            this.createAt = createdAt;
        }

        // Passing false means getGroupChannelRoomTitle never returns its fixed short label here. A
        // member-list title is built when its conditions hold.
        this.title          = getChatTitle(groupChannel, false);

        // Normalises a null or empty title to an empty string so that later string handling on
        // this item need not check for null.
        if(TextUtils.isEmpty(this.title)) {
            this.title      = "";
        }
        this.coverUrl       = groupChannel.getCoverUrl();

        // Runs only after the null check above, so a channel-backed item always holds the
        // channel's data string, which may itself be null.
        this.mData          = groupChannel.getData();

    }

    /**
     * Delegates all channel handling to the main constructor, then records the pin time. With a
     * null channel only pinAt ends up set.
     */
    public ChannelModel(GroupChannel groupChannel, long pinAt) {
        this(groupChannel);
        this.pinAt = pinAt;
    }

    /**
     * Unlike the main constructor, this one has no null guard, so a null channel throws
     * NullPointerException on the first call. It also never consults the message cache and never
     * applies the privacy last-read adjustment.
     */
    public ChannelModel(GroupChannel groupChannel, String favoriteYn) {
        this.channelUrl     = groupChannel.getUrl();
        this.memberCount    = groupChannel.getMemberCount();
        this.groupChannel   = groupChannel;

        // Uses the last message time when there is one and the raw channel creation time
        // otherwise, without the 16-digit scaling done in the main constructor.
        this.createAt       = (groupChannel.getLastMessage() == null) ? groupChannel.getCreatedAt() : groupChannel.getLastMessage().getCreatedAt();
        this.title          = getChatTitle(groupChannel, false);

        if(TextUtils.isEmpty(this.title)) {
            this.title      = "";
        }
        this.coverUrl       = groupChannel.getCoverUrl();
        this.favoriteYn     = favoriteYn;

        this.mData          = groupChannel.getData();
    }

    /**
     * Builds an item with no GroupChannel. customType, mData and pinAt keep their defaults, and
     * the title is stored as given, even null.
     */
    public ChannelModel(String channelUrl, int memberCount, long createAt, String title, String coverUrl) {
        this.channelUrl     = channelUrl;
        this.memberCount    = memberCount;
        this.createAt       = createAt;
        this.title          = title;
        this.coverUrl       = coverUrl;
    }

    /**
     * The only constructor that sets customType, content, time and nDisplayYN, so getCustomType
     * returns null for items made any other way.
     */
    public ChannelModel(String customType, String channelUrl, int memberCount, long createAt, String title, String coverUrl, String content, String time, String nDisplayYN) {
        super();
        this.customType     = customType;
        this.channelUrl     = channelUrl;
        this.memberCount    = memberCount;
        this.createAt       = createAt;
        this.title          = title;
        this.coverUrl       = coverUrl;
        this.content        = content;
        this.time           = time;
        this.nDisplayYN     = nDisplayYN;
    }

    /**
     * Returns defaultTitle unless the channel data asks for member-list naming and bit 2 of the
     * channel badge is clear. When isCrop is true that case returns a fixed short label. When it
     * is false, the title is built from the channel's members through makeGroupTitleByName.
     */
    public static String getGroupChannelRoomTitle(@NonNull GroupChannel groupChannel, boolean isCrop, String defaultTitle) {

        boolean isUpdateRoomNameByMemberList = false;
        // Read from ChatMessageCache by channel URL and used only as a bit mask. A badge of 3 has
        // bit 2 set (3 & 2 == 2), so defaultTitle is returned; a badge of 1 gives 0, which allows
        // the member list.
        int ch_badge = ChatMessageCache.getChannelBadge(CommonApplication.getContext(), groupChannel.getUrl());
        String data = groupChannel.getData();

        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // optString returns an empty string when the key is missing, so only a literal
                // "user_list" value turns on member-list naming.
                String nameoption = json.optString("nameOption");
                if (!TextUtils.isEmpty(nameoption) && "user_list".equals(nameoption)) {
                    isUpdateRoomNameByMemberList = true;
                }
            } catch (JSONException e) {
                // Malformed JSON is printed and ignored. The flag stays false and the method
                // returns defaultTitle.
                e.printStackTrace();
            }
        }
        // 배지의 2번 비트가 켜져 있으면 멤버 목록으로 방 이름을 만들지 않는다.
        if (isUpdateRoomNameByMemberList && (ch_badge & 2) != 2 ) {
            if(isCrop) {
                return "그룹채팅";
            } else {
                // Members are converted with SendbirdManager.toUserItems, with the company flag
                // taken from the channel's custom type, before names are joined.
                String title = makeGroupTitleByName(SendbirdManager.toUserItems(CommonApplication.getContext(), ChannelModel.isCompanyChannel(groupChannel), groupChannel.getMembers(), null));
                return title;
            }

        } else {
            return defaultTitle;
        }

    }

    /**
     * Tries title sources in a fixed order, and the first one that yields a value wins: notice
     * custom types, partner channels, the local channel setting, self, guest and "OC" channels,
     * the under-two-member label, the other member of a one-to-one channel, the privacy label, and
     * last the room-title rule. isGroupChat is passed on as getGroupChannelRoomTitle's isCrop
     * flag.
     */
    public static String getChatTitle(GroupChannel groupChannel, boolean isGroupChat) {
        // Each of these seven notice custom types maps straight to its own fixed label, before any
        // cache or member lookup.
        if ("NOTI".equals(groupChannel.getCustomType())) {
            return "알리미";
        } else if ("BUSY_NOTI".equals(groupChannel.getCustomType())) {
            return "혼잡점포알리미";
        } else if ("DECREE_NOTI".equals(groupChannel.getCustomType())) {
            return "법령통지알림";
        } else if ("WISE_NOTI".equals(groupChannel.getCustomType())) {
            return "WiseNet알리미";
        } else if ("LNBZMG_NOTI".equals(groupChannel.getCustomType())) {
            return "여신관리알리미";
        } else if ("WORK_NOTI".equals(groupChannel.getCustomType())) {
            return "업무알리미";
        } else if ("ITSM_NOTI".equals(groupChannel.getCustomType())) {
            return "ITSM알리미";
        } else if (ChannelModel.isPartnersGroupChannel(groupChannel)) {
            FriendListManager memberSession = FriendListManager.getInstance();
            UserModel model = memberSession.getMyUser();
            for (final User user : groupChannel.getMembers()) {
                if(user != null && TextUtils.equals(model.getTalkId(), user.getUserId())) {
                    continue;
                }
                String name = memberSession.resolveUserName(isCompanyChannel(groupChannel), user.getUserId(), user.getNickname());
                return name;
            }
        }

        // A locally stored channel setting takes priority over all the server-side rules that
        // follow.
        ChatGroupSettingLocalModel dbItemModel = ChatMessageCache.getChannelSetting(groupChannel.getUrl());
        if (dbItemModel != null) {
            DebugLog.logInfoTagged(TAG, "dbItemModel.channelName : " + dbItemModel.channelName + " , " + dbItemModel.channelUrl);
            // In a one-to-one channel the stored name is used as is, unless it equals the
            // "userName" preference. That case means the stored name is my own name, so the other
            // member's resolved name is returned instead.
            if (isP2PChannel(groupChannel)) {
                String userName = PreferenceStore.getInstance(CommonApplication.getContext()).getString("userName");
                DebugLog.logInfoTagged(TAG, "userName : " + userName);
                FriendListManager memberSession = FriendListManager.getInstance();
                UserModel model = memberSession.getMyUser();
                DebugLog.logInfoTagged(TAG, "model.getNickName() : " + model.getNickName());
                DebugLog.logInfoTagged(TAG, "groupChannel.getName() : " + groupChannel.getName());
                if (TextUtils.equals(dbItemModel.channelName, userName)) {
                    for (final User user : groupChannel.getMembers()) {
                        if(user == null) {
                            continue;
                        }
                        if (!TextUtils.equals(model.getTalkId(), user.getUserId())) {
                            String name = memberSession.resolveUserName(isCompanyChannel(groupChannel), user.getUserId(), user.getNickname());
                            return name;
                        }
                    }
                }
                // Reached when the stored name differs from my name, or when no member other than
                // me is found.
                return dbItemModel.channelName;
            } else {
                // Group channels with a stored setting still go through the member-list rule, with
                // the stored name as the fallback.
                return getGroupChannelRoomTitle(groupChannel, isGroupChat, dbItemModel.channelName);
            }
        }

        // Self channels must be distinct, have exactly one member and have custom type
        // "CHAT_WITH_ME"; see isMyChannel.
        if (ChannelModel.isMyChannel(groupChannel)) {
            return "나와의 대화";
        } else if (ChannelModel.isGuestChannel(groupChannel)) {
            try {
                // Guest channel data is URL-decoded as UTF-8 and parsed as JSON. Any failure, or
                // an empty "name" field, falls back to the guest label from AppPaths.
                JSONObject jsonObject = new JSONObject(URLDecoder.decode(groupChannel.getData(), "utf-8"));
                String name = jsonObject.optString("name");
                if(!TextUtils.isEmpty(name))
                    return name;
            } catch (Exception e) {
                DebugLog.logException(e);
            }
            return AppPaths.getGuestLabel();
        } else if(groupChannel.getCustomType().equals("OC")) {
            return groupChannel.getName();
        } else {
            // Channels with one or no members show the no-member label before any member-name
            // lookup.
            if (groupChannel.getMemberCount() <= 1) {
                return AppPaths.getNoMemberLabel();
            }
        }

        // For one-to-one channels the title is the first member other than me, with the company
        // flag passed through so FriendListManager can choose which name to use.
        if (ChannelModel.isP2PChannel(groupChannel)) {
            FriendListManager memberSession = FriendListManager.getInstance();
            UserModel model = memberSession.getMyUser();
            for (final User user : groupChannel.getMembers()) {
                if(user != null && TextUtils.equals(model.getTalkId(), user.getUserId())) {
                    continue;
                }
                String name = memberSession.resolveUserName(isCompanyChannel(groupChannel), user.getUserId(), user.getNickname());
                return name;
            }

        }

        // A privacy channel without a server name gets a fixed privacy label instead of an empty
        // title.
        if(ChannelModel.isPrivacyChannel(groupChannel) && TextUtils.isEmpty(groupChannel.getName())) {
            return AppPaths.getPrivacyLabel();
        }


        // All remaining channels use the server name, or a member-list title when
        // getGroupChannelRoomTitle's conditions hold.
        return getGroupChannelRoomTitle(groupChannel, isGroupChat, groupChannel.getName());
    }

    /**
     * Preview text for the channel list comes entirely from ChatConstants.getChannelPreview.
     */
    public static String getLastMessage(GroupChannel groupChannel) {

       return ChatConstants.getChannelPreview(groupChannel);
    }

    /**
     * Only distinct channels have a sender name: the resolved name of the first member whose id
     * differs from my talk id. Non-distinct channels, or channels where every member is me, return
     * null.
     */
    public static String getSenderName(@NonNull GroupChannel groupChannel) {
        if (groupChannel.isDistinct()) {
            List<Member> members = groupChannel.getMembers();
            for (int i = 0; i < members.size(); i++) {
                Member member = members.get(i);
                if (TextUtils.equals(member.getUserId(), FriendListManager.getInstance().getMyTalkId())) {
                    continue;
                } else {

                    return FriendListManager.getInstance().resolveUserName(isCompanyChannel(groupChannel), member.getUserId(), member.getNickname());
                }
            }
        }
        return null;
    }

    /**
     * True only for custom type "U"; a null channel or a null type returns false.
     */
    public static boolean isPartnersBroadcastChannel(GroupChannel groupChannel) {
        if(groupChannel == null) {
            return false;
        }

        if(groupChannel.getCustomType() != null && TextUtils.equals(groupChannel.getCustomType(), "U")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A partner channel is either the "U" broadcast kind or the "US" system kind.
     */
    public static boolean isPartnersGroupChannel(GroupChannel groupChannel) {
        return (ChannelModel.isPartnersBroadcastChannel(groupChannel) || ChannelModel.isPartnersSystemChannel(groupChannel));
    }

    public static boolean isPartnersSystemChannel(GroupChannel groupChannel) {
        if(groupChannel == null) {
            return false;
        }

        if(groupChannel.getCustomType() != null && TextUtils.equals(groupChannel.getCustomType(), "US")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Company types accepted here are "C", "SC", "OSC", "GSC" and "CM". The String overload below
     * accepts only "C", "OSC" and "GSC", so the two can disagree for "SC" and "CM".
     */
    public static boolean isCompanyChannel(GroupChannel groupChannel) {
        if(groupChannel.getCustomType() == null) {
            return false;
        }
        if(TextUtils.equals(groupChannel.getCustomType(), "C")) {
            return true;
        }
        if(TextUtils.equals(groupChannel.getCustomType(), "SC")) {
            return true;
        }
        if(TextUtils.equals(groupChannel.getCustomType(), "OSC")) {
            return true;
        }
        if(TextUtils.equals(groupChannel.getCustomType(), "GSC")) {
            return true;
        }
        if(TextUtils.equals(groupChannel.getCustomType(), "CM")) {
            return true;
        }

        return false;
    }
    /**
     * An empty or null type returns false; otherwise only "C", "OSC" and "GSC" count as company.
     */
    public static boolean isCompanyChannel(String customType) {
        if(TextUtils.isEmpty(customType)) {
            return false;
        }
        if(TextUtils.equals(customType, "C")) {
            return true;
        }
        if(TextUtils.equals(customType, "OSC")) {
            return true;
        }
        if(TextUtils.equals(customType, "GSC")) {
            return true;
        }

        return false;
    }

    /**
     * Returns false for a null channel, for distinct channels with two or fewer members, for "OC"
     * and for partner channels. For example, a distinct channel with three members of type "C"
     * returns true.
     */
    public static boolean isGroupChannel(GroupChannel groupChannel) {

        if(groupChannel == null)
            return false;


        String customType = groupChannel.getCustomType();

        // Distinct channels with two or fewer members are one-to-one or self chats, not groups.
        if (groupChannel.isDistinct() && groupChannel.getMemberCount() <= 2)
            return false;

        if (TextUtils.equals(customType, "OC"))
            return false;

        if (ChannelModel.isPartnersGroupChannel(groupChannel))
            return false;
        else
            return true;


    }

    /**
     * Same rules as isGroupChannel except that "OC" channels are not excluded, so an "OC" group
     * can still show its member count.
     */
    public static boolean isVisibleMemberCountChannel(GroupChannel groupChannel) {

        if(groupChannel == null)
            return false;

        if (groupChannel.isDistinct() && groupChannel.getMemberCount() <= 2)
            return false;
        else if (ChannelModel.isPartnersGroupChannel(groupChannel))
            return false;
        else
            return true;
    }

    /**
     * Needs both the distinct flag and exactly two members. A distinct channel that has dropped to
     * one member no longer counts.
     */
    public static boolean isP2PChannel(GroupChannel groupChannel) {
        return groupChannel.isDistinct() &&  groupChannel.getMemberCount() == 2;
    }

    /**
     * All three conditions must hold, so a one-member distinct channel of any other type is not a
     * self channel.
     */
    public static boolean isMyChannel(GroupChannel groupChannel) {
        return groupChannel.isDistinct() &&  groupChannel.getMemberCount() == 1 && TextUtils.equals(groupChannel.getCustomType(), "CHAT_WITH_ME");
    }

    /**
     * Guest channels are recognised only by custom type "N".
     */
    public static boolean isGuestChannel(GroupChannel groupChannel) {
        return (groupChannel.getCustomType() != null && TextUtils.equals(groupChannel.getCustomType(), "N"));
    }

    /**
     * Broadcast channels are recognised only by custom type "I".
     */
    public static boolean isBroadcastChannel(GroupChannel groupChannel) {
        if(groupChannel == null) {
            return false;
        }

        if(groupChannel.getCustomType() != null && TextUtils.equals(groupChannel.getCustomType(), "I")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * customType is consulted only when the channel is null. With a channel present, its own type
     * decides even if customType says "I".
     */
    public static boolean isBroadcastChannel(GroupChannel groupChannel, String customType) {

        if(groupChannel == null) {
            return TextUtils.equals(customType, "I");
        } else {
            if(groupChannel.getCustomType() != null && TextUtils.equals(groupChannel.getCustomType(), "I"))
                return true;
            else
                return false;
        }
    }

    /**
     * Builds a custom type from flags. A secret open channel gives "OS", a secret non-open one
     * "GS", and the company flag appends "C". So secret, company and open gives "OSC"; company
     * alone gives "C"; no flags give an empty string. isOpenChannel matters only when
     * isSecretChannel is true.
     */
    public static String makeChannelCustomType(boolean isSecretChannel, boolean isCompanyChannel, boolean isOpenChannel) {
        StringBuilder builder = new StringBuilder();
        if(isSecretChannel) {
            if(isOpenChannel) {
                builder.append("OS");
            }
            else {
                builder.append("GS");
            }
        }
        // 업무 채널일 경우
        if(isCompanyChannel) {
            builder.append("C");
        }

        return builder.toString();
    }

    /**
     * Combines the three-argument broadcast and system checks, so either channel or the fallback
     * type can make it true.
     */
    public static boolean isPartnersGroupChannel(GroupChannel groupChannel, GroupChannel currentGroupChannel, String customType) {

       return (ChannelModel.isPartnersBroadcastChannel(groupChannel, currentGroupChannel, customType) || ChannelModel.isPartnersSystemChannel(groupChannel, currentGroupChannel, customType));
    }

    /**
     * customType is used only when groupChannel is null, as in the two-argument broadcast and
     * system checks.
     */
    public static boolean isPartnersGroupChannel(GroupChannel groupChannel, String customType) {
        return (ChannelModel.isPartnersBroadcastChannel(groupChannel, customType) || ChannelModel.isPartnersSystemChannel(groupChannel, customType));
    }

    /**
     * A non-null channel delegates to the channel overload, which also accepts "SC" and "CM". A
     * null channel checks customType against "C", "OSC" and "GSC" only.
     */
    public static boolean isCompanyChannel(GroupChannel groupChannel, String customType) {
        if(groupChannel != null) {
            return isCompanyChannel(groupChannel);
        } else {
            if(TextUtils.equals(customType, "C")) {
                return true;
            }
            if(TextUtils.equals(customType, "OSC")) {
                return true;
            }
            if(TextUtils.equals(customType, "GSC")) {
                return true;
            }

            return false;
        }
    }

    /**
     * Same pattern as isBroadcastChannel(GroupChannel, String), but for type "U".
     */
    public static boolean isPartnersBroadcastChannel(GroupChannel groupChannel, String customType) {
        if(groupChannel == null) {
            return TextUtils.equals(customType, "U");
        } else {
            if(groupChannel.getCustomType() != null && TextUtils.equals(groupChannel.getCustomType(), "U"))
                return true;
            else
                return false;
        }
    }

    public static boolean isPartnersSystemChannel(GroupChannel groupChannel, String customType) {
        if(groupChannel == null) {
            return TextUtils.equals(customType, "US");
        } else {
            if(groupChannel.getCustomType() != null && TextUtils.equals(groupChannel.getCustomType(), "US"))
                return true;
            else
                return false;
        }
    }

    /**
     * customType is consulted only when both channels are null. Otherwise either channel having
     * type "U" is enough. For example, groupChannel "I" with currentGroupChannel "U" returns true.
     */
    public static boolean isPartnersBroadcastChannel(GroupChannel groupChannel, GroupChannel currentGroupChannel, String customType) {
        if(groupChannel == null && currentGroupChannel == null) {
            return TextUtils.equals(customType, "U");
        } else if(groupChannel != null && groupChannel.getCustomType() != null && TextUtils.equals(groupChannel.getCustomType(), "U")) {
            return true;
        } else {
            if(currentGroupChannel != null && currentGroupChannel.getCustomType() != null && TextUtils.equals(currentGroupChannel.getCustomType(), "U"))
                return true;
            else
                return false;

        }
    }

    /**
     * Mirrors the three-argument broadcast check, but for type "US".
     */
    public static boolean isPartnersSystemChannel(GroupChannel groupChannel, GroupChannel currentGroupChannel, String customType) {
        if(groupChannel == null && currentGroupChannel == null) {
            return TextUtils.equals(customType, "US");
        } else if(groupChannel != null && groupChannel.getCustomType() != null && TextUtils.equals(groupChannel.getCustomType(), "US")) {
            return true;
        } else {
            if(currentGroupChannel != null && currentGroupChannel.getCustomType() != null && TextUtils.equals(currentGroupChannel.getCustomType(), "US"))
                return true;
            else
                return false;

        }
    }

    /**
     * Null channels and channels without a custom type are never privacy channels; everything else
     * is decided by the String overload.
     */
    public static boolean isPrivacyChannel(GroupChannel groupChannel) {
        if(groupChannel == null || groupChannel.getCustomType() == null) {
            return false;
        }

        return isPrivacyChannel(groupChannel.getCustomType());

    }

    /**
     * Privacy types are "S", "SC", "OS", "OSC", "GS" and "GSC", which cover every type
     * makeChannelCustomType builds with the secret flag.
     */
    public static boolean isPrivacyChannel(String customType) {
        if(TextUtils.isEmpty(customType)) {
            return false;
        }
        if(TextUtils.equals(customType, "S")) {
            return true;
        }
        if(TextUtils.equals(customType, "SC")) {
            return true;
        }
        if(TextUtils.equals(customType, "OS")) {
            return true;
        }
        if(TextUtils.equals(customType, "OSC")) {
            return true;
        }
        if(TextUtils.equals(customType, "GS")) {
            return true;
        }
        if(TextUtils.equals(customType, "GSC")) {
            return true;
        }
        return false;
    }

    /**
     * Narrower than isPrivacyChannel: only "OS" and "OSC" count.
     */
    public static boolean isSinglePrivacyChannel(GroupChannel groupChannel) {
        if(groupChannel == null || groupChannel.getCustomType() == null) {
            return false;
        }
        if(TextUtils.equals(groupChannel.getCustomType(), "OS")) {
            return true;
        } else if(TextUtils.equals(groupChannel.getCustomType(), "OSC")) {
            return true;
        }

        return false;
    }

    /**
     * 비밀 채널이면서 채널의 대칭키 해시가 있는 경우 true
     * @param groupChannel
     * @return
     */
    public static boolean isValidPrivacyChannel(GroupChannel groupChannel) {
        // The hash is asked for only after the type check passes, so non-privacy channels never
        // call SendbirdManager.
        if(isPrivacyChannel(groupChannel)) {
            String hash = SendbirdManager.getInstance().getSymmetricHash(groupChannel);
            if(TextUtils.isEmpty(hash)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Sorts the caller's list in place and then collects display names, skipping me, any TreeNode
     * whose content is not an OrganizationUserModel, and items of other types. It joins at most
     * the first five names with "," and no space. If no names remain it returns the no-member
     * label.
     */
    public static String makeGroupTitleByName(List<ItemInterface> userList) {

        // Collections.sort reorders the list that was passed in, so callers see the new order
        // afterwards. The comparator orders same-type pairs with the default-locale Collator,
        // ascending.
        Collections.sort(userList, new DescendingHanGle());

        List<String> nameList = new ArrayList<>();
        for (ItemInterface itemModel : userList) {
            String name;
            if (itemModel instanceof UserModel) {
                UserModel userModel = (UserModel) itemModel;
                if (TextUtils.equals(userModel.getTalkId(), FriendListManager.getInstance().getMyTalkId())) {
                    continue;
                } else {
                    // For UserModel entries the nickname is preferred, and the plain name is used
                    // when the nickname is null or empty.
                    name = TextUtils.isEmpty(userModel.getNickName()) ? userModel.getName() : userModel.getNickName();
                }
            } else {
                OrganizationUserModel organizationUserModel = null;
                // Organization users can arrive wrapped in a TreeNode or on their own; both forms
                // are unwrapped to the same name and talk-id check.
                if (itemModel instanceof TreeNode) {
                    TreeNode treeNode = (TreeNode) itemModel;
                    if(treeNode.getContent() != null && treeNode.getContent() instanceof OrganizationUserModel) {
                        organizationUserModel = (OrganizationUserModel)treeNode.getContent();
                        if (TextUtils.equals(organizationUserModel.getTalkID(), FriendListManager.getInstance().getMyTalkId())) {
                            continue;
                        } else {
                            name = organizationUserModel.getName();
                        }
                    } else {
                        continue;
                    }
                } else if(itemModel instanceof OrganizationUserModel) {
                    organizationUserModel = (OrganizationUserModel)itemModel;
                    if (TextUtils.equals(organizationUserModel.getTalkID(), FriendListManager.getInstance().getMyTalkId())) {
                        continue;
                    } else {
                        name = organizationUserModel.getName();
                    }
                } else {
                    continue;
                }
            }
            nameList.add(name);
        }
        if(nameList.size() > 0) {
            List<String> newList;
            // subList returns a view of the first five names. For seven collected names A to G,
            // the result is "A,B,C,D,E". With three names, all of them are joined.
            if(nameList.size() > 5)
                newList = nameList.subList(0, 5);
            else
                newList = nameList;

            return Joiner.on(",").join(newList);
        } else {
            return AppPaths.getNoMemberLabel();
        }

    }

    /**
     * Any positive pin time counts as pinned; zero, the default, does not, and neither does a
     * negative value.
     */
    public boolean hasPinAt() {
        return pinAt > 0;
    }


    //[Start] preset image code
    public static void setCovImage(Context context, GroupChannel groupChannel, ImageView covImageView, ChannelModel channelModel, int defaultId) {

        // Picks a cover for the list row. It first sets defaultId, then tries in order: the local
        // setting image for non one-to-one channels, the cover of an "I" channel, the other
        // member's avatar in a distinct two-member channel, and last channelModel's cover URL. The
        // array order must match PRESET_TYPE1 to PRESET_TYPE16.
        final int[] sourceIDs ={
                R.drawable.room_img02,
                R.drawable.room_img03,
                R.drawable.room_img04,
                R.drawable.room_img05,
                R.drawable.room_img06,
                R.drawable.room_img07,
                R.drawable.room_img08,
                R.drawable.room_img09,
                R.drawable.room_img10,
                R.drawable.room_img11,
                R.drawable.room_img12,
                R.drawable.room_img_starfriend1,
                R.drawable.room_img_starfriend2,
                R.drawable.room_img_starfriend3,
                R.drawable.room_img_starfriend4,
                R.drawable.room_img_starfriend5,
        };

        // Setting the default first means any path below that sets nothing, such as an unknown
        // preset code, still leaves a valid background.
        covImageView.setBackgroundResource(defaultId);
        // One-to-one channels skip stored settings and always show the other member's avatar.
        if(!isP2PChannel(groupChannel) && ChatMessageCache.hasChannelSetting(groupChannel.getUrl())) {

            ChatGroupSettingLocalModel dbItemModel = ChatMessageCache.getChannelSetting(groupChannel.getUrl());

            DebugLog.logInfoTagged(ChannelModel.class.getSimpleName(), "dbItemModel(imageInfo) : " + dbItemModel.imageInfo);
            DebugLog.logInfoTagged(ChannelModel.class.getSimpleName(), "dbItemModel(channelName) : " + dbItemModel.channelName);


            if(dbItemModel.imageInfo.startsWith(ChannelModel.PRESET_PROTOCOL)) {
                if (PRESET_TYPE1.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[0]);
                    return;
                } else if (PRESET_TYPE2.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[1]);
                    return;
                } else if (PRESET_TYPE3.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[2]);
                    return;
                } else if (PRESET_TYPE4.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[3]);
                    return;
                } else if (PRESET_TYPE5.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[4]);
                    return;
                } else if (PRESET_TYPE6.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[5]);
                    return;
                } else if (PRESET_TYPE7.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[6]);
                    return;
                } else if (PRESET_TYPE8.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[7]);
                    return;
                } else if (PRESET_TYPE9.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[8]);
                    return;
                } else if (PRESET_TYPE10.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[9]);
                    return;
                } else if (PRESET_TYPE11.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[10]);
                    return;
                } else if (PRESET_TYPE12.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[11]);
                    return;
                } else if (PRESET_TYPE13.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[12]);
                    return;
                } else if (PRESET_TYPE14.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[13]);
                    return;
                } else if (PRESET_TYPE15.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[14]);
                    return;
                } else if (PRESET_TYPE16.equals(dbItemModel.imageInfo)) {
                    covImageView.setBackgroundResource(sourceIDs[15]);
                    return;
                }
            } else if(dbItemModel.imageInfo.startsWith("http")) {
                CircleImageHelper.loadCircleBitmap(context, covImageView, dbItemModel.imageInfo, defaultId);
                return;
            } else if(dbItemModel.imageInfo.startsWith(LOCAL_BINARY_TYPE)) {
                CircleImageHelper.loadCircleThumbnail(context, covImageView, dbItemModel.fileDatas, defaultId);
                return;
            }
        }

        // "I" channels use their server cover URL, with a fixed drawable as the fallback instead
        // of defaultId.
        if(isBroadcastChannel(groupChannel)) {

            CircleImageHelper.loadCircleBitmap(context, covImageView, groupChannel.getCoverUrl(), R.drawable.img_list_dream);
            return;
        }
        else if(groupChannel.isDistinct() && groupChannel.getMemberCount() == 2) {
            // If the current user cannot be read, myId stays empty. Every member with a non-empty
            // id then counts as the other member.
            String myId = "";
            try {
                myId = FriendListManager.getInstance().getMyUser().getTalkId();
            } catch (Exception e) {
                DebugLog.logDebugTagged(TAG, "___ getTalkId() Exception" + e.toString());
            }
            // The loop has no break, so each member that passes the check overwrites the image.
            // With exactly two members that is normally only the other user. Members with an empty
            // nickname are skipped and leave the default.
            for (final User user : groupChannel.getMembers()) {
                if(!TextUtils.equals(myId, user.getUserId()) && !TextUtils.isEmpty(user.getNickname())) {

                    if(isCompanyChannel(groupChannel)) {
                        String name = FriendListManager.getInstance().resolveUserName(true, user.getUserId(), user.getNickname());


                        // Company one-to-one channels draw a 100dp letter avatar from the first
                        // character of the resolved name instead of loading a profile photo.
                        Bitmap b = new CircleImageHelper.AvatarBitmapBuilder(name.charAt(0), CommonUtil.dpToPx(context, 100.0F)).toBitmap();
                        covImageView.setBackground(new BitmapDrawable(context.getResources(), b));

                        DebugLog.logInfoTagged(ChannelModel.class.getSimpleName(), "===company image");
                    } else {
                        // Other one-to-one channels load the thumbnail parsed from the member's
                        // profile URL, with defaultId as the fallback.
                        CircleImageHelper.tryLoadCircleThumbnail(context, covImageView, UserModel.parseProfileImageFromUserProfileUrl(user.getProfileUrl()), defaultId);
                        DebugLog.logInfoTagged(ChannelModel.class.getSimpleName(), "===private profileUrl : " + user.getProfileUrl());
                    }
                }
            }
        } else {

            // This path needs a non-null channelModel with a non-null cover URL, because
            // startsWith is called on it directly.
            String imgUrl = channelModel.getCoverUrl();
            if(imgUrl.startsWith(ChannelModel.PRESET_PROTOCOL)) {
                DebugLog.logInfoTagged(ChannelModel.class.getSimpleName(), "===getCoverUrl preset : " + imgUrl);
                if (PRESET_TYPE1.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[0]);
                } else if (PRESET_TYPE2.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[1]);
                } else if (PRESET_TYPE3.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[2]);
                } else if (PRESET_TYPE4.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[3]);
                } else if (PRESET_TYPE5.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[4]);
                } else if (PRESET_TYPE6.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[5]);
                } else if (PRESET_TYPE7.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[6]);
                } else if (PRESET_TYPE8.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[7]);
                } else if (PRESET_TYPE9.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[8]);
                } else if (PRESET_TYPE10.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[9]);
                } else if (PRESET_TYPE11.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[10]);
                } else if (PRESET_TYPE12.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[11]);
                } else if (PRESET_TYPE13.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[12]);
                } else if (PRESET_TYPE14.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[13]);
                } else if (PRESET_TYPE15.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[14]);
                } else if (PRESET_TYPE16.equals(imgUrl)) {
                    covImageView.setBackgroundResource(sourceIDs[15]);
                }
            } else {
                // Any non-preset cover string is handed to CircleImageHelper.loadCircleBitmap,
                // with defaultId as the fallback.
                DebugLog.logInfoTagged(ChannelModel.class.getSimpleName(), "===getCoverUrl : " + imgUrl);
                CircleImageHelper.loadCircleBitmap(context, covImageView, channelModel.getCoverUrl(), defaultId);
            }
        }
    }

    public void setPinAt(long pinAt) {
        // The field is updated before the model is passed to SendbirdManager.setPinAt, so the
        // object it receives already carries the new pin time.
        this.pinAt = pinAt;
        SendbirdManager.getInstance().setPinAt(this);
    }

    /**
     * customAvatarView에 타이틀의 첫 글자를 이용하여 아바타 이미지 삽입
     * @param context
     * @param title
     * @param customAvatarView
     */
    public static void setCovImage(Context context, String title, ImageView customAvatarView) {

        // A null or empty title leaves the builder null, which selects the profile_detail
        // drawable. Otherwise a 120dp avatar is drawn from the title's first character.
        CircleImageHelper.AvatarBitmapBuilder builder = null;

        if(!TextUtils.isEmpty(title)) {
            builder = new CircleImageHelper.AvatarBitmapBuilder(title.charAt(0), CommonUtil.dpToPx(context, 120.0F));
        }

        if(builder != null) {
            Bitmap b = builder.toBitmap();
            customAvatarView.setBackground(new BitmapDrawable(context.getResources(), b));
        } else {
            customAvatarView.setBackground(context.getResources().getDrawable(R.drawable.profile_detail));
        }

    }

    /**
     * Same as the three-argument overload, except that the three-argument builder, with nickName,
     * is used when nickName is empty. A non-empty nickName gets the plain two-argument builder.
     */
    public static void setCovImage(Context context, String title, ImageView customAvatarView, String nickName) {


        CircleImageHelper.AvatarBitmapBuilder builder = null;

        if(!TextUtils.isEmpty(title)) {
            if(TextUtils.isEmpty(nickName)) {
                builder = new CircleImageHelper.AvatarBitmapBuilder(title.charAt(0), CommonUtil.dpToPx(context, 120.0F), nickName);
            } else {
                builder = new CircleImageHelper.AvatarBitmapBuilder(title.charAt(0), CommonUtil.dpToPx(context, 120.0F));
            }
        }

        if(builder != null) {
            Bitmap b = builder.toBitmap();
            customAvatarView.setBackground(new BitmapDrawable(context.getResources(), b));
        } else {
            customAvatarView.setBackground(context.getResources().getDrawable(R.drawable.profile_detail));
        }

    }

    /**
     * Same letter-avatar rule as setCovImage(Context, String, ImageView), but the result goes to
     * the image drawable instead of the background, so any background already on the view stays.
     */
    public static void setCovImageDrawable(Context context, String title, ImageView customAvatarView) {


        CircleImageHelper.AvatarBitmapBuilder builder = null;

        if(!TextUtils.isEmpty(title)) {
            builder = new CircleImageHelper.AvatarBitmapBuilder(title.charAt(0), CommonUtil.dpToPx(context, 120.0F));
        }

        if(builder != null) {
            Bitmap b = builder.toBitmap();
            customAvatarView.setImageDrawable(new BitmapDrawable(context.getResources(), b));
        } else {
            customAvatarView.setImageDrawable(context.getResources().getDrawable(R.drawable.profile_detail));
        }

    }

    // 순서 조정
    public static class DescendingHanGle implements Comparator<ItemInterface> {

        /**
         * The private constructor means only code inside ChannelModel, such as
         * makeGroupTitleByName, can create this comparator.
         */
        private DescendingHanGle() {
        }

        /**
         * Compares only pairs of the same kind. UserModel pairs compare nicknames, and TreeNode
         * pairs compare the names of their OrganizationUserModel contents. Nulls and mixed pairs
         * compare as equal and are logged.
         */
        @Override
        public int compare(ItemInterface o1, ItemInterface o2) {


            if(o1 == null || o2 == null) {
                DebugLog.logInfoTagged("ERROR", " param o1 or o2 is a null");
                return 0;
            }

            // A UserModel paired with a TreeNode, or any other type, returns 0, so such items keep
            // their relative order in the stable sort.
            if (!(o1 instanceof UserModel && o2 instanceof UserModel) && !(o1 instanceof TreeNode && o2 instanceof TreeNode)) {
                DebugLog.logInfoTagged("ERROR", "param o1 or o2 is a not instanceof ChannelModel");
                return 0;

            }

            String name1 = "";
            String name2 = "";


            if(o1 instanceof UserModel && o2 instanceof UserModel) {
                UserModel model1 = (UserModel) o1;
                UserModel model2 = (UserModel) o2;

                name1 = model1.getNickName();
                name2 = model2.getNickName();
            } else {

                TreeNode treeNode1 = (TreeNode)o1;
                TreeNode treeNode2 = (TreeNode)o2;

                // Both TreeNode contents must be OrganizationUserModel instances; any other
                // content makes these casts throw ClassCastException during the sort.
                OrganizationUserModel nuserModel1 = (OrganizationUserModel) treeNode1.getContent();
                OrganizationUserModel nuserModel2 = (OrganizationUserModel) treeNode2.getContent();

                name1 = nuserModel1.getName();
                name2 = nuserModel2.getName();

            }

            // Collator.getInstance uses the default locale, so the order follows that locale's
            // collation rules rather than raw character codes.
            return Collator.getInstance().compare(name1, name2);
        }


    }

    public String getContent() {
        return content;
    }
    public String getnDisplayYN() {
        return nDisplayYN;
    }

    public String getTime() {
        return time;
    }
    public String getFavoriteYn() { return favoriteYn; }

    public long getPinAt() {
        return pinAt;
    }
    public  String getChannelUrl() { return channelUrl; }

    @Override
    public String getLabel() {
        // Always empty, so code that lists items by this label gets nothing from channel rows.
        return "";
    }

    @Override
    public int getItemContentType() {
        // Fixed content type 3 for channel rows in ItemModel lists.
        return 3;
    }

    @Override
    public String getSubtitle() {
        // Built from getTitle, so it reflects the latest cached channel, lowercased. A null or
        // empty title is returned unchanged.
        String title = getTitle();

        if(!TextUtils.isEmpty(title)) {
            title = title.toLowerCase();
        }

        return title;
    }


    @Override
    public boolean equals(Object obj) {
        // Two items are equal when their channel URLs match, whatever their titles, timestamps or
        // pin state.
        if(obj instanceof ChannelModel) {
            ChannelModel model = (ChannelModel)obj;
            return (getChannelUrl().equals(model.getChannelUrl()));
        }
        return false;
    }
    public long  getCreateAt() {
        return createAt;
    }

    /**
     * Returns the same raw value as getCreateAt.
     */
    public long getCreatedTs() {
        return createAt;
    }

    public  String getCoverUrl() { return coverUrl; }
    public  int getMemberCount() { return memberCount; }
    public  String getData() { return mData; }

    public GroupChannel getGroupChannel() { return groupChannel; }

    public String getCustomType() {
        // Non-null only for items built with the nine-argument constructor, even when a
        // GroupChannel is present.
        return customType;
    }

    public String getTitle() {

        // Looks up SendbirdManager's cached channel by URL on every call, so titles follow renames
        // and member changes.
        GroupChannel groupChannel = SendbirdManager.getInstance().getCachedChannel(channelUrl);

        if(groupChannel != null) {

            // Overwrites the stored title as a side effect. When the channel is not cached, the
            // last stored title is returned.
            title = getChatTitle(groupChannel, false);
        }
        return title;
    }

    public String getCreatedAt() {
        // Returns formatted relative text from DateFormatUtil, not the raw long; use getCreateAt
        // for sorting.
        return DateFormatUtil.formatRelativeTime(createAt);
    }

    /**
     * A distinct two-member channel is liked when the other member is a favourite. Company-tab
     * channels check isFavorite, others hasFavoriteUsers. Any other channel is liked when
     * ChannelDatabase has its URL. No other member gives false.
     */
    public boolean isLike(Context context, GroupChannel groupChannel) {

        if (groupChannel.getMemberCount() == 2 && groupChannel.isDistinct()) {

            // The tab is "C" whenever the custom type contains a capital C anywhere. "GSC", "CM"
            // and "CHAT_WITH_ME" give "C"; "S", "N" or null give "F".
            String str = groupChannel.getCustomType();
            String tab = "F";
            if(str != null && str.length() > 0) {
                if(str.indexOf("C") >= 0) {
                    tab = "C";
                }
            }
            List<Member> members = groupChannel.getMembers();
            for (int i = 0; i < members.size(); i++) {
                Member member = members.get(i);
                if (FriendListManager.getInstance().getMyTalkId().equals(member.getUserId())) {
                    continue;
                } else {
                    if("C".equals(tab)) {
                        return ChannelDatabase.getInstance().isFavorite(context, member.getUserId());
                    } else {
                        return ChannelDatabase.getInstance().hasFavoriteUsers(context, member.getUserId());
                    }
                }
            }
            return false;
        } else {
            // Group channels are looked up by this item's channelUrl, not by the argument
            // channel's URL.
            return ChannelDatabase.getInstance().hasChannel(context, channelUrl);
        }
    }

    /**
     * Mirrors isLike. For a distinct two-member channel, a company-tab channel saves the other
     * member as an organization user, and otherwise pins that member id. Any other channel is
     * saved with its tab.
     */
    public void setLike(Context context, GroupChannel groupChannel) {

        String str = groupChannel.getCustomType();
        String tab = "F";
        if(str != null && str.length() > 0) {
            if(str.indexOf("C") >= 0) {
                tab = "C";
            }
        }
        // Only the first member other than me is handled before returning. If every member is me,
        // nothing is written.
        if (groupChannel.getMemberCount() == 2 && groupChannel.isDistinct()) {
            List<Member> members = groupChannel.getMembers();
            for (int i = 0; i < members.size(); i++) {
                Member member = members.get(i);
                if (FriendListManager.getInstance().getMyTalkId().equals(member.getUserId())) {
                    continue;
                } else {
                    if("C".equals(tab)) {
                        // The organization user record is built straight from the Sendbird Member
                        // before saving.
                        OrganizationUserModel model = new OrganizationUserModel(member);
                        ChannelDatabase.getInstance().saveOrganizationUser(context, model);
                    } else {
                        ChannelDatabase.getInstance().setChannelPinned(context, member.getUserId(), true);
                    }
                    return;

                }
            }

            return;

        } else {
            // Group channels are stored as a whole, together with the "C" or "F" tab worked out
            // above.
            ChannelDatabase.getInstance().saveChannel(context, groupChannel, tab);
        }
    }

    /**
     * Undoes setLike. It deletes the organization user or unpins the member for a distinct
     * two-member channel, and otherwise deletes channel rows keyed by this item's channelUrl.
     */
    public void setNonLike(Context context, GroupChannel groupChannel) {
        if (groupChannel.getMemberCount() == 2 && groupChannel.isDistinct()) {

            String str = groupChannel.getCustomType();
            String tab = "F";
            if(str != null && str.length() > 0) {
                if(str.indexOf("C") >= 0) {
                    tab = "C";
                }
            }

            List<Member> members = groupChannel.getMembers();
            for (int i = 0; i < members.size(); i++) {
                Member member = members.get(i);
                if (FriendListManager.getInstance().getMyTalkId().equals(member.getUserId())) {
                    continue;
                } else {
                    if("C".equals(tab)) {
                        ChannelDatabase.getInstance().deleteOrganizationUser(context, member.getUserId());
                    } else {
                        ChannelDatabase.getInstance().setChannelPinned(context, member.getUserId(), false);
                    }
                    return;

                }
            }

            return;

        } else {
            // Deletes by this item's channelUrl, not by the argument's URL, so the two are
            // expected to match.
            ChannelDatabase.getInstance().deleteChannelsByKey(context, channelUrl);
        }
    }

    public boolean getIsSearched() {
        return this.isSearched;
    }
    public void setIsSearched(boolean isSearched) {
        this.isSearched = isSearched;
    }

    /**
     * SizedLabel's width and height arrive here as the start and end index, in that order.
     */
    @Override
    public void setSize(int width, int height) {
        this.startIndex = width;
        this.endIndex = height;
    }

    @Override
    public int getWidth() {
        return this.startIndex;
    }

    @Override
    public int getHeight2() {
        return this.endIndex;
    }
}
