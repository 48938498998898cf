/*
 * Handles the server response that comes before a new-message notification. onResponse marks a log
 * end point, then reads a nested JSON object by a decoded dot path. For each item of a decoded
 * array key, it stores the item's two non-empty strings through SboxManager.setChannel, then
 * passes the channel and message to SendbirdManager.notifyNewMessage. Any exception is caught and
 * handled by a reflectively named method on it, so a parse failure skips the notification.
 */
package com.solnoren.liivtalk.base.activity;

import android.text.TextUtils;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.SboxManager;
import unnamed.JsonHelper;

public class CommonActivityNewMessageCallback implements CommonActivity.StringCallback {
    final CommonActivity activity;
    /**
     * The channel and message are passed unchanged to notifyNewMessage after the asset list is
     * handled.
     */
    final GroupChannel channel;
    final UserMessage message;

    CommonActivityNewMessageCallback(CommonActivity activity, GroupChannel channel, UserMessage message) {
        this.activity = activity;
        this.channel = channel;
        this.message = message;
    }

    @Override
    public void onResponse(String response) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LogHelper.markEnd(StringDecoder.decodeBytesKeyI(-69880764, new byte[]{}, 1211896954, 412996812, -1160353744));
        int noArgs = 0;
        try {
            JSONArray assetDataArray;
            String assetUrl;
            int index;
            String assetData;
            JSONObject jsonObject = JsonHelper.getNestedObjectByDotPath(new JSONObject(response), StringDecoder.decodeBytesKeyW(2106931035, -1621872071, new byte[]{}, 1545601620, -1209076093));
            if (jsonObject.has(StringDecoder.decodeBytesKeyL(2054371407, 1964787134, 1204565027, 628207124, new byte[]{}))) {
                // If the key holds a value that is not an array, optJSONArray returns null and
                // length() throws; the catch below handles it.
                assetDataArray = jsonObject.optJSONArray(StringDecoder.decodeBytesKeyL(2054371407, 1964787134, 1204565027, 628207124, new byte[]{}));
                int count = assetDataArray.length();
                // The start index is 0 or 1, depending on an integer parsed from a decoded string;
                // items before it are never read.
                if (Integer.parseInt(StringDecoder.decodeBytesKeyC(-1535677054, -1014915142, new byte[]{32})) > 1) {
                    index = 1;
                } else {
                    index = 0;
                }
                while (index < count) {
                    JSONObject assetItem = assetDataArray.getJSONObject(index);
                    // optString returns an empty string for a missing field, so items lacking
                    // either value fail the check below and are skipped.
                    assetUrl = assetItem.optString(StringDecoder.decodeBytesKeyL(2131911388, -741213625, -1928829865, -1609991031, new byte[]{}));
                    assetData = assetItem.optString(StringDecoder.decodeBytesKeyF(1331729157, -1089949587, new byte[]{}, 2106485589));
                    if (!TextUtils.isEmpty(assetUrl) && !TextUtils.isEmpty(assetData)) {
                        SboxManager.getInstance().setChannel(assetUrl, assetData);
                    }
                    index++;
                }
            }
            // Reached only if parsing succeeded; the third argument is a boolean from comparing a
            // parsed decoded integer with 0.
            SendbirdManager.getInstance().notifyNewMessage(this.channel, this.message, Integer.parseInt(StringDecoder.decodeBytesKeyW(1772269071, 1160332413, new byte[]{}, 2039405141, 1559817900)) > 0);
        } catch (Exception e) {
            // The parameter and argument arrays use the same comparison, so their lengths always
            // match; noArgs is 0, so the method takes either no arguments or one argument left
            // null.
            e.getClass().getMethod(StringDecoder.decodeBytesKeyX(842840340, -1334606868, -2032192830, new byte[]{}, 763306209),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1535677054, -1014915142, new byte[]{32})) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1535677054, -1014915142, new byte[]{32})) > 1 ? 1 : noArgs]);
        }
    }
}
