package unnamed;

/**
 * Build switches read by the certificate, FIDO and authentication flows. They hold a release
 * build's values: the production server as in ReflectiveConfig, no extra test features, and the
 * certificate issuers filtered by the list of accepted ones.
 */
public final class AppConfig {

    /** Production server; the same switch as ReflectiveConfig.sdkFlagLow. */
    public static final boolean sdkFlagLow = ReflectiveConfig.sdkFlagLow;
    /** Sends the extra values of a test build with an authentication request. */
    public static final boolean ENABLE_ALL_FEATURES = false;
    /** Turns the issuer list of CertManager from the accepted issuers into the refused ones. */
    public static final boolean excludeIssuers = false;

    private AppConfig() {}
}
