package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * The keys, extras and addresses that the FIDO and web-command code reads by name. Every one is a hidden
 * string of the app: its bytes are not in the tree, so each hands an empty byte table to StringDecoder's
 * routine, as the other hidden strings of the code do, and fails there as they do. decodeValue and encodeParam are the
 * URL coding of the values that the pages hand over.
 */
public final class PrefKeys {

    public static final String ACTIVE_FLAG_KEY = hidden();
    public static final String APP_PACKAGE = hidden();
    public static final String AUTH_KEY = hidden();
    public static final String CERT_PASSWORD = hidden();
    public static final String CONFIRM_URL = hidden();
    public static final String ERROR_CODE = hidden();
    public static final String ERROR_KEY = hidden();
    public static final String EXTRA_MODE = hidden();
    public static final String EXTRA_NAME = hidden();
    public static final String EXTRA_PAGE_ID = hidden();
    public static final String EXTRA_REQUEST = hidden();
    public static final String EXTRA_SESSION = hidden();
    public static final String EXTRA_TYPE = hidden();
    public static final String EXTRA_URL = hidden();
    public static final String FIDO_BASE_URI = hidden();
    public static final String FIDO_K_PATH = hidden();
    public static final String FIDO_PATH = hidden();
    public static final String INTENT_TYPE = hidden();
    public static final String KEY_ACTION = hidden();
    public static final String KEY_AUTH_CODE = hidden();
    public static final String KEY_AUTH_TYPE = hidden();
    public static final String KEY_CERT_PASSWORD = hidden();
    public static final String KEY_DETAIL_CODE = hidden();
    public static final String KEY_ENABLED_VALUE = hidden();
    public static final String KEY_ENCODED = hidden();
    public static final String KEY_FIDO_PIN = hidden();
    public static final String KEY_FIRST_VALUE = hidden();
    public static final String KEY_FLAG = hidden();
    public static final String KEY_ID = hidden();
    public static final String KEY_KB_PIN_PASSWORD = hidden();
    public static final String KEY_MESSAGE = hidden();
    public static final String KEY_NAME = hidden();
    public static final String KEY_OPTION = hidden();
    public static final String KEY_PAGE_ID = hidden();
    public static final String KEY_PAYLOAD = hidden();
    public static final String KEY_PAYLOAD_EXTRA = hidden();
    public static final String KEY_PIN_CHECK = hidden();
    public static final String KEY_PIN_FALLBACK = hidden();
    public static final String KEY_REQUEST = hidden();
    public static final String KEY_RESULT = hidden();
    public static final String KEY_RESULT_CODE = hidden();
    public static final String KEY_SECOND_VALUE = hidden();
    public static final String KEY_SEQUENCE = hidden();
    public static final String KEY_SERVICE = hidden();
    public static final String KEY_STATUS = hidden();
    public static final String KEY_USER_ID = hidden();
    public static final String KEY_VALUE = hidden();
    public static final String KEY_VOICE_ENABLED = hidden();
    public static final String KFIDO_TYPE = hidden();
    public static final String PARAM_KEY = hidden();
    public static final String PIN_KEY = hidden();
    public static final String REQUEST_PREFIX = hidden();
    public static final String RESULT = hidden();
    public static final String STORAGE_KEY = hidden();
    public static final String TYPE_KEY = hidden();
    public static final String authPinKey = hidden();
    public static final String endKey = hidden();
    public static final String extraKey = hidden();
    public static final String fallbackKey = hidden();
    public static final String flowDataKey = hidden();
    public static final String hasAuthKey = hidden();
    public static final String hasFirstKey = hidden();
    public static final String hasSecondKey = hidden();
    public static final String logKey = hidden();
    public static final String messageKey = hidden();
    public static final String pinFlag = hidden();
    public static final String pinKey = hidden();
    public static final String statusAltKey = hidden();
    public static final String statusKey = hidden();
    public static final String statusOkKey = hidden();
    public static final String tokenKey = hidden();
    public static final String typeKey = hidden();

    private PrefKeys() {
    }

    private static String hidden() {
        return StringDecoder.decodeBytesXor(new byte[0], 0);
    }

    /** A value as the page sent it, URL-decoded; null reads as "". */
    public static String decodeValue(Context context, String raw) {
        if (raw == null) {
            return "";
        }
        try {
            return URLDecoder.decode(raw, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return raw;
        }
    }

    public static String encodeParam(Context context, String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
