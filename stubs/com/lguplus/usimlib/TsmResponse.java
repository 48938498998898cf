// Stand-in for the LG U+ USIM TSM response (outside SDK, not served by any registry): a JSON object (the app reads
// fields such as "lifecycle" from it) with an error code and message.
package com.lguplus.usimlib;

import org.json.JSONObject;

public class TsmResponse extends JSONObject {

    private final String errorCode;
    private final String errorMsg;

    public TsmResponse(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
