package unnamed;

/** Hidden strings of ServerRequester: each member hands its bytes and keys to StringDecoder's XOR routine. */
public final class EncodedStrings {

    private EncodedStrings() {
    }

    public static String decodeLeadingBytes(byte[] data, int k1, int k2) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String decodeLeadingBytesThreeKeys(byte[] data, int k1, int k2, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeLeadingBytesFourKeys(byte[] data, int k1, int k2, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeSecondBytes(int k1, byte[] data, int k2) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String decodeSecondBytesThreeKeys(int k1, byte[] data, int k2, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeSecondBytesFourKeys(int k1, byte[] data, int k2, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeThirdBytes(int k1, int k2, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String decodeThirdBytesThreeKeys(int k1, int k2, byte[] data, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeThirdBytesFourKeys(int k1, int k2, byte[] data, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeFourthBytes(int k1, int k2, int k3, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeFourthBytesFourKeys(int k1, int k2, int k3, byte[] data, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
}
