// Stand-in for the Sendbird chat SDK's message reaction: a key and the ids of the users who reacted with it.
package com.sendbird.android;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Reaction {
    final String key;
    final List<String> userIds = new ArrayList<>();
    long updatedAt;

    Reaction(String key) {
        this.key = key;
    }

    Reaction(JsonObject json) {
        key = Json.str(json, "key");
        updatedAt = Json.lng(json, "updated_at");
        for (JsonElement e : Json.arr(json, "user_ids")) {
            userIds.add(e.getAsString());
        }
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("key", key);
        json.addProperty("updated_at", updatedAt);
        JsonArray ids = new JsonArray();
        for (String id : userIds) {
            ids.add(id);
        }
        json.add("user_ids", ids);
        return json;
    }

    Reaction copy() {
        return new Reaction(toJson());
    }

    public String getKey() {
        return key;
    }

    public List<String> getUserIds() {
        return new ArrayList<>(userIds);
    }
}
