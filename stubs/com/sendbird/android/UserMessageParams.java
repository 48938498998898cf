// Stand-in for the Sendbird chat SDK's settings of a text message to send or update.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class UserMessageParams {
    String message;
    String data;
    String customType;
    long parentMessageId;
    List<String> metaArrayKeys;

    public UserMessageParams() {
    }

    public UserMessageParams(String message) {
        this.message = message;
    }

    public UserMessageParams setMessage(String message) {
        this.message = message;
        return this;
    }

    public UserMessageParams setData(String data) {
        this.data = data;
        return this;
    }

    public UserMessageParams setCustomType(String customType) {
        this.customType = customType;
        return this;
    }

    public UserMessageParams setParentMessageId(long parentMessageId) {
        this.parentMessageId = parentMessageId;
        return this;
    }

    public UserMessageParams setMetaArrayKeys(List<String> keys) {
        this.metaArrayKeys = keys == null ? null : new ArrayList<>(keys);
        return this;
    }
}
