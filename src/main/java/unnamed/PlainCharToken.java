package unnamed;

public class PlainCharToken extends StyleToken {
    protected PlainCharToken(char symbol, int code, Classification style) {
        super(symbol, code, style);
    }

    public static PlainCharToken create(char symbol, int code, Classification style) {
        return new PlainCharToken(symbol, code, style);
    }

    @Override
    public char getDisplaySymbol() {
        return getSymbol();
    }

    /**
     * Returns empty when the next token is a PlainCharToken with the same symbol, and negative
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
     * Matches only PlainCharToken instances with an equal symbol. A null argument gives false through
     * instanceof.
     */
    @Override
    public boolean matchesToken(StyleToken otherToken) {

        return otherToken instanceof PlainCharToken && getSymbol() == otherToken.getSymbol();
    }
}
