/*
 * Moves bytes between mirrored positions of an array, either by swapping within one array or by
 * copying into a second array. The start index, the loop divisor and the mirror offset are each
 * chosen at runtime. Each comes from parsing a decoded string and picking between two constants. A
 * decoded value that is not a number makes either method throw NumberFormatException.
 */
package unnamed;

public class ByteReverser {

    public static final int MODE_FORWARD = 0;
    public static final int MODE_REVERSE = 1;

    /**
     * 바이트열을 뒤집는다
     *
     * @param bytes 대상 바이트열
     */
    public static void reverseInPlace(byte[] bytes) {
        int length = bytes.length;
        // The strings are decoded again on every pass, and the loop stops once i reaches length
        // divided by the chosen divisor.
        int i = Integer.parseInt(StringDecoder.decode(1926489568, new byte[]{119}, 1046112292)) > 1 ? 1 : 0;
        while (true) {
            int half = length / (Integer.parseInt(StringDecoder.decode(710628557, -385325752, 1985290656, new byte[]{2})) > 3 ? 3 : 2);
            if (i >= half) {
                return;
            }
            byte b = bytes[i];
            // With offset 1 and length 6, i = 0 pairs index 0 with index 5 and i = 1 pairs index 1
            // with index 4.
            bytes[i] = bytes[(length - i) - (Integer.parseInt(StringDecoder.decode(-640336352, -1964637005, new byte[]{125}, -70906694, -1953644843)) > 0 ? 1 : 0)];
            bytes[(length - i) - (Integer.parseInt(StringDecoder.decode(-640336352, -1964637005, new byte[]{125}, -70906694, -1953644843)) > 0 ? 1 : 0)] = b;
            i++;
        }
    }

    /**
     * 뒤집어서 결과를 바이트열에 기록한다.
     *
     * @param source 입력
     * @param target 출력
     */
    public static void reverseInto(byte[] source, byte[] target) {
        int length = source.length;
        // target must be at least as long as source, or the store throws
        // ArrayIndexOutOfBoundsException.
        for (int i = Integer.parseInt(StringDecoder.decode(1926489568, new byte[]{119}, 1046112292)) > 1 ? 1 : 0; i < length; i++) {
            target[i] = source[(length - i) - (Integer.parseInt(StringDecoder.decode(-640336352, -1964637005, new byte[]{125}, -70906694, -1953644843)) > 0 ? 1 : 0)];
        }
    }
}
