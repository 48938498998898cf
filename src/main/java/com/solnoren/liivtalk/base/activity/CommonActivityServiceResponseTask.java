/*
 * Parses a service response off the UI thread. It picks out a nested object by a decoded dot path
 * and saves that object's JSON text in the preference store under a decoded key. It then passes
 * the object to the activity's notice handler, and a fresh parse of the whole body to the
 * service-response handler.
 */
package com.solnoren.liivtalk.base.activity;

import android.os.AsyncTask;

import org.json.JSONObject;

import unnamed.JsonHelper;
import unnamed.PreferenceStore;
import unnamed.StringDecoder;

public class CommonActivityServiceResponseTask extends AsyncTask<Void, Void, Void> {

    final CommonActivityServiceResponseCallback callback;
    final String json;

    CommonActivityServiceResponseTask(final CommonActivityServiceResponseCallback callback, final String json) {
        super();
        this.callback = callback;
        this.json = json;
    }

    @Override
    protected Void doInBackground(Void params[]) {
        try {
            // The whole body is parsed first. A malformed body throws JSONException and skips
            // every later step.
            JSONObject response = new JSONObject(json);
            JSONObject info =
                    JsonHelper.getNestedObjectByDotPath(response,
                            StringDecoder.decode(new byte[]{-58, -36, 57, -13, -40, -54, 44, -85, -62, -52, 59, -71, -54, -37, 63}, 771648050, -314227991, -2027434857, 175372522));
            PreferenceStore.getInstance(callback.activity.context)
                    .putString(StringDecoder.decode(new byte[]{}, -885903938, -1758214506, -1120388709), info.toString());
            callback.activity.handleNotiInfo(info);
            // The body is parsed again here, so the handler gets a separate object from the one
            // that was searched. The boolean is true only if the decoded number is positive.
            callback.activity.handleServiceResponse(new JSONObject(json), Integer.parseInt(StringDecoder.decode(1539353972, -814098, new byte[]{-120})) > 0);
        } catch (Exception exception) {
        }
        // All exceptions are swallowed, so if a step fails, the later steps are silently skipped.
        return null;
    }
}
