/*
 * Text payload for a reply that adds a receivedMessage map, serialized under that key.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ReplyMessageData extends ChatMessageData {
    @SerializedName("receivedMessage")
    HashMap<String, String> receivedMessage = new HashMap<>();

    public ReplyMessageData(String encMessage) {
        super(encMessage);
    }

    /**
     * Stores the quoted text under "message" and sets "isSentReply" to "Y"; a later call
     * overwrites both keys.
     */
    public void setReceivedMessage(String receivedMessage) {
        this.receivedMessage.put("message", receivedMessage);
        this.receivedMessage.put("isSentReply", "Y");
    }
}
