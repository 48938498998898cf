package com.solnoren.liivtalk.util.sns.kakao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a KakaoTalk link message out of its parts (text, image, web link, app button), each at most
 * once; build() gives the message as JSON text.
 */
public class KakaoTalkLinkMessageBuilder {
    private final JSONObject message = new JSONObject();

    KakaoTalkLinkMessageBuilder() {
    }

    public KakaoTalkLinkMessageBuilder addText(String text) throws KakaoParameterException {
        return put("text", text, null);
    }

    public KakaoTalkLinkMessageBuilder addImage(String src, int width, int height) throws KakaoParameterException {
        return put("image", src, new Object[]{"width", width, "height", height});
    }

    public KakaoTalkLinkMessageBuilder addWebLink(String text) throws KakaoParameterException {
        return put("link", text, null);
    }

    public KakaoTalkLinkMessageBuilder addWebLink(String text, String url) throws KakaoParameterException {
        return put("link", text, new Object[]{"url", url});
    }

    public KakaoTalkLinkMessageBuilder addAppButton(String text, JSONArray appActions) throws KakaoParameterException {
        return put("button", text, new Object[]{"actions", appActions});
    }

    public String build() throws KakaoParameterException {
        if (message.length() == 0) {
            throw new KakaoParameterException("empty message");
        }
        return message.toString();
    }

    private KakaoTalkLinkMessageBuilder put(String type, String value, Object[] extras) throws KakaoParameterException {
        if (value == null || value.length() == 0) {
            throw new KakaoParameterException(type + " is empty");
        }
        if (message.has(type)) {
            throw new KakaoParameterException(type + " is already added");
        }
        try {
            JSONObject part = new JSONObject().put("value", value);
            for (int i = 0; extras != null && i < extras.length; i += 2) {
                part.put((String) extras[i], extras[i + 1]);
            }
            message.put(type, part);
        } catch (JSONException e) {
            throw new KakaoParameterException(e.getMessage());
        }
        return this;
    }
}
