package com.solnoren.liivtalk.messenger.model.chatmessagedata;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.sendbird.android.GroupChannel;

import timber.log.Timber;

import unnamed.PrivacyMessageHelper;

/**
 * CustomBaseData.java
 * </p>
 * desc : 채팅메시지 customType 베이스 클래스
 **/


public class CustomBaseData {

    /**
     * 메시지 암호화 상태
     * <pre>
     *     "Y" : 암호화 데이터
     *     "N" : 복호화 데이터
     * </pre>
     */
    @SerializedName("bEnc")
    private String bEnc;

    @SerializedName("statustype")
    private String statustype;

    @SerializedName("data")
    private String data;

    /**
     * bEnc starts as "N", so once data is set this object counts as plain data.
     */
    public CustomBaseData() {
        bEnc = "N";
        statustype = "";
    }

    /**
     * Leaves bEnc and statustype null. hasEnc stays false until setEnc is called, and Gson omits
     * these null fields when serializing.
     */
    CustomBaseData(String data) {
        this.data = data;
    }

    /**
     * <b>getRawData</b>
     * <p>수신된 메시지의 customType 문자열을 평문변환해서 반환</p>
     *
     * @return 평문 문자열, EV2 구조가 아니면 입력값 그대로
     */
    public static String getRawData(GroupChannel channel, String customType) {
        String raw = "";
        // Null or empty input is returned as is.
        if (TextUtils.isEmpty(customType)) {
            return customType;
        }
        try {

            CustomBaseData customBaseData = new Gson().fromJson(customType, CustomBaseData.class);
            if (customBaseData.hasEnc()) {
                if (customBaseData.isEnc()) { // 암호화 데이터면 복호화 처리
                    raw = PrivacyMessageHelper.getInstance().decryptText(channel, customBaseData.getData());
                } else { // 복호화 데이터인 경우
                    raw = customBaseData.getData();
                }
            } else {
                // JSON that lacks bEnc or data is returned unchanged.
                raw = customType;
            }
            Timber.d("getRawData hasEnc : " + customBaseData.hasEnc() + " isEnc() : " + customBaseData.isEnc() + " " + raw);
        } catch (JsonSyntaxException e) {
            Timber.d("JsonException : " + e.getMessage());
            raw = customType;
        }
        return raw;
    }

    /**
     * <b>hasEnc</b>
     * <p>데이터가 customType EV2 구조인지 체크</p>
     *
     * @return
     * <pre>
     *     bEnc not null && data not null
     * </pre>
     */
    private boolean hasEnc() {
        return (bEnc != null && data != null);
    }

    /**
     * <b>isEnc</b>
     * <p>암호화 여부 플래그 Check</p>
     *
     * @return bEnc flag = "Y"
     */
    private boolean isEnc() {
        // Only the exact string "Y" counts as encrypted; any other value is treated as plain.
        return hasEnc() && "Y".equals(bEnc);
    }

    public String getData() {
        return data;
    }

    String getStatusType() {
        return statustype;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEnc(String encrypted) {
        this.bEnc = encrypted;
    }

    void setStatusType(String statusType) {
        this.statustype = statusType;
    }
}
