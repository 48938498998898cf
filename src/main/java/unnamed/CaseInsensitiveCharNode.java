/*
 * A StyleToken whose match test lets a symbol with code 12 equal the symbol 32 below it.
 * resolveStyle ignores the rules array and maps that test to Classification.empty() on a match or
 * Classification.negative() otherwise.
 */
package unnamed;

public class CaseInsensitiveCharNode extends StyleToken {
    protected CaseInsensitiveCharNode(char token, int value, Classification classification) {
        super(token, value, classification);
    }

    public static CaseInsensitiveCharNode create(char token, int value, Classification classification) {
        return new CaseInsensitiveCharNode(token, value, classification);
    }

    @Override
    public char getDisplaySymbol() {
        return getSymbol();
    }

    @Override
    public Classification resolveStyle(StyleToken[] rules, StyleToken char_) {
        if (matchesToken(char_)) {
            return Classification.empty();
        } else {
            return Classification.negative();
        }
    }

    @Override
    public boolean matchesToken(StyleToken char_) {
        if (!(char_ instanceof CaseInsensitiveCharNode)) {
            return false;
        }
        // When the codes are equal, no shift is applied and the symbols must be identical.
        if (getCode() == char_.getCode()) {
            return (getSymbol() == char_.getSymbol());
        }

        // 대소문자 구분을 하지 않고 matching을 확인함
        char this_symbol = getSymbol();
        char that_symbol = char_.getSymbol();
        // With this token 'a' (97) under code 12 and the other 'A' (65) under another code, 97 -
        // 32 = 65, so they match. Two tokens that both have code 12 never reach this point,
        // because equal codes return above.
        if (getCode() == 12)
            this_symbol -= 32;
        if (char_.getCode() == 12)
            that_symbol -= 32;

        return this_symbol == that_symbol;
    }
}
