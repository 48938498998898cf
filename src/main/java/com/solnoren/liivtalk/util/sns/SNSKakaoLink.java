/*
 * Single instance, created lazily, that checks whether any app handles the kakaolink scheme and
 * sends text through the KakaoLink helper. isAvailableIntent asks the PackageManager for
 * activities that match an ACTION_SEND intent on the base URI. openKakaoLink first checks its
 * arguments and may rebuild eventDay through the given encoding. It then builds a message with
 * eventDay as its text and sends it from the activity.
 */
package com.solnoren.liivtalk.util.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.solnoren.liivtalk.util.sns.kakao.KakaoLink;
import com.solnoren.liivtalk.util.sns.kakao.KakaoParameterException;
import com.solnoren.liivtalk.util.sns.kakao.KakaoTalkLinkMessageBuilder;
import com.solnoren.liivtalk.util.sns.kakao.helper.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.List;

public class SNSKakaoLink {
    private static SNSKakaoLink kakaoLink;

    private static String KakaoLinkURLBaseString = "kakaolink://sendurl";
    private static Charset KakaoLinkCharset = Charset.forName("UTF-8");

    /**
     * Name of the UTF-8 charset, used as the decoding charset when eventDay is rebuilt.
     */
    private static String KakaoLinkEncoding = KakaoLinkCharset.name();

    public static SNSKakaoLink getLink() {
        if (SNSKakaoLink.kakaoLink == null) {
            SNSKakaoLink.kakaoLink = new SNSKakaoLink();
        }
        return SNSKakaoLink.kakaoLink;
    }

    private final String TAG = "KakaoLink";

    private boolean isEmptyString(String str) {
        // Null, empty and whitespace-only strings all count as empty.
        if (str == null || str.trim().length() == 0) return true;
        return false;
    }

    /**
     * 단말에 카카오톡 설치 진위여부를  확인한다.
     *
     * @param context Context
     * @return boolean
     */
    public boolean isAvailableIntent(Context context) {

        Uri uri = Uri.parse(KakaoLinkURLBaseString);
        Intent intent = new Intent(Intent.ACTION_SEND, uri);

        final PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category. A null or
        // empty list gives false.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // 리스트가 비어있으면 카톡 설치 안됨.
        if (list == null)
            return false;

        return (list.size() > 0 ? true : false);
    }

    /**
     * 카카오톡 메시지를 보낸다.
     *
     * @param activity Activity
     * @param encoding 인코딩 타입
     */
    public void openKakaoLink(Activity activity, String initText, String eventDay, String userId, String appKey, String userName, String encoding)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // Any blank required argument throws before anything is sent, so an encoding of "  " fails
        // here and not in Charset.forName.
        if (isEmptyString(eventDay) || isEmptyString(userId) || isEmptyString(appKey) || isEmptyString(encoding)) {
            throw new IllegalArgumentException();
        }

        try {
            boolean isKeyEuckr = false;

            Charset keyCharset = Charset.forName(encoding);
            // eventDay is rebuilt only when the given encoding names the same charset as UTF-8: it
            // is encoded with that encoding and decoded as UTF-8. Any other charset leaves
            // eventDay unchanged.
            if (KakaoLinkCharset.equals(keyCharset))
                isKeyEuckr = true;
            if (isKeyEuckr) {
                eventDay = new String(eventDay.getBytes(encoding), KakaoLinkEncoding);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        KakaoTalkLinkMessageBuilder messageBuilder;
        try {
            KakaoLink link = KakaoLink.getKakaoLink(activity);
            messageBuilder = link.createKakaoTalkLinkMessageBuilder();
            messageBuilder.addText(eventDay);

            link.sendMessage(messageBuilder.build(), activity);
        } catch (KakaoParameterException eParams) {
            Logger.getInstance().d(eParams);
        }
    }

}
