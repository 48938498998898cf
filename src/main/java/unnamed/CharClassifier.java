/*
 * Sorts single chars into numeric type codes by Unicode range and builds per-character token
 * arrays from strings. The ranges are ASCII digits, Latin upper and lower case, Hangul jamo,
 * compatibility jamo, syllables and everything else. getCharType is the base that every other
 * method calls. The segment methods turn a code into a Classification, and buildTokenLists uses
 * two of them to decide which readings a digit or syllable gets. The four static helpers at the
 * end hand a built Item to shared parser and decoder objects that are created lazily.
 */
package unnamed;

import android.content.Context;

import com.solnoren.liivtalk.R;

import java.util.ArrayList;
import java.util.List;

public class CharClassifier {

    /**
     * Shared helpers, each created on the first call of its method below and reused by every later
     * call.
     */
    private static DelimitedParser delimitedParser;
    private static LinkPreviewListFactory linkPreviewListFactory;
    private static NumberDecoder numberDecoder;
    private static TagFilterAdapter tagFilterAdapter;

    public CharClassifier() {
    }

    public static void onCharTyped(Context ctx, char ch) {
    }

    /**
     * Maps the code from getCharType to a localized name; any code without a match, including 0,
     * falls through to the etc resource.
     */
    private static String getCharTypeName(Context ctx, char ch) {
        int type = getCharType(ch);
        return ctx.getString(1 == type ? R.string.recog_chartype_num :
                31 == type ? R.string.recog_chartype_han :
                11 == type ? R.string.recog_chartype_eng_upper :
                12 == type ? R.string.recog_chartype_eng_lower :
                21 == type ? R.string.recog_chartype_han_jaso :
                22 == type ? R.string.recog_chartype_han_jaso_compat : R.string.recog_chartype_etc);
    }

    /**
     * Returns 1 for ASCII digits, 11 for A–Z, 12 for a–z, 21 for the Hangul Jamo block
     * U+1100–U+11FF, 22 for Hangul Compatibility Jamo U+3130–U+318F, 31 for U+AC00–U+D7AF, and 0
     * otherwise. The ranges don't overlap, so the order of the checks doesn't matter. It works on
     * one UTF-16 unit, so each half of a surrogate pair gets 0. Example: '7' gives 1 and 'k' gives
     * 12.
     */
    public static int getCharType(char ch) {
        if (ch >= (char) 0x0030 && ch <= (char) 0x0039) {
            return 1;
        }
        if (ch >= (char) 0x0041 && ch <= (char) 0x005A) {
            return 11;
        }

        if (ch >= (char) 0x0061 && ch <= (char) 0x007A) {
            return 12;
        }
        if (ch >= (char) 0x1100 && ch <= (char) 0x11FF) {
            return 21;
        }
        if (ch >= (char) 0x3130 && ch <= (char) 0x318F) {
            return 22;
        }
        if (ch >= (char) 0xAC00 && ch <= (char) 0xD7AF) {
            return 31;
        }
        return 0;
    }

    public static Classification getCharSegment(char ch) {
        int type = CharClassifier.getCharType(ch);
        return getSegmentForType(type);
    }

    /**
     * Only the Latin letter codes 11 and 12 map to empty; digits, Hangul and 0 all map to
     * negative.
     */
    public static Classification getSegmentForType(int type) {
        if (11 == type || 12 == type) {
            return Classification.empty();
        }
        return Classification.negative();
    }

    /**
     * Hangul codes 21, 22 and 31 give empty, digits give positive, and anything else gives
     * negative.
     */
    public static Classification getHangulSegment(char ch) {
        int type = CharClassifier.getCharType(ch);
        if (31 == type || 21 == type || 22 == type) {
            return Classification.empty();
        } else if (1 == type) {
            return Classification.positive();
        }
        return Classification.negative();
    }

    /**
     * Digits give empty; a syllable gives positive only if it equals one of the KoreanNumerals
     * constants, otherwise negative, as does every other code.
     */
    public static Classification getSymbolSegment(char ch) {
        int type = CharClassifier.getCharType(ch);
        if (1 == type) {
            return Classification.empty();
        } else if (31 == type) {
            if (KoreanNumerals.koreanOne == ch || KoreanNumerals.koreanTwo == ch || KoreanNumerals.koreanThree == ch || KoreanNumerals.koreanFour == ch || KoreanNumerals.koreanFive == ch || KoreanNumerals.koreanSix == ch || KoreanNumerals.koreanSeven == ch || KoreanNumerals.koreanEight == ch || KoreanNumerals.koreanNine == ch || KoreanNumerals.koreanTen == ch || KoreanNumerals.koreanHundred == ch || KoreanNumerals.koreanThousand == ch || KoreanNumerals.koreanTenThousand == ch || KoreanNumerals.koreanHundredMillion == ch) {
                return Classification.positive();
            }
            return Classification.negative();
        }
        return Classification.negative();
    }

    /**
     * Returns null for null input; otherwise it builds one token per char, with index i matching
     * char i, all with an empty Classification. Codes 21, 22 and 31 all become HangulJamo, and
     * code 0 becomes PlainCharToken. An empty string gives a zero-length array.
     */
    public static StyledText buildTokens(final String str) {
        if (str == null) {
            return null;
        }
        char[] cs = str.toCharArray();
        StyleToken[] cns = new StyleToken[cs.length];
        int i = 0;
        for (char ch : cs) {
            int type = getCharType(ch);
            if (type == 1) {
                StyleToken cn = CharToken.create(ch, type, Classification.empty());
                cns[i] = cn;
            } else if (type == 11 || type == 12) {
                StyleToken cn = CaseInsensitiveCharNode.create(ch, type, Classification.empty());
                cns[i] = cn;
            } else if (type == 21 || type == 22 || type == 31) {
                StyleToken cn = HangulJamo.of(ch, type, Classification.empty());
                cns[i] = cn;
            } else {
                StyleToken cn = PlainCharToken.create(ch, type, Classification.empty());
                cns[i] = cn;
            }
            i++;
        }
        return new StyledText(str, cns);
    }

    /**
     * Like buildTokens, but each position holds a list, so one char can carry more than one
     * reading.
     */
    public static Item buildTokenLists(final String str) {
        if (str == null) {
            return null;
        }
        char[] cs = str.toCharArray();
        List<StyleToken>[] cls = new List[cs.length];
        int i = 0;
        for (char ch : cs) {
            int type = getCharType(ch);

            List<StyleToken> cns = new ArrayList<>();
            // A digit or syllable is tested both as a number (token type 1) and as Hangul (token
            // type 31). Each reading is added only when its Classification kind is 0 or 1, so the
            // list holds zero, one or two tokens, number first. For '5' the symbol check returns
            // empty and the Hangul check returns positive; for a numeral syllable they return
            // positive and empty.
            if (type == 1 || type == 31) {
                Classification seg = getSymbolSegment(ch);
                if (seg.getKind() == 0 || seg.getKind() == 1) {
                    StyleToken cn = CharToken.create(ch, 1, seg);
                    cns.add(cn);
                }
                seg = getHangulSegment(ch);
                if (seg.getKind() == 0 || seg.getKind() == 1) {
                    StyleToken cn = HangulJamo.of(ch, 31, seg);
                    cns.add(cn);
                }
            } else if (type == 11 || type == 12) {
                StyleToken cn = CaseInsensitiveCharNode.create(ch, type, Classification.empty());
                cns.add(cn);
            } else if (type == 21 || type == 22) {
                StyleToken cn = HangulJamo.of(ch, type, Classification.empty());
                cns.add(cn);
            } else {
                StyleToken cn = PlainCharToken.create(ch, type, Classification.empty());
                cns.add(cn);
            }
            cls[i] = cns;
            i++;
        }
        return new Item(str, cls);
    }

    /**
     * A null Item is passed to createModel unchanged; buildTokenLists returns null for a null
     * string.
     */
    public static ExprNode parseExpression(Item tnArr) {
        if (delimitedParser == null) {
            delimitedParser = new DelimitedParser();
        }
        return delimitedParser.createModel(tnArr);
    }

    /**
     * Only the ctx of the first call goes into the factory; later calls reuse that factory
     * whatever ctx they pass.
     */
    public static ItemGroup createItemGroup(Context ctx, Item tnArr) {
        if (linkPreviewListFactory == null) {
            linkPreviewListFactory = new LinkPreviewListFactory(ctx);
        }
        return linkPreviewListFactory.create(tnArr);
    }

    public static IndexedItem decodeIndexedItem(Item tnArr) {
        if (numberDecoder == null) {
            numberDecoder = new NumberDecoder();
        }
        return numberDecoder.decodeNumber(tnArr);
    }

    public static TaggedPayload toTaggedPayload(Item tnArr) {
        if (tagFilterAdapter == null) {
            tagFilterAdapter = new TagFilterAdapter();
        }
        return tagFilterAdapter.match(tnArr);
    }
}
