// Stand-in for the Gson facade of the Sendbird SDK's shaded Gson package; it hands on to the real com.google.gson.Gson.
package com.sendbird.android.shadow.com.google.gson;

import java.lang.reflect.Type;

public final class Gson {
    private final com.google.gson.Gson real = new com.google.gson.Gson();

    public String toJson(Object src) {
        return real.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return real.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return real.fromJson(json, typeOfT);
    }
}
