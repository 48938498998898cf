// Stand-in for the JSON tree element that the Sendbird SDK ships in its shaded Gson package; it hands on to the real com.google.gson.
package com.sendbird.android.shadow.com.google.gson;

public class JsonElement {
    final com.google.gson.JsonElement real;

    JsonElement(com.google.gson.JsonElement real) {
        this.real = real;
    }

    static JsonElement wrap(com.google.gson.JsonElement real) {
        if (real == null) {
            return null;
        }
        return real.isJsonObject() ? new JsonObject(real.getAsJsonObject()) : new JsonElement(real);
    }

    /** The real Gson element this one hands on to. */
    public com.google.gson.JsonElement unwrap() {
        return real;
    }

    public JsonObject getAsJsonObject() {
        return this instanceof JsonObject ? (JsonObject) this : new JsonObject(real.getAsJsonObject());
    }

    public String getAsString() {
        return real.getAsString();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
