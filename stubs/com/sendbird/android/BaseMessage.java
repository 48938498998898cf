// Stand-in for the Sendbird chat SDK's message base class (user, file and admin messages). The app subclasses it
// (BusyShopMessage) from a JSON object; serialize()/buildFromSerializedData() use the same JSON form.
package com.sendbird.android;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseMessage {
    long messageId;
    String requestId;
    RequestState requestState = RequestState.SUCCEEDED;
    String channelUrl;
    long createdAt;
    long updatedAt;
    String customType = "";
    String data = "";
    String message = "";
    long parentMessageId;
    int messageSurvivalSeconds = -1;
    Sender sender;
    final Map<String, List<String>> metaArrays = new LinkedHashMap<>();
    final Map<String, Reaction> reactions = new LinkedHashMap<>();

    BaseMessage() {
    }

    protected BaseMessage(com.sendbird.android.shadow.com.google.gson.JsonElement element) {
        this(element.unwrap().getAsJsonObject());
    }

    BaseMessage(JsonObject json) {
        messageId = Json.lng(json, "msg_id");
        requestId = Json.str(json, "req_id");
        String state = Json.str(json, "request_state");
        requestState = state == null ? RequestState.SUCCEEDED : RequestState.valueOf(state);
        channelUrl = Json.str(json, "channel_url");
        createdAt = Json.lng(json, "ts");
        updatedAt = Json.lng(json, "updated_at");
        customType = Json.str(json, "custom_type");
        data = Json.str(json, "data");
        message = Json.str(json, "message");
        parentMessageId = Json.lng(json, "parent_message_id");
        messageSurvivalSeconds = json.has("message_survival_seconds") ? (int) Json.lng(json, "message_survival_seconds") : -1;
        JsonObject user = Json.obj(json, "user");
        sender = user == null ? null : new Sender(user);
        for (JsonElement e : Json.arr(json, "metaarray")) {
            JsonObject item = e.getAsJsonObject();
            List<String> values = new ArrayList<>();
            for (JsonElement v : Json.arr(item, "value")) {
                values.add(v.getAsString());
            }
            metaArrays.put(Json.str(item, "key"), values);
        }
        for (JsonElement e : Json.arr(json, "reactions")) {
            Reaction r = new Reaction(e.getAsJsonObject());
            reactions.put(r.getKey(), r);
        }
    }

    /** The JSON form; subclasses add their own fields and their "type". */
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("msg_id", messageId);
        json.addProperty("req_id", requestId);
        json.addProperty("request_state", requestState.name());
        json.addProperty("channel_url", channelUrl);
        json.addProperty("ts", createdAt);
        json.addProperty("updated_at", updatedAt);
        json.addProperty("custom_type", customType);
        json.addProperty("data", data);
        json.addProperty("message", message);
        json.addProperty("parent_message_id", parentMessageId);
        json.addProperty("message_survival_seconds", messageSurvivalSeconds);
        if (sender != null) {
            json.add("user", sender.toJson());
        }
        JsonArray metas = new JsonArray();
        for (Map.Entry<String, List<String>> e : metaArrays.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("key", e.getKey());
            JsonArray values = new JsonArray();
            for (String v : e.getValue()) {
                values.add(v);
            }
            item.add("value", values);
            metas.add(item);
        }
        json.add("metaarray", metas);
        JsonArray rs = new JsonArray();
        for (Reaction r : reactions.values()) {
            rs.add(r.toJson());
        }
        json.add("reactions", rs);
        return json;
    }

    /** A copy through the JSON form, as a client gets it from the server. */
    BaseMessage copy() {
        return fromJson(toJson());
    }

    static BaseMessage fromJson(JsonObject json) {
        String type = Json.str(json, "type");
        if (UserMessage.TYPE.equals(type)) {
            return new UserMessage(json);
        } else if (FileMessage.TYPE.equals(type)) {
            return new FileMessage(json);
        } else if (AdminMessage.TYPE.equals(type)) {
            return new AdminMessage(json);
        }
        return null;
    }

    public static BaseMessage buildFromSerializedData(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return fromJson(Json.parse(data));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public byte[] serialize() {
        return Json.bytes(toJson());
    }

    public long getMessageId() {
        return messageId;
    }

    public String getRequestId() {
        return requestId;
    }

    public RequestState getRequestState() {
        return requestState;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getCustomType() {
        return customType;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Sender getSender() {
        return sender;
    }

    public long getParentMessageId() {
        return parentMessageId;
    }

    public int getMessageSurvivalSeconds() {
        return messageSurvivalSeconds;
    }

    public List<MessageMetaArray> getAllMetaArrays() {
        List<MessageMetaArray> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : metaArrays.entrySet()) {
            list.add(new MessageMetaArray(e.getKey(), new ArrayList<>(e.getValue())));
        }
        return list;
    }

    public List<Reaction> getReactions() {
        List<Reaction> list = new ArrayList<>();
        for (Reaction r : reactions.values()) {
            list.add(r.copy());
        }
        return list;
    }

    /** Applies a reaction change that arrived for this message; returns false when it is for another one. */
    public boolean applyReactionEvent(ReactionEvent event) {
        if (event == null || event.getMessageId() != messageId) {
            return false;
        }
        Reaction r = reactions.get(event.getKey());
        if (r != null && r.updatedAt > event.getUpdatedAt()) {
            return false;
        }
        if (event.getOperation() == ReactionEvent.ReactionEventAction.ADD) {
            if (r == null) {
                r = new Reaction(event.getKey());
                reactions.put(event.getKey(), r);
            }
            if (!r.userIds.contains(event.getUserId())) {
                r.userIds.add(event.getUserId());
            }
            r.updatedAt = event.getUpdatedAt();
        } else if (r != null) {
            r.userIds.remove(event.getUserId());
            r.updatedAt = event.getUpdatedAt();
            if (r.userIds.isEmpty()) {
                reactions.remove(event.getKey());
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BaseMessage)) {
            return false;
        }
        BaseMessage other = (BaseMessage) o;
        if (messageId > 0 || other.messageId > 0) {
            return messageId == other.messageId;
        }
        return requestId != null && requestId.equals(other.requestId);
    }

    @Override
    public int hashCode() {
        return messageId > 0 ? Long.hashCode(messageId) : requestId == null ? 0 : requestId.hashCode();
    }

    public enum RequestState {
        PENDING, FAILED, SUCCEEDED
    }
}
