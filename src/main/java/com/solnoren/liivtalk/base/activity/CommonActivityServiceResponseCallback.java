/*
 * Receives a post response body and hands it to a new background task. That task parses and stores
 * the service data for the activity.
 */
package com.solnoren.liivtalk.base.activity;

import unnamed.StringDecoder;

public class CommonActivityServiceResponseCallback implements CommonActivity.ResponseCallback {

    final CommonActivity activity;

    CommonActivityServiceResponseCallback(CommonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        (new CommonActivityServiceResponseTask(this, response))
                .execute(new Void[Integer.parseInt(StringDecoder.decode(79622780, -1289201164, -514966401, 1166141156, new byte[]{-106})) <= 1 ? 0 : 1]);
    }
}
