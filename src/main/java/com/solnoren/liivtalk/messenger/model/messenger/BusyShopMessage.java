/*
 * Sendbird message built from a JSON element whose object must hold a "message" string, which is
 * copied once into mMessage; the sender and request id are always null, and ChatModel.getChatType
 * gives this class type 18.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.Sender;
import com.sendbird.android.shadow.com.google.gson.JsonElement;

public class BusyShopMessage extends BaseMessage {

    private String mMessage = "";

    public BusyShopMessage(JsonElement element) {
        super(element);

        mMessage = element.getAsJsonObject().get("message").getAsString();
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public Sender getSender() {
        return null;
    }
}
