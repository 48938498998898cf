package unnamed;

/**
 * Hidden strings of the FIDO and login code: each member hands its bytes and keys to StringDecoder's XOR routine
 * (the decode overloads are StringDecoder's own).
 */
public final class StringCipher extends StringDecoder {

    private StringCipher() {
    }

    public static String decodeFourthFour(int k1, int k2, int k3, byte[] data, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeFromBytesPair(byte[] data, int k1, int k2) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String decodeFromBytesQuad(byte[] data, int k1, int k2, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeFromBytesTriple(byte[] data, int k1, int k2, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeLeadFour(byte[] data, int k1, int k2, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeLeadThree(byte[] data, int k1, int k2, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeLeadTwo(byte[] data, int k1, int k2) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String decodeMidTwo(int k1, byte[] data, int k2) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String decodeQuadFourthBytes(int k1, int k2, int k3, byte[] data, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeQuadSecondBytes(int k1, byte[] data, int k2, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeQuadThirdBytes(int k1, int k2, byte[] data, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeQuadTrailingBytes(int k1, int k2, int k3, int k4, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeSecondFour(int k1, byte[] data, int k2, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeSecondThree(int k1, byte[] data, int k2, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeTailFour(int k1, int k2, int k3, int k4, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeTailThree(int k1, int k2, int k3, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeTailTwo(int k1, int k2, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String decodeThirdFour(int k1, int k2, byte[] data, int k3, int k4) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeThirdThree(int k1, int k2, byte[] data, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeWithFourthBytes(int k1, int k2, int k3, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeWithSecondBytes(int k1, byte[] data, int k2, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeWithThirdBytes(int k1, int k2, byte[] data, int k3) { return StringDecoder.decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeWithTrailingBytes(int k1, int k2, byte[] data) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
    public static String decodeWrappedBytes(int k1, byte[] data, int k2) { return StringDecoder.decodeBytesXor(data, k1 ^ k2); }
}
