// Stand-in for the JSON parser of the Sendbird SDK's shaded Gson package; it hands on to the real com.google.gson.JsonParser.
package com.sendbird.android.shadow.com.google.gson;

public final class JsonParser {

    public JsonElement parse(String json) {
        return JsonElement.wrap(com.google.gson.JsonParser.parseString(json));
    }

}
