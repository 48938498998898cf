package unnamed;

/** Turns a Hangul syllable into its initial consonant (김 → ㄱ) for the side index of a name list. */
public final class JamoConverter {

    private JamoConverter() {
    }

    public static char convert(char c) {
        return HangulMatcher.toInitialConsonant(c);
    }
}
