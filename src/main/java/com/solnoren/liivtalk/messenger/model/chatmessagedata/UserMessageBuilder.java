/*
 * Rebuilds a message's title and customType JSON for a group channel. setData must be called
 * first: it unwraps the customType into raw JSON, decrypting it when flagged, and parses that JSON
 * into jsonObject. While jsonObject is null, decode, delete, encode, update and toDataJson leave
 * the JSON alone. decode moves encMessage into the title, encode replaces the title with the
 * channel's encrypted result, and toJson serializes the wrapper.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.GroupChannel;

import unnamed.PrivacyMessageHelper;

public class UserMessageBuilder {

    private final GroupChannel channel;
    private String message;
    private CustomBaseData baseData;
    JsonObject jsonObject;

    public UserMessageBuilder(GroupChannel channel) {
        this.channel = channel;
    }

    public UserMessageBuilder(GroupChannel channel, String message) {
        this.channel = channel;
        title(message);
    }

    public UserMessageBuilder decode() {
        if (jsonObject != null) {
            // encMessage 는 제목으로 옮기고 데이터에서 제거
            if (jsonObject.has("encMessage")) {
                message = jsonObject.get("encMessage").getAsString();
                jsonObject.remove("encMessage");
            }

            // Runs after encMessage has been removed, so the stored data no longer contains it.
            baseData.setData(jsonObject.toString());

            if (jsonObject.has("statustype")) {
                baseData.setStatusType(jsonObject.get("statustype").getAsString());
            }

            baseData.setEnc("N");

        }
        return this;
    }

    public UserMessageBuilder delete(boolean isDelete) {
        if (isDelete) {
            if (jsonObject != null) {
                // Goes through update, so toTitle returns this notice; the "delete" status is
                // written into the JSON only by toDataJson.
                update("\u2757\ufe0f삭제된 메시지입니다");
                baseData.setStatusType("delete");
            }
        }
        return this;
    }

    public UserMessageBuilder encode() {
        if (jsonObject != null) {
            baseData.setData(jsonObject.toString());
            // baseData receives the current JSON first, because it is passed to the helper along
            // with the title that the result then replaces.
            message = PrivacyMessageHelper.getInstance().encryptPrivacyData(channel, baseData, message);
        }
        return this;
    }

    public UserMessageBuilder setData(String customType) {
        String raw = CustomBaseData.getRawData(channel, customType);
        // The package constructor leaves statustype null, so toDataJson adds no statustype unless
        // decode or delete sets one.
        baseData = new CustomBaseData(raw);

        if (!TextUtils.isEmpty(baseData.getData())) {
            try {
                // Malformed JSON is printed and leaves jsonObject as it was before.
                jsonObject = new Gson().fromJson(baseData.getData(), JsonObject.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    public UserMessageBuilder title(String message) {
        this.message = message;
        return this;
    }

    public String toDataJson() {
        if (jsonObject != null) {
            if (baseData.getStatusType() != null) {
                jsonObject.addProperty("statustype", baseData.getStatusType());
            }
            return jsonObject.toString();
        }
        return "";
    }

    public String toJson() {
        if (baseData != null) {
            return new Gson().toJson(baseData);
        }
        return "";
    }

    public String toTitle() {
        if (message != null) {
            return message;
        }
        return "";
    }

    public UserMessageBuilder update(String message) {
        title(message);
        if (jsonObject != null && !TextUtils.isEmpty(message)) {
            if (!ChannelModel.isPrivacyChannel(channel)) {
                // On a privacy channel only encMessage is written; on other channels the text goes
                // under both message and encMessage. Empty text changes only the title.
                jsonObject.addProperty("message", message);
            }
            jsonObject.addProperty("encMessage", message);
        }
        return this;
    }
}
