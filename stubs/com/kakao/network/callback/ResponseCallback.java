// Stand-in for the Kakao SDK v1 response callback (com.kakao.network.callback.ResponseCallback); the Kakao SDK is
// not served by any registry.
package com.kakao.network.callback;

import com.kakao.network.ErrorResult;

public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(ErrorResult errorResult);
}
