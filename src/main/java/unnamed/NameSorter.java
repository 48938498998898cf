/*
 * Orders user items by name for contact lists. compareNames, also wrapped by getComparator,
 * compares uppercased names character by character, with fixed rules for pairs drawn from jamo,
 * ASCII letters, digits and ASCII symbols. sortByName sorts a list in place with a separate rule
 * that ranks each character by a regex group before comparing it, after passing names through
 * normalizeJamo. Both cast every item to UserModel and fall back to length when one name is a
 * prefix of the other.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class NameSorter {

    private static final int ORDER_BEFORE = -1;
    private static final int ORDER_LESS = -1;
    private static final int ORDER_AFTER = 1;

    /**
     * Returns a new stateless comparator on each call that delegates to compareNames.
     */
    public static Comparator<ItemInterface> getComparator(){
        Comparator<ItemInterface> com = new Comparator<ItemInterface>(){
            @Override
            public int compare(ItemInterface lhs, ItemInterface rhs) {
                return compareNames(lhs, rhs);
            }
        };
        return com;
    }
    /**
     * Both names are uppercased and stripped of a constant pattern first. The first differing
     * character decides, and an equal prefix falls back to length, for example AB before ABC (2 -
     * 3 = -1).
     */
    public static int compareNames(ItemInterface ui1, ItemInterface ui2) {
        String name1 = ((UserModel) ui1).getName().toUpperCase().replaceAll(const_.S1(2329), "");
        String name2 = ((UserModel) ui2).getName().toUpperCase().replaceAll(const_.S1(2329), "");
        int length1 = name1.length();
        int length2 = name2.length();
        int len = Math.min(length1, length2);
        for (int i = 0; i < len; i++) {
            char ch1 = name1.charAt(i);
            char ch2 = name2.charAt(i);
            if (ch1 != ch2) {
                // For these mixed pairs the code difference is negated, so the higher code sorts
                // first. For example, 'A' (65) against '1' (49) gives -(65 - 49) = -16, which puts
                // the letter before the digit.
                if (isJamoLetterPair(ch1, ch2) || isJamoDigitPair(ch1, ch2) || isLetterDigitPair(ch1, ch2) || isJamoSymbolPair(ch1, ch2)) {
                    return (ch1 - ch2) * -1;
                } else if (isLetterSymbolPair(ch1, ch2) || isDigitSymbolPair(ch1, ch2)) {
                    if (isAsciiLetter(ch1) || isDigit(ch1)) {
                        return ORDER_LESS;
                    }
                    return ORDER_AFTER;
                } else {
                    // Every other pair, including two characters of the same class, sorts in
                    // ascending code order.
                    return ch1 - ch2;
                }
            }
        }
        return length1 - length2;
    }

    private static boolean isJamoLetterPair(char first, char second) {
        return isAsciiLetter(first) && isJamo(second) || (isJamo(first) && isAsciiLetter(second));
    }

    private static boolean isJamoDigitPair(char first, char second) {
        return isDigit(first) && isJamo(second) || (isJamo(first) && isDigit(second));
    }

    private static boolean isLetterDigitPair(char first, char second) {
        return isDigit(first) && isAsciiLetter(second) || (isAsciiLetter(first) && isDigit(second));
    }

    private static boolean isJamoSymbolPair(char first, char second) {
        return isJamo(first) && isSymbol(second) || (isSymbol(first) && isJamo(second));
    }

    private static boolean isLetterSymbolPair(char first, char second) {
        return isAsciiLetter(first) && isSymbol(second) || (isSymbol(first) && isAsciiLetter(second));
    }

    private static boolean isDigitSymbolPair(char first, char second) {
        return isDigit(first) && isSymbol(second) || (isSymbol(first) && isDigit(second));
    }


    private static boolean isAsciiLetter(char c) {
        return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
    }

    public static boolean isJamo(char c) {
        // Both bounds are hex strings parsed on each call, and the range is inclusive.
        return c >= Integer.parseInt(const_.S1(2330), 16) && c <= Integer.parseInt(const_.S1(2331), 16);
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isSymbol(char c) {
        // Covers every printable ASCII character from '!' to '~' that is not a digit or letter;
        // space is excluded.
        return c >= '!' && c <= '/' || c >= ':' && c <= '@' || c >= '[' && c <= '`' || c >= '{' && c <= '~';
    }

    /**
     * Sorts the given list in place. Because the list is raw, an element that is not a UserModel
     * throws ClassCastException during the sort.
     */
    public static void sortByName(ArrayList list) {
        Collections.sort(list, new Comparator<ItemInterface>() {
            @Override
            public int compare(ItemInterface ui1, ItemInterface ui2) {

                String s1, s2;

                s1 = ((UserModel) ui1).getName();

                // Only a one-character string can hash to a JamoCodes value in normalizeJamo's
                // switch, since its hash equals its character code.
                if (s1.length() == 1) {
                    s1 = normalizeJamo(s1);
                }

                s2 = normalizeJamo(((UserModel) ui2).getName());

                if (s2.length() == 1) {
                    s2 = normalizeJamo(s2);
                }

                for (int idx = 0; idx < s1.length() && idx < s2.length(); idx++) {
                    String char1 = s1.substring(idx, idx + 1);
                    String char2 = s2.substring(idx, idx + 1);

                    // Group rank decides first, so a character in a lower group sorts before any
                    // character of a higher group. Within one group, String.compareTo orders by
                    // code.
                    int groupOfChar1 = getCharGroup(char1);
                    int groupOfChar2 = getCharGroup(char2);

                    int result;
                    if (groupOfChar1 > groupOfChar2) {
                        result = 1;
                    } else if (groupOfChar1 < groupOfChar2) {
                        result = -1;
                    } else {
                        result = char1.compareTo(char2);
                    }

                    // the first pair of differing characters decides
                    if (result != 0) {
                        return result;
                    }
                }

                // When one name is a prefix of the other, the shorter name sorts first.
                return s1.length() - s2.length();
            }
        });
    }

    /**
     * The three patterns are tried in order and the first match wins. Only the relative order of
     * -1, 0, 2 and 3 matters to the comparator.
     */
    static int getCharGroup(final String _firstChar) {

        if (_firstChar.matches(const_.S1(2332))) {
            return -1;
        } else if (_firstChar.matches(const_.S1(2333))) {
            return 0;
        } else if (_firstChar.matches(const_.S1(2334))) {
            return 2;
        } else {
            return 3;
        }

    }

    public static String normalizeJamo(String s1) {

        // The switch uses String.hashCode, which for a one-character string is that character's
        // code, so a lone consonant matches its case. A string that matches no case is returned
        // unchanged.
        switch (s1.hashCode()) {
            case JamoCodes.JAMO_KIYEOK:
                s1 = const_.S1(2353);
                break;

            case JamoCodes.JAMO_NIEUN:
                s1 = const_.S1(2351);
                break;

            case JamoCodes.JAMO_TIEUT:
                s1 = const_.S1(2350);
                break;

            case JamoCodes.JAMO_RIEUL:
                s1 = const_.S1(2348);
                break;

            case JamoCodes.JAMO_MIEUM:
                s1 = const_.S1(2347);
                break;

            case JamoCodes.JAMO_PIEUP:
                s1 = const_.S1(2346);
                break;

            case JamoCodes.JAMO_SIOS:
                s1 = const_.S1(2344);
                break;

            case JamoCodes.JAMO_IEUNG:
                s1 = const_.S1(2342);
                break;

            case JamoCodes.JAMO_CIEUC:
                s1 = const_.S1(2341);
                break;

            case JamoCodes.JAMO_CHIEUCH:
                s1 = const_.S1(2339);
                break;

            case JamoCodes.JAMO_KHIEUKH:
                s1 = const_.S1(2338);
                break;

            case JamoCodes.JAMO_THIEUTH:
                s1 = const_.S1(2337);
                break;

            case JamoCodes.JAMO_PHIEUPH:
                s1 = const_.S1(2336);
                break;

            case JamoCodes.JAMO_HIEUH:
                s1 = const_.S1(2335);
                break;

            case JamoCodes.JAMO_SSANGKIYEOK:
                s1 = const_.S1(2352);
                break;

            case JamoCodes.JAMO_SSANGTIEUT:
                s1 = const_.S1(2349);
                break;

            case JamoCodes.JAMO_SSANGPIEUP:
                s1 = const_.S1(2345);
                break;

            case JamoCodes.JAMO_SSANGSIOS:
                s1 = const_.S1(2343);
                break;

            case JamoCodes.JAMO_SSANGCIEUC:
                s1 = const_.S1(2340);
                break;
        }
        return s1;
    }

    /**
     * Code points of the Hangul compatibility consonants, used as case labels in normalizeJamo, so
     * they must stay compile-time constants.
     */
    public final static class JamoCodes {
        public static final int JAMO_KIYEOK = 0x3131;
        public static final int JAMO_NIEUN = 0x3134;
        public static final int JAMO_TIEUT = 0x3137;
        public static final int JAMO_RIEUL = 0x3139;
        public static final int JAMO_MIEUM = 0x3141;
        public static final int JAMO_PIEUP = 0x3142;
        public static final int JAMO_SIOS = 0x3145;
        public static final int JAMO_IEUNG = 0x3147;
        public static final int JAMO_CIEUC = 0x3148;
        public static final int JAMO_CHIEUCH = 0x314A;
        public static final int JAMO_KHIEUKH = 0x314B;
        public static final int JAMO_THIEUTH = 0x314C;
        public static final int JAMO_PHIEUPH = 0x314D;
        public static final int JAMO_HIEUH = 0x314E;
        public static final int JAMO_SSANGKIYEOK = 0x3132;
        public static final int JAMO_SSANGTIEUT = 0x3138;
        public static final int JAMO_SSANGPIEUP = 0x3143;
        public static final int JAMO_SSANGSIOS = 0x3146;
        public static final int JAMO_SSANGCIEUC = 0x3149;
    }

}
