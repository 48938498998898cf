// Stand-in for the Kakao SDK v1 error result (com.kakao.network.ErrorResult); the Kakao SDK is not served by any
// registry. It carries the exception of a failed request.
package com.kakao.network;

public class ErrorResult {

    private final Exception exception;

    public ErrorResult(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
