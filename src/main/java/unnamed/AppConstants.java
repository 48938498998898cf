/*
 * Holds app-wide constants: a debug flag, an invalid-ID marker, and several strings that
 * StringDecoder produces once, when this class is first initialized.
 */
package unnamed;

public final class AppConstants {
    public static final boolean DEBUG = false;
    public static final String keyDDecodedValue = StringDecoder.decodeBytesKeyD(new byte[]{}, 1958894998, 298661564, 801597457);
    public static final String keyBDecodedValue = StringDecoder.decodeBytesKeyB(-1724462344, new byte[]{}, -1807160315);
    public static final String keyJDecodedValue = StringDecoder.decodeBytesKeyJ(-442689193, 397310731, new byte[]{}, 581707464, 293966441);
    /**
     * Built from the same arguments as keyJDecodedValue.
     */
    public static final String keyJDecodedValueCopy = StringDecoder.decodeBytesKeyJ(-442689193, 397310731, new byte[]{}, 581707464, 293966441);

    public static final int INVALID_ID = -1;
}
