/*
 * Groups string constants for account and chat use into two nested interfaces. Each value is
 * computed by a StringDecoder call when its nested interface is initialized, and all fields are
 * implicitly public static final.
 */
package unnamed;

public interface StringKeys {

    /**
     * Six account values, each from a different StringDecoder variant with its own arguments, so
     * their content exists only at run time.
     */
    interface AccountStrings {
        String accountKeyA = StringDecoder.decodeBytesKeyE(339183782, new byte[]{}, -1020182345, -2092395781);
        String accountKeyB = StringDecoder.decodeBytesKeyF(2084287963, -822905355, new byte[]{}, -1422645850);
        String accountKeyC = StringDecoder.decodeBytesKeyK(1802266236, 1902537343, -1930458445, new byte[]{-32, 111}, -282148919);
        String accountKeyD = StringDecoder.decodeBytesKeyA(new byte[]{}, -658578855, 1563048402);
        String accountKeyE = StringDecoder.decodeBytesKeyJ(-547549564, -578733037, new byte[]{}, 1878476482, -850883700);
        String accountKeyF = StringDecoder.decodeBytesKeyH(new byte[]{-103, 104}, -1576475791, -1113028313, 752414219, -1253346825);
    }

    /**
     * Six chat values from variants E, J, B and A, with E used for three of them.
     */
    interface ChatStrings {

        String chatKeyA = StringDecoder.decodeBytesKeyE(1872675208, new byte[]{}, -2108062873, 248913180);
        String chatKeyB = StringDecoder.decodeBytesKeyJ(-1111056526, 1573227533, new byte[]{}, 283770836, -1064963969);
        String chatKeyC = StringDecoder.decodeBytesKeyE(-490973025, new byte[]{}, 1457496901, -2023798997);
        String chatKeyD = StringDecoder.decodeBytesKeyB(-740836915, new byte[]{}, 679595918);
        String chatKeyE = StringDecoder.decodeBytesKeyA(new byte[]{}, -586304993, 380644785);
        String chatKeyF = StringDecoder.decodeBytesKeyE(-2049465969, new byte[]{}, -1462152171, 1182655065);

    }
}
