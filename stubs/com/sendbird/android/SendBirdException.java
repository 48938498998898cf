// Stand-in for the Sendbird chat SDK's error type: a message and a numeric code, as the app's error handling reads them.
package com.sendbird.android;

public class SendBirdException extends Exception {
    static final int ERR_CONNECTION_REQUIRED = 800101;
    static final int ERR_INVALID_PARAMETER = 800110;
    static final int ERR_NOT_FOUND = 400201;
    static final int ERR_NOT_A_MEMBER = 900020;
    static final int ERR_BLOCKED = 900080;
    static final int ERR_UNAUTHORIZED = 400108;
    static final int ERR_ALREADY_EXISTS = 400202;
    static final int ERR_FILE_TOO_LARGE = 800260;

    private final int code;

    public SendBirdException(String message) {
        this(message, 0);
    }

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
