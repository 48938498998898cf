/*
 * Mutable holder for a chat bot message (ids, timestamps, channel URL and type, text), with public
 * fields and matching getters and setters, so subclasses such as ChatBotMyMessage assign the
 * fields directly.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

public class ChatBotBaseMessage {

    /**
     * ChatBotModel.equals compares this value together with mCreatedAt, so both must be set for
     * two messages to match.
     */
    public long mMessageId;

    public long mCreatedAt;

    public long mUpdatedAt;

    public String mChannelUrl;

    public String mChannelType;

    public String message;

    public String getChannelType() {
        return mChannelType;
    }

    public String getChannelUrl() {
        return mChannelUrl;
    }

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public String getMessage() {
        return message;
    }

    public long getMessageId() {
        return mMessageId;
    }

    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setChannelType(String mChannelType) {
        this.mChannelType = mChannelType;
    }

    public void setChannelUrl(String mChannelUrl) {
        this.mChannelUrl = mChannelUrl;
    }

    public void setCreatedAt(long mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(long mMessageId) {
        this.mMessageId = mMessageId;
    }

    public void setUpdatedAt(long mUpdatedAt) {
        this.mUpdatedAt = mUpdatedAt;
    }
}
