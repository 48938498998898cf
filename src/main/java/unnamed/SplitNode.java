/*
 * Builds a node that splits a token range at its single TEN unit. Digits before the TEN become the
 * left multiplier and digits after it become the right addend.
 */
package unnamed;

import java.util.List;

public class SplitNode extends BinaryNode {
    public SplitNode(Node left, Node right) {
        super(left, right);
    }

    /**
     * Any HUNDRED, THOUSAND, TEN_THOUSAND or HUNDRED_MILLION token in the range, or a second TEN,
     * throws. The result is the index of the only TEN, or -1 when there is none.
     */
    public static int findUniqueSplitIndex(List<CharToken> tokens, int startIndex, int endIndex) throws PickerException {
        int countTens = 0;
        int index = -1;
        for(int i = startIndex; i < endIndex; i++) {
            if(tokens.get(i).getDisplaySymbol() == NumeralUnit.HUNDRED_MILLION) {
                throw new PickerException();
            } else if(tokens.get(i).getDisplaySymbol() == NumeralUnit.TEN_THOUSAND) {
                throw new PickerException();
            } else if(tokens.get(i).getDisplaySymbol() == NumeralUnit.THOUSAND) {
                throw new PickerException();
            } else if(tokens.get(i).getDisplaySymbol() == NumeralUnit.HUNDRED) {
                throw new PickerException();
            } else if(tokens.get(i).getDisplaySymbol() == NumeralUnit.TEN) {
                // 12 ==> One Ten with Two
                if(countTens > 0)
                    throw new PickerException();
                countTens++;
                index = i;
            }
        }
        if(index < startIndex)
            return -1;
        return index;
    }

    public static SplitNode fromTokens(List<CharToken> tokens, int startIndex, int endIndex) throws PickerException {
        int index = findUniqueSplitIndex(tokens, startIndex, endIndex);
        // A range without a TEN cannot form a SplitNode.
        if(index < startIndex)
            throw new PickerException();

        DigitSequence left = null;
        DigitSequence right = null;
        // A TEN at startIndex leaves left null, so getWeight counts it as one ten.
        if(index > startIndex)
            left = new DigitSequence(tokens.subList(startIndex, index));
        if(index < endIndex)
            right = new DigitSequence(tokens.subList(index + 1, endIndex));

        return new SplitNode(left, right);
    }

    @Override
    public int getWeight() {
        // If the left and right DigitSequence weights are 2 and 3, the weight is 2 * 10 + 3 = 23.
        // With no left part, a right part of 5 gives 10 + 5 = 15.
        int value = 10;

        if(left != null) {
            value = left.getWeight() * 10;
        }
        if(right != null)
            value += right.getWeight();

        return value;
    }

    @Override
    public int getMinLeftWeight() {
        // Both minima are 10, which the static checks in BinaryNode compare weights against.
        return 10;
    }

    @Override
    public int getMinRightWeight() {
        return 10;
    }
}
