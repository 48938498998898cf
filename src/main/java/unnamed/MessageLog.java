package unnamed;

/** The FIDO flow's debug log line; goes to DebugLog. */
public final class MessageLog {

    private MessageLog() {
    }

    public static void log(String tag, String message) {
        DebugLog.logDebugTagged(tag, message);
    }
}
