// Stand-in for the Sendbird chat SDK's user: id, nickname, profile image, metadata and, in friend lists, the
// friend discovery key and name. Objects handed to the app are copies of what SendBirdServer keeps.
package com.sendbird.android;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class User {
    String userId;
    String nickname = "";
    String profileUrl = "";
    final Map<String, String> metaData = new LinkedHashMap<>();
    String friendDiscoveryKey;
    String friendName;

    User(String userId) {
        this.userId = userId;
    }

    User(JsonObject json) {
        userId = Json.str(json, "user_id");
        nickname = Json.str(json, "nickname");
        profileUrl = Json.str(json, "profile_url");
        friendDiscoveryKey = Json.str(json, "friend_discovery_key");
        friendName = Json.str(json, "friend_name");
        Json.readMap(json, "metadata", metaData);
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userId);
        json.addProperty("nickname", nickname);
        json.addProperty("profile_url", profileUrl);
        json.addProperty("friend_discovery_key", friendDiscoveryKey);
        json.addProperty("friend_name", friendName);
        json.add("metadata", Json.mapJson(metaData));
        return json;
    }

    User copy() {
        return new User(toJson());
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    /** No resized variants are made here, so the original image is the profile image itself. */
    public String getOriginalProfileUrl() {
        return profileUrl;
    }

    public Map<String, String> getMetaData() {
        return new HashMap<>(metaData);
    }

    public String getMetaData(String key) {
        return metaData.get(key);
    }

    public String getFriendDiscoveryKey() {
        return friendDiscoveryKey;
    }

    public String getFriendName() {
        return friendName;
    }

    public void createMetaData(Map<String, String> data, MetaDataHandler handler) {
        SendBirdServer.get().updateUserMetaData(this, data, false, handler);
    }

    public void updateMetaData(Map<String, String> data, MetaDataHandler handler) {
        SendBirdServer.get().updateUserMetaData(this, data, true, handler);
    }

    public interface MetaDataHandler {
        void onResult(Map<String, String> metaData, SendBirdException e);
    }
}
