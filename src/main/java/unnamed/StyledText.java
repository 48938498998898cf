/*
 * Pairs a string with an array of StyleToken runs indexed by character; slice cuts both together
 * so that runs[i] keeps describing text.charAt(i).
 */
package unnamed;

import com.stealien.const_;

public class StyledText implements LabelProvider {

    private String text;
    private StyleToken[] runs;

    public StyledText(String text, StyleToken[] runs) {

        this.text = text;
        this.runs = runs;
    }

    public String getText() {
        return text;
    }

    public int getLength() {
        if (text == null) {
            return 0;
        }
        return text.length();
    }

    /**
     * Null entries in runs are skipped, so the label lists only the tokens present.
     */
    @Override
    public String getPrimaryLabel() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(const_.S2(3054) + text);

        for (StyleToken token : runs) {

            if (token == null)
                continue;

            stringBuilder.append(const_.S2(3055) + token.getPrimaryLabel());
        }

        return stringBuilder.toString();
    }

    @Override
    public String getSecondaryLabel() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(const_.S2(3056) + text);

        for (StyleToken token : runs) {

            if (token == null)
                continue;

            stringBuilder.append(const_.S2(3057) + token.getSecondaryLabel());
        }

        return stringBuilder.toString();
    }

    public StyleToken[] getRuns() {
        return runs;
    }

    /**
     * count acts as an exclusive end index, not a length: for text abcdef, slice(2, 4) gives cd
     * with runs[2] and runs[3]. A negative start becomes 0, and an end past the text is cut to its
     * length, so abc with slice(1, 10) gives bc. When the start is not below count, the result
     * wraps the same text and the same runs array. runs must hold at least fromIndex plus the
     * slice length entries.
     */
    public StyledText slice(int fromIndex, int count) {
        String outText;
        StyleToken[] outRuns;

        if (fromIndex < 0) {
            fromIndex = 0;
        }

        if (fromIndex >= count) {
            // Just return a copy of the current text
            return new StyledText(text, runs);
        }

        int end = count;

        if (end > text.length()) {
            outText = text.substring(fromIndex);
        } else {// fromIndex < end
            outText = text.substring(fromIndex, count);
        }

        outRuns = new StyleToken[outText.length()];

        // We need to have runs match text
        for (int i = 0, length = outRuns.length; i <= length - 1; i++) {
            outRuns[i] = runs[i + fromIndex];
        }

        return new StyledText(outText, outRuns);
    }


}
