// Stand-in for the Kakao SDK v1 link response (com.kakao.kakaolink.v2.KakaoLinkResponse); the Kakao SDK is not
// served by any registry. The share stand-in hands this to onSuccess once an app has taken the message.
package com.kakao.kakaolink.v2;

public class KakaoLinkResponse {
}
