package com.solnoren.liivtalk.view;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

import unnamed.LogHelper;
import unnamed.StringDecoder;

/* compiled from: HandMainActivity */
public class HandMainActivityKakaoLinkCallback extends ResponseCallback<KakaoLinkResponse> {
    final HandMainActivity activity;

    HandMainActivityKakaoLinkCallback(HandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(KakaoLinkResponse result) {
        LogHelper.logDebugWithTag(HandMainActivity.TAG, StringDecoder.decodeBytesKeyK(338905580, 736781711, 212839122, new byte[0], -934621652));
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
        try {
            Exception exception = (Exception) errorResult.getClass().getMethod(StringDecoder.decodeBytesKeyL(-280290724, 1167646105, 1202770361, -430696273, new byte[0]), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyI(-1114764077, new byte[]{(byte) -111}, 1721184137, -2059774363, -1897336354)) > 1 ? 1 : 0)]).invoke(errorResult, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyI(-1114764077, new byte[]{(byte) -111}, 1721184137, -2059774363, -1897336354)) > 1 ? 1 : 0)]);
            exception.getClass().getMethod(StringDecoder.decodeBytesKeyL(-772888846, 620927150, -427810870, -1727301641, new byte[0]), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyI(-1114764077, new byte[]{(byte) -111}, 1721184137, -2059774363, -1897336354)) > 1 ? 1 : 0)]).invoke(exception, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyI(-1114764077, new byte[]{(byte) -111}, 1721184137, -2059774363, -1897336354)) <= 1 ? 0 : 1)]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
