package unnamed;

/**
 * Result codes that the non-face-to-face screens hand back to their caller: the code's text
 * (toString) goes into the result intent.
 */
public final class ActivityResultCode {

    private ActivityResultCode() {}

    public enum ErrorCode {
        SUCCESS, FAILURE, CANCELED, PROCESS_FAIL, SCAN_LIMIT_REACHED, MISSING_INTENT_DATA, HANG_UP;

        /** The live-chat screen names SUCCESS and FAILURE in lower case. */
        public static final ErrorCode success = SUCCESS;
        public static final ErrorCode failure = FAILURE;
    }
}
