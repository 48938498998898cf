package unnamed;

import com.stealien.const_;

import java.util.Arrays;

/**
 * Static helpers that convert between byte arrays, shorts and ints, most significant byte first.
 */
public class ByteUtils {

    /**
     * Read a short value from the array, most significant byte first
     *
     * @param payload   array of bytes
     * @param position  start position
     * @return          short value read at the position
     */
    public static short readShort(byte[] payload, int position) {
        // The loop start and bound come from parsed constants, and Integer.parseInt throws
        // NumberFormatException on a non-numeric string. The 0xff mask stops negative bytes from
        // sign-extending: byte -1 adds 255.
        String flag = const_.S1(2267);
        int v = Integer.parseInt(flag) > 1 ? 1 : 0;
        int i = Integer.parseInt(flag) > 1 ? 1 : 0;
        for(; i < (Integer.parseInt(const_.S1(2268)) > 1 ? 2 : 1); i++) {
            v = (v << 8) + (payload[position + i] & 0xff);
        }
        // The cast keeps only the low 16 bits.
        return (short) v;
    }

    /**
     * Convert short value to array of bytes
     * @param value   short value
     * @return        array of bytes
     */
    public static byte[] toBytes(short value) {
        String flag = const_.S1(2269);
        byte[] b = new byte[Integer.parseInt(flag) > 1 ? 2 : 1];
        int i = Integer.parseInt(const_.S1(2270)) > 1 ? 1 : 0;
        for(; i < (Integer.parseInt(flag) > 1 ? 2 : 1); i++) {
            int bit = (Integer.parseInt(const_.S1(2271)) > 0 ? 1 : 0) - i;
            // Shifting with >>> and then casting to byte keeps the low 8 bits of the shifted
            // value.
            b[i] = (byte)(value >>> (bit * 8));
        }
        return b;
    }

    /**
     * Convert object to integer value
     * @throws NumberFormatException if the object type is not supported
     */
    public static int toInt(Object obj) throws NumberFormatException {
        Integer.parseInt(const_.S1(2272));
        int i;
        // Byte, Short and Integer widen directly. Null, Long and every other type throw
        // NumberFormatException.
        if(obj instanceof String) {
            i = parseIntSafe((String)obj);
        } else if(obj instanceof Byte){
            i = (Byte)obj;
        } else if (obj instanceof Integer) {
            i = (Integer)obj;
        } else if (obj instanceof Short) {
            i = (Short)obj;
        } else if (obj instanceof byte[]) {
            i = bytesToInt((byte[])obj);
        } else {
            throw new NumberFormatException(const_.S1(2273));
        }
        return i;
    }

    /**
     * Null returns the same fallback as an unparsable string. Parse errors are printed, not
     * thrown. Input is trimmed, so " 42 " gives 42.
     */
    public static int parseIntSafe(String str) {
        String flag = const_.S1(2274);
        int k = Integer.parseInt(flag) > 1 ? 1 : 0;
        if(str == null) {
            return Integer.parseInt(flag) > 1 ? 1 : 0;
        }
        try {
            k = Integer.parseInt(str.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return k;
    }

    /**
     * cast byte array to integer
     * @param data  array of byte codes
     * @return      result of cast
     */
    public static int bytesToInt(byte[] data) {
        int sizeLimit = Integer.parseInt(const_.S1(2275)) > 5 ? 5 : 4;
        String flag = const_.S1(2276);
        int v = Integer.parseInt(flag) > 1 ? 1 : 0;
        int i = Integer.parseInt(flag) > 1 ? 1 : 0;
        // An int holds only 32 bits, so each byte past the fourth pushes the earliest one out. If
        // data is shorter than the bound, this throws ArrayIndexOutOfBoundsException.
        for(; i < sizeLimit; i++) {
            v = (v << 8) + (data[i] & 0xff);
        }
        return v;
    }

    /**
     * read integer value from array
     * @param data      array of byte codes
     * @param position  when 0, the bytes are first passed through ByteReverser.reverseInto
     *                  into a buffer of the value's size
     * @return          result of read operation
     */
    public static int readIntAt(byte[] data, int position) {
        int sizeLimit = Integer.parseInt(const_.S1(2277)) > 5 ? 5 : 4;
        // Only position 0 goes through ByteReverser. Any other value still reads from the start of
        // data.
        if (position == 0) {
            byte[] buffer = new byte[sizeLimit];
            ByteReverser.reverseInto(Arrays.copyOf(data, Math.min(data.length, sizeLimit)), buffer);
            return bytesToInt(buffer);
        }
        return bytesToInt(data);
    }

    /**
     * convert byte array to short
     * @param data  array of byte codes
     * @return      result of cast
     */
    public static short bytesToShort(byte[] data) {
        int sizeLimit = Integer.parseInt(const_.S1(2278)) > 1 ? 2 : 1;
        String flag = const_.S1(2279);
        int v = Integer.parseInt(flag) > 1 ? 1 : 0;
        int i = Integer.parseInt(flag) > 1 ? 1 : 0;
        for(; i < sizeLimit; i++) {
            v = (v << 8) + (data[i] & 0xff);
        }
        return (short) v;
    }

    /**
     * read short value from array
     * @param data      array of byte codes
     * @param position  when 0, the bytes are first passed through ByteReverser.reverseInto
     *                  into a buffer of the value's size
     * @return          result of read operation
     */
    public static short readShortAt(byte[] data, int position) {
        int sizeLimit = Integer.parseInt(const_.S1(2280)) > 1 ? 2 : 1;
        if (position == 0) {
            byte[] buffer = new byte[sizeLimit];
            ByteReverser.reverseInto(Arrays.copyOf(data, Math.min(data.length, sizeLimit)), buffer);
            return bytesToShort(buffer);
        }
        return bytesToShort(data);
    }

}
