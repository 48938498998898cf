/*
 * Maps Korean numeral characters to digits and tests whether characters are numerals.
 * koreanToDigit turns the nine Korean digits into ASCII '1' to '9', passes the five unit numerals
 * through unchanged and marks anything else with 0xFFFF, while isNumeralChar accepts only the nine
 * Korean digits and ASCII '0' to '9'.
 */
package unnamed;

public class KoreanNumerals {
    /**
     * These fields are public and not final, so both methods compare against whatever values they
     * hold at call time.
     */
    public static char koreanOne = '일';
    public static char koreanTwo = '이';
    public static char koreanThree = '삼';
    public static char koreanFour = '사';
    public static char koreanFive = '오';
    public static char koreanSix = '육';
    public static char koreanSeven = '칠';
    public static char koreanEight = '팔';
    public static char koreanNine = '구';
    public static char koreanTen = '십';
    public static char koreanHundred = '백';
    public static char koreanThousand = '천';
    public static char koreanTenThousand = '만';
    public static char koreanHundredMillion = '억';

    // Maps a Korean digit to its ASCII digit; unit numerals are returned unchanged, anything else gives 0xFFFF.
    public static char koreanToDigit(char chr) {
        // Units return early, while digits fall through to the shared return. Example: '삼' gives
        // '3', '백' gives '백', 'A' gives 0xFFFF; no character here maps to '0'.
        char ch = chr;
        if (ch == koreanOne) {
            ch = '1';
        } else if (ch == koreanTwo) {
            ch = '2';
        } else if (ch == koreanThree) {
            ch = '3';
        } else if (ch == koreanFour) {
            ch = '4';
        } else if (ch == koreanFive) {
            ch = '5';
        } else if (ch == koreanSix) {
            ch = '6';
        } else if (ch == koreanSeven) {
            ch = '7';
        } else if (ch == koreanEight) {
            ch = '8';
        } else if (ch == koreanNine) {
            ch = '9';
        } else if (ch == koreanTen) {
            return ch;
        } else if (ch == koreanHundred) {
            return ch;
        } else if (ch == koreanThousand) {
            return ch;
        } else if (ch == koreanTenThousand) {
            return ch;
        } else if (ch == koreanHundredMillion) {
            return ch;
        } else
            ch = 0xFFFF;
        return ch;
    }

    /**
     * Unit numerals such as '십' return false here although koreanToDigit passes them through, and
     * ASCII digits return true although koreanToDigit maps them to 0xFFFF.
     */
    public static boolean isNumeralChar(char chr) {
        if (
                (chr == koreanOne) ||
                        (chr == koreanTwo) ||
                        (chr == koreanThree) ||
                        (chr == koreanFour) ||
                        (chr == koreanFive) ||
                        (chr == koreanSix) ||
                        (chr == koreanSeven) ||
                        (chr == koreanEight) ||
                        (chr == koreanNine) ||
                        (chr == '0') ||
                        (chr == '1') ||
                        (chr == '2') ||
                        (chr == '3') ||
                        (chr == '4') ||
                        (chr == '5') ||
                        (chr == '6') ||
                        (chr == '7') ||
                        (chr == '8') ||
                        (chr == '9')
        ) {
            return true;
        }
        return false;
    }

    /**
     * Equals 0xFFFF, the value koreanToDigit returns for an unrecognised character; masking an int
     * with it keeps the low sixteen bits, the width of a char.
     */
    public static final int charMask = 0x0000FFFF;
}
