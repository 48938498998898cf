/*
 * Prepares and reads message payloads for privacy channels. A channel counts as keyed only when
 * SendbirdManager yields a non-empty symmetric hash for it and SboxManager holds a channel under
 * that hash; only then does sending encrypt the payload and reading parse or decrypt it. In
 * non-privacy channels, payloads are parsed only for one constant custom type. The helper keeps no
 * per-call state, so the single instance from getInstance is shared.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.CustomBaseData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;
import com.stealien.const_;

/**
 * 프라이버시 채널 메시지 핸들링
 */
public class PrivacyMessageHelper {
    private static final String TAG = "phe";

    /**
     * Korean display strings; MESSAGE_LABEL_4 is package-private, unlike the other three.
     */
    public static final String MESSAGE_LABEL_1 = "이모티콘";
    public static final String MESSAGE_LABEL_2 = "❗️삭제된 메시지입니다";
    public static final String MESSAGE_LABEL_3 = "비밀대화방 메시지가 도착했습니다";
    static final String MESSAGE_LABEL_4 = "비밀메시지가 도착했습니다. 앱을 최신버전으로 업데이트 하세요.";

    private PrivacyMessageHelper() {
    }

    private static PrivacyMessageHelper instance;

    public static PrivacyMessageHelper getInstance() {
        if (instance == null)
            instance = new PrivacyMessageHelper();
        return instance;
    }

    private boolean hasPrivacyKey(GroupChannel channel) {
        String symmetricHash = SendbirdManager.getInstance().getSymmetricHash(channel);
        return !TextUtils.isEmpty(symmetricHash) && SboxManager.getInstance().hasChannel(symmetricHash);
    }

    /**
     * Changes data in place for a keyed privacy channel: its enc field gets a constant marker, its
     * data becomes the ciphertext of the old data, and a constant text is returned instead of
     * message. In every other case data is untouched and message comes back as given.
     */
    public String encryptPrivacyData(GroupChannel channel, CustomBaseData data, String message) {
        if (ChannelModel.isPrivacyChannel(channel) && hasPrivacyKey(channel)) {
            String rawData = data.getData();
            String encData = SboxManager.getInstance().encryptMessage(SendbirdManager.getInstance().getSymmetricHash(channel), rawData);
            data.setEnc(const_.S2(3049));
            data.setData(encData);
            message = const_.S2(3050);
        }
        return message;
    }

    /**
     * Starts from the message's own text and replaces it only when a JSON payload yields a text
     * field. Empty raw data, a privacy channel without a key, or another custom type all return
     * the original text. Malformed JSON is caught and also keeps the original text.
     */
    public String decryptMessage(GroupChannel channel, UserMessage userMessage) {
        final String NORMAL_TEXT_KEY = const_.S2(3051);

        String textMessage = userMessage.getMessage();
        String data = CustomBaseData.getRawData(channel, userMessage.getData());
        if (TextUtils.isEmpty(data)) {
            return textMessage;
        }
        final String TEXT_KEY = const_.S2(3052);
        if (ChannelModel.isPrivacyChannel(channel)) {
            if (hasPrivacyKey(channel)) {
                try {
                    Gson gson = new Gson();
                    JsonObject json = gson.fromJson(data, JsonObject.class);
                    textMessage = json.has(TEXT_KEY) ? json.get(TEXT_KEY).getAsString() : textMessage;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String customType = userMessage.getCustomType();
            final String CUSTOM_TYPE = const_.S2(3053);
            if (CUSTOM_TYPE.equals(customType)) {
                try {
                    Gson gson = new Gson();
                    JsonObject json = gson.fromJson(data, JsonObject.class);
                    textMessage = json.has(NORMAL_TEXT_KEY) ? json.get(NORMAL_TEXT_KEY).getAsString() : textMessage;
                    // Runs after the NORMAL_TEXT_KEY line, so when both keys exist the value under
                    // TEXT_KEY wins.
                    textMessage = json.has(TEXT_KEY) ? json.get(TEXT_KEY).getAsString() : textMessage;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        return textMessage;
    }

    /**
     * Returns an empty string, not the input, when the channel is not a keyed privacy channel or
     * text is empty.
     */
    public String decryptText(GroupChannel channel, String text) {
        if (ChannelModel.isPrivacyChannel(channel) && hasPrivacyKey(channel)) {
            if (!TextUtils.isEmpty(text)) {
                return SboxManager.getInstance().decryptMessage(SendbirdManager.getInstance().getSymmetricHash(channel), text);
            }
        }
        return "";
    }
}
