/*
 * Base for a token that carries a character, a numeric code and a Classification. Subclasses
 * decide matching, style resolution and the shown symbol. The two labels format these fields
 * through constant patterns, with the code rendered by StatusLabels.describeCode.
 */
package unnamed;

import com.stealien.const_;

public abstract class StyleToken implements LabelProvider {

    protected char symbol;

    protected int code;

    protected Classification style;

    protected StyleToken(char symbol, int code, Classification style) {
        this.symbol = symbol;

        this.code = code;

        this.style = style;
    }

    @Override
    public String getPrimaryLabel() {
        return String.format(const_.S2(3089), getDisplaySymbol(), getCodeName());
    }

    /**
     * Calls style().getSecondaryLabel(), so a token built with a null style throws here; getSuffix
     * adds nothing unless a subclass overrides it.
     */
    @Override
    public String getSecondaryLabel() {
        return String.format(const_.S2(3090), getSymbol(), getDisplaySymbol(), getCodeName(), style().getSecondaryLabel(),
                getSuffix());
    }

    abstract public boolean matchesToken(StyleToken otherToken);

    abstract public Classification resolveStyle(StyleToken[] tokens, StyleToken nextToken);

    abstract public char getDisplaySymbol();

    protected String getSuffix() {

        return "";
    }

    public final Classification style() {

        return style;
    }

    public final int getCode() {

        return code;
    }

    public final String getCodeName() {
        return StatusLabels.describeCode(code);
    }

    public final char getSymbol() {

        return symbol;
    }
}
