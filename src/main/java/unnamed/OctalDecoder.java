/*
 * Parses a range of CharToken values into a binary node split around exactly one thousand-marker
 * token. Digits before the marker become the left child, and the tokens after it become the right
 * child. findSoleMarkerIndex validates the range and finds the marker. decode builds the node,
 * trying the right side as a BinaryExpression range, then a SplitNode, then a plain DigitSequence.
 */
package unnamed;

import java.util.List;

public class OctalDecoder extends BinaryNode {
    public OctalDecoder(Node left, Node right) {
        super(left, right);
    }
    /**
     * Scans [start, end) and returns the index of the single koreanThousand token, or -1 if there
     * is none. A larger-unit marker or a second koreanThousand throws PickerException. Symbols are
     * compared with ==.
     */
    public static int findSoleMarkerIndex(List<CharToken> tokens, int start, int end) throws PickerException {
        int index = -1;
        int count = 0;
        for (int m=start;m<end;m++) {
            if (
                    tokens.get(m).getDisplaySymbol()==KoreanNumerals.koreanHundredMillion
                    ||
                            tokens.get(m).getDisplaySymbol()==KoreanNumerals.koreanTenThousand
            ) {
                // 아얏! 너무 큰 수들은 사용 못해요!
                throw new PickerException();
            }
            if (tokens.get(m).getDisplaySymbol()==KoreanNumerals.koreanThousand) {
                if (count>0) {
                    throw new PickerException();
                }
                count++;
                index = m;
            }
        }
        // index is either -1 or inside [start, end), so this returns -1 exactly when no marker was
        // found.
        if (index<start) {
            return -1;
        } else {
            return index;
        }
    }

    public static OctalDecoder decode(List<CharToken> tokens, int start, int end) throws PickerException {
        Node left = null;
        Node right = null;
        int markerIndex = OctalDecoder.findSoleMarkerIndex(tokens, start, end);
        // A missing marker is an error here, not a null child.
        if (markerIndex<start) {
            throw new PickerException();
        }
        // When the marker is the first token, left stays null and getWeight keeps the bare 1000.
        if (markerIndex>start) {
            left = new DigitSequence(tokens.subList(start,markerIndex));
        }
        // This is always true because the marker lies inside the range. When the marker is the
        // last token, the sub-range after it is empty.
        if (markerIndex<end) {
            int pos = BinaryExpression.findOperatorIndex(tokens, markerIndex+1, end);
            if (pos>=0) {
                right = BinaryExpression.parseRange(tokens, markerIndex+1, end);
            } else if (SplitNode.findUniqueSplitIndex(tokens, markerIndex+1, end)>=0) {
                right = SplitNode.fromTokens(tokens, markerIndex+1, end);
            } else {
                right = new DigitSequence(tokens.subList(markerIndex+1,end));
            }
        }
        return new OctalDecoder(left,right);
    }

    @Override
    public int getWeight() {
        // A left weight of 3 and a right weight of 45 give 1000 * 3 + 45 = 3045. With no left
        // child the result is 1000 plus the right weight.
        int w = 1000;
        if (left!=null) {
            w = w*this.left.getWeight();
        }
        if (right!=null) {
            w += right.getWeight();
        }
        return w;
    }

    @Override
    public int getMinLeftWeight() {
        return 10;
    }

    @Override
    public int getMinRightWeight() {
        return 1000;
    }
}
