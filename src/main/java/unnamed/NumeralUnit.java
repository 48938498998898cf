package unnamed;

/** The Korean number units that a spoken or written amount uses (e.g. 3억 5천만). */
public final class NumeralUnit {
    public static final char HUNDRED_MILLION = '\uc5b5';
    public static final char TEN_THOUSAND = '\ub9cc';
    public static final char THOUSAND = '\ucc9c';
    public static final char HUNDRED = '\ubc31';
    public static final char TEN = '\uc2ed';

    private NumeralUnit() {
    }
}
