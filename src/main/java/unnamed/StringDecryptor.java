package unnamed;

/** Hidden strings of the web commands: each member hands its bytes and keys to StringDecoder's XOR routine. */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decode(byte[] data, int k1, int k2) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String decode(byte[] data, int k1, int k2, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decode(byte[] data, int k1, int k2, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decode(int k1, byte[] data, int k2) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String decode(int k1, byte[] data, int k2, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decode(int k1, byte[] data, int k2, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decode(int k1, int k2, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String decode(int k1, int k2, byte[] data, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decode(int k1, int k2, byte[] data, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decode(int k1, int k2, int k3, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decode(int k1, int k2, int k3, byte[] data, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decode(int k1, int k2, int k3, int k4, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
}
