package com.solnoren.liivtalk.util.sns.kakao;

/** A KakaoTalk link message part that is missing or not allowed. */
public class KakaoParameterException extends Exception {

    public KakaoParameterException(String message) {
        super(message);
    }
}
