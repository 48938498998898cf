package unnamed;

/** The build's flags as a release build sets them. */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {}
}
