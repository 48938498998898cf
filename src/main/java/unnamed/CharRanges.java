/*
 * Holds the first and last code points of digits, upper- and lower-case Latin letters and three
 * Hangul ranges, as ints.
 */
package unnamed;

public class CharRanges {
    public static final int DIGIT_START = '0';
    public static final int DIGIT_END = '9';
    public static final int UPPER_START = 'A';
    public static final int UPPER_END = 'Z';
    public static final int LOWER_START = 'a';
    public static final int LOWER_END = 'z';
    /**
     * 4352 to 4607 is 0x1100 to 0x11FF, the Unicode Hangul Jamo block.
     */
    public static final int JAMO_START = 4352;
    public static final int JAMO_END = 4607;
    public static final int COMPAT_JAMO_START = 12592;
    public static final int COMPAT_JAMO_END = 12687;
    public static final int SYLLABLE_START = 44032;
    public static final int SYLLABLE_END = 55215;
}
