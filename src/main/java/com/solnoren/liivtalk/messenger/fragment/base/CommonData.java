package com.solnoren.liivtalk.messenger.fragment.base;

/**
 * One shared holder of the addresses the chat room reads; the emoji reload copies the secure
 * content address into Commons.EMOJICONS_CDN.
 */
public class CommonData {
    private static CommonData instance;

    private String secomURL;

    public static synchronized CommonData getInstance() {
        if (instance == null) {
            instance = new CommonData();
        }
        return instance;
    }

    public String getSecomURL() {
        return secomURL;
    }
}
