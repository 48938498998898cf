/*
 * Gives serializable model classes JSON conversion through Gson. It offers static parsing into a
 * given class, compact or pretty output of the instance, and pretty output of any object by a
 * declared type.
 */
package com.solnoren.liivtalk.messenger.model.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

import unnamed.DebugLog;

public abstract class BaseModel implements Serializable {
    public static <T> T fromJSON(Class<T> type, String json) {
        // Logs the full input JSON before parsing.
        DebugLog.logDebugTagged(BaseModel.class.getSimpleName(), "fromJSON" + json);
        // A new Gson is built on each call; a null JSON string yields null.
        return (new Gson()).fromJson(json, type);
    }

    public static <T> String toPrettyJson(Object object, Class<T> type) {
        return (new GsonBuilder()).setPrettyPrinting().create().toJson(object, type);
    }

    public String toJson() {
        return (new Gson()).toJson(this);
    }

    public String toPrettyJson() {
        return (new GsonBuilder()).setPrettyPrinting().create().toJson(this);
    }
}
