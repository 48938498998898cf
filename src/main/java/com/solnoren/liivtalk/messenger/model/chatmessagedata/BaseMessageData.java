/*
 * Abstract base for chat message payloads: it holds a version pair, the message text under the
 * JSON key encMessage, and a static check of a customType string's minVer.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import com.google.gson.annotations.SerializedName;
import com.solnoren.liivtalk.messenger.model.base.BaseModel;

import org.json.JSONObject;

import timber.log.Timber;

public abstract class BaseMessageData extends BaseModel {
    /**
     * Both version fields default to 1, which is the highest minVer that checkMinVier accepts.
     */
    private int ver = 1;
    private int minVer = 1;
    @SerializedName("encMessage")
    private String encMessage = null;

    public BaseMessageData() {

    }

    public BaseMessageData(String message) {
        this.encMessage = message;
    }

    /**
     * Parses customType as JSON and returns true only when minVer is absent (read as 1) or at most
     * 1, so 1.0 passes and 2 fails; empty or malformed input is caught, logged and yields false.
     */
    public static boolean checkMinVier(String customType) {
        try {
            JSONObject jsonObject = new JSONObject(customType);
            if (jsonObject.optDouble("minVer", 1) <= 1) {
                return true;
            }
        } catch (Exception e) {
            Timber.d("checkMinVier " + e.getMessage());
            return false;
        }
        return false;
    }

    public String getEncMessage() {
        return encMessage;
    }

    public int getMinVer() {
        return minVer;
    }

    public int getVer() {
        return ver;
    }

    public void setEncMessage(String message) {
        this.encMessage = message;
    }

    public void setMinVer(int minVer) {
        this.minVer = minVer;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
