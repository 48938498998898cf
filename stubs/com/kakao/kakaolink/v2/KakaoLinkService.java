// Stand-in for the Kakao SDK v1 link service (com.kakao.kakaolink.v2.KakaoLinkService); the Kakao SDK is not served
// by any registry. sendCustom builds the message from the template id and its arguments and hands it on as an
// Android share Intent. When no installed app takes the Intent it reports KAKAOTALK_NOT_INSTALLED to onFailure.
package com.kakao.kakaolink.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.util.exception.KakaoException;

import java.util.Map;
import java.util.TreeMap;

public class KakaoLinkService {

    private static final String EXTRA_TEMPLATE_ID = "template_id";

    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    public void sendCustom(Context context, String templateId, Map<String, String> templateArgs,
                           ResponseCallback<KakaoLinkResponse> callback) {
        StringBuilder text = new StringBuilder();
        if (templateArgs != null) {
            for (Map.Entry<String, String> arg : new TreeMap<>(templateArgs).entrySet()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(arg.getKey()).append(": ").append(arg.getValue());
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(EXTRA_TEMPLATE_ID, templateId)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            if (callback != null) {
                callback.onFailure(new ErrorResult(new KakaoException(KakaoException.ErrorType.KAKAOTALK_NOT_INSTALLED,
                        "no app takes the link message")));
            }
            return;
        }
        context.startActivity(intent);
        if (callback != null) {
            callback.onSuccess(new KakaoLinkResponse());
        }
    }
}
