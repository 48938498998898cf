package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;

/** A file, image or video message to forward through ShareProxyActivity. */
public class FileMessageSendable implements ShareProxyActivity.Sendable {
    private final FileMessage message;

    public FileMessageSendable(FileMessage message) {
        this.message = message;
    }

    @Override
    public BaseMessage getMessage() {
        return message;
    }
}
