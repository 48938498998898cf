/*
 * Builds a chat-bot reply from a message object and a separate JSON payload string. The
 * constructor first copies identity and time fields from the message. It then reads each optional
 * key of the payload into the matching inherited field, using org.json for scalar values and Gson
 * for arrays of nested content types. Keys missing from the payload leave the inherited defaults
 * untouched.
 */
package com.solnoren.liivtalk.messenger.model.messenger;

import com.google.gson.Gson;
import com.sendbird.android.UserMessage;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;

public class DreamiMessage extends ChatBotResMessage {
    /**
     * Package-private base constructor; it passes an empty string to the parent before any fields
     * are filled.
     */
    DreamiMessage() {
        super("");
    }

    /**
     * msgCtnt is the JSON text to parse and is separate from the message object. The id,
     * timestamps, channel URL and custom type are copied before the try block, so they are kept
     * even when parsing fails.
     */
    public DreamiMessage(final UserMessage message, final String msgCtnt) {
        this();
        mMessageId = message.getMessageId();
        mCreatedAt = message.getCreatedAt();
        mUpdatedAt = message.getUpdatedAt();
        mChannelUrl = message.getChannelUrl();
        // The channel type field takes the message's custom type, not a property of the channel.
        mChannelType = message.getCustomType();
        try {
            final Gson gson = new Gson();
            final JSONObject jsonObject = new JSONObject(msgCtnt);
            DebugLog.logDebug("Chat Bot Data: " + jsonObject.toString());
            if (jsonObject.has("msgCtnt")) {
                this.msgCtnt = jsonObject.getString("msgCtnt");
            }
            if (jsonObject.has("imgURL")) {
                this.imgURL = jsonObject.getString("imgURL");
            }
            if (jsonObject.has("imgText")) {
                this.imgText = jsonObject.getString("imgText");
            }
            if (jsonObject.has("imgURL2")) {
                this.imgURL2 = jsonObject.getString("imgURL2");
            }
            if (jsonObject.has("mainArrayType")) {
                this.mainArrayType = jsonObject.getString("mainArrayType");
            }
            // Gson decodes the array text into a typed array, and Arrays.asList wraps it in a
            // fixed-size list, so a later add or remove on any of these lists throws
            // UnsupportedOperationException.
            if (jsonObject.has("imgArray")) {
                this.imgArray = Arrays.asList(gson.fromJson(jsonObject.getJSONArray("imgArray")
                        .toString(), ImageArray[].class));
            }
            if (jsonObject.has("mainArray")) {
                // Without an auth key the entries are used as decoded. With one, the same auth
                // string is copied onto every entry: for example, auth "x" with three entries
                // leaves all three with content.auth equal to "x".
                if (!jsonObject.has("auth")) {
                    this.mainArray = Arrays.asList(gson.fromJson(jsonObject.getJSONArray("mainArray")
                            .toString(), MainArrayContents[].class));
                } else {
                    final JSONArray mainArrayStr = jsonObject.getJSONArray("mainArray");
                    final String auth = jsonObject.optString("auth");
                    this.mainArray = Arrays.asList(gson.fromJson(mainArrayStr.toString(), MainArrayContents[].class));
                    for (MainArrayContents content : this.mainArray) {
                        content.auth = auth;
                    }
                }
            }
            if (jsonObject.has("btnArray")) {
                this.btnArray = Arrays.asList(gson.fromJson(jsonObject.getJSONArray("btnArray")
                        .toString(), BtnArrayContents[].class));
            }
            if (jsonObject.has("msgBtnArray")) {
                this.msgBtnArray = Arrays.asList(gson.fromJson(jsonObject.getJSONArray("msgBtnArray")
                        .toString(), MsgBtnArrayContents[].class));
            }
            if (jsonObject.has("btnText")) {
                this.btnText = jsonObject.getString("btnText");
            }
            if (jsonObject.has("msgBtnDispText")) {
                this.msgBtnDispText = jsonObject.getString("msgBtnDispText");
            }
            if (jsonObject.has("msgBtnActType")) {
                this.msgBtnActType = jsonObject.getString("msgBtnActType");
            }
            if (jsonObject.has("msgBtnCtnt")) {
                this.msgBtnCtnt = jsonObject.getString("msgBtnCtnt");
            }
            if (jsonObject.has("msgBtnBoldYn")) {
                this.msgBtnBoldYn = jsonObject.getString("msgBtnBoldYn");
            }
            if (jsonObject.has("tip")) {
                this.tip = jsonObject.getString("tip");
            }
            if (jsonObject.has("rspTime")) {
                this.rspTime = jsonObject.getString("rspTime");
            }
            if (jsonObject.has("nextStep")) {
                this.nextStep = jsonObject.getString("nextStep");
            }
            if (jsonObject.has("prefix")) {
                this.prefix = jsonObject.getString("prefix");
            }
            if (jsonObject.has("mainArrayMaxText")) {
                this.mainArrayMaxText = jsonObject.getString("mainArrayMaxText");
            }
            if (jsonObject.has("msgBtnIcon")) {
                this.msgBtnIcon = jsonObject.getString("msgBtnIcon");
            }
            if (jsonObject.has("hintMsg")) {
                this.hintMsg = jsonObject.getString("hintMsg");
            }
            if (jsonObject.has("nextRule")) {
                this.nextRule = jsonObject.getString("nextRule");
            }
            if (jsonObject.has("defaultRule")) {
                this.defaultRule = jsonObject.getString("defaultRule");
            }
            if (jsonObject.has("btmBtnArray")) {
                this.btmBtnArray = Arrays.asList(gson.fromJson(jsonObject.getJSONArray("btmBtnArray")
                        .toString(), BtmBtnArrayContents[].class));
            }
        } catch (JSONException e) {
            // Only org.json's JSONException is caught here; a Gson syntax error is a runtime
            // exception and propagates out of the constructor. On a caught error, init() runs and
            // the exception is logged, after any fields that were already read.
            init();
            DebugLog.logException(e);
        }
    }
}
