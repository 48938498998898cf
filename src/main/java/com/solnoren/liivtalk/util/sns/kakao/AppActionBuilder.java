package com.solnoren.liivtalk.util.sns.kakao;

import org.json.JSONArray;
import org.json.JSONObject;

/** Collects the platforms' action infos of an app button. */
public class AppActionBuilder {
    private final JSONArray actionInfos = new JSONArray();

    public AppActionBuilder addActionInfo(JSONObject actionInfo) {
        actionInfos.put(actionInfo);
        return this;
    }

    public JSONArray build() {
        return actionInfos;
    }
}
