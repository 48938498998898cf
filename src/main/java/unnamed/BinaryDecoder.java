package unnamed;

import java.util.List;

/**
 * Node split at one hundred-million marker (the largest unit NumberDecoder tries first). The left
 * side counts hundred-millions and the right side is added to it.
 */
public class BinaryDecoder extends BinaryNode {

    public BinaryDecoder(Node left, Node right) {
        super(left, right);
    }

    /**
     * Returns the index of the single hundred-million token in [start, end), or -1 if there is none;
     * a second one throws.
     */
    public static int findMarkerIndex(List<CharToken> tokens, int start, int end) throws PickerException {
        int result = -1;
        for (int i = start; i < end; i++) {
            if (tokens.get(i).getDisplaySymbol() == KoreanNumerals.koreanHundredMillion) {
                if (result >= 0) {
                    throw new PickerException();
                }
                result = i;
            }
        }
        return result;
    }

    public static BinaryDecoder decode(List<CharToken> tokens, int start, int end) throws PickerException {
        int index = findMarkerIndex(tokens, start, end);
        if (index < start) {
            throw new PickerException();
        }
        Node left = index > start ? parseSide(tokens, start, index) : null;
        Node right = index + 1 < end ? parseSide(tokens, index + 1, end) : null;
        return new BinaryDecoder(left, right);
    }

    // Each side uses the first smaller-unit parser that finds its marker, and digits otherwise.
    private static Node parseSide(List<CharToken> tokens, int start, int end) throws PickerException {
        if (BracketRange.findUniqueMarkerIndex(tokens, start, end) >= 0) {
            return BracketRange.createRangeNode(tokens, start, end);
        } else if (OctalDecoder.findSoleMarkerIndex(tokens, start, end) >= 0) {
            return OctalDecoder.decode(tokens, start, end);
        } else if (BinaryExpression.findOperatorIndex(tokens, start, end) >= 0) {
            return BinaryExpression.parseRange(tokens, start, end);
        } else if (SplitNode.findUniqueSplitIndex(tokens, start, end) >= 0) {
            return SplitNode.fromTokens(tokens, start, end);
        }
        return new DigitSequence(tokens.subList(start, end));
    }

    @Override
    public int getMinLeftWeight() {
        return 100000000;
    }

    @Override
    public int getMinRightWeight() {
        return 100000000;
    }

    @Override
    public int getWeight() {
        // A missing left counts as 1: "억" alone is 100000000.
        int weight = this.left == null ? 100000000 : this.left.getWeight() * 100000000;
        if (this.right != null) {
            weight += this.right.getWeight();
        }
        return weight;
    }
}
