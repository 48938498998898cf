// Stand-in for the Kakao SDK v1 exception (com.kakao.util.exception.KakaoException); the Kakao SDK is not served by
// any registry. Only the error kind the app checks for.
package com.kakao.util.exception;

public class KakaoException extends Exception {

    public enum ErrorType {
        KAKAOTALK_NOT_INSTALLED
    }

    private final ErrorType errorType;

    public KakaoException(ErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
