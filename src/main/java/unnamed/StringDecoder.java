/*
 * Turns a String or byte array back into text by XORing it with a 32-bit key, four bytes at a
 * time. The twelve decodeStringKey methods and the twelve decodeBytesKey methods declared first
 * mix their ints with a fixed constant through rotations, additions, subtractions and XORs. The
 * one-line overloads after them only XOR their ints together. Every decode method ends in
 * decodeStringXor, which works on a fresh byte copy of its String, or in decodeBytesXor, which
 * rewrites the caller's array. Charset names come from const_.S1 at fixed indices, and rethrow
 * lets decodeBytesXor pass any failure on without declaring it.
 */
package unnamed;

import com.stealien.const_;

import java.io.UnsupportedEncodingException;

// Each decode method derives a 32-bit key from its int arguments and XORs the input with it.
public class StringDecoder {

    /**
     * Each int takes part at a fixed point in the mix, so swapping key and r gives a different
     * key. Callers must keep the argument order their encoded data was made with.
     */
    public static String decodeStringKeyA(String encoded, int key, int r) throws UnsupportedEncodingException {
        // The two trailing XORs with r cancel each other, so the start value is just the constant
        // minus key plus r.
        int hash = (-1422972812 - key + r) ^ r ^ r;
        hash = Integer.rotateLeft(hash, 18);
        // Back-to-back rotations add up modulo 32: 18 then 27 is a net left turn of 13 (45 mod 32)
        // before r is taken off.
        hash = Integer.rotateLeft(hash, 27) - r;
        hash = Integer.rotateLeft(hash, 20);
        // Integer.rotateLeft uses only the low five bits of the distance, so a turn by 32 changes
        // nothing. With the turns by 20 before it and 4 after it, the net turn is 24 before r is
        // taken off twice.
        hash = Integer.rotateLeft(hash, 32);
        hash = Integer.rotateLeft(hash, 4) - r - r;
        hash = Integer.rotateLeft(hash, 20);
        hash = Integer.rotateLeft(hash, 29) ^ key;
        hash = Integer.rotateLeft(hash, 25);
        hash = Integer.rotateLeft(hash, 18);
        hash = Integer.rotateLeft(hash, 20) - r;
        hash = Integer.rotateLeft(hash, 19);
        // key is added twice here, so it enters the final key both through this addition and
        // through the earlier XOR.
        return decodeStringXor(encoded, hash + key + key);
    }

    /**
     * t and r come in this order around the String, and each one feeds several steps, so their
     * positions must not be swapped.
     */
    public static String decodeStringKeyB(int t, String encoded, int r) throws UnsupportedEncodingException {
        // XORing r in and then out again cancels it, so the start value is the constant XOR t, and
        // r enters only through later additions.
        int hash = (0x7cfc8823 ^ r ^ t) ^ r;
        hash = Integer.rotateLeft(hash, 18);
        hash = Integer.rotateLeft(hash, 24);
        hash = Integer.rotateLeft(hash, 21);
        // The four turns of 18, 24, 21 and 6 add up to 69, a net left turn of 5, before r is
        // added.
        hash = Integer.rotateLeft(hash, 6) + r;
        hash = Integer.rotateLeft(hash, 1) ^ t;
        hash = Integer.rotateLeft(hash, 9) - t;
        // Net effect after the turn by 11: plus 2r minus 2t, since addition wraps modulo 2^32 and
        // the order of the terms does not matter.
        hash = Integer.rotateLeft(hash, 11) + r - t - t + r;
        hash = Integer.rotateLeft(hash, 2) ^ t;
        hash += t;
        // The last three turns of 20, 28 and 30 add up to 78, a net left turn of 14.
        hash = Integer.rotateLeft(hash, 20);
        hash = Integer.rotateLeft(hash, 28);
        hash = Integer.rotateLeft(hash, 30);
        return decodeStringXor(encoded, hash);
    }

    /**
     * Unlike the other String variants, both ints come before the String.
     */
    public static String decodeStringKeyC(int t, int key, String encoded) throws UnsupportedEncodingException {
        int hash = 0x910399e7 ^ t ^ key;
        // The turn by 32 that follows is a no-op, so the start value is only turned left by 28.
        hash = Integer.rotateLeft(hash, 28);
        hash = Integer.rotateLeft(hash, 32);
        hash += t;
        // Additive operators bind tighter than ^, so this is (rotateLeft(hash, 7) + key) ^ t, not
        // a rotation plus (key ^ t).
        hash = Integer.rotateLeft(hash, 7) + key ^ t;
        hash = hash + t - key;
        hash = Integer.rotateLeft(hash, 12);
        // Parsed as (rotateLeft(hash, 18) - key) ^ t. Together with the turn by 12 before it, hash
        // is turned 30 in all before key comes off.
        hash = Integer.rotateLeft(hash, 18) - key ^ t;
        hash = Integer.rotateLeft(hash, 6) ^ t;
        // Adding, subtracting and adding key again leaves a net plus key minus t after the turn by
        // 17.
        hash = Integer.rotateLeft(hash, 17) + key - key + key - t;
        hash = Integer.rotateLeft(hash, 29);
        // The turns by 29 and 26 make a net left turn of 23 (55 mod 32) before the final
        // subtraction of key.
        hash = Integer.rotateLeft(hash, 26) - key;
        return decodeStringXor(encoded, hash);
    }

    /**
     * key is mixed in three times (XOR, addition, subtraction), while t and r each enter through
     * both addition and XOR.
     */
    public static String decodeStringKeyD(String encoded, int key, int t, int r) throws UnsupportedEncodingException {
        int hash = (0x6c75e01e ^ key);
        // The turns by 19, 27 and 5 add up to 51, a net 19, before key is added twice and r once.
        hash = Integer.rotateLeft(hash, 19);
        hash = Integer.rotateLeft(hash, 27);
        hash = Integer.rotateLeft(hash, 5) + key + key + r;
        // The turns by 2, 15 and 17 add up to 34, a net left turn of 2.
        hash = Integer.rotateLeft(hash, 2);
        hash = Integer.rotateLeft(hash, 15);
        hash = Integer.rotateLeft(hash, 17);
        hash -= t;
        hash = Integer.rotateLeft(hash, 5) ^ t;
        hash -= r;
        hash = Integer.rotateLeft(hash, 18);
        hash += t;
        hash = Integer.rotateLeft(hash, 19) - key;
        // The turns by 6 and 11 make a net 17 before t is added.
        hash = Integer.rotateLeft(hash, 6);
        hash = Integer.rotateLeft(hash, 11) + t;
        hash = Integer.rotateLeft(hash, 26);
        hash = hash ^ key;
        // The last two turns of 28 and 15 add up to 43, a net left turn of 11.
        hash = Integer.rotateLeft(hash, 28);
        hash = Integer.rotateLeft(hash, 15);
        return decodeStringXor(encoded, hash);
    }

    /**
     * The starting constant is fixed, and all three ints enter only through the steps below.
     */
    public static String decodeStringKeyE(int t, String encoded, int key, int r) throws UnsupportedEncodingException {
        int hash = -1273964292;
        // key and r are added and taken off again, so this step only adds t.
        hash = hash - key + t + r + key - r;
        hash = Integer.rotateLeft(hash, 5);
        hash = hash - r;
        hash = Integer.rotateLeft(hash, 17);
        hash = hash ^ t;
        // Net effect: minus 2key plus t plus r.
        hash = hash - key + t - key + r;
        hash = hash ^ key;
        hash = Integer.rotateLeft(hash, 5);
        // The turn by 32 is a no-op, so this step only adds r to the value turned by 5 just above.
        hash = Integer.rotateLeft(hash, 32) + r;
        hash = hash ^ r;
        hash = Integer.rotateLeft(hash, 19);
        hash = Integer.rotateLeft(hash, 14);
        // The turns by 19, 14 and 28 add up to 61, a net left turn of 29, before r is added and
        // key taken off.
        hash = Integer.rotateLeft(hash, 28) + r - key;
        return decodeStringXor(encoded, hash);
    }

    /**
     * The result depends on key and r, which are mixed in at the start and added or subtracted
     * later.
     */
    public static String decodeStringKeyF(int t, int key, String encoded, int r) throws UnsupportedEncodingException {
        int hash = 0x2c3e11a9 ^ r ^ key;
        // The turns by 12, 24, 7 and 24 add up to 67, a net left turn of 3, before key is added.
        hash = Integer.rotateLeft(hash, 12);
        hash = Integer.rotateLeft(hash, 24);
        hash = Integer.rotateLeft(hash, 7);
        hash = Integer.rotateLeft(hash, 24) + key;
        // The turns by 9, 8 and 26 add up to 43, a net 11, before r is added.
        hash = Integer.rotateLeft(hash, 9);
        hash = Integer.rotateLeft(hash, 8);
        hash = Integer.rotateLeft(hash, 26) + r;
        // The turns by 32, 22 and 7 add up to 61, a net 29, then r and key are both taken off.
        hash = Integer.rotateLeft(hash, 32);
        hash = Integer.rotateLeft(hash, 22);
        hash = Integer.rotateLeft(hash, 7) - r - key;
        return decodeStringXor(encoded, hash);
    }

    /**
     * The String comes last here, and key is the first int, so this order differs from every other
     * decodeStringKey variant.
     */
    public static String decodeStringKeyG(int key, int t, int r, String encoded) throws UnsupportedEncodingException {
        int hash = 0xadf5c3b0 ^ key;
        hash = Integer.rotateLeft(hash, 10) ^ r;
        hash = Integer.rotateLeft(hash, 23) ^ r;
        hash = hash + r + key;
        hash = Integer.rotateLeft(hash, 19) ^ t;
        // Parsed as ((hash + r) ^ t) ^ r. Because the addition carries, the two r terms do not
        // cancel.
        hash = hash + r ^ t ^ r;
        // Parsed as ((hash + t + key) ^ t) ^ r, for the same precedence reason.
        hash = hash + t + key ^ t ^ r;
        hash = Integer.rotateLeft(hash, 2) ^ r;
        // Parsed as (hash - t) ^ r.
        hash = hash - t ^ r;
        hash = hash + r - t;
        hash = Integer.rotateLeft(hash, 14) + t;
        hash = Integer.rotateLeft(hash, 21) ^ t;
        return decodeStringXor(encoded, hash);
    }

    /**
     * Takes five ints. Each of key, t, r and k enters through both arithmetic and XOR, so the
     * positions of the last four arguments matter.
     */
    public static String decodeStringKeyH(String encoded, int key, int t, int r, int k) throws UnsupportedEncodingException {
        int hash = 965448127;
        hash = hash + k;
        // k is added just before this turn by 30 and XORed in after it, so the two uses do not
        // cancel.
        hash = Integer.rotateLeft(hash, 30) ^ k;
        hash = hash - r;
        hash -= t;
        hash = Integer.rotateLeft(hash, 18) ^ key;
        hash = hash + t - k;
        hash = Integer.rotateLeft(hash, 13) + key;
        hash = Integer.rotateLeft(hash, 14) ^ t;
        // Net effect: minus 2r plus k.
        hash = hash - r - r + k;
        hash = Integer.rotateLeft(hash, 11) ^ t;
        hash += t;
        hash = Integer.rotateLeft(hash, 7) ^ r;
        // key is taken off at the very end, after the XOR with r.
        hash -= key;
        return decodeStringXor(encoded, hash);
    }

    /**
     * Here the String is the second argument, and k and key sit at opposite ends of the list.
     */
    public static String decodeStringKeyI(int k, String encoded, int t, int r, int key) throws UnsupportedEncodingException {
        int hash = 1590950828;
        hash = hash - t;
        hash += r;
        hash = Integer.rotateLeft(hash, 12);
        hash ^= key;
        // r is taken off and added back, so this step only adds k.
        hash = hash + k - r + r;
        hash ^= k;
        hash += r;
        hash ^= r;
        // After a turn by 1: minus t, plus key, minus k.
        hash = Integer.rotateLeft(hash, 1) - t + key - k;
        // The turns by 5 and 6 make a net 11 before k is taken off.
        hash = Integer.rotateLeft(hash, 5);
        hash = Integer.rotateLeft(hash, 6) - k;
        hash = Integer.rotateLeft(hash, 23) - r;
        // The tail alternates XOR and subtraction with r. Since XOR and subtraction do not
        // commute, none of these r terms cancel.
        hash ^= r;
        hash -= r;
        hash = k ^ hash;
        hash -= r;
        hash ^= r;
        return decodeStringXor(encoded, hash);
    }

    /**
     * Starts from a small fixed constant and mixes in key three times before t and k appear.
     */
    public static String decodeStringKeyJ(int k, int t, String encoded, int r, int key) throws UnsupportedEncodingException {
        int hash = 0xc0ff0b;
        hash ^= key;
        hash += r;
        hash = Integer.rotateLeft(hash, 5) ^ key;
        hash += t;
        hash ^= key;
        // Net effect: plus r plus key minus t.
        hash = hash + r + key - t;
        hash = Integer.rotateLeft(hash, 4) ^ t;
        hash = Integer.rotateLeft(hash, 22) + t;
        // The turns by 20, 29, 23 and 31 add up to 103, a net left turn of 7, before the XOR with
        // k.
        hash = Integer.rotateLeft(hash, 20);
        hash = Integer.rotateLeft(hash, 29);
        hash = Integer.rotateLeft(hash, 23);
        hash = Integer.rotateLeft(hash, 31) ^ k;
        hash = Integer.rotateLeft(hash, 29) - r + k - key;
        // Parsed as ((rotateLeft(hash, 3) + key) ^ r) ^ r. The two XORs with r cancel, leaving the
        // turn plus key.
        hash = Integer.rotateLeft(hash, 3) + key ^ r ^ r;
        return decodeStringXor(encoded, hash);
    }

    /**
     * The String is the fourth of five arguments, and k, key, r and t each feed the key from a
     * fixed position.
     */
    public static String decodeStringKeyK(int k, int key, int r, String encoded, int t) throws UnsupportedEncodingException {
        int hash = -1688372654;
        hash = hash - k + key;
        hash = Integer.rotateLeft(hash, 30) + k;
        hash = Integer.rotateLeft(hash, 10) ^ k;
        hash -= r;
        // The turns by 1, 22 and 17 add up to 40, a net left turn of 8. Then ((value + k) ^ t) ^
        // r, because + binds tighter than ^.
        hash = Integer.rotateLeft(hash, 1);
        hash = Integer.rotateLeft(hash, 22);
        hash = Integer.rotateLeft(hash, 17) + k ^ t ^ r;
        // Parsed as (rotateLeft(hash, 1) - t) ^ r.
        hash = Integer.rotateLeft(hash, 1) - t ^ r;
        // The turns by 27, 15 and 28 add up to 70, a net 6, before k is added and r taken off.
        hash = Integer.rotateLeft(hash, 27);
        hash = Integer.rotateLeft(hash, 15);
        hash = Integer.rotateLeft(hash, 28) + k - r;
        hash = Integer.rotateLeft(hash, 28) ^ t;
        hash = Integer.rotateLeft(hash, 6) + r;
        hash = Integer.rotateLeft(hash, 24);
        return decodeStringXor(encoded, hash);
    }

    /**
     * The String comes last, after four ints.
     */
    public static String decodeStringKeyL(int t, int key, int r, int k, String encoded) throws UnsupportedEncodingException {
        int hash = -1513109054;
        hash = hash + t;
        hash = Integer.rotateLeft(hash, 2) ^ key ^ k;
        // Parsed as ((hash + k) ^ r) ^ key.
        hash = hash + k ^ r ^ key;
        hash -= k;
        hash = Integer.rotateLeft(hash, 3);
        // Subtraction binds tighter than ^, so this is key ^ (rotateLeft(hash, 8) - key) ^ k. The
        // two uses of key do not cancel.
        hash = key ^ Integer.rotateLeft(hash, 8) - key ^ k;
        hash += t;
        // t is XORed onto the turned value here, after being added on the line above.
        hash = t ^ Integer.rotateLeft(hash, 2);
        hash = Integer.rotateLeft(hash, 24) + r;
        hash = Integer.rotateLeft(hash, 29) ^ k ^ r;
        hash = Integer.rotateLeft(hash, 28);
        return decodeStringXor(encoded, hash);
    }

    /**
     * The array variants end in decodeBytesXor, which overwrites the caller's array and declares
     * no checked exception.
     */
    public static String decodeBytesKeyA(byte[] encoded, int key, int r) {
        int hash = (0x45935827 ^ key);
        // The turns by 15 and 19 make a net left turn of 2 (34 mod 32) before key is XORed in.
        hash = Integer.rotateLeft(hash, 15);
        hash = Integer.rotateLeft(hash, 19) ^ key;
        hash -= r;
        // The five turns of 29, 15, 19, 21 and 11 add up to 95, a net left turn of 31, before the
        // XOR with key.
        hash = Integer.rotateLeft(hash, 29);
        hash = Integer.rotateLeft(hash, 15);
        hash = Integer.rotateLeft(hash, 19);
        hash = Integer.rotateLeft(hash, 21);
        hash = Integer.rotateLeft(hash, 11) ^ key;
        // Subtracting key and then XORing it in do not cancel, because the borrow changes higher
        // bits.
        hash -= key;
        hash = key ^ hash;
        // The last four turns of 29, 25, 22 and 1 add up to 77, a net left turn of 13.
        hash = Integer.rotateLeft(hash, 29);
        hash = Integer.rotateLeft(hash, 25);
        hash = Integer.rotateLeft(hash, 22);
        hash = Integer.rotateLeft(hash, 1);
        return decodeBytesXor(encoded, hash);
    }

    /**
     * Only t and r feed the key. The array sits between them.
     */
    public static String decodeBytesKeyB(int t, byte[] encoded, int r) {
        int hash = (0x8cfe61fc ^ t);
        // Minus, plus and minus t leave a net minus t on the constant XOR t.
        hash -= t;
        hash += t;
        hash -= t;
        hash = Integer.rotateLeft(hash, 1);
        hash += t;
        // Adding r and then XORing r do not cancel, because of carries.
        hash += r;
        hash ^= r;
        hash = Integer.rotateLeft(hash, 5);
        hash -= t;
        // The turns by 15, 8 and 10 add up to 33, a net left turn of 1.
        hash = Integer.rotateLeft(hash, 15);
        hash = Integer.rotateLeft(hash, 8);
        hash = Integer.rotateLeft(hash, 10);
        hash -= r;
        // The turns by 25 and 30 make a net left turn of 23.
        hash = Integer.rotateLeft(hash, 25);
        hash = Integer.rotateLeft(hash, 30);
        hash += t;
        hash = Integer.rotateLeft(hash, 11);
        hash ^= r;
        hash -= t;
        return decodeBytesXor(encoded, hash);
    }

    /**
     * The array comes last, after t and key.
     */
    public static String decodeBytesKeyC(int t, int key, byte[] encoded) {
        // Precedence makes this ((constant - key) ^ t) + 2t, since the plus and minus key after
        // the parentheses cancel.
        int hash = (-988024319 - key ^ t) + key - key + t + t;
        // Adding and removing t cancel, so this is the turned value minus key.
        hash = Integer.rotateLeft(hash, 23) + t - key - t;
        hash = Integer.rotateLeft(hash, 30);
        // These two steps cancel. The turns by 30, 25 and 17 therefore act back to back, a net
        // left turn of 8 (72 mod 32), before minus key plus t.
        hash += key;
        hash -= key;
        hash = Integer.rotateLeft(hash, 25);
        hash = Integer.rotateLeft(hash, 17) - key + t;
        hash = Integer.rotateLeft(hash, 18);
        return decodeBytesXor(encoded, hash);
    }

    /**
     * Keeps its value in a variable named ender; it is built the same way as hash in the other
     * variants.
     */
    public static String decodeBytesKeyD(byte[] encoded, int key, int t, int r) {
        int ender = (0x1d112870 ^ key);
        // The turns by 24 and 10 make a net 2, then r is added and t taken off.
        ender = Integer.rotateLeft(ender, 24);
        ender = Integer.rotateLeft(ender, 10) + r - t;
        ender = Integer.rotateLeft(ender, 4) - key;
        ender = Integer.rotateLeft(ender, 9);
        ender += t;
        // The turns by 26 and 12 make a net 6 before both r and t are taken off.
        ender = Integer.rotateLeft(ender, 26);
        ender = Integer.rotateLeft(ender, 12) - r - t;
        ender ^= r;
        // Net effect: plus t minus r, applied after the XOR with r.
        ender = ender + t - r;
        ender = Integer.rotateLeft(ender, 12) + t;
        ender = Integer.rotateLeft(ender, 27);
        return decodeBytesXor(encoded, ender);
    }

    /**
     * key comes first and the array second.
     */
    public static String decodeBytesKeyE(int key, byte[] encoded, int t, int r) {
        // The start value is the constant plus t. key joins only later.
        int temp = -1219033053 + t;
        // The six turns of 22, 31, 25, 32, 8 and 21 add up to 139, a net left turn of 11, before
        // key is added.
        temp = Integer.rotateLeft(temp, 22);
        temp = Integer.rotateLeft(temp, 31);
        temp = Integer.rotateLeft(temp, 25);
        temp = Integer.rotateLeft(temp, 32);
        temp = Integer.rotateLeft(temp, 8);
        temp = Integer.rotateLeft(temp, 21) + key;
        // The turns by 6 and 29 make a net 3 before t is taken off.
        temp = Integer.rotateLeft(temp, 6);
        temp = Integer.rotateLeft(temp, 29) - t;
        // The plus and minus key cancel, so after the turn by 7 only 2r is taken off.
        temp = Integer.rotateLeft(temp, 7) - r - r - key + key;
        temp = Integer.rotateLeft(temp, 21);
        // Parsed as (rotateLeft(temp, 17) - r - t) ^ r. With the turn by 21 above, the net turn is
        // 6.
        temp = Integer.rotateLeft(temp, 17) - r - t ^ r;
        return decodeBytesXor(encoded, temp);
    }

    /**
     * The array is the third argument. The key passed on is this method's key XOR the mixed value,
     * not the mixed value alone.
     */
    public static String decodeBytesKeyF(int key, int t, byte[] encoded, int r) {
        // Parsed as ((constant - r) ^ key) + r. The two r terms do not cancel because the XOR sits
        // between them.
        int temp = (-1280042198 - r ^ key) + r;
        temp = Integer.rotateLeft(temp, 12) + key;
        // The turns by 27, 30, 26, 5 and 14 add up to 102, a net left turn of 6, before the XOR
        // with t.
        temp = Integer.rotateLeft(temp, 27);
        temp = Integer.rotateLeft(temp, 30);
        temp = Integer.rotateLeft(temp, 26);
        temp = Integer.rotateLeft(temp, 5);
        temp = Integer.rotateLeft(temp, 14) ^ t;
        // Parsed as (temp - t) ^ t.
        temp = temp - t ^ t;
        // Parsed as t ^ (temp - key).
        temp = t ^ temp - key;
        // The turn by 32 is a no-op, so only the turn by 22 below takes effect.
        temp = Integer.rotateLeft(temp, 32);
        temp = Integer.rotateLeft(temp, 22);
        // key is XORed in once more while the final key is formed.
        return decodeBytesXor(encoded, key ^ temp);
    }

    /**
     * The array comes last.
     */
    public static String decodeBytesKeyG(int key, int r, int t, byte[] encoded) {
        // Plus and minus t cancel, so the start value is the constant XOR key.
        int temp = -1620713961 + t - t ^ key;
        // The turns by 22, 32, 14 and 11 add up to 79, a net left turn of 15, before the XOR with
        // t.
        temp = Integer.rotateLeft(temp, 22);
        temp = Integer.rotateLeft(temp, 32);
        temp = Integer.rotateLeft(temp, 14);
        temp = Integer.rotateLeft(temp, 11) ^ t;
        // key is XORed onto the turned value before t is taken off.
        temp = (key ^ Integer.rotateLeft(temp, 11)) - t;
        // The turns by 29, 14 and 11 add up to 54, a net 22, before r is taken off.
        temp = Integer.rotateLeft(temp, 29);
        temp = Integer.rotateLeft(temp, 14);
        temp = Integer.rotateLeft(temp, 11) - r;
        // Parsed as (rotateLeft(temp, 4) + t) ^ r.
        temp = Integer.rotateLeft(temp, 4) + t ^ r;
        temp -= r;
        // Minus and plus t cancel, so only the turns by 5 and 25 (net 30) remain after r is taken
        // off.
        temp = Integer.rotateLeft(temp, 5) - t + t;
        temp = Integer.rotateLeft(temp, 25);
        return decodeBytesXor(encoded, temp);
    }

    /**
     * The array comes first. k feeds the start value, and t, key and r join later.
     */
    public static String decodeBytesKeyH(byte[] encoded, int t, int key, int r, int k) {
        int hash = 0x90eae541 ^ k;
        // This step changes nothing: the turn by 32 is a no-op, and key is taken off and added
        // back.
        hash = Integer.rotateLeft(hash, 32) - key + key;
        hash = Integer.rotateLeft(hash, 23) - t;
        // The turns by 32, 17, 4 and 10 add up to 63, a net left turn of 31, before key is taken
        // off.
        hash = Integer.rotateLeft(hash, 32);
        hash = Integer.rotateLeft(hash, 17);
        hash = Integer.rotateLeft(hash, 4);
        hash = Integer.rotateLeft(hash, 10) - key;
        // Parsed as ((rotateLeft(hash, 1) + t) ^ t) ^ r. The t terms do not cancel because of
        // carries.
        hash = Integer.rotateLeft(hash, 1) + t ^ t ^ r;
        hash += t;
        // The turn by 32 is a no-op, so this step only adds k.
        hash = Integer.rotateLeft(hash, 32) + k;
        hash = Integer.rotateLeft(hash, 15) + t;
        hash = Integer.rotateLeft(hash, 15) + r - k;
        hash = Integer.rotateLeft(hash, 4) - r;
        hash = Integer.rotateLeft(hash, 4);
        return decodeBytesXor(encoded, hash);
    }

    /**
     * Five arguments with the array second. The order of key, t, r and k sets each int's role.
     */
    public static String decodeBytesKeyI(int key, byte[] encoded, int t, int r, int k) {
        // Parsed as (constant + k) ^ t.
        int temp = 679369679 + k ^ t;
        // Parsed as (rotateLeft(temp, 13) - key) ^ r. The next line is (temp - t) ^ key in the
        // same way.
        temp = Integer.rotateLeft(temp, 13) - key ^ r;
        temp = temp - t ^ key;
        temp -= t;
        // The turns by 12, 18 and 26 add up to 56, a net left turn of 24, before the XOR with r.
        temp = Integer.rotateLeft(temp, 12);
        temp = Integer.rotateLeft(temp, 18);
        temp = Integer.rotateLeft(temp, 26) ^ r;
        temp += k;
        temp = Integer.rotateLeft(temp, 9) ^ k;
        // Net effect: minus key plus r plus k.
        temp = temp - key + r + k;
        temp = Integer.rotateLeft(temp, 15);
        temp = Integer.rotateLeft(temp, 3) + key;
        // The last turns of 31 and 14 add up to 45, a net left turn of 13.
        temp = Integer.rotateLeft(temp, 31);
        temp = Integer.rotateLeft(temp, 14);
        return decodeBytesXor(encoded, temp);
    }

    /**
     * k and key come before the array, and t and r after it.
     */
    public static String decodeBytesKeyJ(int k, int key, byte[] encoded, int t, int r) {
        // Parsed as t ^ (constant - key).
        int hash = t ^ -372950536 - key;
        // The turns by 18, 32 and 32 net to 18. The next step is key ^ (turned value + k).
        hash = Integer.rotateLeft(hash, 18);
        hash = Integer.rotateLeft(hash, 32);
        hash = key ^ Integer.rotateLeft(hash, 32) + k;
        hash += r;
        hash = Integer.rotateLeft(hash, 6) ^ r;
        // Adding k and taking it off cancel once, leaving plus r minus k.
        hash = hash + r - k + k - k;
        // The turns by 12 and 29 make a net 9 before k is added.
        hash = Integer.rotateLeft(hash, 12);
        hash = Integer.rotateLeft(hash, 29) + k;
        hash = Integer.rotateLeft(hash, 9) + k;
        // The final turns of 19 and 3 make a net left turn of 22.
        hash = Integer.rotateLeft(hash, 19);
        hash = Integer.rotateLeft(hash, 3);
        return decodeBytesXor(encoded, hash);
    }

    /**
     * t, key and r feed the key from fixed positions, and the array is the fourth argument.
     */
    public static String decodeBytesKeyK(int t, int key, int r, byte[] encoded, int k) {
        int hash = 1693268504 + key;
        hash = Integer.rotateLeft(hash, 7) ^ key;
        hash += key;
        // Parsed as (rotateLeft(hash, 13) - r) ^ key.
        hash = Integer.rotateLeft(hash, 13) - r ^ key;
        // key is added and taken off again, so this step adds 2r.
        hash = hash + r + key + r - key;
        // The turns by 5, 21 and 31 add up to 57, a net 25, before the XOR with r. The turns by 6
        // and 30 below net 4.
        hash = Integer.rotateLeft(hash, 5);
        hash = Integer.rotateLeft(hash, 21);
        hash = Integer.rotateLeft(hash, 31) ^ r;
        hash = Integer.rotateLeft(hash, 6);
        hash = Integer.rotateLeft(hash, 30) ^ r;
        hash = t ^ Integer.rotateLeft(hash, 27);
        hash = Integer.rotateLeft(hash, 20) ^ key ^ r;
        // Parsed as (hash + r) ^ key.
        hash = hash + r ^ key;
        return decodeBytesXor(encoded, hash);
    }

    /**
     * Four ints come before the array, in the order t, r, key, k.
     */
    public static String decodeBytesKeyL(int t, int r, int key, int k, byte[] encoded) {
        // Parsed as ((constant ^ t) + k + r) ^ k. The turn by 32 that follows is a no-op.
        int hash = (0xb5a2388c ^ t) + k + r ^ k;
        hash = Integer.rotateLeft(hash, 32);
        hash = Integer.rotateLeft(hash, 19) + t;
        hash = Integer.rotateLeft(hash, 15) - r;
        hash = Integer.rotateLeft(hash, 15) - k;
        // After the turn by 2, t is taken off and added back, leaving minus 2k.
        hash = Integer.rotateLeft(hash, 2) - k - t - k + t;
        // key is added and taken off again, so this is the turned value XOR key.
        hash = Integer.rotateLeft(hash, 30) + key - key ^ key;
        hash -= t;
        // Parsed as t ^ ((r ^ rotateLeft(hash, 29)) + t) ^ key. The addition keeps the two uses of
        // t from cancelling.
        hash = t ^ (r ^ Integer.rotateLeft(hash, 29)) + t ^ key;
        hash = Integer.rotateLeft(hash, 28) - k + key;
        hash = Integer.rotateLeft(hash, 25);
        return decodeBytesXor(encoded, hash);
    }

    // The other names and argument orders the callers use: each hands its bytes and its int
    // arguments, XORed together, to decodeBytesXor.
    public static String decode(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    /**
     * XOR is commutative and associative, so the order of the ints does not change the key. With
     * k1 = 0x0F and k2 = 0xF0 the key is 0xFF, so only bytes 0, 4, 8 and so on are flipped, each
     * with 0xFF.
     */
    public static String decode(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decode(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decode(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decode(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decode(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decode(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decode(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decode(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decode(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decode(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decode(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeArrayFirst(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeArrayFirstFourKeys(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeAt1of3(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeAt1of4(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeAt1of5(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeAt2of3(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeAt2of4(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeAt2of5(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeAt3of3(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeAt3of4(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeAt3of5(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeAt4of4(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeAt4of5(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeAt5of5(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesA(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesAfterFirst(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesAfterFourKeys(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesB(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesC(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesCentered(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesD(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesF(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesFirst(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesFirst(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesFirstFourKeys(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesFirstOfFive(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesFirstThreeKeys(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesFirstWithThreeKeys(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesFourInts(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesFourKeys(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesFourth(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesFourthFourKeys(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesG(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesH(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesI(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesIntInt(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesIntIntInt(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesIntIntIntInt(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesJ(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesK(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    /**
     * Same name as the mixing decodeBytesKeyB above. Java picks the method by argument count and
     * position, so a call with four ints runs this plain XOR, while (int, byte[], int) runs the
     * mixing one.
     */
    public static String decodeBytesKeyB(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    /**
     * This overload and the next both take three arguments, like the mixing decodeBytesKeyC(int,
     * int, byte[]). Only the array's position decides whether the ints are mixed or just XORed.
     */
    public static String decodeBytesKeyC(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesKeyC(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesKeyC(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesKeyC(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    /**
     * The mixing decodeBytesKeyD takes the array followed by three ints. This form, with two ints,
     * XORs them plainly.
     */
    public static String decodeBytesKeyD(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesKeyD(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesKeyD(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesKeyD(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    /**
     * Five arguments with the array second pick this plain XOR. Four arguments in that order pick
     * the mixing decodeBytesKeyE.
     */
    public static String decodeBytesKeyE(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    /**
     * Three ints before the array pick this plain XOR. The mixing decodeBytesKeyF has the array
     * third and one int after it.
     */
    public static String decodeBytesKeyF(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesKeyFifth(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesKeyFourth(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    /**
     * With the array first, this is plain XOR. With the array last after three ints, the same name
     * runs the mixing decodeBytesKeyG.
     */
    public static String decodeBytesKeyG(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesKeyG(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    /**
     * Two ints after the array give plain XOR. Four ints after it pick the mixing decodeBytesKeyH.
     */
    public static String decodeBytesKeyH(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    /**
     * The mixing decodeBytesKeyI has the array second. These two overloads place it third or last
     * and only XOR the ints.
     */
    public static String decodeBytesKeyI(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesKeyI(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    /**
     * Four ints after the array give plain XOR. The mixing decodeBytesKeyJ places the array third.
     */
    public static String decodeBytesKeyJ(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    /**
     * Two ints before the array give plain XOR. Four ints before it pick the mixing
     * decodeBytesKeyL.
     */
    public static String decodeBytesKeyL(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    /**
     * From here on, each name has only plain XOR overloads.
     */
    public static String decodeBytesKeyM(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesKeyM(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesKeyN(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesKeyO(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesKeyP(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesKeyQ(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesKeyR(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesKeyS(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesKeySecond(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesKeySecondOfFive(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesKeyT(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesKeyThird(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesKeyU(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesKeyV(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesKeyW(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesKeyX(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesKeyY(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesL(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesLast(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesLast(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesLast(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesLastOfFour(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesLastWithFourKeys(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesMid(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesMiddle(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesO(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesPair(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesSecond(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesSecondFourKeys(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesSecondOfFive(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesSecondThreeKeys(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesSecondWithFourKeys(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesSecondWithThreeKeys(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesTail(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesThird(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesThirdFourKeys(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesThirdOfFour(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesThirdThreeKeys(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesThirdWithFourKeys(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeBytesThreeInts(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesThreeKeys(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeBytesTwoInts(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesTwoKeys(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeBytesWithThreeKeys(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeCenterFour(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeCenterThree(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeClassName(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeConstant(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeCount(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeDataFirstOfFive(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeDataFirstOfFour(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeDataFirstOfThree(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeDataFourthOfFive(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeDataLastOfFive(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeDataLastOfFour(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeDataLastOfThree(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeDataSecondOfFive(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeDataSecondOfFour(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeDataSecondOfThree(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeDataThirdOfFive(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeDataThirdOfFour(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeDigits(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeEntry(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeField(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeFourIntsBytes(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeFourKeys(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeFourKeysBytes(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeFourKeysBytesA(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeFourKeysBytesB(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeFourKeysBytesC(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeFourKeysBytesD(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeFourKeysBytesE(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeIndex(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeInnerFour(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeInnerThree(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeInnerTwo(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeIntBytesInt(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeIntBytesIntInt(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeIntBytesIntIntInt(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeIntBytesThreeInts(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeIntBytesTwoInts(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeIntIntBytes(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeIntIntBytesInt(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeIntIntBytesIntInt(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeIntIntIntBytes(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeIntIntIntBytesInt(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeIntIntIntIntBytes(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeKey(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeKeyBytesKey(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeKeyBytesTwoKeys(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeKeyed(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeKeyedBytes(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeKeyedPair(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeKeyedQuad(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeKeyedTriple(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeLabel(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeLateFour(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeLeadingBytes(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeLeadingFour(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeLeadingThree(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeLeadingTwo(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeLiteral(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeLongHead(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeLongSecond(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeLongTail(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeLongThird(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeMediumHead(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeMediumSecond(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeMediumTail(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeMediumThird(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeMember(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeMessage(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeMethodName(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeName(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeName(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeName(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeNumber(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeShortHead(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeShortMid(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeShortTail(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeSize(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeSplitKey(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeString(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeString(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeString(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeString(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeString(int k1, byte[] data, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeString(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeString(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeSymbol(byte[] data, int k1, int k2, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeText(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeText(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeThreeIntsBytes(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeThreeIntsBytesInt(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeThreeKeys(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeThreeKeys(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeThreeKeysBytes(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeThreeKeysBytesA(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeThreeKeysBytesB(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeThreeKeysBytesC(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeThreeKeysBytesD(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeThreeKeysBytesKey(int k1, int k2, int k3, byte[] data, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeToken(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeTrailingFour(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeTrailingThree(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeTrailingTwo(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeTripleKey(int k1, int k2, int k3, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeTwoIntsBytes(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeTwoIntsBytesInt(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeTwoIntsBytesTwoInts(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeTwoKeys(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeTwoKeys(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeTwoKeysBytes(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeTwoKeysBytesKey(int k1, int k2, byte[] data, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeTwoKeysBytesTwoKeys(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeValue(int k1, int k2, byte[] data) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeValue(int k1, int k2, byte[] data, int k3, int k4) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeWithBytesFirst(byte[] data, int k1, int k2) { return decodeBytesXor(data, k1 ^ k2); }
    public static String decodeWithBytesLast(int k1, int k2, int k3, int k4, byte[] data) { return decodeBytesXor(data, k1 ^ k2 ^ k3 ^ k4); }
    public static String decodeWithLeadingKey(int k1, byte[] data, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    public static String decodeWithTrailingKeys(byte[] data, int k1, int k2, int k3) { return decodeBytesXor(data, k1 ^ k2 ^ k3); }
    /**
     * Like every one-line overload, this one rewrites the given array, so the same array must not
     * be passed in twice.
     */
    public static String decodeWrapped(int k1, byte[] data, int k2) { return decodeBytesXor(data, k1 ^ k2); }

    // XORs the encoded bytes with the little-endian bytes of key.
    public static String decodeStringXor(String encoded, int key) throws UnsupportedEncodingException {
        // Byte 0 is the lowest-order byte of key: 0x11223344 gives 0x44, 0x33, 0x22, 0x11. The
        // shift is arithmetic, but masking with 0xFF drops the sign fill, so key 0x80000001 gives
        // 0xFFFFFF80 after >> 24 and 0x80 after the mask.
        byte[] decoded = new byte[4];
        decoded[0] = (byte) (key & 0xFF);
        decoded[1] = (byte) ((key >> 8) & 0xFF);
        decoded[2] = (byte) ((key >> 16) & 0xFF);
        decoded[3] = (byte) ((key >> 24) & 0xFF);
        // getBytes returns a new array, so the caller's String is left as it was. The charset for
        // reading bytes comes from index 907 and the one for rebuilding text from index 908. A
        // name the platform does not support throws UnsupportedEncodingException, which each
        // decodeStringKey method declares.
        byte[] encodedBytes = encoded.getBytes(const_.S1(907));
        for (int i = 0; i < encodedBytes.length; i++) {
            // The four key bytes repeat, so a 6-byte input uses key bytes 0, 1, 2, 3, 0, 1.
            encodedBytes[i] ^= decoded[i % 4];
        }
        return new String(encodedBytes, const_.S1(908));
    }

    // XORs the array in place with the little-endian bytes of key.
    public static String decodeBytesXor(byte[] encoded, int key) {
        // Catching Throwable also covers Errors and the checked exception from new String. All of
        // them are passed on unchanged.
        try {
            byte[] decoded = new byte[4];
            decoded[0] = (byte) (key & 0xFF);
            decoded[1] = (byte) ((key >> 8) & 0xFF);
            decoded[2] = (byte) ((key >> 16) & 0xFF);
            decoded[3] = (byte) ((key >> 24) & 0xFF);
            // Works on the caller's array directly. A null array throws NullPointerException here,
            // which reaches the caller through the catch below.
            for (int i = 0; i < encoded.length; i++) {
                encoded[i] ^= decoded[i % 4];
            }
            // XOR undoes itself, so decoding the same array a second time with the same key turns
            // it back into the encoded bytes.
            return new String(encoded, const_.S1(909));
        } catch (Throwable e) {
            // rethrow never returns. The throw keyword is there only so the compiler sees this
            // path end.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
        // cast is unchecked and erased, so the original throwable, checked or not, is thrown as it
        // is.
        throw (T) thrown;
    }
}
