package com.solnoren.liivtalk.messenger.fragment.base;

import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;

/**
 * Values the chat room reads and writes around the emoji set and the gift sheet: the address the
 * emoji images are fetched from, and whether the device is online.
 */
public class Commons {
    /** Address of the emoji images; set again each time the emoji set is reloaded. */
    public static String EMOJICONS_CDN;

    /** True while the device has a connected network (see ChatUserFragment.isNetworkAvailable). */
    public boolean isNetworkOnline() {
        return ChatUserFragment.isNetworkAvailable(CommonApplication.getAppContext());
    }
}
