package unnamed;

/** Whether cached chat messages are kept with the secure element's key; off with ReflectiveConfig's release values. */
public final class SecurityConfig {

    public static boolean useSboxDecryption = ReflectiveConfig.useSecureBox;

    private SecurityConfig() {
    }
}
