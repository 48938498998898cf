package com.solnoren.liivtalk.util.sns.kakao.helper;

import android.util.Log;

/** The log of the KakaoTalk link helper. */
public class Logger {
    private static final String TAG = "KakaoLink";
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void d(Throwable thrown) {
        Log.d(TAG, String.valueOf(thrown.getMessage()), thrown);
    }
}
