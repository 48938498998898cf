/*
 * Text-message payload with an optional font size and bank-account, date and phone details, where
 * each location and length is kept as a string. Its static helpers size a TextView from a shared
 * default font size, either directly in dip or by scaling the msg_text_default_size dimension by
 * the ratio of a font size to that default. The font size comes from a font_size number in a
 * customType JSON string when one is given.
 */
package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.solnoren.liivtalk.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;

public class ChatMessageData extends BaseMessageData {
    /**
     * Shared, mutable fallback font size that is also the divisor in every scaled size, so
     * changing it rescales all later calls; it must stay non-zero.
     */
    public static float DefaultFontSize = 17F;
    private static final String TAG = ChatMessageData.class.getSimpleName();

    @SerializedName("font_size")
    private float fontSize = 0;

    @SerializedName("accountNumber")
    private String accountNumber = null;

    @SerializedName("bankName")
    private String bankName = null;

    @SerializedName("bankCode")
    private String bankCode = null;

    @SerializedName("bankLocation")
    private String bankLocation = null;

    @SerializedName("bankLength")
    private String bankLength = null;

    @SerializedName("dateStr")
    private String dateStr = null;

    @SerializedName("dateLocation")
    private String dateLocation = null;
    @SerializedName("dateLength")
    private String dateLength = null;

    @SerializedName("senderName")
    private String senderName = null;

    @SerializedName("phoneNumber")
    private String phoneNumber = null;

    @SerializedName("phoneLocation")
    private String phoneLocation = null;

    @SerializedName("phoneLength")
    private String phoneLength = null;


    public ChatMessageData() {
    }

    public ChatMessageData(String message) {
        super(message);
    }

    public static float getDefaultFontSize() {
        return DefaultFontSize;
    }

    public static void setDefaultFontSize(float scale) {
        DefaultFontSize = scale;
    }

    /**
     * Sets the size in dip straight from the default and skips the dimension resource that the
     * other overloads scale.
     */
    public static void setTextViewSize(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DefaultFontSize);
    }

    public static void setTextViewSize(TextView sampleMessageTextView, float fontSize) {
        // Example: with a default of 17 and a fontSize of 20.4, scale is 1.2, so a dimension that
        // resolves to 30px gives 36px; the unit is pixels because getDimension already applies
        // display density.
        float scale = fontSize / DefaultFontSize;
        sampleMessageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sampleMessageTextView.getContext().getResources().getDimension(R.dimen.msg_text_default_size) * scale);
    }

    public static void setTextViewSize(TextView sampleMessageTextView, String customType) {
        float fontSize = DefaultFontSize;

        // A null or empty customType, a missing font_size key or unparseable JSON (which is
        // logged) all keep the default, which gives scale 1 and the plain dimension size.
        if (!TextUtils.isEmpty(customType)) {
            try {
                JSONObject jsonObject = new JSONObject(customType);
                fontSize = (float) jsonObject.optDouble("font_size", DefaultFontSize);
            } catch (JSONException e) {
                DebugLog.logException(e);
            }
        }
        setTextViewSize(sampleMessageTextView, fontSize);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * Parses the stored string on every call, so "12" gives 12 but a null or non-numeric value
     * throws NumberFormatException; getBankLocation behaves the same way.
     */
    public int getBankLength() {
        return Integer.parseInt(this.bankLength);
    }

    public int getBankLocation() {
        return Integer.parseInt(this.bankLocation);
    }

    public String getBankName() {
        return bankName;
    }

    public float getFontSize() {
        // A zero or negative value, including the initial 0 left when font_size was absent from
        // the JSON, falls back to the current default.
        return fontSize <= 0 ? DefaultFontSize : fontSize;
    }

    public String getPhoneLength() {
        return phoneLength;
    }

    public String getPhoneLocation() {
        return phoneLocation;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankLength(String bankLength) {
        this.bankLength = bankLength;
    }

    public void setBankLocation(String bankLocation) {
        this.bankLocation = bankLocation;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDateLength(String dateLength) {
        this.dateLength = dateLength;
    }

    public void setDateLocation(String dateLocation) {
        this.dateLocation = dateLocation;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setPhoneLength(String phoneLength) {
        this.phoneLength = phoneLength;
    }

    public void setPhoneLocation(String phoneLocation) {
        this.phoneLocation = phoneLocation;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
