/*
 * Converts a JSONObject reply into the caller's response type and passes it to onSuccessResponse.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

import com.android.volley.VolleyError;
import com.solnoren.liivtalk.messenger.model.base.BaseModel;

import org.json.JSONObject;

public abstract class RequestCallBack<T extends BaseResponse> {
    private Class type;

    public RequestCallBack(Class type) {
        this.type = type;
    }

    public abstract void onSuccessResponse(T response);
    public abstract void onErrorResponse(VolleyError error);

    /**
     * The Class given to the constructor must match T, because fromJSON's result is cast to T
     * without a check.
     */
    final public void onResponse(JSONObject jsonObject) {
        T response = (T) BaseModel.fromJSON(type, jsonObject.toString());
        onSuccessResponse(response);
    }
}
