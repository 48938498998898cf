/*
 * Tests whether a pattern occurs in a source string, letting each Hangul syllable in the source
 * match a looser pattern character: a bare initial consonant, or an open syllable standing for
 * every syllable that differs from it only in the final consonant. matchesInitials slides the
 * pattern across each offset and compares it character by character, using the private helpers to
 * classify characters and split syllables. The helpers use the Unicode syllable arithmetic, where
 * the offset from U+AC00 equals (initial × 21 + medial) × 28 + final. Text, method names and loop
 * start values come from StringDecoder and reflection, so reflective failures surface as the
 * declared checked exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public class HangulMatcher {
    private static final char FIRST_SYLLABLE = '\uAC00';             // 가
    private static final char LAST_SYLLABLE = '\uD7A3';              // 힣
    private static final char VOWEL_STRIDE = '\u024C';               // 588
    private static final char FINAL_COUNT = '\u001C';                // 28

    /**
     * getInitialConsonant indexes this table by initial-consonant number, and isInitialConsonant
     * scans it linearly.
     */
    private static final char[] INITIALS =
            {};

    /**
     * The start index and both returned booleans come from comparisons on decoded numbers, not
     * from literals.
     */
    private static boolean isInitialConsonant(char c) {
        int len = INITIALS.length;
        for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1 ? 1 : 0; i < len; i++)
            if (INITIALS[i] == c)
                return Integer.parseInt(StringDecoder.decodeBytesKeyC(-1994357033, 234347999, new byte[]{})) > 0;
        return Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1;
    }

    /**
     * Reports whether the offset from the chosen base is a multiple of 28, which means a final
     * index of zero; with base U+AC00, '나' U+B098 has offset 1176 = 42 × 28. The base is
     * FIRST_SYLLABLE or one above it, depending on a decoded number.
     */
    private static boolean hasNoFinalConsonant(char c) {
        return (c - (Integer.parseInt(StringDecoder.decodeBytesKeyC(2005863219, 1249637333, new byte[]{})) <= FIRST_SYLLABLE + 1 ? FIRST_SYLLABLE : FIRST_SYLLABLE + 1)) % FINAL_COUNT == 0 ?
                Integer.parseInt(StringDecoder.decodeBytesKeyC(-1994357033, 234347999, new byte[]{})) > 0 :
                Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1;
    }

    /**
     * Dividing the offset by 588 (21 medials × 28 finals) leaves the initial index: for '나', 1176
     * / 588 = 2. c must lie inside the syllable block, or the index falls outside INITIALS.
     */
    private static char getInitialConsonant(char c) {
        int i = ((c - (Integer.parseInt(StringDecoder.decodeBytesKeyC(2005863219, 1249637333, new byte[]{})) > FIRST_SYLLABLE - 1 ? FIRST_SYLLABLE : FIRST_SYLLABLE - 1)) / VOWEL_STRIDE);
        return INITIALS[i];
    }

    /**
     * Each bound is chosen by a comparison on a decoded number, either FIRST_SYLLABLE or one above
     * it and either LAST_SYLLABLE or one below it.
     */
    private static boolean isHangulSyllable(char c) {  // 가 ~ 힣
        return (Integer.parseInt(StringDecoder.decodeBytesKeyC(2005863219, 1249637333, new byte[]{})) <= FIRST_SYLLABLE + 1 ? FIRST_SYLLABLE : FIRST_SYLLABLE + 1) <= c &&
                c <= (Integer.parseInt(StringDecoder.decodeBytesKeyC(1598243835, -2135175982, new byte[]{})) > LAST_SYLLABLE - 1 ? LAST_SYLLABLE : LAST_SYLLABLE - 1) ?
                Integer.parseInt(StringDecoder.decodeBytesKeyC(-1994357033, 234347999, new byte[]{})) > 0 :
                Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1;
    }

    /**
     * Returns true at the first offset where every pattern character matches, and false if no
     * offset up to maxOffset does; a null source or pattern fails on the first getClass call.
     */
    public static boolean matchesInitials(String source, String pattern) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        char c, p;
        Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543));
        // maxOffset is the Integer that a reflectively named method returns on source minus the
        // one it returns on pattern, and patternSize is the pattern's value; the parameter and
        // argument arrays get their sizes from a decoded comparison.
        int maxOffset = ((Integer) source.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(1297733936, 1183555471, new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1 ? 1 : 0])
                .invoke(source, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1 ? 1 : 0]))
                .intValue() - ((Integer) pattern.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(1297733936, 1183555471, new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1 ? 1 : 0])
                .invoke(pattern, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1 ? 1 : 0]))
                .intValue();
        int patternSize = (Integer) pattern.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(1297733936, 1183555471, new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1 ? 1 : 0])
                .invoke(pattern, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1 ? 1 : 0]);

        // A negative maxOffset ends the search before any character is compared, and the result
        // comes from a decoded comparison.
        if (maxOffset < 0)
            return Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1;

        for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1 ? 1 : 0; i <= maxOffset; i++) {
            int j;
            for (j = Integer.parseInt(StringDecoder.decodeBytesKeyB(-1573142580, new byte[]{}, -1814490543)) > 1 ? 1 : 0; j < patternSize; j++) {
                // For each compared pair, a Locale is fetched from a static method of a
                // reflectively loaded class, source is converted through a method that takes that
                // Locale, and the char at i + j is read through a method that takes an int;
                // pattern is handled the same way at index j.
                Locale sourceLocale = (Locale) Class.forName(StringDecoder.decodeBytesKeyG(1179413569, -640933439, 61038195, new byte[]{}))
                        .getMethod(StringDecoder.decodeBytesKeyC(86729363, 893981197, new byte[]{})).invoke(null);
                String sourceText = (String) source.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(-1278320712, new byte[]{}, -1255317296), Locale.class)
                        .invoke(source, sourceLocale);
                c = (Character) sourceText.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(600874803, -466142475, new byte[]{}), int.class)
                        .invoke(sourceText, i + j);
                Locale patternLocale = (Locale) Class.forName(StringDecoder.decodeBytesKeyG(1179413569, -640933439, 61038195, new byte[]{}))
                        .getMethod(StringDecoder.decodeBytesKeyC(86729363, 893981197, new byte[]{})).invoke(null);
                String patternText = (String) pattern.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(-1278320712, new byte[]{}, -1255317296), Locale.class)
                        .invoke(pattern, patternLocale);
                p = (Character) patternText.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(600874803, -466142475, new byte[]{}), int.class)
                        .invoke(patternText, j);
                // Only a source syllable may match loosely; any other source character must equal
                // p exactly.
                if (isHangulSyllable(c)) {
                    if (isInitialConsonant(p)) {
                        if (getInitialConsonant(c) != p)
                            break;

                    } else if (hasNoFinalConsonant(p)) {
                        // p is an open syllable, so c matches any code from p up to 27 above it,
                        // which keeps p's initial and medial: '나' U+B098 accepts '낙' U+B099 but
                        // rejects '내' U+B0B4, exactly 28 above.
                        if (p <= c &&
                                c < p + FINAL_COUNT)
                            continue;

                        break;
                    } else if (c != p) {
                        break;
                    }

                } else if (c != p) {
                    break;
                }
            }
            // j reaches patternSize only when the inner loop finished without a break, meaning
            // every pattern character matched at offset i.
            if (j == patternSize)
                return true;
        }
        return false;
    }

    /**
     * Characters outside the syllable block, such as Latin letters or bare jamo, come back
     * unchanged.
     */
    public static char toInitialConsonant(char c) {
        return isHangulSyllable(c) ? getInitialConsonant(c) : c;
    }
}
