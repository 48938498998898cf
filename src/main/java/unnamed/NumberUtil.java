package unnamed;

/** Reads a number that a page passed as text (the same rule as StringFormatUtils.toInt). */
public final class NumberUtil {

    private NumberUtil() {
    }

    /** The decimal value of text, or 0 when it is empty or not a number. */
    public static int toInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
