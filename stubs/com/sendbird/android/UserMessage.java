// Stand-in for the Sendbird chat SDK's text message, with the parent message's text when it is a reply.
package com.sendbird.android;

import com.google.gson.JsonObject;

public class UserMessage extends BaseMessage {
    static final String TYPE = "MESG";

    String parentMessageText;

    UserMessage() {
    }

    UserMessage(JsonObject json) {
        super(json);
        parentMessageText = Json.str(json, "parent_message_text");
    }

    @Override
    JsonObject toJson() {
        JsonObject json = super.toJson();
        json.addProperty("type", TYPE);
        json.addProperty("parent_message_text", parentMessageText);
        return json;
    }

    public String getParentMessageText() {
        return parentMessageText;
    }
}
