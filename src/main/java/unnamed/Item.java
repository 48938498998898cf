package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A text read for searching: each character with the list of tokens it can stand for (a Hangul syllable as
 * itself and as its jamo, a digit as a number and as a symbol …), as CharClassifier.buildTokenLists makes it.
 */
public class Item {

    private final String text;
    private final List<StyleToken>[] tokenLines;

    public Item(String text, List<StyleToken>[] tokenLines) {
        this.text = text;
        this.tokenLines = tokenLines;
    }

    public String getText() {
        return text;
    }

    public String getContent() {
        return text;
    }

    public String getLabel() {
        return text;
    }

    /** A null text counts as length 0. */
    public int getLength() {
        return text == null ? 0 : text.length();
    }

    public List<StyleToken>[] getTokenLines() {
        return tokenLines;
    }

    /**
     * The first index from fromIndex on where every token of marker matches one of the tokens that this text's
     * characters can stand for, one character each; -1 when there is none.
     */
    public int indexOfMarker(int fromIndex, StyledText marker) {
        StyleToken[] wanted = marker.getRuns();
        int length = getLength();
        for (int start = Math.max(0, fromIndex); start + wanted.length <= length; start++) {
            boolean found = true;
            for (int j = 0; j < wanted.length && found; j++) {
                found = matchesAny(tokenLines[start + j], wanted[j]);
            }
            if (found) {
                return start;
            }
        }
        return -1;
    }

    private static boolean matchesAny(List<StyleToken> candidates, StyleToken wanted) {
        if (candidates == null || wanted == null) {
            return false;
        }
        for (StyleToken candidate : candidates) {
            if (candidate != null && candidate.matchesToken(wanted)) {
                return true;
            }
        }
        return false;
    }

    /** The characters from start to end (an end of -1 or past the text runs to its end), with their tokens. */
    public Item substring(int start, int end) {
        int length = getLength();
        int from = Math.max(0, Math.min(start, length));
        int to = end < 0 || end > length ? length : Math.max(from, end);
        return new Item(text.substring(from, to), Arrays.copyOfRange(tokenLines, from, to));
    }
}
