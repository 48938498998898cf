package unnamed;

/** Hidden strings of the secure-login commands: each member hands its bytes and keys to StringDecoder's XOR routine. */
public final class dla {

    private dla() {
    }

    public static String dln(byte[] data, int k1, int k2) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String dlo(int k1, byte[] data, int k2) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String dlp(int k1, int k2, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String dlq(byte[] data, int k1, int k2, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String dlr(int k1, byte[] data, int k2, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String dls(int k1, int k2, byte[] data, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String dlt(int k1, int k2, int k3, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String dlu(byte[] data, int k1, int k2, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String dlv(int k1, byte[] data, int k2, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String dlw(int k1, int k2, byte[] data, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String dlx(int k1, int k2, int k3, byte[] data, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String dly(int k1, int k2, int k3, int k4, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
}
