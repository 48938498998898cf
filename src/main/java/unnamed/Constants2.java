/*
 * Exposes one String constant, computed by StringDecoder when the nested Strings class first
 * loads.
 */
package unnamed;

public final class Constants2 {

    public static final class Strings {

        public static final String value = StringDecoder.decodeBytesKeyL(1826609985, -1077041978,
                1361191050, -1953850361, new byte[] {});
    }

}
