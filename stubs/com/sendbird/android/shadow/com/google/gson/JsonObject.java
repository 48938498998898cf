// Stand-in for the JSON object of the Sendbird SDK's shaded Gson package; it hands on to the real com.google.gson.JsonObject.
package com.sendbird.android.shadow.com.google.gson;

public final class JsonObject extends JsonElement {

    JsonObject(com.google.gson.JsonObject real) {
        super(real);
    }

    @Override
    public com.google.gson.JsonObject unwrap() {
        return (com.google.gson.JsonObject) real;
    }

    public JsonElement get(String memberName) {
        return wrap(unwrap().get(memberName));
    }

    public void addProperty(String property, String value) {
        unwrap().addProperty(property, value);
    }

}
