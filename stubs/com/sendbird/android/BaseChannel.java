// Stand-in for the Sendbird chat SDK's channel base class: the channel's own fields, its metadata and every message
// call (send, resend, update, delete, list, change logs, meta arrays, reactions), all answered by the in-memory
// SendBirdServer. A channel object is the client's copy; serialize()/buildFromSerializedData() keep it as JSON.
package com.sendbird.android;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseChannel {
    String url;
    String name = "";
    String coverUrl = "";
    String data = "";
    String customType = "";
    long createdAt;
    final Map<String, String> metaData = new LinkedHashMap<>();

    BaseChannel() {
    }

    void load(JsonObject json) {
        url = Json.str(json, "channel_url");
        name = Json.str(json, "name");
        coverUrl = Json.str(json, "cover_url");
        data = Json.str(json, "data");
        customType = Json.str(json, "custom_type");
        createdAt = Json.lng(json, "created_at");
        Json.readMap(json, "metadata", metaData);
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("channel_url", url);
        json.addProperty("name", name);
        json.addProperty("cover_url", coverUrl);
        json.addProperty("data", data);
        json.addProperty("custom_type", customType);
        json.addProperty("created_at", createdAt);
        json.add("metadata", Json.mapJson(metaData));
        return json;
    }

    public static BaseChannel buildFromSerializedData(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            JsonObject json = Json.parse(data);
            return GroupChannel.TYPE.equals(Json.str(json, "channel_type")) ? new GroupChannel(json) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public byte[] serialize() {
        return Json.bytes(toJson());
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseChannel && url != null && url.equals(((BaseChannel) o).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    // --- metadata ---

    public void getMetaData(List<String> keys, MetaDataHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().getChannelMetaData(me, url, keys));
    }

    public void createMetaData(Map<String, String> metaDataMap, MetaDataHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().putChannelMetaData(me, url, metaDataMap, false));
    }

    public void updateMetaData(Map<String, String> metaDataMap, MetaDataHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().putChannelMetaData(me, url, metaDataMap, true));
    }

    public void deleteMetaData(String key, DeleteMetaDataHandler handler) {
        SendBirdServer.get().call(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().deleteChannelMetaData(me, url, key));
    }

    // --- messages ---

    public UserMessage sendUserMessage(String message, SendUserMessageHandler handler) {
        return sendUserMessage(new UserMessageParams(message), handler);
    }

    public UserMessage sendUserMessage(UserMessageParams params, SendUserMessageHandler handler) {
        return SendBirdServer.get().sendUserMessage(url, params, null, handler);
    }

    public UserMessage resendUserMessage(UserMessage message, SendUserMessageHandler handler) {
        UserMessageParams params = new UserMessageParams(message.getMessage()).setData(message.getData())
                .setCustomType(message.getCustomType()).setParentMessageId(message.getParentMessageId());
        params.metaArrayKeys = new ArrayList<>(message.metaArrays.keySet());
        return SendBirdServer.get().sendUserMessage(url, params, message.getRequestId(), handler);
    }

    public FileMessage sendFileMessage(FileMessageParams params, SendFileMessageHandler handler) {
        return SendBirdServer.get().sendFileMessage(url, params, null, handler);
    }

    /** Sends a failed file message again, from the given file or else the file it was first sent from. */
    public FileMessage resendFileMessage(FileMessage message, File file, SendFileMessageHandler handler) {
        FileMessageParams params = new FileMessageParams().setFileName(message.getName()).setMimeType(message.getType())
                .setData(message.getData()).setCustomType(message.getCustomType());
        if (file != null || message.localFile != null) {
            params.setFile(file != null ? file : message.localFile);
        } else {
            params.fileUrl = message.getUrl();
        }
        for (FileMessage.Thumbnail t : message.thumbnails) {
            params.thumbnailSizes.add(new FileMessage.ThumbnailSize(t.maxWidth, t.maxHeight));
        }
        return SendBirdServer.get().sendFileMessage(url, params, message.getRequestId(), handler);
    }

    public List<FileMessage> sendFileMessages(List<FileMessageParams> paramsList, SendFileMessagesWithProgressHandler handler) {
        return SendBirdServer.get().sendFileMessages(url, paramsList, handler);
    }

    public void updateUserMessage(long messageId, UserMessageParams params, UpdateUserMessageHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : (BaseMessage m, SendBirdException e) -> handler.onUpdated((UserMessage) m, e),
                me -> SendBirdServer.get().updateMessage(me, url, messageId, params.message, params.data, params.customType, UserMessage.class));
    }

    public void updateFileMessage(long messageId, FileMessageParams params, UpdateFileMessageHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : (BaseMessage m, SendBirdException e) -> handler.onUpdated((FileMessage) m, e),
                me -> SendBirdServer.get().updateMessage(me, url, messageId, null, params.data, params.customType, FileMessage.class));
    }

    public void deleteMessage(BaseMessage message, DeleteMessageHandler handler) {
        SendBirdServer.get().call(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().deleteMessage(me, url, message.getMessageId()));
    }

    public void getMessagesByTimestamp(long timestamp, MessageListParams params, GetMessagesHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().messages(me, url, timestamp, 0, params));
    }

    public void getMessagesByMessageId(long messageId, MessageListParams params, GetMessagesHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().messages(me, url, 0, messageId, params));
    }

    public void getMessageChangeLogsSinceToken(String token, MessageChangeLogsParams params, GetMessageChangeLogsHandler handler) {
        SendBirdServer.get().messageChangeLogs(url, token, params, handler);
    }

    // --- meta arrays and reactions ---

    public void createMessageMetaArrayKeys(BaseMessage message, List<String> keys, MessageMetaArrayHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().changeMetaArrays(me, url, message.getMessageId(), keys, null, true));
    }

    public void deleteMessageMetaArrayKeys(BaseMessage message, List<String> keys, MessageMetaArrayHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().changeMetaArrays(me, url, message.getMessageId(), keys, null, false));
    }

    public void addMessageMetaArrayValues(BaseMessage message, Map<String, List<String>> keyValues, MessageMetaArrayHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().changeMetaArrays(me, url, message.getMessageId(), null, keyValues, true));
    }

    public void removeMessageMetaArrayValues(BaseMessage message, Map<String, List<String>> keyValues, MessageMetaArrayHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().changeMetaArrays(me, url, message.getMessageId(), null, keyValues, false));
    }

    public void addReaction(BaseMessage message, String key, ReactionHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().react(me, url, message.getMessageId(), key, true));
    }

    public void deleteReaction(BaseMessage message, String key, ReactionHandler handler) {
        SendBirdServer.get().callWith(handler == null ? null : handler::onResult,
                me -> SendBirdServer.get().react(me, url, message.getMessageId(), key, false));
    }

    public enum ChannelType {
        OPEN, GROUP
    }

    public enum MessageTypeFilter {
        ALL, USER, FILE, ADMIN
    }

    public interface MetaDataHandler {
        void onResult(Map<String, String> metaDataMap, SendBirdException e);
    }

    public interface DeleteMetaDataHandler {
        void onResult(SendBirdException e);
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }

    public interface SendFileMessageHandler {
        void onSent(FileMessage message, SendBirdException e);
    }

    /** Hears the upload's progress (bytes sent now, bytes sent in all, bytes to send) before onSent. */
    public interface SendFileMessageWithProgressHandler extends SendFileMessageHandler {
        void onProgress(int bytesSent, int totalBytesSent, int totalBytesToSend);
    }

    public interface ResendFileMessageWithProgressHandler extends SendFileMessageHandler {
        void onProgress(int bytesSent, int totalBytesSent, int totalBytesToSend);
    }

    /** For a batch: progress and onSent for each file (by request id), then onResult once. */
    public interface SendFileMessagesWithProgressHandler {
        void onProgress(String requestId, int bytesSent, int totalBytesSent, int totalBytesToSend);

        void onSent(FileMessage message, SendBirdException e);

        void onResult(SendBirdException e);
    }

    public interface UpdateUserMessageHandler {
        void onUpdated(UserMessage message, SendBirdException e);
    }

    public interface UpdateFileMessageHandler {
        void onUpdated(FileMessage message, SendBirdException e);
    }

    public interface DeleteMessageHandler {
        void onResult(SendBirdException e);
    }

    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    public interface GetMessageChangeLogsHandler {
        void onResult(List<BaseMessage> updatedMessages, List<Long> deletedMessageIds, boolean hasMore, String token, SendBirdException e);
    }

    public interface MessageMetaArrayHandler {
        void onResult(BaseMessage message, SendBirdException e);
    }

    public interface ReactionHandler {
        void onResult(ReactionEvent reactionEvent, SendBirdException e);
    }
}
