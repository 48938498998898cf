package com.solnoren.liivtalk.util.sns.kakao;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds what an app button runs on one platform: the parameters handed to the app and to its market page. */
public class AppActionInfoBuilder {
    private final String os;
    private String executeParam;
    private String marketParam;

    private AppActionInfoBuilder(String os) {
        this.os = os;
    }

    public static AppActionInfoBuilder createAndroidActionInfoBuilder() {
        return new AppActionInfoBuilder("android");
    }

    public static AppActionInfoBuilder createiOSActionInfoBuilder() {
        return new AppActionInfoBuilder("ios");
    }

    public AppActionInfoBuilder setExecuteParam(String executeParam) {
        this.executeParam = executeParam;
        return this;
    }

    public AppActionInfoBuilder setMarketParam(String marketParam) {
        this.marketParam = marketParam;
        return this;
    }

    public JSONObject build() {
        JSONObject info = new JSONObject();
        try {
            info.put("os", os);
            if (executeParam != null) info.put("executeparam", executeParam);
            if (marketParam != null) info.put("marketparam", marketParam);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }
}
