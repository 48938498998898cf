package com.solnoren.liivtalk.base.webinterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of a JavaScript-bridge command: a status and an optional value (a JSON object or
 * array, a string...), written as the call of the page's callback function.
 */
public class WebinterfaceResult {

    public enum $Status { OK, ERROR }

    /** The same statuses under the shorter name some callers use. */
    public static final class Status {
        public static final $Status OK = $Status.OK;
        public static final $Status ERROR = $Status.ERROR;

        private Status() {
        }
    }

    private final $Status status;
    private final Object code;
    private final Object value;

    public WebinterfaceResult($Status status) {
        this(status, null);
    }

    public WebinterfaceResult($Status status, Object value) {
        this(status, null, value);
    }

    /** A result with a result code (a number or a text code) besides its value. */
    public WebinterfaceResult($Status status, Object code, Object value) {
        this.status = status;
        this.code = code;
        this.value = value;
    }

    /** {"status":"OK"|"ERROR","code":code,"data":value}; code and data are left out when absent. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status.name());
            if (code != null) json.put("code", code);
            if (value != null) json.put("data", value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** The script that calls callback with this result. */
    public String toSuccessCallbackString(String callback) {
        return callback + "(" + this + ");";
    }

    public String toErrorCallbackString(String callback) {
        return toSuccessCallbackString(callback);
    }
}
