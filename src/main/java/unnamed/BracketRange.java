package unnamed;

import java.util.List;

/**
 * Parse node for a run of numeral tokens split around a single ten-thousand unit. Its left side is
 * the multiplier and its right side is the remainder.
 */
public class BracketRange extends BinaryNode {

    public BracketRange(Node left, Node right) {
        super(left, right);
    }

    /**
     * Scans the half-open range [start, end) and returns the index of its only ten-thousand token,
     * or -1 if there is none. A hundred-million token anywhere in the range, or a second
     * ten-thousand token, throws PickerException. The final check turns the untouched initial
     * value of -1 into the -1 result.
     */
    public static int findUniqueMarkerIndex(List<CharToken> tokens, int start, int end) throws PickerException {
        int result = -1;
        int countTenthousand = 0;

        for (int i = start; i < end; i++) {
            if (tokens.get(i).getDisplaySymbol() == KoreanNumerals.koreanHundredMillion) {
                throw new PickerException();
            }
            if (tokens.get(i).getDisplaySymbol() == KoreanNumerals.koreanTenThousand) {
                if (countTenthousand > 0) {
                    throw new PickerException();
                }
                countTenthousand += 1;
                result = i;
            }
        }

        if (result < start) {
            return -1;
        }

        return result;
    }

    public static BracketRange createRangeNode(List<CharToken> tokens, int start, int end) throws PickerException {
        int index = findUniqueMarkerIndex(tokens, start, end);
        // Throws when the range has no marker. Callers should therefore only build this node for
        // ranges where findUniqueMarkerIndex returned an index.
        if (index < start) {
            throw new PickerException();
        }

        Node left = null;
        // Each side is parsed by the first builder whose marker test matches, tried in a fixed
        // order: OctalDecoder, then BinaryExpression, then SplitNode, then a plain DigitSequence.
        // When the marker is the first token, left stays null.
        if (index > start) {
            if (OctalDecoder.findSoleMarkerIndex(tokens, start, index) >= 0) {
                left = OctalDecoder.decode(tokens, start, index);
            } else if (BinaryExpression.findOperatorIndex(tokens, start, index) >= 0) {
                left = BinaryExpression.parseRange(tokens, start, index);
            } else if (SplitNode.findUniqueSplitIndex(tokens, start, index) >= 0) {
                left = SplitNode.fromTokens(tokens, start, index);
            } else {
                left = new DigitSequence(tokens.subList(start, index));
            }
        }

        Node right = null;
        // The index always lies inside [start, end), so this branch always runs. When the marker
        // is the last token, the right side is built from an empty range.
        if (index < end) {
            if (OctalDecoder.findSoleMarkerIndex(tokens, index + 1, end) >= 0) {
                right = OctalDecoder.decode(tokens, index + 1, end);
            } else if (BinaryExpression.findOperatorIndex(tokens, index + 1, end) >= 0) {
                right = BinaryExpression.parseRange(tokens, index + 1, end);
            } else if (SplitNode.findUniqueSplitIndex(tokens, index + 1, end) >= 0) {
                right = SplitNode.fromTokens(tokens, index + 1, end);
            } else {
                right = new DigitSequence(tokens.subList(index + 1, end));
            }
        }

        return new BracketRange(left, right);
    }


    /**
     * Both minimum weights equal 10000, the value of the unit itself.
     */
    @Override
    public int getMinLeftWeight() {
        return 10000;
    }

    @Override
    public int getMinRightWeight() {

        return 10000;
    }

    @Override
    public int getWeight() {
        // Worked example: a left side weighing 3 and a right side weighing 250 give 3 × 10000 +
        // 250 = 30250. A null left counts as a multiplier of 1 (10000), and a null right adds
        // nothing.
        int weight;
        if (this.left == null) {
            weight = 10000;
        } else {
            weight = this.left.getWeight() * 10000;
        }

        if (this.right != null) {
            weight += this.right.getWeight();
        }
        return weight;
    }
}
