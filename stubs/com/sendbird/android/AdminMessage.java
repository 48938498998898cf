// Stand-in for the Sendbird chat SDK's admin message (a notice with no sending user, posted through SendBirdServer).
package com.sendbird.android;

import com.google.gson.JsonObject;

public class AdminMessage extends BaseMessage {
    static final String TYPE = "ADMM";

    AdminMessage() {
    }

    AdminMessage(JsonObject json) {
        super(json);
    }

    @Override
    JsonObject toJson() {
        JsonObject json = super.toJson();
        json.addProperty("type", TYPE);
        return json;
    }
}
