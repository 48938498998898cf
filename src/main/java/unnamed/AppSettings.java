/*
 * Holds app-wide constants: five preference key strings produced by StringDecoder when the class
 * is initialized, plus boolean flags and a default size.
 */
package unnamed;

public final class AppSettings {
    public static final boolean debugMode = false;
    public static final int defaultSize = 80;
    /**
     * These keys come from method calls, so unlike the boolean and int fields they are not
     * compile-time constants and are not inlined into callers.
     */
    public static final String prefKeyLabel = StringDecoder.decodeBytesKeyC(849554649, -97128356, new byte[0]);
    public static final String prefKeyName = StringDecoder.decodeBytesKeyJ(-971701495, -198621474, new byte[0], -32872441, -415503230);
    public static final String prefKeyPath = StringDecoder.decodeBytesKeyG(-681987383, -481166977, 542036603, new byte[0]);
    public static final String prefKeyTitle = StringDecoder.decodeBytesKeyF(-1152208337, -339141774, new byte[0], -9326799);
    public static final String prefKeyValue = StringDecoder.decodeBytesKeyQ(new byte[0], 1548725103, -419170363, 684837012);
    public static final boolean testMode = false;
    public static final boolean cacheEnabled = true;
    public static final boolean loggingEnabled = true;
}
