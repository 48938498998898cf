// Stand-in for the Sendbird chat SDK's message meta array: one key of a message with its list of values.
package com.sendbird.android;

import java.util.List;

public class MessageMetaArray {
    private final String key;
    private final List<String> value;

    MessageMetaArray(String key, List<String> value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public List<String> getValue() {
        return value;
    }
}
