/*
 * Parses a token range around its single hundred symbol into a node whose optional left and right
 * children come from the tokens before and after it, and scores that node from its children's
 * weights. parseRange finds the hundred with findOperatorIndex, which also rejects the larger unit
 * symbols and a repeated hundred. The tokens before it become a DigitSequence, and the tokens
 * after it become a SplitNode or a DigitSequence.
 */
package unnamed;

import java.util.List;

public class BinaryExpression extends BinaryNode {
    public BinaryExpression(Node left, Node right) {
        super(left, right);
    }

    @Override
    public int getWeight() {
        // Without a left child the base stays 100; with one, the base is replaced by the left
        // weight times 100, and then the right weight is added. For example, left 3 and right 5
        // give 305, while no left and right 5 give 105.
        int weight = 100;

        if (left != null) {
            weight = left.getWeight() * 100;
        }

        if (right != null) {
            weight += right.getWeight();
        }

        return weight;
    }

    @Override
    public int getMinLeftWeight() {
        return 10;
    }

    @Override
    public int getMinRightWeight() {
        return 100;
    }

    /**
     * Scans [start, end) and returns the index of the one hundred symbol, or -1 when there is
     * none; any hundred-million, ten-thousand or thousand symbol in the range throws
     * PickerException.
     */
    public static int findOperatorIndex(List<CharToken> expression, int start, int end) throws PickerException {
        int lastIdx = -1;
        int hundredCounter = 0;
        for (int i = start; i < end; ++i) {
            if (expression.get(i).getDisplaySymbol() == KoreanNumerals.koreanHundredMillion
                    || expression.get(i).getDisplaySymbol() == KoreanNumerals.koreanTenThousand
                    || expression.get(i).getDisplaySymbol() == KoreanNumerals.koreanThousand) {
                throw new PickerException();
            }

            if (expression.get(i).getDisplaySymbol() == KoreanNumerals.koreanHundred) {
                // '백'은 두 번 이상 나타날 수 없으므로
                // 구문분석시 만나서는 안되며 바로 오류 처리.
                if (hundredCounter > 0) {
                    throw new PickerException();
                }

                hundredCounter++;
                lastIdx = i;
            }
        }
        if (lastIdx < start) {
            return -1;
        } else {
            return lastIdx;
        }
    }

    public static BinaryExpression parseRange(List<CharToken> tokens, int start, int end) throws PickerException {
        // 왼쪽 child 범위[start, idx)와
        // 오른쪽 child 범위 [idx+1, end)가 존재한다.
        int idx = findOperatorIndex(tokens, start, end);
        // A range with no hundred cannot form this node, so the caller gets PickerException rather
        // than a node.
        if (idx < start) {
            throw new PickerException();
        }

        Node leftNode = null;
        if (idx > start) {
            leftNode = new DigitSequence(tokens.subList(start, idx));
        }

        Node rightNode = null;
        // For tokens [a, hundred, b] with start 0 and end 3, idx is 1, so the left child covers
        // [0, 1) and the right child covers [2, 3). If the hundred is the first token the left
        // child stays null; if it is the last token the right range [end, end) is empty.
        int rightStart = idx + 1;
        if (idx < end) {
            int lastOperatorIndex = findOperatorIndex(tokens, rightStart, end);
            if (lastOperatorIndex >= 0) {
                BinaryExpression expression = parseRange(tokens, rightStart, end);
                rightNode = expression;
            } else {
                int lastSymbolIndex = SplitNode.findUniqueSplitIndex(tokens, rightStart, end);
                if (lastSymbolIndex >= 0) {
                    SplitNode expression = SplitNode.fromTokens(tokens, rightStart, end);
                    rightNode = expression;
                } else {
                    DigitSequence digitSeq = new DigitSequence(tokens.subList(rightStart, end));
                    rightNode = digitSeq;
                }
            }
        }

        BinaryExpression output = new BinaryExpression(leftNode, rightNode);
        return output;
    }
}
