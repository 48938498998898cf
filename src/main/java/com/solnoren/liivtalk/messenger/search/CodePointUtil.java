/*
 * Matches Korean search text against names using the Unicode layout of precomposed syllables, and
 * builds the decomposed search strings used for that matching. In that layout a syllable's code is
 * 44032 + (initial × 21 + medial) × 28 + final, so each initial owns a block of 588 codes and each
 * initial+medial pair owns a block of 28. isMatch and getMatchIndex share one matcher with three
 * rules. A query syllable with a final consonant must match exactly. A syllable without a final
 * matches its whole 28-code block. A lone initial from FIRST matches its whole 588-code block.
 */
package com.solnoren.liivtalk.messenger.search;

import unnamed.SizedLabel;

public class CodePointUtil {
    private static final char HANGUL_BEGIN_UNICODE = 44032; // 가
    private static final char HANGUL_LAST_UNICODE = 55203; // 힣

    /**
     * The 19 initials in Unicode order, so a position here is the initial index used in the
     * syllable arithmetic; lookups compare only each string's first char.
     */
    static String[] FIRST = {"ㄱ", "ㄲ", "ㄴ", "ㄷ", "ㄸ", "ㄹ", "ㅁ", "ㅂ", "ㅃ", "ㅅ", "ㅆ", "ㅇ", "ㅈ", "ㅉ", "ㅊ", "ㅋ", "ㅌ", "ㅍ", "ㅎ"};

    /**
     * Returns the position of initial_sound in FIRST, or 19 (FIRST.length) when it is absent.
     */
    private static int getInitialSoundIndex(char initial_sound) {
        int i = 0;
        for (String c : FIRST) {
            if (c.charAt(0) == initial_sound) {
                return i;
            }
            i++;
        }
        return i;
    }

    /**
     * Same matching as isMatch, but also reports the matched span of s_str to l as (begin, end),
     * end exclusive. On failure l gets (-1, -1).
     * An empty t_str returns false.
     */
    public static boolean getMatchIndex(SizedLabel l, String s_str, String t_str)
    {
        int s_len = s_str.length();
        int t_len = t_str.length();
        boolean ret = false;
        int s_begin = -1;
        int s_end = -1;
        int s_begin_index;

        // s_begin marks where the current attempt started in s_str and s_end is just past its last
        // matched char; each query char is searched for from s_end.
        for (int t_begin = 0; t_begin < t_len; ) {
            int t_point = Character.codePointAt(t_str, t_begin);
            int t_middle_index = -1;
            int t_final_index = -1;

            if (isHangul(t_point)) {
                // For 각 (44033) the offset 1 gives medial 1/28%21 = 0 and final 1; -1 in both
                // marks a query char outside the syllable range, such as a lone jamo.
                t_middle_index = (t_point - HANGUL_BEGIN_UNICODE) / 28 % 21;
                t_final_index = (t_point - HANGUL_BEGIN_UNICODE) % 28;
            }

            s_begin_index = 0;
            if (s_end >= 0)
                s_begin_index = s_end;

            ret = false;
            // Before the first match this scans forward; once an attempt is open it tests only the
            // char at s_end, so matched chars must be contiguous.
            for (int s_index = s_begin_index; s_index < s_len; ) {
                int s_point = Character.codePointAt(s_str, s_index);
                if (isHangul(s_point)) {
                    if (t_final_index > 0) {
                        if (t_point == s_point) {
                            if (s_begin < 0)
                                s_begin = s_index;
                            s_end = ++s_index;
                            ret = true;
                            break;
                        }
                    } else {
                        // A syllable without a final uses its 28-code block, so 가 matches 각;
                        // anything else goes to isFirstRange, where ㄱ matches 김.
                        if (t_middle_index >= 0) {
                            ret = isMiddleRange(t_point, s_point);
                        } else {
                            ret = isFirstRange(t_point, s_point);
                        }
                        if (ret) {
                            if (s_begin < 0)
                                s_begin = s_index;
                            s_end = ++s_index;
                            break;
                        }
                    }
                } else {
                    if (t_point == s_point) {
                        if (s_begin < 0)
                            s_begin = s_index;
                        s_end = ++s_index;
                        ret = true;
                        break;
                    }
                }
                // after the first match, the next character has to follow directly
                if (s_begin < 0) {
                    s_index++;
                } else {
                    break;
                }
            }
            // A miss with no attempt open ends the search with (-1, -1); otherwise the whole query
            // restarts one char past the old start, so s "abac", t "ac" fails at 'b', restarts at
            // index 1 and ends with span (2, 4).
            if (ret == false) {
                if (s_begin < 0) {
                    s_end = -1;
                    break;
                }
                s_end = s_begin + 1;
                s_begin = -1;
                t_begin = 0;
                continue;
            }
            t_begin++;
        }
        if(l != null)
            l.setSize(s_begin, s_end);
        return ret;
    }

    /**
     * Takes the initial index from FIRST for a lone jamo or as offset / 588 for a syllable, then
     * tests whether s_point lies in that initial's 588-code block.
     */
    private static boolean isFirstRange(int t_point, int s_point) {
        boolean ret = false;
        int t_first_index = -1;

        if (isInitialSound((char) t_point)) {
            t_first_index = getInitialSoundIndex((char) t_point);
        } else {
            t_first_index = (t_point - HANGUL_BEGIN_UNICODE) / 28 / 21;
        }

        if (s_point >= (t_first_index * 21 * 28) + HANGUL_BEGIN_UNICODE && s_point < (t_first_index + 1) * 21 * 28 + HANGUL_BEGIN_UNICODE) {
            ret = true;
        }
        return ret;
    }

    /**
     * offset / 28 identifies the initial+medial pair, so 가 (44032) accepts 44032 to 44059, the
     * same pair with any final.
     */
    private static boolean isMiddleRange(int t_point, int s_point) {
        boolean ret = false;
        int t_middle_index = -1;
        t_middle_index = (t_point - HANGUL_BEGIN_UNICODE) / 28;
        if (s_point >= (t_middle_index * 28) + HANGUL_BEGIN_UNICODE && s_point < (t_middle_index + 1) * 28 + HANGUL_BEGIN_UNICODE) {
            return true;
        }
        return ret;
    }

    /**
     * For a syllable, true when its final index is nonzero (각, not 가); for any other char, true
     * unless it is a FIRST initial, so 'a' gives true.
     */
    public static boolean isFinalSound(int fSound) {
        if (isHangul(fSound)) {
            return ((fSound - HANGUL_BEGIN_UNICODE) % 28) > 0;
        }

        return !(isInitialSound((char) fSound));
    }

    private static boolean isHangul(int codePoint) {
        return HANGUL_BEGIN_UNICODE <= codePoint && codePoint <= HANGUL_LAST_UNICODE;
    }

    public static boolean isInitialSound(char c) {
        for (String str : FIRST) {
            if (str.charAt(0) == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same matcher as getMatchIndex without reporting the span; an empty t_str gives false.
     */
    public static boolean isMatch(String s_str, String t_str) {
        int s_len = s_str.length();
        int t_len = t_str.length();
        boolean ret = false;
        int s_end = -1;
        int s_begin = -1;
        int s_begin_index;

        for (int t_begin = 0; t_begin < t_len; ) {
            int t_point = Character.codePointAt(t_str, t_begin);
            int t_middle_index = -1;
            int t_final_index = -1;

            if (isHangul(t_point)) { // 한글 코드 여부 구분
                t_middle_index = (t_point - HANGUL_BEGIN_UNICODE) / 28 % 21;
                t_final_index = (t_point - HANGUL_BEGIN_UNICODE) % 28;
            }

            s_begin_index = 0;
            if (s_end >= 0)
                s_begin_index = s_end;

            ret = false;
            for (int s_index = s_begin_index; s_index < s_len; ) {
                int s_point = Character.codePointAt(s_str, s_index);
                if (isHangul(s_point)) {
                    // t 문자열과 s 문자열 한글/영문 구분
                    if (t_final_index > 0) {
                        if (t_point == s_point) {
                            if (s_begin < 0)
                                s_begin = s_index;
                            s_end = ++s_index;
                            ret = true;
                            break;
                        }
                    } else {
                        if (t_middle_index >= 0) { // 초성이 아닌 경우는 중성과 겹치지 않기 위해
                            ret = isMiddleRange(t_point, s_point);
                        } else {
                            ret = isFirstRange(t_point, s_point);
                        }
                        if (ret) {
                            if (s_begin < 0)
                                s_begin = s_index;
                            s_end = ++s_index;
                            break;
                        }
                    }
                } else {
                    if (t_point == s_point) {
                        if (s_begin < 0)
                            s_begin = s_index;
                        s_end = ++s_index;
                        ret = true;
                        break;
                    }
                }
                // after the first match, the next character has to follow directly
                if (s_begin < 0) {
                    s_index++;
                } else {
                    break;
                }
            }
            if (ret == false) {
                if (s_begin < 0)
                    return ret;
                s_end = s_begin + 1;
                s_begin = -1;
                t_begin = 0;
                continue;
            }
            t_begin++;
        }

        return ret;
    }

    /**
     * Takes indices, not jamo; missing trailing indices count as 0, so joinHangul(0, 0) is 가 and
     * joinHangul(18) is 하. At least one index is needed, or hangul_chars[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String joinHangul(char... hangul_chars) {
        char target;
        if (hangul_chars.length > 2) {
            target = (char) (HANGUL_BEGIN_UNICODE + hangul_chars[0] * 21 * 28 + hangul_chars[1] * 28 + hangul_chars[2]);
        } else if (hangul_chars.length > 1) {
            target = (char) (HANGUL_BEGIN_UNICODE + hangul_chars[0] * 21 * 28 + hangul_chars[1] * 28);
        } else {
            target = (char) (HANGUL_BEGIN_UNICODE + hangul_chars[0] * 21 * 28);
        }
        return String.valueOf(target);
    }

    /**
     * Returns the source, a space, each syllable's initial+medial form not already present, then
     * the collected initials; 한국 gives "한국 하 구  ㅎㄱ".
     */
    public static String splitHangul(String source) {
        StringBuilder sb = new StringBuilder(source);
        sb.append(" ");

        StringBuilder first = new StringBuilder();
        char unicode;
        int codePoint;
        for (int i = 0; i < source.length(); i++) {
            codePoint = Character.codePointAt(source, i);
            unicode = (char)codePoint;
            if (isHangul(codePoint)) {
                unicode = (char) (unicode - HANGUL_BEGIN_UNICODE);
                char f = (char) ((unicode / 28) / 21);
                char s = (char) ((unicode / 28) % 21);
                char t = (char) (unicode % 28);

                // Presence is checked in sb, not in first, so for 가고 the initial ㄱ is appended to
                // first twice.
                if (sb.indexOf(FIRST[f]) <= -1) {
                    first.append(FIRST[f]);
                }
                String fs = joinHangul(f, s);
                // sb starts with source, so a syllable without a final already contains its own
                // fs; only syllables with a final add a shorter form.
                if (sb.indexOf(fs) <= -1) {
                    sb.append(fs);
                    sb.append(" ");
                }
                if (t > 0) {
                    String fst = joinHangul(f, s, t);
                    if (sb.indexOf(fst) <= -1) {
                        sb.append(fst);
                        sb.append(" ");
                    }
                }
            } else {
                // Non-syllable chars are appended with no separator: "ab" gives "ab ab".
                sb.append(unicode);
            }
        }

        if (first.length() > 0) {
            sb.append(" ");
            sb.append(first);
        }
        return sb.toString();
    }
}
