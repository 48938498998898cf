package unnamed;

/** The login states and starts the app passes around. */
public final class LoginFlow {

    /** The single-sign-on session: DEFAULT is logged out; STATE_ONE and STATE_TWO are the two logged-in states. */
    public enum SsoSession {
        DEFAULT, STATE_ONE, STATE_TWO
    }

    public enum SsoMode {
        LOGGED_OUT, LOGGED_IN
    }

    /** How the app was started: from a link with parameters or from the default link. */
    public enum Step {
        DEFAULT_LINK, PARAMETER_LINK
    }

    /** The kind of certificate a login used; the tree names no kind. */
    public enum CertType {
    }

    private LoginFlow() {
    }

    /** Whether session is in the given mode. */
    public static boolean isState(SsoMode mode, SsoSession session) {
        boolean loggedIn = session != null && session != SsoSession.DEFAULT;
        return mode == SsoMode.LOGGED_IN ? loggedIn : !loggedIn;
    }
}
