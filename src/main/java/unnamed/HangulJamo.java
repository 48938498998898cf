/*
 * Splits one character into initial, medial and final Hangul parts according to a type code, then
 * compares such tokens. A precomposed syllable (type 31) is split arithmetically into part
 * indexes, while conjoining (type 21) and compatibility (type 22) jamo are stored as character
 * codes in the one part they fill; other types leave all three parts empty. resolveStyle scores
 * two tokens by counting matching and differing parts into a Classification, matchesToken treats
 * the other token's empty parts as wildcards, and getSuffix renders the parts through three
 * character tables.
 */
package unnamed;

import com.stealien.const_;

public class HangulJamo extends StyleToken {
    /**
     * Marks an absent part; isSingleJamo, resolveStyle and matchesToken all test against it.
     */
    private static final char EMPTY = '\0';
    private static final char[] LEADING_JAMO = ChatConstants.initialConsonants;
    private static final char[] VOWEL_JAMO = ChatConstants.vowels;
    private static final char[] TRAILING_JAMO = ChatConstants.finalConsonants;
    private char initial;
    private char medial;
    private char finalJamo;

    protected HangulJamo(char ch, int type, Classification classification) {
        super(ch, type, classification);
        switch (CharClassifier.getCharType(ch)) {
            case 1:
                ch = digitToSyllable(ch);
                break;
        }
        this.initial = EMPTY;
        this.medial = EMPTY;
        this.finalJamo = EMPTY;
        switch (type) {
            case 31:
                // Split a precomposed syllable into its jamo indexes.
                int syllableOffset = ch - 44032;
                char finalJamo = (char) (syllableOffset % 28);
                this.finalJamo = finalJamo;
                int medialOffset = (syllableOffset - finalJamo) / 28;
                char medial = (char) (medialOffset % 21);
                this.medial = medial;
                ch = (char) ((medialOffset - medial) / 21);
                break;
            case 21:
                // Codes 4352 to 4448 leave the switch and are stored as the initial at the end;
                // 4449 to 4519 become the medial, 4520 to 4607 the final, and anything else sets
                // no part.
                if (ch >= 4352 && ch <= 4448) {
                    break;
                } else if (ch < 4449 || ch > 4519) {
                    if (ch < 4520 || ch > 4607) {
                        return;
                    }
                    this.finalJamo = (char) ch;
                    return;
                } else {
                    this.medial = (char) ch;
                    return;
                }
            case 22:
                // Map compatibility jamo to conjoining jamo.
                if (ch >= 12593 && ch < 12613) {
                    // 12593 is stored directly as initial 4352; the other listed codes are
                    // replaced by conjoining initials and fall through to the shared assignment,
                    // and codes in this range with no branch keep their own value as the initial.
                    if (ch == 12593) {
                        this.initial = (char) 4352;
                        return;
                    }
                    if (ch == 12594) {
                        ch = (char) 4353;
                    } else if (ch == 12596) {
                        ch = (char) 4354;
                    } else if (ch == 12599) {
                        ch = (char) 4355;
                    } else if (ch == 12600) {
                        ch = (char) 4356;
                    } else if (ch == 12601) {
                        ch = (char) 4357;
                    } else if (ch == 12608) {
                        ch = (char) 4378;
                    } else if (ch == 12609) {
                        ch = (char) 4358;
                    } else if (ch == 12610) {
                        ch = (char) 4359;
                    } else if (ch == 12612) {
                        ch = (char) 4385;
                    }
                } else if (ch >= 12613 && ch <= 12622) {
                    // Shifts by a fixed offset, e.g. 12613 becomes 4361, then falls through to be
                    // stored as the initial.
                    ch = ((char) ((ch + 4361) - 12613));
                } else if (ch >= 12623 && ch <= 12643) {
                    // The same kind of shift for vowels, e.g. 12623 becomes medial 4449.
                    this.medial = (char) ((ch + 4449) - 12623);
                    return;
                } else if (ch >= 12644 && ch <= 12678) {
                    // Codes in this range, and in the 12679 to 12686 medial range below, are
                    // stored without conversion.
                    this.finalJamo = (char) ch;
                    return;
                } else if (ch < 12679 || ch > 12686) {
                    return;
                } else {
                    this.medial = (char) ch;
                    return;
                }
                break;
            default:
                return;
        }
        this.initial = (char) ch;
    }

    /**
     * Returns 0 on equality and -1 otherwise; resolveStyle counts 0 as a match and -1 as a
     * deviation.
     */
    private int compareFinal(char finalJamo, char other) {
        return finalJamo == other ? 0 : -1;
    }

    private int compareMedial(char medial, char other) {
        return medial == other ? 0 : -1;
    }

    private int compareInitial(char initial, char other) {
        return initial == other ? 0 : -1;
    }

    public static HangulJamo of(char ch, int type, Classification classification) {
        return new HangulJamo(ch, type, classification);
    }

    private char digitToSyllable(char ch) {
        if (ch == '0') {
            return '\uc601';
        }
        if (ch == '1') {
            return '\uc77c';
        }
        if (ch == '2') {
            return '\uc774';
        }
        if (ch == '3') {
            return '\uc0bc';
        }
        if (ch == '4') {
            return '\uc0ac';
        }
        if (ch == '5') {
            return '\uc624';
        }
        if (ch == '6') {
            return '\uc721';
        }
        if (ch == '7') {
            return '\uce60';
        }
        if (ch == '8') {
            return '\ud314';
        }
        return ch == '9' ? '\uad6c' : '\uffff';
    }

    public char getInitial() {
        return this.initial;
    }

    public char getMedial() {
        return this.medial;
    }

    public char getFinal() {
        return this.finalJamo;
    }

    /**
     * True when at most one part is set, including when none is, as after an unsupported type
     * code.
     */
    public boolean isSingleJamo() {
        int count = 0;
        if (this.initial != EMPTY) {
            count++;
        }
        if (this.medial != EMPTY) {
            count++;
        }
        if (this.finalJamo != EMPTY) {
            count++;
        }
        return count <= 1;
    }

    @Override
    public char getDisplaySymbol() {
        return getSymbol();
    }

    @Override
    public Classification resolveStyle(StyleToken[] other, StyleToken token) {
        if (token instanceof HangulJamo) {
            HangulJamo jamo = (HangulJamo) token;
            // Tokens that differ in holding a single part give a negative result, as does any
            // token that is not a HangulJamo.
            if (isSingleJamo() == jamo.isSingleJamo()) {
                int totalMatches = 0;
                int totalDeviations = 0;
                if (isSingleJamo()) {
                    // Single-part tokens must agree in all three fields to give the empty
                    // classification.
                    return this.initial != jamo.initial || this.medial != jamo.medial || this.finalJamo != jamo.finalJamo ? Classification.negative() : Classification.empty();
                }
                // Two empty finals count as a match, and exactly one empty final counts as a
                // deviation.
                if (this.finalJamo == EMPTY || jamo.finalJamo == EMPTY) {
                    if (this.finalJamo != EMPTY || jamo.finalJamo != EMPTY) {
                        totalDeviations = 0 + 1;
                    } else {
                        totalMatches = 0 + 1;
                    }
                } else {
                    switch (compareFinal(this.finalJamo, jamo.finalJamo)) {
                        case 0:
                            totalMatches = 0 + 1;
                            break;
                        case 1:
                            break;
                        default:
                            totalDeviations = 0 + 1;
                            break;
                    }
                }
                // Unlike the final, an empty medial on either side counts as a deviation.
                if (this.medial == EMPTY || jamo.medial == EMPTY) {
                    totalDeviations++;
                } else {
                    switch (compareMedial(this.medial, jamo.medial)) {
                        case 0:
                            totalMatches++;
                            break;
                        case 1:
                            break;
                        default:
                            totalDeviations++;
                            break;
                    }
                }
                // Only this token's empty initial is a deviation outright; an empty initial on the
                // other token reaches compareInitial and differs from this non-empty one.
                if (this.initial == EMPTY) {
                    totalDeviations++;
                } else {
                    switch (compareInitial(this.initial, jamo.initial)) {
                        case 0:
                            totalMatches++;
                            break;
                        case 1:
                            break;
                        default:
                            totalDeviations++;
                            break;
                    }
                }
                // Example: parts (2, 13, 4) against (2, 13, EMPTY) give one deviation for the
                // final and matches for medial and initial, so Classification.of(3, 2, 1).
                return Classification.of(3, totalMatches, totalDeviations);
            } else {
                return Classification.negative();
            }
        } else {
            return Classification.negative();
        }
    }

    @Override
    public boolean matchesToken(StyleToken token) {
        if (token == null) {
            return false;
        }
        if (token instanceof HangulJamo) {
            HangulJamo jamo = (HangulJamo) token;
            // Each part the other token leaves empty is skipped, so a token holding only initial 2
            // matches any token whose initial is 2.
            if (jamo.finalJamo != EMPTY && this.finalJamo != jamo.finalJamo) {
                return false;
            }
            if (jamo.medial != EMPTY && this.medial != jamo.medial) {
                return false;
            }
            return jamo.initial == EMPTY || this.initial == jamo.initial;
        }
        return false;
    }

    @Override
    protected String getSuffix() {
        if (isSingleJamo()) {
            return const_.S1(0);
        }
        // Only multi-part tokens reach here; the parts serve as array indexes, as produced by the
        // precomposed path, and the final segment is appended only when a final is set.
        char ch = this.finalJamo;
        String staticString = const_.S1(1);
        String staticString2 = const_.S1(2);
        if (ch == EMPTY) {
            return staticString + LEADING_JAMO[this.initial] + staticString2 + VOWEL_JAMO[this.medial];
        }
        return staticString + LEADING_JAMO[this.initial] + staticString2 + VOWEL_JAMO[this.medial] + staticString2 + TRAILING_JAMO[this.finalJamo];
    }
}
