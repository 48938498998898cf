package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.UserMessage;

/** Checks on chat messages made by the share menu. */
public final class MessageUtil {
    private MessageUtil() {
    }

    /** True for a text or link message (a UserMessage); false for files and anything else. */
    public static boolean checkMessage(BaseMessage message) {
        return message instanceof UserMessage;
    }
}
