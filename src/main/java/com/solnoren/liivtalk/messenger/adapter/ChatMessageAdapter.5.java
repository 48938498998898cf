package com.solnoren.liivtalk.messenger.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.manager.SendbirdFileManager;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.BusyShopMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.ReactionEvent;
import com.sendbird.android.Sender;
import com.sendbird.android.UserMessage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;
import unnamed.ChannelDatabase;
import unnamed.ChatProfileViewHolder;
import unnamed.DateFormatUtil;
import unnamed.EventBus3;
import unnamed.EventCodes;
import unnamed.FriendListManager;
import unnamed.MessageDataWrapper;
import unnamed.MyFileViewHolder;
import unnamed.MyMediaViewHolder;
import unnamed.MyselfCommentViewHolder;

public class ChatMessageAdapter extends RecyclerViewBaseAdapter {

    private GroupChannel currentGroupChannel;

    private Map<Long, BaseMessage> messageMap;

    public String getCustomType() {
        return customType;
    }

    private String customType;

    private ArrayList<Integer> searchPositionList;

    private String searchKeyword;

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public GroupChannel getGroupChannel() {
        return currentGroupChannel;
    }

    /**
     * Messages that were sent use their message id as a stable id. Other rows, such as headers and
     * markers, fall back to the model's hash code.
     */
    @Override
    public long getItemId(int i) {
        ChatModel model = getAt(i, ChatModel.class);
        if (model.getBaseMessage() instanceof UserMessage || model.getBaseMessage() instanceof FileMessage) {
            return model.getBaseMessage().getMessageId();
        } else {
            return model.hashCode();
        }
    }

    /**
     * Returns the newest row that carries a message, skipping trailing headers and markers.
     * Returns null when there is none.
     */
    public ChatModel getLastMessageModel() {
        if (getItemCount() > 0) {
            for (int i = getItemCount() - 1; i >= 0; i--) {
                ChatModel model = getAt(i, ChatModel.class);
                if (model.getBaseMessage() != null) {
                    return model;
                }
            }
        }

        return null;
    }

    /**
     * Scans from the end and stops at the first row that has a message or has content type 4.
     * Returns 0 for an empty list or when no such row exists.
     */
    long getLastModelTime() {
        if (getItemCount() > 0) {
            for (int i = getItemCount() - 1; i >= 0; i--) {
                ChatModel model = getAt(i, ChatModel.class);
                if (model.getBaseMessage() != null) {
                    return model.getCreatedAt();
                } else {
                    if (model.getItemContentType() == 4) {
                        return model.getCreatedAt();
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Applies the reaction to the loaded message when it is in the list. Otherwise the message is
     * read from the local database, updated and saved back. REACTION_UPDATED is posted in every
     * case, even when the message is found in neither place.
     */
    public void applyReactionEvent(String channelUrl, ReactionEvent event) {
        Integer clickedPosition = -1;
        ChatModel model = null;
        for (int i = 0; i < mList.size(); i++) {
            model = getAt(i, ChatModel.class);
            if (model.getBaseMessage() != null && model.getBaseMessage().getMessageId() == event.getMessageId()) {
                model.getBaseMessage().applyReactionEvent(event);
                clickedPosition = i;
                break;
            }
        }
        if (clickedPosition != -1) {
            mList.set(clickedPosition, model);
            notifyItemChanged(clickedPosition);
        } else {
            // After a loop with no match, model still holds the last row scanned. It is cleared so
            // the database branch runs instead.
            model = null;
        }

        // Update DB.
        if (model != null) {
            ChannelDatabase.getInstance().updateMessage(mContext, model.getBaseMessage());
        } else {
            BaseMessage message = ChannelDatabase.getInstance().loadMessage(mContext, channelUrl, event.getMessageId());
            if (message != null) {
                message.applyReactionEvent(event);
                ChannelDatabase.getInstance().updateMessage(mContext, message);
            }
        }
        EventBus3.getInstance().post(new Event<Boolean>(EventCodes.Reaction.REACTION_UPDATED, true));
    }

    /**
     * A null message counts as already present, so callers skip it.
     */
    boolean containsMessage(BaseMessage message) {
        if (message == null) return true;

        long messageKey = message.getMessageId();

        // If message id is 0L, this message is temp message.
        if (messageKey == 0L && !TextUtils.isEmpty(MessageDataWrapper.getStoredMessageId(message))) {
            messageKey = Long.valueOf(MessageDataWrapper.getStoredMessageId(message));
        }

        return messageMap.containsKey(messageKey);
    }

    /**
     * Always adds at the end of the list. The latest earlier message only decides whether a date
     * header is needed first. Null, already-shown and hidden messages are ignored.
     */
    public void appendMessage(BaseMessage message) {
        if (message == null) return;

        if (messageMap.containsKey(message.getMessageId())) {
            return;
        }

        ChatModel model = new ChatModel(message);
        if (!model.checkDisplayChatMessage()) {
            return;
        }

        // check client side visibility.
        if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)) {
            // In one-to-one channels that are not guest channels, items of this content type are
            // not shown.
            if (model.getItemContentType() == 268435456) {
                return;
            }
        }

        // An empty list always gets a date header first, so row 0 is the header and the message is
        // row 1.
        if (getItemCount() == 0) {
            mList.add(new ChatModel(message.getCreatedAt()));
            mList.add(1, model);
            addToMessageMap(message);
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                // mList.size() is 2 here, so the automessage lands directly after the message.
                appendAutomessage((UserMessage) message, mList.size());
            }
            return;
        }

        int index = getItemCount();
        BaseMessage previousMessage = null;
        for (int i = getItemCount() - 1; i >= 0; i--) {
            BaseMessage lastMessage = getAt(i, ChatModel.class).getBaseMessage();
            // Rows without a message, and messages at or after the new one's time, are passed over
            // to find the latest earlier message.
            if (lastMessage == null || lastMessage.getCreatedAt() >= message.getCreatedAt()) {
                continue;
            } else {
                previousMessage = lastMessage;
                break;
            }
        }
        if (previousMessage == null || DateFormatUtil.isSameDay(message.getCreatedAt(), previousMessage.getCreatedAt())) {
            mList.add(index, new ChatModel(message));
            addToMessageMap(message);
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                // The message is at index, so its automessage goes at index + 1. In the branch
                // below the header shifts it to index + 2.
                appendAutomessage((UserMessage) message, index + 1);
            }
        } else {
            mList.add(index, new ChatModel(message.getCreatedAt()));
            mList.add(index + 1, new ChatModel(message));
            addToMessageMap(message);
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                appendAutomessage((UserMessage) message, index + 2);
            }
        }
    }

    /**
     * Appends the marker row at the end. Messages appended later go below it.
     */
    public void addReadPosition() {
        ChatModel model = new ChatModel(-268435456, 0L);
        mList.add(model);
        notifyItemChanged(getItemCount());
    }

    /**
     * Returns an empty string for messages that are neither user nor file messages. The neighbour
     * checks then treat such a message as unmatched.
     */
    String getSenderId(BaseMessage message) {
        Sender sender = null;
        if ((message instanceof UserMessage)) {
            UserMessage userMessage = (UserMessage) message;
            sender = userMessage.getSender();
        } else if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;
            sender = fileMessage.getSender();
        } else {
            return "";
        }

        return sender.getUserId();
    }

    /**
     * Returns "index" as the first changed row and "length" as the number of rows added. Index -1
     * with length 0 means nothing was added: null, an id already shown, or a message that is not
     * displayed. The rows added are an optional date header, the message, and for broadcast user
     * messages a following automessage, so length is 1 to 3.
     */
    public Map<String, Integer> insertMessage(BaseMessage message) {
        Map<String, Integer> positionMap = new HashMap<String, Integer>();
        positionMap.put("index", -1);
        positionMap.put("length", 0);

        if (message == null) return positionMap;

        if (messageMap.containsKey(message.getMessageId())) {
            return positionMap;
        }

        ChatModel model = new ChatModel(message);
        if (!model.checkDisplayChatMessage()) {
            return positionMap;
        }

        // check client side visibility.
        if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)) {
            if (model.getItemContentType() == 268435456) {
                return positionMap;
            }
        }

        if (getItemCount() == 0) {
            mList.add(new ChatModel(message.getCreatedAt()));
            mList.add(1, model);
            addToMessageMap(message);
            if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                appendAutomessage((UserMessage) message, mList.size());
            }
            positionMap.put("index", 0);
            positionMap.put("length", mList.size());
            return positionMap;
        }

        int length = 0;
        // Position of the previous message; the reported index is index + 1.
        int index = -1;
        BaseMessage previousMessage = null;
        // Scans back from the end for the latest message created strictly before the new one. Rows
        // without a message, such as date headers and markers, are skipped.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            BaseMessage lastMessage = getAt(i, ChatModel.class).getBaseMessage();
            if (lastMessage == null || lastMessage.getCreatedAt() >= message.getCreatedAt()) {
                continue;
            } else {
                previousMessage = lastMessage;
                index = i;
                break;
            }
        }

        BaseMessage nextMessage = null;
        int nextIndex = 0;
        // Scans forward for the earliest message created strictly after the new one. A message
        // with an equal timestamp counts as neither previous nor next.
        for (int i = 0; i < getItemCount(); i++) {
            BaseMessage lastMessage = getAt(i, ChatModel.class).getBaseMessage();
            if (lastMessage == null || lastMessage.getCreatedAt() <= message.getCreatedAt()) {
                continue;
            } else {
                nextMessage = lastMessage;
                nextIndex = i;
                break;
            }
        }
        if (previousMessage != null) {

            if (nextMessage != null) {
                // A date header is added only when the new message shares a day with neither
                // neighbour. If it shares the previous message's day it goes right after that
                // message. Otherwise it goes right before the next message, under that day's
                // existing header.
                if (DateFormatUtil.isSameDay(message.getCreatedAt(), previousMessage.getCreatedAt()) ||
                        DateFormatUtil.isSameDay(message.getCreatedAt(), nextMessage.getCreatedAt())) {
                    // 2020-03-01 Sun 18:23
                    // 2020-03-01 Sun 19:23 <- Now inserting
                    // 2020-03-01 Sun 19:24
                    if (DateFormatUtil.isSameDay(message.getCreatedAt(), previousMessage.getCreatedAt())) {
                        mList.add(index + 1 + 0, new ChatModel(message));
                        addToMessageMap(message);
                        length = 1;
                        if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                            appendAutomessage((UserMessage) message, index + 2);
                            length = 2;
                        }
                    } else {
                        // 2020-03-01 Sun 18:23
                        // 2020-03-02 Mon 19:23 <- Now inserting
                        // 2020-03-02 Mon 19:24
                        mList.add(nextIndex + 0, new ChatModel(message));
                        addToMessageMap(message);
                        length = 1;
                        if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                            appendAutomessage((UserMessage) message, nextIndex + 1);
                            length = 2;
                        }
                        // The message sits at nextIndex, so index is moved back one to make the
                        // reported index + 1 point at it.
                        index = nextIndex - 1;
                    }
                } else {
                    // 2020-03-01 Sun 18:23
                    // 2020-03-02 Mon 19:23 <- Now inserting
                    // 2020-03-03 Tue 19:24
                    mList.add(index + 1 + 0, new ChatModel(message.getCreatedAt()));
                    mList.add(index + 1 + 1, new ChatModel(message));
                    addToMessageMap(message);
                    length = 2;
                    if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                        appendAutomessage((UserMessage) message, index + 3);
                        length = 3;
                    }
                }
            } else {
                // 1. previous message is exist
                // 2. next message is not exist
                if (DateFormatUtil.isSameDay(message.getCreatedAt(), previousMessage.getCreatedAt())) {
                    // 2020-03-01 Sun 18:23
                    // 2020-03-01 Sun 19:23 <- Now inserting
                    mList.add(index + 1 + 0, new ChatModel(message));
                    addToMessageMap(message);
                    length = 1;
                    if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                        appendAutomessage((UserMessage) message, index + 2);
                        length = 2;
                    }
                } else {
                    // 2020-03-01 Sun 18:23
                    // 2020-03-02 Mon 19:23 <- Now inserting
                    mList.add(index + 1 + 0, new ChatModel(message.getCreatedAt()));
                    mList.add(index + 1 + 1, new ChatModel(message));
                    addToMessageMap(message);
                    length = 2;
                    if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                        appendAutomessage((UserMessage) message, index + 3);
                        length = 3;
                    }
                }
            }
        } else {
            // 1. previous message is not exist
            // 1-1. next message is exist
            // 1-2. next message is not exist
            if (nextMessage != null) {
                if (DateFormatUtil.isSameDay(message.getCreatedAt(), nextMessage.getCreatedAt())) {
                    // 2020-03-01 Sun 1:23 <- Now inserting
                    // 2020-03-01 Sun 3:23
                    mList.add(nextIndex + 0, new ChatModel(message));
                    addToMessageMap(message);
                    length = 1;
                    if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                        appendAutomessage((UserMessage) message, nextIndex + 1);
                        length = 2;
                    }
                    // Same as above: the reported index must equal nextIndex, where the message
                    // was placed.
                    index = nextIndex - 1;
                } else {
                    // 2020-03-01 Sun 1:23 <- Now inserting
                    // 2020-03-02 Mon 3:23
                    mList.add(index + 1 + 0, new ChatModel(message.getCreatedAt()));
                    mList.add(index + 1 + 1, new ChatModel(message));
                    addToMessageMap(message);
                    length = 2;
                    if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                        appendAutomessage((UserMessage) message, index + 3);
                        length = 3;
                    }
                }
            } else {
                // previous == null && next == null
                // index = 0
                mList.add(index + 1 + 0, new ChatModel(message.getCreatedAt()));
                mList.add(index + 1 + 1, new ChatModel(message));
                addToMessageMap(message);
                length = 2;
                if (ChannelModel.isBroadcastChannel(currentGroupChannel, customType) && message instanceof UserMessage) {
                    appendAutomessage((UserMessage) message, index + 3);
                    length = 3;
                }
            }
        }

        positionMap.put("index", index + 1);
        positionMap.put("length", length);
        return positionMap;
    }

    /**
     * The id map is cleared along with the rows, so reloaded messages are not dropped as
     * duplicates.
     */
    @Override
    public void clear() {
        super.clear();
        messageMap.clear();
    }

    /**
     * Removes only the first row with this id and drops the id from the map. A date header above
     * the message stays in place.
     */
    public void deleteMessage(long messageId) {
        int clickedPosition = -1;
        for (int i = 0; i < mList.size(); i++) {
            ChatModel model = getAt(i, ChatModel.class);
            if (model.getBaseMessage() != null && model.getBaseMessage().getMessageId() == messageId) {
                clickedPosition = i;
                break;
            }
        }
        if (clickedPosition != -1) {
            mList.remove(clickedPosition);
            removeFromMessageMap(messageId);

            notifyItemChanged(clickedPosition);
        }
    }

    /**
     * Returns the first row whose message has this id, or -1.
     */
    public int findPosition(long messageId) {
        for (int i = 0; i < getList().size(); i++) {
            if (getList().get(i) instanceof ChatModel) {
                ChatModel model = (ChatModel) getList().get(i);
                if (model.getBaseMessage() != null && model.getBaseMessage().getMessageId() == messageId)
                    return i;
            }

        }
        return -1;
    }

    /**
     * True only when the next row is a message from the same sender in the same formatted minute,
     * and neither message has been edited (updatedAt > 0). The last row always gives false.
     */
    boolean checkMessageMinuteAfter(int position) {
        if (position + 1 >= getItemCount()) {
            return false;
        }

        ItemInterface itemInterface = getAt(position + 1);
        if (itemInterface instanceof ChatModel) {
            BaseMessage nextMessage = ((ChatModel) itemInterface).getBaseMessage();
            if (nextMessage == null) {
                return false;
            }
            BaseMessage curMessage = getAt(position, ChatModel.class).getBaseMessage();

            String nextSenderId = getSenderId(nextMessage);
            String curSenderId = getSenderId(curMessage);

            // A message with no sender id never matches a neighbour.
            if (TextUtils.isEmpty(nextSenderId) | TextUtils.isEmpty(curSenderId)) {
                return false;
            }

            if (nextSenderId.equals(curSenderId)) {
                if (curMessage.getUpdatedAt() > 0) {
                    return false;
                } else if (nextMessage.getUpdatedAt() > 0) {
                    return false;
                }

                String curMessageMinute = DateFormatUtil.formatDate(curMessage.getCreatedAt());
                String nextMessageMinute = DateFormatUtil.formatDate(nextMessage.getCreatedAt());

                return curMessageMinute.equals(nextMessageMinute);
            }
        }

        return false;
    }

    /**
     * Rows 0 and 1 always give false, so row 0 is never compared as the previous row. Unlike the
     * check on the following row, edited messages are not excluded here.
     */
    boolean checkMessageMinuteBefore(int position) {
        if (position - 1 <= 0) {
            return false;
        }

        ItemInterface itemInterface = getAt(position - 1);
        if (itemInterface instanceof ChatModel) {
            BaseMessage beforeMessage = ((ChatModel) itemInterface).getBaseMessage();
            if (beforeMessage == null) {
                return false;
            }
            BaseMessage curMessage = getAt(position, ChatModel.class).getBaseMessage();

            String curSenderId = getSenderId(curMessage);
            String beforeSenderId = getSenderId(beforeMessage);

            if (TextUtils.isEmpty(curSenderId) | TextUtils.isEmpty(beforeSenderId)) {
                return false;
            }

            if (curSenderId.equals(beforeSenderId)) {
                String curMessageMinute = DateFormatUtil.formatDate(curMessage.getCreatedAt());
                String beforeMessageMinute = DateFormatUtil.formatDate(beforeMessage.getCreatedAt());

                return beforeMessageMinute.equals(curMessageMinute);
            }
        }

        return false;
    }

    /**
     * True when the previous row is a message from the same sender, at any time. Rows 0 and 1
     * always give false.
     */
    boolean checkMessageBeforeSpace(int position) {
        if (position - 1 <= 0) {
            return false;
        }

        ItemInterface itemInterface = getAt(position - 1);
        if (itemInterface instanceof ChatModel) {
            BaseMessage beforeMessage = ((ChatModel) itemInterface).getBaseMessage();
            if (beforeMessage == null) {
                return false;
            }
            BaseMessage curMessage = getAt(position, ChatModel.class).getBaseMessage();

            String curSenderId = getSenderId(curMessage);
            String beforeSenderId = getSenderId(beforeMessage);

            if (TextUtils.isEmpty(curSenderId) | TextUtils.isEmpty(beforeSenderId)) {
                return false;
            }

            return curSenderId.equals(beforeSenderId);
        }

        return false;
    }

    /**
     * The full line count is read and saved in the wrapper before the reply text is capped at two
     * lines. The "view all" wrapper shows only when the text ran past two lines. initTextView gets
     * 1 in that case and 0 otherwise.
     */
    public void updateTextLayoutMine(TextView mReplyText, int hyperLinkPosition, MessageDataWrapper wrapper, MyselfCommentViewHolder holder,
                                     UserMessage userMessage, String replyTo, String replyMessage) {
        int lineCount = mReplyText.getLineCount();
        Timber.d("line count : " + lineCount + " " + hyperLinkPosition + " " + mReplyText.getMaxLines());

        //2줄 이상 여부 true false
        boolean boolMoreShow = lineCount > 2 ? true : false;
        wrapper.setLineCount(lineCount);

        mReplyText.setMaxLines(2);

        if (!boolMoreShow) {
            holder.replyText.setCharacterWrapTextViewType(false);
            holder.messageText.setCharacterWrapTextViewType(false);
            holder.replyAllViewWrapper.setVisibility(View.GONE);
        } else {
            if (lineCount > 2) {
                holder.replyText.setCharacterWrapTextViewType(false);
                mReplyText.setIncludeFontPadding(true);
                holder.replyAllViewWrapper.setVisibility(View.VISIBLE);
            }
        }

        initTextView(userMessage, replyTo, replyMessage, hyperLinkPosition, holder, true, boolMoreShow ? 1 : 0);
    }

    /**
     * Same handling as for own messages, but only the reply text's wrap type is reset here.
     */
    public void updateTextLayoutOther(TextView mReplyText, MessageDataWrapper wrapper, ChatProfileViewHolder holder, UserMessage userMessage,
                                      String replyTo, String replyMessage, int hyperLinkPosition) {
        Timber.d("line count other: " + mReplyText.getLineCount());

        int lineCount = mReplyText.getLineCount();
        //2줄 이상 여부 true false
        boolean boolMoreShow = lineCount > 2 ? true : false;
        wrapper.setLineCount(lineCount);

        mReplyText.setMaxLines(2);

        if (!boolMoreShow) {
            holder.replyText.setCharacterWrapTextViewType(false);
            holder.replyAllViewWrapper.setVisibility(View.GONE);
        } else {
            if (lineCount > 2) {
                holder.replyText.setCharacterWrapTextViewType(false);
                mReplyText.setIncludeFontPadding(true);
                holder.replyAllViewWrapper.setVisibility(View.VISIBLE);
            }
        }

        initTextView(userMessage, replyTo, replyMessage, hyperLinkPosition, holder, false, boolMoreShow ? 1 : 0);
    }

    /**
     * The progress bar is shown before the resend starts. If resendFileMessage returns false, the
     * failed-send text is shown again. On success the wrapper is marked as OWN.
     */
    public void resendMediaMessage(MyMediaViewHolder holder, FileMessage fileMessage, MessageDataWrapper wrapper, View view) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.sendStateText.setVisibility(View.GONE);

        if (!SendbirdFileManager.getInstance().resendFileMessage(currentGroupChannel, fileMessage)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.sendStateText.setVisibility(View.VISIBLE);
        } else {
            wrapper.setIdentifierType(MessageDataWrapper.IdentifierType.OWN);
        }
    }

    /**
     * Like the media resend, but on success the send-state text also shows the uploading string.
     */
    public void resendFileMessageWithText(MyFileViewHolder holder, FileMessage fileMessage, TextView sendStateText, MessageDataWrapper wrapper, View v) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.sendStateText.setVisibility(View.GONE);

        if (!SendbirdFileManager.getInstance().resendFileMessage(currentGroupChannel, fileMessage)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.sendStateText.setVisibility(View.VISIBLE);
        } else {
            sendStateText.setText(mContext.getString(R.string.file_uploading));
            wrapper.setIdentifierType(MessageDataWrapper.IdentifierType.OWN);
        }
    }

    public void resendMediaMessageAgain(MyMediaViewHolder holder, FileMessage fileMessage, MessageDataWrapper wrapper, View view) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.sendStateText.setVisibility(View.GONE);

        if (!SendbirdFileManager.getInstance().resendFileMessage(currentGroupChannel, fileMessage)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.sendStateText.setVisibility(View.VISIBLE);
        } else {
            wrapper.setIdentifierType(MessageDataWrapper.IdentifierType.OWN);
        }
    }


    /**
     * Rebuilds the list on every call. A row is added once for each field that contains the
     * keyword: message text, reply text, or reply-to title. One row can therefore appear more than
     * once. Busy-shop messages match on their text only.
     */
    public ArrayList<Integer> getSearchPositionList() {
        searchPositionList = new ArrayList<>();
        for (int i = 0; i < getList().size(); i++) {
            if (getList().get(i) instanceof ChatModel) {
                ChatModel model = (ChatModel) getList().get(i);
                UserMessage userMessage;

                if (model.getBaseMessage() instanceof UserMessage) {
                    userMessage = (UserMessage) model.getBaseMessage();
                    if (userMessage == null) {
                        continue;
                    }

                    if (model.getSendbirdMessage().getMessageText(currentGroupChannel).contains(getSearchKeyword())) {
                        searchPositionList.add(i);
                    }

                    if ("REPLY_TEXT".equals(userMessage.getCustomType())) {
                        if (model.getSendbirdMessage().getReplyText(currentGroupChannel).contains(getSearchKeyword())) {
                            searchPositionList.add(i);
                        }

                        String senderName;
                        // The reply title uses the channel's sender name when this user sent the
                        // reply, and this user's own name otherwise.
                        if (FriendListManager.getInstance().getMyTalkId().equals(userMessage.getSender().getUserId())) {
                            senderName = ChannelModel.getSenderName(currentGroupChannel);
                        } else {
                            senderName = FriendListManager.getInstance().getMyUser().getName();
                        }

                        if (!TextUtils.isEmpty(senderName)) {
                            if (mContext.getString(R.string.comment_reply_to_title, senderName).contains(getSearchKeyword())) {
                                searchPositionList.add(i);
                            }
                        }
                    }
                } else if (model.getBaseMessage() instanceof BusyShopMessage) {
                    BusyShopMessage busyShopMessage = (BusyShopMessage) model.getBaseMessage();
                    if (busyShopMessage != null) {
                        if (busyShopMessage.getMessage().contains(getSearchKeyword())) {
                            searchPositionList.add(i);
                        }
                    }
                }
            }
        }
        // Rows were collected in ascending order, so reversing puts the positions nearest the end
        // of the list first.
        Collections.reverse(searchPositionList);
        return searchPositionList;
    }

}
