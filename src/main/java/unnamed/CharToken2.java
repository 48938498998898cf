package unnamed;

public class CharToken2 extends StyleToken {
    protected CharToken2(char symbol, int code, Classification style) {
        super(symbol, code, style);
    }

    public static CharToken2 create(char symbol, int code, Classification style) {
        return new CharToken2(symbol, code, style);
    }

    @Override
    public char getDisplaySymbol() {
        return getSymbol();
    }

    /**
     * Returns empty when the next token is a CharToken2 with the same symbol, and negative
     * otherwise, including for a null nextToken. tokens is not read.
     */
    @Override
    public Classification resolveStyle(StyleToken[] tokens, StyleToken nextToken) {
           if (matchesToken(nextToken)){
              return Classification.empty();
           }

           return Classification.negative();
    }

    /**
     * Matches only CharToken2 instances with an equal symbol. A null argument gives false through
     * instanceof.
     */
    @Override
    public boolean matchesToken(StyleToken otherToken) {

        return otherToken instanceof CharToken2 && getSymbol() == otherToken.getSymbol();
    }
}
