package unnamed;

/**
 * Settings of the USIM TSM client (LG U+ usimlib) and the result states that the USIM bridge
 * reports to the web page.
 *
 * The TSM server of the first commit is not in the tree: the client is pointed at this machine.
 * The page protocol's code texts are not in the tree either, so each state reports its own name
 * as its code and value.
 */
public final class ApiConstants {

    /** The server type passed to TsmClient.setServerType. */
    public static final int TSM_MODE = 0;
    public static final String SERVER_URL = "https://localhost";
    public static final int PORT = 443;

    private ApiConstants() {}

    public enum ApiEndpoint {
        START, REQUESTED, SUCCESS, FAILURE, ERROR, NONE, TIMEOUT, RESULT_FAIL, RESULT_ERROR, AUTH_FAILURE,
        RETRY_FAILURE, RETRY_LIMIT_FAILURE, NOT_ISSUED, ISSUABLE, PRIMARY, SECONDARY, TERTIARY, INSTANCE,
        STATUS_STATE, PERMISSION_STATE, DEFAULT_CALLBACK;

        public String getCode() {
            return name();
        }

        public String getValue() {
            return name();
        }
    }
}
