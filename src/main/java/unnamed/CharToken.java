/*
 * Single-character style token: its display symbol is fixed at construction, then drives both
 * resolveStyle and matchesToken.
 */
package unnamed;

public class CharToken extends StyleToken {
	private char symbol2;

	protected CharToken(char c, int code, Classification style) {
		super(c, code, style);

		int charType = CharClassifier.getCharType(c);
		// Any classifier type other than 1 routes the char through koreanToDigit, while type 1
		// keeps it as is.
		symbol2 = (charType != 1) ? KoreanNumerals.koreanToDigit(c) : c;
	}

	public static CharToken create(char symbol, int code, Classification style) {
		return new CharToken(symbol, code, style);
	}

	@Override
	public char getDisplaySymbol() {
		return symbol2;
	}

	@Override
	public Classification resolveStyle(StyleToken[] tokens, StyleToken token) {
		if (getDisplaySymbol() != token.getDisplaySymbol()) {
			return Classification.negative();
		}

		// When the symbols are equal, code 1 on both sides gives empty and any other code pair
		// gives positive.
		if (getCode() == 1 && token.getCode() == 1) {
			return Classification.empty();
		}

		return Classification.positive();
	}

	@Override
	public boolean matchesToken(StyleToken token) {
		return token instanceof CharToken && symbol2 == token.getDisplaySymbol();
	}
}
