package unnamed;

/** BuildConfig's debug flag under the name the live-chat screen reads. */
public final class DebugConfig {
    public static final boolean DEBUG = BuildConfig.DEBUG;

    private DebugConfig() {}
}
