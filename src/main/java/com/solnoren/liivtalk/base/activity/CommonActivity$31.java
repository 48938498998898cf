package com.solnoren.liivtalk.base.activity;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;

import unnamed.CookieHttpClient;
import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.UrlParamUtil;

public class CommonActivity$31 extends AsyncTask<Void, Void, Void> {

    final CommonActivity activity;
    final HashMap params;
    final String url;
    final boolean useGzip;
    final CommonActivity.ResponseCallback callback;

    CommonActivity$31(final CommonActivity commonactivity, final HashMap hashmap, final String s, final boolean flag, final CommonActivity.ResponseCallback responseCallback) {
        super();
        this.activity = commonactivity;
        this.params = hashmap;
        this.url = s;
        this.useGzip = flag;
        this.callback = responseCallback;
    }

    @Override
    protected Void doInBackground(Void params1[]) {
        try {
            List list = UrlParamUtil.mapToPairs(params);
            String s =
                    CookieHttpClient.getInstance((CommonActivity) (activity.context))
                            .executePost(url, list, new CommonActivity$31$1(this));
            if (callback != null) {
                callback.onResponse(s);
            }
            LogHelper.logTiming(activity, activity.tag + StringDecoder.decode(1317580435, -1678417030, new byte[]{}));
        } catch (Exception exception) {
        }
        return null;
    }
}
